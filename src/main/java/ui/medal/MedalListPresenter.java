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
     * Category and sort type are fixed for the presenter's lifetime and sent with every page. A
     * different filter needs a new presenter.
     */
    public final String category;
    public final int sortType;

    public MedalListPresenter(MedalListPresenter.MedalListView data, String category, int sortType) {
        super(data);
        this.category = category;
        this.sortType = sortType;
    }

    @Override
    public void doLoad(String target, int nextPageIndex, String cursor) {
        // nextPageIndex and cursor are passed through unchanged.
        MedalApi.requestMedalList(target, category, sortType, nextPageIndex, cursor);
    }

    public interface MedalListView extends ListPresenter.ListView<MedalInfo> {

    }


}
