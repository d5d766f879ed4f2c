/*
 * Attaches onViewClicked to the back, service and exit views and detaches it again on unbind. None
 * of the dialog's fields are assigned; the dialog reaches its views through its own generated
 * binding. Each of the three views is kept only so that unbind can clear its listener, and unbind
 * may run only once.
 */
package com.brivivia.android.ui.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.brivivia.android.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class UpdateConfirmDialog_ViewBinding implements Unbinder {
    public UpdateConfirmDialog target;
    /**
     * Held only to remove its listener in unbind.
     */
    public View backView;
    public View serviceView;
    public View exitAppView;

    @UiThread
    public UpdateConfirmDialog_ViewBinding(final UpdateConfirmDialog updateConfirmDialog, View view) {
        this.target = updateConfirmDialog;
        // Fails at bind time if the layout has no iv_back, naming the method that needed it.
        View ivBack = Utils.findRequiredView(view, R.id.iv_back, "method 'onViewClicked'");
        this.backView = ivBack;
        // The debouncing listener drops rapid repeat clicks before they reach onViewClicked.
        ivBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                updateConfirmDialog.onViewClicked(view2);
            }
        });
        View btnService = Utils.findRequiredView(view, R.id.btn_service, "method 'onViewClicked'");
        this.serviceView = btnService;
        btnService.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                updateConfirmDialog.onViewClicked(view2);
            }
        });
        View tvExitApp = Utils.findRequiredView(view, R.id.tv_exit_app, "method 'onViewClicked'");
        this.exitAppView = tvExitApp;
        tvExitApp.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                updateConfirmDialog.onViewClicked(view2);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // target doubles as a bound flag, so a repeated unbind throws.
        if (this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // Detaching each listener drops the captured dialog reference.
        this.backView.setOnClickListener(null);
        this.backView = null;
        this.serviceView.setOnClickListener(null);
        this.serviceView = null;
        this.exitAppView.setOnClickListener(null);
        this.exitAppView = null;
    }
}
