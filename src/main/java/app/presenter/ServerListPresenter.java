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
    public int getStartPage() {
        // Paging begins at 813 rather than at a first page number.
        return 813;
    }

    @Override
    public Class getDataClass() {
        return ServerInfo.class;
    }
}
