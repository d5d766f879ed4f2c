/*
 * Binds the view tree of one inflated layout to typed, final fields so callers reach its widgets
 * without repeated lookups. A binding comes either from inflate, which inflates the layout
 * resource and hands the root to bind, or from calling bind directly on a root that already
 * exists. bind looks up twenty-two child views by id in a fixed order. If all are present, it
 * calls the constructor with the root cast to RelativeLayout; the first absent id instead ends the
 * lookup with a NullPointerException naming that id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.GradientImageView;
import com.brivivia.android.ui.widget.GradientTextView;
import com.brivivia.android.ui2.vip.widget.VipEquityDetailView;
import com.brivivia.android.ui2.vip.widget.VipEquityEntranceView;
import com.brivivia.sdk.ui.widget.AutoFitLayout;
import com.brivivia.sdk.ui.widget.button.AlphaButton;

/**
 * Every field is final and set once by the constructor, so a binding always refers to the views of
 * the one tree it was built from, and inflating the layout again needs a new binding.
 */
public final class AppActivityVipMyEquityBinding implements ViewBinding {
  /**
   * Root of the bound tree. bind casts the view it receives to RelativeLayout only after every
   * child lookup has succeeded, so a root of another type surfaces as ClassCastException at that
   * point.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AlphaButton btnSubmitBottom;

  @NonNull
  public final VipEquityEntranceView equityEntranceView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final GradientImageView ivTagLeft;

  @NonNull
  public final GradientImageView ivTagRight;

  @NonNull
  public final ImageView ivVipIcon;

  @NonNull
  public final AutoFitLayout layoutAutofit;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final LinearLayout layoutShowMore;

  @NonNull
  public final LinearLayout layoutTitle;

  @NonNull
  public final LinearLayout layoutTopContent;

  @NonNull
  public final LinearLayout layoutUnopen;

  @NonNull
  public final RelativeLayout llInfo;

  @NonNull
  public final VipEquityDetailView llVipEquityDetailView;

  @NonNull
  public final RelativeLayout rlEquityTitle;

  @NonNull
  public final TextView tvEquityTitle;

  @NonNull
  public final GradientTextView tvVipName;

  @NonNull
  public final GradientTextView tvVipUnopenDesc;

  @NonNull
  public final GradientTextView tvVipUnopenTitle;

  @NonNull
  public final NestedScrollView viewScroll;

  /**
   * Typed as plain View, so whatever widget class carries view_status in the layout is accepted
   * without a cast failure.
   */
  @NonNull
  public final View viewStatus;

  /**
   * Only assigns and checks nothing, so bind is the path that guarantees every argument is
   * non-null; a direct caller must supply all twenty-three views itself.
   */
  public AppActivityVipMyEquityBinding(@NonNull RelativeLayout rootView,
      @NonNull AlphaButton btnSubmitBottom, @NonNull VipEquityEntranceView equityEntranceView,
      @NonNull ImageView ivBg, @NonNull GradientImageView ivTagLeft,
      @NonNull GradientImageView ivTagRight, @NonNull ImageView ivVipIcon,
      @NonNull AutoFitLayout layoutAutofit, @NonNull LinearLayout layoutBottom,
      @NonNull LinearLayout layoutContent, @NonNull LinearLayout layoutShowMore,
      @NonNull LinearLayout layoutTitle, @NonNull LinearLayout layoutTopContent,
      @NonNull LinearLayout layoutUnopen, @NonNull RelativeLayout llInfo,
      @NonNull VipEquityDetailView llVipEquityDetailView, @NonNull RelativeLayout rlEquityTitle,
      @NonNull TextView tvEquityTitle, @NonNull GradientTextView tvVipName,
      @NonNull GradientTextView tvVipUnopenDesc, @NonNull GradientTextView tvVipUnopenTitle,
      @NonNull NestedScrollView viewScroll, @NonNull View viewStatus) {
    this.rootView = rootView;
    this.btnSubmitBottom = btnSubmitBottom;
    this.equityEntranceView = equityEntranceView;
    this.ivBg = ivBg;
    this.ivTagLeft = ivTagLeft;
    this.ivTagRight = ivTagRight;
    this.ivVipIcon = ivVipIcon;
    this.layoutAutofit = layoutAutofit;
    this.layoutBottom = layoutBottom;
    this.layoutContent = layoutContent;
    this.layoutShowMore = layoutShowMore;
    this.layoutTitle = layoutTitle;
    this.layoutTopContent = layoutTopContent;
    this.layoutUnopen = layoutUnopen;
    this.llInfo = llInfo;
    this.llVipEquityDetailView = llVipEquityDetailView;
    this.rlEquityTitle = rlEquityTitle;
    this.tvEquityTitle = tvEquityTitle;
    this.tvVipName = tvVipName;
    this.tvVipUnopenDesc = tvVipUnopenDesc;
    this.tvVipUnopenTitle = tvVipUnopenTitle;
    this.viewScroll = viewScroll;
    this.viewStatus = viewStatus;
  }

