/*
 * Binds the views of the gift-list fragment layout. Its root is a NestedScrollView holding an
 * empty-state image and container, a footer card, a RecyclerView and a tips text. Callers get an
 * instance from either inflate overload, and both end in bind. bind looks up each child view by id
 * and hands them all to the constructor, so every public field is set once and never changes
 * afterward.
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
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;

public final class AppFragmentGameGiftListBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final LinearLayout layoutEmpty;

  @NonNull
  public final CardView layoutFooter;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvTips;

  /**
   * Stores the given views as they are, with no lookups or checks; bind is the path that confirms
   * each of them exists.
   */
  public AppFragmentGameGiftListBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView ivEmpty, @NonNull LinearLayout layoutEmpty,
      @NonNull CardView layoutFooter, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.ivEmpty = ivEmpty;
    this.layoutEmpty = layoutEmpty;
    this.layoutFooter = layoutFooter;
    this.recyclerView = recyclerView;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AppFragmentGameGiftListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppFragmentGameGiftListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false, so the parent only supplies layout parameters and attaching
    // happens on the next lines; asking for attachment with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.app_fragment_game_gift_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppFragmentGameGiftListBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before its lookup, so when a lookup returns null and breaks out, id
    // still holds that view's id; for example, if iv_empty is found but layout_empty is not, the
    // exception message names layout_empty.
    missingId: {
      id = R.id.iv_empty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.layout_empty;
      LinearLayout layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }

      id = R.id.layout_footer;
      CardView layoutFooter = ViewBindings.findChildViewById(rootView, id);
      if (layoutFooter == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      return new AppFragmentGameGiftListBinding((NestedScrollView) rootView, ivEmpty, layoutEmpty,
          layoutFooter, recyclerView, tvTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
