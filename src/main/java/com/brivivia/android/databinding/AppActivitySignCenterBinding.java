/*
 * Binds the sign-center layout to typed references for its thirteen required child views plus the
 * root, so callers reach them without repeated id lookups. Either inflate overload builds the view
 * tree from R.layout.app_activity_sign_center and hands its root to bind. bind resolves every
 * child by id, stops at the first one absent, and otherwise builds a holder whose final fields
 * point at the found views. The layout and bind must therefore keep the same set of ids, or
 * binding fails at run time with a NullPointerException naming the missing id.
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
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.stickynavlayout.CanControlScrollSwipeRefreshLayout;
import com.brivivia.sdk.ui.widget.button.AlphaLinearLaoyut;

/**
 * Each field is set once in the constructor and never reassigned, so a binding keeps pointing at
 * the same views it was built with.
 */
public final class AppActivitySignCenterBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final FrameLayout frameRecommendGame;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final CardView layoutRecommendGame;

  @NonNull
  public final AlphaLinearLaoyut layoutRecord;

  @NonNull
  public final AlphaLinearLaoyut layoutRule;

  @NonNull
  public final FrameLayout layoutSignIn;

  @NonNull
  public final LinearLayout layoutTitle;

  @NonNull
  public final CanControlScrollSwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewOccupy;

  @NonNull
  public final NestedScrollView viewScroll;

  @NonNull
  public final View viewStatus;

  public AppActivitySignCenterBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull FrameLayout frameRecommendGame,
      @NonNull ImageView ivBg, @NonNull CardView layoutRecommendGame,
      @NonNull AlphaLinearLaoyut layoutRecord, @NonNull AlphaLinearLaoyut layoutRule,
      @NonNull FrameLayout layoutSignIn, @NonNull LinearLayout layoutTitle,
      @NonNull CanControlScrollSwipeRefreshLayout swipeRefreshLayout, @NonNull TextView tvTitle,
      @NonNull View viewOccupy, @NonNull NestedScrollView viewScroll, @NonNull View viewStatus) {
    // Assigns the views exactly as given and checks nothing, so the non-null promise of the fields
    // holds only when the instance comes from bind.
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.frameRecommendGame = frameRecommendGame;
    this.ivBg = ivBg;
    this.layoutRecommendGame = layoutRecommendGame;
    this.layoutRecord = layoutRecord;
    this.layoutRule = layoutRule;
    this.layoutSignIn = layoutSignIn;
    this.layoutTitle = layoutTitle;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvTitle = tvTitle;
    this.viewOccupy = viewOccupy;
    this.viewScroll = viewScroll;
    this.viewStatus = viewStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppActivitySignCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root element's layout attributes have no container to build LayoutParams
    // from, and the returned tree stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppActivitySignCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout root itself rather than
    // parent; a non-null parent still supplies LayoutParams for that root.
    View root = inflater.inflate(R.layout.app_activity_sign_center, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is bound whether or not it was attached, so the same id checks apply on both paths.
    return bind(root);
  }

  @NonNull
  public static AppActivitySignCenterBinding bind(@NonNull View rootView) {
    // Keeps the id of the child being looked up so a missing one can be reported.
    int id;
    // Any break leaves this labeled block and falls through to the error report below; only a run
    // that finds every child returns from inside it.
    missingId: {
      // Lookups run in field order and the first absent id wins: if both layout_rule and tv_title
      // are missing, the error names layout_rule because it is checked first.
      id = R.id.app_content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.frame_recommend_game;
      FrameLayout frameRecommendGame = ViewBindings.findChildViewById(rootView, id);
      if (frameRecommendGame == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.layout_recommend_game;
      CardView layoutRecommendGame = ViewBindings.findChildViewById(rootView, id);
      if (layoutRecommendGame == null) {
        break missingId;
      }

      id = R.id.layout_record;
      AlphaLinearLaoyut layoutRecord = ViewBindings.findChildViewById(rootView, id);
      if (layoutRecord == null) {
        break missingId;
      }

      id = R.id.layout_rule;
      AlphaLinearLaoyut layoutRule = ViewBindings.findChildViewById(rootView, id);
      if (layoutRule == null) {
        break missingId;
      }

      id = R.id.layout_sign_in;
      FrameLayout layoutSignIn = ViewBindings.findChildViewById(rootView, id);
      if (layoutSignIn == null) {
        break missingId;
      }

      id = R.id.layout_title;
      LinearLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      CanControlScrollSwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_occupy;
      View viewOccupy = ViewBindings.findChildViewById(rootView, id);
      if (viewOccupy == null) {
        break missingId;
      }

      id = R.id.view_scroll;
      NestedScrollView viewScroll = ViewBindings.findChildViewById(rootView, id);
      if (viewScroll == null) {
        break missingId;
      }

      id = R.id.view_status;
      View viewStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewStatus == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a root that is not a RelativeLayout
      // fails here with ClassCastException instead of the missing-id message.
      return new AppActivitySignCenterBinding((RelativeLayout) rootView, contentLayout,
          frameRecommendGame, ivBg, layoutRecommendGame, layoutRecord, layoutRule, layoutSignIn,
          layoutTitle, swipeRefreshLayout, tvTitle, viewOccupy, viewScroll, viewStatus);
    }
    // getResourceName turns the numeric id left in id into its full package:type/entry name for
    // the message; it can itself throw Resources.NotFoundException if those resources do not know
    // the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
