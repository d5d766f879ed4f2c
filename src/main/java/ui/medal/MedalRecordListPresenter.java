package ui.medal;

import com.brivivia.sdk.common.base.list.ListPresenter;

import medal.api.MedalApi;
import medal.MedalItem;

/**
 * =========================================
 * 勋章记录列表Presenter
 * ==========================================
 */
public class MedalRecordListPresenter extends ListPresenter<MedalRecordListPresenter.MedalRecordListView, MedalItem> {

    /**
     * Holds no filter state. Each page is requested by its target, page and cursor only.
     */
    public MedalRecordListPresenter(MedalRecordListPresenter.MedalRecordListView data) {
        super(data);
    }

    @Override
    public void doLoad(String target, int nextPageIndex, String cursor) {
        MedalApi.requestMedalRecordList(target, nextPageIndex, cursor);
    }

    public interface MedalRecordListView extends ListPresenter.ListView<MedalItem> {

    }


}
