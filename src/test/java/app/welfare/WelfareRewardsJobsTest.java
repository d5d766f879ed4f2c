/*
 * Runs the welfare and rewards presenters, list requests and a few screens against a StubServer,
 * signing a user in with a chosen point score before each flow. Presenter callbacks are captured
 * into AtomicReference fields, either directly or through ListRecorder subclasses. The local await
 * waits for the background answer and then idles the main looper, so UI work posted behind it has
 * run. Refusals that only show a toast are read with awaitToast after ShadowToast.reset, so an
 * earlier toast is not mistaken for the new one. Several tests release their presenters and list
 * requests when they finish.
 */
package app.welfare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.RecyclerView;

import app.api.FeedbackContentRequest;
import app.api2.CouponReturn;
import app.list.AppListApi;
import app.net.model.PageResult;
import app.presenter2.BuyTreasureCodePresenter;
import app.presenter2.CouponListPresenter;
import app.presenter2.IntegralExchangePresenter;
import app.presenter2.LotteryPresenter;
import app.presenter2.MakeMoneyTaskPresenter2;
import app.presenter2.NewbieWelfarePresenter2;
import app.presenter2.SaveMoneyCardPresenter;
import app.presenter2.TreasureStatusList;
import app.presenter2.TrialTaskPresenter;
import app.user.UserManager;

import com.brivivia.android.common.entity.AppCouponListInfo;
import com.brivivia.android.common.entity.IntegralGoodsInfo;
import com.brivivia.android.common.entity.IntegralInfo;
import com.brivivia.android.common.entity.LotteryItemInfo;
import com.brivivia.android.common.entity.MakeMoneyTaskInfo;
import com.brivivia.android.common.entity.RewardsTaskInfo;
import com.brivivia.android.common.entity.SeizeTreasureBaseInfo;
import com.brivivia.android.data.bean.NewbieWelfareResp;
import com.brivivia.android.data.bean.SaveMoneyCardPageResp;
import com.brivivia.android.ui.activity.AllCouponListActivity;
import com.brivivia.android.ui.activity.AppCouponActivity;
import com.brivivia.android.ui.activity.IntegralMallListActivity;
import com.brivivia.android.ui2.taskcenter.TaskCenterActivity;
import com.brivivia.android.ui2.welfarecoin.WelfareCoinRecordListActivity;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.entity.GiftInfo;

import entity.TaskInfoResp;
import model.TaskProgressResp;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import start.AppDriver;
import stubserver.StubServer;
import start.ListRecorder;

