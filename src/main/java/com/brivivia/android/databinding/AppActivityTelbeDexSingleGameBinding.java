/*
 * Binds the app_activity_play_without_worry_single_game layout, including six nested layouts that
 * each have their own binding class, to typed final fields. inflate creates the tree and passes it
 * to bind, which checks nineteen required ids in order. For each nested layout, bind finds the
 * included root by its id and hands it to that binding class's bind. The root is cast and the
 * constructor called only when every lookup succeeds. When one of these ids is absent, the lookup
 * stops and a NullPointerException names it.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.button.BgCologMagicButton;
import com.brivivia.sdk.ui.widget.button.AlphaImageView;
import com.brivivia.sdk.ui.widget.button.AlphaLinearLaoyut;

public final class AppActivityTelbeDexSingleGameBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView btnGotoBackcoin;

  @NonNull
  public final BgCologMagicButton btnMagic;

  @NonNull
  public final AlphaImageView btnTitlebarBack;

  /**
   * The six binding-typed fields hold sub-bindings built from included views, so their inner views
   * are reached through them; alreadyRechargeInfo, for example, wraps the view with id
   * layout_alredy_recharge_info.
   */
  @NonNull
  public final AppViewTelbeDexAlredyRechargeInfoBinding alreadyRechargeInfo;

  @NonNull
  public final AppViewTelbeDexCanReturnInfoBinding canReturnInfo;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final AppViewTelbeDexGameInfoOvertimeBinding gameInfoOvertime;

  @NonNull
  public final AppViewTelbeDexReturnInfoBinding returnInfo;

  @NonNull
  public final AppViewTelbeDexReturnSuccessBinding returnSuccess;

  @NonNull
  public final AlphaLinearLaoyut layoutRule;

  @NonNull
  public final RelativeLayout layoutTitlebar;

  @NonNull
  public final AppViewTelbeDexUnrechargeTipsBinding unrechargeTips;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llStatusNormal;

  @NonNull
  public final LinearLayout llStatusOvertime;

  @NonNull
  public final TextView tvPromotion;

  @NonNull
  public final TextView tvStatusNormal;

  @NonNull
  public final TextView tvStatusOvertime;

  @NonNull
  public final TextView tvTitlebarName;

  /**
   * Stores the resolved views and sub-bindings as given, without lookup or null checks; bind is
   * the route that ensures each was found.
   */
  public AppActivityTelbeDexSingleGameBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnGotoBackcoin, @NonNull BgCologMagicButton btnMagic,
      @NonNull AlphaImageView btnTitlebarBack,
      @NonNull AppViewTelbeDexAlredyRechargeInfoBinding alreadyRechargeInfo,
      @NonNull AppViewTelbeDexCanReturnInfoBinding canReturnInfo,
      @NonNull LinearLayout layoutContent,
      @NonNull AppViewTelbeDexGameInfoOvertimeBinding gameInfoOvertime,
      @NonNull AppViewTelbeDexReturnInfoBinding returnInfo,
      @NonNull AppViewTelbeDexReturnSuccessBinding returnSuccess,
      @NonNull AlphaLinearLaoyut layoutRule, @NonNull RelativeLayout layoutTitlebar,
      @NonNull AppViewTelbeDexUnrechargeTipsBinding unrechargeTips, @NonNull View line,
      @NonNull LinearLayout llStatusNormal, @NonNull LinearLayout llStatusOvertime,
      @NonNull TextView tvPromotion, @NonNull TextView tvStatusNormal,
      @NonNull TextView tvStatusOvertime, @NonNull TextView tvTitlebarName) {
    this.rootView = rootView;
    this.btnGotoBackcoin = btnGotoBackcoin;
    this.btnMagic = btnMagic;
    this.btnTitlebarBack = btnTitlebarBack;
    this.alreadyRechargeInfo = alreadyRechargeInfo;
    this.canReturnInfo = canReturnInfo;
    this.layoutContent = layoutContent;
    this.gameInfoOvertime = gameInfoOvertime;
    this.returnInfo = returnInfo;
    this.returnSuccess = returnSuccess;
    this.layoutRule = layoutRule;
    this.layoutTitlebar = layoutTitlebar;
    this.unrechargeTips = unrechargeTips;
    this.line = line;
    this.llStatusNormal = llStatusNormal;
    this.llStatusOvertime = llStatusOvertime;
    this.tvPromotion = tvPromotion;
    this.tvStatusNormal = tvStatusNormal;
    this.tvStatusOvertime = tvStatusOvertime;
    this.tvTitlebarName = tvTitlebarName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent or attach, so the root gets no container layout params.
   */
  @NonNull
  public static AppActivityTelbeDexSingleGameBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppActivityTelbeDexSingleGameBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the new root rather than parent. The addView below
    // performs any attach and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.app_activity_play_without_worry_single_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a required view is missing, the exception is thrown with the
    // root already attached to parent.
    return bind(root);
  }

  @NonNull
  public static AppActivityTelbeDexSingleGameBinding bind(@NonNull View rootView) {
    // id is set before each lookup so a missing view can be named in the exception.
    int id;
    // Any null lookup breaks to the code after this block and skips the return. With tv_promotion
    // missing, for example, the fifteen views and six sub-bindings built before it are thrown
    // away, and id names tv_promotion.
    missingId: {
      id = R.id.btn_goto_backcoin;
      TextView btnGotoBackcoin = ViewBindings.findChildViewById(rootView, id);
      if (btnGotoBackcoin == null) {
        break missingId;
      }

      id = R.id.btn_magic;
      BgCologMagicButton btnMagic = ViewBindings.findChildViewById(rootView, id);
      if (btnMagic == null) {
        break missingId;
      }

      id = R.id.btn_titlebar_back;
      AlphaImageView btnTitlebarBack = ViewBindings.findChildViewById(rootView, id);
      if (btnTitlebarBack == null) {
        break missingId;
      }

      // Included layouts take two steps: the include's root is found by its id and null-checked
      // here, then passed to the nested binding class's bind to produce the sub-binding.
      id = R.id.layout_alredy_recharge_info;
      View layoutAlredyRechargeInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutAlredyRechargeInfo == null) {
        break missingId;
      }
      // The sub-binding is built immediately, before the remaining ids are checked, and is
      // discarded if a later lookup fails.
      AppViewTelbeDexAlredyRechargeInfoBinding alreadyRechargeInfo = AppViewTelbeDexAlredyRechargeInfoBinding.bind(layoutAlredyRechargeInfo);

      id = R.id.layout_can_return_info;
      View layoutCanReturnInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutCanReturnInfo == null) {
        break missingId;
      }
      AppViewTelbeDexCanReturnInfoBinding canReturnInfo = AppViewTelbeDexCanReturnInfoBinding.bind(layoutCanReturnInfo);

      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_game_info_overtime;
      View layoutGameInfoOvertime = ViewBindings.findChildViewById(rootView, id);
      if (layoutGameInfoOvertime == null) {
        break missingId;
      }
      AppViewTelbeDexGameInfoOvertimeBinding gameInfoOvertime = AppViewTelbeDexGameInfoOvertimeBinding.bind(layoutGameInfoOvertime);

      id = R.id.layout_return_info;
      View layoutReturnInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutReturnInfo == null) {
        break missingId;
      }
      AppViewTelbeDexReturnInfoBinding returnInfo = AppViewTelbeDexReturnInfoBinding.bind(layoutReturnInfo);

      id = R.id.layout_return_success;
      View layoutReturnSuccess = ViewBindings.findChildViewById(rootView, id);
      if (layoutReturnSuccess == null) {
        break missingId;
      }
      AppViewTelbeDexReturnSuccessBinding returnSuccess = AppViewTelbeDexReturnSuccessBinding.bind(layoutReturnSuccess);

      // layout_rule must be an AlphaLinearLaoyut; a view with this id but another class fails here
      // with ClassCastException.
      id = R.id.layout_rule;
      AlphaLinearLaoyut layoutRule = ViewBindings.findChildViewById(rootView, id);
      if (layoutRule == null) {
        break missingId;
      }

      id = R.id.layout_titlebar;
      RelativeLayout layoutTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitlebar == null) {
        break missingId;
      }

      // This is the last included layout checked; its sub-binding is built the same way as the
      // five earlier ones.
      id = R.id.layout_unrecharge_tips;
      View layoutUnrechargeTips = ViewBindings.findChildViewById(rootView, id);
      if (layoutUnrechargeTips == null) {
        break missingId;
      }
      AppViewTelbeDexUnrechargeTipsBinding unrechargeTips = AppViewTelbeDexUnrechargeTipsBinding.bind(layoutUnrechargeTips);

      // The id named line is looked up as a plain View, so a view of any class with that id is
      // accepted.
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_status_normal;
      LinearLayout llStatusNormal = ViewBindings.findChildViewById(rootView, id);
      if (llStatusNormal == null) {
        break missingId;
      }

      id = R.id.ll_status_overtime;
      LinearLayout llStatusOvertime = ViewBindings.findChildViewById(rootView, id);
      if (llStatusOvertime == null) {
        break missingId;
      }

      id = R.id.tv_promotion;
      TextView tvPromotion = ViewBindings.findChildViewById(rootView, id);
      if (tvPromotion == null) {
        break missingId;
      }

      id = R.id.tv_status_normal;
      TextView tvStatusNormal = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusNormal == null) {
        break missingId;
      }

      id = R.id.tv_status_overtime;
      TextView tvStatusOvertime = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusOvertime == null) {
        break missingId;
      }

      id = R.id.tv_titlebar_name;
      TextView tvTitlebarName = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlebarName == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all nineteen ids have resolved, and a
      // different root class throws ClassCastException here.
      return new AppActivityTelbeDexSingleGameBinding((LinearLayout) rootView,
          btnGotoBackcoin, btnMagic, btnTitlebarBack, alreadyRechargeInfo, canReturnInfo,
          layoutContent, gameInfoOvertime, returnInfo, returnSuccess, layoutRule, layoutTitlebar,
          unrechargeTips, line, llStatusNormal, llStatusOvertime, tvPromotion, tvStatusNormal,
          tvStatusOvertime, tvTitlebarName);
    }
    // Reached only by a break, while id still holds the failing resource, which getResourceName
    // turns into a readable name. The local string missingId does not clash with the block label
    // of the same name, because labels have their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
