package app.presenter2;

import android.text.TextUtils;

import app.api2.SaleSearch;
import com.brivivia.android.common.entity.SaleAppInfo;
import com.brivivia.sdk.common.base.list.ListPresenter;

public class SaleAppListPresenter extends ListPresenter<SaleAppListPresenter.SaleAppListView, SaleAppInfo> {
    public String keyword;
    public int searchForKey;
    public int type;

    public SaleAppListPresenter(SaleAppListView view, int searchForKey, int type) {
        super(view);
        this.searchForKey = searchForKey;
        this.type = type;
    }

    /**
     * A null or empty keyword is stored but triggers no reload. A non-empty keyword reloads the
     * list.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
        if (!TextUtils.isEmpty(keyword)) {
            refresh();
        }
    }

    @Override
    public void doLoad(String target, int page, String cursor) {
        // keyword is still null if a page loads before setKeyword is called.
        SaleSearch.searchSaleAppsAsync(target, searchForKey, keyword, page, cursor, 10, type);
    }

    public interface SaleAppListView extends ListPresenter.ListView<SaleAppInfo> {}
}
