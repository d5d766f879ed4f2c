/*
 * Binds the timer and title fields of the return-task dialog and routes close and confirm clicks
 * to onViewClicked. unbind clears both fields and both listeners, and it may run only once per
 * binding instance. The two clickable views are not stored in dialog fields; they are kept here
 * only so that unbind can reach them.
 */
package com.brivivia.android.ui.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.TimerTextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class UserReturnTaskDialog_ViewBinding implements Unbinder {
    public UserReturnTaskDialog target;
    public View closeView;
    public View confirmView;

    @UiThread
    public UserReturnTaskDialog_ViewBinding(final UserReturnTaskDialog userReturnTaskDialog, View view) {
        this.target = userReturnTaskDialog;
        // Fails at bind time if tv_timer is missing or is not a TimerTextView.
        userReturnTaskDialog.mTvTimer = Utils.findRequiredViewAsType(view, R.id.tv_timer, "field 'mTvTimer'", TimerTextView.class);
        userReturnTaskDialog.mTvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        // The close view gets no dialog field, only a listener.
        View ivClose = Utils.findRequiredView(view, R.id.iv_close, "method 'onViewClicked'");
        this.closeView = ivClose;
        // Both views share onViewClicked, which branches on the view id.
        ivClose.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                userReturnTaskDialog.onViewClicked(view2);
            }
        });
        View btnConfirm = Utils.findRequiredView(view, R.id.btn_confirm, "method 'onViewClicked'");
        this.confirmView = btnConfirm;
        btnConfirm.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                userReturnTaskDialog.onViewClicked(view2);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        UserReturnTaskDialog userReturnTaskDialog = this.target;
        if (userReturnTaskDialog == null) {
            // A second unbind throws because target was cleared by the first.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        userReturnTaskDialog.mTvTimer = null;
        userReturnTaskDialog.mTvTitle = null;
        // Detaching the listeners drops the captured dialog reference.
        this.closeView.setOnClickListener(null);
        this.closeView = null;
        this.confirmView.setOnClickListener(null);
        this.confirmView = null;
    }
}
