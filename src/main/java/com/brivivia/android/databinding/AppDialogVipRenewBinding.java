/*
 * Provides getRoot for the ViewBinding contract by returning the public LinearLayout root field;
 * this binding declares no child view fields or factories.
 */
package com.brivivia.android.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class AppDialogVipRenewBinding implements ViewBinding {
    @NonNull
    public LinearLayout root;

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.root;
    }
}
