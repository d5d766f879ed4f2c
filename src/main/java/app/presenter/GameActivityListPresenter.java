/*
 * Configures RequestPresenter for game activities: getCmd supplies command number 814, and
 * getDataClass makes results parse as GameActivityInfo.
 */
package app.presenter;

import com.brivivia.sdk.common.base.RequestPresenter;
import com.brivivia.sdk.common.entity.GameActivityInfo;

public class GameActivityListPresenter
        extends RequestPresenter<GameActivityListPresenter.GameActivityListView, GameActivityInfo> {


    public interface GameActivityListView extends RequestView<GameActivityInfo> {
    }

    public GameActivityListPresenter(GameActivityListView view) {
        super(view);
    }

    @Override
    public int getCmd() {
        return 814;
    }

    @Override
    public Class getDataClass() {
        return GameActivityInfo.class;
    }
}
