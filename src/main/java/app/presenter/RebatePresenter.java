/*
 * Checks and submits a rebate request, then reports the result to the view. submitRebate stores
 * its arguments in fields, checks the server and role name, shows loading and queues worker
 * message 17. The worker reads those fields, runs RebateSubmitRequest and sends message 1 or 2.
 * onMessage turns these into onRebateSubmitted or onRebateFailed.
 */
package app.presenter;

import android.os.Message;
import android.text.TextUtils;

import app.api.RebateSubmitRequest;
import app.dialog2.BaseResponse;
import app.page.BaseWorkerPresenter;

import com.brivivia.sdk.common.entity.RebateRecordInfo;
import com.brivivia.sdk.common.entity.VipInfo;

/**
 * 功能：返利Presenter
 */
public class RebatePresenter extends BaseWorkerPresenter<RebatePresenter.RebateView> {
    /**
     * Written by submitRebate and read later when the worker handles message 17. A second call
     * before then changes what gets submitted.
     */
    public RebateRecordInfo rebateRecord;
    public String recordId;
    public String rebateId;
    public int rebateType;

    public RebatePresenter(RebateView view) {
        super(view);
    }

    @Override
    public void onMessage(Message msg) {
        super.onMessage(msg);
        switch (msg.what) {
            case 1:
                data.onRebateSubmitted((VipInfo) msg.obj);
                break;
            case 2:
                data.onRebateFailed();
                break;
        }
    }

    @Override
    public void onWorkerMessage(Message msg) {
        super.onWorkerMessage(msg);
        if (msg.what == 17) {
            BaseResponse response = new RebateSubmitRequest()
                    .submit(rebateId, rebateRecord, rebateType, recordId);
            if (response.isSuccess()) {
                sendEmptyMessage(1);
            } else {
                sendEmptyMessage(2);
                // On failure the server message goes to showToast, the same way the input prompts
                // do.
                showToast(response.getMessage());
            }
        }
    }

    /**
     * 提交返利
     */
    public void submitRebate(String rebateId, RebateRecordInfo rebateRecord, int rebateType, String recordId) {
        // The fields are stored even when the record is null or fails the checks below.
        this.rebateId = rebateId;
        this.rebateType = rebateType;
        this.recordId = recordId;
        this.rebateRecord = rebateRecord;
        if (rebateRecord == null) {
            return;
        }
        // The blank checks ignore spaces: a server of "  " becomes "" after replace and gets the
        // server prompt. The server is checked before the role name, so only one prompt is shown.
        if (!TextUtils.isEmpty(this.rebateRecord.getServer())
                && !TextUtils.isEmpty(this.rebateRecord.getServer().replace(" ", ""))) {
            if (!TextUtils.isEmpty(this.rebateRecord.getRoleName())
                    && !TextUtils.isEmpty(this.rebateRecord.getRoleName().replace(" ", ""))) {
                data.showRebateLoading();
                sendWorkerEmptyMessage(17);
                return;
            }
            showToast("请输入角色名");
            return;
        }
        showToast("请输入游戏区服");
    }

    public interface RebateView {
        void showRebateLoading();

        void onRebateSubmitted(VipInfo vipInfo);

        void onRebateFailed();
    }
}
