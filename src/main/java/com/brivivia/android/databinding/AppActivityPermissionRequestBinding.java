/*
 * Binds the permission request layout, whose root LinearLayout also serves as bodyLayout, plus one
 * child LinearLayout with id ll_top. bind checks only that child and throws, naming it, when it is
 * absent.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;

public final class AppActivityPermissionRequestBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout llTop;

  /**
   * Refers to the same object as rootView, since bind passes the cast root for both.
   */
  @NonNull
  public final LinearLayout bodyLayout;

  public AppActivityPermissionRequestBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llTop, @NonNull LinearLayout bodyLayout) {
    this.rootView = rootView;
    this.llTop = llTop;
    this.bodyLayout = bodyLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppActivityPermissionRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppActivityPermissionRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; with attachToParent true, parent must be non-null or
    // addView below throws.
    View root = inflater.inflate(R.layout.app_activity_permission_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppActivityPermissionRequestBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the view that was not found.
    int id;
    // Only the ll_top lookup can trigger the break, so a thrown message always names that id.
    missingId: {
      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      // No lookup here: the root itself is used, so this step can fail only through the cast,
      // which throws ClassCastException for a root that is not a LinearLayout.
      LinearLayout bodyLayout = (LinearLayout) rootView;

      return new AppActivityPermissionRequestBinding((LinearLayout) rootView, llTop, bodyLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
