/*
 * Binds the views of the app_view_vip_equity_detail layout to typed fields. inflate builds the
 * layout from its resource and passes the new root to bind, which looks up nine child ids in turn
 * and then constructs the binding; the constructor only stores references. Any id that is not
 * found stops bind with a NullPointerException naming it, so a binding returned by inflate or bind
 * has every field set.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;
import com.brivivia.android.ui2.vip.widget.RoundedCornerLayout;

/**
 * Fields are final and assigned once in the constructor, so a binding always refers to the views
 * it was built with.
 */
public final class AppViewVipEquityDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView btnReceive;

  @NonNull
  public final LinearLayout layoutGoToTop;

  @NonNull
  public final RelativeLayout layoutReceive;

  @NonNull
  public final RoundedCornerLayout layoutSheetClipRound;

  @NonNull
  public final RecyclerView recyclerViewSheet;

  @NonNull
  public final TextView tvCanReceiveTips;

  @NonNull
  public final TextView tvCoinNum;

  @NonNull
  public final TextView tvGoToTop;

  @NonNull
  public final TextView tvHtmlContent;

  public AppViewVipEquityDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView btnReceive,
      @NonNull LinearLayout layoutGoToTop, @NonNull RelativeLayout layoutReceive,
      @NonNull RoundedCornerLayout layoutSheetClipRound, @NonNull RecyclerView recyclerViewSheet,
      @NonNull TextView tvCanReceiveTips, @NonNull TextView tvCoinNum, @NonNull TextView tvGoToTop,
      @NonNull TextView tvHtmlContent) {
    this.rootView = rootView;
    this.btnReceive = btnReceive;
    this.layoutGoToTop = layoutGoToTop;
    this.layoutReceive = layoutReceive;
    this.layoutSheetClipRound = layoutSheetClipRound;
    this.recyclerViewSheet = recyclerViewSheet;
    this.tvCanReceiveTips = tvCanReceiveTips;
    this.tvCoinNum = tvCoinNum;
    this.tvGoToTop = tvGoToTop;
    this.tvHtmlContent = tvHtmlContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With attachToParent true, parent must be non-null because addView is called on it; with a null
   * parent the root is inflated without layout params taken from a parent.
   */
  @NonNull
  public static AppViewVipEquityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the new layout root rather than parent, which bind needs,
    // while parent still supplies layout params; attachment is then done by hand below.
    View root = inflater.inflate(R.layout.app_view_vip_equity_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects rootView to be this layout's LinearLayout root; a different ViewGroup type that holds
   * all nine ids fails with ClassCastException at the cast on the return.
   */
  @NonNull
  public static AppViewVipEquityDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so a break leaves id naming the first missing view in this
    // order, for example btn_receive before tv_coin_num.
    missingId: {
      id = R.id.btn_receive;
      TextView btnReceive = ViewBindings.findChildViewById(rootView, id);
      if (btnReceive == null) {
        break missingId;
      }

      id = R.id.layout_go_to_top;
      LinearLayout layoutGoToTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutGoToTop == null) {
        break missingId;
      }

      id = R.id.layout_receive;
      RelativeLayout layoutReceive = ViewBindings.findChildViewById(rootView, id);
      if (layoutReceive == null) {
        break missingId;
      }

      id = R.id.layout_sheet_clip_round;
      RoundedCornerLayout layoutSheetClipRound = ViewBindings.findChildViewById(rootView, id);
      if (layoutSheetClipRound == null) {
        break missingId;
      }

      id = R.id.recycler_view_sheet;
      RecyclerView recyclerViewSheet = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSheet == null) {
        break missingId;
      }

      id = R.id.tv_can_receive_tips;
      TextView tvCanReceiveTips = ViewBindings.findChildViewById(rootView, id);
      if (tvCanReceiveTips == null) {
        break missingId;
      }

      id = R.id.tv_coin_num;
      TextView tvCoinNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinNum == null) {
        break missingId;
      }

      id = R.id.tv_go_to_top;
      TextView tvGoToTop = ViewBindings.findChildViewById(rootView, id);
      if (tvGoToTop == null) {
        break missingId;
      }

      id = R.id.tv_html_content;
      TextView tvHtmlContent = ViewBindings.findChildViewById(rootView, id);
      if (tvHtmlContent == null) {
        break missingId;
      }

      return new AppViewVipEquityDetailBinding((LinearLayout) rootView, btnReceive, layoutGoToTop,
          layoutReceive, layoutSheetClipRound, recyclerViewSheet, tvCanReceiveTips, tvCoinNum,
          tvGoToTop, tvHtmlContent);
    }
    // Reached only through a break; the numeric id is turned into its resource name so the
    // exception message shows which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
