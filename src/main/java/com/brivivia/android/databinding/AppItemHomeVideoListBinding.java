/*
 * Binds a video row rooted in a LinearLayout to its video frame, player, spacer view, an included
 * block wrapped as AppItemNewHomeGameListBinding, and a bottom container. inflate creates the row
 * and calls bind on its root, and bind can also wrap an existing row. bind resolves the views in
 * order and throws naming the first missing ID, so every field is non-null.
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
import com.brivivia.android.ui.widget.player.VideoPlayerView;

/**
 * Binding for R.layout.app_item_home_video_list.
 */
public final class AppItemHomeVideoListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout layoutVideo;

  @NonNull
  public final VideoPlayerView viewVideo;

  @NonNull
  public final View viewVideoSpace;

  @NonNull
  public final AppItemNewHomeGameListBinding gameInfoModule;

  @NonNull
  public final LinearLayout layoutBottom;

  public AppItemHomeVideoListBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout layoutVideo, @NonNull VideoPlayerView viewVideo,
      @NonNull View viewVideoSpace, @NonNull AppItemNewHomeGameListBinding gameInfoModule,
      @NonNull LinearLayout layoutBottom) {
    this.rootView = rootView;
    this.layoutVideo = layoutVideo;
    this.viewVideo = viewVideo;
    this.viewVideoSpace = viewVideoSpace;
    this.gameInfoModule = gameInfoModule;
    this.layoutBottom = layoutBottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppItemHomeVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppItemHomeVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the row root as the result instead of the parent; attaching happens manually
    // just below.
    View root = inflater.inflate(R.layout.app_item_home_video_list, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppItemHomeVideoListBinding bind(@NonNull View rootView) {
    int id;
    // id always carries the ID being searched, so a break points the message at the missing view;
    // if view_video_space is absent, the include and layout_bottom are never looked up.
    missingId: {
      id = R.id.layout_video;
      FrameLayout layoutVideo = ViewBindings.findChildViewById(rootView, id);
      if (layoutVideo == null) {
        break missingId;
      }

      id = R.id.view_video;
      VideoPlayerView viewVideo = ViewBindings.findChildViewById(rootView, id);
      if (viewVideo == null) {
        break missingId;
      }

      id = R.id.view_video_space;
      View viewVideoSpace = ViewBindings.findChildViewById(rootView, id);
      if (viewVideoSpace == null) {
        break missingId;
      }

      // The include is located by the ID inclue_module_game_info_detail, and only its root view is
      // checked here.
      id = R.id.inclue_module_game_info_detail;
      View gameInfoModuleView = ViewBindings.findChildViewById(rootView, id);
      if (gameInfoModuleView == null) {
        break missingId;
      }
      // The nested bind runs before layout_bottom is looked up, so it runs even for a row that is
      // then rejected for missing layout_bottom.
      AppItemNewHomeGameListBinding gameInfoModule = AppItemNewHomeGameListBinding.bind(gameInfoModuleView);

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      // Throws ClassCastException when the view passed to bind is not a LinearLayout.
      return new AppItemHomeVideoListBinding((LinearLayout) rootView, layoutVideo, viewVideo,
      viewVideoSpace, gameInfoModule, layoutBottom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
