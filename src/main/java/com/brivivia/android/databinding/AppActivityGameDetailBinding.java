/*
 * Holds a typed reference to every view of the game detail layout that code needs by ID, so
 * callers use fields instead of repeated lookups. Either inflate overload turns the layout
 * resource into a view tree and passes its root to bind. Bind looks up each required child by ID
 * in a fixed order and hands all the results to the constructor. Every field is final and set once
 * in the constructor, so a binding never changes after it is built. A layout that lacks any listed
 * ID, or whose root is not a FitSysRelativeLayout, makes bind throw instead of returning a partial
 * binding.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.FitSysRelativeLayout;
import com.brivivia.android.ui.widget.NoScrollViewPager;
import com.brivivia.android.ui.widget.button.BigMagicButton;
import com.brivivia.android.ui2.gamedetail.widget.GameViewPagerIndicator;
import com.brivivia.sdk.ui.widget.AutoFitLayout;
import com.brivivia.sdk.ui.widget.button.AlphaButton;
import com.brivivia.sdk.ui.widget.button.AlphaFrameLayout;

/**
 * 游戏详情页面
 */
public final class AppActivityGameDetailBinding implements ViewBinding {
  /**
   * The root of the inflated tree, returned by getRoot. Bind obtains it by casting the view it was
   * given, so it is the same object as fitSysLayout.
   */
  @NonNull
  public final FitSysRelativeLayout rootView;

  @NonNull
  public final BigMagicButton bigMagicButton;

  @NonNull
  public final AlphaButton startToPlayButton;

  @NonNull
  public final EditText bottomInput;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final ImageView floatViewActivityIcon;

  @NonNull
  public final ImageView floatViewActivityCloseIcon;

  @NonNull
  public final ImageView floatViewJianLianIcon;

  @NonNull
  public final ImageView floatViewJianLianCloseIcon;

  @NonNull
  public final ImageView floatViewSendCommentIcon;

  @NonNull
  public final ImageView floatViewTrialTaskCloseIcon;

  @NonNull
  public final ImageView shareIcon;

  @NonNull
  public final ImageView trialTaskViewIcon;

  @NonNull
  public final AlphaFrameLayout backLayout;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final RelativeLayout bottomInputLayout;

  @NonNull
  public final LinearLayout bottomInputContentLayout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RelativeLayout floatViewActivityLayout;

  @NonNull
  public final RelativeLayout floatViewJianLianLayout;

  @NonNull
  public final RelativeLayout floatViewSendCommentLayout;

  @NonNull
  public final RelativeLayout floatViewTrialTaskLayout;

  @NonNull
  public final LinearLayout floatViewsLayout;

  @NonNull
  public final CardView installGuideCard;

  @NonNull
  public final RelativeLayout installGuideCloseLayout;

  @NonNull
  public final AlphaFrameLayout newShareLayout;

  /**
   * Not found by ID: bind fills it with the same cast root view, so it and rootView always refer
   * to one object.
   */
  @NonNull
  public final FitSysRelativeLayout fitSysLayout;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final LinearLayout tabContainerLayout;

  @NonNull
  public final ImageView bannerIcon;

  @NonNull
  public final AutoFitLayout bannerLayout;

  @NonNull
  public final TextView bottomSendText;

  @NonNull
  public final TextView installGuideText;

  @NonNull
  public final TextView welfareTimerText;

  /**
   * Held as a plain View, so only base View methods are reachable without a cast.
   */
  @NonNull
  public final View bottomDividerView;

  @NonNull
  public final NoScrollViewPager viewPager;

  @NonNull
  public final GameViewPagerIndicator tabIndicator;

