/*
 * Opens the trading screens the way their openers do, by direct intent or by AppDriver.jump with
 * an actid, against a StubServer. Each test then checks visible texts, the current activity class,
 * or the server's goods data. setUp makes a new server and process, and tearDown resets with that
 * server. Most tests sign in through AppDriver.signIn with a user given as JSON. The pay test logs
 * in through LoginRequest instead and resets PayChannelUtil afterwards.
 */
package com.brivivia.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import app.api.LoginRequest;
import app.pay.PayChannelUtil;
import app.user.UserManager;

import com.brivivia.android.common.entity.GoodsInfo;
import com.brivivia.android.ui2.market.MarketMainActivity;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import start.AppDriver;
import stubserver.StubServer;

/**
 * The trading screens opened as their openers open them (JumpNavigator), against the stand-in
 * server: the account market (jump 41), a goods detail (jump 45) with its buy button (the pay page,
 * PayRoleActivity, and a payment cancelled there), the overbalance market (jump 85), a transfer
 * record (jump 84) and the boss bill (jump 91).
 */
@RunWith(RobolectricTestRunner.class)
public class TradeScreensTest {
    /**
     * Made in setUp for each test. Tests read lastSmsCode and cmdSeed from it, and tearDown passes
     * it to AppDriver.reset.
     */
    private StubServer server;

    @Before
    public void setUp() {
        server = StubServer.start();
        AppDriver.newProcess();
        AppDriver.useSdkConfig();
    }

    @After
    public void tearDown() {
        AppDriver.reset(server);
    }

    @Test
    public void marketShowsTheGoodsOnSale() {
        List<String> texts = open(MarketMainActivity.class).visibleTexts();
        assertTrue(texts.toString(), texts.contains("五星异兽全图鉴账号"));
    }

