/*
 * Binds an inflated screen layout to typed, final references so callers reach each child view
 * without repeated lookups. Callers either inflate the layout through one of the two inflate
 * overloads or pass an already inflated root to bind, and both paths end in bind. bind locates all
 * thirty-four required children by ID and hands them, with the root, to the constructor. If any
 * required ID is absent, no binding is created and bind throws instead. The binding only holds
 * references, so it is tied to the one view hierarchy it was bound to.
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
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.WeldaDexViewPagerIndicator;
import com.brivivia.android.ui.widget.MarqueeTextView;
import com.brivivia.android.ui2.ralnorio.view.RalnoRioGoodsHView;
import com.brivivia.android.ui2.ralnorio.view.RalnoRioPrivilegeGView;
import com.brivivia.sdk.ui.widget.AutoFitLayout;
import com.brivivia.sdk.ui.widget.button.AlphaButton;

/**
 * Every field is final and set once in the constructor, so a binding never reflects views that are
 * added to or replaced in the hierarchy after bind ran; rebinding needs a fresh call to bind.
 */
public final class AppActivityRalnoRioBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout because bind casts the supplied root to that class; getRoot returns
   * this same instance.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView btNotifyMsg;

  @NonNull
  public final AlphaButton btnGetCoin;

  @NonNull
  public final AlphaButton btnSubmit;

  @NonNull
  public final AlphaButton btnSubmitBottom;

  @NonNull
  public final AlphaButton btnSubmitInfo;

  @NonNull
  public final LinearLayout cardviewBonus;

  @NonNull
  public final RelativeLayout cardviewInfo;

  @NonNull
  public final CardView cardviewService;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivLevelIcon;

  @NonNull
  public final ImageView ivQuestion;

  @NonNull
  public final ImageView ivSuperCoin;

  @NonNull
  public final ImageView ivSuperCoinRight;

  @NonNull
  public final AutoFitLayout layoutAutofit;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final LinearLayout layoutNotifyMsg;

  @NonNull
  public final LinearLayout layoutTitle;

  @NonNull
  public final LinearLayout layoutTopContent;

  @NonNull
  public final LinearLayout llBtnNotifyMsg;

  @NonNull
  public final RelativeLayout llInfo;

  @NonNull
  public final WeldaDexViewPagerIndicator simpleViewPagerIndicator;

  /**
   * Bound from R.id.super_card_goods_view, so search for that ID, not the field name, when tracing
   * this view in the layout XML.
   */
  @NonNull
  public final RalnoRioGoodsHView ralnoRioGoodsView;

  /**
   * Bound from R.id.super_card_privilege rather than from an ID spelled like the field.
   */
  @NonNull
  public final RalnoRioPrivilegeGView ralnoRioPrivilege;

  @NonNull
  public final TextView tvBottomTips;

  /**
   * Declared as MarqueeTextView, so the element under R.id.tv_notify_msg must be that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final MarqueeTextView tvNotifyMsg;

  @NonNull
  public final TextView tvRuleContent;

  @NonNull
  public final TextView tvSaveMoneyContent;

  @NonNull
  public final TextView tvServiceContent;

  @NonNull
  public final TextView tvStateContent;

  @NonNull
  public final TextView tvSuperCoinText;

  @NonNull
  public final TextView tvSuperCoinTips;

  @NonNull
  public final NestedScrollView viewScroll;

  /**
   * Kept as a plain View, so only View methods are reachable through it without a cast.
   */
  @NonNull
  public final View viewStatus;

  public AppActivityRalnoRioBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btNotifyMsg, @NonNull AlphaButton btnGetCoin, @NonNull AlphaButton btnSubmit,
      @NonNull AlphaButton btnSubmitBottom, @NonNull AlphaButton btnSubmitInfo,
      @NonNull LinearLayout cardviewBonus, @NonNull RelativeLayout cardviewInfo,
      @NonNull CardView cardviewService, @NonNull ImageView ivBg, @NonNull ImageView ivLevelIcon,
      @NonNull ImageView ivQuestion, @NonNull ImageView ivSuperCoin,
      @NonNull ImageView ivSuperCoinRight, @NonNull AutoFitLayout layoutAutofit,
      @NonNull LinearLayout layoutBottom, @NonNull LinearLayout layoutContent,
      @NonNull LinearLayout layoutNotifyMsg, @NonNull LinearLayout layoutTitle,
      @NonNull LinearLayout layoutTopContent, @NonNull LinearLayout llBtnNotifyMsg,
      @NonNull RelativeLayout llInfo, @NonNull WeldaDexViewPagerIndicator simpleViewPagerIndicator,
      @NonNull RalnoRioGoodsHView ralnoRioGoodsView,
      @NonNull RalnoRioPrivilegeGView ralnoRioPrivilege, @NonNull TextView tvBottomTips,
      @NonNull MarqueeTextView tvNotifyMsg, @NonNull TextView tvRuleContent,
      @NonNull TextView tvSaveMoneyContent, @NonNull TextView tvServiceContent,
      @NonNull TextView tvStateContent, @NonNull TextView tvSuperCoinText,
      @NonNull TextView tvSuperCoinTips, @NonNull NestedScrollView viewScroll,
      @NonNull View viewStatus) {
    this.rootView = rootView;
    this.btNotifyMsg = btNotifyMsg;
    this.btnGetCoin = btnGetCoin;
    this.btnSubmit = btnSubmit;
    this.btnSubmitBottom = btnSubmitBottom;
    this.btnSubmitInfo = btnSubmitInfo;
    this.cardviewBonus = cardviewBonus;
    this.cardviewInfo = cardviewInfo;
    this.cardviewService = cardviewService;
    this.ivBg = ivBg;
    this.ivLevelIcon = ivLevelIcon;
    this.ivQuestion = ivQuestion;
    this.ivSuperCoin = ivSuperCoin;
    this.ivSuperCoinRight = ivSuperCoinRight;
    this.layoutAutofit = layoutAutofit;
    this.layoutBottom = layoutBottom;
    this.layoutContent = layoutContent;
    this.layoutNotifyMsg = layoutNotifyMsg;
    this.layoutTitle = layoutTitle;
    this.layoutTopContent = layoutTopContent;
    this.llBtnNotifyMsg = llBtnNotifyMsg;
    this.llInfo = llInfo;
    this.simpleViewPagerIndicator = simpleViewPagerIndicator;
    this.ralnoRioGoodsView = ralnoRioGoodsView;
    this.ralnoRioPrivilege = ralnoRioPrivilege;
    this.tvBottomTips = tvBottomTips;
    this.tvNotifyMsg = tvNotifyMsg;
    this.tvRuleContent = tvRuleContent;
    this.tvSaveMoneyContent = tvSaveMoneyContent;
    this.tvServiceContent = tvServiceContent;
    this.tvStateContent = tvStateContent;
    this.tvSuperCoinText = tvSuperCoinText;
    this.tvSuperCoinTips = tvSuperCoinTips;
    this.viewScroll = viewScroll;
    this.viewStatus = viewStatus;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout so callers get the concrete root class
   * without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root element's layout_ attributes are not resolved against any
   * container until the view is attached somewhere.
   */
  @NonNull
  public static AppActivityRalnoRioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced to add the
   * inflated view; with false, parent may be null and only affects layout params.
   */
  @NonNull
  public static AppActivityRalnoRioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates R.layout.app_activity_super_card with attachToRoot false so LayoutInflater returns
    // the layout's own root rather than parent, while still using parent, if given, to build the
    // root's layout params.
    View root = inflater.inflate(R.layout.app_activity_super_card, parent, false);
    if (attachToParent) {
      // The view is attached by hand after inflation so that the value passed to bind remains the
      // layout root, not the parent container.
      parent.addView(root);
    }
    // Any missing child makes bind throw here, after the view may already have been added to
    // parent.
    return bind(root);
  }

  /**
   * Lookups run in field order and stop at the first missing ID, so only that one is reported even
   * if several are absent; for example, if iv_bg is the first absent ID, id still holds R.id.iv_bg
   * when the block is left and the message names it.
   */
  @NonNull
  public static AppActivityRalnoRioBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // The labeled block acts as a single failure exit: each failed lookup breaks to the code after
    // it, while full success returns from inside the block.
    missingId: {
      id = R.id.bt_notify_msg;
      // findChildViewById searches among rootView's descendants; a match must also be assignable
      // to the declared type, or the implicit cast at this assignment throws ClassCastException
      // instead of the missing-view error.
      TextView btNotifyMsg = ViewBindings.findChildViewById(rootView, id);
      if (btNotifyMsg == null) {
        break missingId;
      }

      id = R.id.btn_get_coin;
      AlphaButton btnGetCoin = ViewBindings.findChildViewById(rootView, id);
      if (btnGetCoin == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      AlphaButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.btn_submit_bottom;
      AlphaButton btnSubmitBottom = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitBottom == null) {
        break missingId;
      }

      id = R.id.btn_submit_info;
      AlphaButton btnSubmitInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitInfo == null) {
        break missingId;
      }

      id = R.id.cardview_bonus;
      LinearLayout cardviewBonus = ViewBindings.findChildViewById(rootView, id);
      if (cardviewBonus == null) {
        break missingId;
      }

      id = R.id.cardview_info;
      RelativeLayout cardviewInfo = ViewBindings.findChildViewById(rootView, id);
      if (cardviewInfo == null) {
        break missingId;
      }

      id = R.id.cardview_service;
      CardView cardviewService = ViewBindings.findChildViewById(rootView, id);
      if (cardviewService == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_level_icon;
      ImageView ivLevelIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivLevelIcon == null) {
        break missingId;
      }

      id = R.id.iv_question;
      ImageView ivQuestion = ViewBindings.findChildViewById(rootView, id);
      if (ivQuestion == null) {
        break missingId;
      }

      id = R.id.iv_super_coin;
      ImageView ivSuperCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivSuperCoin == null) {
        break missingId;
      }

      id = R.id.iv_super_coin_right;
      ImageView ivSuperCoinRight = ViewBindings.findChildViewById(rootView, id);
      if (ivSuperCoinRight == null) {
        break missingId;
      }

      id = R.id.layout_autofit;
      AutoFitLayout layoutAutofit = ViewBindings.findChildViewById(rootView, id);
      if (layoutAutofit == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_notify_msg;
      LinearLayout layoutNotifyMsg = ViewBindings.findChildViewById(rootView, id);
      if (layoutNotifyMsg == null) {
        break missingId;
      }

      id = R.id.layout_title;
      LinearLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.layout_top_content;
      LinearLayout layoutTopContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopContent == null) {
        break missingId;
      }

      id = R.id.ll_btn_notify_msg;
      LinearLayout llBtnNotifyMsg = ViewBindings.findChildViewById(rootView, id);
      if (llBtnNotifyMsg == null) {
        break missingId;
      }

      id = R.id.ll_info;
      RelativeLayout llInfo = ViewBindings.findChildViewById(rootView, id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.simple_view_pager_indicator;
      WeldaDexViewPagerIndicator simpleViewPagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (simpleViewPagerIndicator == null) {
        break missingId;
      }

      // This ID and the next one start with super_card, unlike the names of the fields they fill.
      id = R.id.super_card_goods_view;
      RalnoRioGoodsHView ralnoRioGoodsView = ViewBindings.findChildViewById(rootView, id);
      if (ralnoRioGoodsView == null) {
        break missingId;
      }

      id = R.id.super_card_privilege;
      RalnoRioPrivilegeGView ralnoRioPrivilege = ViewBindings.findChildViewById(rootView, id);
      if (ralnoRioPrivilege == null) {
        break missingId;
      }

      id = R.id.tv_bottom_tips;
      TextView tvBottomTips = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomTips == null) {
        break missingId;
      }

      id = R.id.tv_notify_msg;
      MarqueeTextView tvNotifyMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvNotifyMsg == null) {
        break missingId;
      }

      id = R.id.tv_rule_content;
      TextView tvRuleContent = ViewBindings.findChildViewById(rootView, id);
      if (tvRuleContent == null) {
        break missingId;
      }

      id = R.id.tv_save_money_content;
      TextView tvSaveMoneyContent = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveMoneyContent == null) {
        break missingId;
      }

      id = R.id.tv_service_content;
      TextView tvServiceContent = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceContent == null) {
        break missingId;
      }

      id = R.id.tv_state_content;
      TextView tvStateContent = ViewBindings.findChildViewById(rootView, id);
      if (tvStateContent == null) {
        break missingId;
      }

      id = R.id.tv_super_coin_text;
      TextView tvSuperCoinText = ViewBindings.findChildViewById(rootView, id);
      if (tvSuperCoinText == null) {
        break missingId;
      }

      id = R.id.tv_super_coin_tips;
      TextView tvSuperCoinTips = ViewBindings.findChildViewById(rootView, id);
      if (tvSuperCoinTips == null) {
        break missingId;
      }

      id = R.id.view_scroll;
      NestedScrollView viewScroll = ViewBindings.findChildViewById(rootView, id);
      if (viewScroll == null) {
        break missingId;
      }

      // Any element carrying this ID satisfies the lookup, since the result is only required to be
      // a View.
      id = R.id.view_status;
      View viewStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewStatus == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The cast requires rootView itself to be a
      // RelativeLayout; a root of another class throws ClassCastException rather than reporting a
      // missing view.
      return new AppActivityRalnoRioBinding((RelativeLayout) rootView, btNotifyMsg, btnGetCoin,
          btnSubmit, btnSubmitBottom, btnSubmitInfo, cardviewBonus, cardviewInfo, cardviewService,
          ivBg, ivLevelIcon, ivQuestion, ivSuperCoin, ivSuperCoinRight, layoutAutofit, layoutBottom,
          layoutContent, layoutNotifyMsg, layoutTitle, layoutTopContent, llBtnNotifyMsg, llInfo,
          simpleViewPagerIndicator, ralnoRioGoodsView, ralnoRioPrivilege, tvBottomTips,
          tvNotifyMsg, tvRuleContent, tvSaveMoneyContent, tvServiceContent, tvStateContent,
          tvSuperCoinText, tvSuperCoinTips, viewScroll, viewStatus);
    }
    // getResourceName turns the integer ID into its full resource name so the message is readable;
    // for an ID the resources do not know, it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers receive either a fully populated binding
    // or an exception, never a partial one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
