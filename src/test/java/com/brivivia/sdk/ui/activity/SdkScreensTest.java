package com.brivivia.sdk.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import app.presenter.FcmPresenter;

import app.core2.SdkState;
import app.user.UserManager;
import app.util.CryptoUtil;

import com.brivivia.sdk.common.user.UserInfo;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import sdk.btgo.SdkConfig2;
import start.AppDriver;
import stubserver.StubServer;

/** The SDK's open-server and game-event lists and its in-game web page (J53) against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class SdkScreensTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = StubServer.start();
        SdkConfig2 config = new SdkConfig2();
        config.setAppId(1000);
        config.setAppKey("stub-app-key");
        SdkState.config = config;
        server.sessions.put("t-sdk", "10001");
        UserManager.setCurrentUser(UserInfo.parseGson("{\"userid\":\"10001\",\"username\":\"player01\",\"token\":\""
                + CryptoUtil.encrypt("t-sdk") + "\"}"));
    }

    @After
    public void tearDown() {
        server.stop();
        SdkState.config = null;
        UserManager.currentUser = null;
    }

    @Test
    public void openServerAndEventListsShowTheServersAndEvents() {
        List<String> servers = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), SdkOpenServerActivity.class)).visibleTexts();
        assertTrue(servers.toString(), servers.contains("双线1服") && servers.contains("双线2服"));

        List<String> events = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), SdkGameHdActivity.class)).visibleTexts();
        assertTrue(events.toString(), events.contains("冲级送好礼") && events.contains("充值返10%"));
    }

    @Test
    public void inGameWebPageOpensItsUrl() {
        AppDriver app = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), GameWebSideActivity.class)
                .putExtra("web_url", "http://127.0.0.1/activity.html"));

        String loaded = shadowOf(((GameWebSideActivity) app.current()).webView).getLastLoadedUrl();
        assertTrue(loaded, loaded.startsWith("http://127.0.0.1/activity.html"));
    }

    @Test
    public void antiAddictionCheckAsksAnUnverifiedUserForTheRealName() throws InterruptedException {
        FcmPresenter.getInstance().scheduleFcmCheck(0);
        Intent opened = null;
        for (int i = 0; i < 200 && opened == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            Thread.sleep(20);
        }
        assertEquals(OnlineControlActivity.class.getName(), opened.getComponent().getClassName());

        List<String> texts = AppDriver.start(opened).visibleTexts();
        assertTrue(texts.toString(), texts.contains("根据国家防沉迷规定，请先完成实名认证") && texts.contains("提交信息"));
    }
}
