/*
 * Binds a list header layout rooted in a LinearLayout with two tab images, three buttons, an
 * image, two ConstraintLayout sections and a time TextView. inflate builds the view tree,
 * optionally adds it to a parent, and passes the root to bind. bind resolves the nine children by
 * id in a fixed order and either returns a binding holding all of them or throws naming the first
 * absent id.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;

/**
 * Fields are final and set once by the constructor, which performs no checks; a binding returned
 * by bind has every field non-null.
 */
public final class AppViewHeaderChuanqiListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Typed as ImageView rather than Button, so bind's assignment throws ClassCastException if the
   * view with btn_featured_tab is not an ImageView.
   */
  @NonNull
  public final ImageView btnFeaturedTab;

  @NonNull
  public final Button btnFuture;

  @NonNull
  public final Button btnHistory;

  @NonNull
  public final ImageView btnNewopenTab;

  @NonNull
  public final Button btnToday;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ConstraintLayout layoutHistory;

  @NonNull
  public final ConstraintLayout layoutNewestTime;

  @NonNull
  public final TextView tvNewestTime;

  public AppViewHeaderChuanqiListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnFeaturedTab, @NonNull Button btnFuture, @NonNull Button btnHistory,
      @NonNull ImageView btnNewopenTab, @NonNull Button btnToday, @NonNull ImageView ivImage,
      @NonNull ConstraintLayout layoutHistory, @NonNull ConstraintLayout layoutNewestTime,
      @NonNull TextView tvNewestTime) {
    this.rootView = rootView;
    this.btnFeaturedTab = btnFeaturedTab;
    this.btnFuture = btnFuture;
    this.btnHistory = btnHistory;
    this.btnNewopenTab = btnNewopenTab;
    this.btnToday = btnToday;
    this.ivImage = ivImage;
    this.layoutHistory = layoutHistory;
    this.layoutNewestTime = layoutNewestTime;
    this.tvNewestTime = tvNewestTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppViewHeaderChuanqiListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout params written on the root in the layout are not
    // applied and the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppViewHeaderChuanqiListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView rather than by the inflater, so a true flag with a null
    // parent cannot succeed; a non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.app_view_header_chuanqi_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppViewHeaderChuanqiListBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    // The order of lookups decides which id is reported: if both btn_future and tv_newest_time are
    // absent, the block breaks at btn_future and only that name appears in the message.
    missingId: {
      id = R.id.btn_featured_tab;
      ImageView btnFeaturedTab = ViewBindings.findChildViewById(rootView, id);
      if (btnFeaturedTab == null) {
        break missingId;
      }

      id = R.id.btn_future;
      Button btnFuture = ViewBindings.findChildViewById(rootView, id);
      if (btnFuture == null) {
        break missingId;
      }

      id = R.id.btn_history;
      Button btnHistory = ViewBindings.findChildViewById(rootView, id);
      if (btnHistory == null) {
        break missingId;
      }

      id = R.id.btn_newopen_tab;
      ImageView btnNewopenTab = ViewBindings.findChildViewById(rootView, id);
      if (btnNewopenTab == null) {
        break missingId;
      }

      id = R.id.btn_today;
      Button btnToday = ViewBindings.findChildViewById(rootView, id);
      if (btnToday == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.layout_history;
      ConstraintLayout layoutHistory = ViewBindings.findChildViewById(rootView, id);
      if (layoutHistory == null) {
        break missingId;
      }

      id = R.id.layout_newest_time;
      ConstraintLayout layoutNewestTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutNewestTime == null) {
        break missingId;
      }

      id = R.id.tv_newest_time;
      TextView tvNewestTime = ViewBindings.findChildViewById(rootView, id);
      if (tvNewestTime == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the root must be a LinearLayout or the cast
      // throws.
      return new AppViewHeaderChuanqiListBinding((LinearLayout) rootView, btnFeaturedTab, btnFuture,
          btnHistory, btnNewopenTab, btnToday, ivImage, layoutHistory, layoutNewestTime,
          tvNewestTime);
    }
    // getResourceName turns the stored id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
