/*
 * Wires PromotionHdDialog to its views. The constructor looks up each required view by id and
 * stores it in the dialog's fields. It gives the image, close and no-remind views debounced
 * listeners that forward to the dialog's onClick. It keeps the clickable views so that unbind can
 * clear their listeners along with the dialog's view fields, and unbind can run only once per
 * binding.
 */
package com.brivivia.android.ui.dialog;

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

public class PromotionHdDialog_ViewBinding implements Unbinder {
    public PromotionHdDialog target;
    public View viewIvImage;
    public View viewIvClose;
    public View viewTvNoRemind;

    @UiThread
    public PromotionHdDialog_ViewBinding(final PromotionHdDialog dialog, View view) {
        this.target = dialog;
        // findRequiredView fails with the given description when the id is missing from the
        // layout, so the dialog's layout must contain every view named here.
        View imageView = Utils.findRequiredView(view, R.id.iv_image, "field 'mIvImage' and method 'onClick'");
        dialog.mIvImage = Utils.castView(imageView, R.id.iv_image, "field 'mIvImage'", ImageView.class);
        this.viewIvImage = imageView;
        // DebouncingOnClickListener filters rapid repeat clicks before calling doClick, so a quick
        // double tap does not run onClick twice.
        imageView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                dialog.onClick(view);
            }
        });
        View closeView = Utils.findRequiredView(view, R.id.iv_close, "field 'mIvClose' and method 'onClick'");
        dialog.mIvClose = Utils.castView(closeView, R.id.iv_close, "field 'mIvClose'", ImageView.class);
        this.viewIvClose = closeView;
        closeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                dialog.onClick(view);
            }
        });
        dialog.mCheckBoxNoRemind = Utils.findRequiredViewAsType(view, R.id.ppx_cb_no_remind, "field 'mCheckBoxNoRemind'", CheckBox.class);
        dialog.mLayoutNoRemind = Utils.findRequiredViewAsType(view, R.id.layout_no_remind, "field 'mLayoutNoRemind'", RelativeLayout.class);
        dialog.mFrameLayoutBase = Utils.findRequiredViewAsType(view, R.id.ppx_base_fl, "field 'mFrameLayoutBase'", FrameLayout.class);
        // The no-remind text is only a click target, so it is kept here for unbind but not stored
        // on the dialog.
        View noRemindView = Utils.findRequiredView(view, R.id.ppx_tv_no_remind, "method 'onClick'");
        this.viewTvNoRemind = noRemindView;
        noRemindView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                dialog.onClick(view);
            }
        });
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        PromotionHdDialog dialog = this.target;
        if (dialog == null) {
            // target doubles as the bound flag: a second unbind finds it null and throws.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        dialog.mIvImage = null;
        dialog.mIvClose = null;
        dialog.mCheckBoxNoRemind = null;
        dialog.mLayoutNoRemind = null;
        dialog.mFrameLayoutBase = null;
        this.viewIvImage.setOnClickListener(null);
        this.viewIvImage = null;
        this.viewIvClose.setOnClickListener(null);
        this.viewIvClose = null;
        this.viewTvNoRemind.setOnClickListener(null);
        this.viewTvNoRemind = null;
    }
}
