/*
 * Builds a bottom sheet as wide as the display and as tall as its content, filled once at
 * construction. bind turns the game's four particulars into labelled lines and shows the
 * permission and privacy entries only when their texts exist. Each entry opens its own dialog on
 * tap, and the confirm button dismisses this one.
 */
package gameinfo;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.brivivia.android.R;
import com.brivivia.android.ui2.gamedetail.dialog.GameDetailPermissionDialog;
import com.brivivia.android.ui2.gamedetail.dialog.GameDetailPrivacyDialog;
import com.brivivia.sdk.common.entity.AppInfo;

import app.helper.AppUtils;

/**
 * The game's particulars at the bottom of the screen: developer, version, size and filing
 * number, with the permission and privacy texts a tap away (rows the game lacks are hidden).
 */
public class GameInfoDialog extends Dialog {

    public final Activity activity;

    public final AppInfo appInfo;

    public GameInfoDialog(Activity activity, AppInfo appInfo) {
        super(activity, R.style.PpxAppTheme_Dialog);
        this.activity = activity;
        this.appInfo = appInfo;
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.app_dialog_game_info);
        // The window attributes are changed after setContentView and written back, taking the
        // width from the activity's display metrics and pinning the window to the bottom.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        params.width = dm.widthPixels;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(params);
        bind();
    }

    /**
     * Runs from the constructor after the layout is set, since it looks views up by id; being
     * final, a subclass cannot change what the constructor calls.
     */
    public final void bind() {
        StringBuilder info = new StringBuilder();
        appendLine(info, "开发者", appInfo.getCpNameStr());
        appendLine(info, "版本", appInfo.getVersionName());
        // A size of 0 or less becomes null, so appendLine drops the row rather than printing a
        // zero size.
        appendLine(info, "大小", appInfo.getSize() > 0 ? AppUtils.formatSizeMb(appInfo.getSize()) : null);
        appendLine(info, "备案号", appInfo.getGameFilingNumber());
        ((TextView) findViewById(R.id.tv_info)).setText(info.toString().trim());

        View permissionView = findViewById(R.id.tv_permission);
        // The listener is set even when the entry is hidden; a gone view receives no taps.
        permissionView.setVisibility(TextUtils.isEmpty(appInfo.getAuthInfoStr()) ? View.GONE : View.VISIBLE);
        permissionView.setOnClickListener(v -> new GameDetailPermissionDialog(activity, appInfo.getAuthInfoStr()).show());

        // The privacy entry is the game's privacy-policy page; the dialog opens it from its button.
        String privacy = appInfo.getPrivacyStr();
        View privacyView = findViewById(R.id.tv_privacy);
        privacyView.setVisibility(TextUtils.isEmpty(privacy) ? View.GONE : View.VISIBLE);
        privacyView.setOnClickListener(v -> new GameDetailPrivacyDialog(activity,
                "《" + appInfo.getAppName() + "》隐私政策", privacy).show());

        findViewById(R.id.btn_confirm).setOnClickListener(v -> dismiss());
    }

    /**
     * Appends "label：value" and a newline, skipping a null or empty value; bind trims the last
     * newline, so two shown rows read "A：x\nB：y".
     */
    public static void appendLine(StringBuilder builder, String label, String value) {
        if (!TextUtils.isEmpty(value)) {
            builder.append(label).append("：").append(value).append('\n');
        }
    }
}
