/*
 * Binding for the GIF play screen; getRoot returns whatever the public, non-final rootLayout field
 * holds, and nothing in this class assigns it.
 */
package com.brivivia.android.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * GIF播放
 */
public final class AppActivityGifPlayBinding implements ViewBinding {
    @NonNull
    public RelativeLayout rootLayout;

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }
}
