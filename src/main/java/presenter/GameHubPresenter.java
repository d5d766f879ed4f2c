package presenter;

import android.content.Context;
import android.content.Intent;

import com.brivivia.android.ui2.weldadex.bean.WeldaDexClassInfo;
import com.brivivia.sdk.common.base.list.ListPresenter;
import com.brivivia.sdk.common.core.SDKActions;
import com.brivivia.sdk.common.entity.AppInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;
import java.util.function.Supplier;

import app.bus.BusRequest;
import app.bus.EventBus;
import app.http.ResponseStore;
import app.list.AppListApi;
import app.page.BaseReceiverPresenter;
import app.sdk.AsyncHelper;

/**
 * The game library tab: its game classes (10245) and the games of the selected class, sub-class
 * and sub-child class (10215, paged). Tells the page when the user logs in and when the
 * promotion config (the library's banner) arrives.
 */
public class GameHubPresenter extends ListPresenter<GameHubPresenter.Callback, AppInfo> {

    public interface Callback extends ListPresenter.ListView<AppInfo> {
        void onClassLoading();

        void onClassInfoLoaded(WeldaDexClassInfo classInfo);

        void onLoadError(String message);

        void onLoginSuccess();

        void onConfigChanged();
    }

    public String classId = "";
    public String subClassId = "";
    public String subChildClassId = "";

    public GameHubPresenter(Callback view) {
        super(view);
        EventBus.register(this, "BUS_GET_PROMOTION_CONFIG");
    }

    @Override
    public void onRegisterActions(ArrayList<String> actions) {
        super.onRegisterActions(actions);
        actions.add(SDKActions.LOGIN_SUCCESS);
    }

    @Override
    public void onBroadcastReceived(Context context, Intent intent) {
        if (view != null && SDKActions.LOGIN_SUCCESS.equals(intent.getAction())) {
            view.onLoginSuccess();
        }
    }

    @Override
    public void onBusCall(String target, Object... args) {
        if ("BUS_GET_PROMOTION_CONFIG".equals(target)) {
            // a config that comes before the page's views are made is read when they are (initViews)
            if (view != null && (!(view instanceof androidx.fragment.app.Fragment) || ((androidx.fragment.app.Fragment) view).getView() != null)) {
                view.onConfigChanged();
            }
            return;
        }
        super.onBusCall(target, args);
    }

    public void setClassId(String classId) {
        this.classId = classId == null ? "" : classId;
    }

    public void setSubClassId(String subClassId) {
        this.subClassId = subClassId == null ? "" : subClassId;
    }

    public void setSubChildClassId(String subChildClassId) {
        this.subChildClassId = subChildClassId == null ? "" : subChildClassId;
    }

    public void loadClassInfo() {
        if (view != null) {
            view.onClassLoading();
        }
        loadClasses(this, () -> new BusRequest(10245, WeldaDexClassInfo.class),
                info -> view.onClassInfoLoaded(info), message -> view.onLoadError(message));
    }

    /** The game classes (10245) off the main thread, handed on it to loaded, or the error to failed, while the page is there. */
    public static void loadClasses(BaseReceiverPresenter<?> presenter, Supplier<BusRequest> request,
                                   Consumer<WeldaDexClassInfo> loaded, Consumer<String> failed) {
        AsyncHelper.execute(() -> {
            ResponseStore store = request.get().build();
            final WeldaDexClassInfo info = store.isSuccess(10245) ? store.getData(10245) : null;
            final String message = store.getMessage(10245);
            presenter.post(() -> {
                if (presenter.view == null) {
                    return;
                }
                if (info == null) {
                    failed.accept(message);
                } else {
                    loaded.accept(info);
                }
            });
        });
    }

    /**
     * Reloads the games from the first page with the classes set.
     */
    public void refreshList() {
        refresh();
    }

    @Override
    public void doLoad(String target, int nextPageIndex, String cursor) {
        Map<String, Object> params = new HashMap<>();
        params.put("class_id", classId);
        params.put("sub_class_id", subClassId);
        params.put("sub_child_class_id", subChildClassId);
        AppListApi.requestList(target, nextPageIndex, cursor, 10215, 10, AppInfo.class, false, params);
    }
}
