/*
 * Each refresh loads the first page of recommended games through AppListLoader under KEY. Any
 * answer ends the refresh state, and the answer then becomes either a refreshed page or no data.
 */
package presenter;

import app.bus.EventBus;
import app.net.model.PageResult;
import app.page.BaseReceiverPresenter;
import app.request.AppListLoader;

import com.brivivia.sdk.common.entity.AppInfo;

/**
 * The games recommended on the sign centre (10231 through AppListLoader), one page each refresh.
 */
public class SignRecGameListPresenter extends BaseReceiverPresenter<SignRecGameListPresenter.SignRecGameListView> {

    public static final String KEY = "BUS_SIGN_REC_GAME_LIST";
    public static final int PAGE_SIZE = 10;

    public interface SignRecGameListView {
        void onGamesLoaded(PageResult<AppInfo> result, boolean hasMore);

        void onRefreshStart();

        void onGamesRefreshed(PageResult<AppInfo> result, boolean hasMore);

        void onNoData();

        void onLoadError(int flag);

        void setRefreshState(boolean refreshing);
    }

    public SignRecGameListPresenter(SignRecGameListView view) {
        super(view);
        EventBus.register(this, KEY);
    }

    public void refresh() {
        if (view != null) {
            view.onRefreshStart();
        }
        // Always page 1, cursor "0" and PAGE_SIZE 10. Later pages are never requested here.
        AppListLoader.loadAppList(KEY, 1, "0", PAGE_SIZE);
    }

    @Override
    public void onBusCall(String key, Object... args) {
        super.onBusCall(key, args);
        if (!KEY.equals(key) || view == null) {
            return;
        }
        // The refresh state is cleared before the result is checked, so it ends on failure too.
        view.setRefreshState(false);
        Object first = args == null || args.length == 0 ? null : args[0];
        // Only a PageResult in the first slot counts. Null args, empty args or any other type lead
        // to onNoData.
        if (first instanceof PageResult) {
            view.onGamesRefreshed((PageResult<AppInfo>) first, false);
        } else {
            view.onNoData();
        }
    }
}
