/*
 * Shows a message with a copy button and an optional tip line, closed by the one button whose
 * label is set through setCancelText. The constructor stores the texts, and onCreate binds them to
 * the views.
 */
package app.dialog3;

import app.dialog.CommonDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.brivivia.sdk.common.utils.ResourceIds;
import util.ToastUtil;
import com.brivivia.sdk.common.utils.SdkUtil;
import com.brivivia.sdk.ui.widget.button.AlphaButton;

public class CopyableMessageDialog extends CommonDialog {
    public String message;
    public String tips;
    public TextView messageView;
    public AlphaButton copyButton;
    public TextView tipsView;

    public CopyableMessageDialog(Context context, String message, String tips) {
        super(context);
        this.message = message;
        this.tips = tips;
        setCancelText("确定");
    }

    @Override
    public View createContentView() {
        return View.inflate(context, ResourceIds.LayoutIds.copyableMessageDialog, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        messageView = findViewById(ResourceIds.IdRes2.messageText);
        copyButton = findViewById(ResourceIds.IdRes2.copyButton);
        tipsView = findViewById(ResourceIds.IdRes2.tipsText);

        // With a null or empty message the text view keeps its layout text and the copy button
        // gets no listener, so tapping it does nothing.
        if (!TextUtils.isEmpty(message)) {
            messageView.setText(message);
            copyButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Copies the message string as passed, not the text view's contents, then
                    // confirms with a toast.
                    SdkUtil.copyToClipboard(message);
                    ToastUtil.show("已复制");
                }
            });
        }

        // Null or empty tips leave the tips view as the layout defines it.
        if (!TextUtils.isEmpty(tips)) {
            tipsView.setText(tips);
        }
    }
}