  /**
   * Returns the root stored at construction, letting code that only knows the ViewBinding
   * interface reach the inflated tree.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppActivityVipMyEquityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets its layout params from no container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, because parent.addView is then called on it;
   * with false, parent may be null and is only consulted during inflation.
   */
  @NonNull
  public static AppActivityVipMyEquityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false makes inflate return the layout's own root instead of the parent, while
    // a non-null parent still supplies matching LayoutParams. Attaching is done by hand afterwards
    // so bind always receives the layout root.
    View root = inflater.inflate(R.layout.app_activity_vip_my_equity, parent, false);
    if (attachToParent) {
      // Appends the root as the parent's last child before binding, so if bind then throws, the
      // root stays attached.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose descendants carry these ids, for example a tree inflated elsewhere, and
   * builds a new binding on every call.
   */
  @NonNull
  public static AppActivityVipMyEquityBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    // Each null lookup jumps past the block with id still holding the id that failed; the block
    // otherwise ends in the return, so the code after it runs only on a miss.
    missingId: {
      id = R.id.btn_submit_bottom;
      // findChildViewById is generic and its result is assigned to the declared type, so a view
      // that has this id but another class throws ClassCastException here instead of breaking out.
      AlphaButton btnSubmitBottom = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitBottom == null) {
        break missingId;
      }

      id = R.id.equity_entrance_view;
      VipEquityEntranceView equityEntranceView = ViewBindings.findChildViewById(rootView, id);
      if (equityEntranceView == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_tag_left;
      GradientImageView ivTagLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivTagLeft == null) {
        break missingId;
      }

      id = R.id.iv_tag_right;
      GradientImageView ivTagRight = ViewBindings.findChildViewById(rootView, id);
      if (ivTagRight == null) {
        break missingId;
      }

      id = R.id.iv_vip_icon;
      ImageView ivVipIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivVipIcon == null) {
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

      id = R.id.layout_show_more;
      LinearLayout layoutShowMore = ViewBindings.findChildViewById(rootView, id);
      if (layoutShowMore == null) {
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

      id = R.id.layout_unopen;
      LinearLayout layoutUnopen = ViewBindings.findChildViewById(rootView, id);
      if (layoutUnopen == null) {
        break missingId;
      }

      id = R.id.ll_info;
      RelativeLayout llInfo = ViewBindings.findChildViewById(rootView, id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.ll_vip_equity_detail_view;
      VipEquityDetailView llVipEquityDetailView = ViewBindings.findChildViewById(rootView, id);
      if (llVipEquityDetailView == null) {
        break missingId;
      }

      id = R.id.rl_equity_title;
      RelativeLayout rlEquityTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlEquityTitle == null) {
        break missingId;
      }

      id = R.id.tv_equity_title;
      TextView tvEquityTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEquityTitle == null) {
        break missingId;
      }

      id = R.id.tv_vip_name;
      GradientTextView tvVipName = ViewBindings.findChildViewById(rootView, id);
      if (tvVipName == null) {
        break missingId;
      }

      id = R.id.tv_vip_unopen_desc;
      GradientTextView tvVipUnopenDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvVipUnopenDesc == null) {
        break missingId;
      }

      id = R.id.tv_vip_unopen_title;
      GradientTextView tvVipUnopenTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVipUnopenTitle == null) {
        break missingId;
      }

      id = R.id.view_scroll;
      NestedScrollView viewScroll = ViewBindings.findChildViewById(rootView, id);
      if (viewScroll == null) {
        break missingId;
      }

      id = R.id.view_status;
      View viewStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewStatus == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups returned non-null views, which are passed in the
      // order the constructor declares them.
      return new AppActivityVipMyEquityBinding((RelativeLayout) rootView, btnSubmitBottom,
          equityEntranceView, ivBg, ivTagLeft, ivTagRight, ivVipIcon, layoutAutofit, layoutBottom,
          layoutContent, layoutShowMore, layoutTitle, layoutTopContent, layoutUnopen, llInfo,
          llVipEquityDetailView, rlEquityTitle, tvEquityTitle, tvVipName, tvVipUnopenDesc,
          tvVipUnopenTitle, viewScroll, viewStatus);
    }
    // getResourceName turns the numeric id into its full package:id/entry form. If iv_bg and
    // tv_vip_name were both absent, the lookups stop at iv_bg, the third check, and only its name
    // is reported.
    String missingId = rootView.getResources().getResourceName(id);
    // Appends that name to a fixed prefix; any absent child is reported as a NullPointerException,
    // so callers see one error type for every missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
