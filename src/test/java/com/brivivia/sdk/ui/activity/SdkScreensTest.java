/*
 * Opens one SDK screen per test through AppDriver, against a StubServer started with the SDK
 * config set and user 10001 signed in, then checks the texts shown, the latest toast, a web view's
 * loaded URL or the activity a check starts. The screens load from the server as they open, and
 * AppDriver settles until the requests have answered, so texts are read after the data arrives.
 * The anti-addiction test runs the main looper itself so it can see an activity start before
 * opening it. tearDown stops the server and clears the SDK config and user.
 */
package com.brivivia.sdk.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.EditText;

import app.presenter.FcmPresenter;
import app.sdk.FloatView;

import com.brivivia.android.ui.activity.AppGameWebActivity;

import com.brivivia.sdk.common.core.SdkGlobalConfig;
import com.brivivia.sdk.common.entity.GiftInfo;
import com.brivivia.sdk.common.utils.SdkUtil;
import com.brivivia.sdk.ui.fragment.GiftListFragment;



import java.time.Duration;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import start.AppDriver;
import stubserver.StubServer;

/**
 * The SDK's screens against the stand-in server: gifts and coupons, black-gold exchange, FAQ and service messages,
 * anti-addiction, open-server and game-event lists, in-game web page and personal
 * settings.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
public class SdkScreensTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = StubServer.start();
        AppDriver.useSdkConfig();
        AppDriver.signIn(server, "{\"userid\":\"10001\",\"username\":\"player01\"}");
    }

    @After
    public void tearDown() {
        AppDriver.reset(server);
    }

    @Test
    public void openServerAndEventListsShowTheServersAndEvents() {
        List<String> servers = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), SdkOpenServerActivity.class)).visibleTexts();
        assertTrue(servers.toString(), servers.contains("双线1服") && servers.contains("双线2服"));

        // Each start builds a new driver with its own activity stack.
        List<String> events = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), SdkGameHdActivity.class)).visibleTexts();
        assertTrue(events.toString(), events.contains("冲级送好礼") && events.contains("充值返10%"));

        // the events notice a login opens: an event opens its page
        AppDriver notice = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), GameActivityNoticeActivity.class)
                .putExtra("REQUEST_TYPE", 1001)).tap("新服冲级活动");
        // The event's page opens with a URL ending in its path; mUrl is also the failure message.
        assertTrue(((AppGameWebActivity) notice.current()).mUrl, ((AppGameWebActivity) notice.current()).mUrl.endsWith("/page/level-up"));
    }

    @Test
    public void inGameWebPageOpensItsUrl() {
        AppDriver app = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), GameWebSideActivity.class)
                .putExtra("web_url", "http://127.0.0.1/activity.html"));

        // startsWith accepts anything the page adds after the given URL.
        String loaded = shadowOf(((GameWebSideActivity) app.current()).webView).getLastLoadedUrl();
        assertTrue(loaded, loaded.startsWith("http://127.0.0.1/activity.html"));
    }

    @Test
    public void inGameWebPageOpensALinkToAnotherSiteOutsideThePage() {
        AppDriver app = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), GameWebSideActivity.class)
                .putExtra("web_url", "http://127.0.0.1/activity.html"));
        WebView web = ((GameWebSideActivity) app.current()).webView;
        // Hands the WebViewClient a link to another site as a tap in the page would; the page's
        // own URL must stay the last one the web view loaded, so the link went outside it.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://other.example/");

        assertTrue(shadowOf(web).getLastLoadedUrl(), shadowOf(web).getLastLoadedUrl().startsWith("http://127.0.0.1/activity.html"));
    }

    @Test
    public void antiAddictionCheckAfterTheConfiguredTimeAsksAnUnverifiedUserForTheRealName() throws Exception {
        // A screen left open by an earlier test in this JVM would keep the check from opening another.
        OnlineControlActivity.isShowing = OfflineForceActivity.isShowing = IdentityCollectActivity.isShowing = false;
        // The singleton of an earlier test's application would start the screen in that application.
        FcmPresenter.instance = null;
        // The seeded global config sets the interval getFcminterval returns, in seconds.
        SdkUtil.applyConfig(server.cmdSeed(802).toString()); // the seeded global config (idconf)
        SdkUtil.startFcmCheck(); // as a login does
        // Runs the clock to one second short of the interval: for an interval of N s, N-1 s pass
        // and no screen may start yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(SdkGlobalConfig.getInstance().getFcminterval() - 1));
        // The sleep lets background work finish, and the idle after it runs what that work posted
        // back.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // The last second reaches the interval.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent opened = null;
        // Polls up to 200 times, about 4 s of real time, for the start the check makes once its
        // background work answers.
        for (int i = 0; i < 200 && opened == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            Thread.sleep(20);
        }
        assertEquals(OnlineControlActivity.class.getName(), opened.getComponent().getClassName());

        // Opens the captured intent to read what the screen asks.
        List<String> texts = AppDriver.start(opened).visibleTexts();
        assertTrue(texts.toString(), texts.contains("根据国家防沉迷规定，请先完成实名认证") && texts.contains("提交信息"));
    }

    @Test
    public void claimedGiftIsListedInMyGifts() {
        AppDriver gifts = open(MyGiftListActivity.class);
        assertTrue(gifts.visibleTexts().contains("暂无数据"));

        // Claims gift 5001 through the fragment's static receiveGift, with the current activity as
        // context.
        GiftListFragment.receiveGift(gifts.current(), GiftInfo.parse("{\"giftid\":\"5001\",\"status\":1}"));
        // settle in the message runs first, so the claim has answered before the gift code is
        // looked for.
        assertTrue(gifts.settle().visibleTexts().toString(), gifts.visibleTexts().contains("XHYZ-NEW-0001"));
        gifts.tap("确定");
        // A freshly opened list loads again and now has the gift.
        List<String> mine = open(MyGiftListActivity.class).visibleTexts();
        assertTrue(mine.toString(), mine.contains("新手礼包"));
    }

    @Test
    public void couponClaimedInTheCentreIsListedInMyCoupons() {
        AppDriver centre = open(SdkCouponCenterActivity.class).tap("立即领取");
        assertTrue(centre.visibleTexts().toString(), centre.visibleTexts().contains("领取后30天内有效"));

        List<String> mine = open(SdkMyCouponActivity.class).visibleTexts();
        assertTrue(mine.toString(), mine.contains("满20可用") && mine.contains("全部游戏"));
    }

    @Test
    public void welfareCoinAmountTakesACharAfterALongPasteAndConfirmWaitsForItsPreview() {
        AppDriver exchange = open(SdkWelfareExchangeActivity.class).type("et_exchange_amount", "1.23456");
        EditText amount = (EditText) exchange.find("et_exchange_amount");
        // The field refuses a further character after five pasted decimals, without throwing.
        amount.append("7"); // one more char after the pasted decimals: refused, no crash
        assertEquals("1.23456", amount.getText().toString());

        amount.setText("2");
        // Clicked before settling, so the preview of 2 is still on its way and a loading toast
        // answers.
        exchange.find("btn_exchange").performClick(); // before the preview of 2 is back
        assertEquals("数据加载中...", AppDriver.lastToast());
        // Once settled, the preview is back and a second tap asks to confirm spending 2.
        assertTrue(exchange.settle().tap("btn_exchange").visibleTexts().contains("需要消耗 2福利币 ，您确认兑换吗？"));
    }

    @Test
    public void faqAnswerOpensUnderItsQuestionAndServiceMessagesAreListed() {
        AppDriver faq = open(SdkServiceFaqActivity.class);
        assertTrue(faq.visibleTexts().toString(), faq.visibleTexts().contains("如何申请返利？"));
        // Tapping the question opens its answer under it.
        assertTrue(faq.tap("如何申请返利？").visibleTexts().contains("在返利页面选择活动，填写区服和角色名后提交。"));

        List<String> messages = open(SdkServiceMsgActivity.class).visibleTexts();
        assertTrue(messages.toString(), messages.contains("您反馈的问题已处理，感谢您的支持。"));
    }

    @Test
    public void personalSettingsSwitchHidesAndShowsTheFloatIcon() {
        AppDriver settings = open(PersonalSettingActivity.class);
        assertTrue(settings.visibleTexts().toString(), settings.visibleTexts().contains("未实名"));

        // The float icon's state is read first, as an earlier test may have changed it: if shown,
        // the first tap hides it and the second shows it again, and the other way round.
        boolean shown = FloatView.isVisible();
        settings.tap("switch_float_icon");
        assertEquals(shown ? "悬浮图标已隐藏" : "悬浮图标已显示", ShadowToast.getTextOfLatestToast());
        settings.tap("switch_float_icon");
        assertEquals(shown ? "悬浮图标已显示" : "悬浮图标已隐藏", ShadowToast.getTextOfLatestToast());
    }

    private static AppDriver open(Class<?> screen) {
        return AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), screen));
    }
}
