/*
 * Holds only a public, mutable LinearLayout root with no inflate or bind, so getRoot returns null
 * until root is set.
 */
package com.brivivia.android.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Game Detail Comment Pop Menu 界面
 */
public final class AppGameDetailCommentPopMenuBinding implements ViewBinding {
  @NonNull
  public LinearLayout root;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }
}
