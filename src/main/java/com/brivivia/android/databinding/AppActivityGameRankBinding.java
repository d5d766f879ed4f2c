/*
 * Binding for the game rank screen; getRoot returns whatever the public, non-final rootLayout
 * field holds, and nothing in this class assigns it.
 */
package com.brivivia.android.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * 游戏排行榜
 */
public final class AppActivityGameRankBinding implements ViewBinding {

    @NonNull
    public LinearLayout rootLayout;

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }
}
