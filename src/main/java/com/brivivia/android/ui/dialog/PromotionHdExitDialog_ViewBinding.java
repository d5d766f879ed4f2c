/*
 * Wires PromotionHdExitDialog to its views. The image and close views are looked up as required
 * views, stored on the dialog and given debounced listeners that forward to onClick. The base
 * frame is stored without a listener. unbind clears those fields and listeners once, and the view
 * references kept here exist so that it can.
 */
package com.brivivia.android.ui.dialog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.brivivia.android.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PromotionHdExitDialog_ViewBinding implements Unbinder {
    public PromotionHdExitDialog target;
    public View viewIvImage;
    public View viewIvClose;

    @UiThread
    public PromotionHdExitDialog_ViewBinding(final PromotionHdExitDialog dialog, View view) {
        this.target = dialog;
        // The description names both the field and the method, and it appears in the error
        // findRequiredView raises when the id is absent from the layout.
        View imageView = Utils.findRequiredView(view, R.id.iv_image, "field 'mIvImage' and method 'onClick'");
        dialog.mIvImage = Utils.castView(imageView, R.id.iv_image, "field 'mIvImage'", ImageView.class);
        this.viewIvImage = imageView;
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
        dialog.mFrameLayoutBase = Utils.findRequiredViewAsType(view, R.id.ppx_base_fl, "field 'mFrameLayoutBase'", FrameLayout.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        PromotionHdExitDialog dialog = this.target;
        if (dialog == null) {
            // A null target means unbind already ran, so a second call throws instead of touching
            // cleared views.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        dialog.mIvImage = null;
        dialog.mIvClose = null;
        dialog.mFrameLayoutBase = null;
        this.viewIvImage.setOnClickListener(null);
        this.viewIvImage = null;
        this.viewIvClose.setOnClickListener(null);
        this.viewIvClose = null;
    }
}
