/*
 * Shows a one-button dialog with the trial-task layout: onCreate inflates it, binds the click
 * handler through ButterKnife and sizes the window, and the confirm button closes it.
 */
package com.brivivia.android.ui.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivivia.android.R;

import app.dialog2.PresenterDialog;
import app.helper.AppUtils;

public class TrialTaskDialog extends PresenterDialog {
    public TrialTaskDialog(Activity activity) {
        super(activity, R.style.PpxAppTheme_Dialog);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_dialog_trial_task);
        // Binding has to follow setContentView, since the confirm button is looked up in the
        // inflated layout.
        ButterKnife.bind(this);
        setDialogWidth();
    }

    @OnClick(R.id.btn_confirm)
    public void onViewClicked(View view) {
        // Ignores clicks from any other view; only the confirm button is bound to this handler.
        if (view.getId() != R.id.btn_confirm) {
            return;
        }
        dismiss();
    }

    public final void setDialogWidth() {
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        int screenWidth = AppUtils.getScreenSize()[0];
        // Width is 80% of the screen width in pixels; for a 1080 px wide screen this gives (int)
        // 864.0 = 864, while height wraps the content.
        attributes.width = (int) (screenWidth * 0.8f);
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(attributes);
    }
}
