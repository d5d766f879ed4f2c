/*
 * Pages apps for a rank, search or tag list chosen by mode, filtered by category and keyword.
 * doLoad routes to one of three AppList requests, and replies come back through onBusCall. There
 * the base class handles the app list, and this class reads the category list from args[1] and,
 * for an ExtendedGameListView, a secondary list from args[2]. Changing the category or keyword
 * refreshes at once, and in mode 2 login and logout also refresh the list.
 */
package app.presenter2;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.api2.AppList;
import com.brivivia.android.common.entity.ClassInfo;
import com.brivivia.sdk.common.base.list.ListPresenter;
import com.brivivia.sdk.common.core.SDKActions;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.utils.SdkUtil;

import java.util.ArrayList;
import java.util.List;

public class GameListPresenter extends ListPresenter<GameListPresenter.GameListView, AppInfo> {
    /**
     * Asks the server to include the category list, and stays true until a non-empty list is
     * received.
     */
    public boolean needClassList = true;
    public String category = "0";
    public String keyword = "";
    /**
     * 0 is rank, 1 is search and 2 is tag; any other value makes doLoad send no request.
     */
    public int mode;

    public interface ExtendedGameListView extends GameListView {
        void onSecondaryListLoaded(List<AppInfo> list);
    }

    public interface GameListView extends ListPresenter.ListView<AppInfo> {
        void onCategoriesLoaded(List<ClassInfo> list);
    }

    public GameListPresenter(GameListView gameListView, int mode) {
        super(gameListView);
        this.mode = mode;
    }

    @Override
    public void doLoad(String target, int nextPageIndex, String cursor) {
        if (this.mode == 0) {
            AppList.requestRankApps(target, nextPageIndex, cursor, this.category, this.keyword, this.needClassList);
        } else if (this.mode == 1) {
            AppList.requestSearchApps(target, nextPageIndex, cursor, this.category, this.keyword, this.needClassList);
        } else if (this.mode == 2) {
            AppList.requestTagApps(target, nextPageIndex, cursor, this.category, this.keyword, this.needClassList);
        }
    }

    /**
     * Both setters store the filter and refresh immediately, so two changes in a row start two
     * refreshes.
     */
    public void setCategory(String category) {
        this.category = category;
        refresh();
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
        refresh();
    }

    @Override
    public void onBusCall(String target, Object... args) {
        super.onBusCall(target, args);
        // Once a non-empty category list arrives, needClassList becomes false. Later replies then
        // skip this block, and later requests pass false.
        if ((this.loadTarget.equals(target) || this.refreshTarget.equals(target)) && this.needClassList && SdkUtil.isAlive(this.view)) {
            try {
                if (args != null && args.length >= 2) {
                    // The cast to List is unchecked. A non-List args[1] throws ClassCastException,
                    // which the catch below prints without passing anything to the view.
                    List<ClassInfo> list = (List) args[1];
                    // A null or empty list keeps needClassList true, so categories are read again on
                    // the next reply.
                    this.needClassList = list == null || list.isEmpty();
                    this.view.onCategoriesLoaded(list);
                }
                if (args != null && args.length >= 3) {
                    if (this.view instanceof ExtendedGameListView) {
                        ((ExtendedGameListView) this.view).onSecondaryListLoaded((List) args[2]);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onRegisterActions(ArrayList<String> actions) {
        super.onRegisterActions(actions);
        if (this.mode == 2) {
            actions.add(SDKActions.LOGIN_SUCCESS);
            actions.add(SDKActions.LOGOUT_SUCCESS);
        }
    }

    @Override
    public void onBroadcastReceived(Context context, Intent intent) {
        super.onBroadcastReceived(context, intent);
        if (TextUtils.equals(SDKActions.LOGIN_SUCCESS, intent.getAction()) || TextUtils.equals(SDKActions.LOGOUT_SUCCESS, intent.getAction())) {
            refresh();
        }
    }
}
