package app.home2;

import android.text.TextUtils;

import com.brivivia.android.data.bean.HomeHotPartOneResp;
import com.brivivia.android.ui2.home.bean.HomeTabInfo;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import app.bus.BusRequest;
import app.core2.SdkState;
import app.home3.HomeCardParser;
import app.http.ApiResponse;
import app.http.ResponseStore;
import app.page.BaseReceiverPresenter;
import app.sdk.AsyncHelper;
import app.util.NetworkUtils;
import app.util2.AppCacheManager;
import model.CardData;

/**
 * The home recommend tab. Its first part is the top banners (10109) and the hot games (10231,
 * modid 25); the other part is the tab's card list (10232, type 1). loadData shows the first part
 * as soon as it arrives and adds the card list after; refresh loads both at once. The card list
 * is cached for the page to fall back on when a load fails.
 */
public class HomeRecommendPresenter extends BaseReceiverPresenter<HomeRecommendPresenter.HomeRecommendView> {

    public static final String KEY_PART_ONE = "KEY_HOME_LOAD_HOME_RECOMMEND_PART_ONE_DATA";
    public static final String KEY_ALL = "KEY_HOME_LOAD_HOME_RECOMMEND_REFRESH_ALL_DATA";

    public interface HomeRecommendView {
        /** The first part, shown in place of what the page held. */
        void onDataLoaded(List<CardData> cardDataList, String homeAdClickReport);

        /** All cards, shown in place of what the page held. */
        void onDataFetched(List<CardData> cardDataList);

        /** The card list, added after the first part. */
        void onPartialData(List<CardData> cardDataList);

        /** The card list brought nothing (isLoadFailed: the request failed). */
        void onLoadOtherPage(boolean isLoadFailed);

        /** Nothing came: the page shows its cache, or an error. */
        void loadCacheData();

        void onNoNetwork();
    }

    /**
     * The ad click report of the last load (the banner reply's "report"), kept for the ad clicks.
     */
    public String homeAdClickReport = "";

    public HomeRecommendPresenter(HomeRecommendView view) {
        super(view);
    }

    public void setHomeAdClickReport(String homeAdClickReport) {
        this.homeAdClickReport = homeAdClickReport;
    }

    public void loadData() {
        AsyncHelper.execute(new Runnable() {
            @Override
            public void run() {
                ResponseStore partOne = buildPartOneRequest(false).build();
                final List<CardData> firstCards = HomeCardParser.buildHomeItems(partOne);
                if (!partOne.hasSuccessResponse() || firstCards.isEmpty()) {
                    post(HomeRecommendPresenter.this::onNothingLoaded);
                    return;
                }
                final String report = readReport(partOne);
                post(() -> {
                    if (view != null) {
                        view.onDataLoaded(firstCards, report);
                    }
                });
                ResponseStore cards = new BusRequest(10232).addParam("type", HomeTabInfo.TYPE_REC).build();
                final String raw = rawData(cards, 10232);
                if (raw != null) {
                    AppCacheManager.getInstance(SdkState.getAppContext()).putStringValue(KEY_PART_ONE + AppCacheManager.getCacheKeySuffix(), raw);
                }
                final List<CardData> others = raw == null ? null : HomeCardParser.parseHomeList(raw);
                post(() -> {
                    if (view == null) {
                        return;
                    }
                    if (others != null && !others.isEmpty()) {
                        view.onPartialData(others);
                    } else {
                        view.onLoadOtherPage(raw == null);
                    }
                });
            }
        });
    }

    public void refresh() {
        AsyncHelper.execute(new Runnable() {
            @Override
            public void run() {
                ResponseStore store = buildPartOneRequest(true).build();
                final List<CardData> all = new ArrayList<>(HomeCardParser.buildHomeItems(store));
                String raw = rawData(store, 10232);
                if (raw != null) {
                    AppCacheManager.getInstance(SdkState.getAppContext()).putStringValue(KEY_ALL + AppCacheManager.getCacheKeySuffix(), raw);
                    all.addAll(HomeCardParser.parseHomeList(raw));
                }
                if (all.isEmpty()) {
                    post(HomeRecommendPresenter.this::onNothingLoaded);
                    return;
                }
                final String report = readReport(store);
                post(() -> {
                    homeAdClickReport = report;
                    if (view != null) {
                        view.onDataFetched(all);
                    }
                });
            }
        });
    }

    public final void onNothingLoaded() {
        if (view == null) {
            return;
        }
        if (!NetworkUtils.isConnected()) {
            view.onNoNetwork();
        } else {
            view.loadCacheData();
        }
    }

    public static BusRequest buildPartOneRequest(boolean withCards) {
        BusRequest request = new BusRequest(10109)
                .add(10231, HomeHotPartOneResp.HomeCommonModInfo.class)
                .addParam(10231, "modid", 25);
        if (withCards) {
            request.withCmd(10232).addParam(10232, "type", HomeTabInfo.TYPE_REC);
        }
        return request;
    }

    public static String rawData(ResponseStore store, int cmd) {
        if (store == null || !store.isSuccess(cmd)) {
            return null;
        }
        ApiResponse<?> response = store.getResponse(cmd);
        return response == null ? null : response.getRawData();
    }

    public static String readReport(ResponseStore store) {
        String raw = rawData(store, 10109);
        if (TextUtils.isEmpty(raw)) {
            return "";
        }
        try {
            return new JSONObject(raw).optString("report");
        } catch (Exception e) {
            return "";
        }
    }
}
