/*
 * Shows a full-width dialog pinned to the bottom of the screen after a failed trade payment, with
 * HTML-formatted tip text and cancel and confirm buttons. The constructor stores the tips and type
 * and sets the layout and window size. onCreate binds the views through ButterKnife and then fills
 * in the text. Confirm opens a screen chosen by type and then closes the dialog.
 */
package com.brivivia.android.ui2.trade;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivivia.android.R;

import app.core.JumpNavigator;

public class TradePayFailedDialog extends Dialog {

    @BindView(R.id.tv_tips)
    public TextView mTvTips;

    public String tips;
    public int type;

    public static int TYPE_RETRY_PAY = 1;
    public static int TYPE_CHANGE_PAY = 2;

    /**
     * type should be TYPE_RETRY_PAY or TYPE_CHANGE_PAY; with any other value, confirm only
     * dismisses the dialog.
     */
    public TradePayFailedDialog(Activity activity, String tips, int type) {
        super(activity, R.style.PpxAppTheme_Dialog);

        this.tips = tips;
        this.type = type;

        setCanceledOnTouchOutside(true);
        setContentView(R.layout.app_dialog_trade_pay_failed);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        // The width comes from the activity's default display, so on a screen 1080 pixels wide the
        // dialog is 1080 pixels wide, while its height follows the content.
        DisplayMetrics dm = new DisplayMetrics();
        Display display = activity.getWindowManager().getDefaultDisplay();
        display.getMetrics(dm);
        layoutParams.width = dm.widthPixels;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.BOTTOM;
        dialogWindow.setAttributes(layoutParams);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view fields are filled only by this bind, so updateTips must not run before
        // onCreate.
        ButterKnife.bind(this);

        updateTips();
    }

    @OnClick({R.id.btn_cancel, R.id.btn_confirm})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.btn_cancel) {
            dismiss();
        } else if (id == R.id.btn_confirm) {
            if (type == TYPE_RETRY_PAY) {
                JumpNavigator.openTradeHistory();
            } else if (type == TYPE_CHANGE_PAY) {
                JumpNavigator.openOverbalanceBuyRecord();
            }

            dismiss();
        }
    }

    public final void updateTips() {
        // The tips are parsed as HTML, so markup in the string shows as styled text.
        mTvTips.setText(Html.fromHtml(tips));
    }
}
