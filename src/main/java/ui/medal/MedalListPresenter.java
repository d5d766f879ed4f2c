package ui.medal;

import com.brivivia.sdk.common.base.list.ListPresenter;
import com.brivivia.sdk.common.entity.MedalInfo;

import medal.api.MedalApi;

/**
 * =========================================
 * 勋章列表Presenter
 * ==========================================
 */
public class MedalListPresenter extends ListPresenter<MedalListPresenter.MedalListView, MedalInfo> {

    /**
     * The user and the medal type (1 achievement, 2 activity) are fixed for the presenter's
     * lifetime and sent with every page. Another user or type needs a new presenter.
     */
    public final String userId;
    public final int type;

    public MedalListPresenter(MedalListPresenter.MedalListView data, String userId, int type) {
        super(data);
        this.userId = userId;
        this.type = type;
    }

    @Override
    public void doLoad(String target, int nextPageIndex, String cursor) {
        // nextPageIndex and cursor are passed through unchanged.
        MedalApi.requestMedalList(target, userId, type, nextPageIndex, cursor);
    }

    public interface MedalListView extends ListPresenter.ListView<MedalInfo> {

    }


}
