/*
 * Pages account role data for one app by keyword and sort type through GoodsTrade, ten per page.
 * The reply comes back as the list's load or refresh bus event. There the base list handling runs
 * first, and then an AppInfo in the second argument is passed to the view.
 */
package app.presenter2;

import app.api2.GoodsTrade;
import com.brivivia.sdk.common.base.list.ListPresenter;
import com.brivivia.sdk.common.entity.AccountRoleInfo;
import com.brivivia.sdk.common.entity.AppInfo;

public class AccountRoleListPresenter extends ListPresenter<AccountRoleListPresenter.AccountRoleListView, AccountRoleInfo> {

    public String keyword;
    public int sortType;

    public AccountRoleListPresenter(AccountRoleListView view, String keyword, int sortType) {
        super(view);
        this.keyword = keyword;
        this.sortType = sortType;
    }


    @Override
    public void onBusCall(String eventName, Object... args) {
        super.onBusCall(eventName, args);
        if (loadTarget.equals(eventName) || refreshTarget.equals(eventName)) {
            Object obj = null;
            if (args != null && args.length > 1) {
                obj = args[1];
            }
            if (!(obj instanceof AppInfo)) {
                return;
            }
            AppInfo appInfo = (AppInfo) obj;
            view.onAppInfoLoaded(appInfo);
        }
    }

    @Override
    public void doLoad(String target, int page, String lastId) {
        // A null keyword is replaced with an empty string before the request, and the field keeps
        // that value for later loads.
        if (keyword == null) {
            keyword = "";
        }
        GoodsTrade.requestFirstAppInfo(target, sortType, keyword, page, lastId, 10);
    }


    public interface AccountRoleListView extends ListView<AccountRoleInfo> {
        void onAppInfoLoaded(AppInfo appInfo);
    }
}
