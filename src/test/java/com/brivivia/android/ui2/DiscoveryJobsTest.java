/*
 * Robolectric tests of the discovery screens. Each test opens a screen with open, which rebuilds
 * the static ActivityStack and waits 500 ms. It then checks the visible texts against the games
 * the StubServer returns. Jump tests feed JSON with an actid to the driver from GameRankActivity
 * and assert the screen class and a text. They press back before the next jump, so every jump
 * starts from the rank screen. Some tests sign in user 10001 first, and one stops the server to
 * check a failed request.
 */
package com.brivivia.android.ui2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import app.config.AppConfig;

import com.brivivia.android.R;
import com.brivivia.android.ui.activity.NewChuanQiGameListActivity;
import com.brivivia.android.ui.activity.NewGameActivity;
import com.brivivia.android.ui.activity.OpenServerActivity;
import com.brivivia.android.ui.activity.BestAppListActivity;
import com.brivivia.android.ui.activity.FloatGameVideoActivity;
import com.brivivia.android.ui.activity.HighScoreMustPlayActivity;
import com.brivivia.android.ui.activity.VideoListActivity;
import com.brivivia.android.ui2.home.HomeNewGameOrderListActivity;
import com.brivivia.android.ui.activity.ThemeDetailListActivity;
import com.brivivia.android.ui.activity.UserRankingActivity;
import com.brivivia.android.ui2.home.GameGenreListActivity;
import com.brivivia.android.ui2.search.SearchAppActivity;
import com.brivivia.android.ui2.weldadex.GameRankActivity;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stack.ActivityStack;
import start.AppDriver;
import stubserver.StubServer;

/** Discovery: game ranks and genres, search, the game lists and the rankings, each opened as its opener does. */
@RunWith(RobolectricTestRunner.class)
public class DiscoveryJobsTest {
    /**
     * Started in setUp and reset in tearDown; the games it returns are the ones the texts are
     * checked against.
     */
    private StubServer server;

    @Before
    public void setUp() {
        server = StubServer.start();
        AppDriver.useSdkConfig();
    }

    @After
    public void tearDown() {
        AppDriver.reset(server);
    }

    @Test
    public void gameRankShowsTheClassesAndTheGamesByDownloadsAndAGenreOnlyItsGames() {
        // The rank list must show the class tabs.
        List<String> rank = open(new Intent(RuntimeEnvironment.getApplication(), GameRankActivity.class)).visibleTexts();
        assertTrue(rank.toString(), rank.containsAll(Arrays.asList("全部", "角色扮演", "卡牌")));
        // Comparing positions in the visible texts checks that 星河远征 is listed above 山海奇谈.
        assertTrue(rank.toString(), rank.indexOf("星河远征") < rank.indexOf("山海奇谈"));

        // The genre screen takes its title and class id 1 as extras; only the games of that class
        // are listed.
        Intent genre = new Intent(RuntimeEnvironment.getApplication(), GameGenreListActivity.class)
                .putExtra("INTENT_PAGE_TITLE", "角色扮演").putExtra("INTENT_CLASS_ID", "1");
        List<String> texts = open(genre).visibleTexts();
        assertTrue(texts.toString(), texts.contains("星河远征"));
        assertFalse(texts.toString(), texts.contains("山海奇谈"));
    }

    @Test
    public void searchShowsTheGamesOfTheKeywordAndKeepsItInTheHistory() {
        Intent search = new Intent(RuntimeEnvironment.getApplication(), SearchAppActivity.class);
        // Types 山海, taps 搜索 and waits, so only the matching game is listed.
        AppDriver app = open(search).type("et_keyword", "山海").tap("搜索").waitFor(Duration.ofMillis(500));
        assertTrue(app.visibleTexts().toString(), app.visibleTexts().contains("山海奇谈"));
        assertFalse(app.visibleTexts().toString(), app.visibleTexts().contains("星河远征"));

        // Reopening search shows 山海 under 搜索历史, so the first search saved it.
        List<String> again = open(search).visibleTexts();
        assertTrue(again.toString(), again.containsAll(Arrays.asList("搜索历史", "山海")));
    }

    @Test
    public void searchWithNoKeywordAsksForOne() {
        AppConfig.hotSearchApp = ""; // no hot word in the hint to search instead
        AppDriver app = open(new Intent(RuntimeEnvironment.getApplication(), SearchAppActivity.class)).tap("搜索");
        // An empty keyword is refused with a toast.
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        // A refused search adds no history.
        assertFalse(app.visibleTexts().contains("搜索历史"));
    }

