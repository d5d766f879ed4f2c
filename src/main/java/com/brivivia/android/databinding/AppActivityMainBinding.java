/*
 * Holds typed references to the views of the app_activity_main layout, so callers can reach them
 * without their own id lookups. A binding comes from inflate, which inflates the layout and passes
 * its root to bind, or from calling bind directly on an existing tree. bind looks up each required
 * child by id in a fixed order and wraps the two banner subtrees in their own binding classes. It
 * then either returns a fully populated instance or throws, naming the first id it could not find.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.brivivia.android.R;
import com.brivivia.android.ui2.home.widget.AppBottomBar;
import com.brivivia.sdk.ui.widget.button.AlphaButton;

/**
 * Every field is final and set once in the constructor, so an instance always refers to the one
 * view tree it was built from and holds no other state.
 */
public final class AppActivityMainBinding implements ViewBinding {
  /**
   * The layout's outermost view. getRoot returns it, and bind casts its argument to this type, so
   * the layout's root must be a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AlphaButton btTabMineGuideOk;

  @NonNull
  public final ImageView ivFloatViewActivity;

  @NonNull
  public final ImageView ivFloatViewActivityClose;

  @NonNull
  public final ImageView ivFloatViewBanner;

  @NonNull
  public final ImageView ivFloatViewBannerClose;

  @NonNull
  public final ImageView ivFloatViewNewbieWelfare;

  @NonNull
  public final ImageView ivFloatViewNewbieWelfareClose;

  @NonNull
  public final ImageView ivFloatViewPromotionHd;

  @NonNull
  public final ImageView ivFloatViewPromotionHdClose;

  @NonNull
  public final ImageView ivFloatViewVideo;

  @NonNull
  public final ImageView ivFloatViewVideoClose;

  @NonNull
  public final ImageView ivGuideMine1;

  @NonNull
  public final ImageView ivSplash;

  @NonNull
  public final ImageView ivSplashBg;

  /**
   * Unlike most fields this is a child binding, not a view: it wraps the subtree whose root has
   * the id layout_float_banner and gives access to that subtree's views.
   */
  @NonNull
  public final AppViewHomePopBannerBinding layoutFloatBanner;

  /**
   * Also a child binding, built over the subtree with the id layout_promotion_banner.
   */
  @NonNull
  public final AppViewHomePromotionBannerBinding layoutPromotionBanner;

  @NonNull
  public final RelativeLayout layoutSplash;

  @NonNull
  public final ConstraintLayout layoutTabMineGuide;

  @NonNull
  public final LinearLayout llFloat;

  @NonNull
  public final ViewPager mainPager;

  @NonNull
  public final RelativeLayout rlFloatViewActivity;

  @NonNull
  public final RelativeLayout rlFloatViewBanner;

  @NonNull
  public final RelativeLayout rlFloatViewNewbieWelfare;

  @NonNull
  public final RelativeLayout rlFloatViewPromotionHd;

  @NonNull
  public final RelativeLayout rlFloatViewVideo;

  @NonNull
  public final TextView tvConfirmButton;

  @NonNull
  public final TextView tvCountDown;

  @NonNull
  public final TextView tvWelfareTimer;

  @NonNull
  public final AppBottomBar viewBottomBar;

  public AppActivityMainBinding(@NonNull RelativeLayout rootView,
      @NonNull AlphaButton btTabMineGuideOk, @NonNull ImageView ivFloatViewActivity,
      @NonNull ImageView ivFloatViewActivityClose, @NonNull ImageView ivFloatViewBanner,
      @NonNull ImageView ivFloatViewBannerClose, @NonNull ImageView ivFloatViewNewbieWelfare,
      @NonNull ImageView ivFloatViewNewbieWelfareClose,
      @NonNull ImageView ivFloatViewPromotionHd,
      @NonNull ImageView ivFloatViewPromotionHdClose, @NonNull ImageView ivFloatViewVideo,
      @NonNull ImageView ivFloatViewVideoClose, @NonNull ImageView ivGuideMine1,
      @NonNull ImageView ivSplash, @NonNull ImageView ivSplashBg,
      @NonNull AppViewHomePopBannerBinding layoutFloatBanner,
      @NonNull AppViewHomePromotionBannerBinding layoutPromotionBanner,
      @NonNull RelativeLayout layoutSplash, @NonNull ConstraintLayout layoutTabMineGuide,
      @NonNull LinearLayout llFloat, @NonNull ViewPager mainPager,
      @NonNull RelativeLayout rlFloatViewActivity, @NonNull RelativeLayout rlFloatViewBanner,
      @NonNull RelativeLayout rlFloatViewNewbieWelfare,
      @NonNull RelativeLayout rlFloatViewPromotionHd, @NonNull RelativeLayout rlFloatViewVideo,
      @NonNull TextView tvConfirmButton, @NonNull TextView tvCountDown,
      @NonNull TextView tvWelfareTimer, @NonNull AppBottomBar viewBottomBar) {
    this.rootView = rootView;
    this.btTabMineGuideOk = btTabMineGuideOk;
    this.ivFloatViewActivity = ivFloatViewActivity;
    this.ivFloatViewActivityClose = ivFloatViewActivityClose;
    this.ivFloatViewBanner = ivFloatViewBanner;
    this.ivFloatViewBannerClose = ivFloatViewBannerClose;
    this.ivFloatViewNewbieWelfare = ivFloatViewNewbieWelfare;
    this.ivFloatViewNewbieWelfareClose = ivFloatViewNewbieWelfareClose;
    this.ivFloatViewPromotionHd = ivFloatViewPromotionHd;
    this.ivFloatViewPromotionHdClose = ivFloatViewPromotionHdClose;
    this.ivFloatViewVideo = ivFloatViewVideo;
    this.ivFloatViewVideoClose = ivFloatViewVideoClose;
    this.ivGuideMine1 = ivGuideMine1;
    this.ivSplash = ivSplash;
    this.ivSplashBg = ivSplashBg;
    this.layoutFloatBanner = layoutFloatBanner;
    this.layoutPromotionBanner = layoutPromotionBanner;
    this.layoutSplash = layoutSplash;
    this.layoutTabMineGuide = layoutTabMineGuide;
    this.llFloat = llFloat;
    this.mainPager = mainPager;
    this.rlFloatViewActivity = rlFloatViewActivity;
    this.rlFloatViewBanner = rlFloatViewBanner;
    this.rlFloatViewNewbieWelfare = rlFloatViewNewbieWelfare;
    this.rlFloatViewPromotionHd = rlFloatViewPromotionHd;
    this.rlFloatViewVideo = rlFloatViewVideo;
    this.tvConfirmButton = tvConfirmButton;
    this.tvCountDown = tvCountDown;
    this.tvWelfareTimer = tvWelfareTimer;
    this.viewBottomBar = viewBottomBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same instance that was passed to the constructor, typed as RelativeLayout rather
    // than plain View.
    return rootView;
  }

