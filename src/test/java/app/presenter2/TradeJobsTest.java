/*
 * Drives the trading presenters and request classes against a StubServer that is started before
 * each test and reset after it. Each view callback is captured into an AtomicReference, which
 * AppDriver.await polls until the background request answers. Most tests sign a user in through
 * login and then chain calls on one presenter. Between steps they clear the reference with
 * set(null), so the next await waits for the new callback instead of returning the stale value.
 * Callback views are anonymous classes or ListRecorder subclasses that store either the entity or
 * a fixed marker string such as "cancelled" or "edit failed". The helpers sell, smsCode,
 * screenshots and detail wrap setup that several tests share.
 */
package app.presenter2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static start.AppDriver.await;

import android.graphics.Bitmap;

import app.api.PayOrderRequest;
import app.api2.GoodsTrade;
import app.config.AppConfig;
import app.list.AppListApi;
import app.net.model.PageResult;
import app.sdk.api.SmsApi;
import app.user.UserManager;

import com.brivivia.android.common.entity.ClassInfo;
import com.brivivia.android.common.entity.GoodsInfo;
import com.brivivia.android.common.entity.RecycleAltAccountInfo;
import com.brivivia.android.common.entity.SaleAppInfo;
import com.brivivia.android.common.entity.TransferGameHistoryInfo;
import com.brivivia.sdk.common.entity.AccountRoleInfo;
import com.brivivia.sdk.common.entity.AppInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;
import start.ListRecorder;
import start.AppDriver;

/**
 * Trading through the presenters their screens create, against the stand-in
 * server: market list and sale search, goods detail and revoke, a sale with SMS and screenshots,
 * a buy locking the goods and its cancel, trade history and trend deals, buy records, alt recycle
 * and game transfer (the boss bill is opened as a screen in TradeScreensTest).
 */
@RunWith(RobolectricTestRunner.class)
public class TradeJobsTest {
    /**
     * Started in setUp and passed to AppDriver.reset after each test; tests also read its smsCodes
     * map and its accounts array directly.
     */
    private StubServer server;

    @Before
    public void setUp() {
        server = StubServer.start();
        AppDriver.useSdkConfig();
    }

    @After
    public void tearDown() {
        AppDriver.reset(server);
    }

    @Test
    public void marketListsOneGamesGoodsOnSaleAndSaleSearchFiltersByKeyword() {
        AtomicReference<Object> goods = new AtomicReference<>();
        // Passing the app id "2001" limits the list to that game, and exactly one goods, id 90001,
        // is expected back.
        new GoodsListPresenter(new GoodsView(goods), "2001").refresh();
        // await returns whatever the view last stored, so a value other than a page would fail
        // this cast with ClassCastException before any assertion runs.
        PageResult<GoodsInfo> list = (PageResult<GoodsInfo>) await(goods);
        assertEquals(1, list.getList().size());
        assertEquals("90001", list.getList().get(0).getGoodsId());

        AtomicReference<Object> apps = new AtomicReference<>();
        // No refresh follows, so setKeyword alone must start the search; the single result must be
        // the app whose name holds the keyword.
        new SaleAppListPresenter(new SaleAppsView(apps), 1, 0).setKeyword("山海");
        PageResult<SaleAppInfo> found = (PageResult<SaleAppInfo>) await(apps);
        assertEquals(1, found.getList().size());
        assertEquals("山海奇谈", found.getList().get(0).getAppName());
    }

    @Test
    public void sellerRevokesGoodsAndTheDetailShowsItRevoked() {
        // User 10002 is signed in as the seller of goods 90001, which the USER_SELLER assertion
        // below confirms.
        login("10002", "player02", "13800000002");
        AtomicReference<Object> out = new AtomicReference<>();
        GoodsDetailPresenter presenter = new GoodsDetailPresenter(detailView(out), "90001");
        presenter.refreshGoodsDetail();
        GoodsInfo detail = (GoodsInfo) await(out);
        assertEquals("满级舰长全套装备", detail.getGoodsTitle());
        assertEquals(GoodsInfo.USER_SELLER, detail.getIsSelfState());

        // Clearing the reference makes the next await block until the cancel callback writes,
        // instead of returning the detail left over from the first refresh.
        out.set(null);
        presenter.cancelTrade("90001");
        assertEquals("cancelled", await(out));
        out.set(null);
        // Refreshing through the same presenter after the cancel shows that the server kept the
        // new status, not only that the callback fired.
        presenter.refreshGoodsDetail();
        assertEquals(GoodsInfo.STATUS_USER_CANCEL, ((GoodsInfo) await(out)).getGoodsStatus());
    }

