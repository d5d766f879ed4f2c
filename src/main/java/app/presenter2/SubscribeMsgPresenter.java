package app.presenter2;

import android.text.TextUtils;

import com.brivivia.sdk.common.base.list.ListPresenter;
import com.brivivia.sdk.common.entity.AppInfo;

import app.api2.AppInfoBus;

import app.bus.EventBus;
import app.user.UserManager;

/**
 * The games a user subscribed to (cmd 13103 for userId, sent as "ouserid"), with unsubscribe.
 */
public class SubscribeMsgPresenter extends ListPresenter<SubscribeMsgPresenter.SubscribeMsgView, AppInfo> {

    public String userId;

    public SubscribeMsgPresenter(SubscribeMsgView view, String userId) {
        super(view);
        this.userId = userId;
        // Delete results arrive on the bus under this key.
        EventBus.register(this, "BUS_DELETE_SUBSCRIBE_GAME_MSG");
    }

    @Override
    public void onBusCall(String target, Object... results) {
        super.onBusCall(target, results);
        if ("BUS_DELETE_SUBSCRIBE_GAME_MSG".equals(target)) {
            // A null result array is ignored, and the view is left in its progress state.
            if (results == null) {
                return;
            }
            String appId = null;
            // Entries of any other type count as absent, so appId can stay null.
            if (results.length > 0 && results[0] instanceof String) {
                appId = (String) results[0];
            }
            String errorMsg = null;
            if (results.length > 1 && results[1] instanceof String) {
                errorMsg = (String) results[1];
            }
            if (errorMsg != null) {
                showToast(errorMsg);
                data.onDeleteFailed();
            } else {
                data.onDeleteSuccess(appId);
            }
        }
    }

    @Override
    public void doLoad(String target, int pageNo, String cursor) {
        // When userId is the viewer's own id suffix, an empty string is sent in its place.
        String ouserId = TextUtils.equals(UserManager.getUserIdSuffix(), userId)?"":userId;
        AppInfoBus.loadAppList(target, ouserId, pageNo, cursor, 10);
    }

    public void deleteSubscribeMsg(String appId) {
        // Progress is shown first; the outcome arrives through onBusCall.
        data.showDeleteProgress();
        AppInfoBus.deleteSubscribeGameMsg(appId);
    }

    public interface SubscribeMsgView extends ListPresenter.ListView<AppInfo> {
        void showDeleteProgress();

        void onDeleteFailed();

        void onDeleteSuccess(String appId);
    }
}
