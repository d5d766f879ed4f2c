/*
 * Holds an AutoFitLayout root in a public, non-final field; getRoot returns it directly, null if
 * never assigned.
 */
package com.brivivia.android.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.brivivia.sdk.ui.widget.AutoFitLayout;

public final class AppItemHomeFindMoreClassGameBinding implements ViewBinding {
    @NonNull
    public AutoFitLayout rootView;

    @Override
    @NonNull
    public AutoFitLayout getRoot() {
        return rootView;
    }

}
