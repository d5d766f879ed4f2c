/*
 * Gives typed access to the views of a title bar layout that has already been inflated. The static
 * bind method looks up twenty child ids under a given root, in a fixed order, and passes the
 * results to the constructor, which only stores them in public final fields. A lookup that finds
 * nothing stops the search at once and raises NullPointerException naming that id, so a binding
 * returned by bind has every field filled. getRoot returns the same RelativeLayout that is also
 * exposed as titleBarLayout.
 */
package com.brivivia.android.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;
import com.brivivia.sdk.ui.widget.button.AlphaButton;
import com.brivivia.sdk.ui.widget.button.AlphaFrameLayout;
import com.brivivia.sdk.ui.widget.button.AlphaImageView;

/**
 * The public constructor stores whatever references it is given, without checking them or where
 * they sit in the view hierarchy; bind is the path that verifies each view exists.
 */
public final class AppViewTitleBarSubBinding implements ViewBinding {
  /**
   * Final and set once, so a binding keeps the root it was built with for its whole life.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AlphaImageView btnTitlebarBack;

  @NonNull
  public final AlphaImageView ivTitleApplyRecord;

  @NonNull
  public final AlphaImageView ivTitleDownloadManager;

  @NonNull
  public final ImageView ivTitleGift;

  @NonNull
  public final AlphaImageView ivTitleMore;

  @NonNull
  public final AlphaImageView ivTitleQuestion;

  @NonNull
  public final AlphaImageView ivTitleRight;

  @NonNull
  public final AlphaImageView ivTitleSearch;

  @NonNull
  public final AlphaImageView ivTitleService;

  @NonNull
  public final AlphaImageView ivTitleShare;

  @NonNull
  public final LinearLayout layoutRight;

  @NonNull
  public final FrameLayout layoutTitleDownloadManager;

  @NonNull
  public final AlphaFrameLayout layoutTitleGift;

  @NonNull
  public final RelativeLayout titleBarLayout;

  @NonNull
  public final TextView tvTitleDownloadNum;

  @NonNull
  public final AlphaButton tvTitleText;

  @NonNull
  public final AlphaButton tvTitleTextBack;

  @NonNull
  public final AlphaButton tvTitleTextBtn;

  @NonNull
  public final Button tvTitleTextSubmit;

  @NonNull
  public final TextView tvTitlebarName;

  @NonNull
  public final View viewTitleGiftRedDot;

  public AppViewTitleBarSubBinding(@NonNull RelativeLayout rootView,
      @NonNull AlphaImageView btnTitlebarBack, @NonNull AlphaImageView ivTitleApplyRecord,
      @NonNull AlphaImageView ivTitleDownloadManager, @NonNull ImageView ivTitleGift,
      @NonNull AlphaImageView ivTitleMore, @NonNull AlphaImageView ivTitleQuestion,
      @NonNull AlphaImageView ivTitleRight, @NonNull AlphaImageView ivTitleSearch,
      @NonNull AlphaImageView ivTitleService, @NonNull AlphaImageView ivTitleShare,
      @NonNull LinearLayout layoutRight, @NonNull FrameLayout layoutTitleDownloadManager,
      @NonNull AlphaFrameLayout layoutTitleGift, @NonNull RelativeLayout titleBarLayout,
      @NonNull TextView tvTitleDownloadNum, @NonNull AlphaButton tvTitleText,
      @NonNull AlphaButton tvTitleTextBack, @NonNull AlphaButton tvTitleTextBtn,
      @NonNull Button tvTitleTextSubmit, @NonNull TextView tvTitlebarName,
      @NonNull View viewTitleGiftRedDot) {
    this.rootView = rootView;
    this.btnTitlebarBack = btnTitlebarBack;
    this.ivTitleApplyRecord = ivTitleApplyRecord;
    this.ivTitleDownloadManager = ivTitleDownloadManager;
    this.ivTitleGift = ivTitleGift;
    this.ivTitleMore = ivTitleMore;
    this.ivTitleQuestion = ivTitleQuestion;
    this.ivTitleRight = ivTitleRight;
    this.ivTitleSearch = ivTitleSearch;
    this.ivTitleService = ivTitleService;
    this.ivTitleShare = ivTitleShare;
    this.layoutRight = layoutRight;
    this.layoutTitleDownloadManager = layoutTitleDownloadManager;
    this.layoutTitleGift = layoutTitleGift;
    this.titleBarLayout = titleBarLayout;
    this.tvTitleDownloadNum = tvTitleDownloadNum;
    this.tvTitleText = tvTitleText;
    this.tvTitleTextBack = tvTitleTextBack;
    this.tvTitleTextBtn = tvTitleTextBtn;
    this.tvTitleTextSubmit = tvTitleTextSubmit;
    this.tvTitlebarName = tvTitlebarName;
    this.viewTitleGiftRedDot = viewTitleGiftRedDot;
  }

  /**
   * Returns the stored root unchanged; when bind built this binding it is the very object held in
   * titleBarLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * A root that is a ViewGroup and holds the first thirteen ids but is not a RelativeLayout gets
   * past those lookups and then fails with ClassCastException at the cast, not with the missing-id
   * error.
   */
  @NonNull
  public static AppViewTitleBarSubBinding bind(@NonNull View rootView) {
    // Declared outside the block and reassigned before every lookup, so after a break it still
    // names the view that was not found.
    int id;
    // Labeled block used as a forward jump: any missing view breaks out to the error path below,
    // and only a run in which every lookup succeeds reaches the return.
    missingId: {
      id = R.id.btn_titlebar_back;
      AlphaImageView btnTitlebarBack = ViewBindings.findChildViewById(rootView, id);
      // Lookups stop at the first miss; if both iv_title_more and tv_title_text were absent, the
      // message would name only iv_title_more, since it is checked first.
      if (btnTitlebarBack == null) {
        break missingId;
      }

      id = R.id.iv_title_apply_record;
      AlphaImageView ivTitleApplyRecord = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleApplyRecord == null) {
        break missingId;
      }

      id = R.id.iv_title_download_manager;
      AlphaImageView ivTitleDownloadManager = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleDownloadManager == null) {
        break missingId;
      }

