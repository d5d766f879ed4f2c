/*
 * Robolectric tests that drive the app through AppDriver against a StubServer started for each
 * test. They cover web pages opened by a jump, and requests from other apps that ask this app to
 * authorise a user or that relay a login. setUp starts the server and calls AppDriver.newProcess
 * and useSdkConfig. tearDown resets the driver with that server and clears the two static values
 * the tests change. Results are read through Robolectric shadows: started activities, sent
 * broadcasts, the WebView's client and interfaces, and the visible texts the driver collects.
 */
package com.brivivia.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import app.statis.StatsReporter;
import app.user.UserManager;
import app.user.UserStorage;

import com.brivivia.sdk.common.core.SdkGlobalConfig;
import com.brivivia.sdk.common.entity.OtherConfigInfo;
import com.brivivia.sdk.common.user.UserInfo;
import com.brivivia.sdk.common.utils.PackageUtils;
import com.brivivia.sdk.ui.activity.ChooseSubAccountActivity;
import com.brivivia.sdk.ui.activity.LoginActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import start.AppDriver;
import stubgame.ExampleGameActivity;
import stubserver.StubServer;

/**
 * Web pages (a jump of type 2 opens AppGameWebActivity at its URL with the JS bridge under its
 * name as written) and entry from other apps (a game asks the box to authorise its user, and relays its events).
 */
@RunWith(RobolectricTestRunner.class)
public class WebAndEntryJobsTest {
    /**
     * Started in setUp and handed to AppDriver.reset in tearDown; tests seed its command replies
     * through cmdSeed before starting the screens that request them.
     */
    private StubServer server;
    /**
     * Robolectric's application, used as the context for intents, package installs and broadcasts;
     * its shadow records what the app started or sent.
     */
    private Application app;

    @Before
    public void setUp() {
        server = StubServer.start();
        app = RuntimeEnvironment.getApplication();
        AppDriver.newProcess();
        AppDriver.useSdkConfig();
    }

    @After
    public void tearDown() {
        AppDriver.reset(server);
        // The scattered config is singleton state that
        // aBoxLoginBroadcastOnAnotherChannelHandsTheBoxUserToThisApp fills with a box package, so
        // without this it would carry into the next test.
        SdkGlobalConfig.getInstance().setOtherScatteredConfigInfo(null);
        // A static flag, reset so that the assertFalse in
        // anAuthResultFromAnotherAppDoesNotLogTheGameIn sees only its own test's effect.
        StatsReporter.authorized = false;
    }

    @Test
    public void webJumpOpensThePageWithItsJsBridge() {
        // Signs in user 10001 first, so the bridge's getUserInfo has a user whose id the last
        // assertion can find.
        AppDriver.signIn(server, "{\"userid\":\"10001\",\"username\":\"player01\"}");
        AppDriver driver = AppDriver.start(new Intent(app, Activity.class));
        // A jump JSON with actid 2 carries the page URL and title; the driver should land on
        // AppGameWebActivity with that URL in mUrl.
        driver.jump("{\"actid\":2,\"url\":\"https://game.example/act/1\",\"title\":\"活动\"}");

        assertEquals(AppGameWebActivity.class, driver.current().getClass());
        // The WebView is found by walking the decor view with webView rather than by a layout id.
        WebView web = webView(driver.current().getWindow().getDecorView());
        assertEquals("https://game.example/act/1", ((AppGameWebActivity) driver.current()).mUrl);
        AppGameWebActivity.JavaWebExternal bridge = (AppGameWebActivity.JavaWebExternal) shadowOf(web).getJavascriptInterface("");
        // The returned user info is the assertion message, so a failure shows what the bridge
        // actually gave.
        assertTrue(bridge.getUserInfo(), bridge.getUserInfo().contains("10001"));
    }

    /** A link of the page's own site loads in the page; one to another site goes to the browser, away from the bridge. */
    @Test
    public void aLinkToAnotherSiteOpensOutsideThePage() {
        AppDriver driver = AppDriver.start(new Intent(app, Activity.class));
        driver.jump("{\"actid\":2,\"url\":\"https://game.example/act/1\",\"title\":\"活动\"}");
        WebView web = webView(driver.current().getWindow().getDecorView());
        // Calls the page's WebViewClient as the WebView would on a link tap: first a link on the
        // same host, then one to another host.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://game.example/act/2");
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://other.example/");

        // startsWith rather than equals, so the check still passes if anything is appended after
        // the path.
        assertTrue(shadowOf(web).getLastLoadedUrl(), shadowOf(web).getLastLoadedUrl().startsWith("https://game.example/act/2"));
        // The off-site link must appear as a started activity whose data is the URL, not as a load
        // in the WebView.
        assertEquals("https://other.example/", shadowOf(app).getNextStartedActivity().getDataString());
    }

