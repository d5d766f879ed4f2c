/*
 * Binds AppExitDialog's eight view fields to the inflated layout and routes clicks on both rows
 * and both buttons to onViewClicked. The four clickable views are kept in fields so unbind can
 * remove their listeners. unbind then nulls the dialog's fields and may run only once.
 */
package com.brivivia.android.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.brivivia.android.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AppExitDialog_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    public AppExitDialog target;

    /**
     * Clickable views for the activities row, game row, cancel button and confirm button, in that
     * order, held only so their listeners can be detached.
     */
    public View view;

    public View view2;

    public View view3;

    public View view4;

    /**
     * Every lookup is required: a missing id or a mismatched type throws with the quoted field
     * description, so the layout must contain all of these ids.
     */
    @UiThread
    public AppExitDialog_ViewBinding(AppExitDialog target, View source) {
        this.target = target;

        View view = Utils.findRequiredView(source, R.id.ll_activities, "field 'mLlActivities' and method 'onViewClicked'");
        target.mLlActivities = Utils.castView(view, R.id.ll_activities, "field 'mLlActivities'", LinearLayout.class);
        this.view = view;
        // DebouncingOnClickListener suppresses rapid repeat clicks before calling doClick. doClick
        // forwards the clicked view so onViewClicked can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mIvActivitiesIcon = Utils.findRequiredViewAsType(source, R.id.iv_activities_icon, "field 'mIvActivitiesIcon'", ImageView.class);
        target.mTvActivitiesTips = Utils.findRequiredViewAsType(source, R.id.tv_activities_tips, "field 'mTvActivitiesTips'", TextView.class);
        target.mTvActivitiesBtn = Utils.findRequiredViewAsType(source, R.id.tv_activities_btn, "field 'mTvActivitiesBtn'", TextView.class);
        View view2 = Utils.findRequiredView(source, R.id.ll_game, "field 'mLlGame' and method 'onViewClicked'");
        target.mLlGame = Utils.castView(view2, R.id.ll_game, "field 'mLlGame'", LinearLayout.class);
        this.view2 = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mIvAppIcon = Utils.findRequiredViewAsType(source, R.id.iv_app_icon, "field 'mIvAppIcon'", ImageView.class);
        target.mTvAppTips = Utils.findRequiredViewAsType(source, R.id.tv_app_tips, "field 'mTvAppTips'", TextView.class);
        target.mTvAppBtn = Utils.findRequiredViewAsType(source, R.id.tv_app_btn, "field 'mTvAppBtn'", TextView.class);
        // Cancel and confirm have no field in the dialog and are bound for clicks only.
        View view3 = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onViewClicked'");
        this.view3 = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view4 = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
        this.view4 = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AppExitDialog target = this.target;
        // A second call finds target already null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mLlActivities = null;
        target.mIvActivitiesIcon = null;
        target.mTvActivitiesTips = null;
        target.mTvActivitiesBtn = null;
        target.mLlGame = null;
        target.mIvAppIcon = null;
        target.mTvAppTips = null;
        target.mTvAppBtn = null;

        // The listeners capture target, so detaching them lets the dialog be released even if the
        // views outlive it.
        view.setOnClickListener(null);
        view = null;
        view2.setOnClickListener(null);
        view2 = null;
        view3.setOnClickListener(null);
        view3 = null;
        view4.setOnClickListener(null);
        view4 = null;
    }
}