      id = R.id.iv_title_gift;
      ImageView ivTitleGift = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleGift == null) {
        break missingId;
      }

      id = R.id.iv_title_more;
      AlphaImageView ivTitleMore = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleMore == null) {
        break missingId;
      }

      id = R.id.iv_title_question;
      AlphaImageView ivTitleQuestion = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleQuestion == null) {
        break missingId;
      }

      id = R.id.iv_title_right;
      AlphaImageView ivTitleRight = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleRight == null) {
        break missingId;
      }

      id = R.id.iv_title_search;
      AlphaImageView ivTitleSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleSearch == null) {
        break missingId;
      }

      id = R.id.iv_title_service;
      AlphaImageView ivTitleService = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleService == null) {
        break missingId;
      }

      id = R.id.iv_title_share;
      AlphaImageView ivTitleShare = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleShare == null) {
        break missingId;
      }

      id = R.id.layout_right;
      LinearLayout layoutRight = ViewBindings.findChildViewById(rootView, id);
      if (layoutRight == null) {
        break missingId;
      }

      id = R.id.layout_title_download_manager;
      FrameLayout layoutTitleDownloadManager = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitleDownloadManager == null) {
        break missingId;
      }

      id = R.id.layout_title_gift;
      AlphaFrameLayout layoutTitleGift = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitleGift == null) {
        break missingId;
      }

      // The root view is also exposed as the title bar layout.
      RelativeLayout titleBarLayout = (RelativeLayout) rootView;

      // The seven lookups after the cast are just as required as the earlier ones; a miss here
      // still ends in the same exception.
      id = R.id.tv_title_download_num;
      TextView tvTitleDownloadNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDownloadNum == null) {
        break missingId;
      }

      id = R.id.tv_title_text;
      AlphaButton tvTitleText = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleText == null) {
        break missingId;
      }

      id = R.id.tv_title_text_back;
      AlphaButton tvTitleTextBack = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTextBack == null) {
        break missingId;
      }

      id = R.id.tv_title_text_btn;
      AlphaButton tvTitleTextBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTextBtn == null) {
        break missingId;
      }

      id = R.id.tv_title_text_submit;
      Button tvTitleTextSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTextSubmit == null) {
        break missingId;
      }

      id = R.id.tv_titlebar_name;
      TextView tvTitlebarName = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlebarName == null) {
        break missingId;
      }

      id = R.id.view_title_gift_red_dot;
      View viewTitleGiftRedDot = ViewBindings.findChildViewById(rootView, id);
      if (viewTitleGiftRedDot == null) {
        break missingId;
      }

      // titleBarLayout is passed twice, once as the root and once for its own field, so both
      // fields hold one reference.
      return new AppViewTitleBarSubBinding(titleBarLayout, btnTitlebarBack, ivTitleApplyRecord,
          ivTitleDownloadManager, ivTitleGift, ivTitleMore, ivTitleQuestion, ivTitleRight,
          ivTitleSearch, ivTitleService, ivTitleShare, layoutRight, layoutTitleDownloadManager,
          layoutTitleGift, titleBarLayout, tvTitleDownloadNum, tvTitleText, tvTitleTextBack,
          tvTitleTextBtn, tvTitleTextSubmit, tvTitlebarName, viewTitleGiftRedDot);
    }
    // Reached only by a break; getResourceName turns the numeric id into its resource name for the
    // message, and throws Resources.NotFoundException instead if the id cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null keeps the method's @NonNull result true for every
    // caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
