/*
 * Binds the done button of a SelectRoleListActivity. The constructor looks up the required view,
 * casts it into the activity's mBtnDone field and sends debounced clicks to onViewClicked. unbind
 * clears the field and the listener. It can succeed only once: a second call throws
 * IllegalStateException.
 */
package com.brivivia.android.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivivia.android.R;

public class SelectRoleListActivity_ViewBinding implements Unbinder {
    public SelectRoleListActivity target;
    public View btnDoneView;

    @UiThread
    public SelectRoleListActivity_ViewBinding(final SelectRoleListActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.btn_done, "field 'mBtnDone' and method 'onViewClicked'");
        target.mBtnDone = Utils.castView(view, R.id.btn_done, "field 'mBtnDone'", TextView.class);
        // The view is kept here so unbind can still detach its click listener after the target's
        // field has been nulled.
        btnDoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectRoleListActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared before anything else, so a repeated unbind call finds null and
        // throws instead of touching views again.
        this.target = null;

        target.mBtnDone = null;

        btnDoneView.setOnClickListener(null);
        btnDoneView = null;
    }
}
