/*
 * Binds the app_activity_common_list_f5 layout, whose only required child, layout_refresh, is
 * turned into a nested AppFragmentCommonListF5Binding. The inflate overloads inflate the layout
 * and hand the root to bind, which finds that child and wraps it, or throws a NullPointerException
 * naming the id when it is absent.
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

public final class AppActivityCommonListF5Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppFragmentCommonListF5Binding contentBinding;

  public AppActivityCommonListF5Binding(@NonNull LinearLayout rootView,
      @NonNull AppFragmentCommonListF5Binding contentBinding) {
    this.rootView = rootView;
    this.contentBinding = contentBinding;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppActivityCommonListF5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppActivityCommonListF5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is left to addView below so those
    // params stay on the root.
    View root = inflater.inflate(R.layout.app_activity_common_list_f5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppActivityCommonListF5Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the required child view when it is missing.
    int id;
    missingId: {
      id = R.id.layout_refresh;
      // Kept as a plain View because it is only used as the root handed to the nested bind.
      View LayoutRefresh = ViewBindings.findChildViewById(rootView, id);
      if (LayoutRefresh == null) {
        break missingId;
      }
      // The layout_refresh view itself becomes the root of the nested binding, so that binding's
      // own lookups run beneath it.
      AppFragmentCommonListF5Binding contentBinding = AppFragmentCommonListF5Binding.bind(LayoutRefresh);

      // Throws ClassCastException if the root is not a LinearLayout.
      return new AppActivityCommonListF5Binding((LinearLayout) rootView, contentBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
