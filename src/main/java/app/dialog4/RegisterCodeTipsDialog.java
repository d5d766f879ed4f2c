/*
 * Shows a full-width bottom sheet with a title, a text and a single button that closes it.
 * showTips creates it on the current activity from AppContextHolder, and showInviteCodeTips
 * supplies a fixed title asking why an invite code is needed.
 */
package app.dialog4;

import android.app.Activity;
import android.app.Dialog;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.brivivia.android.R;
import com.brivivia.android.databinding.AppDialogInterceptRegisterCodeTipsBinding;

import app.sdk.AppContextHolder;

public class RegisterCodeTipsDialog extends Dialog {
    public String content;
    public String title;
    public AppDialogInterceptRegisterCodeTipsBinding binding;

    public RegisterCodeTipsDialog(@NonNull Activity activity, String title, String content) {
        super(activity, R.style.RalnoRioPayDialogLoading);
        this.content = content;
        this.title = title;
        // An outside tap also closes it, and so does back, because cancelable stays at the Dialog
        // default.
        setCanceledOnTouchOutside(true);
        binding = AppDialogInterceptRegisterCodeTipsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Window dialogWindow = getWindow();
        dialogWindow.setWindowAnimations(R.style.RalnoRioPayDialogLoading);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();

        DisplayMetrics displays = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displays);
        // 设置窗口宽度: 100%
        lp.width = displays.widthPixels;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        dialogWindow.setAttributes(lp);
        bindData();
    }

    public static void showTips(String title, String content) {
        Activity activity = AppContextHolder.getContext();
        // Without a current activity the tip is skipped and nothing is shown.
        if (activity != null) {
            RegisterCodeTipsDialog guideDialog = new RegisterCodeTipsDialog(activity, title, content);
            guideDialog.show();
        }
    }

    public final void bindData() {
        // A null title or content shows as the text "null" because of the empty-string
        // concatenation.
        binding.tvTitle.setText("" + title);
        binding.tvContent.setText("" + content);
        binding.btnDoing.setOnClickListener(v -> onCloseClick(v));
    }

    private void onCloseClick(View v) {
        dismiss();
    }

    public static void showInviteCodeTips(String content) {
        showTips("为什么需要邀请码", content);
    }
}
