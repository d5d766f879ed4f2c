/*
 * Binds the views of the app_fragment_overbalance_market layout, whose root is a FrameLayout, to
 * 15 typed final fields. inflate builds the tree from that layout and passes its root to bind.
 * bind looks up each child by id in a fixed order and throws on the first one missing, so only a
 * complete set reaches the constructor. The bound views include a StickyNavLayout, three views
 * whose ids carry the id_stickynavlayout prefix, a CanControlScrollSwipeRefreshLayout and a
 * RecyclerView, which callers wire up through these fields.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.stickynavlayout.CanControlScrollSwipeRefreshLayout;
import com.brivivia.android.ui.widget.stickynavlayout.StickyNavLayout;
import com.brivivia.sdk.ui.widget.roundimageview.RoundedImageView;

public final class AppFragmentOverbalanceMarketBinding implements ViewBinding {
  /**
   * Typed as FrameLayout because bind casts the view it receives to that class.
   */
  @NonNull
  public final FrameLayout rootView;

  /**
   * Held as a TextView, so members of any subclass the layout declares for this id need a cast.
   */
  @NonNull
  public final TextView etKeyword;

  @NonNull
  public final LinearLayout idStickynavlayoutIndicator;

  @NonNull
  public final LinearLayout idStickynavlayoutTopview;

  @NonNull
  public final FrameLayout idStickynavlayoutViewgroup;

  @NonNull
  public final RoundedImageView ivBanner;

  @NonNull
  public final ImageView ivClassType;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout layoutBar;

  @NonNull
  public final LinearLayout layoutClassType;

  @NonNull
  public final RelativeLayout layoutSearch;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final StickyNavLayout stickyNavLayout;

  @NonNull
  public final CanControlScrollSwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvClassType;

  /**
   * Stores references only and checks nothing, so callers that build an instance directly must
   * pass views that belong to the same inflated layout.
   */
  public AppFragmentOverbalanceMarketBinding(@NonNull FrameLayout rootView,
      @NonNull TextView etKeyword, @NonNull LinearLayout idStickynavlayoutIndicator,
      @NonNull LinearLayout idStickynavlayoutTopview,
      @NonNull FrameLayout idStickynavlayoutViewgroup, @NonNull RoundedImageView ivBanner,
      @NonNull ImageView ivClassType, @NonNull ImageView ivDelete, @NonNull ImageView ivSearch,
      @NonNull LinearLayout layoutBar, @NonNull LinearLayout layoutClassType,
      @NonNull RelativeLayout layoutSearch, @NonNull RecyclerView recyclerView,
      @NonNull StickyNavLayout stickyNavLayout,
      @NonNull CanControlScrollSwipeRefreshLayout swipeRefreshLayout,
      @NonNull TextView tvClassType) {
    this.rootView = rootView;
    this.etKeyword = etKeyword;
    this.idStickynavlayoutIndicator = idStickynavlayoutIndicator;
    this.idStickynavlayoutTopview = idStickynavlayoutTopview;
    this.idStickynavlayoutViewgroup = idStickynavlayoutViewgroup;
    this.ivBanner = ivBanner;
    this.ivClassType = ivClassType;
    this.ivDelete = ivDelete;
    this.ivSearch = ivSearch;
    this.layoutBar = layoutBar;
    this.layoutClassType = layoutClassType;
    this.layoutSearch = layoutSearch;
    this.recyclerView = recyclerView;
    this.stickyNavLayout = stickyNavLayout;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvClassType = tvClassType;
  }

  /**
   * Returns the root as FrameLayout, narrowing the interface's View type so no cast is needed.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach, so the caller attaches getRoot() later.
   */
  @NonNull
  public static AppFragmentOverbalanceMarketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppFragmentOverbalanceMarketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the inflater returns the layout root rather than the parent. A
    // non-null parent still supplies matching layout params.
    View root = inflater.inflate(R.layout.app_fragment_overbalance_market, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks all 15 required child ids under rootView one by one and reports the first that is
   * absent. Any inflated view with a FrameLayout root and these ids can be bound.
   */
  @NonNull
  public static AppFragmentOverbalanceMarketBinding bind(@NonNull View rootView) {
    // The first child view that is not found breaks out with its ID.
    int id;
    missingId: {
      // id is set before each lookup so the failure path after the block can name the missing
      // view.
      id = R.id.et_keyword;
      TextView etKeyword = ViewBindings.findChildViewById(rootView, id);
      if (etKeyword == null) {
        break missingId;
      }

      id = R.id.id_stickynavlayout_indicator;
      LinearLayout idStickynavlayoutIndicator = ViewBindings.findChildViewById(rootView, id);
      if (idStickynavlayoutIndicator == null) {
        break missingId;
      }

      id = R.id.id_stickynavlayout_topview;
      LinearLayout idStickynavlayoutTopview = ViewBindings.findChildViewById(rootView, id);
      if (idStickynavlayoutTopview == null) {
        break missingId;
      }

      id = R.id.id_stickynavlayout_viewgroup;
      FrameLayout idStickynavlayoutViewgroup = ViewBindings.findChildViewById(rootView, id);
      if (idStickynavlayoutViewgroup == null) {
        break missingId;
      }

      id = R.id.iv_banner;
      RoundedImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.iv_class_type;
      ImageView ivClassType = ViewBindings.findChildViewById(rootView, id);
      if (ivClassType == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.layout_bar;
      LinearLayout layoutBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutBar == null) {
        break missingId;
      }

      id = R.id.layout_class_type;
      LinearLayout layoutClassType = ViewBindings.findChildViewById(rootView, id);
      if (layoutClassType == null) {
        break missingId;
      }

      id = R.id.layout_search;
      RelativeLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.stickynavlayout;
      StickyNavLayout stickyNavLayout = ViewBindings.findChildViewById(rootView, id);
      if (stickyNavLayout == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      CanControlScrollSwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_class_type;
      TextView tvClassType = ViewBindings.findChildViewById(rootView, id);
      if (tvClassType == null) {
        break missingId;
      }

      // Only reached once every lookup returned a view. The FrameLayout cast happens after all
      // lookups, so a root of another class fails with ClassCastException rather than a
      // missing-view error.
      return new AppFragmentOverbalanceMarketBinding((FrameLayout) rootView, etKeyword,
          idStickynavlayoutIndicator, idStickynavlayoutTopview, idStickynavlayoutViewgroup, ivBanner,
          ivClassType, ivDelete, ivSearch, layoutBar, layoutClassType, layoutSearch, recyclerView,
          stickyNavLayout, swipeRefreshLayout, tvClassType);
    }
    // Entered only through a break, with id holding the failed lookup. If recycler_view is absent
    // after the first eleven lookups succeed, id is R.id.recycler_view and the message names its
    // resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here stops a layout without a required view from producing a binding with null
    // fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
