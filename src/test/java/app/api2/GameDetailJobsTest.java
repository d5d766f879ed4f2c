package app.api2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static start.AppDriver.await;

import android.content.Intent;

import app.bus.EventBus;
import app.list.AppListApi;
import app.net.model.PageResult;
import app.presenter2.GiftCodeMessagePresenter;
import app.presenter2.QaListPresenter;

import com.brivivia.android.common.entity.CommentInfo;
import com.brivivia.android.ui.activity.MyCommentsActivity;
import com.brivivia.android.common.entity.QaInfo;
import com.brivivia.android.common.entity.StrategyInfo;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.entity.GiftInfo;

import detail.DetailResponse;
import model.CollectStrategyResult;
import model.CommentTemplateResult;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;
import start.ListRecorder;
import start.AppDriver;
import stack.ActivityStack;

/**
 * The game detail jobs through the requests and presenters the screens call, against
 * the stand-in server: detail and reserve, comments, Q&A, strategies, gifts.
 */
@RunWith(RobolectricTestRunner.class)
public class GameDetailJobsTest {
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
    public void reserveIsShownInTheGameDetail() {
        DetailResponse detail = (DetailResponse) bus("BUS_GET_GAME_DATA2001", () -> GameDataApi.requestGameData("2001"))[1];
        assertEquals("星河远征", detail.getApp().getAppName());
        assertEquals(1, detail.getPrimaryGifts().size());
        assertEquals(AppInfo.WARM_UP_STATE_CAN_ORDER, detail.getApp().getWarmUpState());

        assertTrue(DataStatusApi.requestOrder("2001", 1).isSuccess());
        detail = (DetailResponse) bus("BUS_GET_GAME_DATA2001", () -> GameDataApi.requestGameData("2001"))[1];
        assertEquals(AppInfo.WARM_UP_STATE_HAS_ORDERED, detail.getApp().getWarmUpState());
    }

    @Test
    public void commentSentWithATemplateIsListedPraisedAndDeleted() {
        Object[] templates = bus("BUS_GET_COMMENT_TEMPLATE", () -> CommentApi.loadCommentTemplate("2001"));
        String templateId = ((CommentTemplateResult) templates[1]).getTemplates().get(0).getId();
        assertEquals(true, bus("BUS_SEND_COMMENT", () -> CommentApi.sendCommentAsync(1, "2001", null, "好玩",
                "画面很棒，剧情紧凑", null, 5f, templateId))[0]);

        CommentInfo comment = comments().getList().get(0);
        assertEquals("画面很棒，剧情紧凑", comment.getContent());
        assertEquals(comment.getCommentId(), bus("PraiseDL_BUS_TARGET_PRAISE_COMMENT",
                () -> PraiseApi.submitPraiseCommentAsync(comment.getCommentId()))[0]);
        assertEquals(comment.getPraiseNum() + 1, comments().getList().get(0).getPraiseNum());

        AtomicReference<Object> deleted = new AtomicReference<>();
        CommentApi.deleteComment(comment.getCommentId(), callback(deleted));
        assertEquals("ok", await(deleted));
        for (CommentInfo left : comments().getList()) {
            assertFalse(comment.getCommentId().equals(left.getCommentId()));
        }
    }

