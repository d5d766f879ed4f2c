/*
 * Submits a complaint about one group message and reports the server's answer with a toast plus a
 * view callback. submitComplaint only sends the request. The BUS_IM_MSG_COMPLAINT result is parsed
 * into an ApiResult, and the isSuccess check decides which callback runs.
 */
package app.imgroup;

import app.bus.EventBus;
import util.ToastUtil;

import app.page.BaseReceiverPresenter;
import app.api.ImComplaintApi;
import app.result.ApiResult;
import app.result.ResultParser;

public class ImComplaintPresenter extends BaseReceiverPresenter<ImComplaintPresenter.ComplaintView> {

    public ImComplaintPresenter(ComplaintView data) {
        super(data);
        EventBus.register(this, "BUS_IM_MSG_COMPLAINT");
    }


    @Override
    public void onBusCall(String action, Object... args) {
        super.onBusCall(action, args);
        // With no view attached, the result is dropped and no toast appears either.
        if (data == null) {
            return;
        }
        if ("BUS_IM_MSG_COMPLAINT".equals(action)) {
            ApiResult result = ResultParser.parse(args);
            // On failure the toast shows the server's message before onComplaintFailed runs.
            if (result.isSuccess()) {
                ToastUtil.show("提交成功");
                data.onComplaintSucceeded();
            } else {
                ToastUtil.show(result.getMessage());
                data.onComplaintFailed();
            }
        }
    }

    public void submitComplaint(String groupId, long msgSeq, String reasons) {
        // There is no return value; the answer comes back only through the BUS_IM_MSG_COMPLAINT
        // action.
        ImComplaintApi.submitComplaint(groupId, msgSeq, reasons);
    }


    public interface ComplaintView {
        void onComplaintSucceeded();

        void onComplaintFailed();
    }
}
