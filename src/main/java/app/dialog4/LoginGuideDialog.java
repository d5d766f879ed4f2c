/*
 * Shows a non-cancelable, centered dialog with a message, a close icon and a confirm button that
 * opens a link through WeChat. showDialog builds it on the activity returned by AppContextHolder,
 * and the constructor inflates the layout, sizes the window and wires both buttons through
 * bindViews. Each button first tells the optional DialogListener, then records a
 * NoviceGuideTracker event, then does its own work and dismisses. show and dismiss both report an
 * event through JumpHandler.
 */
package app.dialog4;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import app.dialog2.PresenterDialog;
import app.sdk.AppContextHolder;
import app.lifecycle.NoviceGuideTracker;
import stats.JumpHandler;

import com.brivivia.android.databinding.AppDialogInterceptRegisterGuideExitBinding;
import com.brivivia.sdk.R;
import com.brivivia.sdk.common.entity.JumpInfo;

public class LoginGuideDialog extends PresenterDialog {
    public DialogListener listener;
    public String content;
    public JumpInfo jumpInfo;
    public AppDialogInterceptRegisterGuideExitBinding binding;

    public LoginGuideDialog(Activity activity, String content, JumpInfo jumpInfo, DialogListener listener) {
        super(activity, R.style.PpxAppTheme_Dialog);
        this.content = content;
        this.jumpInfo = jumpInfo;
        this.listener = listener;
        // Neither back nor an outside tap closes it, so the close icon and the confirm button are
        // the only exits, and each calls exactly one listener method.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        binding = AppDialogInterceptRegisterGuideExitBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Window dialogWindow = getWindow();
        dialogWindow.setWindowAnimations(com.brivivia.android.R.style.RalnoRioPayDialogLoading);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();

        DisplayMetrics displays = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displays);
        // 设置窗口宽度: 80%
        lp.width = (int) (displays.widthPixels * 0.8f);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
        dialogWindow.setAttributes(lp);
        bindViews();
    }

    private void onCloseClick(View v) {
        if (listener != null) {
            listener.onGiveUp();
        }
        NoviceGuideTracker.reportMessageDialogDiscard();
        dismiss();
    }

    private void onWechatLaunchClick(View v) {
        if (listener != null) {
            listener.onWechatLaunch();
        }
        NoviceGuideTracker.reportMessageDialogKeep();
        // jumpInfo must be non-null at this point. The text is the message shown while WeChat is
        // being opened.
        AppContextHolder.launchWechatUrl(jumpInfo.getUrl(), "正在为您拉起微信，请稍后");
        dismiss();
    }

    public static void showDialog(String content, JumpInfo jumpInfo, DialogListener listener) {
        Activity activity = AppContextHolder.getContext();
        // With no current activity nothing is shown and the listener is never called.
        if (activity != null) {
            LoginGuideDialog guideDialog = new LoginGuideDialog(activity, content, jumpInfo, listener);
            guideDialog.show();
        }
    }

    /**
     * The method is final, so the call from the constructor cannot reach a subclass override.
     * Concatenating with an empty string turns a null content into the text "null".
     */
    public final void bindViews() {
        binding.tvContent.setText("" + content);
        binding.ivClose.setOnClickListener(v -> onCloseClick(v));
        binding.btnConfirm.setOnClickListener(v -> onWechatLaunchClick(v));
    }

    @Override
    public void dismiss() {
        super.dismiss();
        JumpHandler.onEvent("box_app_promotion_login_page_second_dialog_show");
    }

    @Override
    public void show() {
        super.show();
        JumpHandler.onEvent("box_app_promotion_login_page_second_dialog_show");
    }

    public interface DialogListener {
        void onGiveUp();

        void onWechatLaunch();
    }
}
