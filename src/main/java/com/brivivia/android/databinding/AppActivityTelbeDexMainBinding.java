/*
 * Binds the views of the app_activity_play_without_worry_main layout to typed final fields, so
 * callers do not need findViewById. inflate builds the view tree and passes it to bind. bind looks
 * up eleven required child ids in a fixed order and, once all of them are found, passes them with
 * the cast root to the constructor. A missing id stops the lookup and ends in a
 * NullPointerException that names that id, so bind only returns a binding whose fields were all
 * found.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.FitSysRelativeLayout;
import com.brivivia.android.ui.widget.WeldaDexViewPagerIndicator;
import com.brivivia.android.ui.widget.stickynavlayout.StickyNavLayout;
import com.brivivia.sdk.ui.widget.AutoFitLayout;

public final class AppActivityTelbeDexMainBinding implements ViewBinding {
  /**
   * This is the inflated layout's root, typed as FitSysRelativeLayout because bind casts the root
   * view to that class.
   */
  @NonNull
  public final FitSysRelativeLayout rootView;

  @NonNull
  public final WeldaDexViewPagerIndicator indicator;

  @NonNull
  public final LinearLayout stickyIndicatorLayout;

  @NonNull
  public final LinearLayout stickyTopView;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final ImageView ivWithoutBg;

  @NonNull
  public final LinearLayout layoutTop;

  @NonNull
  public final ImageView ppxIvBanner;

  @NonNull
  public final AutoFitLayout ppxLayoutBanner;

  @NonNull
  public final RecyclerView rvTips;

  @NonNull
  public final StickyNavLayout stickyNavLayout;

  @NonNull
  public final View viewDividerTitleBar;

  /**
   * Stores the resolved views as given and does no lookup or null check of its own, so bind is the
   * path that ensures each reference was found.
   */
  public AppActivityTelbeDexMainBinding(@NonNull FitSysRelativeLayout rootView,
      @NonNull WeldaDexViewPagerIndicator indicator, @NonNull LinearLayout stickyIndicatorLayout,
      @NonNull LinearLayout stickyTopView, @NonNull ViewPager viewPager,
      @NonNull ImageView ivWithoutBg, @NonNull LinearLayout layoutTop, @NonNull ImageView ppxIvBanner,
      @NonNull AutoFitLayout ppxLayoutBanner, @NonNull RecyclerView rvTips,
      @NonNull StickyNavLayout stickyNavLayout, @NonNull View viewDividerTitleBar) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.stickyIndicatorLayout = stickyIndicatorLayout;
    this.stickyTopView = stickyTopView;
    this.viewPager = viewPager;
    this.ivWithoutBg = ivWithoutBg;
    this.layoutTop = layoutTop;
    this.ppxIvBanner = ppxIvBanner;
    this.ppxLayoutBanner = ppxLayoutBanner;
    this.rvTips = rvTips;
    this.stickyNavLayout = stickyNavLayout;
    this.viewDividerTitleBar = viewDividerTitleBar;
  }

  @Override
  @NonNull
  public FitSysRelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the root gets no layout params from a container.
   */
  @NonNull
  public static AppActivityTelbeDexMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppActivityTelbeDexMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout params while the inflater returns the root itself
    // rather than parent. The flag is then honoured by the explicit addView, so parent must be
    // non-null whenever attachToParent is true, or that call throws.
    View root = inflater.inflate(R.layout.app_activity_play_without_worry_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a required view is missing the exception is thrown with
    // the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static AppActivityTelbeDexMainBinding bind(@NonNull View rootView) {
    // id is set before each lookup so a missing view can be named in the exception.
    int id;
    // The first lookup that returns null leaves this labelled block by break, which skips the
    // return and falls through to the throw. For example, if rv_tips is absent, the eight views
    // found before it are dropped and id still holds R.id.rv_tips.
    missingId: {
      id = R.id.id_indicator;
      WeldaDexViewPagerIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.id_stickynavlayout_indicator;
      LinearLayout stickyIndicatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (stickyIndicatorLayout == null) {
        break missingId;
      }

      id = R.id.id_stickynavlayout_topview;
      LinearLayout stickyTopView = ViewBindings.findChildViewById(rootView, id);
      if (stickyTopView == null) {
        break missingId;
      }

      id = R.id.id_stickynavlayout_viewgroup;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.iv_without_bg;
      ImageView ivWithoutBg = ViewBindings.findChildViewById(rootView, id);
      if (ivWithoutBg == null) {
        break missingId;
      }

      id = R.id.layout_top;
      LinearLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.ppx_iv_banner;
      ImageView ppxIvBanner = ViewBindings.findChildViewById(rootView, id);
      if (ppxIvBanner == null) {
        break missingId;
      }

      id = R.id.ppx_layout_banner;
      AutoFitLayout ppxLayoutBanner = ViewBindings.findChildViewById(rootView, id);
      if (ppxLayoutBanner == null) {
        break missingId;
      }

      id = R.id.rv_tips;
      RecyclerView rvTips = ViewBindings.findChildViewById(rootView, id);
      if (rvTips == null) {
        break missingId;
      }

      id = R.id.stickynavlayout;
      StickyNavLayout stickyNavLayout = ViewBindings.findChildViewById(rootView, id);
      if (stickyNavLayout == null) {
        break missingId;
      }

      id = R.id.view_divider_title_bar;
      View viewDividerTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerTitleBar == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the given view is not a FitSysRelativeLayout,
      // as does each typed assignment above if a found view has another class.
      return new AppActivityTelbeDexMainBinding((FitSysRelativeLayout) rootView, indicator,
          stickyIndicatorLayout, stickyTopView, viewPager, ivWithoutBg, layoutTop, ppxIvBanner,
          ppxLayoutBanner, rvTips, stickyNavLayout, viewDividerTitleBar);
    }
    // Reached only through a break. getResourceName turns the numeric id into its resource name so
    // the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
