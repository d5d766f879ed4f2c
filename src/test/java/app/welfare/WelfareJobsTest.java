/*
 * Tests the welfare tab and the daily sign-in. One test drives the launched app to the tab's
 * banner. The others call the controller and presenters directly, with views that store each
 * callback in an AtomicReference read back through AppDriver.await. The sign-in test chains steps
 * that share server state: load the week, sign, sign again and be refused, reload the week, then
 * list the records. Every presenter is released at the end of its test.
 */
package app.welfare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static start.AppDriver.await;

import app.net.model.PageResult;

import com.brivivia.android.ui.activity.NewbieWelfareActivity;
import com.brivivia.sdk.ui.widget.SdkSmallBannerLayout;

import bean.SignInfo;

import entity.SignPrize;
import entity.SignRecordItem;
import entity.SignResult;
import entity.WelfareInfo;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import presenter.DaySignPresenter;
import presenter.SignPresenter;
import presenter.SignRecordPresenter;
import start.AppDriver;
import start.ListRecorder;
import stubserver.StubServer;

/** The welfare tab and the daily sign-in, through their presenters against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class WelfareJobsTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = StubServer.start();
    }

    @After
    public void tearDown() {
        AppDriver.reset(server);
    }

    @Test
    public void welfareTabBannerShowsAndOpensNewbieWelfare() {
        // A new process comes before sign-in and launch, since the banner is checked on the full
        // app's screen.
        AppDriver.newProcess();
        AppDriver.signIn(server, "{\"userid\":\"10001\",\"username\":\"player01\"}");
        AppDriver app = AppDriver.launch();
        // An agreement prompt may show on launch; it is tapped away only when its button text is
        // there.
        if (app.visibleTexts().contains("同意并继续")) {
            app.tap("同意并继续");
        }
        // The banner is found after tapping the tab and cast to the SDK layout to reach its view
        // pager.
        SdkSmallBannerLayout banner = (SdkSmallBannerLayout) app.tap("福利中心").find("view_banner");
        // A height above zero shows the banner was laid out; on failure the message gives the
        // height.
        assertTrue(String.valueOf(banner.getHeight()), banner.getHeight() > 0);
        // Clicking the pager's first page is expected to open NewbieWelfareActivity, and settle
        // gives it time to come up.
        banner.viewPager.getChildAt(0).performClick();
        app.settle();
        assertTrue(app.current().toString(), app.current() instanceof NewbieWelfareActivity);
    }

    @Test
    public void welfareTabShowsItsSectionsWithTheTimeLeftOfLimitedActivities() {
        AtomicReference<Object> shown = new AtomicReference<>();
        // An error is stored as a string, so the cast to WelfareInfo below fails at once instead
        // of letting a bad result pass.
        WelfareCenterController controller = new WelfareCenterController(new WelfareCenterController.WelfareCenterView() {
            @Override
            public void showWelfareInfo(WelfareInfo info) {
                shown.set(info);
            }

            @Override
            public void showWelfareError() {
                shown.set("error");
            }
        });

        controller.refreshWelfare();
        WelfareInfo info = (WelfareInfo) await(shown);

        assertEquals("限时抽奖", info.getFirstSection().get(0).getTitle());
        // A limited activity must carry a positive countdown of the time left.
        assertTrue(info.getFirstSection().get(0).getCountdown() > 0);
        assertEquals(17, info.getFirstSection().get(0).getJumpInfo().getType());
        assertEquals(2, info.getThirdSection().size());
        assertEquals("积分商城", info.getThirdSection().get(0).getItems().get(0).getTitle());
        assertEquals(74, info.getWelfareCard().getJumpInfo().getType());
        controller.release();
    }

    @Test
    public void signingInDealsThreeCardsOnceADayAndIsRecorded() {
        // Signs in first; the refusal test below shows that signing without a user is turned down.
        AppDriver.signIn(server, "{\"userid\":\"10001\",\"username\":\"player01\"}");
        AtomicReference<Object> page = new AtomicReference<>();
        DaySignPresenter daySign = new DaySignPresenter(new DaySignPresenter.DaySignView() {
            @Override
            public void onSignInfoLoaded(SignInfo info) {
                page.set(info);
            }

            @Override
            public void onSignError() {
                page.set("error");
            }
        });
        daySign.loadSignInfo();
        SignInfo before = (SignInfo) await(page);
        assertEquals(7, before.getDayList().size());
        // Sign status is 0 before signing; the same field must read 1 after.
        assertEquals(0, before.getSignStatus());

        AtomicReference<Object> signed = new AtomicReference<>();
        SignPresenter sign = new SignPresenter(signView(signed));
        sign.requestSign();
        SignResult result = (SignResult) await(signed);
        // Three cards are dealt; the first carries win flag 1, and its amount is matched later in
        // the record list.
        assertEquals(3, result.getPrizeList().size());
        SignPrize won = result.getPrizeList().get(0);
        assertEquals(1, won.getWinFlag());
        assertEquals(1, result.getDaySignCount());

        // Emptied so the second await waits for the refusal instead of returning the first result.
        signed.set(null);
        sign.requestSign();
        assertEquals("您今天已签到，请勿重复签到", await(signed));

        page.set(null);
        daySign.loadSignInfo();
        SignInfo after = (SignInfo) await(page);
        assertEquals(1, after.getSignStatus());
        // getCurrentDay is treated as one-based, so the day's entry is at index currentDay - 1;
        // for example, day 3 maps to index 2.
        assertEquals(1, after.getDayList().get(after.getCurrentDay() - 1).getState());

        AtomicReference<Object> records = new AtomicReference<>();
        AtomicReference<String> summary = new AtomicReference<>();
        SignRecordPresenter recordPresenter = new SignRecordPresenter(new RecordView(records, summary));
        recordPresenter.refresh();
        PageResult<SignRecordItem> list = (PageResult<SignRecordItem>) await(records);
        assertEquals(1, list.getList().size());
        // The record shows the won amount with a plus sign, so 5 would read "+5".
        assertEquals("+" + won.getNum(), list.getList().get(0).getNum());
        // The summary is built as signedDays/gotScore, so one signed day gives a string starting
        // "1/".
        assertTrue(summary.get().startsWith("1/"));
        daySign.release();
        sign.release();
        recordPresenter.release();
    }

    @Test
    public void signingInWithoutLoginIsRefused() {
        // There is no signIn in this test, so the request goes out with no user set by it.
        AtomicReference<Object> signed = new AtomicReference<>();
        SignPresenter sign = new SignPresenter(signView(signed));
        sign.requestSign();

        assertEquals("登录已失效，请重新登录", await(signed));
        sign.release();
    }

    /**
     * Result and failure share one reference: a SignResult on success, the server's message string
     * on refusal.
     */
    private static SignPresenter.SignView signView(AtomicReference<Object> out) {
        return new SignPresenter.SignView() {
            @Override
            public void onSignStart() {
            }

            @Override
            public void onSignResult(SignResult result) {
                out.set(result);
            }

            @Override
            public void onSignFailed(String message) {
                out.set(message);
            }
        };
    }

    /**
     * Record pages go through ListRecorder into the records reference; the summary goes to its own
     * reference and is read after the list has arrived.
     */
    private static class RecordView extends ListRecorder<SignRecordItem> implements SignRecordPresenter.SignRecordView {
        final AtomicReference<String> summary;

        RecordView(AtomicReference<Object> records, AtomicReference<String> summary) {
            super(records);
            this.summary = summary;
        }

        @Override
        public void setSummary(String signedDays, String gotScore) {
            summary.set(signedDays + "/" + gotScore);
        }
    }
}
