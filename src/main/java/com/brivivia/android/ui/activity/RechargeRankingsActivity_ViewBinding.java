/*
 * Binds the VIP-grade text and the show-name button into RechargeRankingsActivity's fields and
 * routes debounced button taps to its onClick. unbind nulls both fields and removes the listener.
 */
package com.brivivia.android.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.brivivia.android.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RechargeRankingsActivity_ViewBinding implements Unbinder {
    public RechargeRankingsActivity target;

    public View clickView;

    @UiThread
    public RechargeRankingsActivity_ViewBinding(RechargeRankingsActivity activity, View view) {
        this.target = activity;

        activity.mTvTxtVipGrade =  Utils.findRequiredViewAsType(view,R.id.tv_txt_vip_grade, "field 'mTvTxtVipGrade'",TextView.class);

        // One lookup serves both the field binding and the click binding. castView then checks
        // that the view is a Button, and the message names the field for that error.
        View view_btn_show_name = Utils.findRequiredView(view, R.id.btn_show_name, "field 'mBtnShowName' and method 'onClick'");
        activity.mBtnShowName = Utils.castView(view_btn_show_name, R.id.btn_show_name, "field 'mBtnShowName'", Button.class);
        this.clickView = view_btn_show_name;
        view_btn_show_name.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RechargeRankingsActivity activity = this.target;
        // A second unbind throws, because the first one clears target.
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // After unbind both activity fields are null, so activity code must not touch them after
        // that point.
        activity.mTvTxtVipGrade = null;
        activity.mBtnShowName = null;

        this.clickView.setOnClickListener(null);
        this.clickView = null;
    }
}
