/*
 * Holds direct references to the views of the app_activity_taskcenter layout so callers reach them
 * through fields instead of searching by id. The static inflate methods build the tree from that
 * layout and hand its root to bind. bind looks up each required child id, stops at the first id it
 * cannot find and throws a NullPointerException naming it, and otherwise passes every view to the
 * constructor. The resulting object keeps those views in final public fields, and getRoot returns
 * the RelativeLayout at the top of the tree. Callers can also build an instance directly with the
 * public constructor, which checks nothing.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
import com.brivivia.android.ui.widget.TimerTextView;
import com.brivivia.android.ui.widget.stickynavlayout.CanControlScrollSwipeRefreshLayout;
import com.brivivia.sdk.ui.widget.button.AlphaButton;

public final class AppActivityTaskcenterBinding implements ViewBinding {
  /**
   * Top of the layout; bind casts the view it is given to RelativeLayout, so a layout with another
   * root type fails there with a ClassCastException.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout appContentLayout;

  @NonNull
  public final AlphaButton btnGetIntegralRewards;

  @NonNull
  public final FrameLayout idStickynavlayoutViewgroup;

  @NonNull
  public final ImageView imageView9;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivNewUserTask;

  @NonNull
  public final ImageView ivReturnTask;

  @NonNull
  public final ImageView ivTopVip;

  @NonNull
  public final ImageView ivTopVipRightArrow;

  @NonNull
  public final RelativeLayout layoutEntranceSeizeTreasure;

  @NonNull
  public final RelativeLayout layoutEntranceTrial;

  @NonNull
  public final LinearLayout layoutIntegral;

  @NonNull
  public final RelativeLayout layoutMyIntegral;

  @NonNull
  public final CardView layoutNewUserTask;

  @NonNull
  public final LinearLayout layoutOtherTask;

  @NonNull
  public final CardView layoutReturnTask;

  @NonNull
  public final FrameLayout layoutSignIn;

  @NonNull
  public final LinearLayout layoutTaskTab;

  @NonNull
  public final LinearLayout layoutTitle;

  @NonNull
  public final RelativeLayout layoutVip;

  /**
   * The lookup in bind assigns the found view to this custom type with no check of its own, so the
   * layout must declare this class or a subclass under swipe_refresh_layout, or a
   * ClassCastException is raised at that assignment.
   */
  @NonNull
  public final CanControlScrollSwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView21;

  @NonNull
  public final TextView tvMyIntegral;

  @NonNull
  public final TextView tvTabTaskAchievement;

  @NonNull
  public final TextView tvTabTaskToday;

  /**
   * Same type rule as swipeRefreshLayout: the view under tv_timer must be a TimerTextView for bind
   * to succeed.
   */
  @NonNull
  public final TimerTextView tvTimer;

  @NonNull
  public final TextView tvTimerDes;

  @NonNull
  public final TextView tvTopIntegralDesc;

  @NonNull
  public final TextView tvTreasureName;

  @NonNull
  public final TextView tvTrialName;

  @NonNull
  public final NestedScrollView viewScroll;

  /**
   * Declared as plain View, so any view type the layout places under view_status is accepted by
   * bind.
   */
  @NonNull
  public final View viewStatus;

  public AppActivityTaskcenterBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout appContentLayout, @NonNull AlphaButton btnGetIntegralRewards,
      @NonNull FrameLayout idStickynavlayoutViewgroup, @NonNull ImageView imageView9,
      @NonNull ImageView ivBg, @NonNull ImageView ivNewUserTask, @NonNull ImageView ivReturnTask,
      @NonNull ImageView ivTopVip, @NonNull ImageView ivTopVipRightArrow,
      @NonNull RelativeLayout layoutEntranceSeizeTreasure,
      @NonNull RelativeLayout layoutEntranceTrial, @NonNull LinearLayout layoutIntegral,
      @NonNull RelativeLayout layoutMyIntegral, @NonNull CardView layoutNewUserTask,
      @NonNull LinearLayout layoutOtherTask, @NonNull CardView layoutReturnTask,
      @NonNull FrameLayout layoutSignIn, @NonNull LinearLayout layoutTaskTab,
      @NonNull LinearLayout layoutTitle, @NonNull RelativeLayout layoutVip,
      @NonNull CanControlScrollSwipeRefreshLayout swipeRefreshLayout, @NonNull TextView textView11,
      @NonNull TextView textView12, @NonNull TextView textView21, @NonNull TextView tvMyIntegral,
      @NonNull TextView tvTabTaskAchievement, @NonNull TextView tvTabTaskToday,
      @NonNull TimerTextView tvTimer, @NonNull TextView tvTimerDes,
      @NonNull TextView tvTopIntegralDesc, @NonNull TextView tvTreasureName,
      @NonNull TextView tvTrialName, @NonNull NestedScrollView viewScroll, @NonNull View viewStatus) {
    this.rootView = rootView;
    this.appContentLayout = appContentLayout;
    this.btnGetIntegralRewards = btnGetIntegralRewards;
    this.idStickynavlayoutViewgroup = idStickynavlayoutViewgroup;
    this.imageView9 = imageView9;
    this.ivBg = ivBg;
    this.ivNewUserTask = ivNewUserTask;
    this.ivReturnTask = ivReturnTask;
    this.ivTopVip = ivTopVip;
    this.ivTopVipRightArrow = ivTopVipRightArrow;
    this.layoutEntranceSeizeTreasure = layoutEntranceSeizeTreasure;
    this.layoutEntranceTrial = layoutEntranceTrial;
    this.layoutIntegral = layoutIntegral;
    this.layoutMyIntegral = layoutMyIntegral;
    this.layoutNewUserTask = layoutNewUserTask;
    this.layoutOtherTask = layoutOtherTask;
    this.layoutReturnTask = layoutReturnTask;
    this.layoutSignIn = layoutSignIn;
    this.layoutTaskTab = layoutTaskTab;
    this.layoutTitle = layoutTitle;
    this.layoutVip = layoutVip;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.textView11 = textView11;
    this.textView12 = textView12;
    this.textView21 = textView21;
    this.tvMyIntegral = tvMyIntegral;
    this.tvTabTaskAchievement = tvTabTaskAchievement;
    this.tvTabTaskToday = tvTabTaskToday;
    this.tvTimer = tvTimer;
    this.tvTimerDes = tvTimerDes;
    this.tvTopIntegralDesc = tvTopIntegralDesc;
    this.tvTreasureName = tvTreasureName;
    this.tvTrialName = tvTrialName;
    this.viewScroll = viewScroll;
    this.viewStatus = viewStatus;
  }

  /**
   * Returns the same RelativeLayout that bind received, typed more narrowly than the View that
   * ViewBinding declares.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no parent to build LayoutParams from, so the root's
   * layout_ attributes are dropped; the caller places getRoot() in the hierarchy itself.
   */
  @NonNull
  public static AppActivityTaskcenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppActivityTaskcenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach: with attach set it would return the parent rather
    // than the layout root, and bind needs the layout root. Passing parent still lets it build
    // LayoutParams for that parent type.
    View root = inflater.inflate(R.layout.app_activity_taskcenter, parent, false);
    // Attachment happens here instead, after inflation, so the root joins parent with the
    // LayoutParams already made for it; this path requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing child makes bind throw, so inflate either returns a full binding or ends with that
    // exception.
    return bind(root);
  }

  /**
   * Only searches an existing tree and inflates nothing, so it works on any view whose root is a
   * RelativeLayout with every required id beneath it.
   */
  @NonNull
  public static AppActivityTaskcenterBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // A break skips the return at the end of this block and reaches the error path below;
    // finishing the block returns the binding, so the code after it runs only when a view is
    // missing.
    missingId: {
      // Lookups run in alphabetical order of field name, so when several views are absent the
      // error names the first in that order, for example app_content_layout before iv_bg.
      id = R.id.app_content_layout;
      // ViewBindings.findChildViewById searches beneath rootView and yields null when the id is
      // not found, which is what each null check here tests.
      LinearLayout appContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (appContentLayout == null) {
        break missingId;
      }

      id = R.id.btn_get_integral_rewards;
      AlphaButton btnGetIntegralRewards = ViewBindings.findChildViewById(rootView, id);
      if (btnGetIntegralRewards == null) {
        break missingId;
      }

      id = R.id.id_stickynavlayout_viewgroup;
      FrameLayout idStickynavlayoutViewgroup = ViewBindings.findChildViewById(rootView, id);
      if (idStickynavlayoutViewgroup == null) {
        break missingId;
      }

      id = R.id.imageView9;
      ImageView imageView9 = ViewBindings.findChildViewById(rootView, id);
      if (imageView9 == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_new_user_task;
      ImageView ivNewUserTask = ViewBindings.findChildViewById(rootView, id);
      if (ivNewUserTask == null) {
        break missingId;
      }

      id = R.id.iv_return_task;
      ImageView ivReturnTask = ViewBindings.findChildViewById(rootView, id);
      if (ivReturnTask == null) {
        break missingId;
      }

      id = R.id.iv_top_vip;
      ImageView ivTopVip = ViewBindings.findChildViewById(rootView, id);
      if (ivTopVip == null) {
        break missingId;
      }

      id = R.id.iv_top_vip_right_arrow;
      ImageView ivTopVipRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivTopVipRightArrow == null) {
        break missingId;
      }

      id = R.id.layout_entrance_seize_treasure;
      RelativeLayout layoutEntranceSeizeTreasure = ViewBindings.findChildViewById(rootView, id);
      if (layoutEntranceSeizeTreasure == null) {
        break missingId;
      }

      id = R.id.layout_entrance_trial;
      RelativeLayout layoutEntranceTrial = ViewBindings.findChildViewById(rootView, id);
      if (layoutEntranceTrial == null) {
        break missingId;
      }

      id = R.id.layout_integral;
      LinearLayout layoutIntegral = ViewBindings.findChildViewById(rootView, id);
      if (layoutIntegral == null) {
        break missingId;
      }

      id = R.id.layout_my_integral;
      RelativeLayout layoutMyIntegral = ViewBindings.findChildViewById(rootView, id);
      if (layoutMyIntegral == null) {
        break missingId;
      }

      id = R.id.layout_new_user_task;
      CardView layoutNewUserTask = ViewBindings.findChildViewById(rootView, id);
      if (layoutNewUserTask == null) {
        break missingId;
      }

      id = R.id.layout_other_task;
      LinearLayout layoutOtherTask = ViewBindings.findChildViewById(rootView, id);
      if (layoutOtherTask == null) {
        break missingId;
      }

      id = R.id.layout_return_task;
      CardView layoutReturnTask = ViewBindings.findChildViewById(rootView, id);
      if (layoutReturnTask == null) {
        break missingId;
      }

      id = R.id.layout_sign_in;
      FrameLayout layoutSignIn = ViewBindings.findChildViewById(rootView, id);
      if (layoutSignIn == null) {
        break missingId;
      }

      id = R.id.layout_task_tab;
      LinearLayout layoutTaskTab = ViewBindings.findChildViewById(rootView, id);
      if (layoutTaskTab == null) {
        break missingId;
      }

      id = R.id.layout_title;
      LinearLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.layout_vip;
      RelativeLayout layoutVip = ViewBindings.findChildViewById(rootView, id);
      if (layoutVip == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      CanControlScrollSwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.textView21;
      TextView textView21 = ViewBindings.findChildViewById(rootView, id);
      if (textView21 == null) {
        break missingId;
      }

      id = R.id.tv_my_integral;
      TextView tvMyIntegral = ViewBindings.findChildViewById(rootView, id);
      if (tvMyIntegral == null) {
        break missingId;
      }

      id = R.id.tv_tab_task_achievement;
      TextView tvTabTaskAchievement = ViewBindings.findChildViewById(rootView, id);
      if (tvTabTaskAchievement == null) {
        break missingId;
      }

      id = R.id.tv_tab_task_today;
      TextView tvTabTaskToday = ViewBindings.findChildViewById(rootView, id);
      if (tvTabTaskToday == null) {
        break missingId;
      }

      id = R.id.tv_timer;
      TimerTextView tvTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }

      id = R.id.tv_timer_des;
      TextView tvTimerDes = ViewBindings.findChildViewById(rootView, id);
      if (tvTimerDes == null) {
        break missingId;
      }

      id = R.id.tv_top_integral_desc;
      TextView tvTopIntegralDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTopIntegralDesc == null) {
        break missingId;
      }

      id = R.id.tv_treasure_name;
      TextView tvTreasureName = ViewBindings.findChildViewById(rootView, id);
      if (tvTreasureName == null) {
        break missingId;
      }

      id = R.id.tv_trial_name;
      TextView tvTrialName = ViewBindings.findChildViewById(rootView, id);
      if (tvTrialName == null) {
        break missingId;
      }

      id = R.id.view_scroll;
      NestedScrollView viewScroll = ViewBindings.findChildViewById(rootView, id);
      if (viewScroll == null) {
        break missingId;
      }

      // Last lookup; like each one before it, it sets id before searching so that a break at this
      // point reports view_status.
      id = R.id.view_status;
      View viewStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewStatus == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. Arguments must follow the constructor's parameter
      // order exactly, since many share a type such as TextView or ImageView and a swap would
      // still compile but put views in the wrong fields.
      return new AppActivityTaskcenterBinding((RelativeLayout) rootView, appContentLayout,
          btnGetIntegralRewards, idStickynavlayoutViewgroup, imageView9, ivBg, ivNewUserTask,
          ivReturnTask, ivTopVip, ivTopVipRightArrow, layoutEntranceSeizeTreasure,
          layoutEntranceTrial, layoutIntegral, layoutMyIntegral, layoutNewUserTask, layoutOtherTask,
          layoutReturnTask, layoutSignIn, layoutTaskTab, layoutTitle, layoutVip, swipeRefreshLayout,
          textView11, textView12, textView21, tvMyIntegral, tvTabTaskAchievement, tvTabTaskToday,
          tvTimer, tvTimerDes, tvTopIntegralDesc, tvTreasureName, tvTrialName, viewScroll,
          viewStatus);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so a missing iv_bg
    // gives a message ending in ":id/iv_bg".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means bind never returns a binding with a null field: either every lookup
    // succeeds or the call ends with this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
