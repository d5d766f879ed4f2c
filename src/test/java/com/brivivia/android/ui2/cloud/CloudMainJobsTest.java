package com.brivivia.android.ui2.cloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import java.time.Duration;
import java.util.List;

import app.bus.EventBus;
import app.cloud2.CloudMainPresenter;
import app.pay.PayChannelUtil;
import app.pay.PayNavigator;

import com.brivivia.framework.base.BaseActivity;
import com.brivivia.sdk.common.pay.entity.PayTypeInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import start.AppDriver;
import stubserver.StubServer;

/** Cloud hang-up main page (jump 106): the free trial (14203) gives a device that the page (14201) then lists. */
@RunWith(RobolectricTestRunner.class)
public class CloudMainJobsTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = StubServer.start();
        AppDriver.newProcess();
        AppDriver.useSdkConfig();
        AppDriver.signIn(server, "{\"userid\":\"10001\",\"username\":\"player01\"}");
    }

    @After
    public void tearDown() {
        // this test's pages stay registered on the static bus: the next test's main-page replies must not reach them
        EventBus.listeners.values().forEach(list -> list.removeIf(listener -> listener instanceof CloudMainPresenter));
        AppDriver.reset(server);
    }

    @Test
    public void freeTrialGivesADeviceThatThePageLists() {
        AppDriver page = open();
        page.tap("免费试用");

        assertTrue(page.visibleTexts().toString(), page.visibleTexts().contains("云设备1"));
    }

    @Test
    public void aRenamedDeviceIsNamedAboveItsPage() {
        AppDriver page = open().tap("免费试用").tap("layout_modify_device_name").type("et_name", "我的云机").tap("确定");

        assertEquals("我的云机", ((TextView) page.find("tv_device_name")).getText().toString());
    }

    @Test
    public void onceTheTrialIsUsedTheButtonOpensTheDevicePurchase() {
        server.seed.addProperty("cloud_trial_10001", 1);
        AppDriver page = open();
        page.tap("免费试用");

        assertEquals(CloudAppBuyDeviceActivity.class, page.current().getClass());
    }

    @Test
    public void buyingADevicePaysTheChosenCardAndAnUnpaidOrderAddsNoDevice() {
        PayChannelUtil.setPayTypes(PayTypeInfo.parseList("[{\"paytype\":32,\"state\":1}]"));
        AppDriver app = open().tap("免费试用").tap("续费");
        assertEquals(CloudAppBuyDeviceActivity.class, app.current().getClass());
        List<String> texts = app.tap("月卡").visibleTexts();
        assertEquals("40元", texts.get(texts.indexOf("月卡") + 1)); // the card's price is the one charged, the struck one after it
        app.tap("btn_pay").waitFor(Duration.ofSeconds(3));

        assertEquals(40.0, PayNavigator.getPayInfo().getMoneyYuan(), 0.001);
        assertEquals(CloudAppBuyDeviceActivity.class, app.current().getClass());
        assertEquals(1, server.seed.getAsJsonObject("cloud_devices").getAsJsonArray("10001").size());
    }

    /** No card comes checked, so the first price (no goods) fails; choosing a card prices it and lets the user pay. */
    @Test
    public void aCardChosenAfterAFailedPriceCanBePaid() {
        server.cmdSeed(14207).getAsJsonObject().getAsJsonArray("list").forEach(card -> card.getAsJsonObject().addProperty("check", false));
        server.seed.addProperty("cloud_trial_10001", 1);
        AppDriver app = open().tap("免费试用").tap("月卡");

        assertTrue(app.find("btn_pay").isEnabled());
    }

    /** The channel answers paid (pay_result 1) but the order's query gets no answer: the page offers to ask again. */
    @Test
    public void aPayResultQueryWithNoAnswerOffersToAskAgain() {
        AppDriver app = open().tap("免费试用").tap("续费");
        server.stop();
        ((CloudAppBuyDeviceActivity) app.current()).onActivityResult(PayNavigator.REQUEST_PAY, Activity.RESULT_OK,
                new Intent().putExtra("pay_result", 1).putExtra("pay_outorderid", "C1001"));

        assertTrue(app.visibleTexts().toString(),
                AppDriver.idleUntil(() -> app.waitFor(Duration.ofSeconds(1)).visibleTexts().contains("查询支付结果超时，是否重新查询？")));
    }

    /** The page as JumpNavigator.openCloudAppMain opens it for jump 106. */
    private static AppDriver open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CloudAppMainActivity.class);
        BaseActivity.putSource(intent, "test");
        intent.putExtra("INTENT_SHOW_TYPE", 0);
        return AppDriver.start(intent);
    }
}
