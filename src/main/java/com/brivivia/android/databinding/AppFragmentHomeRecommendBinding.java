/*
 * Gives typed access to the app_fragment_home_recommend layout, whose root is a RelativeLayout,
 * and to six required children, among them a SmartRefreshLayout and a
 * StateListenerNestedScrollView. inflate creates the tree and hands the root to bind. bind
 * resolves every child by ID in declaration order and throws a NullPointerException naming the
 * first one missing. Otherwise it passes all the views to the constructor.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;
import com.brivivia.android.ui2.home.widget.StateListenerNestedScrollView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class AppFragmentHomeRecommendBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout layoutAll;

  @NonNull
  public final LinearLayout layoutContainer;

  @NonNull
  public final FrameLayout layoutCover;

  @NonNull
  public final SmartRefreshLayout layoutRefresh;

  @NonNull
  public final TextView tvBottomTips;

  @NonNull
  public final StateListenerNestedScrollView viewScroll;

  public AppFragmentHomeRecommendBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout layoutAll, @NonNull LinearLayout layoutContainer,
      @NonNull FrameLayout layoutCover, @NonNull SmartRefreshLayout layoutRefresh,
      @NonNull TextView tvBottomTips, @NonNull StateListenerNestedScrollView viewScroll) {
    this.rootView = rootView;
    this.layoutAll = layoutAll;
    this.layoutContainer = layoutContainer;
    this.layoutCover = layoutCover;
    this.layoutRefresh = layoutRefresh;
    this.tvBottomTips = tvBottomTips;
    this.viewScroll = viewScroll;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root as RelativeLayout, narrowing the View type that ViewBinding declares for
    // getRoot.
    return rootView;
  }

  @NonNull
  public static AppFragmentHomeRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root stays detached and its layout_ attributes get no params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppFragmentHomeRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. The view is attached by addView when asked, which needs
    // parent non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.app_fragment_home_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppFragmentHomeRecommendBinding bind(@NonNull View rootView) {
    int id;
    // Assigning id before each lookup leaves the failing ID in place when a break exits this
    // labelled block, for example R.id.layout_cover if that frame is absent.
    missingId: {
      id = R.id.layout_all;
      LinearLayout layoutAll = ViewBindings.findChildViewById(rootView, id);
      if (layoutAll == null) {
        break missingId;
      }

      id = R.id.layout_container;
      LinearLayout layoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer == null) {
        break missingId;
      }

      id = R.id.layout_cover;
      FrameLayout layoutCover = ViewBindings.findChildViewById(rootView, id);
      if (layoutCover == null) {
        break missingId;
      }

      id = R.id.layout_refresh;
      SmartRefreshLayout layoutRefresh = ViewBindings.findChildViewById(rootView, id);
      if (layoutRefresh == null) {
        break missingId;
      }

      id = R.id.tv_bottom_tips;
      TextView tvBottomTips = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomTips == null) {
        break missingId;
      }

      id = R.id.view_scroll;
      // The generic lookup is cast to StateListenerNestedScrollView at this assignment, so a
      // different class under view_scroll throws ClassCastException rather than the missing-view
      // error.
      StateListenerNestedScrollView viewScroll = ViewBindings.findChildViewById(rootView, id);
      if (viewScroll == null) {
        break missingId;
      }

      // The root is cast, not looked up, so the layout's top-level view must be a RelativeLayout.
      return new AppFragmentHomeRecommendBinding((RelativeLayout) rootView, layoutAll,
          layoutContainer, layoutCover, layoutRefresh, tvBottomTips, viewScroll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
