package com.brivivia.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import app.core2.SdkState;
import app.user.UserManager;
import app.util.CryptoUtil;

import com.brivivia.android.ui2.market.MarketMainActivity;
import com.brivivia.sdk.common.user.UserInfo;
import com.google.gson.JsonObject;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import context.AppContext;
import sdk.btgo.SdkConfig2;
import stack.ActivityStack;
import start.AppDriver;
import stubserver.StubServer;

/**
 * The trading screens opened as their openers open them (JumpNavigator), against the stand-in
 * server: the account market (jump 41), a goods detail (jump 45) with its buy button (the pay page,
 * PayRoleActivity) and the boss bill (jump 91).
 */
@RunWith(RobolectricTestRunner.class)
public class TradeScreensTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = StubServer.start();
        AppContext.init(RuntimeEnvironment.getApplication());
        SdkState.appContext = RuntimeEnvironment.getApplication();
        ActivityStack.instance = null;
        ActivityStack.getInstance();
        SdkConfig2 config = new SdkConfig2();
        config.setAppId(1000);
        config.setAppKey("stub-app-key");
        SdkState.config = config;
        // What the app's start runs once (binders, managers); this test opens its screens directly.
    }

    @After
    public void tearDown() {
        server.stop();
        SdkState.config = null;
        UserManager.currentUser = null;
    }

    @Test
    public void marketShowsTheGoodsOnSale() {
        List<String> texts = open(MarketMainActivity.class).visibleTexts();
        assertTrue(texts.toString(), texts.contains("五星异兽全图鉴账号"));
    }

    @Test
    public void goodsDetailShowsTheGoodsAndBuyNowOpensThePayPageLockingIt() {
        server.sessions.put("t-buy", "10001");
        UserManager.setCurrentUser(UserInfo.parseGson("{\"userid\":\"10001\",\"username\":\"player01\",\"token\":\""
                + CryptoUtil.encrypt("t-buy") + "\"}"));
        AppDriver driver = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), GoodsDetailActivity.class)
                .putExtra("INTENG_KEY_GOODS_ID", "90002")).settle();
        assertTrue(driver.visibleTexts().toString(), driver.visibleTexts().contains("五星异兽全图鉴账号"));

        driver.tap("立即购买");
        assertTrue(driver.current() instanceof PayRoleActivity);
        assertTrue(driver.visibleTexts().contains("立即支付"));
        JsonObject goods = server.cmdSeed(12101).getAsJsonArray().get(1).getAsJsonObject();
        assertEquals(2, goods.get("goodsstatus").getAsInt());
        assertEquals("10001", goods.get("buyerid").getAsString());
    }

    @Test
    public void bossBillShowsItsGames() {
        List<String> texts = open(BossBillActivity.class).visibleTexts();
        assertTrue(texts.toString(), texts.contains("星河远征"));
    }

    private static AppDriver open(Class<?> screen) {
        return AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), screen)).settle();
    }
}
