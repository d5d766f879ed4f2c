/*
 * Holds direct references to the views of the app_activity_transfer_game_detail layout. The
 * inflate methods build the tree from that layout without letting the inflater attach it,
 * optionally add the root to a parent, and pass it to bind. bind looks up each required id under
 * the root, throws a NullPointerException naming the first one it cannot find, and otherwise
 * returns a binding whose final fields hold every view. getRoot returns the RelativeLayout root
 * that bind was given.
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
import com.brivivia.android.ui.widget.MarqueeTextView;
import com.brivivia.android.ui.widget.TagInfosLayout;
import com.brivivia.android.ui.widget.TagsLayout;
import com.brivivia.android.ui.widget.player.VideoPlayerView;
import com.brivivia.android.ui.widget.stickynavlayout.CanListenScrollNestedScrollView;
import com.brivivia.sdk.ui.widget.button.AlphaButton;

public final class AppActivityTransferGameDetailBinding implements ViewBinding {
  /**
   * bind casts the view it receives to RelativeLayout, so a layout whose root is another type
   * fails there with a ClassCastException.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AlphaButton btnApply;

  @NonNull
  public final AlphaButton btnService;

  @NonNull
  public final ImageView ivGameIcon;

  @NonNull
  public final ImageView ivRechargeTip;

  @NonNull
  public final ImageView ivScore;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutGameName;

  @NonNull
  public final RelativeLayout layoutHeader;

  @NonNull
  public final LinearLayout layoutSomeInfos;

  @NonNull
  public final LinearLayout layoutTop;

  /**
   * This field and the other custom-typed ones (tagsLayout, tvGameName, viewScroll, viewVideo)
   * take their view straight from the lookup, so the layout must declare those classes or
   * subclasses under the matching ids, or bind throws a ClassCastException.
   */
  @NonNull
  public final TagInfosLayout taginfosLayout;

  @NonNull
  public final TagsLayout tagsLayout;

  @NonNull
  public final TextView tvCopyrightNotice;

  @NonNull
  public final TextView tvFileSize;

  @NonNull
  public final MarqueeTextView tvGameName;

  @NonNull
  public final TextView tvGameType;

  @NonNull
  public final TextView tvNotice;

  @NonNull
  public final TextView tvRule;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvSuffixTag;

  @NonNull
  public final CanListenScrollNestedScrollView viewScroll;

  @NonNull
  public final VideoPlayerView viewVideo;

  public AppActivityTransferGameDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull AlphaButton btnApply, @NonNull AlphaButton btnService,
      @NonNull ImageView ivGameIcon, @NonNull ImageView ivRechargeTip, @NonNull ImageView ivScore,
      @NonNull LinearLayout layoutBottom, @NonNull LinearLayout layoutGameName,
      @NonNull RelativeLayout layoutHeader, @NonNull LinearLayout layoutSomeInfos,
      @NonNull LinearLayout layoutTop, @NonNull TagInfosLayout taginfosLayout,
      @NonNull TagsLayout tagsLayout, @NonNull TextView tvCopyrightNotice,
      @NonNull TextView tvFileSize, @NonNull MarqueeTextView tvGameName,
      @NonNull TextView tvGameType, @NonNull TextView tvNotice, @NonNull TextView tvRule,
      @NonNull TextView tvScore, @NonNull TextView tvSuffixTag,
      @NonNull CanListenScrollNestedScrollView viewScroll, @NonNull VideoPlayerView viewVideo) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.btnService = btnService;
    this.ivGameIcon = ivGameIcon;
    this.ivRechargeTip = ivRechargeTip;
    this.ivScore = ivScore;
    this.layoutBottom = layoutBottom;
    this.layoutGameName = layoutGameName;
    this.layoutHeader = layoutHeader;
    this.layoutSomeInfos = layoutSomeInfos;
    this.layoutTop = layoutTop;
    this.taginfosLayout = taginfosLayout;
    this.tagsLayout = tagsLayout;
    this.tvCopyrightNotice = tvCopyrightNotice;
    this.tvFileSize = tvFileSize;
    this.tvGameName = tvGameName;
    this.tvGameType = tvGameType;
    this.tvNotice = tvNotice;
    this.tvRule = tvRule;
    this.tvScore = tvScore;
    this.tvSuffixTag = tvSuffixTag;
    this.viewScroll = viewScroll;
    this.viewVideo = viewVideo;
  }

  /**
   * Returns the RelativeLayout held since construction, narrower than the View type that
   * ViewBinding declares.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the root's layout_ attributes get no LayoutParams; the caller adds getRoot() to
   * a hierarchy itself.
   */
  @NonNull
  public static AppActivityTransferGameDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppActivityTransferGameDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here because attaching would make the inflater return the parent
    // instead of the layout root that bind must receive; the parent is still used to create
    // matching LayoutParams.
    View root = inflater.inflate(R.layout.app_activity_transfer_game_detail, parent, false);
    // Adding the root after inflation keeps those LayoutParams; this branch needs a non-null
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches an existing tree only, so it can bind a view inflated elsewhere as long as its root
   * is a RelativeLayout and every required id is present beneath it.
   */
  @NonNull
  public static AppActivityTransferGameDetailBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Any break skips the return at the end of this block and falls to the error path below, which
    // therefore runs only when some view is missing.
    missingId: {
      // Ids are checked in alphabetical order of field name, so if both btn_apply and view_video
      // are absent the error reports btn_apply.
      id = R.id.btn_apply;
      // findChildViewById searches beneath rootView and yields null when the id is absent; that
      // null is what each check tests.
      AlphaButton btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.btn_service;
      AlphaButton btnService = ViewBindings.findChildViewById(rootView, id);
      if (btnService == null) {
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

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_game_name;
      LinearLayout layoutGameName = ViewBindings.findChildViewById(rootView, id);
      if (layoutGameName == null) {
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

      id = R.id.layout_top;
      LinearLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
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

      id = R.id.tv_copyright_notice;
      TextView tvCopyrightNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyrightNotice == null) {
        break missingId;
      }

      id = R.id.tv_file_size;
      TextView tvFileSize = ViewBindings.findChildViewById(rootView, id);
      if (tvFileSize == null) {
        break missingId;
      }

      id = R.id.tv_game_name;
      MarqueeTextView tvGameName = ViewBindings.findChildViewById(rootView, id);
      if (tvGameName == null) {
        break missingId;
      }

      id = R.id.tv_game_type;
      TextView tvGameType = ViewBindings.findChildViewById(rootView, id);
      if (tvGameType == null) {
        break missingId;
      }

      id = R.id.tv_notice;
      TextView tvNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvNotice == null) {
        break missingId;
      }

      id = R.id.tv_rule;
      TextView tvRule = ViewBindings.findChildViewById(rootView, id);
      if (tvRule == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_suffix_tag;
      TextView tvSuffixTag = ViewBindings.findChildViewById(rootView, id);
      if (tvSuffixTag == null) {
        break missingId;
      }

      id = R.id.view_scroll;
      CanListenScrollNestedScrollView viewScroll = ViewBindings.findChildViewById(rootView, id);
      if (viewScroll == null) {
        break missingId;
      }

      // Final lookup; as with each earlier one, id is set first so a break here reports
      // view_video.
      id = R.id.view_video;
      VideoPlayerView viewVideo = ViewBindings.findChildViewById(rootView, id);
      if (viewVideo == null) {
        break missingId;
      }

      // Runs only after all lookups succeeded. The argument order must match the constructor's
      // parameters, since many share a type like TextView and a swap would compile yet fill the
      // wrong fields.
      return new AppActivityTransferGameDetailBinding((RelativeLayout) rootView, btnApply,
          btnService, ivGameIcon, ivRechargeTip, ivScore, layoutBottom, layoutGameName,
          layoutHeader, layoutSomeInfos, layoutTop, taginfosLayout, tagsLayout, tvCopyrightNotice,
          tvFileSize, tvGameName, tvGameType, tvNotice, tvRule, tvScore, tvSuffixTag, viewScroll,
          viewVideo);
    }
    // getResourceName gives the id as package:type/entry, so a missing view_video produces a
    // message ending in ":id/view_video".
    String missingId = rootView.getResources().getResourceName(id);
    // bind therefore returns either a binding with every field set or no binding at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
