/*
 * Gives typed access to the nine child views of a layout rooted in a LinearLayout: three
 * LinearLayout rows, five TextViews and a NestedScrollView. inflate inflates the layout detached,
 * optionally adds it to a parent, then calls bind. bind looks each id up in declaration order and
 * either returns an immutable binding or throws a NullPointerException naming the first absent id.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;

/**
 * All fields are final, so the binding stays tied to the tree passed to bind.
 */
public final class AppActivityWelfareCoinRecordDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout llOrder;

  @NonNull
  public final LinearLayout llRemark;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView tvOrder;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final NestedScrollView viewScroll;

  /**
   * Stores the ten views as given without checks; bind only calls it once every lookup has
   * succeeded.
   */
  public AppActivityWelfareCoinRecordDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llOrder, @NonNull LinearLayout llRemark, @NonNull LinearLayout llTime,
      @NonNull TextView tvCoin, @NonNull TextView tvOrder, @NonNull TextView tvRemark,
      @NonNull TextView tvTime, @NonNull TextView tvTitle, @NonNull NestedScrollView viewScroll) {
    this.rootView = rootView;
    this.llOrder = llOrder;
    this.llRemark = llRemark;
    this.llTime = llTime;
    this.tvCoin = tvCoin;
    this.tvOrder = tvOrder;
    this.tvRemark = tvRemark;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.viewScroll = viewScroll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppActivityWelfareCoinRecordDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppActivityWelfareCoinRecordDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is this layout's root; a non-null parent
    // still supplies its LayoutParams.
    View root = inflater.inflate(R.layout.app_activity_welfare_coin_record_detail, parent, false);
    // A true flag with a null parent fails at addView, so callers that attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppActivityWelfareCoinRecordDetailBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    // Ids are checked in field order: ll_order, ll_remark and ll_time first, then the text views,
    // with the scroll view last. Only the first missing one is reported.
    missingId: {
      id = R.id.ll_order;
      LinearLayout llOrder = ViewBindings.findChildViewById(rootView, id);
      if (llOrder == null) {
        break missingId;
      }

      id = R.id.ll_remark;
      LinearLayout llRemark = ViewBindings.findChildViewById(rootView, id);
      if (llRemark == null) {
        break missingId;
      }

      id = R.id.ll_time;
      LinearLayout llTime = ViewBindings.findChildViewById(rootView, id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.tv_coin;
      TextView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tv_order;
      TextView tvOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvOrder == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_scroll;
      NestedScrollView viewScroll = ViewBindings.findChildViewById(rootView, id);
      if (viewScroll == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all nine children were found, so a wrong
      // root type is reported after any missing child.
      return new AppActivityWelfareCoinRecordDetailBinding((LinearLayout) rootView, llOrder,
          llRemark, llTime, tvCoin, tvOrder, tvRemark, tvTime, tvTitle, viewScroll);
    }
    // id still holds the failed lookup, so a missing tv_remark, for example, yields its full
    // resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
