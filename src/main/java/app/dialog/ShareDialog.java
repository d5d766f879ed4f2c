/*
 * Shows a bottom sheet that lets the user paste a share link into WeChat, Weibo or QQ. showShare
 * builds the text, copies it to the clipboard and opens the dialog. The constructor inflates the
 * view binding, sizes the window and calls bindViews. bindViews picks the button text and
 * background from shareType, and onShareClick uses the same type to choose which app to open.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.brivivia.android.R;
import com.brivivia.android.databinding.AppDialogCopyShareBinding;
import com.brivivia.sdk.common.entity.ShareInfo;
import com.brivivia.sdk.common.utils.SdkUtil;

import context.AppContext;

public class ShareDialog extends Dialog {

    public Activity activity;
    public ShareInfo shareInfo;
    public int shareType;

    public String shareText;
    public AppDialogCopyShareBinding binding;

    public ShareDialog(@NonNull Activity activity, ShareInfo shareInfo,
            int shareType, String text) {
        super(activity, R.style.RalnoRioPayDialogLoading);
        this.activity = activity;
        this.shareInfo = shareInfo;
        this.shareType = shareType;
        this.shareText = text;
        setCanceledOnTouchOutside(true);
        binding = AppDialogCopyShareBinding.inflate(getLayoutInflater());
        // 重新设置Dialog的宽高与显示的位置
        setContentView(binding.getRoot());
        Window window = getWindow();
        window.setWindowAnimations(R.style.RalnoRioPayDialogLoading);
        WindowManager.LayoutParams lp = window.getAttributes();
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Width is the full display width and height wraps the content, with the window anchored
        // to the bottom edge.
        lp.width = dm.widthPixels;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
        bindViews();
    }

    public static void showShare(@NonNull Activity activity, ShareInfo shareInfo,
            int shareType) {
        if (shareInfo == null) {
            return;
        }
        // For a link u, the copied text is "[" + app name + "]\n" + u, where the app name comes
        // from the SDK module's app_name string. A null shareInfo above returns before anything is
        // copied or shown.
        String copyDataString = "[" + AppContext.getContext().getResources()
                .getString(com.brivivia.sdk.R.string.app_name) + "]\n"
                + shareInfo.getUrl();
        SdkUtil.copyToClipboard(copyDataString);

        new ShareDialog(activity, shareInfo, shareType, copyDataString).show();
    }

    public final void bindViews() {
        binding.closeImage.setOnClickListener(v -> onCancelClick(v));
        binding.copyContentText.setText(shareText);
        String buttonText = "去微信粘贴给好友";
        int background = R.drawable.app_bg_btn_qq_share;
        // Types 1 and 2 keep the WeChat text on the WeChat background, and 3 shows the Weibo text
        // on the QQ background. Types 4 and 5 show the QQ text on the QQ background, and any other
        // type keeps the WeChat text on the QQ background.
        switch (shareType) {
            case 1:
            case 2:
                background = R.drawable.app_bg_btn_wechat_share;
                break;
            case 3:
                buttonText = "去新浪微博粘贴给好友";
                break;
            case 4:
            case 5:
                buttonText = "去QQ粘贴给好友";
                break;
        }
        binding.submitButton.setBackgroundResource(background);
        binding.submitButton.setText(buttonText);
        binding.submitButton.setOnClickListener(v -> onShareClick(v));
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    private void onShareClick(View view) {
        // Copying again puts the share text back on the clipboard even if something replaced it
        // after showShare. Types outside 1 to 5 only copy, and the dialog stays open in every
        // case.
        SdkUtil.copyToClipboard(shareText);
        switch (shareType) {
            case 1:
            case 2:
                SdkUtil.openWechat();
                break;
            case 3:
                SdkUtil.shareToWeibo(AppContext.getContext(), shareText);
                break;
            case 4:
            case 5:
                SdkUtil.shareToQq(AppContext.getContext(), shareText);
                break;
        }
    }
}
