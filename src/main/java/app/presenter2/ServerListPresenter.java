/*
 * Loads the paged server list of one app through AppInfoBus. On each load or refresh result, it
 * expects the PageResult as the first bus argument and the app's AppInfo as the second. It passes
 * the app info to the view together with the server time from the page. A result missing either
 * part, or arriving after the view is gone, does not reach onAppInfoLoaded.
 */
package app.presenter2;

import app.api2.AppInfoBus;
import app.net.model.PageResult;

import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.entity.ServerInfo;
import com.brivivia.sdk.common.utils.SdkUtil;

/**
 * @desc 用户开服信息
 */
public class ServerListPresenter extends com.brivivia.sdk.common.base.list.ListPresenter<ServerListPresenter.ServerListView, ServerInfo> {

    /**
     * Sent with every page request, so a change takes effect from the next load.
     */
    public String appId;

    public ServerListPresenter(ServerListView view, String appId) {
        super(view);
        this.appId = appId;
    }

    @Override
    public void doLoad(String loadTag, int page, String cursor) {
        AppInfoBus.loadServerAppInfo(loadTag, page, 10, cursor, appId);
    }

    @Override
    public void onBusCall(String name, Object... args) {
        super.onBusCall(name, args);
        if (loadTarget.equals(name) || refreshTarget.equals(name)) {
            Object response = null;
            Object appInfo = null;
            if (args != null) {
                if (args.length > 0) {
                    response = args[0];
                }
                if (args.length > 1) {
                    appInfo = args[1];
                }
            }
            // Both checks return early without calling onAppInfoLoaded; the base class handling in
            // super.onBusCall has already run by then.
            if(!(appInfo instanceof AppInfo)){
                return;
            }
            if(!(response instanceof PageResult)){
                return;
            }
            AppInfo info = (AppInfo) appInfo;
            PageResult<?> pageResult = (PageResult<?>) response;
            if (SdkUtil.isAlive(data)) {
                // The server time from the page, not the device clock, is passed as now.
                data.onAppInfoLoaded(info,pageResult.getServerTimeMillis());
            }
        }
    }

    public interface ServerListView extends com.brivivia.sdk.common.base.list.ListPresenter.ListView<ServerInfo> {
        void onAppInfoLoaded(AppInfo info,long now);
    }

}
