/*
 * Gives typed access to the views of the app_fragment_home_rank layout: nine required children
 * plus the root LinearLayout. inflate turns the layout into a view tree and passes its root to
 * bind. bind finds every child by ID in a fixed order and throws a NullPointerException naming the
 * first one not found. Otherwise it builds the binding through the constructor, whose final fields
 * cannot be reassigned afterwards.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;
import com.brivivia.sdk.ui.widget.button.AlphaRelativeLayout;

public final class AppFragmentHomeRankBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView ivMoreClass;

  @NonNull
  public final SwipeRefreshLayout layoutRefresh;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llRankClass;

  @NonNull
  public final AlphaRelativeLayout rlShowMoreClass;

  @NonNull
  public final RecyclerView rvClass;

  @NonNull
  public final RecyclerView rvGames;

  @NonNull
  public final RecyclerView rvTitlesTab;

  @NonNull
  public final NestedScrollView viewScroll;

  public AppFragmentHomeRankBinding(@NonNull LinearLayout root, @NonNull ImageView ivMoreClass,
      @NonNull SwipeRefreshLayout layoutRefresh, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llRankClass, @NonNull AlphaRelativeLayout rlShowMoreClass,
      @NonNull RecyclerView rvClass, @NonNull RecyclerView rvGames,
      @NonNull RecyclerView rvTitlesTab, @NonNull NestedScrollView viewScroll) {
    this.root = root;
    this.ivMoreClass = ivMoreClass;
    this.layoutRefresh = layoutRefresh;
    this.llContent = llContent;
    this.llRankClass = llRankClass;
    this.rlShowMoreClass = rlShowMoreClass;
    this.rvClass = rvClass;
    this.rvGames = rvGames;
    this.rvTitlesTab = rvTitlesTab;
    this.viewScroll = viewScroll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static AppFragmentHomeRankBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is left detached and receives no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppFragmentHomeRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets parent supply layout params. The view joins
    // parent only through the explicit addView, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.app_fragment_home_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppFragmentHomeRankBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID of the lookup in progress, so a break from this labelled block
    // reaches the error path with the exact view that was missing. Later views are not checked
    // once one fails.
    missingId: {
      id = R.id.iv_more_class;
      ImageView ivMoreClass = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreClass == null) {
        break missingId;
      }

      id = R.id.layout_refresh;
      SwipeRefreshLayout layoutRefresh = ViewBindings.findChildViewById(rootView, id);
      if (layoutRefresh == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_rank_class;
      LinearLayout llRankClass = ViewBindings.findChildViewById(rootView, id);
      if (llRankClass == null) {
        break missingId;
      }

      id = R.id.rl_show_more_class;
      // findChildViewById infers AlphaRelativeLayout from this assignment, so a view with this ID
      // of another class throws ClassCastException here instead of reaching the missing-ID error.
      AlphaRelativeLayout rlShowMoreClass = ViewBindings.findChildViewById(rootView, id);
      if (rlShowMoreClass == null) {
        break missingId;
      }

      id = R.id.rv_class;
      RecyclerView rvClass = ViewBindings.findChildViewById(rootView, id);
      if (rvClass == null) {
        break missingId;
      }

      id = R.id.rv_games;
      RecyclerView rvGames = ViewBindings.findChildViewById(rootView, id);
      if (rvGames == null) {
        break missingId;
      }

      id = R.id.rv_titles_tab;
      RecyclerView rvTitlesTab = ViewBindings.findChildViewById(rootView, id);
      if (rvTitlesTab == null) {
        break missingId;
      }

      id = R.id.view_scroll;
      NestedScrollView viewScroll = ViewBindings.findChildViewById(rootView, id);
      if (viewScroll == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so the layout's top-level view must be a
      // LinearLayout or this throws ClassCastException.
      return new AppFragmentHomeRankBinding((LinearLayout) rootView, ivMoreClass, layoutRefresh,
          llContent, llRankClass, rlShowMoreClass, rvClass, rvGames, rvTitlesTab, viewScroll);
    }
    // getResourceName yields a name such as package:id/rv_games, which becomes the tail of the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
