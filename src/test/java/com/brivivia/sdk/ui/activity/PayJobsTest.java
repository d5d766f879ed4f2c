/*
 * Drives the VIP centre, the VIP page and the SDK checkout through their screens with AppDriver,
 * against a StubServer started for each test with the SDK config set and user 10001 signed in.
 * Each test opens a screen from an Intent, taps and types on it, then checks the texts shown, the
 * latest toast and the orders and accounts in the server's seed. Some tests replace a server
 * handler with a wrapper that calls the old handler and then marks an order paid or counts a
 * query. tearDown stops the server and clears the static flags the tests set, since these outlive
 * a test.
 */
package com.brivivia.sdk.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;

import app.api.PayAvailabilityRequest;
import app.pay.PayNavigator;

import com.alipay.sdk.app.PayTask;
import com.brivivia.android.ui2.pay.AppVipActivity;
import com.brivivia.android.ui2.vip.VipHomeActivity;
import com.brivivia.sdk.api.PayInfo;
import com.brivivia.sdk.common.core.SDKActions;
import com.brivivia.sdk.common.core.SdkGlobalConfig;
import com.brivivia.sdk.common.pay.activity.PayOrderActivity;
import com.brivivia.sdk.common.entity.OtherConfigInfo;
import com.google.gson.Gson;
import com.google.gson.JsonArray;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import app.core2.SdkState;
import app.statis.StatsReporter;
import start.AppDriver;
import stubgame.ExampleGameActivity;
import stubserver.PayCmds;
import stubserver.Reply;
import stubserver.StubServer;

