/*
 * Binds the transfer-game layout, a LinearLayout root containing a search LinearLayout and a
 * hot-key TextView. Inflation always goes through bind. bind looks up layout_search, then
 * tv_search_hot_key, and throws NullPointerException naming the first one not found.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;

public final class AppFragmentTransferGameBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Found under id layout_search, a descendant of the root and so a different view from rootView.
   */
  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final TextView hotKeyText;

  public AppFragmentTransferGameBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout searchLayout, @NonNull TextView hotKeyText) {
    this.rootView = rootView;
    this.searchLayout = searchLayout;
    this.hotKeyText = hotKeyText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppFragmentTransferGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppFragmentTransferGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_fragment_transfer_game, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppFragmentTransferGameBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.layout_search;
      LinearLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      // Reached only after layout_search was found; if both ids are absent, the message names
      // layout_search.
      id = R.id.tv_search_hot_key;
      TextView hotKeyText = ViewBindings.findChildViewById(rootView, id);
      if (hotKeyText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after both children exist, so a wrong root
      // type surfaces as ClassCastException at this point.
      return new AppFragmentTransferGameBinding((LinearLayout) rootView, searchLayout, hotKeyText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