    @Test
    public void aGameAuthorisedByTheUserIsSentTheUser() {
        AppDriver.signIn(server, "{\"userid\":\"10001\",\"username\":\"player01\"}");
        // Installs a game package whose non-localized label is the name the auth screen must show;
        // AuthActivity finds it through the packageName extra.
        PackageInfo game = new PackageInfo();
        game.packageName = "com.example.game";
        game.applicationInfo = new ApplicationInfo();
        game.applicationInfo.packageName = game.packageName;
        game.applicationInfo.nonLocalizedLabel = "星河远征";
        shadowOf(app.getPackageManager()).installPackage(game);
        AppDriver page = AppDriver.start(new Intent(app, AuthActivity.class).putExtra("packageName", "com.example.game"));
        assertTrue(page.visibleTexts().toString(), page.visibleTexts().contains("星河远征"));

        // Tapping the allow control sends the authorisation result as a broadcast.
        page.tap("tv_allow");

        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        // Only the last broadcast is checked, because earlier ones may have been sent during
        // sign-in or start-up.
        Intent result = sent.get(sent.size() - 1);
        // The result is addressed only to the requesting game's package, carrying the signed-in
        // user.
        assertEquals("com.example.game", result.getPackage());
        assertTrue(result.getStringExtra("userInfo").contains("10001"));
    }

    /** From the game (stubs/game) with the box check passing (802 names this app, 2600 >= 2400, open_app_auth 1) and app reports on. */
    @Test
    public void aGameAuthorisedThroughTheBoxLogsInAsTheBoxUserAndRelaysItsLoginToTheBox() {
        // cmdSeed(802) returns the server's reply for that command as a mutable object. Editing it
        // changes what the game reads on its first login.
        JsonObject config = server.cmdSeed(802).getAsJsonObject();
        config.addProperty("box_package_name", app.getPackageName());
        config.addProperty("open_app_auth", 1);
        config.addProperty("app_report_switch", 1);
        // With no saved user, the box has nobody to authorise, so its bridge has to open the login
        // first.
        UserStorage.deleteAllUserData();
        SdkGlobalConfig.getInstance().setControlInfo(null); // the game's first login loads the config
        AppDriver game = AppDriver.start(new Intent(app, ExampleGameActivity.class)).tap("登录").waitFor(Duration.ofSeconds(2));
        game.tap("盒子授权登录").waitFor(Duration.ofSeconds(4)); // the box's auth screen: no box user yet, so the bridge opens its login
        // Fills the box's account form and taps the licence control before submitting.
        game.tap("账号登录").type("et_user_name", "player01").type("et_pwd", "pass1234").tap("tv_register_licence").tap("登录")
                .waitFor(Duration.ofSeconds(2)).waitFor(Duration.ofSeconds(3));

        // The login first leads to the sub-account choice; after a further wait the flow moves on
        // to CollectionActivity.
        assertTrue(game.current().toString(), game.current() instanceof ChooseSubAccountActivity);
        game.waitFor(Duration.ofSeconds(3));
        assertTrue(game.current().toString(), game.current() instanceof CollectionActivity);
        // key_event event_login and a userInfo holding 10001 show that the game's login reached
        // the box with the box user.
        assertEquals("event_login", game.current().getIntent().getStringExtra("key_event"));
        assertTrue(game.current().getIntent().getStringExtra("userInfo").contains("10001"));
    }

    /** From the game, the box's bridge is left by back while it waits to open the box's login: no login opens after it. */
    @Test
    public void authBridgeLeftBeforeItsLoginOpensOpensNoLogin() {
        AppDriver game = gameOfferingTheBoxAuth();
        // Only one second, shorter than the four seconds the other test waits, so the bridge is
        // still waiting when it is checked.
        game.tap("盒子授权登录").waitFor(Duration.ofSeconds(1));
        assertTrue(game.current().toString(), game.current() instanceof AuthBridgeActivity);

        // Back is pressed during the wait; the four seconds after it cover the moment the login
        // would otherwise have opened.
        game.back().waitFor(Duration.ofSeconds(4));

        assertTrue(game.current().toString(), game.current() instanceof ExampleGameActivity);
    }

    /** The game (stubs/game) at its login, which offers 盒子授权登录: 802 names this app as the box, with open_app_auth 1. */
    private AppDriver gameOfferingTheBoxAuth() {
        JsonObject config = server.cmdSeed(802).getAsJsonObject();
        config.addProperty("box_package_name", app.getPackageName());
        config.addProperty("open_app_auth", 1);
        UserStorage.deleteAllUserData();
        SdkGlobalConfig.getInstance().setControlInfo(null);
        // Ends on the game's login screen once its first login has loaded the seeded config;
        // unlike the relay test, app reports stay off.
        AppDriver game = AppDriver.start(new Intent(app, ExampleGameActivity.class)).tap("登录").waitFor(Duration.ofSeconds(2));
        return game;
    }

