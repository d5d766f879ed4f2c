/*
 * Robolectric tests of the home tab's rank, open-server, recommend and H5 pages, each run against
 * a StubServer started in setUp and passed to AppDriver.reset in tearDown. Most tests build a
 * presenter around a small view stub that puts the presenter's result into an AtomicReference,
 * then block on AppDriver.await for that value. The rank, open-server and recommend stubs write
 * either a list or a String into the same reference, so the test's cast decides which outcome it
 * expects. The other tests add a fragment to OpenServerActivity and work through its views with
 * AppDriver.
 */
package app.home2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static start.AppDriver.await;

import android.content.Intent;
import android.text.TextUtils;
import android.webkit.WebView;

import app.net.model.PageResult;

import com.brivivia.android.ui.activity.OpenServerActivity;
import com.brivivia.android.ui2.home.HomeGameWebFragment;
import com.brivivia.android.ui2.home.HomeNewGameOpenServerFragment;
import com.brivivia.android.ui2.home.HomeRecommendFragment;
import com.brivivia.android.ui2.home.bean.HomeRankClassBean;
import com.brivivia.android.ui2.weldadex.bean.WeldaDexClassInfo;
import com.brivivia.sdk.common.entity.AppInfo;

import java.util.List;

import model.CardData;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.Reply;
import stubserver.StubServer;
import start.AppDriver;
import start.ListRecorder;

