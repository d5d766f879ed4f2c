/*
 * Robolectric tests of MagicButton, the download control placed on a bare Activity and tagged with
 * game 2001's AppInfo from GameDataApi. One test follows a download until the button reads 安装 and
 * the file is on disk, then opens the download manager to find the game listed. Another sets the
 * welfare config and checks the dialog shown before a download. Each Activity is registered with
 * ActivityStack before the button is built. Helpers find and tap views by their exact text and
 * pause between main-looper idles while background work runs.
 */
package com.brivivia.android.ui.widget.button;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.api2.GameDataApi;
import app.dialog.MessageDialog;
import app.download.DownloadHelper;
import app.helper.AppUtils;
import app.user.UserStorage;

import com.brivivia.android.ui.activity.DownloadManagerActivity;
import com.brivivia.android.ui2.login.LoginByAccountActivity;
import com.brivivia.sdk.common.core.SdkGlobalConfig;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.entity.UserWelfareConfigInfo;

import detail.DetailResponse;

import java.io.File;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stack.ActivityStack;
import start.AppDriver;
import stubserver.StubServer;

/**
 * A game downloaded from its magic button (download address 10701, the file the stand-in
 * serves) ends in the install state and is listed in the download manager (jump 96).
 */
@RunWith(RobolectricTestRunner.class)
public class MagicButtonJobsTest {
    /**
     * Started for each test and reset in tearDown; it serves the game data and the downloaded
     * file.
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
    public void magicButtonDownloadsTheGameAndOffersItsInstall() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityStack.getInstance().register(activity); // its callbacks may sit on an earlier test's application
        // The AppInfo of game 2001 becomes the button's tag, which refreshState reads to choose
        // its label.
        AppInfo game = ((DetailResponse) GameDataApi.gameDataRequest("2001").getCurrentData()).getApp();
        MagicButton button = new MagicButton(activity);
        activity.setContentView(button);
        button.setTag(game);
        button.refreshState();
        // A game with no download yet shows 下载.
        assertEquals("下载", button.getText().toString());

        button.performClick();
        if (shadowOf(activity).peekNextStartedActivity() != null) {
            button.performClick(); // the first tap of a day opened the permission guide instead
        }
        // A single 20-second deadline bounds both polling loops below together.
        long end = System.currentTimeMillis() + 20_000;
        // The download runs off the main thread, so the loop idles the main looper and sleeps 20
        // ms until the mobile-network MessageDialog appears or time runs out.
        while (!(ShadowDialog.getLatestDialog() instanceof MessageDialog) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            sleep();
        }
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "继续下载"); // the mobile-network prompt
        // Polls in 50 ms looper steps until the label turns to 安装.
        while (!"安装".equals(button.getText().toString()) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); // the task is queued 2 s later
            sleep();
        }
        assertEquals("安装", button.getText().toString());
        // 64 * 1024 = 65536 bytes, the length the file on disk must have once the download
        // completes.
        assertEquals(64 * 1024, new File(DownloadHelper.apkFilePath(game)).length());

        shadowOf(activity).getNextStartedActivity(); // the permission guide is left unopened
        // The manager screen is given a second to load its list.
        AppDriver manager = AppDriver.start(new Intent(activity, DownloadManagerActivity.class)).waitFor(Duration.ofSeconds(1));
        assertTrue(manager.visibleTexts().toString(), manager.visibleTexts().contains("星河远征"));
    }

    /** The install falls back to the package's path without its .apk suffix (installFile, tryInstall). */
    @Test
    public void thePackagesPathWithoutItsSuffixIsTheBareName() {
        assertEquals("apk/星河远征-com.example.game", AppUtils.removeApkSuffix("apk/星河远征-com.example.game.apk"));
    }

    @Test
    public void welfareDialogOffersRegisteringBesideContinuingTheDownload() {
        SdkGlobalConfig.getInstance().setUserWelfareConfigInfo(UserWelfareConfigInfo.fromJson(
                "{\"isgivingcoupon\":1,\"givingcoupontip\":\"注册账号即可领取新人福利\",\"coupontitle\":\"新人福利\"}"));
        // finally clears the welfare config, which lives on the SdkGlobalConfig singleton, even
        // when an assertion fails.
        try {
            Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
            ActivityStack.getInstance().register(activity);
            MagicButton button = new MagicButton(activity);
            activity.setContentView(button);
            button.setTag(((DetailResponse) GameDataApi.gameDataRequest("2001").getCurrentData()).getApp());
            button.refreshState();
            UserStorage.deleteAllUserData(); // a user who never logged in here, no account saved by an earlier test
            // With welfare on and no saved user, the click opens the welfare dialog instead of a
            // download.
            button.performClick();
            View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
            // Continuing the download stays offered next to registering.
            assertTrue(find(dialog, "继续下载").isShown());
            // The register choice opens the account login screen, seen as the next started
            // activity.
            find(dialog, "账号注册").performClick();
            assertEquals(LoginByAccountActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        } finally {
            SdkGlobalConfig.getInstance().setUserWelfareConfigInfo(null);
        }
    }

    /**
     * Depth-first search for a TextView whose text equals the given text exactly; returns null
     * when nothing matches.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Throws a NullPointerException when no view has the text, which fails the test at this point.
     */
    private static void tap(View view, String text) {
        find(view, text).performClick();
    }

    /**
     * A 20 ms pause lets background threads progress between idles; an interrupt is turned into a
     * test failure.
     */
    private static void sleep() {
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }
}
