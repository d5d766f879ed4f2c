/*
 * Gives typed access to the app_fragment_main_home layout: its RelativeLayout root and ten
 * required children, among them a RecyclerView, a ViewPagerRewrite and an AlphaImageView. Either
 * inflate overload builds the view tree and calls bind. bind resolves each child by ID in a fixed
 * order and throws a NullPointerException naming the first absent one. Otherwise it passes
 * everything to the constructor. The root is held in both rootView and llContainer, so those two
 * fields name one view.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;
import com.brivivia.android.ui2.home.widget.ViewPagerRewrite;
import com.brivivia.sdk.ui.widget.button.AlphaImageView;

public final class AppFragmentMainHomeBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AlphaImageView ivSearch;

  @NonNull
  public final LinearLayout layoutBar;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final FrameLayout layoutCover;

  @NonNull
  public final LinearLayout layoutTitleBar;

  /**
   * bind sets this to the root view itself, not to a child found by ID, so it is the same object
   * as rootView.
   */
  @NonNull
  public final RelativeLayout llContainer;

  @NonNull
  public final RecyclerView rvTabs;

  @NonNull
  public final FrameLayout titlebarCover;

  /**
   * Plain View fields accept a view of any class under their ID, unlike the typed fields, which
   * fail with ClassCastException on a mismatch.
   */
  @NonNull
  public final View topBackgroundView;

  @NonNull
  public final ViewPagerRewrite viewPager;

  @NonNull
  public final View viewStatus;

  public AppFragmentMainHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull AlphaImageView ivSearch, @NonNull LinearLayout layoutBar,
      @NonNull LinearLayout layoutContent, @NonNull FrameLayout layoutCover,
      @NonNull LinearLayout layoutTitleBar, @NonNull RelativeLayout llContainer,
      @NonNull RecyclerView rvTabs, @NonNull FrameLayout titlebarCover,
      @NonNull View topBackgroundView, @NonNull ViewPagerRewrite viewPager,
      @NonNull View viewStatus) {
    this.rootView = rootView;
    this.ivSearch = ivSearch;
    this.layoutBar = layoutBar;
    this.layoutContent = layoutContent;
    this.layoutCover = layoutCover;
    this.layoutTitleBar = layoutTitleBar;
    this.llContainer = llContainer;
    this.rvTabs = rvTabs;
    this.titlebarCover = titlebarCover;
    this.topBackgroundView = topBackgroundView;
    this.viewPager = viewPager;
    this.viewStatus = viewStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppFragmentMainHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is left detached and the root element's layout_ attributes
    // produce no layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppFragmentMainHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets parent shape the layout params. Attachment
    // happens only through addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.app_fragment_main_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppFragmentMainHomeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id, so a break from this labelled block leaves id on the
    // first missing view. If both rv_tabs and view_pager are absent, only rv_tabs is reported.
    missingId: {
      id = R.id.iv_search;
      AlphaImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.layout_bar;
      LinearLayout layoutBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutBar == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_cover;
      FrameLayout layoutCover = ViewBindings.findChildViewById(rootView, id);
      if (layoutCover == null) {
        break missingId;
      }

      id = R.id.layout_title_bar;
      LinearLayout layoutTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitleBar == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, before rv_tabs and the
      // later children are looked up.
      RelativeLayout llContainer = (RelativeLayout) rootView;

      id = R.id.rv_tabs;
      RecyclerView rvTabs = ViewBindings.findChildViewById(rootView, id);
      if (rvTabs == null) {
        break missingId;
      }

      id = R.id.titlebar_cover;
      FrameLayout titlebarCover = ViewBindings.findChildViewById(rootView, id);
      if (titlebarCover == null) {
        break missingId;
      }

      id = R.id.top_background_view;
      View topBackgroundView = ViewBindings.findChildViewById(rootView, id);
      if (topBackgroundView == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPagerRewrite viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.view_status;
      View viewStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewStatus == null) {
        break missingId;
      }

      return new AppFragmentMainHomeBinding((RelativeLayout) rootView, ivSearch, layoutBar,
          layoutContent, layoutCover, layoutTitleBar, llContainer, rvTabs, titlebarCover,
          topBackgroundView, viewPager, viewStatus);
    }
    // getResourceName turns the ID into a package:id/entry name, so a missing view_status yields a
    // message ending in id/view_status.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