  public AppActivityGameDetailBinding(@NonNull FitSysRelativeLayout rootView,
      @NonNull BigMagicButton bigMagicButton, @NonNull AlphaButton startToPlayButton,
      @NonNull EditText bottomInput, @NonNull ImageView backIcon,
      @NonNull ImageView floatViewActivityIcon,
      @NonNull ImageView floatViewActivityCloseIcon,
      @NonNull ImageView floatViewJianLianIcon,
      @NonNull ImageView floatViewJianLianCloseIcon,
      @NonNull ImageView floatViewSendCommentIcon,
      @NonNull ImageView floatViewTrialTaskCloseIcon, @NonNull ImageView shareIcon,
      @NonNull ImageView trialTaskViewIcon, @NonNull AlphaFrameLayout backLayout,
      @NonNull LinearLayout bottomLayout, @NonNull RelativeLayout bottomInputLayout,
      @NonNull LinearLayout bottomInputContentLayout, @NonNull LinearLayout contentLayout,
      @NonNull RelativeLayout floatViewActivityLayout,
      @NonNull RelativeLayout floatViewJianLianLayout,
      @NonNull RelativeLayout floatViewSendCommentLayout,
      @NonNull RelativeLayout floatViewTrialTaskLayout,
      @NonNull LinearLayout floatViewsLayout, @NonNull CardView installGuideCard,
      @NonNull RelativeLayout installGuideCloseLayout,
      @NonNull AlphaFrameLayout newShareLayout, @NonNull FitSysRelativeLayout fitSysLayout,
      @NonNull RelativeLayout topLayout, @NonNull LinearLayout tabContainerLayout,
      @NonNull ImageView bannerIcon, @NonNull AutoFitLayout bannerLayout,
      @NonNull TextView bottomSendText, @NonNull TextView installGuideText,
      @NonNull TextView welfareTimerText, @NonNull View bottomDividerView,
      @NonNull NoScrollViewPager viewPager, @NonNull GameViewPagerIndicator tabIndicator) {
    this.rootView = rootView;
    this.bigMagicButton = bigMagicButton;
    this.startToPlayButton = startToPlayButton;
    this.bottomInput = bottomInput;
    this.backIcon = backIcon;
    this.floatViewActivityIcon = floatViewActivityIcon;
    this.floatViewActivityCloseIcon = floatViewActivityCloseIcon;
    this.floatViewJianLianIcon = floatViewJianLianIcon;
    this.floatViewJianLianCloseIcon = floatViewJianLianCloseIcon;
    this.floatViewSendCommentIcon = floatViewSendCommentIcon;
    this.floatViewTrialTaskCloseIcon = floatViewTrialTaskCloseIcon;
    this.shareIcon = shareIcon;
    this.trialTaskViewIcon = trialTaskViewIcon;
    this.backLayout = backLayout;
    this.bottomLayout = bottomLayout;
    this.bottomInputLayout = bottomInputLayout;
    this.bottomInputContentLayout = bottomInputContentLayout;
    this.contentLayout = contentLayout;
    this.floatViewActivityLayout = floatViewActivityLayout;
    this.floatViewJianLianLayout = floatViewJianLianLayout;
    this.floatViewSendCommentLayout = floatViewSendCommentLayout;
    this.floatViewTrialTaskLayout = floatViewTrialTaskLayout;
    this.floatViewsLayout = floatViewsLayout;
    this.installGuideCard = installGuideCard;
    this.installGuideCloseLayout = installGuideCloseLayout;
    this.newShareLayout = newShareLayout;
    this.fitSysLayout = fitSysLayout;
    this.topLayout = topLayout;
    this.tabContainerLayout = tabContainerLayout;
    this.bannerIcon = bannerIcon;
    this.bannerLayout = bannerLayout;
    this.bottomSendText = bottomSendText;
    this.installGuideText = installGuideText;
    this.welfareTimerText = welfareTimerText;
    this.bottomDividerView = bottomDividerView;
    this.viewPager = viewPager;
    this.tabIndicator = tabIndicator;
  }

