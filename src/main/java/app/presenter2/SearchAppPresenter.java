/*
 * Turns two search broadcasts into view calls. A sale-app search result selects an app, and a
 * search-this-app request fills the keyword and shows loading.
 */
package app.presenter2;

import android.content.Context;
import android.content.Intent;

import app.page.BaseWorkerPresenter;
import com.brivivia.android.common.core.Actions;
import com.brivivia.sdk.common.entity.AppInfo;

import java.util.ArrayList;

public class SearchAppPresenter extends BaseWorkerPresenter<SearchAppPresenter.SearchAppView> {
    public interface SearchAppView {
        void onAppSelected(int appId, String appName);

        void onSearchKeywordSet(String keyword);

        void showLoading();
    }

    public SearchAppPresenter(SearchAppView searchAppView) {
        super(searchAppView);
    }

    @Override
    public void onRegisterActions(ArrayList<String> actions) {
        super.onRegisterActions(actions);
        actions.add(Actions.SEARCH_SALE_APP_SUCCESS);
        actions.add(Actions.MARKET_SEARCH_THIS_APP);
    }

    @Override
    public void onBroadcastReceived(Context context, Intent intent) {
        super.onBroadcastReceived(context, intent);
        String action = intent.getAction();
        if (Actions.SEARCH_SALE_APP_SUCCESS.equals(action)) {
            // The result is used only when search_for_key is 1; a missing extra reads as -1 and is
            // ignored.
            if (intent.getIntExtra("search_for_key", -1) == 1) {
                int appId = intent.getIntExtra("appid", 0);
                String appName = intent.getStringExtra("appname");
                // A missing or zero appid stays 0 and is skipped, so the view never gets a
                // non-positive id.
                if (appId > 0) {
                    this.view.onAppSelected(appId, appName);
                }
            }
        } else if (Actions.MARKET_SEARCH_THIS_APP.equals(action) && intent.hasExtra("appInfo")) {
            // hasExtra checks only that the extra is present. The extra is cast to AppInfo, and
            // its name becomes the keyword before loading is shown.
            AppInfo appInfo = (AppInfo) intent.getParcelableExtra("appInfo");
            this.view.onSearchKeywordSet(appInfo.getAppName());
            this.view.showLoading();
        }
    }
}
