/*
 * Binds the app_fragment_welfare_center_new layout, whose root is a RelativeLayout, to typed
 * fields. inflate produces the view tree and passes it to bind. bind walks twenty-one required ids
 * in a fixed order, stops at the first one not found and throws with its resource name. If every
 * id is found, it casts the root and builds one holder through the constructor. All fields are
 * final and set once there.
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
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;
import com.brivivia.android.ui2.welfare.view.WelfareBannerLayout;
import com.brivivia.android.ui2.welfare.view.WelfareCenterBaseItemView;
import com.brivivia.android.ui2.welfare.view.WelfareEntranceView;
import com.brivivia.sdk.ui.widget.AutoFitLayout;
import com.brivivia.sdk.ui.widget.button.AlphaButton;

/**
 * Welfare Center New 界面
 * xml 布局文件：R.layout.app_fragment_welfare_center_new
 */
public final class AppFragmentWelfareCenterNewBinding implements ViewBinding {
  /**
   * The same object as rootLayout; both come from casting rootView to RelativeLayout.
   */
  @NonNull
  public final RelativeLayout root;

  /**
   * Filled from R.id.btn_super_card. The other RalnoRio fields likewise come from super_card ids
   * (iv_super_card_medal, layout_super_card_container, tv_super_card_title_tips and so on), so
   * search the layout by those ids, not by the field names.
   */
  @NonNull
  public final AlphaButton btnRalnoRio;

  @NonNull
  public final ImageView ivRalnoRioMedal;

  @NonNull
  public final ImageView ivRalnoRioTitle;

  @NonNull
  public final RelativeLayout layoutBanner;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final RelativeLayout layoutContentRoot;

  /**
   * Typed as plain View, so any view class under R.id.layout_error satisfies the lookup; callers
   * get only View methods without a cast.
   */
  @NonNull
  public final View layoutError;

  @NonNull
  public final AutoFitLayout layoutSaveCardBg;

  /**
   * Filled from R.id.layout_super_card_container.
   */
  @NonNull
  public final RelativeLayout layoutRalnoRioContainer;

  @NonNull
  public final LinearLayout layoutTitleBar;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * rvLimitedHd and rvOtherHd share a type but come from separate ids, rv_limited_hd and
   * rv_other_hd. Their constructor parameters are adjacent and alike, so swapping the two
   * arguments would still compile.
   */
  @NonNull
  public final WelfareCenterBaseItemView rvLimitedHd;

  @NonNull
  public final WelfareCenterBaseItemView rvOtherHd;

  @NonNull
  public final WelfareEntranceView rvWelfareEntrance;