    /** While the game's auth dialog waits for the box, another installed app sends the auth result with a user of its own. */
    @Test
    public void anAuthResultFromAnotherAppDoesNotLogTheGameIn() throws Exception {
        AppDriver game = gameOfferingTheBoxAuth();
        game.tap("盒子授权登录").waitFor(Duration.ofSeconds(4));
        PackageInfo other = new PackageInfo();
        other.packageName = "com.example.other";
        // The other package must be installed for createPackageContext to return its context.
        shadowOf(app.getPackageManager()).installPackage(other);

        // Sent from the other package's context with the auth-result action, aimed at this app,
        // carrying user 10002 and type 1.
        app.createPackageContext("com.example.other", 0).sendBroadcast(new Intent("lingdiangamecom.brivivia.android.ACTION_AUTH_RESULT")
                .setPackage(app.getPackageName()).putExtra("type", 1).putExtra("userInfo", "{\"userId\":\"10002\",\"userName\":\"player02\"}"));
        game.waitFor(Duration.ofSeconds(3));

        // Neither the stats authorisation nor a login screen may follow from a result sent by an
        // app other than the box.
        assertFalse(StatsReporter.authorized);
        assertFalse(game.current().toString(), game.current() instanceof LoginActivity);
    }

    @Test
    public void withoutALoggedInUserTheRequestGoesToTheAuthBridge() {
        // setup() runs the activity through create, start and resume; with no user signed in,
        // AuthActivity forwards at once.
        Activity auth = Robolectric.buildActivity(AuthActivity.class,
                new Intent(app, AuthActivity.class).putExtra("packageName", "com.example.game")).setup().get();

        Intent next = shadowOf(auth).getNextStartedActivity();
        assertEquals(AuthBridgeActivity.class.getName(), next.getComponent().getClassName());
        // The game's package is passed on under the bridge's own extra key.
        assertEquals("com.example.game", next.getStringExtra("INTENT_KEY_PACKAGE_NAME"));
        assertTrue(auth.isFinishing());
    }

    /** The bridge, waiting on the box's login for one game, is handed another game's request; that login left without a user is refused to the other game. */
    @Test
    public void authBridgeHandedAnotherGamesRequestAnswersThatGame() {
        ActivityController<AuthBridgeActivity> bridge = Robolectric.buildActivity(AuthBridgeActivity.class,
                new Intent(app, AuthBridgeActivity.class).putExtra("INTENT_KEY_PACKAGE_NAME", "com.example.game")).setup();
        // newIntent hands the running bridge a second request, this time for com.example.other.
        bridge.newIntent(new Intent(app, AuthBridgeActivity.class).putExtra("INTENT_KEY_PACKAGE_NAME", "com.example.other"));
        // Pause and resume act as the return from the box's login; with no user signed in, the
        // bridge answers the request it now holds.
        bridge.pause().resume();

        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        // The refusal goes to the second game, not to the one the bridge was first opened for.
        assertEquals("com.example.other", sent.get(sent.size() - 1).getPackage());
    }

    @Test
    public void aBoxLoginBroadcastOnAnotherChannelHandsTheBoxUserToThisApp() {
        AppDriver.signIn(server, "{\"userid\":\"10001\",\"username\":\"player01\"}");
        // Names com.example.box as the box, and the package is installed next so that it is
        // present on the device.
        SdkGlobalConfig.getInstance().setOtherScatteredConfigInfo(
                new Gson().fromJson("{\"box_package_name\":\"com.example.box\"}", OtherConfigInfo.class));
        PackageInfo box = new PackageInfo();
        box.packageName = "com.example.box";
        shadowOf(app.getPackageManager()).installPackage(box);

        // The broadcast names this app as the target package and carries box user 10002, channel 7
        // and a brand.
        app.sendBroadcast(new Intent("com.brivivia.sdk.action.MAJIA_BOX_GAME_LOGIN")
                .putExtra("PARAM_KEY_PKG_NAME", app.getPackageName())
                .putExtra("PARAM_KEY_BOX_USER_INFO", UserInfo.parseGson("{\"userid\":\"10002\",\"username\":\"player02\"}"))
                .putExtra("PARAM_KEY_BOX_CHANNEL_ID", 7L)
                .putExtra("PARAM_KEY_BOX_BRAND", "box"));
        // Receivers run on the main looper, so it is idled before the results are read.
        shadowOf(Looper.getMainLooper()).idle();

        // Both values are replaced: the channel becomes 7, and box user 10002 takes the place of
        // the signed-in 10001.
        assertEquals(7L, PackageUtils.getChannelId());
        assertEquals("10002", UserManager.getCurrentUser().getUserId());
    }

    /**
     * Depth-first: returns the view itself if it is a WebView, otherwise the first WebView found
     * among its children in order, or null if there is none.
     */
    private static WebView webView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = webView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
