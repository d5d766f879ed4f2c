/*
 * Binds the app_cardview_rank_game layout, a LinearLayout root with two RecyclerViews: one under
 * R.id.rank_title_recycler_view and one under R.id.recycler_view. bind looks them up in that order
 * and throws on the first missing one, so a returned binding always has both lists.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;

public final class AppCardviewRankGameBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView rankTitleRecycler;

  @NonNull
  public final RecyclerView recyclerView;

  public AppCardviewRankGameBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rankTitleRecycler, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.rankTitleRecycler = rankTitleRecycler;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppCardviewRankGameBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppCardviewRankGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_cardview_rank_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppCardviewRankGameBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.rank_title_recycler_view;
      RecyclerView rankTitleRecycler = ViewBindings.findChildViewById(rootView, id);
      if (rankTitleRecycler == null) {
        break missingId;
      }

      // The two lists have the same type, so only their ids tell them apart; swapping these ids
      // would silently bind each field to the other list.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new AppCardviewRankGameBinding((LinearLayout) rootView, rankTitleRecycler, recyclerView);
    }
    // Only reached by a break, with id still holding the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