  /**
   * Only held here; refresh listeners and refreshing state are set by the code using this binding.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvMineTitle;

  @NonNull
  public final TextView tvRalnoRioTitleStateLabel;

  @NonNull
  public final TextView tvRalnoRioTitleTips;

  @NonNull
  public final WelfareBannerLayout viewBanner;

  @NonNull
  public final View viewDividerTitleBar;

  @NonNull
  public final View viewStatus;

  /**
   * Stores each argument in the field of the same name and does no checks, so the non-null
   * contract rests on bind or on a caller building it directly. Many parameters share a type, e.g.
   * the RelativeLayouts, the title TextViews and the plain Views, so the argument order must match
   * exactly.
   */
  public AppFragmentWelfareCenterNewBinding(@NonNull RelativeLayout root,
      @NonNull AlphaButton btnRalnoRio, @NonNull ImageView ivRalnoRioMedal,
      @NonNull ImageView ivRalnoRioTitle, @NonNull RelativeLayout layoutBanner,
      @NonNull LinearLayout layoutContent, @NonNull RelativeLayout layoutContentRoot,
      @NonNull View layoutError, @NonNull AutoFitLayout layoutSaveCardBg,
      @NonNull RelativeLayout layoutRalnoRioContainer, @NonNull LinearLayout layoutTitleBar,
      @NonNull NestedScrollView nestedScrollView, @NonNull RelativeLayout rootLayout,
      @NonNull WelfareCenterBaseItemView rvLimitedHd,
      @NonNull WelfareCenterBaseItemView rvOtherHd,
      @NonNull WelfareEntranceView rvWelfareEntrance,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView tvMineTitle,
      @NonNull TextView tvRalnoRioTitleStateLabel, @NonNull TextView tvRalnoRioTitleTips,
      @NonNull WelfareBannerLayout viewBanner, @NonNull View viewDividerTitleBar,
      @NonNull View viewStatus) {
    this.root = root;
    this.btnRalnoRio = btnRalnoRio;
    this.ivRalnoRioMedal = ivRalnoRioMedal;
    this.ivRalnoRioTitle = ivRalnoRioTitle;
    this.layoutBanner = layoutBanner;
    this.layoutContent = layoutContent;
    this.layoutContentRoot = layoutContentRoot;
    this.layoutError = layoutError;
    this.layoutSaveCardBg = layoutSaveCardBg;
    this.layoutRalnoRioContainer = layoutRalnoRioContainer;
    this.layoutTitleBar = layoutTitleBar;
    this.nestedScrollView = nestedScrollView;
    this.rootLayout = rootLayout;
    this.rvLimitedHd = rvLimitedHd;
    this.rvOtherHd = rvOtherHd;
    this.rvWelfareEntrance = rvWelfareEntrance;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvMineTitle = tvMineTitle;
    this.tvRalnoRioTitleStateLabel = tvRalnoRioTitleStateLabel;
    this.tvRalnoRioTitleTips = tvRalnoRioTitleTips;
    this.viewBanner = viewBanner;
    this.viewDividerTitleBar = viewDividerTitleBar;
    this.viewStatus = viewStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static AppFragmentWelfareCenterNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes get no parent LayoutParams until
    // the caller adds the view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppFragmentWelfareCenterNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout root, not the parent. The addView
    // below attaches it, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.app_fragment_welfare_center_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppFragmentWelfareCenterNewBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // id is set before each lookup, so when a break leaves the block it still holds the id that
    // failed. Ids are tried in field order and the first missing one is reported, e.g. with
    // view_banner and view_status both absent only view_banner is named.
    missingId: {
      id = R.id.btn_super_card;
      AlphaButton btnRalnoRio = ViewBindings.findChildViewById(rootView, id);
      if (btnRalnoRio == null) {
        break missingId;
      }

      id = R.id.iv_super_card_medal;
      ImageView ivRalnoRioMedal = ViewBindings.findChildViewById(rootView, id);
      if (ivRalnoRioMedal == null) {
        break missingId;
      }

      id = R.id.iv_super_card_title;
      ImageView ivRalnoRioTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivRalnoRioTitle == null) {
        break missingId;
      }

      id = R.id.layout_banner;
      RelativeLayout layoutBanner = ViewBindings.findChildViewById(rootView, id);
      if (layoutBanner == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_content_root;
      RelativeLayout layoutContentRoot = ViewBindings.findChildViewById(rootView, id);
      if (layoutContentRoot == null) {
        break missingId;
      }

      id = R.id.layout_error;
      View layoutError = ViewBindings.findChildViewById(rootView, id);
      if (layoutError == null) {
        break missingId;
      }

      id = R.id.layout_save_card_bg;
      // The AutoFitLayout comes from R.id.layout_save_card_bg.
      AutoFitLayout layoutSaveCardBg = ViewBindings.findChildViewById(rootView, id);
      if (layoutSaveCardBg == null) {
        break missingId;
      }

      id = R.id.layout_super_card_container;
      RelativeLayout layoutRalnoRioContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutRalnoRioContainer == null) {
        break missingId;
      }

      id = R.id.layout_title_bar;
      LinearLayout layoutTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitleBar == null) {
        break missingId;
      }

      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      // The root is not found by id; it is rootView itself, cast here. A root that is not a
      // RelativeLayout throws ClassCastException before rv_limited_hd or any later id is checked.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.rv_limited_hd;
      WelfareCenterBaseItemView rvLimitedHd = ViewBindings.findChildViewById(rootView, id);
      if (rvLimitedHd == null) {
        break missingId;
      }

      id = R.id.rv_other_hd;
      WelfareCenterBaseItemView rvOtherHd = ViewBindings.findChildViewById(rootView, id);
      if (rvOtherHd == null) {
        break missingId;
      }

      id = R.id.rv_welfare_entrance;
      WelfareEntranceView rvWelfareEntrance = ViewBindings.findChildViewById(rootView, id);
      if (rvWelfareEntrance == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_mine_title;
      TextView tvMineTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMineTitle == null) {
        break missingId;
      }

      id = R.id.tv_super_card_title_state_label;
      TextView tvRalnoRioTitleStateLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRalnoRioTitleStateLabel == null) {
        break missingId;
      }

      id = R.id.tv_super_card_title_tips;
      TextView tvRalnoRioTitleTips = ViewBindings.findChildViewById(rootView, id);
      if (tvRalnoRioTitleTips == null) {
        break missingId;
      }

      id = R.id.view_banner;
      WelfareBannerLayout viewBanner = ViewBindings.findChildViewById(rootView, id);
      if (viewBanner == null) {
        break missingId;
      }

      id = R.id.view_divider_title_bar;
      View viewDividerTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerTitleBar == null) {
        break missingId;
      }

      id = R.id.view_status;
      View viewStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewStatus == null) {
        break missingId;
      }

      // rootView is cast again here. The result is the same object already held in rootLayout, so
      // root and rootLayout are identical.
      return new AppFragmentWelfareCenterNewBinding((RelativeLayout) rootView, btnRalnoRio,
          ivRalnoRioMedal, ivRalnoRioTitle, layoutBanner, layoutContent, layoutContentRoot,
          layoutError, layoutSaveCardBg, layoutRalnoRioContainer, layoutTitleBar, nestedScrollView,
          rootLayout, rvLimitedHd, rvOtherHd, rvWelfareEntrance, swipeRefreshLayout, tvMineTitle,
          tvRalnoRioTitleStateLabel, tvRalnoRioTitleTips, viewBanner, viewDividerTitleBar,
          viewStatus);
    }
    // getResourceName gives the full name in package:type/entry form, so the message names the
    // exact view id, e.g. one ending in id/view_status.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