  @NonNull
  public static AppActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere; adding it to the screen is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false even when a parent is given lets the parent supply layout params while
    // the inflater returns the layout's own root rather than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.app_activity_main, parent, false);
    // Attaching is done by hand after inflation; when attachToParent is true the parent must be
    // non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so if a view is missing the exception is thrown even though
    // the root has already been added to the parent.
    return bind(root);
  }

  @NonNull
  public static AppActivityMainBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so after a break it holds exactly the id of the view that was
    // missing.
    int id;
    // The labeled block gives every failed lookup a single exit: any null result breaks out to the
    // error path below, and only a complete set of views reaches the constructor call.
    missingId: {
      id = R.id.bt_tab_mine_guide_ok;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // when no view has the id; assigning to a typed local casts, so a view of another class
      // throws ClassCastException here.
      AlphaButton btTabMineGuideOk = ViewBindings.findChildViewById(rootView, id);
      if (btTabMineGuideOk == null) {
        break missingId;
      }

      id = R.id.iv_float_view_activity;
      ImageView ivFloatViewActivity = ViewBindings.findChildViewById(rootView, id);
      if (ivFloatViewActivity == null) {
        break missingId;
      }

      id = R.id.iv_float_view_activity_close;
      ImageView ivFloatViewActivityClose = ViewBindings.findChildViewById(rootView, id);
      if (ivFloatViewActivityClose == null) {
        break missingId;
      }

      id = R.id.iv_float_view_banner;
      ImageView ivFloatViewBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivFloatViewBanner == null) {
        break missingId;
      }

      id = R.id.iv_float_view_banner_close;
      ImageView ivFloatViewBannerClose = ViewBindings.findChildViewById(rootView, id);
      if (ivFloatViewBannerClose == null) {
        break missingId;
      }

      id = R.id.iv_float_view_newbie_welfare;
      ImageView ivFloatViewNewbieWelfare = ViewBindings.findChildViewById(rootView, id);
      if (ivFloatViewNewbieWelfare == null) {
        break missingId;
      }

      id = R.id.iv_float_view_newbie_welfare_close;
      ImageView ivFloatViewNewbieWelfareClose = ViewBindings.findChildViewById(rootView, id);
      if (ivFloatViewNewbieWelfareClose == null) {
        break missingId;
      }

      id = R.id.iv_float_view_promotion_hd;
      ImageView ivFloatViewPromotionHd = ViewBindings.findChildViewById(rootView, id);
      if (ivFloatViewPromotionHd == null) {
        break missingId;
      }

      id = R.id.iv_float_view_promotion_hd_close;
      ImageView ivFloatViewPromotionHdClose = ViewBindings.findChildViewById(rootView, id);
      if (ivFloatViewPromotionHdClose == null) {
        break missingId;
      }

      id = R.id.iv_float_view_video;
      ImageView ivFloatViewVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivFloatViewVideo == null) {
        break missingId;
      }

      id = R.id.iv_float_view_video_close;
      ImageView ivFloatViewVideoClose = ViewBindings.findChildViewById(rootView, id);
      if (ivFloatViewVideoClose == null) {
        break missingId;
      }

      id = R.id.iv_guide_mine1;
      ImageView ivGuideMine1 = ViewBindings.findChildViewById(rootView, id);
      if (ivGuideMine1 == null) {
        break missingId;
      }

      id = R.id.iv_splash;
      ImageView ivSplash = ViewBindings.findChildViewById(rootView, id);
      if (ivSplash == null) {
        break missingId;
      }

      id = R.id.iv_splash_bg;
      ImageView ivSplashBg = ViewBindings.findChildViewById(rootView, id);
      if (ivSplashBg == null) {
        break missingId;
      }

      id = R.id.layout_float_banner;
      // Looked up as a plain View because only the nested binding needs its real type; the null
      // check has to come first, since that binding is built from the found view.
      View layoutFloatBanner = ViewBindings.findChildViewById(rootView, id);
      if (layoutFloatBanner == null) {
        break missingId;
      }
      // The wrapper, not the raw view, is what the layoutFloatBanner field keeps.
      AppViewHomePopBannerBinding binding_layoutFloatBanner = AppViewHomePopBannerBinding.bind(layoutFloatBanner);

      id = R.id.layout_promotion_banner;
      View layoutPromotionBanner = ViewBindings.findChildViewById(rootView, id);
      if (layoutPromotionBanner == null) {
        break missingId;
      }
      // Same pattern as the float banner: the found subtree is wrapped and the wrapper is stored.
      AppViewHomePromotionBannerBinding binding_layoutPromotionBanner = AppViewHomePromotionBannerBinding.bind(layoutPromotionBanner);

      id = R.id.layout_splash;
      RelativeLayout layoutSplash = ViewBindings.findChildViewById(rootView, id);
      if (layoutSplash == null) {
        break missingId;
      }

      id = R.id.layout_tab_mine_guide;
      ConstraintLayout layoutTabMineGuide = ViewBindings.findChildViewById(rootView, id);
      if (layoutTabMineGuide == null) {
        break missingId;
      }

      id = R.id.ll_float;
      LinearLayout llFloat = ViewBindings.findChildViewById(rootView, id);
      if (llFloat == null) {
        break missingId;
      }

      id = R.id.main_pager;
      ViewPager mainPager = ViewBindings.findChildViewById(rootView, id);
      if (mainPager == null) {
        break missingId;
      }

      id = R.id.rl_float_view_activity;
      RelativeLayout rlFloatViewActivity = ViewBindings.findChildViewById(rootView, id);
      if (rlFloatViewActivity == null) {
        break missingId;
      }

      id = R.id.rl_float_view_banner;
      RelativeLayout rlFloatViewBanner = ViewBindings.findChildViewById(rootView, id);
      if (rlFloatViewBanner == null) {
        break missingId;
      }

      id = R.id.rl_float_view_newbie_welfare;
      RelativeLayout rlFloatViewNewbieWelfare = ViewBindings.findChildViewById(rootView, id);
      if (rlFloatViewNewbieWelfare == null) {
        break missingId;
      }

      id = R.id.rl_float_view_promotion_hd;
      RelativeLayout rlFloatViewPromotionHd = ViewBindings.findChildViewById(rootView, id);
      if (rlFloatViewPromotionHd == null) {
        break missingId;
      }

      id = R.id.rl_float_view_video;
      RelativeLayout rlFloatViewVideo = ViewBindings.findChildViewById(rootView, id);
      if (rlFloatViewVideo == null) {
        break missingId;
      }

      id = R.id.tv_confirm_button;
      TextView tvConfirmButton = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmButton == null) {
        break missingId;
      }

      id = R.id.tv_count_down;
      TextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }

      id = R.id.tv_welfare_timer;
      TextView tvWelfareTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvWelfareTimer == null) {
        break missingId;
      }

      // The last lookup. The order of these checks decides which id is reported when several are
      // absent: with both tv_count_down and view_bottombar missing, the message names
      // tv_count_down.
      id = R.id.view_bottombar;
      AppBottomBar viewBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomBar == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; if the view passed to bind is not a
      // RelativeLayout, the cast throws ClassCastException here, after all the lookups have run.
      return new AppActivityMainBinding((RelativeLayout) rootView, btTabMineGuideOk,
          ivFloatViewActivity, ivFloatViewActivityClose, ivFloatViewBanner,
          ivFloatViewBannerClose, ivFloatViewNewbieWelfare, ivFloatViewNewbieWelfareClose,
          ivFloatViewPromotionHd, ivFloatViewPromotionHdClose, ivFloatViewVideo,
          ivFloatViewVideoClose, ivGuideMine1, ivSplash, ivSplashBg, binding_layoutFloatBanner,
          binding_layoutPromotionBanner, layoutSplash, layoutTabMineGuide, llFloat, mainPager,
          rlFloatViewActivity, rlFloatViewBanner, rlFloatViewNewbieWelfare,
          rlFloatViewPromotionHd, rlFloatViewVideo, tvConfirmButton, tvCountDown, tvWelfareTimer,
          viewBottomBar);
    }
    // Turns the numeric id into its full resource name, in the package:id/entry form, so the
    // message says which view was missing, for example one ending in id/main_pager.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view ends in an exception, so this method never returns a binding with
    // null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
