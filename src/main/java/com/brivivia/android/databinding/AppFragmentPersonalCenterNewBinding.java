/*
 * Gives typed, non-null access to the views of the app_fragment_personal_center_new layout.
 * inflate builds the view tree with a LayoutInflater, optionally adds it to a parent, and hands
 * the root to bind. bind looks up each required child by ID in a fixed order, wraps two of those
 * children in their own nested binding classes, and passes everything to the constructor, which
 * only stores the references. If a required view is absent, bind throws instead of returning a
 * partial binding, so every field of a returned instance refers to a view in that tree. The root
 * must be a SwipeRefreshLayout, and it is stored twice, as rootView and as refreshLayout.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.MineUserCoinLayout;
import com.brivivia.android.ui.widget.container.PersonalMedalHView;
import com.brivivia.android.ui.widget.stickynavlayout.CanListenScrollNestedScrollView;
import com.brivivia.android.ui2.syritia.widget.BigMineSyritiaUserNameTitleView;
import com.brivivia.android.ui2.syritia.widget.SyritiaUserImageView;
import com.brivivia.sdk.ui.widget.button.AlphaButton;
import com.brivivia.sdk.ui.widget.button.AlphaImageView;
import com.brivivia.sdk.ui.widget.button.AlphaLinearLaoyut;
import com.brivivia.sdk.ui.widget.roundimageview.RoundedImageView;

/**
 * Instances are fixed holders: every field is public and final, set once by the constructor and
 * never reassigned, so a binding stays tied to the one view tree it was built from, and a newly
 * inflated tree needs a new binding.
 */
public final class AppFragmentPersonalCenterNewBinding implements ViewBinding {
  /**
   * The inflated root. bind casts the root view to this type, so a layout whose root is not a
   * SwipeRefreshLayout fails with ClassCastException rather than the missing-view message. It
   * holds the same object as refreshLayout.
   */
  @NonNull
  public final SwipeRefreshLayout rootView;

  @NonNull
  public final AlphaButton loginButton;

  @NonNull
  public final CanListenScrollNestedScrollView scrollView;

  @NonNull
  public final ImageView copyUserIdImage;

  @NonNull
  public final SyritiaUserImageView headImage;

  @NonNull
  public final ImageView levelRalnoRioImage;

  @NonNull
  public final AlphaImageView msgImage;

  @NonNull
  public final AlphaImageView settingImage;

  @NonNull
  public final RoundedImageView ralnoRioBannerImage;

  /**
   * A nested binding, not a view. bind finds the child with ID layout_ipaddress and passes it to
   * AppViewIpaddressBinding.bind, so code reaches that child through this binding object and its
   * root rather than as a plain view field here.
   */
  @NonNull
  public final AppViewIpaddressBinding ipaddressLayout;

  @NonNull
  public final LinearLayout myFunctionLayout;

  @NonNull
  public final LinearLayout myServiceLayout;

  @NonNull
  public final AlphaLinearLaoyut myMedalWallLayout;

  /**
   * Same object as rootView. bind gets it by casting the root instead of looking up an ID, because
   * ViewBindings.findChildViewById searches only the root's descendants and would not return the
   * root itself.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final MineUserCoinLayout userCoinLayout;

  @NonNull
  public final RelativeLayout userInfoLayout;

  @NonNull
  public final LinearLayout userPropertyLayout;

  @NonNull
  public final LinearLayout chargeLayout;

  @NonNull
  public final LinearLayout integralLayout;

  @NonNull
  public final LinearLayout medalLayout;

  @NonNull
  public final LinearLayout ticketLayout;

  @NonNull
  public final LinearLayout welfareCoinLayout;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final RelativeLayout headerSpaceLayout;

  @NonNull
  public final RecyclerView myFunctionList;

  @NonNull
  public final RecyclerView myServiceList;

  @NonNull
  public final PersonalMedalHView personalMedalView;

  @NonNull
  public final TextView accountText;

  @NonNull
  public final TextView bottomTipsText;

  @NonNull
  public final TextView editText;

  @NonNull
  public final TextView goCoinCountText;

  @NonNull
  public final TextView goCoinCountLabel;

  @NonNull
  public final TextView integralCountLabel;

  @NonNull
  public final TextView myFunctionTitleText;

  @NonNull
  public final TextView myServiceTitleText;

  @NonNull
  public final BigMineSyritiaUserNameTitleView nicknameView;

  @NonNull
  public final TextView pointCountText;

  @NonNull
  public final TextView ticketCountText;

  @NonNull
  public final TextView ticketCountLabel;

  @NonNull
  public final TextView welfareCoinCountText;

  @NonNull
  public final TextView welfareCountLabel;

  @NonNull
  public final TextView msgNumText;

  /**
   * Plain View fields such as msgRedPoint, settingRedPoint, statusView, viewDebugTrigger and
   * vipRedPoint are not cast in bind, so the layout may use any View subclass for them.
   */
  @NonNull
  public final View msgRedPoint;