    @Test
    public void sellerDeletesAGoodsThePlatformTookOffAndItIsGone() {
        login("10002", "player02", "13800000002");
        AtomicReference<Object> out = new AtomicReference<>();
        // After the delete succeeds, a fresh presenter's detail request for the same id must fail
        // and store the "detail failed" marker.
        new GoodsDetailPresenter(detailView(out), "90004").deleteTrade("90004");
        assertEquals("deleted", await(out));
        out.set(null);
        new GoodsDetailPresenter(detailView(out), "90004").refreshGoodsDetail();
        assertEquals("detail failed", await(out));
    }

    @Test
    public void revokeByANonSellerIsRefused() {
        // User 10001 is not the seller of 90001, so the cancel must end in onCancelTradeFailure.
        login("10001", "player01", "13800000001");
        AtomicReference<Object> out = new AtomicReference<>();
        new GoodsDetailPresenter(detailView(out), "90001").cancelTrade("90001");
        assertEquals("cancel failed", await(out));
    }

    @Test
    public void configReadsTheGoodsUsageTextApartFromItsAltDescription() {
        // Both keys are given different values, so the assertion proves that tradingGoodsUseText
        // comes from trading_goods_use_txt and not from the altdesc key.
        AppConfig.parseConfig("{\"trading_goods_use_altdesc\":\"简述\",\"trading_goods_use_txt\":\"使用说明\"}", false);
        assertEquals("使用说明", AppConfig.tradingGoodsUseText);
    }

    @Test
    public void saleWithSmsCodeAndThreeScreenshotsIsListedInTradeHistory() throws Exception {
        login("10001", "player01", "13800000001");
        assertEquals("edited", sell("星河新兵六十元出售", screenshots(3)));

        AtomicReference<Object> mine = new AtomicReference<>();
        // AppListApi takes a cmd number and an entity class; refresh loads one page of GoodsInfo
        // into the recorder.
        new AppListApi<>(new ListRecorder<GoodsInfo>(mine), GoodsInfo.class, 12108, false).refresh();
        PageResult<GoodsInfo> history = (PageResult<GoodsInfo>) await(mine);
        // The new sale is taken as the last entry on the page, so it is expected to follow any
        // goods the user already had listed.
        GoodsInfo sale = history.getList().get(history.getList().size() - 1);
        assertEquals("星河新兵六十元出售", sale.getGoodsTitle());
        // A new sale starts in STATUS_VERIFYING, and its first image must be a server upload path
        // containing "/upload/" rather than the local cache file path.
        assertEquals(GoodsInfo.STATUS_VERIFYING, sale.getGoodsStatus());
        assertEquals(3, sale.getImages().size());
        assertTrue(sale.getImages().get(0).contains("/upload/"));
    }

    @Test
    public void saleWithTwoScreenshotsOrAShortTitleIsRefused() throws Exception {
        login("10001", "player01", "13800000001");
        // Each call varies a single input, two screenshots or the short title "新兵", while the
        // other input matches the accepted sale, so each of them alone must cause the refusal.
        assertEquals("edit failed", sell("星河新兵六十元出售", screenshots(2)));
        assertEquals("edit failed", sell("新兵", screenshots(3)));
    }

