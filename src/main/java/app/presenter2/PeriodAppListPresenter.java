package app.presenter2;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.api2.BannerApi;

import com.brivivia.sdk.common.base.list.ListPresenter;
import com.brivivia.sdk.common.core.SDKActions;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.utils.SdkUtil;

import java.util.ArrayList;

/**
 * List presenter for apps in a period. doLoad sends only category, listType and keyword; the
 * time, search keyword and image URL fields are read back from bus results and kept for the view.
 */
public class PeriodAppListPresenter extends
        ListPresenter<PeriodAppListPresenter.PeriodAppListView, AppInfo> {

    public String startTime;
    public String searchKeyword;
    public String bgUrl;
    public String topUrl;
    public int category;
    public String keyword;
    public int listType;

    public PeriodAppListPresenter(PeriodAppListView view, int category, int listType) {
        super(view);
        // Default start time. It is kept whenever a bus result carries an empty start time.
        this.startTime = "00:00";
        this.searchKeyword = "";
        this.bgUrl = "";
        this.topUrl = "";
        this.keyword = "";
        this.category = category;
        this.listType = listType;
    }

    @Override
    public void onBroadcastReceived(Context context, Intent intent) {
        super.onBroadcastReceived(context, intent);
        if (TextUtils.equals(SDKActions.LOGIN_SUCCESS, intent.getAction())) {
            refresh();
        } else if (TextUtils.equals(SDKActions.LOGOUT_SUCCESS, intent.getAction())) {
            refresh();
        }
    }

    @Override
    public void onBusCall(String target, Object... results) {
        // Only list load or refresh results are inspected. A null results array goes straight to
        // super.
        if ((loadTarget.equals(target) || refreshTarget.equals(target)) && results != null) {
            // If the view is no longer alive, return without calling super, so nothing is
            // delivered to it.
            if (!SdkUtil.isAlive(data)) {
                return;
            }

            // results[0] is not read here. Index 1 is the start time and index 2 the search keyword;
            // each cast throws if the entry is not a String.
            if (results.length >= 3) {
                String startTime = (String) results[1];
                if (!TextUtils.isEmpty(startTime)) {
                    this.startTime = startTime;
                }
                // Unlike startTime, this is overwritten even with an empty or null value.
                this.searchKeyword = (String) results[2];
            }

            if (results.length >= 4) {
                String bgUrl = (String) results[3];
                if (!TextUtils.isEmpty(bgUrl)) {
                    // The view is notified only when a non-empty background image URL differs
                    // from the stored one. A repeated value triggers nothing.
                    if (!bgUrl.equals(this.bgUrl)) {
                        this.bgUrl = bgUrl;
                        data.onBgUrlChanged(bgUrl);
                    }
                }
            }
            if (results.length >= 5) {
                String topUrl = (String) results[4];
                if (!TextUtils.isEmpty(topUrl)) {
                    if (!topUrl.equals(this.topUrl)) {
                        this.topUrl = topUrl;
                        data.onTopUrlChanged(topUrl);
                    }
                }
            }
        }
        // The fields above are updated before super receives the same results.
        super.onBusCall(target, results);
    }

    @Override
    public void onRegisterActions(ArrayList<String> actions) {
        super.onRegisterActions(actions);
        actions.add(SDKActions.LOGIN_SUCCESS);
        actions.add(SDKActions.LOGOUT_SUCCESS);
    }

    /**
     * Takes effect on the next doLoad; it does not reload by itself.
     */
    public void setListType(int listType) {
        this.listType = listType;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    @Override
    public void doLoad(String target, int pageNo, String cursor) {
        BannerApi.requestSearchBanner(target, pageNo, cursor, this.category, this.listType, this.keyword);
    }

    public String getStartTime() {
        return startTime;
    }

    public String getSearchKeyword() {
        return searchKeyword;
    }

    public int getCategory() {
        return category;
    }

    public interface PeriodAppListView extends ListPresenter.ListView<AppInfo> {
        void onBgUrlChanged(String bgUrl);

        void onTopUrlChanged(String topUrl);
    }
}
