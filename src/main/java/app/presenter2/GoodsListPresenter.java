/*
 * Loads a paged goods list in one of two modes, chosen by searchAppId. With no app id, it asks
 * GoodsTrade for goods of every game in the goodsState trade state. With an app id, it asks
 * AppListApi for that app's goods, sorted by sortType. setSortType changes the order and reloads
 * at once, and after each load or refresh result the sort type from the PageResult is passed back
 * to the view.
 */
package app.presenter2;

import android.util.ArrayMap;

import androidx.fragment.app.Fragment;

import app.api2.GoodsTrade;
import app.list.AppListApi;
import app.net.model.PageResult;

import com.brivivia.android.common.entity.GoodsInfo;
import com.brivivia.sdk.common.base.list.ListPresenter;
import com.brivivia.sdk.common.utils.SdkUtil;

public class GoodsListPresenter extends ListPresenter<GoodsListPresenter.GoodsListView, GoodsInfo> {

    public String searchAppId;
    /**
     * Starts at 3 and is sent as sorttype only in app search mode; the trend-deal request does not
     * use it.
     */
    public int sortType = 3;
    /**
     * The trade state the trend-deal list (no searchAppId) asks for: finished trades. Read on
     * every page load, so a change applies from the next request.
     */
    public static int goodsState = GoodsInfo.STATUS_TRADE_FINISH;

    /**
     * The trend-deal list: every game's goods in the goodsState state.
     */
    public GoodsListPresenter(GoodsListView view) {
        this(view, null);
    }

    public GoodsListPresenter(GoodsListView view, String searchAppId) {
        super(view);
        this.searchAppId = searchAppId;
    }

    @Override
    public void doLoad(String loadTag, int pageIndex, String cursor) {
        // A null searchAppId selects the trend-deal request, whose fixed "0" and 0 arguments are
        // the same on every call; only goodsState, page and cursor vary.
        if (searchAppId == null) {
            GoodsTrade.requestSearchGoods(loadTag, "0", "0", 0, 0, 0, goodsState, pageIndex, cursor, 10);
            return;
        }
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("searchappid", searchAppId);
        // The app search always requests state 1, regardless of goodsState.
        params.put("state", 1);
        params.put("sorttype", sortType);
        AppListApi.requestList(loadTag, pageIndex, cursor, 12101, 10, GoodsInfo.class, false, params);
    }

    public void setSortType(int sortType) {
        this.sortType = sortType;
        // Calling refresh() makes the new order take effect immediately instead of on the next
        // page.
        refresh();
    }

    @Override
    public void onBusCall(String name, Object... args) {
        super.onBusCall(name, args);
        if (loadTarget.equals(name) || refreshTarget.equals(name)) {
            Object response = null;
            if (args != null && args.length > 0) {
                response = args[0];
            }
            // Anything other than a PageResult, including a missing argument, leaves the view's
            // sort display untouched.
            if (!(response instanceof PageResult)) {
                return;
            }
            PageResult<?> pageResult = (PageResult<?>) response;
            // Skips the sort callback once the view is no longer alive.
            if (!SdkUtil.isAlive(data)) {
                return;
            }
            data.onSortChanged(pageResult.getSortType());
        }
    }

    public interface GoodsListView extends ListPresenter.ListView<GoodsInfo> {
        void onSortChanged(int sortType);
    }
}
