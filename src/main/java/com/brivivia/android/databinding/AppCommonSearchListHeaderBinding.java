/*
 * Binds the search list header layout. inflate builds the view tree from
 * R.layout.app_common_search_list_header and passes it to bind. bind looks up six required
 * children by id and wraps them, with the root, in a holder whose references are all final.
 * getRoot hands back the root LinearLayout so a caller can place the header in a container or
 * list. Because every field is set once in the constructor, a binding always reflects the tree it
 * was built from.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;

public final class AppCommonSearchListHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView hotTitle;

  @NonNull
  public final TextView playedTitle;

  @NonNull
  public final View bottomView;

  @NonNull
  public final RecyclerView topRecyclerView;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final LinearLayout layoutEmpty;

  /**
   * The parameter order differs from the field order: the RecyclerView comes second, ahead of the
   * two titles. bind passes its arguments in exactly this parameter order, so reordering either
   * side must be done in both.
   */
  public AppCommonSearchListHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView topRecyclerView, @NonNull TextView hotTitle,
      @NonNull TextView playedTitle, @NonNull View bottomView, @NonNull LinearLayout layoutContent, @NonNull LinearLayout layoutEmpty) {
    this.rootView = rootView;
    this.hotTitle = hotTitle;
    this.playedTitle = playedTitle;
    this.bottomView = bottomView;
    this.topRecyclerView = topRecyclerView;
    this.layoutContent = layoutContent;
    this.layoutEmpty = layoutEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppCommonSearchListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppCommonSearchListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while asking the inflater not to attach lets the parent supply layout params
    // for the root. Attaching is then done explicitly, so bind always receives the inflated root
    // itself and never the parent.
    View root = inflater.inflate(R.layout.app_common_search_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppCommonSearchListHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the first view not
    // found. For example, if tv_hot_title is absent, the block exits there, view_bottom and the
    // later ids are never checked, and the exception names tv_hot_title.
    missingId: {
      id = R.id.top_recycler_view;
      RecyclerView topRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (topRecyclerView == null) {
        break missingId;
      }

      id = R.id.tv_hot_title;
      TextView hotTitle = ViewBindings.findChildViewById(rootView, id);
      if (hotTitle == null) {
        break missingId;
      }

      id = R.id.tv_played_title;
      TextView playedTitle = ViewBindings.findChildViewById(rootView, id);
      if (playedTitle == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }
      id = R.id.layout_empty;
      LinearLayout layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }
      return new AppCommonSearchListHeaderBinding((LinearLayout) rootView, topRecyclerView,
          hotTitle, playedTitle, bottomView, layoutContent, layoutEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