    @Test
    public void anOrderForARoleLocksTheGoodsAndCancellingPutsItBackOnSale() {
        login("10001", "player01", "13800000001");
        AtomicReference<Object> out = new AtomicReference<>();
        BuyRolePresenter buy = new BuyRolePresenter(buyView(out));
        // Loading the goods for the buy screen must not change its status, as the STATUS_SELLING
        // check on the next line shows.
        buy.requestRoleInfo("90002");
        assertEquals("五星异兽全图鉴账号", ((GoodsInfo) await(out)).getGoodsTitle());
        assertEquals(GoodsInfo.STATUS_SELLING, detail("90002").getGoodsStatus());
        // Among the positional arguments, the goods id "90002" and user id "10001" tie the order
        // to this goods and buyer; creating the order must move the goods to STATUS_TRADEING.
        assertTrue(new PayOrderRequest().createOrder("player01", 2002, 32, 0, 66, "", "", "", "", "", "90002", "", "", "",
                "10001", "", "", 0).isSuccess());
        assertEquals(GoodsInfo.STATUS_TRADEING, detail("90002").getGoodsStatus());

        // The cancel is confirmed by polling the goods detail until it is back on sale;
        // idleUntil's result is ignored here, so a timeout shows up as the failing assertion
        // below.
        buy.cancelOrder(null, "90002");
        AppDriver.idleUntil(() -> detail("90002").getGoodsStatus() == GoodsInfo.STATUS_SELLING);
        assertEquals(GoodsInfo.STATUS_SELLING, detail("90002").getGoodsStatus());
    }

    @Test
    public void trendDealsFleaMarketAndBuyRecordsListTheirGoods() {
        AtomicReference<Object> deals = new AtomicReference<>();
        // Without an app id the presenter loads the finished deals, which hold only goods 90003.
        new GoodsListPresenter(new GoodsView(deals)).refresh();
        PageResult<GoodsInfo> finished = (PageResult<GoodsInfo>) await(deals);
        assertEquals(1, finished.getList().size());
        assertEquals("90003", finished.getList().get(0).getGoodsId());

        AtomicReference<Object> flea = new AtomicReference<>();
        new GoodsSearchPresenter2(new FleaView(flea)).refresh();
        // ruleRemarkNormal is checked only after the flea list refresh has been awaited.
        assertEquals(2, ((PageResult<GoodsInfo>) await(flea)).getList().size());
        assertEquals("1折淘号：官方回收的小号，低价出售。", GoodsTrade.ruleRemarkNormal);

        // The first two lists are read before anyone signs in; only the buy records below need a
        // signed-in user.
        login("10001", "player01", "13800000001");
        AtomicReference<Object> records = new AtomicReference<>();
        new AppListApi<>(new ListRecorder<GoodsInfo>(records), GoodsInfo.class, 12116, false).refresh();
        PageResult<GoodsInfo> bought = (PageResult<GoodsInfo>) await(records);
        assertEquals(1, bought.getList().size());
        // The single bought goods must be marked USER_HAS_BOUGHT for the buyer.
        assertEquals(GoodsInfo.USER_HAS_BOUGHT, bought.getList().get(0).getIsSelfState());
    }

    @Test
    public void recyclingAnAltWithTheSmsCodeTakesItOffTheRecycleList() {
        login("10001", "player01", "13800000001");
        AtomicReference<Object> out = new AtomicReference<>();
        RecycleAltPresenter presenter = new RecycleAltPresenter(new RecycleView(out), 1);
        // The sub-tab is set before start, so the first load already uses sub-tab 1.
        presenter.setSubTabType(1);
        presenter.start();
        PageResult<RecycleAltAccountInfo> list = (PageResult<RecycleAltAccountInfo>) await(out);
        assertEquals(1, list.getList().get(0).getAltAccountInfos().size());

        out.set(null);
        // Besides the app id "2001", the alt id "8001" and "20", the request needs a fresh SMS
        // code, which smsCode fetches before the submit is sent.
        presenter.submitRecycleAlt(0, 0, 2, 1, "2001", "8001", "20", smsCode());
        assertTrue(String.valueOf(await(out)).startsWith("回收成功"));
        // The server's first account must now hold 20 coins, and the next line checks that the
        // client's UserManager balance reads the same value.
        assertEquals(20, server.accounts().get(0).getAsJsonObject().get("coin").getAsDouble(), 0.001);
        assertEquals(20, UserManager.getCoin(), 0.001); // the balance the redeem tab shows
    }

