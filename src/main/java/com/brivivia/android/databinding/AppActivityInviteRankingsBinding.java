package com.brivivia.android.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * No inflate or bind. root stays null until a caller assigns it.
 */
public final class AppActivityInviteRankingsBinding implements ViewBinding {
  public @NonNull LinearLayout root;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }
}