    @Test
    public void gameListJumpsOpenTheirScreensWithTheServersGames() {
        AppDriver.signIn(server, "{\"userid\":\"10001\",\"username\":\"player01\"}");
        AppDriver app = open(new Intent(RuntimeEnvironment.getApplication(), GameRankActivity.class));
        // Each row holds the jump JSON, the screen class it must open and a text that screen must
        // show.
        Object[][] jumps = {
                {"{\"actid\":12}", NewGameActivity.class, "1. 星河远征"},
                {"{\"actid\":6}", OpenServerActivity.class, "星河远征"},
                {"{\"actid\":79}", BestAppListActivity.class, "星河远征"},
                {"{\"actid\":58,\"dataid\":\"1\",\"title\":\"热门专题\"}", ThemeDetailListActivity.class, "山海奇谈"},
                {"{\"actid\":89}", NewChuanQiGameListActivity.class, "星河远征"},
                {"{\"actid\":73,\"title\":\"高分必玩\"}", HighScoreMustPlayActivity.class, "2. 山海奇谈"},
                {"{\"actid\":93}", HomeNewGameOrderListActivity.class, "山海奇谈"},
                {"{\"actid\":72}", VideoListActivity.class, "星河远征"},
                {"{\"actid\":68,\"url\":\"" + server.url() + "/video/2001.mp4\",\"actdata\":\"{\\\"appid\\\":\\\"2001\\\",\\\"appname\\\":\\\"星河远征\\\"}\"}",
                        FloatGameVideoActivity.class, "星河远征"}};
        for (Object[] jump : jumps) {
            app.jump((String) jump[0]).waitFor(Duration.ofMillis(500));
            assertEquals(jump[1], app.current().getClass());
            assertTrue(app.visibleTexts().toString(), app.visibleTexts().contains(jump[2]));
            // Back returns to the rank screen so the next jump starts from the same place.
            app.back();
        }
    }

    @Test
    public void findWannaPlaySendsTheWishAndRefusesAnEmptyOne() {
        AppDriver.signIn(server, "{\"userid\":\"10001\",\"username\":\"player01\"}");
        // The jump with actid 94 opens the form that holds et_game_name and btn_submit.
        AppDriver app = open(new Intent(RuntimeEnvironment.getApplication(), GameRankActivity.class)).jump("{\"actid\":94}");
        app.tap("btn_submit");
        // Submitting with no field filled is refused with a toast.
        assertEquals("请至少输入一项游戏信息", ShadowToast.getTextOfLatestToast());
        app.type("et_game_name", "星际矿工").tap("btn_submit").waitFor(Duration.ofMillis(500));
        assertEquals("提交成功，我们会在完成处理后通过个人消息通知您", ShadowToast.getTextOfLatestToast());
        // After a successful submit the form closes, leaving the rank screen on top.
        assertEquals(GameRankActivity.class, app.current().getClass());
    }

    /** Nine pictures fill the grid (no "+" tile); deleting one brings the "+" tile back, and the grid is told so. */
    @Test
    public void findWannaPlayDeletingAPictureOfAFullGridAnnouncesTheAddTile() {
        AppDriver.signIn(server, "{\"userid\":\"10001\",\"username\":\"player01\"}");
        AppDriver app = open(new Intent(RuntimeEnvironment.getApplication(), GameRankActivity.class)).jump("{\"actid\":94}");
        // Only the first pick passes through a confirmation; picks 2 to 9 then fill the grid with
        // nine pictures.
        app.tap("iv_image#1").tap("从相册选择").tap("确定");
        for (int i = 2; i <= 9; i++) {
            app.tap("iv_image#" + i).tap("从相册选择");
        }
        RecyclerView.Adapter<?> grid = ((RecyclerView) app.current().findViewById(R.id.img_recycler_view)).getAdapter();
        // announced starts at the adapter's count and follows insert and remove notices. It equals
        // the new count only if every change was announced.
        int[] announced = {grid.getItemCount()};
        grid.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                announced[0] += itemCount;
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                announced[0] -= itemCount;
            }
        });
        app.current().findViewById(R.id.layout_delete).performClick(); // the first picture's delete control
        app.settle();
        // Nine pictures gave 9 tiles with no add tile; after one deletion, 8 pictures plus the add
        // tile still make 9.
        assertEquals(9, grid.getItemCount());
        assertEquals(grid.getItemCount(), announced[0]);
    }

    @Test
    public void rankingJumpsShowTheUsersRechargesAndInvites() {
        AppDriver.signIn(server, "{\"userid\":\"10001\",\"username\":\"player01\"}");
        AppDriver app = open(new Intent(RuntimeEnvironment.getApplication(), GameRankActivity.class));
        // Each pair is a jump and a text its ranking screen must show for user 10001.
        String[][] jumps = {{"{\"actid\":32}", "我的排名：第1名"}, {"{\"actid\":13}", "1280"}, {"{\"actid\":21}", "5人"}};
        for (String[] jump : jumps) {
            List<String> texts = app.jump(jump[0]).waitFor(Duration.ofMillis(500)).visibleTexts();
            assertTrue(texts.toString(), texts.contains(jump[1]));
            app.back();
        }
    }

    @Test
    public void userRankingSurvivesAFailedRequest() {
        AppDriver.signIn(server, "{\"userid\":\"10001\",\"username\":\"player01\"}");
        AppDriver app = open(new Intent(RuntimeEnvironment.getApplication(), GameRankActivity.class));
        // With the server stopped, the ranking request fails; the screen must still open, just
        // without the rank text.
        server.stop();
        List<String> texts = app.jump("{\"actid\":32}").waitFor(Duration.ofMillis(500)).visibleTexts();
        assertEquals(UserRankingActivity.class, app.current().getClass());
        assertFalse(texts.toString(), texts.contains("我的排名：第1名"));
    }

    /** Opens a screen as its opener does, with this test's activity stack. */
    private static AppDriver open(Intent intent) {
        // the activity stack is a static kept from an earlier test's application: join this one's
        ActivityStack.instance = null;
        ActivityStack.getInstance();
        // Waits 500 ms so the screen's first requests can answer before the test reads it.
        return AppDriver.start(intent).waitFor(Duration.ofMillis(500));
    }
}
