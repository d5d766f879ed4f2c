/*
 * Wires the trial-task dialog's confirm button to onViewClicked and removes that wiring on unbind;
 * none of the dialog's fields are assigned here.
 */
package com.brivivia.android.ui.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.brivivia.android.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TrialTaskDialog_ViewBinding implements Unbinder {
    public TrialTaskDialog target;
    public View confirmView;

    @UiThread
    public TrialTaskDialog_ViewBinding(final TrialTaskDialog trialTaskDialog, View view) {
        this.target = trialTaskDialog;
        // Fails if the layout has no btn_confirm, and the message names the method that needed the
        // view.
        View btnConfirm = Utils.findRequiredView(view, R.id.btn_confirm, "method 'onViewClicked'");
        this.confirmView = btnConfirm;
        btnConfirm.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                trialTaskDialog.onViewClicked(view2);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // target doubles as a bound flag: null means unbind already ran, so a repeat call throws.
        if (this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // Removing the listener drops the anonymous class's captured reference to the dialog.
        this.confirmView.setOnClickListener(null);
        this.confirmView = null;
    }
}