    @Test
    public void submittedTransferIsListedInTransferHistory() {
        login("10001", "player01", "13800000001");
        AtomicReference<Object> out = new AtomicReference<>();
        HashMap<String, String> params = new HashMap<>();
        params.put("out_app_id", "2001");
        params.put("out_alt_id", "8001");
        params.put("app_id", "2002");
        params.put("role_name", "山海新人");
        params.put("plan_id", "1");
        // The params map carries the source app and alt, the target app, the role name and plan
        // "1"; success stores "transferred".
        new TransferGamePresenter(transferView(out)).submitTransferInfo(params);
        assertEquals("transferred", await(out));

        AtomicReference<Object> history = new AtomicReference<>();
        new TransferHistoryPresenter(new TransferView(history)).refresh();
        PageResult<TransferGameHistoryInfo> list = (PageResult<TransferGameHistoryInfo>) await(history);
        // The history holds two transfers, and the second one is the new transfer: ongoing, with
        // the text shown for plan 1.
        assertEquals(2, list.getList().size());
        assertEquals(TransferGameHistoryInfo.STATUS_ONGOING, list.getList().get(1).getStatus());
        assertEquals("等额返还充值", list.getList().get(1).getTransferPlanText());
    }

    /**
     * Submits a sale with a fresh SMS code, the fixed app, alt, server and "60" fields, and the
     * given title and images. Returns the marker the sale view stored, "edited" or "edit failed".
     */
    private String sell(String title, List<String> images) {
        AtomicReference<Object> out = new AtomicReference<>();
        new SaleInfoPresenter(saleView(out)).submitEditInfo(smsCode(), null, "2001", "8001", "星河一区", "60", title,
                "六十级新兵", "", images);
        return (String) await(out);
    }

    /** The code the sale's SMS dialog asks for (optype 8), read from the stand-in's phone. */
    private String smsCode() {
        SmsApi.loadSmsCode(UserManager.getUserName(), UserManager.getToken(), UserManager.getUserPhoneNumber(), 8);
        // The code arrives asynchronously, so the map is polled until this phone has an entry; if
        // the poll gives up, the get below returns null.
        AppDriver.idleUntil(() -> server.smsCodes.get(UserManager.getUserPhoneNumber()) != null);
        return server.smsCodes.get(UserManager.getUserPhoneNumber());
    }

