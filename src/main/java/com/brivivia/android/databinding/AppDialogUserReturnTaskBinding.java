/*
 * Implements ViewBinding with only a public LinearLayout root field, which getRoot returns
 * unchanged; there are no children, inflate or bind methods.
 */
package com.brivivia.android.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class AppDialogUserReturnTaskBinding implements ViewBinding {
    @NonNull
    public LinearLayout root;

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.root;
    }
}
