/*
 * Binds the layout app_fragment_home_game_hub_new. Its RelativeLayout root holds thirteen children
 * found by id: three RecyclerViews, a SwipeRefreshLayout, relative and linear containers, an
 * image, a text and two plain views. Both inflate overloads inflate that layout and call bind.
 * bind also uses the root itself as layoutRoot and passes all fifteen views to the constructor,
 * and any missing child aborts binding with an exception naming its id.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;

public final class AppFragmentHomeWeldaDexNewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final SwipeRefreshLayout layoutRefresh;

  @NonNull
  public final LinearLayout llArrow;

  @NonNull
  public final LinearLayout llContent;

  /**
   * Always the same object as rootView: bind casts the root into this field instead of looking it
   * up, so both fields point to one view.
   */
  @NonNull
  public final RelativeLayout layoutRoot;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlClassHor;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final RelativeLayout rlSearchBar;

  @NonNull
  public final RecyclerView titleRecyclerView;

  @NonNull
  public final View topBackgroundView;

  @NonNull
  public final TextView tvKeyword;

  @NonNull
  public final RecyclerView verTitleRecyclerView;

  @NonNull
  public final View viewStatus;

  /**
   * Takes rootView and layoutRoot as separate arguments even though bind passes the same view for
   * both; it stores the references with no checks.
   */
  public AppFragmentHomeWeldaDexNewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivArrow, @NonNull SwipeRefreshLayout layoutRefresh,
      @NonNull LinearLayout llArrow, @NonNull LinearLayout llContent,
      @NonNull RelativeLayout layoutRoot, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rlClassHor, @NonNull RelativeLayout rlSearch,
      @NonNull RelativeLayout rlSearchBar, @NonNull RecyclerView titleRecyclerView,
      @NonNull View topBackgroundView, @NonNull TextView tvKeyword,
      @NonNull RecyclerView verTitleRecyclerView, @NonNull View viewStatus) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.layoutRefresh = layoutRefresh;
    this.llArrow = llArrow;
    this.llContent = llContent;
    this.layoutRoot = layoutRoot;
    this.recyclerView = recyclerView;
    this.rlClassHor = rlClassHor;
    this.rlSearch = rlSearch;
    this.rlSearchBar = rlSearchBar;
    this.titleRecyclerView = titleRecyclerView;
    this.topBackgroundView = topBackgroundView;
    this.tvKeyword = tvKeyword;
    this.verTitleRecyclerView = verTitleRecyclerView;
    this.viewStatus = viewStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppFragmentHomeWeldaDexNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppFragmentHomeWeldaDexNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout inflated is app_fragment_home_game_hub_new. The parent only supplies layout
    // parameters, attaching is done by addView below, and true with a null parent throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.app_fragment_home_game_hub_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppFragmentHomeWeldaDexNewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and id is set before each one, so the first missing view is the
    // one reported; for example, if ll_arrow is absent, the break leaves id at R.id.ll_arrow and
    // later views are never searched.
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

      id = R.id.ll_arrow;
      LinearLayout llArrow = ViewBindings.findChildViewById(rootView, id);
      if (llArrow == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      // findChildViewById searches only the root's children and their descendants, so the root is
      // taken directly as layoutRoot; the cast throws ClassCastException if the root is not a
      // RelativeLayout.
      RelativeLayout layoutRoot = (RelativeLayout) rootView;

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_class_hor;
      RelativeLayout rlClassHor = ViewBindings.findChildViewById(rootView, id);
      if (rlClassHor == null) {
        break missingId;
      }

      id = R.id.rl_search;
      RelativeLayout rlSearch = ViewBindings.findChildViewById(rootView, id);
      if (rlSearch == null) {
        break missingId;
      }

      id = R.id.rl_search_bar;
      RelativeLayout rlSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (rlSearchBar == null) {
        break missingId;
      }

      id = R.id.title_recycler_view;
      RecyclerView titleRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (titleRecyclerView == null) {
        break missingId;
      }

      id = R.id.top_background_view;
      View topBackgroundView = ViewBindings.findChildViewById(rootView, id);
      if (topBackgroundView == null) {
        break missingId;
      }

      id = R.id.tv_keyword;
      TextView tvKeyword = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyword == null) {
        break missingId;
      }

      id = R.id.ver_title_recycler_view;
      RecyclerView verTitleRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (verTitleRecyclerView == null) {
        break missingId;
      }

      id = R.id.view_status;
      View viewStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewStatus == null) {
        break missingId;
      }

      // The root is cast again here for rootView; it is the same object already stored in
      // layoutRoot.
      return new AppFragmentHomeWeldaDexNewBinding((RelativeLayout) rootView, ivArrow, layoutRefresh,
          llArrow, llContent, layoutRoot, recyclerView, rlClassHor, rlSearch, rlSearchBar,
          titleRecyclerView, topBackgroundView, tvKeyword, verTitleRecyclerView, viewStatus);
    }
    // Converts the id left by the failed lookup into its resource name, so the exception message
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
