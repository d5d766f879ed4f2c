/*
 * Binding for the gift bag detail screen; getRoot returns whatever the public, non-final
 * rootLayout field holds, and nothing in this class assigns it.
 */
package com.brivivia.android.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * 礼包详情
 */
public final class AppActivityGiftBagDetailBinding implements ViewBinding {

    @NonNull
    public LinearLayout rootLayout;

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }
}
