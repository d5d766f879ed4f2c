/*
 * Wraps a LinearLayout root that holds one HomeTopicGameHView, found under
 * R.id.view_collection_topic_game. The inflate overloads build the tree from
 * R.layout.app_cardview_vertical_pic and pass it to bind, which returns a binding or throws when
 * that single child is absent.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.container.HomeTopicGameHView;

public final class AppCardviewVerticalPicBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final HomeTopicGameHView topicGameView;

  public AppCardviewVerticalPicBinding(@NonNull LinearLayout rootView,
      @NonNull HomeTopicGameHView topicGameView) {
    this.rootView = rootView;
    this.topicGameView = topicGameView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppCardviewVerticalPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppCardviewVerticalPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_cardview_vertical_pic, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppCardviewVerticalPicBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.view_collection_topic_game;
      // findChildViewById searches below rootView and returns null when no view has this id. Its
      // generic result is assigned as HomeTopicGameHView, so a view of another type throws
      // ClassCastException.
      HomeTopicGameHView topicGameView = ViewBindings.findChildViewById(rootView, id);
      if (topicGameView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new AppCardviewVerticalPicBinding((LinearLayout) rootView, topicGameView);
    }
    // Only reachable via break, and there is just one lookup, so id here is always
    // R.id.view_collection_topic_game.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
