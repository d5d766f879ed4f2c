/*
 * Binding for the game video screen; getRoot returns whatever the public, non-final rootLayout
 * field holds, and nothing in this class assigns it.
 */
package com.brivivia.android.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * 游戏视频
 */
public final class AppActivityGameVideoBinding implements ViewBinding {

    @NonNull
    public RelativeLayout rootLayout;

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }
}
