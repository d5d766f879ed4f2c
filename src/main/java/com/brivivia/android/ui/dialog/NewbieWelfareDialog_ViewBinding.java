/*
 * Wires the image and close views of a NewbieWelfareDialog. Each view is looked up by id, cast to
 * ImageView, stored in the dialog and given a debouncing listener that forwards clicks to the
 * dialog's onClick. The views are also kept here so unbind can detach those listeners and drop
 * every reference.
 */
package com.brivivia.android.ui.dialog;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivivia.android.R;

public class NewbieWelfareDialog_ViewBinding implements Unbinder {
    public NewbieWelfareDialog target;
    /**
     * Kept only so unbind can remove the listener attached below.
     */
    public View viewImage;
    public View viewClose;

    @UiThread
    public NewbieWelfareDialog_ViewBinding(NewbieWelfareDialog newbieWelfareDialog, View view) {
        this.target = newbieWelfareDialog;
        // The description string appears in the exception thrown when the id is absent from the
        // layout.
        View findRequiredView = Utils.findRequiredView(view, R.id.iv_image, "field 'mIvImage' and method 'onClick'");
        newbieWelfareDialog.mIvImage = Utils.castView(findRequiredView, R.id.iv_image, "field 'mIvImage'", ImageView.class);
        this.viewImage = findRequiredView;
        // DebouncingOnClickListener ignores a click that arrives while an earlier one is still
        // pending, so a fast double tap reaches onClick once.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view2) {
                newbieWelfareDialog.onClick(view2);
            }
        });
        View findRequiredView2 = Utils.findRequiredView(view, R.id.iv_close, "field 'mIvClose' and method 'onClick'");
        newbieWelfareDialog.mIvClose = Utils.castView(findRequiredView2, R.id.iv_close, "field 'mIvClose'", ImageView.class);
        this.viewClose = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view2) {
                newbieWelfareDialog.onClick(view2);
            }
        });
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        NewbieWelfareDialog newbieWelfareDialog = this.target;
        // Clears target first, so a repeated unbind finds null and throws.
        if (newbieWelfareDialog != null) {
            this.target = null;
            newbieWelfareDialog.mIvImage = null;
            newbieWelfareDialog.mIvClose = null;
            this.viewImage.setOnClickListener(null);
            this.viewImage = null;
            this.viewClose.setOnClickListener(null);
            this.viewClose = null;
        } else {
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
