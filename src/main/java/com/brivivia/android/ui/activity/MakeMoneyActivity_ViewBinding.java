/*
 * Binds views found under a root view into fields of a MakeMoneyActivity and wires nine of them to
 * that activity's single onClick(View) handler. The constructor runs once and does all the lookups
 * and listener wiring. It keeps its own reference to each clickable view so that unbind can later
 * detach those listeners. unbind nulls every bound field on the target and then clears the
 * listeners; a second call throws instead of running twice.
 */
package com.brivivia.android.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.TimerTextView;
import com.brivivia.sdk.ui.widget.button.AlphaFrameLayout;

public class MakeMoneyActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled first in unbind; unbind uses a null value here to detect
   * that it has already run.
   */
  public MakeMoneyActivity target;

  /**
   * Each of the nine view fields holds a view that got a click listener, so unbind can detach it
   * after the target's own fields have been cleared.
   */
  public View viewTvQuestion;

  public View viewLayoutShop;

  public View viewLayoutSaveMoneyCard;

  public View viewIvNewUserTask;

  public View viewIvReturnTask;

  public View viewIvTrialTask;

  public View viewIvEveryDayTask;

  public View viewIvAchievementTask;

  public View viewIvInviteTask;

  @UiThread
  public MakeMoneyActivity_ViewBinding(final MakeMoneyActivity target, View source) {
    this.target = target;

    // Reused scratch variable for each clickable view: it is looked up untyped, stored, given a
    // listener, and then overwritten by the next lookup.
    View view;
    // The required lookup fails with an exception if the id is missing or the view has another
    // type, and the quoted text names the field in that error.
    target.mIvBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'mIvBg'", ImageView.class);
    // A clickable view is found untyped and then cast in a separate step, because the same
    // instance is also kept in a field and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_question, "field 'mTvQuestion' and method 'onClick'");
    target.mTvQuestion = Utils.castView(view, R.id.tv_question, "field 'mTvQuestion'", TextView.class);
    viewTvQuestion = view;
    // The debouncing base class drops repeat clicks that arrive in quick succession and passes the
    // rest to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All nine listeners call the same target.onClick(v), so the activity must tell the
        // sources apart, for example by v.getId().
        target.onClick(v);
      }
    });
    target.mTvMyIntegral = Utils.findRequiredViewAsType(source, R.id.tv_my_integral, "field 'mTvMyIntegral'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_shop, "field 'mLayoutShop' and method 'onClick'");
    target.mLayoutShop = Utils.castView(view, R.id.layout_shop, "field 'mLayoutShop'", ConstraintLayout.class);
    viewLayoutShop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_save_money_card, "field 'mLayoutSaveMoneyCard' and method 'onClick'");
    target.mLayoutSaveMoneyCard = Utils.castView(view, R.id.layout_save_money_card, "field 'mLayoutSaveMoneyCard'", ConstraintLayout.class);
    viewLayoutSaveMoneyCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_new_user_task, "field 'mIvNewUserTask' and method 'onClick'");
    target.mIvNewUserTask = Utils.castView(view, R.id.iv_new_user_task, "field 'mIvNewUserTask'", ImageView.class);
    viewIvNewUserTask = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views with no click handling, like this layout, use the one-step typed lookup and are not
    // kept in a field here.
    target.mLayoutNewUserTask = Utils.findRequiredViewAsType(source, R.id.layout_new_user_task, "field 'mLayoutNewUserTask'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_return_task, "field 'mIvReturnTask' and method 'onClick'");
    target.mIvReturnTask = Utils.castView(view, R.id.iv_return_task, "field 'mIvReturnTask'", ImageView.class);
    viewIvReturnTask = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mLayoutReturnTask = Utils.findRequiredViewAsType(source, R.id.layout_return_task, "field 'mLayoutReturnTask'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_trial_task, "field 'mIvTrialTask' and method 'onClick'");
    target.mIvTrialTask = Utils.castView(view, R.id.iv_trial_task, "field 'mIvTrialTask'", ImageView.class);
    viewIvTrialTask = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_every_day_task, "field 'mIvEveryDayTask' and method 'onClick'");
    target.mIvEveryDayTask = Utils.castView(view, R.id.iv_every_day_task, "field 'mIvEveryDayTask'", ImageView.class);
    viewIvEveryDayTask = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_achievement_task, "field 'mIvAchievementTask' and method 'onClick'");
    target.mIvAchievementTask = Utils.castView(view, R.id.iv_achievement_task, "field 'mIvAchievementTask'", ImageView.class);
    viewIvAchievementTask = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_invite_task, "field 'mIvInviteTask' and method 'onClick'");
    target.mIvInviteTask = Utils.castView(view, R.id.iv_invite_task, "field 'mIvInviteTask'", ImageView.class);
    viewIvInviteTask = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mLayoutOtherTask = Utils.findRequiredViewAsType(source, R.id.layout_other_task, "field 'mLayoutOtherTask'", ConstraintLayout.class);
    target.mAppContentLayout = Utils.findRequiredViewAsType(source, R.id.app_content_layout, "field 'mAppContentLayout'", LinearLayout.class);
    target.mViewScroll = Utils.findRequiredViewAsType(source, R.id.view_scroll, "field 'mViewScroll'", NestedScrollView.class);
    // Bound as a plain View with no type check, so any widget type with this id is accepted.
    target.mViewStatus = Utils.findRequiredView(source, R.id.view_status, "field 'mViewStatus'");
    target.mIvTitleGift = Utils.findRequiredViewAsType(source, R.id.iv_title_gift, "field 'mIvTitleGift'", ImageView.class);
    target.mViewTitleGiftRedDot = Utils.findRequiredView(source, R.id.view_title_gift_red_dot, "field 'mViewTitleGiftRedDot'");
    target.mLayoutTitleGift = Utils.findRequiredViewAsType(source, R.id.layout_title_gift, "field 'mLayoutTitleGift'", AlphaFrameLayout.class);
    target.mTvTitleTextSubmit = Utils.findRequiredViewAsType(source, R.id.tv_title_text_submit, "field 'mTvTitleTextSubmit'", Button.class);
    target.mLayoutRight = Utils.findRequiredViewAsType(source, R.id.layout_right, "field 'mLayoutRight'", LinearLayout.class);
    target.mLayoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'mLayoutTitle'", LinearLayout.class);
    // Uses the app's own TimerTextView, so the layout must declare that class for this id or the
    // typed lookup fails.
    target.mTvTimer = Utils.findRequiredViewAsType(source, R.id.tv_timer, "field 'mTvTimer'", TimerTextView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field is nulled before any other work, so a repeated
    // unbind reaches the IllegalStateException instead of clearing things twice.
    MakeMoneyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each bound field drops the activity's references to its views once this binding is
    // released.
    target.mIvBg = null;
    target.mTvQuestion = null;
    target.mTvMyIntegral = null;
    target.mLayoutShop = null;
    target.mLayoutSaveMoneyCard = null;
    target.mIvNewUserTask = null;
    target.mLayoutNewUserTask = null;
    target.mIvReturnTask = null;
    target.mLayoutReturnTask = null;
    target.mIvTrialTask = null;
    target.mIvEveryDayTask = null;
    target.mIvAchievementTask = null;
    target.mIvInviteTask = null;
    target.mLayoutOtherTask = null;
    target.mAppContentLayout = null;
    target.mViewScroll = null;
    target.mViewStatus = null;
    target.mIvTitleGift = null;
    target.mViewTitleGiftRedDot = null;
    target.mLayoutTitleGift = null;
    target.mTvTitleTextSubmit = null;
    target.mLayoutRight = null;
    target.mLayoutTitle = null;
    target.mTvTimer = null;
    target.mSwipeRefreshLayout = null;

    // The anonymous listeners capture the activity, so each one is removed from its view before
    // the reference to that view is dropped.
    viewTvQuestion.setOnClickListener(null);
    viewTvQuestion = null;
    viewLayoutShop.setOnClickListener(null);
    viewLayoutShop = null;
    viewLayoutSaveMoneyCard.setOnClickListener(null);
    viewLayoutSaveMoneyCard = null;
    viewIvNewUserTask.setOnClickListener(null);
    viewIvNewUserTask = null;
    viewIvReturnTask.setOnClickListener(null);
    viewIvReturnTask = null;
    viewIvTrialTask.setOnClickListener(null);
    viewIvTrialTask = null;
    viewIvEveryDayTask.setOnClickListener(null);
    viewIvEveryDayTask = null;
    viewIvAchievementTask.setOnClickListener(null);
    viewIvAchievementTask = null;
    viewIvInviteTask.setOnClickListener(null);
    viewIvInviteTask = null;
  }
}
