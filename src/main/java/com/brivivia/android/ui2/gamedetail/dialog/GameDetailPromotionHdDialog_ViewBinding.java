/*
 * Fills the dialog's view fields from an inflated source view. Each required view is looked up by
 * id and cast to its field type, and the image and close views get debounced click listeners that
 * forward to the dialog's onClick. unbind clears those fields and listeners, and it works only
 * once: a second call throws.
 */
package com.brivivia.android.ui2.gamedetail.dialog;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.brivivia.android.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class GameDetailPromotionHdDialog_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind, which makes a repeated unbind detectable.
     */
    public GameDetailPromotionHdDialog target;

    /**
     * Kept only so unbind can remove the listeners set here.
     */
    public View imageClickView;
    public View closeClickView;

    @UiThread
    public GameDetailPromotionHdDialog_ViewBinding(GameDetailPromotionHdDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent; the description names the field and
        // method in that error.
        view = Utils.findRequiredView(source, R.id.iv_image, "field 'mIvImage' and method 'onClick'");
        target.mIvImage = Utils.castView(view, R.id.iv_image, "field 'mIvImage'", ImageView.class);
        imageClickView = view;
        // The debouncing listener drops a click that arrives while an earlier one is still
        // pending.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'mIvClose' and method 'onClick'");
        target.mIvClose = Utils.castView(view, R.id.iv_close, "field 'mIvClose'", ImageView.class);
        closeClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // Views without click handlers use the combined lookup-and-cast call.
        target.mCheckBoxNoRemind = Utils.findRequiredViewAsType(source, R.id.ppx_cb_no_remind, "field 'mCheckBoxNoRemind'", CheckBox.class);
        target.mLayoutNoRemind = Utils.findRequiredViewAsType(source, R.id.layout_no_remind, "field 'mLayoutNoRemind'", RelativeLayout.class);
        target.mFrameLayoutBase = Utils.findRequiredViewAsType(source, R.id.ppx_base_fl, "field 'mFrameLayoutBase'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GameDetailPromotionHdDialog t = this.target;
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the field resets, so the once-only check holds even if a later step
        // throws.
        this.target = null;

        t.mIvImage = null;
        t.mIvClose = null;
        t.mCheckBoxNoRemind = null;
        t.mLayoutNoRemind = null;
        t.mFrameLayoutBase = null;

        // Removing listeners drops their references to the dialog through the anonymous classes.
        imageClickView.setOnClickListener(null);
        imageClickView = null;
        closeClickView.setOnClickListener(null);
        closeClickView = null;
    }
}
