/*
 * Runs a two-dialog refund flow for a game. start shows a dialog with the refundable amount.
 * Confirming replaces it with a code dialog that requests an SMS code straight away, and submit
 * passes the typed code with the config to returnGame. The helper acts as the presenter's view:
 * countdown callbacks switch canResend and the hint text, and return callbacks disable or
 * re-enable the submit button. Those callbacks use codeBinding, which is set only in
 * showCodeDialog. close, cancelling with back, and success all release the presenter.
 */
package guide;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.Window;

import com.brivivia.android.databinding.AppDialogTelbeDexReturnBinding;
import com.brivivia.android.databinding.AppDialogTelbeDexReturnConfirmBinding;
import com.brivivia.android.ui.widget.verificationcode.VerificationCodeView;
import com.brivivia.android.ui2.play_without_worry.bean.TelbeDexSingleGameConfigInfo;

import app.telbedex.TelbeDexSmsPresenter;
import app.user.UserManager;
import util.ToastUtil;

/**
 * The refund of a play-without-worry game: a first dialog shows the welfare coins that come back,
 * a second one asks for the SMS code sent to the account's phone (401) and sends it with the
 * refund (20302). On success the game's page (its config presenter) shows the refunded state.
 */
public class RefundHelper implements TelbeDexSmsPresenter.TelbeDexSmsView {

    public final Activity activity;
    public final TelbeDexSingleGameConfigInfo config;
    public final TelbeDexSmsPresenter presenter;
    /**
     * Holds whichever of the two dialogs is showing; close dismisses only this one.
     */
    public Dialog dialog;
    public AppDialogTelbeDexReturnConfirmBinding codeBinding;
    /**
     * True only after a countdown has finished; taps on the hint text resend the code only then.
     */
    public boolean canResend;

    public RefundHelper(Activity activity, TelbeDexSingleGameConfigInfo config, String gamePackage) {
        this.activity = activity;
        this.config = config;
        this.presenter = new TelbeDexSmsPresenter(this, gamePackage);
    }

    public static RefundHelper start(Activity activity, TelbeDexSingleGameConfigInfo config, String gamePackage) {
        RefundHelper helper = new RefundHelper(activity, config, gamePackage);
        helper.showReturnDialog();
        return helper;
    }

    public Dialog newDialog() {
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Touches outside do not close the dialog, but back still cancels it, which releases the
        // presenter through the cancel listener.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    /** The coins that come back; cancel ends the refund, confirm goes on to the SMS code. */
    public void showReturnDialog() {
        AppDialogTelbeDexReturnBinding binding = AppDialogTelbeDexReturnBinding.inflate(activity.getLayoutInflater());
        dialog = newDialog();
        dialog.setContentView(binding.getRoot());
        binding.tvCanReturnMoney.setText("可退还 " + config.getReturnAmount() + " 福利币");
        binding.tvTips.setText("退还后该游戏的试玩结束，福利币将发放到当前账号");
        binding.btnCancel.setText("取消");
        binding.btnConfirm.setText("确认退还");
        binding.btnCancel.setOnClickListener(v -> close());
        binding.btnConfirm.setOnClickListener(v -> {
            // The first dialog is dismissed directly rather than through close, so the presenter
            // stays alive for the code step. dismiss does not fire the cancel listener.
            dialog.dismiss();
            showCodeDialog();
        });
        dialog.setOnCancelListener(d -> presenter.release());
        dialog.show();
    }

    /** Sends the code to the account's phone at once and asks for it. */
    public void showCodeDialog() {
        codeBinding = AppDialogTelbeDexReturnConfirmBinding.inflate(activity.getLayoutInflater());
        dialog = newDialog();
        dialog.setContentView(codeBinding.getRoot());
        codeBinding.btnCancel.setText("取消");
        codeBinding.btnConfirm.setText("提交");
        codeBinding.btnCancel.setOnClickListener(v -> close());
        codeBinding.btnConfirm.setOnClickListener(v -> submit());
        codeBinding.tvContent.setOnClickListener(v -> {
            if (canResend) {
                presenter.requestSmsCode(true);
            }
        });
        dialog.setOnCancelListener(d -> presenter.release());
        dialog.show();
        // Reset before the request, so taps on the hint before the first countdown tick do not
        // send a second code.
        canResend = false;
        presenter.requestSmsCode(true);
    }

    public void submit() {
        String code = codeBinding.etVerifyCode.getCode();
        // A code shorter than CODE_LENGTH shows a toast and nothing is sent.
        if (TextUtils.isEmpty(code) || code.length() < VerificationCodeView.CODE_LENGTH) {
            ToastUtil.show("请输入验证码");
            return;
        }
        presenter.returnGame(config, code);
    }

    public void close() {
        if (dialog != null) {
            dialog.dismiss();
        }
        // The presenter is released even when no dialog was ever shown.
        presenter.release();
    }

    /**
     * Keeps the first three and last four characters, e.g. "12345678901" becomes "123****8901".
     * Null or fewer than seven characters returns a generic phrase instead.
     */
    public static String maskPhone(String phone) {
        if (phone == null || phone.length() < 7) {
            return "当前账号绑定的手机";
        }
        return phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
    }

    @Override
    public void onCountdownUpdate(int seconds) {
        // Each countdown tick keeps resending disabled and rewrites the seconds left.
        canResend = false;
        codeBinding.tvContent.setText("验证码已发送至 " + maskPhone(UserManager.getUserPhoneNumber()) + "，" + seconds + "秒后可重新获取");
    }

    @Override
    public void onCountdownFinished() {
        canResend = true;
        codeBinding.tvContent.setText("没有收到验证码？点此重新获取");
    }

    @Override
    public void onSmsSent() {
    }

    @Override
    public void onSmsSendFailed(String message) {
        ToastUtil.show(message);
    }

    @Override
    public void onReturnRequested(TelbeDexSingleGameConfigInfo configInfo) {
        // Submit stays disabled while the return request runs. Only onReturnFailed enables it
        // again; success closes the dialog instead.
        codeBinding.btnConfirm.setEnabled(false);
    }

    @Override
    public void onReturnSucceeded() {
        ToastUtil.show("退还成功");
        // Closing after success dismisses the code dialog and releases the presenter, which ends
        // the countdown callbacks.
        close();
    }

    @Override
    public void onReturnFailed(String message) {
        codeBinding.btnConfirm.setEnabled(true);
        ToastUtil.show(message);
    }
}
