/*
 * Listens on the bus for list totals posted by PersonalPublishPraiseListPresenter and passes type,
 * secondType and total to the view when the total's userId matches this presenter's.
 */
package com.brivivia.android.ui2.personal.presenter;

import app.page.BaseReceiverPresenter;

import app.bus.EventBus;

import app.result.ApiResult;
import app.result.ResultParser;

public class PublishPraiseCountPresenter extends BaseReceiverPresenter<PublishPraiseCountPresenter.CountView> {
    public String userId;

    public PublishPraiseCountPresenter(CountView viewInstance, String userId) {
        super(viewInstance);
        this.userId = userId;

        EventBus.register(this,
                "BUS_LOAD_PERSONAL_CENTER_LIST_COUNT");
    }

    @Override
    public void onBusCall(String action, Object... args) {
        super.onBusCall(action, args);
        if ("BUS_LOAD_PERSONAL_CENTER_LIST_COUNT".equals(action)) {
            ApiResult<PersonalPublishPraiseListPresenter.PublishPraiseCountInfo> result = ResultParser.parse(args);
            PersonalPublishPraiseListPresenter.PublishPraiseCountInfo info = result.getData();
            if (info != null) {
                // A count without a payload, or one for another user, leaves the view unchanged.
                if (info.getUserId().equals(userId)) {
                    view.showCount(info.getType(), info.getSecondType(), info.getNum());
                } else {
                    return;
                }
            }
        }
    }

    /**
     * Gets one call per matching count, and type and secondType tell which list the num belongs
     * to, so the view routes it to the right tab.
     */
    public interface CountView {
        void showCount(int type, int secondType, int num);
    }
}
