/*
 * Gives typed access to the views of the app_fragment_home_new_game_open_server layout. Either
 * inflate overload inflates the layout and passes its root to bind. bind looks up each required
 * child by ID, throws on the first one not found, and otherwise hands the found views plus the
 * root to the constructor. The root LinearLayout is stored twice, in root and in container, so
 * both fields hold one view object.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;

public final class AppFragmentHomeNewGameOpenServerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final SwipeRefreshLayout layoutRefresh;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llDate;

  /**
   * bind fills this with the root view itself rather than with a child found by ID, so it is the
   * same object as root.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView titleRecyclerView;

  @NonNull
  public final TextView tvDate;

  public AppFragmentHomeNewGameOpenServerBinding(@NonNull LinearLayout root,
      @NonNull ImageView ivArrow, @NonNull SwipeRefreshLayout layoutRefresh,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llDate,
      @NonNull LinearLayout container, @NonNull RecyclerView recyclerView,
      @NonNull RecyclerView titleRecyclerView, @NonNull TextView tvDate) {
    this.root = root;
    this.ivArrow = ivArrow;
    this.layoutRefresh = layoutRefresh;
    this.llContent = llContent;
    this.llDate = llDate;
    this.container = container;
    this.recyclerView = recyclerView;
    this.titleRecyclerView = titleRecyclerView;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static AppFragmentHomeNewGameOpenServerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppFragmentHomeNewGameOpenServerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater build layout params from parent
    // without adding the view, which is added only when requested. A true flag with a null parent
    // makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.app_fragment_home_new_game_open_server, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppFragmentHomeNewGameOpenServerBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its ID into id before the lookup, so breaking out of this labelled block
    // leaves id on the first required view not found. With ll_content and tv_date both absent,
    // only ll_content is reported.
    missingId: {
      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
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

      id = R.id.ll_date;
      LinearLayout llDate = ViewBindings.findChildViewById(rootView, id);
      if (llDate == null) {
        break missingId;
      }

      // A root of any type other than LinearLayout throws ClassCastException here, before the
      // later lookups run.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title_recycler_view;
      RecyclerView titleRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (titleRecyclerView == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      return new AppFragmentHomeNewGameOpenServerBinding((LinearLayout) rootView, ivArrow,
          layoutRefresh, llContent, llDate, container, recyclerView, titleRecyclerView, tvDate);
    }
    // Converts the numeric ID to its package:type/entry resource name so the message names the
    // view, for example ending in id/ll_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
