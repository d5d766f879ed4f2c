/*
 * Configures a RequestPresenter to fetch ServerInfo items. This class supplies only the command
 * number and the item class; every other behavior comes from the base class.
 */
package app.presenter;

import com.brivivia.sdk.common.base.RequestPresenter;
import com.brivivia.sdk.common.entity.ServerInfo;

public class ServerListPresenter extends RequestPresenter<ServerListPresenter.ServerListView, ServerInfo>{

    public interface ServerListView extends RequestPresenter.RequestView<ServerInfo>{

    }

    public ServerListPresenter(ServerListView serverview) {
        super(serverview);
    }

    @Override
    public int getCmd() {
        // The server list is cmd 813.
        return 813;
    }

    @Override
    public Class getDataClass() {
        return ServerInfo.class;
    }
}