/** The VIP centre and the SDK checkout through their screens against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
public class PayJobsTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = StubServer.start();
        AppDriver.useSdkConfig();
        // signIn needs the started server: it stores the session t-10001 in server.sessions and
        // gives the user that session's encrypted token.
        AppDriver.signIn(server, "{\"userid\":\"10001\",\"username\":\"player01\"}");
    }

    @After
    public void tearDown() {
        AppDriver.reset(server);
        // Static state set by these tests, cleared so a finished, running, paid or authorized
        // state does not carry into the next test.
        PayActivity.payFinished = false;
        PayOrderActivity.running = false; // nor a pay left open on a QR page
        PayTask.setPaidForTest(false);
        // The report switch and StatsReporter.authorized are set by
        // payCancelledBeforeItsDelayedStartDoesNotStartAfter and undone here.
        SdkGlobalConfig.getInstance().setOtherScatteredConfigInfo(null);
        StatsReporter.authorized = false;
    }

    @Test
    public void vipCentreShowsTheCardsOnSale() {
        AppDriver app = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), VipHomeActivity.class));

        List<String> texts = app.visibleTexts();
        // Passing the text list as the message shows every text on the screen when the check
        // fails.
        assertTrue(texts.toString(), texts.contains("VIP月卡") && texts.contains("VIP季卡"));
        assertTrue(texts.toString(), texts.contains("立即购买(30)"));
    }

    @Test
    public void vipDetailListsTheEquitiesOfTheCard() {
        AppDriver.newProcess(); // the detail opens on the top activity of this test's application
        AppDriver app = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), VipHomeActivity.class)).tap("ll_equity");

        List<String> texts = app.visibleTexts();
        assertTrue(texts.toString(), texts.contains("2项可享权益") && texts.contains("每日红包"));
    }

    /** The VIP page reloads, as after a paid card, and the server now offers no card: none stays listed. */
    @Test
    public void vipPageReloadedWithNoCardsOnSaleListsNone() {
        AppDriver app = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), AppVipActivity.class));
        assertTrue(app.visibleTexts().toString(), app.visibleTexts().contains("VIP月卡"));
        // Empties viplist in the seeded reply of command 803, so the page's next load gets no
        // cards.
        server.cmdSeed(803).getAsJsonObject().add("viplist", new JsonArray());

        ((VipActivity) app.current()).resetPage();
        // The message argument is evaluated first, so settle runs the reload and its redraw before
        // contains reads the texts.
        assertFalse(app.settle().visibleTexts().toString(), app.visibleTexts().contains("VIP月卡"));
    }

    @Test
    public void checkoutAppliesTheCouponAndAlipayOrderStaysUnpaid() {
        // 1200 fen is 12 yuan: the page shows 12元, and with the coupon taking 2 off, 10元 to pay.
        AppDriver app = openCheckout(1200);
        List<String> texts = app.visibleTexts();
        assertTrue(texts.toString(), texts.contains("12元") && texts.contains("10元"));
        assertTrue(texts.toString(), texts.contains("满10减2代金券"));

        // A tap toggles the box, so it is tapped only when unchecked; tapping a checked box would
        // turn Alipay off.
        if (!((CheckBox) app.find("cb_alipay")).isChecked()) {
            app.tap("cb_alipay");
        }
        // Three seconds on the app's clock let the pay attempt end; PayTask is not set paid here,
        // so the checkout reports the pay cancelled.
        app.tap("支付").waitFor(Duration.ofSeconds(3));
        assertEquals("已取消支付", ShadowToast.getTextOfLatestToast());
        // The order the tap created is the first in the seed, and it stays unpaid.
        assertFalse(server.seed.getAsJsonArray("orders").get(0).getAsJsonObject().get("paid").getAsBoolean());
        assertTrue(app.visibleTexts().contains("有 1 张可用代金券"));
    }

    @Test
    public void exampleGamesPayButtonOpensTheCheckoutForTheTypedAmount() {
        AppDriver app = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), ExampleGameActivity.class));
        app.type("et_amount", "12").type("et_name", "六十元宝").tap("支付");

        assertTrue(app.current().getClass().getName(), app.current() instanceof PayActivity);
        assertTrue(app.visibleTexts().toString(), app.visibleTexts().contains("12元"));
        // The name typed in et_name arrives as the PayInfo's ext.
        assertEquals("六十元宝", SdkState.payInfo.getExt());
    }

    /** The game's checkout left by 确认离开: the closed page keeps no receiver of its own. */
    @Test
    public void checkoutLeftFromTheGameKeepsNoReceiver() {
        AppDriver app = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), ExampleGameActivity.class));
        app.type("et_amount", "12").tap("支付").tap("iv_close").tap("确认离开");

        assertTrue(app.current().getClass().getName(), app.current() instanceof ExampleGameActivity);
        // Looks through every receiver registered for USER_INFO_CHANGED; one whose enclosing class
        // is PayActivity would be left over from the closed page.
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(new Intent(SDKActions.USER_INFO_CHANGED))
                .stream().anyMatch(receiver -> receiver.getClass().getEnclosingClass() == PayActivity.class));
    }

    @Test
    public void platformCoinPaysFromTheBalanceAndIsListedInRechargeHistory() {
        server.accounts().get(0).getAsJsonObject().addProperty("coin", 12.5);
        AppDriver app = openCheckout(1200);
        app.tap("layout_coin").tap("支付").waitFor(Duration.ofSeconds(2));

        // 12.5 minus 12 leaves 0.5; the delta allows for double rounding.
        assertEquals(0.5, server.accounts().get(0).getAsJsonObject().get("coin").getAsDouble(), 0.001);
        assertTrue(app.visibleTexts().toString(), app.visibleTexts().contains("(余额：0.5)"));
        // The order id the server stored, matched against the history row's text.
        String orderId = server.seed.getAsJsonArray("orders").get(0).getAsJsonObject().get("orderid").getAsString();
        AppDriver history = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), ChargeHistoryActivity.class));
        List<String> texts = history.visibleTexts();
        assertTrue(texts.toString(), texts.contains("12.0元") && texts.contains("订单号：" + orderId));
    }

    @Test
    public void platformCoinBelowThePriceIsRefused() {
        // 3 coins against a 12 yuan price: the pay is refused, the balance stays 3 and no order is
        // created.
        server.accounts().get(0).getAsJsonObject().addProperty("coin", 3);
        AppDriver app = openCheckout(1200);
        app.tap("layout_coin").tap("支付").waitFor(Duration.ofSeconds(2));

        assertTrue(app.visibleTexts().toString(), app.visibleTexts().contains("温馨提示"));
        assertEquals(3, server.accounts().get(0).getAsJsonObject().get("coin").getAsDouble(), 0.001);
        assertEquals(0, server.seed.getAsJsonArray("orders").size());
    }

    @Test
    public void paidAlipayOrderIsConfirmedByThePayResultQuery() {
        List<String> texts = payByAlipay(alipayCheckout(), "支付", true, "支付成功");
        assertTrue(texts.toString(), texts.contains("支付成功"));
    }

    @Test
    public void payResultShowsTheServersUnpaidAnswerWhenOnlyTheChannelSaysPaid() {
        // Only the channel says paid here, so the page shows the server's unpaid answer.
        List<String> texts = payByAlipay(alipayCheckout(), "支付", false, "订单尚未支付");
        assertTrue(texts.toString(), texts.contains("订单尚未支付") && texts.contains("返回游戏"));
    }

    @Test
    public void paidVipCardIsConfirmedAfterItsQuery() {
        AppDriver.newProcess(); // the VIP pay dialog opens on the top activity of this test's application
        new PayAvailabilityRequest().check(); // the pay channels, as the recharge screens load them
        AppDriver app = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), VipHomeActivity.class));
        List<String> texts = payByAlipay(app.tap("立即购买(30)"), "btn_pay", true, "我知道了");
        assertTrue(texts.toString(), texts.contains("开通成功") && texts.contains("我知道了"));
    }

    /** The channel answers paid but the VIP order's query gets no answer: the page offers to ask again. */
    @Test
    public void vipPayResultQueryWithNoAnswerOffersToAskAgain() {
        AppDriver.newProcess(); // the dialog opens on the top activity of this test's application
        AppDriver app = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), VipHomeActivity.class));
        // Stopped before the result arrives, so the order query gets no answer.
        server.stop();
        ((VipHomeActivity) app.current()).onActivityResult(PayNavigator.REQUEST_PAY, Activity.RESULT_OK,
                new Intent().putExtra("pay_result", 1).putExtra("pay_outorderid", "V1001"));

        // Each round of idleUntil moves the app's clock a further second, for up to 10 s of real
        // time, until the page asks whether to query again.
        assertTrue(app.visibleTexts().toString(),
                AppDriver.idleUntil(() -> app.waitFor(Duration.ofSeconds(1)).visibleTexts().contains("查询支付结果超时，是否重新查询？")));
    }

    /** With app reports on, the channel starts a moment after the order (the QR page here); two backs meanwhile cancel the pay for good. */
    @Test
    public void payCancelledBeforeItsDelayedStartDoesNotStartAfter() {
        server.cmdSeed(201).getAsJsonObject().getAsJsonObject("channels").addProperty("32", 90000);
        SdkGlobalConfig.getInstance().setOtherScatteredConfigInfo(new Gson().fromJson("{\"app_report_switch\":1}", OtherConfigInfo.class));
        StatsReporter.authorized = true;
        AppDriver app = alipayCheckout().tap("支付").back().back();
        assertEquals("支付已取消（如果已调出支付界面，请不要支付以免出现掉单的情况~）", ShadowToast.getTextOfLatestToast());

        // Five seconds on the app's clock let the delayed start come due; the QR page must still
        // not open.
        app.waitFor(Duration.ofSeconds(5));
        assertFalse(app.current().toString(), app.current() instanceof ScanQRCodeActivity);
    }

    /** The QR page left and opened again by scan: the new page polls the pay result once each time, the left page's query not added. */
    @Test
    public void qrPageLeftAndOpenedAgainPollsOnce() {
        AtomicInteger queries = new AtomicInteger();
        // The old handler is kept and called by the wrapper, so each query still gets its usual
        // reply.
        StubServer.Handler query = server.handler(104);
        server.on(104, call -> {
            if (call.params.has("orderid")) {
                queries.incrementAndGet();
            }
            return query.handle(call);
        });
        // After 3 seconds on the QR page, exactly one query carrying an order id has been made.
        AppDriver app = alipayCheckout().tap("btn_scan_pay").waitFor(Duration.ofSeconds(3));
        assertEquals(1, queries.get());

        // Closes the page with × and opens it again: the count is then 2, one for each page; a
        // query from the closed page would make it more.
        app.tap("×").tap("btn_scan_pay").waitFor(Duration.ofSeconds(3));
        assertTrue(app.current().toString(), app.current() instanceof ScanQRCodeActivity);
        assertEquals(2, queries.get());
    }

    private static AppDriver alipayCheckout() {
        AppDriver app = openCheckout(1200);
        if (!((CheckBox) app.find("cb_alipay")).isChecked()) {
            app.tap("cb_alipay");
        }
        return app;
    }

    /** Alipay answers paid (the test says so); the server has the order paid only if serverPaid; the app's query answers. */
    private List<String> payByAlipay(AppDriver app, String payButton, boolean serverPaid, String awaited) {
        // Makes the Alipay channel answer paid; tearDown sets it back.
        PayTask.setPaidForTest(true);
        // Gson hands back the array held in the seed, so orders.size() below sees orders the
        // server adds later.
        JsonArray orders = server.seed.getAsJsonArray("orders");
        // The wrapper calls this handler first, so the new order is in the seed before it can be
        // marked paid.
        StubServer.Handler order = server.handler(201);
        server.on(201, call -> { // the channel tells the server of the payment before the app asks
            Reply reply = order.handle(call);
            // With no order yet there is nothing to mark, so the size check guards get(0).
            if (serverPaid && orders.size() > 0) {
                PayCmds.setPaidForTest(server, orders.get(0).getAsJsonObject().get("orderid").getAsString());
            }
            return reply;
        });
        app.tap(payButton);
        // waitFor returns the driver, so the != null test only runs the clock 200 ms a round; the
        // assert fails if no order exists after 10 s of real time.
        assertTrue(AppDriver.idleUntil(() -> app.waitFor(Duration.ofMillis(200)) != null && orders.size() > 0));
        // The awaited text is not asserted here: callers check the texts this returns.
        AppDriver.idleUntil(() -> app.waitFor(Duration.ofSeconds(1)).visibleTexts().contains(awaited));
        return app.visibleTexts();
    }

    /**
     * The amount in fen, a hundredth of a yuan: 1200 opens a checkout for 12元.
     */
    private static AppDriver openCheckout(int fen) {
        PayInfo info = new PayInfo();
        info.setMoney(fen);
        return AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), PayActivity.class).putExtra("payinfo", info));
    }
}
