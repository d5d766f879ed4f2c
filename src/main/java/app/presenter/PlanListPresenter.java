/*
 * Feeds a list view with Plan items from LocalListApi. doLoad passes only the tag, so page and
 * lastId have no effect and every load asks for the same tag-based list.
 */
package app.presenter;

import app.sdk.api.LocalListApi;
import com.brivivia.sdk.common.base.list.ListPresenter;
import com.evtarix.emuclicklib.bean.Plan;

public class PlanListPresenter extends ListPresenter<PlanListPresenter.PlanListView, Plan> {

    public interface PlanListView extends ListPresenter.ListView<Plan> {
    }

    public PlanListPresenter(PlanListView view) {
        super(view);
    }

    @Override
    public void doLoad(String tag, int page, String lastId) {
        LocalListApi.loadPlanList(tag);
    }
}