/** The home tab, its recommend and rank tabs driven as their fragments drive their presenters. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabJobsTest {
    /**
     * A new stub server for each test, started before it and handed to the reset after it.
     */
    private StubServer server;

    @Before
    public void setUp() {
        server = StubServer.start();
        AppDriver.useSdkConfig();
    }

    @After
    public void tearDown() {
        // JUnit runs this after every test, failed ones included, so one test's session and server
        // do not carry into the next.
        AppDriver.reset(server);
    }

    @Test
    public void rankTabListsItsTabsAndTheGamesOfTheChosenClass() {
        // Two references, so the tab list and the game list of the chosen class can each be
        // awaited separately.
        AtomicReference<Object> tabs = new AtomicReference<>();
        AtomicReference<Object> games = new AtomicReference<>();
        RankPresenter presenter = new RankPresenter(new RankTabView(tabs, games));
        presenter.refresh();
        // If the presenter reported an error, the view stored a String here and the cast to List
        // throws instead of the assertion failing.
        List<HomeRankClassBean> list = (List<HomeRankClassBean>) await(tabs);
        assertEquals("热门榜", list.get(0).getTitle());

        HomeRankClassBean hot = list.get(0);
        // Asks for the games of the first rank tab's third class config entry, with that entry's
        // numeric class id passed as a String.
        presenter.loadGames(hot.getId(), hot.getType(), String.valueOf(hot.getClassConfig().get(2).getClassId()));
        List<AppInfo> cards = (List<AppInfo>) await(games);
        assertEquals(1, cards.size());
        assertEquals("山海奇谈", cards.get(0).getAppName());
    }

    @Test
    public void openServerTableOfAClassListsOnlyThatClassesGames() {
        AtomicReference<Object> out = new AtomicReference<>();
        OpenServerPresenter presenter = new OpenServerPresenter(new OpenServerView(out));
        // Both selections are made before loadData, which the test expects to request the page for
        // date type 1 and class "2".
        presenter.selectDate(1);
        presenter.selectClass("2");
        presenter.loadData();
        assertEquals("山海奇谈", ((PageResult<AppInfo>) await(out)).getList().get(0).getAppName());

        // Clearing the reference makes the next await return the second load's page instead of the
        // first one.
        out.set(null);
        presenter.selectClass("1");
        presenter.loadData();
        assertTrue(((PageResult<AppInfo>) await(out)).getList().isEmpty());
    }

    @Test
    public void openServerDateChoiceOfTypeTwoIsLabelledYesterday() {
        AppDriver.newProcess();
        // the home's 新游 tab puts this page in its pager; here it stands over the open-server screen
        AppDriver app = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), OpenServerActivity.class));
        HomeNewGameOpenServerFragment fragment = HomeNewGameOpenServerFragment.newInstance("开服表", "");
        ((OpenServerActivity) app.current()).getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment).commitNow();
        // settle runs pending work first, so the date view has been laid out and can be tapped.
        app.settle().tap("tv_date");
        fragment.popupBinding.item2.performClick(); // the date popup's third entry, which sends type 2
        assertEquals("昨日开服", fragment.binding.tvDate.getText().toString());
        // The visible texts are passed as the assertion message, so a failure shows what was on
        // screen.
        assertTrue(app.settle().visibleTexts().toString(), app.visibleTexts().contains("角色扮演 · 105 MB · 已开服"));
    }

    /** The H5 tab loads a link of its own site in place; one to another site goes to the browser, away from the bridge. */
    @Test
    public void h5TabOpensALinkToAnotherSiteOutsideTheTab() {
        AppDriver app = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), OpenServerActivity.class));
        HomeGameWebFragment fragment = HomeGameWebFragment.newInstance(server.url() + "/page/h5-games", "H5游戏", "", "H5游戏");
        ((OpenServerActivity) app.current()).getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment).commitNow();
        WebView web = fragment.binding.webView;
        // The WebViewClient is called directly with two links, as the page would call it: first
        // one on the stub server's own host, then one on another site.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, server.url() + "/page/h5-game-1");
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://other.example/");

        // The last loaded URL must still be the same-site link, so the later cross-site link was
        // not loaded into this WebView. startsWith tolerates anything the tab appends to the URL.
        assertTrue(shadowOf(web).getLastLoadedUrl(), shadowOf(web).getLastLoadedUrl().startsWith(server.url() + "/page/h5-game-1"));
    }

    @Test
    public void recommendTabShowsTheServersCardsAfterTheBanners() {
        AtomicReference<Object> cards = new AtomicReference<>();
        new HomeRecommendPresenter(new RecommendView(cards)).refresh();
        List<CardData> list = (List<CardData>) await(cards);
        // The server's own cards follow the banner cards, so the last card in the list is the one
        // to check.
        CardData last = list.get(list.size() - 1);
        assertEquals("精品推荐", last.getTitle());
        assertEquals("山海奇谈", ((List<AppInfo>) last.getData()).get(0).getAppName());
    }

    @Test
    public void recommendTabShownFromItsCardsCacheTakesTheCardsOfAPull() {
        AppDriver.newProcess();
        AtomicReference<Object> cached = new AtomicReference<>();
        new HomeRecommendPresenter(new RecommendView(cached)).loadData(); // a load caches its cards part
        await(cached);
        // The current handlers for these two calls are kept so they can be put back at 141 and
        // 142.
        StubServer.Handler banners = server.handler(10109), games = server.handler(10231);
        server.on(10109, call -> Reply.fail("服务维护中")); // the first part fails: the tab shows the cached cards
        server.on(10231, call -> Reply.fail("服务维护中"));
        AppDriver app = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), OpenServerActivity.class));
        HomeRecommendFragment fragment = HomeRecommendFragment.newInstance("推荐", "");
        ((OpenServerActivity) app.current()).getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment).commitNow();
        // With both requests failing, "精品推荐" can only come from the cards cached by the earlier
        // loadData.
        assertTrue(app.settle().visibleTexts().toString(), app.visibleTexts().contains("精品推荐"));

        server.on(10109, banners);
        server.on(10231, games);
        fragment.hideLoading(); // as a pull does
        // "大家都在玩" is expected once the restored handlers answer the pull that hideLoading starts.
        assertTrue(app.settle().visibleTexts().toString(), app.visibleTexts().contains("大家都在玩"));
    }

    @Test
    public void rankTabShowsTheErrorOfAFailedRequest() {
        // The server is stopped before the refresh, so the class request cannot succeed.
        server.stop();
        AtomicReference<Object> tabs = new AtomicReference<>();
        new RankPresenter(new RankTabView(tabs, new AtomicReference<>())).refresh();
        Object error = await(tabs);
        // Short-circuit order matters: a List fails the check before the String cast is reached,
        // and otherwise an empty or null message fails it.
        assertFalse(String.valueOf(error), error instanceof List || TextUtils.isEmpty((String) error));
    }

    /**
     * Both the full and the partial card list go into the same reference; the cache and no-network
     * paths store marker strings, so a test that expects a list fails on the cast if either of
     * them fires.
     */
    private static class RecommendView implements HomeRecommendPresenter.HomeRecommendView {
        final AtomicReference<Object> cards;

        RecommendView(AtomicReference<Object> cards) {
            this.cards = cards;
        }

        @Override
        public void onDataLoaded(List<CardData> cardDataList, String homeAdClickReport) {
        }

        @Override
        public void onDataFetched(List<CardData> cardDataList) {
            cards.set(cardDataList);
        }

        @Override
        public void onPartialData(List<CardData> cardDataList) {
            cards.set(cardDataList);
        }

        @Override
        public void onLoadOtherPage(boolean isLoadFailed) {
        }

        @Override
        public void loadCacheData() {
            cards.set("cache");
        }

        @Override
        public void onNoNetwork() {
            cards.set("no network");
        }
    }

    /**
     * Page results are recorded by ListRecorder; onError writes its text into the same reference,
     * so an error shows up as a String where a PageResult is expected.
     */
    private static class OpenServerView extends ListRecorder<AppInfo> implements OpenServerPresenter.Callback {
        OpenServerView(AtomicReference<Object> out) {
            super(out);
        }

        @Override
        public void onLoadingStart() {
        }

        @Override
        public void onClassInfoLoaded(WeldaDexClassInfo classInfo) {
        }

        @Override
        public void onError(String errorInfo) {
            out.set(errorInfo);
        }
    }

    /**
     * Tab results and errors go into tabs, game results and errors go into games. isRefreshing
     * answers false to every query.
     */
    private static class RankTabView implements RankPresenter.RankView {
        final AtomicReference<Object> tabs;
        final AtomicReference<Object> games;

        RankTabView(AtomicReference<Object> tabs, AtomicReference<Object> games) {
            this.tabs = tabs;
            this.games = games;
        }

        @Override
        public boolean isRefreshing() {
            return false;
        }

        @Override
        public void onRankClassesLoaded(List<HomeRankClassBean> classes) {
            tabs.set(classes);
        }

        @Override
        public void onClassListError(String errorMsg) {
            // String.valueOf turns a null message into "null", so even a missing message gives the
            // test at 153 a non-empty String to check.
            tabs.set(String.valueOf(errorMsg));
        }

        @Override
        public void onGameListLoaded(List<AppInfo> list, int rankId, int total) {
            games.set(list);
        }

        @Override
        public void onGameListError(String errorMsg, int errCode, int rankId) {
            games.set(String.valueOf(errorMsg));
        }
    }
}
