package app.presenter2;

import android.util.ArrayMap;

import androidx.fragment.app.Fragment;

import app.list.AppListApi;
import app.net.model.PageResult;

import com.brivivia.android.common.entity.GoodsInfo;
import com.brivivia.sdk.common.base.list.ListPresenter;
import com.brivivia.sdk.common.utils.SdkUtil;

public class GoodsListPresenter extends ListPresenter<GoodsListPresenter.GoodsListView, GoodsInfo> {

    public String searchAppId;
    public int sortType = 3;


    public GoodsListPresenter(GoodsListView view, String searchAppId) {
        super(view);
        this.searchAppId = searchAppId;
    }

    @Override
    public void doLoad(String loadTag, int pageIndex, String cursor) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("searchappid", searchAppId);
        params.put("state", 1);
        params.put("sorttype", sortType);
        AppListApi.loadList(loadTag, pageIndex, cursor, 12101, 10, GoodsInfo.class, false, params);
    }

    public void setSortType(int sortType) {
        this.sortType = sortType;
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
            if (!(response instanceof PageResult)) {
                return;
            }
            PageResult<?> pageResult = (PageResult<?>) response;
            if (!SdkUtil.isAlive((Fragment) data)) {
                return;
            }
            data.onSortChanged(pageResult.getSortType());
        }
    }

    public interface GoodsListView extends ListPresenter.ListView<GoodsInfo> {
        void onSortChanged(int sortType);
    }
}
