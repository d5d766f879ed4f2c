/*
 * Opens game-detail screens the way the app does: jump builds a plain Activity, registers it on
 * ActivityStack, lets JumpNavigator dispatch the JSON jump and starts the intent that activity
 * recorded through AppDriver. Tests tap tabs and buttons by visible text and check texts, toasts
 * and the clipboard. The strategy test posts through the same path and then opens a list jump, so
 * it depends on the StubServer keeping what was posted.
 */
package com.brivivia.android.ui2.gamedetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;

import app.core.JumpNavigator;

import com.brivivia.android.ui.activity.MockActivity;
import com.brivivia.sdk.common.entity.JumpInfo;

import java.time.Duration;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stack.ActivityStack;
import start.AppDriver;
import stubserver.StubServer;

/**
 * The game detail opened by jump 11 shows the game of 10106 and its tabs; a gift claimed
 * from its gift list shows its code and copies it; a strategy sent from its screen is listed.
 */
@RunWith(RobolectricTestRunner.class)
public class GameDetailScreenTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = StubServer.start();
        AppDriver.useSdkConfig();
        MockActivity.isRunning = false; // left set by a mock screen an earlier test never destroyed
    }

    @After
    public void tearDown() {
        AppDriver.reset(server);
    }

    /** Opens a jump the way a list item does, from an activity on the stack. */
    private static AppDriver jump(String json) {
        // A set-up activity is needed because the started intent is captured from its shadow;
        // getNextStartedActivity also removes it from the queue.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityStack.getInstance().register(from); // its callbacks may sit on an earlier test's application
        JumpNavigator.dispatchJump(JumpInfo.fromJson(json));
        // A one-second wait lets the detail's requests settle before tests read texts.
        return AppDriver.start(shadowOf(from).getNextStartedActivity()).waitFor(Duration.ofSeconds(1));
    }

    @Test
    public void jumpOpensTheGameDetailWithItsTabs() {
        AppDriver detail = jump("{\"actid\":11,\"dataid\":\"2001\"}");

        List<String> texts = detail.visibleTexts();
        assertTrue(texts.toString(), texts.contains("星河远征"));
        assertTrue(texts.toString(), texts.containsAll(List.of("详情", "社区", "交易")));
    }

    @Test
    public void activitiesListTheLimitedAndTheLongTermOnes() {
        // Each tab tap is followed by a wait so that tab's data has arrived before it is read.
        AppDriver app = jump("{\"actid\":11,\"dataid\":\"2001\"}").tap("活动").waitFor(Duration.ofSeconds(1));
        assertTrue(app.visibleTexts().toString(), app.visibleTexts().contains("首充返利"));
        app.tap("长期活动").waitFor(Duration.ofSeconds(1));
        assertTrue(app.visibleTexts().toString(), app.visibleTexts().contains("每日登录"));
    }

    @Test
    public void giftClaimedFromTheGiftListShowsItsCodeAndCopiesIt() {
        // Claiming a gift needs a signed-in user; without one no code would show.
        AppDriver.signIn(server, "{\"userid\":\"10001\",\"username\":\"player01\"}");
        AppDriver app = jump("{\"actid\":11,\"dataid\":\"2001\"}").tap("礼包").tap("领取").waitFor(Duration.ofSeconds(1));
        assertTrue(app.visibleTexts().toString(), app.visibleTexts().contains("礼包码：XHYZ-NEW-0001"));

        app.tap("复制");
        // The copied code is read back as the first item of the primary clip.
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("XHYZ-NEW-0001", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void strategySentFromItsScreenIsListedWithTheStrategies() {
        AppDriver.signIn(server, "{\"userid\":\"10001\",\"username\":\"player01\"}");
        // Same manual path as jump, since openSubmitStrategy takes a game id rather than a JSON
        // jump.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityStack.getInstance().register(from);
        JumpNavigator.openSubmitStrategy("2001");
        AppDriver app = AppDriver.start(shadowOf(from).getNextStartedActivity());
        app.type("et_title", "舰队速刷攻略").type("et_content", "主力舰放中间，护卫舰两翼。").tap("tv_title_text_submit").waitFor(Duration.ofSeconds(1));
        assertEquals("发表成功", ShadowToast.getTextOfLatestToast());
        // isFinishing confirms the form closed itself after the success toast.
        assertTrue(app.current().isFinishing());

        // A new jump registers another activity, so the list is read on a fresh screen that
        // requests the strategies again.
        List<String> texts = jump("{\"actid\":23}").visibleTexts();
        assertTrue(texts.toString(), texts.contains("舰队速刷攻略"));
    }
}
