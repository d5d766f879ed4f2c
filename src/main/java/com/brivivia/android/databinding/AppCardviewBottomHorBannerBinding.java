/*
 * Holds typed references to the views of the app_cardview_bottom_hor_banner layout: a LinearLayout
 * root and one HomeTopicBannerHView. Both inflate overloads end in bind. bind looks the banner up
 * by id and either builds the binding or throws with the missing id, so callers get a complete
 * object or an exception.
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
import com.brivivia.android.ui.widget.container.HomeTopicBannerHView;

public final class AppCardviewBottomHorBannerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final HomeTopicBannerHView topicBanner;

  public AppCardviewBottomHorBannerBinding(@NonNull LinearLayout rootView,
      @NonNull HomeTopicBannerHView topicBanner) {
    this.rootView = rootView;
    this.topicBanner = topicBanner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppCardviewBottomHorBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppCardviewBottomHorBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // without adding the view. The attach is done separately below, and when attachToParent is
    // true parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.app_cardview_bottom_hor_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppCardviewBottomHorBannerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.view_collection_topic_banner;
      HomeTopicBannerHView topicBanner = ViewBindings.findChildViewById(rootView, id);
      if (topicBanner == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new AppCardviewBottomHorBannerBinding((LinearLayout) rootView, topicBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
