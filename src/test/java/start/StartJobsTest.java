package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.viewpager.widget.ViewPager;

import com.brivivia.android.ui.activity.MainActivity;
import com.brivivia.android.ui.activity.Mock6Activity;
import com.brivivia.android.ui.activity.MockActivity;
import com.brivivia.android.ui.activity.NetworkErrorActivity;
import com.brivivia.android.ui.fragment.HomeMineNewFragment;
import com.brivivia.android.ui2.home.HomeFragment;
import com.brivivia.android.ui2.gamedetail.GameDetailActivity;
import com.brivivia.android.ui2.weldadex.HomeWeldaDexNewFragment;
import com.brivivia.android.ui2.welfare.WelfareCenterNewFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.util2.AppCacheManager;
import stack.ActivityStack;
import stubserver.Reply;
import stubserver.StubServer;

/** The start jobs (JOBS.md J01-J06), walked from the launcher against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = StubServer.start();
        AppCacheManager.cache = null; // a fresh install: no global config cached by an earlier test
        MockActivity.isRunning = false; // nor a mock screen left open by one
        ActivityStack.instance = null; // the stack of this test's application, not an earlier one's
        ActivityStack.getInstance();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Launches and agrees to the privacy dialog when it shows. */
    private AppDriver start() {
        AppDriver app = AppDriver.launch();
        return app.visibleTexts().contains("同意并继续") ? app.tap("同意并继续") : app;
    }

    @Test
    public void startReachesMainWithFourTabsThatEachOpen() {
        AppDriver app = start();
        MainActivity main = (MainActivity) app.current();
        assertTrue(app.visibleTexts().containsAll(java.util.Arrays.asList("首页", "游戏大厅", "福利中心", "我的")));
        Class<?>[] tabs = {HomeFragment.class, HomeWeldaDexNewFragment.class, WelfareCenterNewFragment.class, HomeMineNewFragment.class};
        String[] names = {"游戏大厅", "福利中心", "我的", "首页"};
        for (int i = 0; i < names.length; i++) {
            app.tap(names[i]);
            int page = ((ViewPager) app.find("main_pager")).getCurrentItem();
            assertEquals(names[i], (i + 1) % 4, page);
            assertTrue(names[i], tabs[page].isInstance(main.fragments.get(page)));
        }
    }

    @Test
    public void homeRecommendCardsAreOnScreen() {
        AppDriver app = start();
        android.view.View title = app.find("大家都在玩");
        int[] at = new int[2];
        title.getLocationInWindow(at);
        assertTrue(at[1] + " " + title.getHeight(), title.getHeight() > 0 && at[1] < title.getRootView().getHeight());
    }

    @Test
    public void failedConfigShowsNetworkErrorAndRetryReachesMain() {
        server.on(802, call -> Reply.fail("服务维护中"));
        AppDriver app = AppDriver.launch();
        assertTrue(app.current().toString(), app.current() instanceof NetworkErrorActivity);
        server.on(802, call -> Reply.ok(call.seed()));
        app.tap("重新加载").waitFor(java.time.Duration.ofSeconds(2));
        if (app.visibleTexts().contains("同意并继续")) {
            app.tap("同意并继续");
        }
        assertTrue(app.current().toString(), app.current() instanceof MainActivity);
    }

    @Test
    public void mockSwitchRoutesToMockScreen() {
        server.cmdSeed(802).getAsJsonObject().addProperty("mockSwitch", 1);
        AppDriver app = start();
        assertTrue(app.current().toString(), app.current() instanceof MockActivity);
    }

    @Test
    public void mock6SwitchRoutesToMock6Screen() {
        server.cmdSeed(802).getAsJsonObject().addProperty("mock6Switch", 1);
        AppDriver app = start();
        assertTrue(app.current().toString(), app.current() instanceof Mock6Activity);
    }

    @Test
    public void serverJumpOpensItsScreen() {
        AppDriver app = start().jump("{\"actid\":11,\"dataid\":\"2001\"}");
        assertTrue(app.current().toString(), app.current() instanceof GameDetailActivity);
    }
}
