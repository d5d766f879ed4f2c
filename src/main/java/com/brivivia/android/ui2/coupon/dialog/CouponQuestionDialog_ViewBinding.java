/*
 * Connects CouponQuestionDialog's view fields and its click handler to views found under a source
 * view, and undoes those links in unbind.
 */
package com.brivivia.android.ui2.coupon.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivivia.android.R;

public class CouponQuestionDialog_ViewBinding implements Unbinder {
    public CouponQuestionDialog target;

    public View confirmView;

    @UiThread
    public CouponQuestionDialog_ViewBinding(CouponQuestionDialog target, View source) {
        this.target = target;

        View view;
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_titlebar_name, "field 'mTvTitle'", TextView.class);
        target.mTvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'mTvTips'", TextView.class);
        // The confirm button gets a debouncing listener, so rapid repeated taps reach
        // onViewClicked once. The view is kept so unbind can remove that listener.
        view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
        confirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CouponQuestionDialog target = this.target;
        // A second unbind fails with IllegalStateException, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the dialog's view fields and the button listener drops the references between
        // binding, dialog and views.
        target.mTvTitle = null;
        target.mTvTips = null;

        confirmView.setOnClickListener(null);
        confirmView = null;
    }
}
