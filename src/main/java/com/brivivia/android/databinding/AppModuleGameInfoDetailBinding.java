/*
 * Provides typed access to the icon, a MarqueeTextView name and several TextViews, btnGameInfo
 * among them, in an inflated app_module_game_info_detail tree. inflate produces the tree and
 * passes its root to bind. bind resolves the six child IDs one at a time and returns the binding
 * only when all exist; otherwise it throws with the resource name of the first missing ID.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.MarqueeTextView;

/**
 * Binding for R.layout.app_module_game_info_detail.
 */
public final class AppModuleGameInfoDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  /**
   * Declared as the app's MarqueeTextView, so the view with tv_name must be that class or the
   * lookup in bind fails with ClassCastException.
   */
  @NonNull
  public final MarqueeTextView tvName;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvPlayingCount;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView btnGameInfo;

  public AppModuleGameInfoDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon,
      @NonNull MarqueeTextView tvName, @NonNull TextView tvSubTitle,
      @NonNull TextView tvPlayingCount, @NonNull TextView tvDiscount,
      @NonNull TextView btnGameInfo) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvName = tvName;
    this.tvSubTitle = tvSubTitle;
    this.tvPlayingCount = tvPlayingCount;
    this.tvDiscount = tvDiscount;
    this.btnGameInfo = btnGameInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppModuleGameInfoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attachment; the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppModuleGameInfoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping the inflater's attach flag false gives the root parent-derived
    // layout parameters without adding it twice when attachToParent triggers addView.
    View root = inflater.inflate(R.layout.app_module_game_info_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppModuleGameInfoDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup updates id first, and a failed search breaks below the block with id naming that
    // view. For example, a missing tv_discount reports tv_discount even though the four earlier
    // lookups succeeded.
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_name;
      MarqueeTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_playing_count;
      TextView tvPlayingCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayingCount == null) {
        break missingId;
      }

      id = R.id.tv_discount;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.btn_game_info;
      TextView btnGameInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnGameInfo == null) {
        break missingId;
      }

      return new AppModuleGameInfoDetailBinding((LinearLayout) rootView, ivIcon, tvName, tvSubTitle,
      tvPlayingCount, tvDiscount, btnGameInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
