/*
 * Binds a search result photo tile whose root is a RelativeLayout, holding an image, a video info
 * strip and a duration label. inflate builds the tile and calls bind. bind resolves iv_image,
 * layout_video_info and tv_duration in that order, throwing a NullPointerException that names the
 * first one absent. All three are required, so the layout must contain the video strip and
 * duration views for every tile; callers decide what is shown in them.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;

/**
 * Binding for R.layout.app_item_search_image_photo.
 */
public final class AppItemSearchImagePhotoBinding implements ViewBinding {
  /**
   * The root is a RelativeLayout, so getRoot returns that type and bind casts to it; passing a
   * view with a LinearLayout root fails with a ClassCastException.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final LinearLayout layoutVideoInfo;

  @NonNull
  public final TextView tvDuration;

  public AppItemSearchImagePhotoBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivImage, @NonNull LinearLayout layoutVideoInfo,
      @NonNull TextView tvDuration) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.layoutVideoInfo = layoutVideoInfo;
    this.tvDuration = tvDuration;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppItemSearchImagePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppItemSearchImagePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_item_search_image_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppItemSearchImagePhotoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      // If iv_image exists but layout_video_info does not, id is R.id.layout_video_info at the
      // break and tv_duration is never searched for.
      id = R.id.layout_video_info;
      LinearLayout layoutVideoInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutVideoInfo == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      return new AppItemSearchImagePhotoBinding((RelativeLayout) rootView, ivImage, layoutVideoInfo,
      tvDuration);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
