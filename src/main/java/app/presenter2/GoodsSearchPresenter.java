package app.presenter2;

import android.content.Context;
import android.content.Intent;

import app.api2.GoodsTrade;
import com.brivivia.android.common.core.Actions;
import com.brivivia.android.common.entity.ClassInfo;
import com.brivivia.android.common.entity.GoodsInfo;
import com.brivivia.sdk.common.base.list.ListPresenter;
import com.brivivia.sdk.common.entity.AppInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Paged goods search by game, class, price range and sort type. Load results also carry a class
 * list for the filter view.
 */
public class GoodsSearchPresenter extends ListPresenter<GoodsSearchPresenter.GoodsListView, GoodsInfo> {

    public static int MODE_DEFAULT = 1;
    public static int MODE_RANKING = 3;

    /**
     * Starts at 3 (newest first), the same value as MODE_RANKING. applySearchAppId sets it back
     * to 3.
     */
    public int sortType = 3;

    public String searchAppId;

    public String classId;
    /**
     * Stays -1 until resetFilters sets it to 0 or setFilter replaces it.
     */
    public int minPrice = -1;
    public int maxPrice;
    public int state = MODE_DEFAULT;

    public GoodsSearchPresenter(GoodsListView view) {
        super(view);
    }

    /**
     * Resets sort type and filters but does not refresh. Callers that need new results call
     * refresh themselves.
     */
    public void applySearchAppId(String searchAppId) {
        sortType = 3;
        this.searchAppId = searchAppId;
        resetFilters();
    }

    public void resetFilters() {
        classId = "0";
        minPrice = 0;
        maxPrice = 0;
    }

    @Override
    public void onBroadcastReceived(Context context, Intent intent) {
        super.onBroadcastReceived(context, intent);
        String action = intent.getAction();
        if (Actions.SEARCH_SALE_APP_SUCCESS.equals(action)) {
            // Only the value 1 triggers a search. A positive app id becomes the searchAppId and
            // refreshes. Other ids are ignored.
            int search_for_key = intent.getIntExtra("search_for_key", -1);
            if (search_for_key == 1) {
                int appId = intent.getIntExtra("appid", 0);
                intent.getStringExtra("appname");
                if (appId > 0) {
                    setSearchAppId(String.valueOf(appId));
                }
            }
        } else if (Actions.MARKET_SEARCH_THIS_APP.equals(action)) {
            // This branch resets filters and sort type, unlike the branch above.
            if (intent.hasExtra("appInfo")) {
                AppInfo appInfo = intent.getParcelableExtra("appInfo");
                applySearchAppId(appInfo.getAppId());
                refresh();
            }
        }
    }

    @Override
    public void onBusCall(String eventName, Object... args) {
        super.onBusCall(eventName, args);
        if (loadTarget.equals(eventName) || refreshTarget.equals(eventName)) {
            Object obj = null;
            // args[1] must be a Map keyed by Integer that holds a List under 10214. Otherwise the
            // class list is not updated.
            if (args != null && args.length > 1) {
                obj = args[1];
            }
            if (!(obj instanceof Map)) {
                return;
            }
            Map<Integer, Object> dataByCmd = ((Map) obj);
            Object data = dataByCmd.get(10214);
            if (!(data instanceof List)) {
                return;
            }
            List<ClassInfo> classList = (List) data;
            if (classList != null && classList.size() > 0) {
                // A class with id "0" is inserted first, changing the received list in place.
                // Empty lists never reach the view.
                ClassInfo classInfo = new ClassInfo();
                classInfo.setClassId("0");
                classList.add(0, classInfo);
                view.onClassListLoaded(classList);
            }
        }
    }

    @Override
    public void onRegisterActions(ArrayList<String> actions) {
        super.onRegisterActions(actions);
        actions.add(Actions.SEARCH_SALE_APP_SUCCESS);
        actions.add(Actions.MARKET_SEARCH_THIS_APP);
    }

    public void setSearchAppId(String searchAppId) {
        this.searchAppId = searchAppId;
        refresh();
    }

    /**
     * This setter, and setFilter below, refresh immediately.
     */
    public void setSortType(int sortType) {
        this.sortType = sortType;
        refresh();
    }


    public void setFilter(int minPrice, int maxPrice, String classId) {
        this.minPrice = minPrice;
        this.maxPrice = maxPrice;
        this.classId = classId;
        refresh();
    }

    public String getClassId() {
        return classId;
    }

    public int getMaxPrice() {
        return maxPrice;
    }

    public int getMinPrice() {
        return minPrice;
    }

    public String getPriceRange() {
        // A non-positive maxPrice shows as -1. Min 2 with max 0 gives "2--1", and min 2 with max 5
        // gives "2-5": the key of MarketFilterDialog's price tiers.
        return minPrice + "-" + (maxPrice <= 0 ? -1 : maxPrice);
    }

    public String getSearchAppId() {
        return searchAppId;
    }

    public int getSortType() {
        return sortType;
    }

    @Override
    public void doLoad(String target, int page, String lastId) {
        // The page size is fixed at 10.
        GoodsTrade.requestSearchGoods(target, searchAppId, classId, minPrice, maxPrice, sortType, state, page, lastId, 10);
    }

    public interface GoodsListView extends ListView<GoodsInfo> {

        void onClassListLoaded(List<ClassInfo> classList);

    }
}
