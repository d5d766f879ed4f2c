/*
 * Gives typed access to four required children of the app_fragment_home_rank_single_game layout
 * and to its root LinearLayout. inflate builds the view tree and passes the root to bind. bind
 * resolves each child by ID, throwing on the first one absent, and then calls the constructor.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;

/**
 * Binding for R.layout.app_fragment_home_rank_single_game.
 */
public final class AppFragmentHomeRankSingleGameBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  /**
   * Typed as a plain View, so a view of any class carrying this ID satisfies bind.
   */
  @NonNull
  public final View viewStatusBar;

  @NonNull
  public final RecyclerView rvRankTitle;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final RecyclerView rvGameList;

  public AppFragmentHomeRankSingleGameBinding(@NonNull LinearLayout rootView,
      @NonNull View viewStatusBar, @NonNull RecyclerView rvRankTitle,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull RecyclerView rvGameList) {
    this.root = rootView;
    this.viewStatusBar = viewStatusBar;
    this.rvRankTitle = rvRankTitle;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.rvGameList = rvGameList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static AppFragmentHomeRankSingleGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppFragmentHomeRankSingleGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only so the inflater can build layout params. Attaching happens separately
    // and needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.app_fragment_home_rank_single_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppFragmentHomeRankSingleGameBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each lookup lets the error path after this block report which view was
    // missing; the first failure ends the search.
    missingId: {
      id = R.id.view_status_bar;
      View viewStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (viewStatusBar == null) {
        break missingId;
      }

      id = R.id.rv_rank_title;
      RecyclerView rvRankTitle = ViewBindings.findChildViewById(rootView, id);
      if (rvRankTitle == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_game_list;
      RecyclerView rvGameList = ViewBindings.findChildViewById(rootView, id);
      if (rvGameList == null) {
        break missingId;
      }

      // Casting the root requires the layout's top-level view to be a LinearLayout; otherwise
      // ClassCastException is thrown instead of the missing-view error.
      return new AppFragmentHomeRankSingleGameBinding((LinearLayout) rootView, viewStatusBar,
      rvRankTitle, swipeRefreshLayout, rvGameList);
    }
    // The resource name, such as package:id/rv_game_list, makes the message readable instead of a
    // raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
