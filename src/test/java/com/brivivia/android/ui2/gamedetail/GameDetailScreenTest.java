package com.brivivia.android.ui2.gamedetail;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import app.core.JumpNavigator;
import app.core2.SdkState;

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

import sdk.btgo.SdkConfig2;
import stack.ActivityStack;
import start.AppDriver;
import stubserver.StubServer;

/** J12: the game detail opened by jump 11 shows the game of 10106 and its tabs. */
@RunWith(RobolectricTestRunner.class)
public class GameDetailScreenTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = StubServer.start();
        SdkConfig2 config = new SdkConfig2();
        config.setAppId(1000);
        config.setAppKey("stub-app-key");
        SdkState.config = config;
        MockActivity.isRunning = false; // left set by a mock screen an earlier test never destroyed
    }

    @After
    public void tearDown() {
        server.stop();
        SdkState.config = null;
    }

    @Test
    public void jumpOpensTheGameDetailWithItsTabs() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityStack.getInstance().register(from); // its callbacks may sit on an earlier test's application
        JumpNavigator.dispatchJump(JumpInfo.fromJson("{\"actid\":11,\"dataid\":\"2001\"}"));
        AppDriver detail = AppDriver.start(shadowOf(from).getNextStartedActivity()).waitFor(Duration.ofSeconds(1));

        List<String> texts = detail.visibleTexts();
        assertTrue(texts.toString(), texts.contains("星河远征"));
        assertTrue(texts.toString(), texts.containsAll(List.of("详情", "社区", "交易")));
    }
}
