/*
 * Binds PermissionDialog's content, tips and filing number views by id into its fields, and clears
 * them again on unbind.
 */
package com.brivivia.android.ui.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivivia.android.R;
import com.brivivia.sdk.ui.widget.LinkTextView;

public class PermissionDialog_ViewBinding implements Unbinder {
    public PermissionDialog target;

    @UiThread
    public PermissionDialog_ViewBinding(PermissionDialog permissionDialog, View view) {
        // target is set first so unbind can tell a live binding from a cleared one.
        this.target = permissionDialog;
        // tv_content must be a LinkTextView because the dialog calls linkify on it. A missing id
        // or a wrong type throws here.
        permissionDialog.mTvContent = Utils.findRequiredViewAsType(view, R.id.tv_content, "field 'mTvContent'", LinkTextView.class);
        permissionDialog.mTvText = Utils.findRequiredViewAsType(view, R.id.tv_text, "field 'mTvText'", TextView.class);
        permissionDialog.mTvFilingNumber = Utils.findRequiredViewAsType(view, R.id.tv_filing_number, "field 'mTvFilingNumber'", TextView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        PermissionDialog permissionDialog = this.target;
        // A second unbind finds target null and throws IllegalStateException.
        if (permissionDialog != null) {
            this.target = null;
            permissionDialog.mTvContent = null;
            permissionDialog.mTvText = null;
            permissionDialog.mTvFilingNumber = null;
        } else {
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
