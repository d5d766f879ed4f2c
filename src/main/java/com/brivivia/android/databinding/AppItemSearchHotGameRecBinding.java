/*
 * Binds a hot game recommendation block: an inner content LinearLayout with an icon, a
 * gradient-styled title and a RecyclerView. inflate builds the block and calls bind. bind resolves
 * the four children in order and stops with a NullPointerException naming the first missing one.
 * The RecyclerView is only referenced here, so the caller must give it an adapter and a layout
 * manager before it shows any items.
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

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.GradientTextView;

/**
 * Binding for R.layout.app_item_search_hot_game_rec.
 */
public final class AppItemSearchHotGameRecBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final GradientTextView tvTitle;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Called by bind after all four lookups succeed. rootView is the outer LinearLayout, while
   * layoutContent is a separate LinearLayout found inside it.
   */
  public AppItemSearchHotGameRecBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutContent, @NonNull ImageView ivIcon,
      @NonNull GradientTextView tvTitle, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.layoutContent = layoutContent;
    this.ivIcon = ivIcon;
    this.tvTitle = tvTitle;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppItemSearchHotGameRecBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppItemSearchHotGameRecBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the returned root is the block itself. When attachToParent is
    // true the block is added by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.app_item_search_hot_game_rec, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppItemSearchHotGameRecBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_title;
      GradientTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // recycler_view is checked last, so a layout missing both it and tv_title reports tv_title.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new AppItemSearchHotGameRecBinding((LinearLayout) rootView, layoutContent, ivIcon,
      tvTitle, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
