package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import com.brivivia.android.ui.activity.MainActivity;
import com.brivivia.android.ui.activity.Mock6Activity;
import com.brivivia.android.ui.activity.MockActivity;
import com.brivivia.android.ui.activity.NetworkErrorActivity;
import com.brivivia.android.ui.activity.SplashActivity;
import com.brivivia.android.ui.dialog.FestivalPopDialog;
import com.brivivia.android.ui.dialog.UpdateAppDialog;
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
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.util2.AppCacheManager;
import stubserver.Reply;
import stubserver.StubServer;

/** The start jobs (start, network error, shielded mode, server jumps, home pop-ups, self-update), walked from the launcher against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
public class StartJobsTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = StubServer.start();
        AppCacheManager.cache = null; // a fresh install: no global config cached by an earlier test
        MockActivity.isRunning = false; // nor a mock screen left open by one
        AppDriver.newProcess(); // the stack of this test's application, not an earlier one's, nor its pop-up queue
    }

    @After
    public void tearDown() {
        AppDriver.reset(server); // logged out, as a fresh install, with no SDK config
        app.core.PromptPreference.instance = null; // the preferences of the next test's application
        app.homedata.HomeDataCache.sPopAppInfo = null; // nor an earlier start's first-launch game
        com.brivivia.sdk.common.core.SdkPromotionConfig.getInstance().setPromotionConfigItemList(null); // nor its promotions (821)
        app.guide.CompleteNotifier.completed = false; // nor its home guide done, nor waited for
        app.guide.CompleteNotifier.listener = null;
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
            assertEquals(names[i], (i + 1) % names.length, page);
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

    /** Back on the splash before it acts on the config (1.5 s) leaves the app: no privacy dialog shows after. */
    @Test
    public void backOnTheSplashLeavesNoPrivacyDialogBehind() {
        AppDriver app = AppDriver.start(new Intent(Intent.ACTION_MAIN).setClassName("com.brivivia.android", SplashActivity.class.getName()));
        app.back().waitFor(java.time.Duration.ofSeconds(2));
        assertFalse(String.valueOf(ShadowDialog.getLatestDialog()), ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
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
    public void loginFirstJumpResumesAfterLogin() {
        AppDriver app = start().jump("{\"actid\":16}");
        if (app.current() instanceof com.brivivia.android.ui2.login.LoginByAccountActivity) { // a user saved by an earlier login
            app.type("et_user_name", "player01").type("et_pwd", "pass1234");
        } else {
            assertTrue(app.current().toString(), app.current() instanceof com.brivivia.android.ui2.login.LoginByPhoneActivity);
            app.type("et_phone", "13800000001").tap("layout_get_verify_code").type("et_verify_code", server.smsCodes.get("13800000001"));
        }
        app.tap("tv_register_licence").tap("btn_login").waitFor(java.time.Duration.ofSeconds(1));
        assertTrue(app.current().toString(), app.current() instanceof com.brivivia.android.ui.activity.AppRebateHistoryActivity);
    }

    /** A later launch in the same install goes to the main screen: the privacy consent and the home guide are not asked again. */
    @Test
    public void laterLaunchAsksNoConsentAndShowsNoGuide() {
        AppDriver app = start().tap("跳过").waitFor(java.time.Duration.ofSeconds(3)).relaunch();
        assertTrue(app.current().toString(), app.current() instanceof MainActivity);
        assertFalse(app.visibleTexts().toString(), app.visibleTexts().contains("同意并继续") || app.visibleTexts().contains("跳过"));
    }

    /** Past the home guide, the festival pop-up (11111) shows over the main screen; closed, the float banner is left. */
    @Test
    public void homePopUpThenFloatBannerShow() {
        AppDriver app = start().tap("跳过").waitFor(java.time.Duration.ofSeconds(3));
        assertTrue(String.valueOf(ShadowDialog.getLatestDialog()), ShadowDialog.getLatestDialog() instanceof FestivalPopDialog
                && ShadowDialog.getLatestDialog().isShowing());
        app.tap("iv_close");
        assertTrue(app.find("iv_banner").getHeight() > 0);
    }

    /** Back on the home tab shows a logged-out user the exit promotion (821 type 5); closed, it reports its page's end. */
    @Test
    public void exitPromotionClosedReportsItsPageEnd() {
        server.cmdSeed(821).getAsJsonArray().add(com.google.gson.JsonParser.parseString(
                "{\"type\":5,\"items\":[{\"id\":\"ex1\",\"act_img\":\"{stub}/img/promotion.png\"}]}"));
        app.util2.SdkSettings.getAppInstance().setHasConfirmPrivacyPolicy(false); // a first launch: agreeing loads the promotions
        start().tap("跳过").waitFor(java.time.Duration.ofSeconds(3)).tap("iv_close").back().tap("iv_close");
        assertTrue(AppDriver.idleUntil(() -> server.seed.has("stats") && server.seed.getAsJsonArray("stats").asList().stream()
                .map(stat -> stat.getAsJsonObject().get("errorlog").getAsString())
                .anyMatch(log -> log.contains("exit_dialog_show") && log.contains("\"state\":\"end\""))));
    }

    /** A manual check in the settings shows the update when the server's release is newer, else says it is the latest. */
    @Test
    public void checkUpdateShowsDialogOnlyForNewerRelease() {
        AppDriver app = start().tap("我的").waitFor(java.time.Duration.ofSeconds(1)).tap("iv_setting").tap("检查更新");
        assertTrue(app.visibleTexts().toString(), ShadowDialog.getLatestDialog() instanceof UpdateAppDialog
                && app.visibleTexts().contains("发现新版本 2.0.0"));
        app.tap("以后再说");
        server.cmdSeed(10601).getAsJsonObject().addProperty("versioncode", 1);
        app.tap("检查更新");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("当前已是最新版本", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void serverJumpOpensItsScreen() {
        AppDriver app = start().jump("{\"actid\":11,\"dataid\":\"2001\"}");
        assertTrue(app.current().toString(), app.current() instanceof GameDetailActivity);
    }
}
