/*
 * Shows a dialog pinned to the bottom of the screen with a title, an HTML-formatted tip and a
 * confirm button that closes it. The constructor sets the layout and window size. onCreate then
 * binds the views through ButterKnife and fills them from the title and tips fields, so those
 * fields must be set before the dialog is first shown.
 */
package com.brivivia.android.ui2.coupon.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivivia.android.R;

/**
 * 优惠券详情提示
 */
public class CouponQuestionDialog extends Dialog {

    @BindView(R.id.tv_titlebar_name)
    public TextView mTvTitle;

    @BindView(R.id.tv_tips)
    public TextView mTvTips;

    public String title;

    public String tips;

    /**
     * The window is made as wide as the activity's display and as tall as its content, with bottom
     * gravity. The same style serves as both the dialog theme and the window animations.
     */
    public CouponQuestionDialog(Activity activity, String title, String tips) {
        super(activity, R.style.RalnoRioPayDialogLoading);
        this.title = title;
        this.tips = tips;
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.app_dialog_coupon_question);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setWindowAnimations(R.style.RalnoRioPayDialogLoading);
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm); // 获取屏幕尺寸
        lp.width = dm.widthPixels;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(lp);
    }

    public final void bindText() {
        mTvTitle.setText(title);
        // Empty or null tips leave the layout's own text in place; otherwise the string is parsed
        // as HTML markup before display.
        if (!TextUtils.isEmpty(tips)) {
            mTvTips.setText(Html.fromHtml(tips));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        bindText();
    }

    @OnClick(R.id.btn_confirm)
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.btn_confirm) {
            dismiss();
        }
    }
}