    @Test
    public void ownCommentIsDeletedFromMyComments() {
        AppDriver app = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), MyCommentsActivity.class));
        ActivityStack.getInstance().register(app.current()); // the delete confirm opens on the top activity
        assertTrue(app.visibleTexts().toString(), app.visibleTexts().contains("画面很棒，剧情也不错。"));

        app.tap("删除").waitFor(Duration.ofSeconds(1)).tap("确定").waitFor(Duration.ofSeconds(2));
        assertFalse(app.visibleTexts().toString(), app.visibleTexts().contains("画面很棒，剧情也不错。"));
    }

    @Test
    public void anotherUsersCommentsAreTitledAsTheirs() {
        AppDriver app = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), MyCommentsActivity.class)
                .putExtra("INTENT_KEY_USER_ID", "10002"));
        assertTrue(app.visibleTexts().toString(), app.visibleTexts().contains("TA的点评"));
    }

    @Test
    public void questionAskedIsListedAnsweredAndInMyQa() {
        assertEquals(true, bus("BUS_SEND_QA", () -> QaSendApi.submitQa("2001", null, "几级能开飞船？"))[0]);
        PageResult<QaInfo> list = (PageResult<QaInfo>) bus("BUS_GAME_DETAIL_QA_LIST", () -> QaApi.requestQaList("2001"))[1];
        QaInfo question = list.getList().get(0);
        assertEquals("几级能开飞船？", question.getContent());

        assertEquals(true, bus("BUS_SEND_QA", () -> QaSendApi.submitQa("2001", question.getQaId(), "十级"))[0]);
        list = (PageResult<QaInfo>) bus("BUS_GAME_DETAIL_QA_LIST", () -> QaApi.requestQaList("2001"))[1];
        assertEquals(1, list.getList().get(0).getReplyNum());

        AtomicReference<Object> mine = new AtomicReference<>();
        new QaListPresenter(new QaView(mine), 1, "10001").refresh();
        assertEquals("几级能开飞船？", ((PageResult<QaInfo>) await(mine)).getList().get(0).getContent());
    }

    @Test
    public void strategyIsListedPraisedAndCollected() {
        AtomicReference<Object> list = new AtomicReference<>();
        new AppListApi<>(new ListRecorder<StrategyInfo>(list), StrategyInfo.class, 10901, false).refresh();
        StrategyInfo first = ((PageResult<StrategyInfo>) await(list)).getList().get(0);
        assertEquals("星河远征新手舰队搭配", first.getTitle());

        assertEquals(first.getId(), bus("PraiseDL_BUS_TARGET_PRAISE_STRATEGY", // the strategy detail's praise: 10909 type 1
                () -> PraiseApi.submitPraiseStrategyAsync(first.getId()))[0]);
        assertEquals(true, bus("BUS_CHANGE_FAVOR_STRATEGY", () -> StrategyBus.changeFavorStrategy(first.getId(), true))[0]);
        StrategyInfo detail = (StrategyInfo) bus("strategy", () -> StrategyBus.loadStrategyComments("strategy",
                first.getId(), 1, 1, "", 10))[1];
        assertEquals(13, detail.getPraiseNum());
        assertEquals(1, detail.getIsFavor());

        CollectStrategyResult collect = (CollectStrategyResult) bus("BUS_GET_COLLECT_STRATEGY", StrategyBus::getCollectStrategy)[1];
        assertEquals("星河远征", collect.getStrategyList().get(0).getAppInfo().getAppName());
    }

    @Test
    public void giftClaimHandsOutACodeOnceAndListsItInMyGifts() {
        AtomicReference<Object> got = new AtomicReference<>();
        GiftCodeMessagePresenter presenter = new GiftCodeMessagePresenter(new GiftView(got));
        presenter.requestGiftCode("5001");
        GiftInfo gift = (GiftInfo) await(got);
        assertEquals("XHYZ-NEW-0001", gift.getCode());
        assertEquals(1, gift.getRemainCount());

        got.set(null);
        presenter.requestGiftCode("5001");
        assertEquals("XHYZ-NEW-0001", ((GiftInfo) await(got)).getCode());

        AtomicReference<Object> mine = new AtomicReference<>();
        new AppListApi<>(new ListRecorder<AppInfo>(mine), AppInfo.class, 10503, false).refresh();
        AppInfo game = ((PageResult<AppInfo>) await(mine)).getList().get(0);
        assertEquals("XHYZ-NEW-0001", game.getGiftInfos().get(0).getCode());
    }

    @Test
    public void vipGiftClaimShowsTheCode() {
        AppDriver.newProcess();
        AppDriver app = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), android.app.Activity.class));
        app.jump("{\"actid\":111}").tap("领取");
        assertTrue(app.visibleTexts().toString(), app.visibleTexts().contains("礼包码：SHQT-VIP-0001"));
    }

    @Test
    public void allGiftsListEveryGiftOfAGame() {
        AppDriver.newProcess();
        AppDriver app = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), android.app.Activity.class));
        app.jump("{\"actid\":19}");
        assertTrue(app.visibleTexts().toString(), app.visibleTexts().containsAll(java.util.Arrays.asList("新手礼包", "充值礼包")));
    }

    @Test
    public void emptyCommentAndGiftWithNoStockAreRefused() {
        Object[] sent = bus("BUS_SEND_COMMENT", () -> CommentApi.sendCommentAsync(1, "2001", null, "", " ", null, 5f, ""));
        assertEquals(false, sent[0]);
        assertEquals("评论内容不能为空", sent[1]);

        new GiftCodeMessagePresenter(new GiftView(new AtomicReference<>())).requestGiftCode("5002");
        AppDriver.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("礼包已领完", ShadowToast.getTextOfLatestToast());
    }

    private PageResult<CommentInfo> comments() {
        return (PageResult<CommentInfo>) bus("comments", () -> CommentApi.loadCommentList("comments", 1, "2001", 1, "", 10))[0];
    }

    /** Runs the action and waits for the first post under key; answers the posted args. */
    private static Object[] bus(String key, Runnable action) {
        AtomicReference<Object> out = new AtomicReference<>();
        EventBus.BusListener listener = (name, args) -> out.set(args);
        EventBus.register(listener, key);
        try {
            action.run();
            return (Object[]) await(out);
        } finally {
            EventBus.unregister(listener);
        }
    }

    private static CommentApi.CommentCallback callback(AtomicReference<Object> out) {
        return new CommentApi.CommentCallback() {
            @Override
            public void onSuccess() {
                out.set("ok");
            }

            @Override
            public void onFailure(String message) {
                out.set("failed " + message);
            }
        };
    }

    private static class QaView extends ListRecorder<QaInfo> implements QaListPresenter.QaListView {
        QaView(AtomicReference<Object> out) {
            super(out);
        }
    }

    private static class GiftView extends ListRecorder<AppInfo> implements GiftCodeMessagePresenter.GiftCodeMessageView {
        GiftView(AtomicReference<Object> out) {
            super(out);
        }

        @Override
        public void onGiftCodeReceived(GiftInfo giftInfo) {
            out.set(giftInfo);
        }
    }
}
