/*
 * Loads a paged list of AutoRebateInfo through ListPresenter, asking RebateDetailApi for 10 items
 * per page.
 */
package app.presenter;

import com.brivivia.sdk.common.base.list.ListPresenter;

import app.sdk.api.RebateDetailApi;
import app.net.model.AutoRebateInfo;
import app.bus.EventBus;

public class RebateListPresenter extends ListPresenter<RebateListPresenter.RebateListView, AutoRebateInfo> {

    public RebateListPresenter(RebateListView data) {
        super(data);
        EventBus.register(this, "BUS_GET_REBATE_HEADER");
        EventBus.register(this, "BUS_GET_COMBINE_REBATE");
    }

    @Override
    public void doLoad(String target, int nextPageIndex, String cursor) {
        // Page loads always use a size of 10.
        RebateDetailApi.loadRebateList(target, nextPageIndex, cursor, 10);
    }

    public interface RebateListView extends ListView<AutoRebateInfo> {

    }
}
