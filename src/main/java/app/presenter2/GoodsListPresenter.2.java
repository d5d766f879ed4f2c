package app.presenter2;

import app.api2.GoodsBus;
import com.brivivia.android.common.entity.GoodsInfo;
import com.brivivia.sdk.common.base.list.BaseListPresenter;

public class GoodsListPresenter extends BaseListPresenter<GoodsListPresenter.GoodsListView, GoodsInfo> {
    public GoodsListPresenter(GoodsListView view) {
        super(view);
    }

    @Override
    public void loadPage(String action, int page, String extra) {
        // Reads the static filter key from GoodsFilterPresenter on every page load, so a change
        // there applies from the next request.
        GoodsBus.requestGoodsList(action, "0", "0", 0, 0, 0, GoodsFilterPresenter.filterKey, page, extra, 10);
    }

    public interface GoodsListView extends BaseListPresenter.ListView<GoodsInfo> {}
}
