/*
 * Binds the layout R.layout.app_activity_mock_game_detail, exposing seventeen views and one nested
 * binding as typed fields under a RelativeLayout root. inflate builds the tree and passes it to
 * bind, which looks up each id in a fixed order and stops at the first one missing.
 * layout_titlebar is handled differently: bind finds that view and hands it to
 * AppViewTitleBarSubBinding.bind. As a result, the layoutTitlebar field holds a child binding
 * rather than a view.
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
import androidx.viewpager.widget.ViewPager;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.TagInfosLayout;
import com.brivivia.android.ui.widget.TagsLayout;
import com.brivivia.android.ui.widget.player.VideoPlayerView;
import com.brivivia.android.ui.widget.stickynavlayout.StickyNavLayout;
import com.brivivia.sdk.ui.widget.SimpleViewPagerIndicator;

public final class AppActivityMockGameDetailBinding implements ViewBinding {
  /**
   * The outer view, cast to RelativeLayout by bind and returned by getRoot.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final SimpleViewPagerIndicator idStickynavlayoutIndicator;

  @NonNull
  public final LinearLayout idStickynavlayoutTopview;

  /**
   * Field names follow the ids, so id_stickynavlayout_viewgroup becomes this field, whose type is
   * ViewPager.
   */
  @NonNull
  public final ViewPager idStickynavlayoutViewgroup;

  @NonNull
  public final ImageView ivGameIcon;

  @NonNull
  public final ImageView ivRechargeTip;

  @NonNull
  public final ImageView ivScore;

  @NonNull
  public final RelativeLayout layoutHeader;

  @NonNull
  public final LinearLayout layoutSomeInfos;

  /**
   * Holds the binding built from the view found under R.id.layout_titlebar, not that view itself,
   * so the title bar's own views are reached through this object.
   */
  @NonNull
  public final AppViewTitleBarSubBinding layoutTitlebar;

  @NonNull
  public final LinearLayout layoutTop;

  @NonNull
  public final StickyNavLayout stickynavlayout;

  @NonNull
  public final TagInfosLayout taginfosLayout;

  @NonNull
  public final TagsLayout tagsLayout;

  @NonNull
  public final TextView tvFileSize;

  @NonNull
  public final TextView tvGameName;

  @NonNull
  public final TextView tvGameType;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final VideoPlayerView viewVideo;

  /**
   * Takes the title bar as an AppViewTitleBarSubBinding that is already built; the constructor
   * stores every argument without checking it.
   */
  public AppActivityMockGameDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull SimpleViewPagerIndicator idStickynavlayoutIndicator,
      @NonNull LinearLayout idStickynavlayoutTopview,
      @NonNull ViewPager idStickynavlayoutViewgroup, @NonNull ImageView ivGameIcon,
      @NonNull ImageView ivRechargeTip, @NonNull ImageView ivScore,
      @NonNull RelativeLayout layoutHeader, @NonNull LinearLayout layoutSomeInfos,
      @NonNull AppViewTitleBarSubBinding layoutTitlebar, @NonNull LinearLayout layoutTop,
      @NonNull StickyNavLayout stickynavlayout, @NonNull TagInfosLayout taginfosLayout,
      @NonNull TagsLayout tagsLayout, @NonNull TextView tvFileSize, @NonNull TextView tvGameName,
      @NonNull TextView tvGameType, @NonNull TextView tvScore, @NonNull VideoPlayerView viewVideo) {
    this.rootView = rootView;
    this.idStickynavlayoutIndicator = idStickynavlayoutIndicator;
    this.idStickynavlayoutTopview = idStickynavlayoutTopview;
    this.idStickynavlayoutViewgroup = idStickynavlayoutViewgroup;
    this.ivGameIcon = ivGameIcon;
    this.ivRechargeTip = ivRechargeTip;
    this.ivScore = ivScore;
    this.layoutHeader = layoutHeader;
    this.layoutSomeInfos = layoutSomeInfos;
    this.layoutTitlebar = layoutTitlebar;
    this.layoutTop = layoutTop;
    this.stickynavlayout = stickynavlayout;
    this.taginfosLayout = taginfosLayout;
    this.tagsLayout = tagsLayout;
    this.tvFileSize = tvFileSize;
    this.tvGameName = tvGameName;
    this.tvGameType = tvGameType;
    this.tvScore = tvScore;
    this.viewVideo = viewVideo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppActivityMockGameDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppActivityMockGameDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only so the inflater can build layout params for the root. Attaching happens
    // below when requested, and then parent must be non-null.
    View root = inflater.inflate(R.layout.app_activity_mock_game_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The 18 lookups run in a fixed order, and the first absent id ends them. For example, if
   * tv_game_type is missing, id is left at R.id.tv_game_type, tv_score and view_video are never
   * checked, and the exception names tv_game_type.
   */
  @NonNull
  public static AppActivityMockGameDetailBinding bind(@NonNull View rootView) {
    // On a missing view the block is left with id set to that view's id.
    int id;
    missingId: {
      id = R.id.id_stickynavlayout_indicator;
      SimpleViewPagerIndicator idStickynavlayoutIndicator = ViewBindings.findChildViewById(rootView, id);
      if (idStickynavlayoutIndicator == null) {
        break missingId;
      }

      id = R.id.id_stickynavlayout_topview;
      LinearLayout idStickynavlayoutTopview = ViewBindings.findChildViewById(rootView, id);
      if (idStickynavlayoutTopview == null) {
        break missingId;
      }

      id = R.id.id_stickynavlayout_viewgroup;
      ViewPager idStickynavlayoutViewgroup = ViewBindings.findChildViewById(rootView, id);
      if (idStickynavlayoutViewgroup == null) {
        break missingId;
      }

      id = R.id.iv_game_icon;
      ImageView ivGameIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivGameIcon == null) {
        break missingId;
      }

      id = R.id.iv_recharge_tip;
      ImageView ivRechargeTip = ViewBindings.findChildViewById(rootView, id);
      if (ivRechargeTip == null) {
        break missingId;
      }

      id = R.id.iv_score;
      ImageView ivScore = ViewBindings.findChildViewById(rootView, id);
      if (ivScore == null) {
        break missingId;
      }

      id = R.id.layout_header;
      RelativeLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.layout_some_infos;
      LinearLayout layoutSomeInfos = ViewBindings.findChildViewById(rootView, id);
      if (layoutSomeInfos == null) {
        break missingId;
      }

      id = R.id.layout_titlebar;
      // Typed as plain View because only the root of that subtree is needed here; the views inside
      // it are bound by AppViewTitleBarSubBinding.
      View layoutTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitlebar == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so anything this call throws leaves the method before
      // layout_top and the later ids are checked.
      AppViewTitleBarSubBinding binding_layoutTitlebar = AppViewTitleBarSubBinding.bind(layoutTitlebar);

      id = R.id.layout_top;
      LinearLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.stickynavlayout;
      StickyNavLayout stickynavlayout = ViewBindings.findChildViewById(rootView, id);
      if (stickynavlayout == null) {
        break missingId;
      }

      id = R.id.taginfos_layout;
      TagInfosLayout taginfosLayout = ViewBindings.findChildViewById(rootView, id);
      if (taginfosLayout == null) {
        break missingId;
      }

      id = R.id.tags_layout;
      TagsLayout tagsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagsLayout == null) {
        break missingId;
      }

      id = R.id.tv_file_size;
      TextView tvFileSize = ViewBindings.findChildViewById(rootView, id);
      if (tvFileSize == null) {
        break missingId;
      }

      id = R.id.tv_game_name;
      TextView tvGameName = ViewBindings.findChildViewById(rootView, id);
      if (tvGameName == null) {
        break missingId;
      }

      id = R.id.tv_game_type;
      TextView tvGameType = ViewBindings.findChildViewById(rootView, id);
      if (tvGameType == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.view_video;
      VideoPlayerView viewVideo = ViewBindings.findChildViewById(rootView, id);
      if (viewVideo == null) {
        break missingId;
      }

      // Passes binding_layoutTitlebar, not the view found under layout_titlebar, in the title bar
      // slot. The argument order must match the constructor, because several arguments share a
      // type (four TextView, three ImageView, three LinearLayout) and a swap would still compile.
      return new AppActivityMockGameDetailBinding((RelativeLayout) rootView,
          idStickynavlayoutIndicator, idStickynavlayoutTopview, idStickynavlayoutViewgroup,
          ivGameIcon, ivRechargeTip, ivScore, layoutHeader, layoutSomeInfos,
          binding_layoutTitlebar, layoutTop, stickynavlayout, taginfosLayout, tagsLayout,
          tvFileSize, tvGameName, tvGameType, tvScore, viewVideo);
    }
    // Reports the full resource name of the first missing id, for example
    // "com.brivivia.android:id/tv_score".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
