/*
 * Resets a password through a worker message. requestPasswordReset packs the phone, SMS code and
 * new password into a Bundle and sends message code 1. onWorkerMessage unpacks it, runs
 * ResetPasswordRequest and reports the outcome. View calls are wrapped in post, while the request
 * itself runs inside the worker message handler.
 */
package app.presenter2;

import android.os.Bundle;
import android.os.Message;

import app.page.BaseWorkerPresenter;
import util.ToastUtil;
import app.dialog2.BaseResponse;
import manager.AccountManager;
import app.api.ResetPasswordRequest;

/**
 * 找回密码
 */
public class ResetPasswordPresenter extends BaseWorkerPresenter<ResetPasswordPresenter.ResetPasswordView> {

    public ResetPasswordPresenter(ResetPasswordView view) {
        super(view);
    }

    public void requestPasswordReset(String phone, String smsCode, String newPwd) {
        Bundle bundle = new Bundle();
        bundle.putString("phone", phone);
        bundle.putString("smsCode", smsCode);
        bundle.putString("newPwd", newPwd);
        Message message = obtainWorkerMessage();
        message.what = 1;
        message.obj = bundle;
        // Queued code-1 messages are removed first, so a burst of calls leaves only the newest
        // request waiting.
        removeWorkerMessages(1);
        sendWorkerMessage(message);
    }

    @Override
    public void onWorkerMessage(Message message) {
        super.onWorkerMessage(message);
        if (message.what == 1) {
            post(new Runnable() {
                @Override
                public void run() {
                    view.showLoading();
                }
            });
            Bundle data = (Bundle) message.obj;
            // Declared final because the success runnable captures it to pass the phone back to
            // the view.
            final String phone = data.getString("phone");
            String smsCode = data.getString("smsCode");
            String newPwd = data.getString("newPwd");
            BaseResponse response = new ResetPasswordRequest().resetPassword(phone, smsCode, newPwd);
            if (response.isSuccess()) {
                // AccountManager is marked before the view is told, so its flag is already set
                // when onResetSuccess runs.
                AccountManager.getInstance().setPasswordReset(true);
                post(new Runnable() {
                    @Override
                    public void run() {
                        view.onResetSuccess(phone);
                    }
                });
            } else {
                ToastUtil.show(response.getMessage());
                post(new Runnable() {
                    @Override
                    public void run() {
                        view.onResetFailed();
                    }
                });
            }
        }
    }

    public interface ResetPasswordView {
        void showLoading();

        void onResetFailed();

        void onResetSuccess(String phone);
    }
}
