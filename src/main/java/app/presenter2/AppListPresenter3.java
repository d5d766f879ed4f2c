/*
 * Loads a paged list of AppInfo for one category through ListPresenter, sending the category, sort
 * order and keyword with each request. Load and refresh results also carry a time slot and a
 * search keyword, which onBusCall copies into fields before the base class handles the result.
 * Login and logout broadcasts, and any keyword change, trigger a refresh, so the list is reloaded
 * with the current filters.
 */
package app.presenter2;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.api2.BannerApi;
import com.brivivia.sdk.common.base.list.ListPresenter;
import com.brivivia.sdk.common.core.SDKActions;
import com.brivivia.sdk.common.entity.AppInfo;

import java.util.ArrayList;

/**
 * 应用列表
 */
public class AppListPresenter3 extends ListPresenter<ListPresenter.ListView<AppInfo>, AppInfo> {

    /**
     * Fixed at construction; every doLoad sends it as the category.
     */
    public final int categoryId;

    public int sortOrder = 0;      // 排序顺序

    /**
     * Keeps the last non-empty slot from a load or refresh result, and stays "00:00" until one
     * arrives.
     */
    public String timeSlot = "00:00";

    public String keyword = "";

    public String searchKeyword = "";

    public AppListPresenter3(ListView<AppInfo> view, int categoryId) {
        super(view);
        this.categoryId = categoryId;
    }

    public AppListPresenter3(ListView<AppInfo> view, int categoryId, int sortOrder) {
        super(view);
        this.categoryId = categoryId;
        this.sortOrder = sortOrder;
    }

    @Override
    public void doLoad(String targetName, int targetPage, String cursor) {
        // Only categoryId, sortOrder and keyword are sent. timeSlot and searchKeyword are filled from
        // responses.
        BannerApi.requestSearchBanner(targetName, targetPage, cursor, categoryId, sortOrder, keyword);
    }

    @Override
    public void onBusCall(String target, Object... args) {
        if (loadTarget.equals(target) || refreshTarget.equals(target)) {
            // At least three arguments are needed. args[1] and args[2] are cast to String, so
            // other types throw ClassCastException. Unlike timeSlot, searchKeyword is replaced even when
            // empty or null.
            if (args != null && args.length >= 3) {
                String slot =(String)args[1];
                if(!TextUtils.isEmpty(slot)){
                    this.timeSlot = slot;
                }
                this.searchKeyword = (String)args[2];
            }
        }
        // Runs after the fields are updated, so they already hold this result's values when the
        // base class handles it.
        super.onBusCall(target, args);
    }

    /**
     * 广播监听
     */
    @Override
    public void onBroadcastReceived(Context context, Intent intent) {
        super.onBroadcastReceived(context, intent);
        if (TextUtils.equals(SDKActions.LOGIN_SUCCESS, intent.getAction())
                || TextUtils.equals(SDKActions.LOGOUT_SUCCESS, intent.getAction())) {
            refresh();
        }
    }

    /**
     * 注册广播监听
     */
    @Override
    public void onRegisterActions(ArrayList<String> actions) {
        super.onRegisterActions(actions);
        actions.add(SDKActions.LOGIN_SUCCESS);
        actions.add(SDKActions.LOGOUT_SUCCESS);
    }

    /**
     * Setting a keyword always reloads: refresh leads to doLoad again, which sends the new
     * keyword.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
        refresh();
    }
}
