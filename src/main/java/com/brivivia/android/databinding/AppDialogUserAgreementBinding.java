/*
 * Exposes the public, assignable LinearLayout root field as this binding's root view through
 * getRoot; there are no child views or factory methods.
 */
package com.brivivia.android.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class AppDialogUserAgreementBinding implements ViewBinding {
    @NonNull
    public LinearLayout root;

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.root;
    }
}