    @Test
    public void goodsDetailShowsTheGoodsAndBuyNowOpensThePayPage() {
        AppDriver.signIn(server, "{\"userid\":\"10001\",\"username\":\"player01\"}");
        // The goods id goes in under the key GoodsDetailActivity reads, and settle() lets the
        // detail load before the texts are checked.
        AppDriver driver = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), GoodsDetailActivity.class)
                .putExtra("INTENG_KEY_GOODS_ID", "90002")).settle();
        assertTrue(driver.visibleTexts().toString(), driver.visibleTexts().containsAll(List.of("五星异兽全图鉴账号", "山海奇谈", "卡牌")));

        driver.tap("立即购买");
        assertTrue(driver.current() instanceof PayRoleActivity);
        assertTrue(driver.visibleTexts().contains("立即支付"));
    }

    @Test
    public void revokedGoodsIsEditedAndResubmittedThroughTheSmsStep() {
        AppDriver.signIn(server, "{\"userid\":\"10002\",\"username\":\"player02\",\"phone\":\"13800000002\"}");
        AppDriver driver = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), GoodsDetailActivity.class)
                .putExtra("INTENG_KEY_GOODS_ID", "90001")).settle();
        // Taps operate, confirms, then taps operate again. The three-second wait gives the server
        // round trip time before the test checks that the sale-application screen is open.
        driver.tap("tv_operate").tap("确定").tap("tv_operate").waitFor(Duration.ofSeconds(3));
        assertTrue(driver.current().toString(), driver.current() instanceof ApplySaleRoleActivity);

        // The code is read from server.lastSmsCode right after tv_get_code, so it is whatever code
        // the server sent last.
        driver.tap("提交审核").tap("tv_get_code").type("et_verify_code", server.lastSmsCode).tap("确定");
        assertTrue(driver.current().toString(), driver.current() instanceof TradeHistoryActivity);
    }

    @Test
    public void payingOnTheBuyScreenAndCancellingAtThePayPagePutsTheGoodsBackOnSale() {
        // The pay channels come with the login reply (cmd 208 in the same request), as LoginRequest reads them.
        UserManager.setCurrentUser(new LoginRequest().login("player01", "pass1234", "", "").getUser());
        // The finally block clears the pay types the login stored, so they do not carry into later
        // tests even if an assertion fails.
        try {
            AppDriver driver = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), GoodsDetailActivity.class)
                    .putExtra("INTENG_KEY_GOODS_ID", "90002")).settle();
            driver.tap("立即购买").tap("立即支付"); // the Alipay stand-in answers cancelled
            // Takes the second seeded goods entry for command 12101. The loop below rereads this
            // same JsonObject, so it only sees changes the server makes to that object.
            JsonObject goods = server.cmdSeed(12101).getAsJsonArray().get(1).getAsJsonObject();
            // Polls for up to 10,000 ms in 200 ms waits, which is at most about 50 rounds. If the
            // status never returns to selling, the assertions below report the failure.
            long end = System.currentTimeMillis() + 10_000;
            while (goods.get("goodsstatus").getAsInt() != GoodsInfo.STATUS_SELLING && System.currentTimeMillis() < end) {
                driver.waitFor(Duration.ofMillis(200));
            }
            assertTrue(driver.current() instanceof PayRoleActivity);
            assertEquals(GoodsInfo.STATUS_SELLING, goods.get("goodsstatus").getAsInt());
            // Once the cancelled payment has put the goods back on sale, the goods must no longer
            // name a buyer.
            assertFalse(goods.has("buyerid"));
        } finally {
            PayChannelUtil.setPayTypes(null);
        }
    }

    @Test
    public void overbalanceJumpListsTheGoodsAndItsRecordIconTheBuyRecords() {
        AppDriver.signIn(server, "{\"userid\":\"10001\",\"username\":\"player01\"}");
        // actid 85 is the overbalance market jump. The button tap that follows has to come before
        // the goods list is checked.
        AppDriver driver = open(MarketMainActivity.class).jump("{\"actid\":85}");
        assertTrue(driver.current() instanceof OverbalanceMarketActivity);
        driver.tap("知道了");
        assertTrue(driver.visibleTexts().toString(), driver.visibleTexts().contains("五星异兽全图鉴账号"));
        driver.tap("iv_title_apply_record");
        assertTrue(driver.visibleTexts().toString(), driver.visibleTexts().contains("新手友好先锋账号"));
    }

    @Test
    public void overbalanceGoodsOpenedToBuyIsPayable() {
        AppDriver.signIn(server, "{\"userid\":\"10001\",\"username\":\"player01\"}");
        // Taps the price text to open the goods for buying. Reading and accepting the agreement
        // checkbox comes before the agree button.
        AppDriver driver = open(MarketMainActivity.class).jump("{\"actid\":85}").tap("知道了").tap("¥66");
        driver.tap("chb_is_read").tap("同意购买");
        assertTrue(driver.current() instanceof FleaBuyRoleActivity);
        assertTrue(driver.visibleTexts().toString(), driver.visibleTexts().contains("支付"));
        // The pay button has to be clickable as well as visible, so the test catches a screen that
        // shows the button but leaves it disabled.
        assertTrue(driver.find("支付").isClickable());
        // the tip above the price is the server's message, not the role's id
        assertTrue(driver.visibleTexts().toString(), driver.visibleTexts().contains("请在15分钟内完成支付，超时订单将自动取消"));
    }

    @Test
    public void transferCentreListsGamesWhoseTransferDetailOpens() {
        AppDriver.signIn(server, "{\"userid\":\"10001\",\"username\":\"player01\"}");
        AppDriver driver = open(MarketMainActivity.class).jump("{\"actid\":82}").tap("山海奇谈");
        assertTrue(driver.current() instanceof TransferGameDetailActivity);
        assertTrue(driver.visibleTexts().toString(), driver.visibleTexts().contains("申请转游"));
        // After going back to the transfer centre, the other game name must not be listed.
        driver.back();
        assertFalse(driver.visibleTexts().toString(), driver.visibleTexts().contains("星河远征"));
    }

    @Test
    public void transferRecordJumpShowsTheTransferDetail() {
        AppDriver.signIn(server, "{\"userid\":\"10001\",\"username\":\"player01\"}");
        // dataid picks which transfer record the detail screen opens. The texts below are that
        // record's rows.
        AppDriver driver = open(MarketMainActivity.class).jump("{\"actid\":84,\"dataid\":\"1\"}");
        assertTrue(driver.current() instanceof TransferHistoryDetailActivity);
        List<String> texts = driver.visibleTexts();
        assertTrue(texts.toString(), texts.contains("新游行者") && texts.contains("等额返还充值"));
        assertTrue(texts.toString(), texts.contains("山海奇谈") && texts.contains("星河远征"));
    }

    @Test
    public void redeemTabListsTheRecycledAltAndOffersItsRedeemPayment() {
        AppDriver.signIn(server, "{\"userid\":\"10001\",\"username\":\"player01\"}");
        // Opens the redeem tab by its label after the actid 63 jump, then the test checks the
        // recycled alt and its payment prompt.
        AppDriver driver = open(MarketMainActivity.class).jump("{\"actid\":63}").tap("赎回小号");
        assertTrue(driver.visibleTexts().toString(), driver.visibleTexts().contains("星河老兵"));
        driver.tap("赎回");
        assertTrue(driver.visibleTexts().toString(), driver.visibleTexts().contains("赎回小号提示"));
        assertTrue(driver.visibleTexts().toString(), driver.visibleTexts().contains("赎回需支付60元，赎回后可用该小号直接登录游戏。"));
    }

    @Test
    public void bossBillShowsItsGames() {
        // Opened without signIn, so the boss bill has to list its games for a user who is not
        // logged in.
        List<String> texts = open(BossBillActivity.class).visibleTexts();
        assertTrue(texts.toString(), texts.contains("星河远征"));
    }

    private static AppDriver open(Class<?> screen) {
        // Settles after start, unlike ProfileJobsTest.open, so every screen opened here has loaded
        // before its texts are read.
        return AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), screen)).settle();
    }
}
