/*
 * Bottom-anchored dialog that asks the user to confirm a game order, with an optional Wi-Fi
 * download checkbox. The constructor inflates the view binding, sets it as the content and sizes
 * the window. Clicks land in onClick, which toggles the checkbox, confirms or cancels. The
 * listener learns the checkbox state only on confirm.
 */
package com.brivivia.android.ui.dialog;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import app.dialog2.PresenterDialog;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.android.databinding.AppDialogOrderGameBinding;

import statistics.ActionStatistics;

public class OrderGameDialog extends PresenterDialog implements View.OnClickListener {
    /**
     * May be null, in which case confirm only reports and dismisses.
     */
    public ConfirmListener listener;
    public Activity activity;
    public AppDialogOrderGameBinding binding;

    public interface ConfirmListener {
        /** Called with whether the Wi-Fi download option is checked. */
        void onConfirm(boolean wifiDownload);
    }

    public OrderGameDialog(Activity activity, ConfirmListener confirmListener) {
        super(activity, R.style.PpxAppTheme_Dialog);
        this.listener = confirmListener;
        this.activity = activity;
        // The generated binding gives onClick typed access to cbWifi.
        this.binding = AppDialogOrderGameBinding.inflate(getLayoutInflater());
        setContentView(this.binding.getRoot());
        ButterKnife.bind(this);
        // A tap outside the window closes it without calling the listener.
        setCanceledOnTouchOutside(true);
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // The window is full width and as tall as its content.
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        attributes.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(attributes);
    }

    @Override // android.view.View.OnClickListener
    @OnClick({R.id.btn_enter_order, R.id.btn_cancel, R.id.rl_order_wifi_download})
    public void onClick(View view) {
        int id = view.getId();
        // Cancel just dismisses. The Wi-Fi row flips cbWifi and keeps the dialog open. Confirm
        // reports one of two events based on the checkbox, then calls the listener and dismisses;
        // for example, a checked box sends the Wi-Fi event and onConfirm(true). Any other id is
        // ignored.
        if (id != R.id.btn_cancel) {
            if (id != R.id.btn_enter_order) {
                if (id == R.id.rl_order_wifi_download) {
                    this.binding.cbWifi.setChecked(!this.binding.cbWifi.isChecked());
                    return;
                }
                return;
            }
            if (this.binding.cbWifi.isChecked()) {
                ActionStatistics.report("NEW_ACTION_CLICK_RL_WIFI_SUBSCRIBE");
            } else {
                ActionStatistics.report("NEW_ACTION_CLICK_RL_SUBSCRIBE");
            }
            if (this.listener != null) {
                this.listener.onConfirm(this.binding.cbWifi.isChecked());
            }
            dismiss();
            return;
        }
        dismiss();
    }

    /**
     * Builds the dialog without showing it, so the caller must call show.
     */
    public static OrderGameDialog create(Activity activity, ConfirmListener confirmListener) {
        return new OrderGameDialog(activity, confirmListener);
    }
}
