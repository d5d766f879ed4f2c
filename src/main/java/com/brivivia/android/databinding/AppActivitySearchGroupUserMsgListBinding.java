/*
 * Holds typed references to the views of R.layout.app_activity_search_group_user_msg_list. inflate
 * inflates that layout, may add it to a parent and passes the root to bind. bind finds the two
 * required children by ID and builds the instance only when both exist; otherwise it throws,
 * naming the missing ID.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;

public final class AppActivitySearchGroupUserMsgListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final FrameLayout listFrame;

  @NonNull
  public final RecyclerView recyclerView;

  public AppActivitySearchGroupUserMsgListBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout listFrame, @NonNull RecyclerView recyclerView) {
    this.rootLayout = rootView;
    this.listFrame = listFrame;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static AppActivitySearchGroupUserMsgListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppActivitySearchGroupUserMsgListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; parent only shapes the layout parameters of the root.
    // attachToParent true requires a non-null parent, because addView is then called on it.
    View root = inflater.inflate(R.layout.app_activity_search_group_user_msg_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppActivitySearchGroupUserMsgListBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // fl_list is looked up before recycler_view, so if both are missing the message names
      // fl_list.
      id = R.id.fl_list;
      FrameLayout listFrame = ViewBindings.findChildViewById(rootView, id);
      if (listFrame == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws a ClassCastException.
      return new AppActivitySearchGroupUserMsgListBinding((LinearLayout) rootView, listFrame,
          recyclerView);
    }
    // id holds whichever lookup broke out of the block, and it is turned into a readable resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
