/*
 * Fills the update dialog's nine view fields from the inflated root and routes cancel and confirm
 * clicks to onViewClicked; unbind nulls those fields, detaches both listeners and may run only
 * once. Cancel and confirm are each found once as a plain View, cast into the typed field, and
 * kept in cancelView and confirmView so that unbind reaches the same objects. Each lookup fails at
 * bind time when an id is missing or the view has the wrong type.
 */
package com.brivivia.android.ui.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.brivivia.android.R;
import com.brivivia.sdk.ui.widget.button.AlphaButton;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class UpdateAppDialog_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    public UpdateAppDialog target;
    /**
     * Kept only so that unbind can detach the listener it set.
     */
    public View cancelView;
    public View confirmView;

    @UiThread
    public UpdateAppDialog_ViewBinding(final UpdateAppDialog updateAppDialog, View view) {
        this.target = updateAppDialog;
        updateAppDialog.mTvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        updateAppDialog.mTvContent = Utils.findRequiredViewAsType(view, R.id.tv_content, "field 'mTvContent'", TextView.class);
        // The message names both the field and the method, so a failed lookup reports which
        // binding needed the view.
        View btnCancel = Utils.findRequiredView(view, R.id.btn_cancel, "field 'mBtnCancel' and method 'onViewClicked'");
        updateAppDialog.mBtnCancel = Utils.castView(btnCancel, R.id.btn_cancel, "field 'mBtnCancel'", AlphaButton.class);
        this.cancelView = btnCancel;
        // Both buttons share onViewClicked, which tells them apart by view id.
        btnCancel.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                updateAppDialog.onViewClicked(view2);
            }
        });
        View btnConfirm = Utils.findRequiredView(view, R.id.btn_confirm, "field 'mBtnConfirm' and method 'onViewClicked'");
        updateAppDialog.mBtnConfirm = Utils.castView(btnConfirm, R.id.btn_confirm, "field 'mBtnConfirm'", AlphaButton.class);
        this.confirmView = btnConfirm;
        btnConfirm.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                updateAppDialog.onViewClicked(view2);
            }
        });
        // These views are only assigned to fields and get no listeners.
        updateAppDialog.mSpaceBottom = Utils.findRequiredViewAsType(view, R.id.space_bottom, "field 'mSpaceBottom'", Space.class);
        updateAppDialog.mProgressbar = Utils.findRequiredViewAsType(view, R.id.progressbar, "field 'mProgressbar'", ProgressBar.class);
        updateAppDialog.mTvProgress = Utils.findRequiredViewAsType(view, R.id.tv_progress, "field 'mTvProgress'", TextView.class);
        updateAppDialog.mLayoutProgress = Utils.findRequiredViewAsType(view, R.id.layout_progress, "field 'mLayoutProgress'", LinearLayout.class);
        updateAppDialog.mLayoutBtn = Utils.findRequiredViewAsType(view, R.id.layout_btn, "field 'mLayoutBtn'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UpdateAppDialog updateAppDialog = this.target;
        // A second unbind throws because target was cleared by the first.
        if (updateAppDialog == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        updateAppDialog.mTvTitle = null;
        updateAppDialog.mTvContent = null;
        updateAppDialog.mBtnCancel = null;
        updateAppDialog.mBtnConfirm = null;
        updateAppDialog.mSpaceBottom = null;
        updateAppDialog.mProgressbar = null;
        updateAppDialog.mTvProgress = null;
        updateAppDialog.mLayoutProgress = null;
        updateAppDialog.mLayoutBtn = null;
        // Detaching the listeners drops the anonymous classes' captured references to the dialog.
        this.cancelView.setOnClickListener(null);
        this.cancelView = null;
        this.confirmView.setOnClickListener(null);
        this.confirmView = null;
    }
}
