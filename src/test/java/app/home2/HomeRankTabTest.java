package app.home2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.text.TextUtils;

import app.core2.SdkState;

import com.brivivia.android.ui2.home.bean.HomeRankClassBean;
import com.brivivia.sdk.common.entity.AppInfo;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import sdk.btgo.SdkConfig2;
import stubserver.StubServer;

/** The home tab's rank tab (J07), driven as HomeRankFragment drives its presenter: the tabs, then a tab's games of a class. */
@RunWith(RobolectricTestRunner.class)
public class HomeRankTabTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = StubServer.start();
        SdkConfig2 config = new SdkConfig2();
        config.setAppId(1000);
        config.setAppKey("stub-app-key");
        SdkState.config = config;
    }

    @After
    public void tearDown() {
        server.stop();
        SdkState.config = null;
    }

    @Test
    public void rankTabListsItsTabsAndTheGamesOfTheChosenClass() {
        AtomicReference<Object> tabs = new AtomicReference<>();
        AtomicReference<Object> games = new AtomicReference<>();
        RankPresenter presenter = new RankPresenter(new View(tabs, games));
        presenter.refresh();
        List<HomeRankClassBean> list = (List<HomeRankClassBean>) await(tabs);
        assertEquals("热门榜", list.get(0).getTitle());

        HomeRankClassBean hot = list.get(0);
        presenter.loadGames(hot.getId(), hot.getType(), String.valueOf(hot.getClassConfig().get(2).getClassId()));
        List<AppInfo> cards = (List<AppInfo>) await(games);
        assertEquals(1, cards.size());
        assertEquals("山海奇谈", cards.get(0).getAppName());
    }

    @Test
    public void rankTabShowsTheErrorOfAFailedRequest() {
        server.stop();
        AtomicReference<Object> tabs = new AtomicReference<>();
        new RankPresenter(new View(tabs, new AtomicReference<>())).refresh();
        Object error = await(tabs);
        assertFalse(String.valueOf(error), error instanceof List || TextUtils.isEmpty((String) error));
    }

    private static Object await(AtomicReference<?> ref) {
        long end = System.currentTimeMillis() + 10_000;
        while (ref.get() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertNotNull("no answer", ref.get());
        return ref.get();
    }

    private static class View implements RankPresenter.RankView {
        final AtomicReference<Object> tabs;
        final AtomicReference<Object> games;

        View(AtomicReference<Object> tabs, AtomicReference<Object> games) {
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
