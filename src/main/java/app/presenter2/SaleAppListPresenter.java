package app.presenter2;

import android.text.TextUtils;

import app.api2.SaleSearch;
import com.brivivia.android.common.entity.SaleAppInfo;
import com.brivivia.sdk.common.base.list.ListPresenter;

public class SaleAppListPresenter extends ListPresenter<SaleAppListPresenter.SaleAppListView, SaleAppInfo> {
    public String appId;
    public int sortType;
    public int type;

    public SaleAppListPresenter(SaleAppListView view, int sortType, int type) {
        super(view);
        this.sortType = sortType;
        this.type = type;
    }

    /**
     * A null or empty id is stored but triggers no reload. A non-empty id reloads the list.
     */
    public void setAppId(String appId) {
        this.appId = appId;
        if (!TextUtils.isEmpty(appId)) {
            refresh();
        }
    }

    @Override
    public void doLoad(String action, int page, String extra) {
        // appId is still null if a page loads before setAppId is called.
        SaleSearch.searchSaleAppsAsync(action, sortType, appId, page, extra, 10, type);
    }

    public interface SaleAppListView extends ListPresenter.ListView<SaleAppInfo> {}
}
