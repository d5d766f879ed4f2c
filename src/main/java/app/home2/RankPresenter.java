/*
 * Loads the home rank tab's data off the main thread through BusRequest and hands it to RankView
 * through post. refresh fetches the rank tabs with cmd 10242. loadGames fetches one tab's games
 * with cmd 10243 for a rank id, type and game class. Both read the outcome from the ResponseStore
 * that build returns. They deliver either the parsed list or the server message, and deliver
 * nothing when the view is gone by then.
 */
package app.home2;

import com.brivivia.android.ui2.home.bean.HomeRankClassBean;
import com.brivivia.sdk.common.entity.AppInfo;

import java.util.List;

import app.bus.BusRequest;
import app.http.ResponseStore;
import app.net.model.PageResult;
import app.page.BaseReceiverPresenter;
import app.sdk.AsyncHelper;

/**
 * The home rank tab: the rank tabs (10242) and, for the selected tab and game class, its games
 * (10243: id, type, class_id). The selection is kept in statics so that it survives the page.
 */
public class RankPresenter extends BaseReceiverPresenter<RankPresenter.RankView> {

    /**
     * Static, so the value is shared by every instance and outlives the page; it starts at -1,
     * with an empty game class id.
     */
    public static int selectedRankId = -1;
    public static int selectedRankType;
    public static String selectedGameClassId = "";

    public interface RankView {
        boolean isRefreshing();

        void onRankClassesLoaded(List<HomeRankClassBean> classes);

        void onClassListError(String errorMsg);

        void onGameListLoaded(List<AppInfo> games, int rankId, int total);

        void onGameListError(String errorMsg, int errCode, int rankId);
    }

    public RankPresenter(RankView view) {
        super(view);
    }

    /**
     * Reloads the rank tabs.
     */
    public void refresh() {
        AsyncHelper.execute(() -> {
            ResponseStore store = new BusRequest(10242)
                    .setResultClass(HomeRankClassBean.class)
                    .build();
            // A failed request gives null here, and the posted block turns that into
            // onClassListError with the message read on the next line.
            PageResult<HomeRankClassBean> result = store.isSuccess(10242) ? store.getData(10242) : null;
            final String message = store.getMessage(10242);
            post(() -> {
                // The view is checked at delivery time, inside the posted block, because it can be
                // gone by the time the request answers.
                if (view == null) {
                    return;
                }
                if (result == null) {
                    view.onClassListError(message);
                } else {
                    view.onRankClassesLoaded(result.getList());
                }
            });
        });
    }

    public void loadGames(final int rankId, final int rankType, final String classId) {
        AsyncHelper.execute(() -> {
            // Pagination is fixed at (1, 100, empty last id) on every call, and a null class id is
            // sent as an empty string.
            ResponseStore store = new BusRequest(10243)
                    .setResultClass(AppInfo.class)
                    .setPaginationWithLastId(10243, 1, 100, "")
                    .addParam("id", rankId)
                    .addParam("type", rankType)
                    .addParam("class_id", classId == null ? "" : classId)
                    .build();
            PageResult<AppInfo> result = store.isSuccess(10243) ? store.getData(10243) : null;
            final String message = store.getMessage(10243);
            // When the store holds no response for 10243, -1 is passed as the code.
            final int code = store.getResponse(10243) != null ? store.getResponse(10243).getCode() : -1;
            post(() -> {
                if (view == null) {
                    return;
                }
                if (result == null) {
                    view.onGameListError(message, code, rankId);
                } else {
                    // The rank id that was asked for goes back with the result, so the view can
                    // tell which tab a reply belongs to.
                    view.onGameListLoaded(result.getList(), rankId, result.getTotalNum());
                }
            });
        });
    }
}