    /**
     * Writes count 8x8 JPEG files into the app's cache dir and returns their absolute paths; the
     * names shot0, shot1 and so on repeat, so each call overwrites the files of the previous one.
     */
    private static List<String> screenshots(int count) throws Exception {
        List<String> paths = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "shot" + i + ".jpg");
            try (FileOutputStream stream = new FileOutputStream(file)) {
                // Each file is a real JPEG encoding at quality 80, so anything that decodes or
                // uploads it gets a valid image.
                Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, stream);
            }
            paths.add(file.getAbsolutePath());
        }
        return paths;
    }

    /**
     * Loads one goods detail through a new presenter; if the detail request fails, the stored
     * marker string makes the cast throw ClassCastException.
     */
    private GoodsInfo detail(String goodsId) {
        AtomicReference<Object> out = new AtomicReference<>();
        new GoodsDetailPresenter(detailView(out), goodsId).refreshGoodsDetail();
        return (GoodsInfo) await(out);
    }

    private void login(String userId, String name, String phone) {
        // The JSON is built by plain concatenation, so the id, name and phone must not contain
        // quotes.
        AppDriver.signIn(server, "{\"userid\":\"" + userId + "\",\"username\":\"" + name + "\",\"phone\":\"" + phone + "\"}");
    }

    /**
     * Progress callbacks store nothing, so await keeps waiting past them until a result or failure
     * writes the goods or a marker.
     */
    private static GoodsDetailPresenter.GoodsDetailView detailView(AtomicReference<Object> out) {
        return new GoodsDetailPresenter.GoodsDetailView() {
            public void showGoodsDetail(GoodsInfo goodsInfo) {
                out.set(goodsInfo);
            }

            public void onGoodsDetailFailed() {
                out.set("detail failed");
            }

            public void showDeleteProgress() {
            }

            public void onCancelTradeSuccess() {
                out.set("cancelled");
            }

            public void onCancelTradeFailure() {
                out.set("cancel failed");
            }

            public void showCancelProgress() {
            }

            public void onDeleteTradeSuccess() {
                out.set("deleted");
            }

            public void onDeleteTradeFailure() {
                out.set("delete failed");
            }

            public void showDetailProgress() {
            }
        };
    }

    /**
     * Only onEditSuccess and onEditFailed write; the success message is dropped in favour of the
     * fixed "edited" marker.
     */
    private static SaleInfoPresenter.SaleInfoView saleView(AtomicReference<Object> out) {
        return new SaleInfoPresenter.SaleInfoView() {
            public void showSaleInfo(GoodsInfo goodsInfo, String errorMsg) {
            }

            public void onEditSuccess(String message) {
                out.set("edited");
            }

            public void onEditFailed() {
                out.set("edit failed");
            }

            public void showEditProgress() {
            }

            public void onSaleInfoFailed() {
            }

            public void hideSaleInfo() {
            }

            public void showPointResult(int point) {
            }

            public void onRoleSelected(AppInfo appInfo, AccountRoleInfo accountRoleInfo) {
            }
        };
    }

    private static BuyRolePresenter.BuyRoleView buyView(AtomicReference<Object> out) {
        return new BuyRolePresenter.BuyRoleView() {
            // The goods is stored even when error text is passed, so only a non-goods value counts
            // as a failure here.
            public void showRoleInfo(GoodsInfo goodsInfo, String errorMsg, String errorMsgDetail) {
                out.set(goodsInfo);
            }

            public void showLoading() {
            }

            public void hideLoading() {
                // hideLoading serves as this view's failure signal and stores "failed".
                out.set("failed");
            }

            public void showModifyLoading() {
            }

            public void onModifyRoleSuccess() {
            }

            public void onModifyRoleFailed() {
            }
        };
    }

    private static TransferGamePresenter.TransferGameView transferView(AtomicReference<Object> out) {
        return new TransferGamePresenter.TransferGameView() {
            public void onTransferSuccess() {
                out.set("transferred");
            }

            public void onTransferFailure() {
                out.set("failed");
            }

            public void showTransferProgress() {
            }

            public void onRoleSelected(AppInfo appInfo, AccountRoleInfo accountRoleInfo) {
            }
        };
    }

    /**
     * Pages land in the inherited out reference through ListRecorder, and the success message is
     * stored as given so the test can check how it starts.
     */
    private static class RecycleView extends ListRecorder<RecycleAltAccountInfo> implements RecycleAltPresenter.RecycleAltView {
            RecycleView(AtomicReference<Object> out) {
                super(out);
            }

            public void showRecycleSuccess(String msg) {
                out.set(msg);
            }

            public void showRecycleResult(String note) {
            }

            public void onRequestStart() {
            }

            public void onRequestFailed() {
                out.set("failed");
            }

            public void refreshAccount() {
            }
    }

    /**
     * These ListRecorder subclasses add only the extra callbacks their presenter interface
     * demands, with empty bodies.
     */
    private static class GoodsView extends ListRecorder<GoodsInfo> implements GoodsListPresenter.GoodsListView {
        GoodsView(AtomicReference<Object> out) {
            super(out);
        }

        public void onSortChanged(int sortType) {
        }
    }

    private static class FleaView extends ListRecorder<GoodsInfo> implements GoodsSearchPresenter2.GoodsSearchView {
        FleaView(AtomicReference<Object> out) {
            super(out);
        }

        public void onSearchAppSelected(int appid, String appname) {
        }

        public void showClasses(List<ClassInfo> classes) {
        }
    }

    private static class SaleAppsView extends ListRecorder<SaleAppInfo> implements SaleAppListPresenter.SaleAppListView {
        SaleAppsView(AtomicReference<Object> out) {
            super(out);
        }
    }

    private static class TransferView extends ListRecorder<TransferGameHistoryInfo>
            implements TransferHistoryPresenter.TransferHistoryView {
        TransferView(AtomicReference<Object> out) {
            super(out);
        }

        public void onLoginSuccess() {
        }
    }
}
