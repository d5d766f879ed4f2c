/*
 * Builds a single-page list of locally held plans from PlanManager on a background thread. It
 * posts the list under the caller's key with hasNext 0, page 1 and a third value of 1. Any
 * exception posts the key alone.
 */
package app.sdk.api;

import app.net.model.PageResult;
import app.plan.PlanManager;
import app.sdk.AsyncHelper;
import app.bus.EventBus;

public class LocalListApi {

    public static void loadPlanList(final String eventKey) {
        AsyncHelper.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    PageResult result = new PageResult<>();
                    result.setHasNext(0);
                    result.setPage(1);

                    result.setList(PlanManager.getList());
                    EventBus.post(eventKey, result, 1);
                } catch (Exception e) {
                    e.printStackTrace();
                    EventBus.post(eventKey);
                }
            }
        });
    }

}
