/*
 * Binds the home card-style fragment layout: a RelativeLayout root with a refresh layout, a
 * state-reporting scroll view, two content containers, a cover frame and two bottom tip texts
 * inside a frame. Either inflate overload inflates the layout and calls bind. bind fetches all
 * eight children by id in declaration order and passes them to the constructor. The first missing
 * id aborts binding with an exception that names it.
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
import com.brivivia.android.ui.widget.stickynavlayout.CanControlScrollSwipeRefreshLayout;
import com.brivivia.android.ui2.home.widget.StateListenerNestedScrollView;

public final class AppFragmentHomeBaseCardviewBinding implements ViewBinding {
  /**
   * Same object getRoot returns; bind fills it by casting the inflated root, so the layout must
   * have a RelativeLayout at its top or bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout layoutAll;

  @NonNull
  public final LinearLayout layoutContainer;

  @NonNull
  public final FrameLayout layoutCover;

  /**
   * The lookup in bind is generic, so if the view with id layout_refresh is of another class, the
   * assignment there fails with ClassCastException instead of yielding null.
   */
  @NonNull
  public final CanControlScrollSwipeRefreshLayout layoutRefresh;

  @NonNull
  public final TextView tvBottomTips;

  @NonNull
  public final TextView tvBottomTips2;

  @NonNull
  public final FrameLayout tvBottomTipsLayout;

  @NonNull
  public final StateListenerNestedScrollView viewScroll;

  public AppFragmentHomeBaseCardviewBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout layoutAll, @NonNull LinearLayout layoutContainer,
      @NonNull FrameLayout layoutCover, @NonNull CanControlScrollSwipeRefreshLayout layoutRefresh,
      @NonNull TextView tvBottomTips, @NonNull TextView tvBottomTips2,
      @NonNull FrameLayout tvBottomTipsLayout, @NonNull StateListenerNestedScrollView viewScroll) {
    this.rootView = rootView;
    this.layoutAll = layoutAll;
    this.layoutContainer = layoutContainer;
    this.layoutCover = layoutCover;
    this.layoutRefresh = layoutRefresh;
    this.tvBottomTips = tvBottomTips;
    this.tvBottomTips2 = tvBottomTips2;
    this.tvBottomTipsLayout = tvBottomTipsLayout;
    this.viewScroll = viewScroll;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppFragmentHomeBaseCardviewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout parameters from a container and stays
    // detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppFragmentHomeBaseCardviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters; attaching is done by addView below, and
    // passing true with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.app_fragment_home_base_cardview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppFragmentHomeBaseCardviewBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below. Because id
    // is reassigned just before each lookup, it holds the id of the missing view; for example, it
    // is tv_bottom_tips2 if the five views before it were found.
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
      CanControlScrollSwipeRefreshLayout layoutRefresh = ViewBindings.findChildViewById(rootView, id);
      if (layoutRefresh == null) {
        break missingId;
      }

      id = R.id.tv_bottom_tips;
      TextView tvBottomTips = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomTips == null) {
        break missingId;
      }

      id = R.id.tv_bottom_tips2;
      TextView tvBottomTips2 = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomTips2 == null) {
        break missingId;
      }

      id = R.id.tv_bottom_tips_layout;
      FrameLayout tvBottomTipsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomTipsLayout == null) {
        break missingId;
      }

      id = R.id.view_scroll;
      StateListenerNestedScrollView viewScroll = ViewBindings.findChildViewById(rootView, id);
      if (viewScroll == null) {
        break missingId;
      }

      return new AppFragmentHomeBaseCardviewBinding((RelativeLayout) rootView, layoutAll,
          layoutContainer, layoutCover, layoutRefresh, tvBottomTips, tvBottomTips2,
          tvBottomTipsLayout, viewScroll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
