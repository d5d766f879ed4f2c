/*
 * Binds a header layout: a LinearLayout root holding a RecyclerView, two title TextViews and a
 * bottom View. The inflate overloads build the tree from R.layout.app_cloud_search_list_header and
 * pass it to bind. Bind looks up the four children in field order and returns a binding, or throws
 * naming the first id it could not find.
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

public final class AppCloudSearchListHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView topRecyclerView;

  @NonNull
  public final TextView tvHotTitle;

  @NonNull
  public final TextView tvPlayedTitle;

  /**
   * Typed as plain View, so any view type under R.id.view_bottom satisfies the lookup.
   */
  @NonNull
  public final View viewBottom;

  /**
   * tvHotTitle and tvPlayedTitle share a type, so swapping them in bind's call would compile yet
   * tie each field to the other view.
   */
  public AppCloudSearchListHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView topRecyclerView, @NonNull TextView tvHotTitle,
      @NonNull TextView tvPlayedTitle, @NonNull View viewBottom) {
    this.rootView = rootView;
    this.topRecyclerView = topRecyclerView;
    this.tvHotTitle = tvHotTitle;
    this.tvPlayedTitle = tvPlayedTitle;
    this.viewBottom = viewBottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppCloudSearchListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppCloudSearchListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the root manually. A null parent with
    // attachToParent true throws on addView.
    View root = inflater.inflate(R.layout.app_cloud_search_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppCloudSearchListHeaderBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the error.
    int id;
    // Any null lookup breaks out here with id naming that view, for example R.id.tv_played_title
    // when only that TextView is absent.
    missingId: {
      id = R.id.top_recycler_view;
      RecyclerView topRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (topRecyclerView == null) {
        break missingId;
      }

      id = R.id.tv_hot_title;
      TextView tvHotTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHotTitle == null) {
        break missingId;
      }

      id = R.id.tv_played_title;
      TextView tvPlayedTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayedTitle == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new AppCloudSearchListHeaderBinding((LinearLayout) rootView, topRecyclerView,
          tvHotTitle, tvPlayedTitle, viewBottom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
