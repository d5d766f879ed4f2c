/*
 * Shows a non-cancelable licence dialog pinned to the bottom of the screen at full display width.
 * The two-argument constructor sets the theme, layout and window size, and the one-argument
 * constructor then binds the three views and sends their clicks to onClick. Confirming records in
 * SettingPreference that the licence was shown, the link opens the licence web page, and
 * cancelling dismisses the dialog, releases AppManager and finishes the host activity.
 */
package app.agreement;

import android.app.Activity;
import android.app.Dialog;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.brivivia.sdk.R;

import app.config.ApiConfig;
import app.config.AppManager;
import app.core.JumpNavigator;
import app.core.SettingPreference;

/**
 * 用户协议弹窗
 */
public class UserAgreementDialog extends Dialog implements View.OnClickListener {

    public Activity activity;
    public TextView agreeText;
    public TextView cancelText;
    public Button sureButton;

    /**
     * Only this constructor calls initViews. A dialog built with the themed constructor alone has
     * null view fields and no click listeners.
     */
    public UserAgreementDialog(Activity activity) {
        this(activity, R.style.PpxAppTheme_Dialog);
        initViews();
    }

    public UserAgreementDialog(Activity activity, int themeResId) {
        super(activity, themeResId);
        this.activity = activity;
        // Back presses and outside taps cannot close it, so the sure and cancel buttons are the
        // only exits the user has.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setContentView(com.brivivia.android.R.layout.app_dialog_user_agreement);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // The width comes from the activity's default display, so a 1080-pixel-wide screen gives a
        // 1080-pixel-wide dialog.
        params.width = displayMetrics.widthPixels; // 设置宽度（全屏）
        params.height = WindowManager.LayoutParams.WRAP_CONTENT; // 高度自适应内容
        params.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(params);
    }

    /**
     * This has to run after setContentView, because findViewById searches the content view. A
     * missing id returns null, and the setOnClickListener call that follows then throws.
     */
    public final void initViews() {
        agreeText = findViewById(com.brivivia.android.R.id.tv_agree);
        cancelText = findViewById(com.brivivia.android.R.id.tv_cancel);
        sureButton = findViewById(com.brivivia.android.R.id.btn_sure);
        agreeText.setOnClickListener(this);
        cancelText.setOnClickListener(this);
        sureButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case com.brivivia.android.R.id.btn_sure: {
                SettingPreference.getInstance().setHasShowedLicence(true);
                dismiss();
                break;
            }

            case com.brivivia.android.R.id.tv_agree: {
                // Every occurrence of "/?" is removed from the base URL before the licence path is
                // appended, so a base ending in "/?" does not leave that suffix in front of the
                // path.
                JumpNavigator.openWebPageDefault(ApiConfig.getBaseUrl().replace("/?", "") + "/html/license.html");
                break;
            }

            case com.brivivia.android.R.id.tv_cancel: {
                dismiss();
                // The dialog is dismissed before the activity finishes, so its window is not left
                // attached to a finishing activity.
                AppManager.getInstance().release(false);
                activity.finish();
                break;
            }
        }
    }
}
