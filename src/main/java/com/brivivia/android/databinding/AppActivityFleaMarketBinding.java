/*
 * Binds the views of R.layout.app_activity_flea_market to typed public fields. inflate inflates
 * that layout, adds it to a parent if asked, and then hands the root to bind. bind looks up each
 * required child by ID in a fixed order. The first lookup that finds nothing stops the process
 * with an exception that names that ID. The included title bar becomes a nested
 * AppViewTitleBarSubBinding, and the root LinearLayout is stored as both rootView and
 * contentLayout.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.stickynavlayout.CanControlScrollSwipeRefreshLayout;
import com.brivivia.android.ui.widget.stickynavlayout.StickyNavLayout;
import com.brivivia.sdk.ui.widget.roundimageview.RoundedImageView;

public final class AppActivityFleaMarketBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout barLayout;

  @NonNull
  public final LinearLayout classTypeLayout;

  @NonNull
  public final ImageView classTypeImage;

  @NonNull
  public final TextView classTypeText;

  // The root layout itself, passed in a second time.
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView deleteImage;

  @NonNull
  public final LinearLayout indicatorLayout;

  @NonNull
  public final TextView keyword;

  @NonNull
  public final RoundedImageView bannerImage;

  @NonNull
  public final RelativeLayout searchLayout;

  @NonNull
  public final ImageView searchImage;

  @NonNull
  public final CanControlScrollSwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final StickyNavLayout stickyNavLayout;

  @NonNull
  public final LinearLayout topViewLayout;

  @NonNull
  public final AppViewTitleBarSubBinding titleBarBinding;

  @NonNull
  public final FrameLayout viewGroupLayout;

  /**
   * Parameters are not in field order, so callers must pass them by position exactly as bind does;
   * there, the same root object is passed first as rootView and again as contentLayout.
   */
  public AppActivityFleaMarketBinding(@NonNull LinearLayout rootView,
      @NonNull TextView keyword, @NonNull LinearLayout indicatorLayout,
      @NonNull LinearLayout topViewLayout, @NonNull FrameLayout viewGroupLayout,
      @NonNull RoundedImageView bannerImage, @NonNull ImageView classTypeImage,
      @NonNull ImageView deleteImage, @NonNull ImageView searchImage,
      @NonNull LinearLayout barLayout, @NonNull LinearLayout classTypeLayout,
      @NonNull RelativeLayout searchLayout, @NonNull AppViewTitleBarSubBinding titleBarBinding,
      @NonNull LinearLayout contentLayout, @NonNull StickyNavLayout stickyNavLayout,
      @NonNull CanControlScrollSwipeRefreshLayout swipeRefreshLayout,
      @NonNull TextView classTypeText) {
    this.rootView = rootView;
    this.barLayout = barLayout;
    this.classTypeLayout = classTypeLayout;
    this.classTypeImage = classTypeImage;
    this.classTypeText = classTypeText;
    this.contentLayout = contentLayout;
    this.deleteImage = deleteImage;
    this.indicatorLayout = indicatorLayout;
    this.keyword = keyword;
    this.bannerImage = bannerImage;
    this.searchLayout = searchLayout;
    this.searchImage = searchImage;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.stickyNavLayout = stickyNavLayout;
    this.topViewLayout = topViewLayout;
    this.titleBarBinding = titleBarBinding;
    this.viewGroupLayout = viewGroupLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // This is the same object held in contentLayout, because bind passes the root for both.
    return rootView;
  }

  @NonNull
  public static AppActivityFleaMarketBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is inflated standalone and is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppActivityFleaMarketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and parent only supplies layout params here.
    // Attaching is done by the explicit addView below, so attachToParent set to true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.app_activity_flea_market, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppActivityFleaMarketBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break the error message names exactly the
    // view that was not found.
    int id;
    // Every failed lookup breaks out of this labeled block to the throw below; only a run that
    // reaches the return avoids it.
    missingId: {
      id = R.id.et_keyword;
      // findChildViewById searches the descendants of rootView. The cast assumes the layout
      // declares this type, so a view of another type gives a ClassCastException rather than the
      // missing-ID error.
      TextView keyword = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (keyword == null) {
        break missingId;
      }

      // Lookups stop at the first failure, so if et_keyword and this indicator were both absent,
      // only et_keyword would be reported.
      id = R.id.id_stickynavlayout_indicator;
      LinearLayout indicatorLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (indicatorLayout == null) {
        break missingId;
      }

      id = R.id.id_stickynavlayout_topview;
      LinearLayout topViewLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (topViewLayout == null) {
        break missingId;
      }

      id = R.id.id_stickynavlayout_viewgroup;
      FrameLayout viewGroupLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewGroupLayout == null) {
        break missingId;
      }

      id = R.id.iv_banner;
      RoundedImageView bannerImage = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
      if (bannerImage == null) {
        break missingId;
      }

      id = R.id.iv_class_type;
      ImageView classTypeImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (classTypeImage == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView deleteImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (deleteImage == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView searchImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (searchImage == null) {
        break missingId;
      }

      id = R.id.layout_bar;
      LinearLayout barLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (barLayout == null) {
        break missingId;
      }

      id = R.id.layout_class_type;
      LinearLayout classTypeLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (classTypeLayout == null) {
        break missingId;
      }

      id = R.id.layout_search;
      RelativeLayout searchLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.layout_titlebar;
      // The included title bar is fetched as a plain View and then bound by
      // AppViewTitleBarSubBinding.bind, whose result is kept as a nested binding.
      View titleBarView = ViewBindings.findChildViewById(rootView, id);
      if (titleBarView == null) {
        break missingId;
      }
      AppViewTitleBarSubBinding titleBarBinding = AppViewTitleBarSubBinding.bind(titleBarView);
      // The root is cast directly and is not looked up by ID, so it cannot trigger the missing-ID
      // path; a root that is not a LinearLayout throws ClassCastException.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.stickynavlayout;
      StickyNavLayout stickyNavLayout = (StickyNavLayout) ViewBindings.findChildViewById(rootView, id);
      if (stickyNavLayout == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      CanControlScrollSwipeRefreshLayout swipeRefreshLayout = (CanControlScrollSwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_class_type;
      TextView classTypeText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (classTypeText == null) {
        break missingId;
      }

      // contentLayout appears twice: first in the rootView position and again in the contentLayout
      // position.
      return new AppActivityFleaMarketBinding(contentLayout, keyword, indicatorLayout,
          topViewLayout, viewGroupLayout, bannerImage, classTypeImage, deleteImage, searchImage,
          barLayout, classTypeLayout, searchLayout, titleBarBinding, contentLayout,
          stickyNavLayout, swipeRefreshLayout, classTypeText);
    }
    // getResourceName turns the int ID into package:type/entry form, so a missing
    // R.id.tv_class_type is reported with the entry tv_class_type.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means any binding a caller receives has every field
    // filled.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
