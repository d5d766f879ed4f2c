/*
 * Holds typed references for R.layout.app_activity_search_image_video_msg, whose only required
 * child is the FrameLayout with ID layout_frame. inflate passes the inflated root to bind. bind
 * either returns a binding with both fields set or throws, naming the missing ID.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;

public final class AppActivitySearchImageVideoMsgBinding implements ViewBinding {
  /**
   * The root field shares the name rootView with the constructor parameter, so the constructor
   * needs this. to assign it.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout layoutFrame;

  public AppActivitySearchImageVideoMsgBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout layoutFrame) {
    this.rootView = rootView;
    this.layoutFrame = layoutFrame;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppActivitySearchImageVideoMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppActivitySearchImageVideoMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since addView is then called on it; parent
    // otherwise only shapes the layout parameters of the root.
    View root = inflater.inflate(R.layout.app_activity_search_image_video_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppActivitySearchImageVideoMsgBinding bind(@NonNull View rootView) {
    // Looks up the required child; if it is missing, it is reported by its ID.
    int id;
    missingId: {
      id = R.id.layout_frame;
      FrameLayout layoutFrame = ViewBindings.findChildViewById(rootView, id);
      if (layoutFrame == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws a ClassCastException.
      return new AppActivitySearchImageVideoMsgBinding((LinearLayout) rootView, layoutFrame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
