/*
 * A confirm dialog that shows one message and prefers HTML tips from the global config over a
 * plain message set by the caller. setMessage must be called before the dialog is created, because
 * onCreate reads the field only once.
 */
package app.dialog3;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.brivivia.sdk.common.core.SdkGlobalConfig;
import com.brivivia.sdk.common.utils.PackageUtils;
import com.brivivia.sdk.common.utils.ResourceIds;

/**
 * 画面文字弹窗
 */
public class HtmlTextDialog extends BaseMvpDialog {

    private TextView messageView;
    /**
     * The text shown when the config has no tips (the layout's text when empty).
     */
    private String message;

    public HtmlTextDialog(final Activity activity) {
        super(activity);
        setConfirmText("确定");
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        messageView = findViewById(ResourceIds.IdRes2.tv_html_message);
        // A null or empty message leaves the layout's own text in place.
        if (!TextUtils.isEmpty(message)) {
            messageView.setText(message);
        }

        // Non-empty config tips replace the plain message. Any exception while reading or
        // converting them is logged, and the earlier text stays.
        try {
            String tipsHtml = SdkGlobalConfig.getInstance().getOtherScatteredConfigInfo().getTipsHtml();

            if (!TextUtils.isEmpty(tipsHtml)) {
                messageView.setText(Html.fromHtml(PackageUtils.convertToHtml(tipsHtml)));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public View createContentView() {
        return
                View.inflate(context, ResourceIds.LayoutIds.html_text_dialog, null);
    }

}
