/*
 * Binds the app_game_detail_advertising_vedio_item layout. inflate builds the tree against an
 * optional parent. bind looks up the player container, the bottom line and the GameVideoView, then
 * wraps them with the LinearLayout root. A failed lookup throws NullPointerException naming the
 * missing id, and all fields are final once built.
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
import com.brivivia.android.ui2.gamedetail.widget.GameVideoView;

/**
 * Game Detail Advertising Vedio Item 界面
 * xml 布局文件：R.layout.app_game_detail_advertising_vedio_item
 */
public final class AppGameDetailAdvertisingVedioItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final LinearLayout layoutVideoPlayer;

  @NonNull
  public final View viewBottomLine;

  /**
   * Filled from R.id.view_video. The binding only keeps the reference, so playback setup and
   * release belong to the code using it.
   */
  @NonNull
  public final GameVideoView viewVideo;

  public AppGameDetailAdvertisingVedioItemBinding(@NonNull LinearLayout root,
      @NonNull LinearLayout layoutVideoPlayer, @NonNull View viewBottomLine,
      @NonNull GameVideoView viewVideo) {
    this.root = root;
    this.layoutVideoPlayer = layoutVideoPlayer;
    this.viewBottomLine = viewBottomLine;
    this.viewVideo = viewVideo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static AppGameDetailAdvertisingVedioItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the item root rather than the parent, which bind
    // needs. addView attaches it when asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.app_game_detail_advertising_vedio_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppGameDetailAdvertisingVedioItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Each id is stored before its lookup, so on a break id names the view that was not found. The
    // first absent one in the order player, bottom line, video is reported.
    missingId: {
      id = R.id.layout_video_player;
      LinearLayout layoutVideoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (layoutVideoPlayer == null) {
        break missingId;
      }

      id = R.id.view_bottom_line;
      View viewBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomLine == null) {
        break missingId;
      }

      id = R.id.view_video;
      GameVideoView viewVideo = ViewBindings.findChildViewById(rootView, id);
      if (viewVideo == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; it runs only after all three
      // children were found.
      return new AppGameDetailAdvertisingVedioItemBinding((LinearLayout) rootView, layoutVideoPlayer,
          viewBottomLine, viewVideo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
