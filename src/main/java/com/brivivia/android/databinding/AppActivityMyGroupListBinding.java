/*
 * Binds the layout R.layout.app_activity_my_group_list: a LinearLayout root with one required
 * FrameLayout child, layout_frame. inflate builds the tree, and bind checks for that one child.
 * bind then either returns the binding or throws with the child's resource name.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;

public final class AppActivityMyGroupListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout layoutFrame;

  public AppActivityMyGroupListBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout layoutFrame) {
    this.rootView = rootView;
    this.layoutFrame = layoutFrame;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppActivityMyGroupListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppActivityMyGroupListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root. The
    // addView below does any attaching, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.app_activity_my_group_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppActivityMyGroupListBinding bind(@NonNull View rootView) {
    // On a missing view the block is left with id set to that view's id.
    int id;
    missingId: {
      id = R.id.layout_frame;
      // A view under layout_frame that is not a FrameLayout fails here with ClassCastException
      // instead of being reported as missing.
      FrameLayout layoutFrame = ViewBindings.findChildViewById(rootView, id);
      if (layoutFrame == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException, even after
      // layout_frame was found.
      return new AppActivityMyGroupListBinding((LinearLayout) rootView, layoutFrame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
