/*
 * Listens for the sale-app search broadcast and passes the chosen app's id and name to the view.
 * It stores nothing, and unlike GoodsSearchPresenter2 it reacts whatever search tag is active.
 */
package app.presenter2;

import android.content.Context;
import android.content.Intent;

import app.page.BaseWorkerPresenter;
import com.brivivia.android.common.core.Actions;

import java.util.ArrayList;

/**
 * 监听出售应用的搜索结果
 */
public class SearchAppPresenter2 extends BaseWorkerPresenter<SearchAppPresenter2.SearchAppView> {

    public interface SearchAppView {

        //搜索应用
        void onSearchAppSelected(int appid,String appname);
    }
    public SearchAppPresenter2(SearchAppView view) {
        super(view);
    }

    @Override
    public void onRegisterActions(ArrayList<String> actions) {
        super.onRegisterActions(actions);
        actions.add(Actions.SEARCH_SALE_APP_SUCCESS);
    }

    @Override
    public void onBroadcastReceived(Context context, Intent intent) {
        super.onBroadcastReceived(context, intent);
        String action = intent.getAction();

        if (Actions.SEARCH_SALE_APP_SUCCESS.equals(action)) {
            // A missing search type reads as -1 and a missing id as 0, so only type 2 with a
            // positive id reaches the view; the name may still be null.
            int searchfor = intent.getIntExtra("search_for_key", -1);
            if (searchfor == 2) {
                int appid = intent.getIntExtra("appid", 0);
                String appname = intent.getStringExtra("appname");
                if(appid>0){
                    data.onSearchAppSelected(appid,appname);
                }
            }
        }
    }
}