/**
 * Points mall and records, lottery, treasure, newbie welfare, coupons, save-money card,
 * welfare-coin records (through its screen), return and trial tasks, through their
 * presenters and requests against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class WelfareRewardsJobsTest {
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
    public void exchangingGoodsSpendsPointsLowersStockAndIsRecorded() {
        // The user starts with 300 points; exchanging 7001 leaves 200, a cost of 100 that matches
        // the "-100" expense record checked later.
        login("10001", 300);
        AtomicReference<Object> page = new AtomicReference<>();
        AtomicReference<Object> exchanged = new AtomicReference<>();
        IntegralExchangePresenter presenter = new IntegralExchangePresenter(new MallView(page, exchanged));
        presenter.refresh();
        PageResult<IntegralGoodsInfo> goods = (PageResult<IntegralGoodsInfo>) await(page);
        // The mall page holds four goods, and the first must carry a positive origin end time.
        assertEquals(4, goods.getList().size());
        assertTrue(goods.getList().get(0).getOriginEndTime() > 0);

        presenter.exchangeGoods(7001, "");
        // The marker joins goods id, remaining points and status text: 7001, 200 points and the
        // stock left.
        assertEquals("7001/200/剩余9件", await(exchanged));
        assertEquals(200, UserManager.getCurrentUser().getScore());

        exchanged.set(null);
        // The reference is cleared first so that the refusal of 7002 is read from
        // onExchangeFailed, not from the previous success.
        presenter.exchangeGoods(7002, "");
        assertEquals("failed", await(exchanged));

        AtomicReference<Object> records = new AtomicReference<>();
        AppListApi<IntegralInfo> api = new AppListApi<>(new ListRecorder<IntegralInfo>(records), IntegralInfo.class, 11104, false);
        ArrayMap<String, Object> params = new ArrayMap<>();
        // With type 2 the records list must hold only the one exchange, at "-100".
        params.put("type", 2);
        api.setParams(params);
        api.refresh();
        PageResult<IntegralInfo> expense = (PageResult<IntegralInfo>) await(records);
        assertEquals(1, expense.getList().size());
        assertEquals("-100", expense.getList().get(0).getScore());
        presenter.release();
        api.release();
    }

    @Test
    public void mallHeaderSpansTheGridAndTheTaskCentreAchievementTabShowsItsTasks() {
        login("10001", 300);
        AppDriver app = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), IntegralMallListActivity.class));
        View header = app.find("tv_headerview_my_integrals");
        // Walks up from the header text to the direct child of the RecyclerView; that item's width
        // must equal the list's width, showing that the header spans every grid column.
        while (!(header.getParent() instanceof RecyclerView)) {
            header = (View) header.getParent();
        }
        assertEquals(((View) header.getParent()).getWidth(), header.getWidth());

        app = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), TaskCenterActivity.class));
        // The achievement tab is picked by its label, and one of its task rows must be shown.
        app.tap("成就任务");
        assertTrue(app.find("成就：游戏达人").isShown());
    }

    @Test
    public void claimingADailyTaskLeavesTheAchievementTabsRowsAsTheyWere() {
        login("10001", 300);
        new FeedbackContentRequest().submit("task:2001"); // its page was opened, as the task's jump reports
        AppDriver app = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), TaskCenterActivity.class));
        // After the first operate button is tapped, switching to the achievement tab must still
        // show its row as before.
        app.tap("tv_operate#1").tap("成就任务");
        assertTrue(app.find("成就：游戏达人").isShown());
    }

    @Test
    public void aDrawSpendsItsPointsAndShowsThePrize() {
        // User 10002 has 20 points; the info marker reads score, draw cost and prize count, so one
        // draw costs all 20 points.
        login("10002", 20);
        LotteryScreen screen = new LotteryScreen();
        LotteryPresenter presenter = new LotteryPresenter(screen);
        presenter.loadLotteryInfo();
        assertEquals("20/20/8", await(screen.info));

        presenter.startDraw();
        // The draw marker joins prize index, remaining score and tip: prize 1, 0 points left and
        // an empty tip.
        assertEquals("1/0/", await(screen.draw));

        ShadowToast.reset();
        // With 0 points left the second draw is refused by a toast, and the reset above keeps an
        // older toast from matching.
        presenter.startDraw();
        assertEquals("积分不足，无法抽奖", awaitToast());
        presenter.release();
    }

    @Test
    public void buyingTheLastCodesDrawsTheIssueAndListsItAmongMyRecords() {
        login("10001", 300);
        AtomicReference<Object> bought = new AtomicReference<>();
        // bought::set stands in for the whole view, so the presenter's single callback stores the
        // issue it returns.
        BuyTreasureCodePresenter buy = new BuyTreasureCodePresenter(bought::set);
        // Buying 5 codes of product 5002 must return the issue with a buy count of 5 and status 2.
        buy.submitTreasureCode(5002, 1, 5);
        SeizeTreasureBaseInfo issue = (SeizeTreasureBaseInfo) await(bought);
        assertEquals(5, issue.getBuyCount());
        assertEquals(2, issue.getStatus());

        AtomicReference<Object> records = new AtomicReference<>();
        // The STATUS_FINISHED list must now hold exactly one issue, product 5002.
        TreasureStatusList won = new TreasureStatusList(new StatusCapture(records), TreasureStatusList.STATUS_FINISHED);
        won.refresh();
        PageResult<SeizeTreasureBaseInfo> list = (PageResult<SeizeTreasureBaseInfo>) await(records);
        assertEquals(1, list.getList().size());
        assertEquals(5002, list.getList().get(0).getProductId());
        buy.release();
        won.release();
    }

    @Test
    public void newbieCouponsAreClaimedOnce() {
        login("10001", 300);
        AtomicReference<Object> out = new AtomicReference<>();
        NewbieWelfarePresenter2 presenter = new NewbieWelfarePresenter2(new NewbieView(out));
        presenter.loadWelfare();
        NewbieWelfareResp resp = (NewbieWelfareResp) await(out);
        // Before claiming, the coupon state is 1, with two coupons and one app gift offered.
        assertEquals(1, resp.getNewbieInfo().getCouponGetState());
        assertEquals(2, resp.getNewbieInfo().getCouponInfos().size());
        assertEquals(1, resp.getAppGiftInfo().getAppGiftInfos().size());

        out.set(null);
        presenter.claimCoupons(null);
        assertEquals("coupons", await(out));

        ShadowToast.reset();
        // A second claim gives no callback, only the refusal toast.
        presenter.claimCoupons(null);
        assertEquals("您已领取过新人代金券", awaitToast());
        presenter.release();
    }

    @Test
    public void aZoneCouponIsClaimedOnceAndNotWhenNoneIsLeft() {
        // Unlike login, this sign-in adds a phone alongside the id and score.
        AppDriver.signIn(server, "{\"userid\":\"10001\",\"score\":300,\"phone\":\"13800000001\"}");
        AtomicReference<Object> page = new AtomicReference<>();
        CouponListPresenter zone = new CouponListPresenter(new ZoneView(page));
        zone.refresh();
        PageResult<AppCouponListInfo> rows = (PageResult<AppCouponListInfo>) await(page);
        assertEquals(2, rows.getList().size());
        // Besides the two rows, the page's ext string must mention "G1".
        assertTrue(rows.getExt().contains("G1"));

        // The first claim of A2 in app 2001 succeeds and reports its validity text through
        // getUpdateTime. Repeating it is refused, and B1 in app 2002 has none left.
        CouponReturn.CouponResult first = new CouponReturn().fetchReturnCouponResult("1", "2001", "A2");
        assertTrue(first.isSuccess());
        assertEquals("领取后30天内有效", first.getUpdateTime());
        assertEquals("您已领取过该代金券", new CouponReturn().fetchReturnCouponResult("1", "2001", "A2").getMessage());
        assertEquals("代金券已领完", new CouponReturn().fetchReturnCouponResult("1", "2002", "B1").getMessage());
        zone.release();

        // Tapping the first claim button on the coupon screen shows a toast, which lastToast reads
        // back.
        AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), AllCouponListActivity.class)).tap("立即领取");
        assertEquals("已存入我的代金券，再次进入领券专区时通用券消失", AppDriver.lastToast());
    }

    @Test
    public void myCouponsAreListedWithTheirTitles() {
        login("10001", 300);
        AppDriver app = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), AppCouponActivity.class)).settle();
        // settle lets the list load before the visible texts are searched for the coupon title.
        assertTrue(app.visibleTexts().toString(), app.visibleTexts().contains("满10减2代金券"));
    }

    @Test
    public void aCardHolderGetsTodaysCouponOnce() {
        login("10001", 300);
        AtomicReference<Object> out = new AtomicReference<>();
        SaveMoneyCardPresenter presenter = new SaveMoneyCardPresenter(new CardView(out));
        presenter.loadPageInfo();
        SaveMoneyCardPageResp page = (SaveMoneyCardPageResp) await(out);
        // Status 1 with two cards is the card holder's page from which today's coupon is claimed.
        assertEquals(1, page.getCardStatus());
        assertEquals(2, page.getCardList().size());

        out.set(null);
        presenter.receiveCoupon();
        // Success is the "coupon" marker; the repeat claim below gives only a toast.
        assertEquals("coupon", await(out));

        ShadowToast.reset();
        presenter.receiveCoupon();
        assertEquals("今日代金券已领取，明天再来吧", awaitToast());
        presenter.release();
    }

    @Test
    public void welfareCoinRecordsAreListedNewestFirst() {
        login("10001", 300);
        AppDriver app = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), WelfareCoinRecordListActivity.class));
        // The records load in the background, so the screen is settled repeatedly for up to ten
        // seconds until the sign-in reward row shows.
        long end = System.currentTimeMillis() + 10_000;
        while (!app.visibleTexts().contains("签到奖励") && System.currentTimeMillis() < end) {
            app.settle();
        }
        List<String> texts = app.visibleTexts();
        assertTrue(texts.toString(), texts.contains("签到奖励"));
        // The charge-deduction row must appear above the sign-in reward row, as newest-first
        // ordering requires.
        assertTrue(texts.indexOf("充值抵扣") < texts.indexOf("签到奖励"));
    }

    @Test
    public void aReturnRewardWaitsForItsTasks() {
        login("10001", 300);
        AtomicReference<Object> out = new AtomicReference<>();
        MakeMoneyTaskPresenter2 presenter = new MakeMoneyTaskPresenter2(new ReturnView(out), 5);
        presenter.loadTasks();
        TaskInfoResp tasks = (TaskInfoResp) await(out);
        assertEquals(2, tasks.getTaskList().size());
        assertEquals(2, tasks.getRewardsList().size());
        // The first reward is still STATE_UN_FINISH, and remaining time must be positive.
        assertEquals(RewardsTaskInfo.STATE_UN_FINISH, tasks.getRewardsList().get(0).getStatus());
        assertTrue(tasks.getRemainingTime() > 0);

        out.set(null);
        presenter.claimReward(0);
        // Claiming reward 0 is refused; the toast is read directly because await already idled the
        // main looper.
        assertEquals("claim failed", await(out));
        assertEquals("暂无可领取的回归奖励", ShadowToast.getTextOfLatestToast());
        presenter.release();
    }

    @Test
    public void aTrialStepCountsOnlyAfterSigningUpAndPaysItsPoints() {
        login("10001", 300);
        TrialScreen screen = new TrialScreen();
        TrialTaskPresenter presenter = new TrialTaskPresenter(screen, 2002);
        presenter.loadTaskDetail();
        TaskProgressResp detail = (TaskProgressResp) await(screen.detail);
        // Status 0 before signing up, with two steps listed.
        assertEquals(0, detail.getStatus());
        assertEquals(2, detail.getTaskList().size());

        presenter.signupTrial(2002);
        assertEquals("signed", await(screen.signup));
        // The step check is made after signupTrial has succeeded, and it must pass.
        presenter.checkTrial("trial:6001");
        assertEquals("passed", await(screen.check));

        presenter.claimIntegral("6001", 0);
        // Claiming step 6001 adds 20 to the 300 points, giving 320, and the task's state becomes
        // 2.
        assertEquals("320/领取成功，获得20积分/2", await(screen.claim));
        presenter.release();
    }

    private void login(String userId, int score) {
        // The JSON is concatenated from the id and a numeric score, so the id must contain no
        // quotes.
        AppDriver.signIn(server, "{\"userid\":\"" + userId + "\",\"score\":" + score + "}");
    }

    /** Runs the main looper until the background request has answered the view. */
    private static Object await(AtomicReference<?> ref) {
        // AppDriver.await waits for a value first; idling afterwards runs callbacks posted behind
        // it before the value is read again.
        AppDriver.await(ref);
        shadowOf(Looper.getMainLooper()).idle();
        return ref.get();
    }

    /** Runs the main looper until a toast shows (a refused request's message). */
    private static String awaitToast() {
        AppDriver.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Pages go to the inherited reference and exchange results to a second one, so a page and an
     * exchange answer never overwrite each other.
     */
    private static class MallView extends ListRecorder<IntegralGoodsInfo> implements IntegralExchangePresenter.IntegralExchangeView {
        final AtomicReference<Object> exchanged;

        MallView(AtomicReference<Object> page, AtomicReference<Object> exchanged) {
            super(page);
            this.exchanged = exchanged;
        }

        @Override
        public void showLoading() {
        }

        @Override
        public void showScore(long score) {
        }

        @Override
        public void onExchangeSuccess(int code, String msg, long myIntegral, IntegralGoodsInfo goodsInfo) {
            exchanged.set(goodsInfo.getId() + "/" + myIntegral + "/" + goodsInfo.getStatusTxt());
        }

        @Override
        public void onExchangeFailed() {
            exchanged.set("failed");
        }
    }

    private static class StatusCapture extends ListRecorder<SeizeTreasureBaseInfo> implements TreasureStatusList.TreasureStatusView {
        StatusCapture(AtomicReference<Object> out) {
            super(out);
        }
    }

    private static class ZoneView extends ListRecorder<AppCouponListInfo> implements CouponListPresenter.CouponListView {
        ZoneView(AtomicReference<Object> out) {
            super(out);
        }

        @Override
        public void onCouponObtained(String appId, int quota) {
        }
    }

    /** The lottery screen's part the presenter reaches (it must be an Activity). */
    public static class LotteryScreen extends Activity implements LotteryPresenter.LotteryView {
        /**
         * Separate references for info and draw let each await wait for its own callback.
         */
        final AtomicReference<Object> info = new AtomicReference<>();
        final AtomicReference<Object> draw = new AtomicReference<>();

        @Override
        public void showScore(long score) {
        }

        @Override
        public void showLotteryInfo(int score, String rule, int drawCost, List<LotteryItemInfo> list) {
            info.set(score + "/" + drawCost + "/" + list.size());
        }

        @Override
        public void onLotteryInfoFailed() {
            info.set("failed");
        }

        @Override
        public void showDrawResult(int prizeIndex, int score, String tip) {
            draw.set(prizeIndex + "/" + score + "/" + tip);
        }
    }

    /** The trial detail screen's part the presenter reaches (it must be an Activity). */
    public static class TrialScreen extends Activity implements TrialTaskPresenter.TrialTaskView {
        /**
         * One reference per presenter step lets each await wait for its own callback without a
         * reset between steps.
         */
        final AtomicReference<Object> detail = new AtomicReference<>();
        final AtomicReference<Object> signup = new AtomicReference<>();
        final AtomicReference<Object> check = new AtomicReference<>();
        final AtomicReference<Object> claim = new AtomicReference<>();

        @Override
        public void hideLoading() {
        }

        @Override
        public void onCheckFailed() {
            check.set("failed");
        }

        @Override
        public void onCheckPassed() {
            check.set("passed");
        }

        @Override
        public void onIntegralReceived(long userIntegral, String rewardDesc, MakeMoneyTaskInfo task, int position) {
            // The claim marker joins the points after the claim, the reward text and the task's
            // new state.
            claim.set(userIntegral + "/" + rewardDesc + "/" + task.getState());
        }

        @Override
        public void onLoadFailed() {
            detail.set("failed");
        }

        @Override
        public void onProgressLoaded(TaskProgressResp taskProgressResp) {
            detail.set(taskProgressResp);
        }

        @Override
        public void onSignupError(String message) {
            signup.set(message);
        }

        @Override
        public void onSignupSucceeded() {
            signup.set("signed");
        }

        @Override
        public void onTaskFailed() {
            claim.set("failed");
        }

        @Override
        public void showSignupLoading() {
        }

        @Override
        public void showLoading() {
        }

        @Override
        public void showIntegralLoading() {
        }

        @Override
        public void showCheckLoading() {
        }

        @Override
        public void showTaskInfo(AppInfo appInfo, long diffTime, String title, int status, int percentLeft) {
        }
    }

    /**
     * Loaded welfare and gifts are stored as objects and claims and failures as marker strings,
     * all in one reference that the test clears between steps.
     */
    private static class NewbieView implements NewbieWelfarePresenter2.NewbieWelfareView {
        final AtomicReference<Object> out;

        NewbieView(AtomicReference<Object> out) {
            this.out = out;
        }

        @Override
        public void onCouponsClaimed() {
            out.set("coupons");
        }

        @Override
        public void onGiftReceived(GiftInfo giftInfo) {
            out.set(giftInfo);
        }

        @Override
        public void onLoadFailed() {
            out.set("failed");
        }

        @Override
        public void onWelfareLoaded(NewbieWelfareResp newbieWelfareResp) {
            out.set(newbieWelfareResp);
        }

        @Override
        public void showLoading() {
        }
    }

    private static class CardView implements SaveMoneyCardPresenter.SaveMoneyCardView {
        final AtomicReference<Object> out;

        CardView(AtomicReference<Object> out) {
            this.out = out;
        }

        @Override
        public void showCardInfo(SaveMoneyCardPageResp resp) {
            out.set(resp);
        }

        @Override
        public void onCouponReceived() {
            out.set("coupon");
        }

        @Override
        public void onLoadFailed() {
            out.set("failed");
        }

        @Override
        public void showLoading() {
        }

        @Override
        public void showPlayGameList(List<AppInfo> apps) {
        }
    }

    /**
     * Loaded task info and every outcome share one reference; which value the test reads tells it
     * which callback fired.
     */
    private static class ReturnView implements MakeMoneyTaskPresenter2.MakeMoneyTaskView {
        final AtomicReference<Object> out;

        ReturnView(AtomicReference<Object> out) {
            this.out = out;
        }

        @Override
        public void onRewardClaimed(int position) {
            // A success would store "claimed 0", which the test tells apart from the "claim
            // failed" marker.
            out.set("claimed " + position);
        }

        @Override
        public void onFeedbackSucceeded() {
        }

        @Override
        public void onFeedbackFailed() {
        }

        @Override
        public void showLoading() {
        }

        @Override
        public void hideLoading() {
        }

        @Override
        public void showTaskInfo(TaskInfoResp taskInfoResp) {
            out.set(taskInfoResp);
        }

        @Override
        public void hideTaskListLoading() {
            // hideTaskListLoading serves as the load's failure signal and stores "failed".
            out.set("failed");
        }

        @Override
        public void showTaskListLoading() {
        }

        @Override
        public void onUserIntegralChanged(long integral) {
        }

        @Override
        public void showTaskLoading() {
        }

        @Override
        public void onClaimFailed() {
            out.set("claim failed");
        }

        @Override
        public void showSubmitting() {
        }

        @Override
        public void showTaskReward(long userIntegral, String rewardDesc, MakeMoneyTaskInfo task, int position) {
        }
    }
}
