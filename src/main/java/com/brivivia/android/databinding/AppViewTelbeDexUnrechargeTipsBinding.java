/*
 * Binds a LinearLayout root with two TextViews, found under R.id.tv_tip and R.id.tv_go_search, and
 * a LinearLayout container found under R.id.ll_reminders. bind resolves all three, in that order,
 * and refuses any tree that lacks one. The inflate overloads add only the choice of parent and
 * attachment on top of bind.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;

/**
 * Binding for R.layout.app_view_telbe_dex_unrecharge_tips.
 */
public final class AppViewTelbeDexUnrechargeTipsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvGoSearch;

  /**
   * A LinearLayout held as a container. This binding exposes it but does not fill it.
   */
  @NonNull
  public final LinearLayout llReminders;

  public AppViewTelbeDexUnrechargeTipsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTip, @NonNull TextView tvGoSearch, @NonNull LinearLayout llReminders) {
    this.rootView = rootView;
    this.tvTip = tvTip;
    this.tvGoSearch = tvGoSearch;
    this.llReminders = llReminders;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppViewTelbeDexUnrechargeTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppViewTelbeDexUnrechargeTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached. When attachToParent is true the root is added to parent here, so parent
    // must be non-null.
    View root = inflater.inflate(R.layout.app_view_telbe_dex_unrecharge_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppViewTelbeDexUnrechargeTipsBinding bind(@NonNull View rootView) {
    int id;
    // The first of the three lookups to return null ends the block. If all three are missing, the
    // message names tv_tip.
    missingId: {
      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_go_search;
      TextView tvGoSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvGoSearch == null) {
        break missingId;
      }

      id = R.id.ll_reminders;
      LinearLayout llReminders = ViewBindings.findChildViewById(rootView, id);
      if (llReminders == null) {
        break missingId;
      }

      return new AppViewTelbeDexUnrechargeTipsBinding((LinearLayout) rootView, tvTip, tvGoSearch,
      llReminders);
    }
    // Turns the failing id into its resource name so the exception shows which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
