/*
 * Binds a row rooted in a LinearLayout to a VideoPlayerView and an included block that is wrapped
 * in its own AppItemNewHomeGameListBinding. inflate builds the row and hands its root to bind,
 * which can also run on an existing row. bind finds the video first, then the include root, and
 * throws naming the first ID it cannot find.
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
import com.brivivia.android.ui.widget.player.VideoPlayerView;

/**
 * Binding for R.layout.app_item_home_new_game_order.
 */
public final class AppItemHomeNewGameOrderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final VideoPlayerView viewVideo;

  /**
   * Holds the included block's binding rather than a raw view, so its children are reached through
   * this object.
   */
  @NonNull
  public final AppItemNewHomeGameListBinding gameInfoModule;

  public AppItemHomeNewGameOrderBinding(@NonNull LinearLayout rootView,
      @NonNull VideoPlayerView viewVideo, @NonNull AppItemNewHomeGameListBinding gameInfoModule) {
    this.rootView = rootView;
    this.viewVideo = viewVideo;
    this.gameInfoModule = gameInfoModule;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppItemHomeNewGameOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppItemHomeNewGameOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the row root instead of the parent; a true flag below needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.app_item_home_new_game_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppItemHomeNewGameOrderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.view_video;
      VideoPlayerView viewVideo = ViewBindings.findChildViewById(rootView, id);
      if (viewVideo == null) {
        break missingId;
      }

      // The include is found by the ID inclue_module_game_info_detail, and only its root is
      // checked here before it is wrapped.
      id = R.id.inclue_module_game_info_detail;
      View gameInfoModuleView = ViewBindings.findChildViewById(rootView, id);
      if (gameInfoModuleView == null) {
        break missingId;
      }
      // Runs only after both required views were found, so it never sees a null view.
      AppItemNewHomeGameListBinding gameInfoModule = AppItemNewHomeGameListBinding.bind(gameInfoModuleView);

      // The root cast throws ClassCastException when bind receives something other than a
      // LinearLayout.
      return new AppItemHomeNewGameOrderBinding((LinearLayout) rootView, viewVideo, gameInfoModule);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
