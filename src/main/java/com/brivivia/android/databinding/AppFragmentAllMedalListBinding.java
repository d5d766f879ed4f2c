/*
 * Binds the all-medal-list fragment layout, a RelativeLayout root with nine required children:
 * title bar parts, a background image, a swipe-to-refresh container, a recycler view and a status
 * view. Both inflate overloads funnel into bind. bind finds each child under the root in a fixed
 * order and returns a binding only when all nine exist; otherwise it throws naming the first
 * absent id. Because every field is final, code holding a constructed binding can use any child
 * without null checks.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;
import com.brivivia.sdk.ui.widget.AutoFitLayout;
import com.brivivia.sdk.ui.widget.button.AlphaImageView;

public final class AppFragmentAllMedalListBinding implements ViewBinding {
  /**
   * This is the object getRoot returns; it is separate from layoutTitle, which is a child
   * RelativeLayout found by id.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AlphaImageView btnTitlebarBack;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final SwipeRefreshLayout layoutRefresh;

  @NonNull
  public final RelativeLayout layoutTitle;

  @NonNull
  public final AutoFitLayout ppxLayoutBanner;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvTitlebarName;

  @NonNull
  public final View viewStatus;

  /**
   * Plain field assignment in the parameter order bind uses. Swapping two arguments of the same
   * type, such as the two RelativeLayouts, would still compile but would bind the wrong views.
   */
  public AppFragmentAllMedalListBinding(@NonNull RelativeLayout rootView,
      @NonNull AlphaImageView btnTitlebarBack, @NonNull ImageView ivBg,
      @NonNull LinearLayout layoutContent, @NonNull SwipeRefreshLayout layoutRefresh,
      @NonNull RelativeLayout layoutTitle, @NonNull AutoFitLayout ppxLayoutBanner,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvTitlebarName,
      @NonNull View viewStatus) {
    this.rootView = rootView;
    this.btnTitlebarBack = btnTitlebarBack;
    this.ivBg = ivBg;
    this.layoutContent = layoutContent;
    this.layoutRefresh = layoutRefresh;
    this.layoutTitle = layoutTitle;
    this.ppxLayoutBanner = ppxLayoutBanner;
    this.recyclerView = recyclerView;
    this.tvTitlebarName = tvTitlebarName;
    this.viewStatus = viewStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppFragmentAllMedalListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppFragmentAllMedalListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; attaching is handled below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.app_fragment_all_medal_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppFragmentAllMedalListBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      // Lookups go through rootView's children in this order. For example, a miss on recycler_view
      // after the first six succeed leaves id at R.id.recycler_view.
      id = R.id.btn_titlebar_back;
      AlphaImageView btnTitlebarBack = ViewBindings.findChildViewById(rootView, id);
      if (btnTitlebarBack == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_refresh;
      // The found view must be a SwipeRefreshLayout; a view of another class under layout_refresh
      // throws ClassCastException at this assignment rather than reaching the missing-view error.
      SwipeRefreshLayout layoutRefresh = ViewBindings.findChildViewById(rootView, id);
      if (layoutRefresh == null) {
        break missingId;
      }

      id = R.id.layout_title;
      RelativeLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.ppx_layout_banner;
      AutoFitLayout ppxLayoutBanner = ViewBindings.findChildViewById(rootView, id);
      if (ppxLayoutBanner == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_titlebar_name;
      TextView tvTitlebarName = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlebarName == null) {
        break missingId;
      }

      id = R.id.view_status;
      View viewStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewStatus == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout, or this cast throws.
      return new AppFragmentAllMedalListBinding((RelativeLayout) rootView, btnTitlebarBack, ivBg,
          layoutContent, layoutRefresh, layoutTitle, ppxLayoutBanner, recyclerView, tvTitlebarName,
          viewStatus);
    }
    // getResourceName converts the id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
