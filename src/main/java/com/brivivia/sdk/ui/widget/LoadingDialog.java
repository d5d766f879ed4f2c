/*
 * A loading dialog. Its content view is inflated once in onCreate, with a transparent loading
 * layout and an optional message, and its loading view is shown and hidden together with the
 * dialog itself.
 */
package com.brivivia.sdk.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brivivia.sdk.common.utils.ResourceIds;

import context.AppContext;

public class LoadingDialog extends Dialog {

    /**
     * Stays null until onCreate has run, which is why show and dismiss check it before use.
     */
    public LoadingView loadingView;

    /**
     * Read only when the content view is built, so it must be set before the first show for the
     * text to appear.
     */
    public String message = null;

    public LoadingDialog(Context context) {
        super(context, ResourceIds.StyleRes2.loadingDialogTheme);
    }

    public final void createContentView() {
        RelativeLayout rootLayout = (RelativeLayout) View.inflate(AppContext.getContext(),
                ResourceIds.LayoutIds.loadingDialog, null);
        loadingView = rootLayout.findViewById(ResourceIds.IdRes2.loadingView);
        LinearLayout loadingLayout = rootLayout.findViewById(ResourceIds.IdRes2.loadingLayout);
        // The colour is ARGB with zero alpha, so the layout background is fully transparent.
        loadingLayout.setBackgroundColor(Color.parseColor("#00000000"));
        if (!TextUtils.isEmpty(message)) {
            TextView messageText = rootLayout.findViewById(ResourceIds.IdRes2.loadingMessage);
            messageText.setText(message);
        }
        setContentView(rootLayout);
    }

    @Override
    public void dismiss() {
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
        super.dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        createContentView();
    }

    @Override
    public void show() {
        // On the first call super.show runs onCreate, which creates loadingView, so the visibility
        // is set only after it.
        super.show();
        if (loadingView != null) {
            loadingView.setVisibility(View.VISIBLE);
        }
    }


    /**
     * 设置加载信息
     */
    public void setMessage(String message) {
        this.message = message;
    }

}
