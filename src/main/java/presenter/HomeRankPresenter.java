/*
 * Loads the rank tab row and each tab's games through HomeGameRankDL. The answers come back on two
 * bus keys, and onBusCall routes each one to the view. Every game list answer carries its own
 * class id and type, so the view can tell which tab it belongs to.
 */
package presenter;

import com.brivivia.android.ui2.home.bean.HomeRankClassBean;
import com.brivivia.android.ui2.home.loader.HomeGameRankDL;
import com.brivivia.sdk.common.entity.AppInfo;

import java.util.List;

import app.bus.EventBus;
import app.page.BaseReceiverPresenter;
import app.result.ApiResult;
import app.result.ResultParser;

/**
 * One row of rank tabs over one game list (10242 tabs, 10243 a tab's games), through
 * HomeGameRankDL. The selected tab is kept in statics.
 */
public class HomeRankPresenter extends BaseReceiverPresenter<HomeRankPresenter.RankView> {

    /**
     * These fields are static, so every instance and page shares them. They start at -1 and 0.
     */
    public static int currentClassId = -1;
    public static int currentClassType;

    public interface RankView {
        boolean isLoading();

        void onRankClassesLoaded(List<HomeRankClassBean> list);

        void onGameListLoaded(List<AppInfo> list, int classId, int classType);

        void onLoadError(String error, int classId, int classType);

        void onEmpty(String msg);
    }

    public HomeRankPresenter(RankView view) {
        super(view);
        // One key is registered for the tab row and one for a tab's game list.
        EventBus.register(this, "BUS_LOAD_HOME_GAME_RANK_CLASS");
        EventBus.register(this, "BUS_LOAD_HOME_GAME_RANK_APP_LIST");
    }

    public void requestRankClasses() {
        HomeGameRankDL.loadRankClassesAsync();
    }

    public void requestGameList(int classId, int classType) {
        HomeGameRankDL.loadRankAppsAsync(classId, classType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBusCall(String key, Object... args) {
        // If the page is gone, both kinds of answer are ignored.
        if (view == null) {
            return;
        }
        ApiResult<Object> result = ResultParser.parse(args);
        if ("BUS_LOAD_HOME_GAME_RANK_CLASS".equals(key)) {
            // A failure, a null list or an empty list all become onEmpty with the server's
            // message.
            List<HomeRankClassBean> list = result.isSuccess() ? (List<HomeRankClassBean>) result.getData() : null;
            if (list == null || list.isEmpty()) {
                view.onEmpty(result.getMessage());
            } else {
                view.onRankClassesLoaded(list);
            }
        } else if ("BUS_LOAD_HOME_GAME_RANK_APP_LIST".equals(key)) {
            // The info object names the tab the answer belongs to, which matters when several tabs
            // load at once.
            HomeGameRankDL.HomeRankListInfo info = (HomeGameRankDL.HomeRankListInfo) result.getData();
            // Without info the tab cannot be identified, so the answer is dropped and the view is
            // not told.
            if (info == null) {
                return;
            }
            // A null list is an error for that tab. An empty, non-null list still counts as
            // loaded.
            if (info.getAppInfoList() == null) {
                view.onLoadError(result.getMessage(), info.getClassId(), info.getClassType());
            } else {
                view.onGameListLoaded(info.getAppInfoList(), info.getClassId(), info.getClassType());
            }
        }
    }
}