  /**
   * Returns the root captured in bind, narrowed to FitSysRelativeLayout so callers need no cast.
   */
  @Override
  @NonNull
  public FitSysRelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attaching, so the inflated root gets no layout
   * parameters from a parent.
   */
  @NonNull
  public static AppActivityGameDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it. When parent is given, it supplies the root's layout
   * parameters whether or not the root is attached.
   */
  @NonNull
  public static AppActivityGameDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root itself. Parent, if given, is used
    // only to build layout parameters for the root.
    View root = inflater.inflate(R.layout.app_activity_game_detail, parent, false);
    // When attachToParent is true, parent must be non-null or addView fails with a
    // NullPointerException. The root is added as parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing ID throws only after the root has already been
    // added to parent.
    return bind(root);
  }

  /**
   * Looks up each required child of rootView by ID and builds the binding, or throws naming the
   * first ID that was not found. Views are searched only below rootView; rootView itself is taken
   * by a cast.
   */
  @NonNull
  public static AppActivityGameDetailBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up. After a break it still names the view that was missing, and
    // the error message at the end depends on that.
    int id;
    // Every lookup sits inside this labeled block, and any null result breaks out of it. That
    // skips the constructor call and falls through to the throw, so only the return at the end of
    // the block leaves the method normally.
    missingId: {
      // Lookups run in this fixed order and stop at the first missing view, so the error reports
      // only the earliest missing ID even when several are absent. For example, if big_magic_btn
      // is found but btn_start_to_play is not, id is left at R.id.btn_start_to_play and the
      // exception names that resource.
      id = R.id.big_magic_btn;
      // findChildViewById returns null when rootView is not a ViewGroup or no view below it has
      // the ID. With duplicates it returns the first match in child order. A view with this ID but
      // of another class fails with ClassCastException at the assignment, not with the missing-ID
      // error.
      BigMagicButton bigMagicButton = ViewBindings.findChildViewById(rootView, id);
      if (bigMagicButton == null) {
        break missingId;
      }

      id = R.id.btn_start_to_play;
      AlphaButton startToPlayButton = ViewBindings.findChildViewById(rootView, id);
      if (startToPlayButton == null) {
        break missingId;
      }

      id = R.id.et_bottom_input;
      EditText bottomInput = ViewBindings.findChildViewById(rootView, id);
      if (bottomInput == null) {
        break missingId;
      }

      id = R.id.ic_back;
      ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.iv_float_view_activity;
      ImageView floatViewActivityIcon = ViewBindings.findChildViewById(rootView, id);
      if (floatViewActivityIcon == null) {
        break missingId;
      }

      id = R.id.iv_float_view_activity_close;
      ImageView floatViewActivityCloseIcon = ViewBindings.findChildViewById(rootView, id);
      if (floatViewActivityCloseIcon == null) {
        break missingId;
      }

      id = R.id.iv_float_view_jian_lian;
      ImageView floatViewJianLianIcon = ViewBindings.findChildViewById(rootView, id);
      if (floatViewJianLianIcon == null) {
        break missingId;
      }

      id = R.id.iv_float_view_jian_lian_close;
      ImageView floatViewJianLianCloseIcon = ViewBindings.findChildViewById(rootView, id);
      if (floatViewJianLianCloseIcon == null) {
        break missingId;
      }

      id = R.id.iv_float_view_send_comment;
      ImageView floatViewSendCommentIcon = ViewBindings.findChildViewById(rootView, id);
      if (floatViewSendCommentIcon == null) {
        break missingId;
      }

      id = R.id.iv_float_view_trial_task_close;
      ImageView floatViewTrialTaskCloseIcon = ViewBindings.findChildViewById(rootView, id);
      if (floatViewTrialTaskCloseIcon == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView shareIcon = ViewBindings.findChildViewById(rootView, id);
      if (shareIcon == null) {
        break missingId;
      }

      id = R.id.iv_trial_task_view;
      ImageView trialTaskViewIcon = ViewBindings.findChildViewById(rootView, id);
      if (trialTaskViewIcon == null) {
        break missingId;
      }

      id = R.id.layout_back;
      AlphaFrameLayout backLayout = ViewBindings.findChildViewById(rootView, id);
      if (backLayout == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.layout_bottom_input;
      RelativeLayout bottomInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomInputLayout == null) {
        break missingId;
      }

      id = R.id.layout_bottom_input_content;
      LinearLayout bottomInputContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomInputContentLayout == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.layout_float_view_activity;
      RelativeLayout floatViewActivityLayout = ViewBindings.findChildViewById(rootView, id);
      if (floatViewActivityLayout == null) {
        break missingId;
      }

      id = R.id.layout_float_view_jian_lian;
      RelativeLayout floatViewJianLianLayout = ViewBindings.findChildViewById(rootView, id);
      if (floatViewJianLianLayout == null) {
        break missingId;
      }

      id = R.id.layout_float_view_send_comment;
      RelativeLayout floatViewSendCommentLayout = ViewBindings.findChildViewById(rootView, id);
      if (floatViewSendCommentLayout == null) {
        break missingId;
      }

      id = R.id.layout_float_view_trial_task;
      RelativeLayout floatViewTrialTaskLayout = ViewBindings.findChildViewById(rootView, id);
      if (floatViewTrialTaskLayout == null) {
        break missingId;
      }

      id = R.id.layout_float_views;
      LinearLayout floatViewsLayout = ViewBindings.findChildViewById(rootView, id);
      if (floatViewsLayout == null) {
        break missingId;
      }

      id = R.id.layout_install_guide;
      CardView installGuideCard = ViewBindings.findChildViewById(rootView, id);
      if (installGuideCard == null) {
        break missingId;
      }

      id = R.id.layout_install_guide_close;
      RelativeLayout installGuideCloseLayout = ViewBindings.findChildViewById(rootView, id);
      if (installGuideCloseLayout == null) {
        break missingId;
      }

      id = R.id.layout_new_share;
      AlphaFrameLayout newShareLayout = ViewBindings.findChildViewById(rootView, id);
      if (newShareLayout == null) {
        break missingId;
      }

      // No lookup here: the root itself is cast. A root that is not a FitSysRelativeLayout throws
      // ClassCastException at this point, after the earlier views were already found.
      FitSysRelativeLayout fitSysLayout = (FitSysRelativeLayout) rootView;

      // Lookups resume against the same root, so the cast above does not change what the remaining
      // searches see.
      id = R.id.layout_top;
      RelativeLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.ll_tab_container;
      LinearLayout tabContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabContainerLayout == null) {
        break missingId;
      }

      id = R.id.ppx_iv_banner;
      ImageView bannerIcon = ViewBindings.findChildViewById(rootView, id);
      if (bannerIcon == null) {
        break missingId;
      }

      id = R.id.ppx_layout_banner;
      AutoFitLayout bannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerLayout == null) {
        break missingId;
      }

      id = R.id.tv_bottom_send;
      TextView bottomSendText = ViewBindings.findChildViewById(rootView, id);
      if (bottomSendText == null) {
        break missingId;
      }

      id = R.id.tv_install_guide;
      TextView installGuideText = ViewBindings.findChildViewById(rootView, id);
      if (installGuideText == null) {
        break missingId;
      }

      id = R.id.tv_welfare_timer;
      TextView welfareTimerText = ViewBindings.findChildViewById(rootView, id);
      if (welfareTimerText == null) {
        break missingId;
      }

      // Any view class under this ID passes, because the result is only required to be a View.
      id = R.id.view_divider_bottom;
      View bottomDividerView = ViewBindings.findChildViewById(rootView, id);
      if (bottomDividerView == null) {
        break missingId;
      }

      id = R.id.view_pager;
      NoScrollViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Last lookup. Reaching the return below means every listed ID was found with a matching
      // class.
      id = R.id.view_tab;
      GameViewPagerIndicator tabIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tabIndicator == null) {
        break missingId;
      }

      // The cast of rootView repeats the one made for fitSysLayout, so both constructor arguments
      // are the same object.
      return new AppActivityGameDetailBinding((FitSysRelativeLayout) rootView, bigMagicButton,
          startToPlayButton, bottomInput, backIcon, floatViewActivityIcon,
          floatViewActivityCloseIcon, floatViewJianLianIcon, floatViewJianLianCloseIcon,
          floatViewSendCommentIcon, floatViewTrialTaskCloseIcon, shareIcon, trialTaskViewIcon,
          backLayout, bottomLayout, bottomInputLayout, bottomInputContentLayout, contentLayout,
          floatViewActivityLayout, floatViewJianLianLayout, floatViewSendCommentLayout,
          floatViewTrialTaskLayout, floatViewsLayout, installGuideCard, installGuideCloseLayout,
          newShareLayout, fitSysLayout, topLayout, tabContainerLayout, bannerIcon, bannerLayout,
          bottomSendText, installGuideText, welfareTimerText, bottomDividerView, viewPager,
          tabIndicator);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its
    // package:type/entry name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so callers of bind never need to null-check its @NonNull
    // result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