  @NonNull
  public final View settingRedPoint;

  @NonNull
  public final View statusView;

  @NonNull
  public final LinearLayout layoutFiling;

  @NonNull
  public final TextView tvFilingNumber;

  /**
   * Another nested binding, built by AppViewMineNoticeBinding.bind from the child with ID
   * layout_notice once that child is found.
   */
  @NonNull
  public final AppViewMineNoticeBinding layoutNotice;

  @NonNull
  public final LinearLayout layoutUid;

  @NonNull
  public final View viewDebugTrigger;

  @NonNull
  public final View vipRedPoint;

  public AppFragmentPersonalCenterNewBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull AlphaButton loginButton, @NonNull CanListenScrollNestedScrollView scrollView,
      @NonNull ImageView copyUserIdImage, @NonNull SyritiaUserImageView headImage,
      @NonNull ImageView levelRalnoRioImage, @NonNull AlphaImageView msgImage,
      @NonNull AlphaImageView settingImage, @NonNull RoundedImageView ralnoRioBannerImage,
      @NonNull AppViewIpaddressBinding ipaddressLayout, @NonNull LinearLayout myFunctionLayout,
      @NonNull LinearLayout myServiceLayout, @NonNull AlphaLinearLaoyut myMedalWallLayout,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull MineUserCoinLayout userCoinLayout,
      @NonNull RelativeLayout userInfoLayout, @NonNull LinearLayout userPropertyLayout,
      @NonNull LinearLayout chargeLayout, @NonNull LinearLayout integralLayout,
      @NonNull LinearLayout medalLayout, @NonNull LinearLayout ticketLayout,
      @NonNull LinearLayout welfareCoinLayout, @NonNull RelativeLayout headerLayout,
      @NonNull RelativeLayout headerSpaceLayout, @NonNull RecyclerView myFunctionList,
      @NonNull RecyclerView myServiceList, @NonNull PersonalMedalHView personalMedalView,
      @NonNull TextView accountText, @NonNull TextView bottomTipsText, @NonNull TextView editText,
      @NonNull TextView goCoinCountText, @NonNull TextView goCoinCountLabel,
      @NonNull TextView integralCountLabel, @NonNull TextView myFunctionTitleText,
      @NonNull TextView myServiceTitleText, @NonNull BigMineSyritiaUserNameTitleView nicknameView,
      @NonNull TextView pointCountText, @NonNull TextView ticketCountText,
      @NonNull TextView ticketCountLabel, @NonNull TextView welfareCoinCountText,
      @NonNull TextView welfareCountLabel, @NonNull TextView msgNumText, @NonNull View msgRedPoint,
      @NonNull View settingRedPoint, @NonNull View statusView, @NonNull LinearLayout layoutFiling, @NonNull TextView tvFilingNumber, @NonNull AppViewMineNoticeBinding layoutNotice, @NonNull LinearLayout layoutUid, @NonNull View viewDebugTrigger, @NonNull View vipRedPoint) {
    this.rootView = rootView;
    this.loginButton = loginButton;
    this.scrollView = scrollView;
    this.copyUserIdImage = copyUserIdImage;
    this.headImage = headImage;
    this.levelRalnoRioImage = levelRalnoRioImage;
    this.msgImage = msgImage;
    this.settingImage = settingImage;
    this.ralnoRioBannerImage = ralnoRioBannerImage;
    this.ipaddressLayout = ipaddressLayout;
    this.myFunctionLayout = myFunctionLayout;
    this.myServiceLayout = myServiceLayout;
    this.myMedalWallLayout = myMedalWallLayout;
    this.refreshLayout = refreshLayout;
    this.userCoinLayout = userCoinLayout;
    this.userInfoLayout = userInfoLayout;
    this.userPropertyLayout = userPropertyLayout;
    this.chargeLayout = chargeLayout;
    this.integralLayout = integralLayout;
    this.medalLayout = medalLayout;
    this.ticketLayout = ticketLayout;
    this.welfareCoinLayout = welfareCoinLayout;
    this.headerLayout = headerLayout;
    this.headerSpaceLayout = headerSpaceLayout;
    this.myFunctionList = myFunctionList;
    this.myServiceList = myServiceList;
    this.personalMedalView = personalMedalView;
    this.accountText = accountText;
    this.bottomTipsText = bottomTipsText;
    this.editText = editText;
    this.goCoinCountText = goCoinCountText;
    this.goCoinCountLabel = goCoinCountLabel;
    this.integralCountLabel = integralCountLabel;
    this.myFunctionTitleText = myFunctionTitleText;
    this.myServiceTitleText = myServiceTitleText;
    this.nicknameView = nicknameView;
    this.pointCountText = pointCountText;
    this.ticketCountText = ticketCountText;
    this.ticketCountLabel = ticketCountLabel;
    this.welfareCoinCountText = welfareCoinCountText;
    this.welfareCountLabel = welfareCountLabel;
    this.msgNumText = msgNumText;
    this.msgRedPoint = msgRedPoint;
    this.settingRedPoint = settingRedPoint;
    this.statusView = statusView;
    this.layoutFiling = layoutFiling;
    this.tvFilingNumber = tvFilingNumber;
    this.layoutNotice = layoutNotice;
    this.layoutUid = layoutUid;
    this.viewDebugTrigger = viewDebugTrigger;
    this.vipRedPoint = vipRedPoint;
  }

  /**
   * Satisfies ViewBinding by returning the root view. For a binding made by bind, this is the same
   * instance as refreshLayout.
   */
  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. With a null parent the LayoutInflater has no
   * container to build the root's layout parameters from, so the root gets no LayoutParams from
   * its layout_ attributes.
   */
  @NonNull
  public static AppFragmentPersonalCenterNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because addView is called
   * on it directly.
   */
  @NonNull
  public static AppFragmentPersonalCenterNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here so that a non-null parent is used only to build the root's
    // layout parameters. Attaching is done by the explicit addView below, which keeps the returned
    // value the inflated root itself; with attachToRoot true, the inflater would return the parent
    // instead.
    View root = inflater.inflate(R.layout.app_fragment_personal_center_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach. If a required view is missing, bind throws while the root
    // stays added to parent.
    return bind(root);
  }

  /**
   * Looks up children in the order below, so when several views are missing only the first in that
   * order is reported. For example, if iv_msg and tv_account are both absent, every check up to
   * iv_msg passes, id holds R.id.iv_msg, and the exception names iv_msg.
   */
  @NonNull
  public static AppFragmentPersonalCenterNewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's ID for the error message.
    int id;
    // Every successful path returns from inside this block. Leaving it by break is the only way to
    // reach the throw below.
    missingId: {
      id = R.id.alpha_button_login;
      // The cast assumes the view with this ID is an AlphaButton. A view of the wrong type
      // surfaces as ClassCastException, not as the missing-view error.
      AlphaButton loginButton = (AlphaButton) ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.can_listen_scroll_nested_scroll_view;
      CanListenScrollNestedScrollView scrollView = (CanListenScrollNestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.iv_copy_user_id;
      ImageView copyUserIdImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (copyUserIdImage == null) {
        break missingId;
      }

      id = R.id.iv_head;
      SyritiaUserImageView headImage = (SyritiaUserImageView) ViewBindings.findChildViewById(rootView, id);
      if (headImage == null) {
        break missingId;
      }

      id = R.id.iv_level_super_card;
      ImageView levelRalnoRioImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (levelRalnoRioImage == null) {
        break missingId;
      }

      id = R.id.iv_msg;
      AlphaImageView msgImage = (AlphaImageView) ViewBindings.findChildViewById(rootView, id);
      if (msgImage == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      AlphaImageView settingImage = (AlphaImageView) ViewBindings.findChildViewById(rootView, id);
      if (settingImage == null) {
        break missingId;
      }

      id = R.id.iv_super_card_banner;
      RoundedImageView ralnoRioBannerImage = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
      if (ralnoRioBannerImage == null) {
        break missingId;
      }

      id = R.id.layout_ipaddress;
      // Looked up as a plain View first, so the null check happens before the nested binding is
      // built.
      View ipaddressView = ViewBindings.findChildViewById(rootView, id);
      if (ipaddressView == null) {
        break missingId;
      }
      // The nested bind works on this child's own subtree. The constructor receives the binding
      // object, not the view.
      AppViewIpaddressBinding ipaddressLayout = AppViewIpaddressBinding.bind(ipaddressView);

      id = R.id.layout_module_my_function;
      LinearLayout myFunctionLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (myFunctionLayout == null) {
        break missingId;
      }

      id = R.id.layout_module_my_service;
      LinearLayout myServiceLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (myServiceLayout == null) {
        break missingId;
      }

      id = R.id.layout_my_medal_wall;
      AlphaLinearLaoyut myMedalWallLayout = (AlphaLinearLaoyut) ViewBindings.findChildViewById(rootView, id);
      if (myMedalWallLayout == null) {
        break missingId;
      }

      // No ID is set for this step, so it cannot break out to the missing-view error. A root that
      // is not a SwipeRefreshLayout throws ClassCastException here.
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.layout_user_coin;
      MineUserCoinLayout userCoinLayout = (MineUserCoinLayout) ViewBindings.findChildViewById(rootView, id);
      if (userCoinLayout == null) {
        break missingId;
      }

      id = R.id.layout_user_info;
      RelativeLayout userInfoLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (userInfoLayout == null) {
        break missingId;
      }

      id = R.id.layout_user_property;
      LinearLayout userPropertyLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (userPropertyLayout == null) {
        break missingId;
      }

      id = R.id.ll_charge;
      LinearLayout chargeLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (chargeLayout == null) {
        break missingId;
      }

      id = R.id.ll_integral;
      LinearLayout integralLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (integralLayout == null) {
        break missingId;
      }

      id = R.id.ll_medal;
      LinearLayout medalLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (medalLayout == null) {
        break missingId;
      }

      id = R.id.ll_ticket;
      LinearLayout ticketLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (ticketLayout == null) {
        break missingId;
      }

      id = R.id.ll_welfare_coin;
      LinearLayout welfareCoinLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (welfareCoinLayout == null) {
        break missingId;
      }

      id = R.id.rl_header;
      RelativeLayout headerLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.rl_header_space;
      RelativeLayout headerSpaceLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (headerSpaceLayout == null) {
        break missingId;
      }

      id = R.id.rv_module_my_function;
      RecyclerView myFunctionList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (myFunctionList == null) {
        break missingId;
      }

      id = R.id.rv_module_my_service;
      RecyclerView myServiceList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (myServiceList == null) {
        break missingId;
      }

      id = R.id.rv_personal_medal;
      PersonalMedalHView personalMedalView = (PersonalMedalHView) ViewBindings.findChildViewById(rootView, id);
      if (personalMedalView == null) {
        break missingId;
      }

      id = R.id.tv_account;
      TextView accountText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (accountText == null) {
        break missingId;
      }

      id = R.id.tv_bottom_tips;
      TextView bottomTipsText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bottomTipsText == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView editText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.tv_go_coin_count;
      TextView goCoinCountText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (goCoinCountText == null) {
        break missingId;
      }

      id = R.id.tv_go_coin_count_txt;
      TextView goCoinCountLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (goCoinCountLabel == null) {
        break missingId;
      }

      id = R.id.tv_integral_count_txt;
      TextView integralCountLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (integralCountLabel == null) {
        break missingId;
      }

      id = R.id.tv_module_my_function_title;
      TextView myFunctionTitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (myFunctionTitleText == null) {
        break missingId;
      }

      id = R.id.tv_module_my_service_title;
      TextView myServiceTitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (myServiceTitleText == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      BigMineSyritiaUserNameTitleView nicknameView = (BigMineSyritiaUserNameTitleView) ViewBindings.findChildViewById(rootView, id);
      if (nicknameView == null) {
        break missingId;
      }

      id = R.id.tv_point_count;
      TextView pointCountText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (pointCountText == null) {
        break missingId;
      }

      id = R.id.tv_ticket_count;
      TextView ticketCountText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ticketCountText == null) {
        break missingId;
      }

      id = R.id.tv_ticket_count_txt;
      TextView ticketCountLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ticketCountLabel == null) {
        break missingId;
      }

      id = R.id.tv_welfare_coin_count;
      TextView welfareCoinCountText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (welfareCoinCountText == null) {
        break missingId;
      }

      id = R.id.tv_welfare_count_txt;
      TextView welfareCountLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (welfareCountLabel == null) {
        break missingId;
      }

      id = R.id.view_msg_num;
      TextView msgNumText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (msgNumText == null) {
        break missingId;
      }

      id = R.id.view_msg_red_point;
      View msgRedPoint = ViewBindings.findChildViewById(rootView, id);
      if (msgRedPoint == null) {
        break missingId;
      }

      id = R.id.view_setting_red_point;
      View settingRedPoint = ViewBindings.findChildViewById(rootView, id);
      if (settingRedPoint == null) {
        break missingId;
      }

      id = R.id.view_status;
      View statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.layout_filing;
      // No explicit cast: findChildViewById is generic, so the return type is inferred from the
      // variable. A view of another type still fails with ClassCastException at this assignment.
      LinearLayout layoutFiling = ViewBindings.findChildViewById(rootView, id);
      if (layoutFiling == null) {
        break missingId;
      }
      id = R.id.tv_filing_number;
      TextView tvFilingNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvFilingNumber == null) {
        break missingId;
      }
      id = R.id.layout_notice;
      View layoutNoticeView = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoticeView == null) {
        break missingId;
      }
      // Built only after layoutNotice passes its null check. Its result, not the plain view, is
      // what the constructor receives.
      AppViewMineNoticeBinding layoutNotice = AppViewMineNoticeBinding.bind(layoutNoticeView);
      id = R.id.layout_uid;
      LinearLayout layoutUid = ViewBindings.findChildViewById(rootView, id);
      if (layoutUid == null) {
        break missingId;
      }
      id = R.id.view_debug_trigger;
      View viewDebugTrigger = ViewBindings.findChildViewById(rootView, id);
      if (viewDebugTrigger == null) {
        break missingId;
      }
      id = R.id.vip_red_point;
      View vipRedPoint = ViewBindings.findChildViewById(rootView, id);
      if (vipRedPoint == null) {
        break missingId;
      }
      // Reached only when every lookup has succeeded. The root is passed twice, as rootView and as
      // refreshLayout.
      return new AppFragmentPersonalCenterNewBinding((SwipeRefreshLayout) rootView, loginButton,
          scrollView, copyUserIdImage, headImage, levelRalnoRioImage, msgImage, settingImage,
          ralnoRioBannerImage, ipaddressLayout, myFunctionLayout, myServiceLayout,
          myMedalWallLayout, refreshLayout, userCoinLayout, userInfoLayout, userPropertyLayout,
          chargeLayout, integralLayout, medalLayout, ticketLayout, welfareCoinLayout, headerLayout,
          headerSpaceLayout, myFunctionList, myServiceList, personalMedalView, accountText,
          bottomTipsText, editText, goCoinCountText, goCoinCountLabel, integralCountLabel,
          myFunctionTitleText, myServiceTitleText, nicknameView, pointCountText, ticketCountText,
          ticketCountLabel, welfareCoinCountText, welfareCountLabel, msgNumText, msgRedPoint,
          settingRedPoint, statusView, layoutFiling, tvFilingNumber, layoutNotice, layoutUid, viewDebugTrigger, vipRedPoint);
    }
    // getResourceName gives the full package:type/entry form. For example, a missing iv_msg is
    // reported with a name ending in :id/iv_msg, which points to the layout element to check.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is ever returned, so callers never receive a binding with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
