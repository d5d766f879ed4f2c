/*
 * Binds the app_fragment_welfare_center_gift_vip layout. inflate builds the view tree and passes
 * it to bind. bind looks up five required children by id and returns a holder with them and the
 * LinearLayout root. Its shape matches the gift 648 binding, except a RecyclerView, rcvView,
 * stands where that binding has a scroller and an indicator.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;

/**
 * Welfare Center Gift Vip 界面
 * xml 布局文件：R.layout.app_fragment_welfare_center_gift_vip
 */
public final class AppFragmentWelfareCenterGiftVipBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final LinearLayout layoutGiftMore;

  @NonNull
  public final LinearLayout layoutGiftTips;

  /**
   * Filled from R.id.rcv_view. The binding only holds the reference, so adapters and layout
   * managers are set by whoever uses it.
   */
  @NonNull
  public final RecyclerView rcvView;

  @NonNull
  public final TextView tvGiftMore;

  @NonNull
  public final TextView tvGiftTips;

  public AppFragmentWelfareCenterGiftVipBinding(@NonNull LinearLayout root,
      @NonNull LinearLayout layoutGiftMore, @NonNull LinearLayout layoutGiftTips,
      @NonNull RecyclerView rcvView, @NonNull TextView tvGiftMore, @NonNull TextView tvGiftTips) {
    this.root = root;
    this.layoutGiftMore = layoutGiftMore;
    this.layoutGiftTips = layoutGiftTips;
    this.rcvView = rcvView;
    this.tvGiftMore = tvGiftMore;
    this.tvGiftTips = tvGiftTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static AppFragmentWelfareCenterGiftVipBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a view with no parent; the returned root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppFragmentWelfareCenterGiftVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false even when attaching, so inflate returns the layout root itself
    // rather than the parent and bind gets the right view; parent.addView then does the attaching.
    View root = inflater.inflate(R.layout.app_fragment_welfare_center_gift_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppFragmentWelfareCenterGiftVipBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // id is updated before each lookup in a fixed order, so a break leaves the failing id behind.
    // E.g. if rcv_view is absent, the message ends with that id's full resource name, in the form
    // package:id/rcv_view.
    missingId: {
      id = R.id.layout_welfare_gift_more;
      LinearLayout layoutGiftMore = ViewBindings.findChildViewById(rootView, id);
      if (layoutGiftMore == null) {
        break missingId;
      }

      id = R.id.layout_welfare_gift_tips;
      LinearLayout layoutGiftTips = ViewBindings.findChildViewById(rootView, id);
      if (layoutGiftTips == null) {
        break missingId;
      }

      id = R.id.rcv_view;
      RecyclerView rcvView = ViewBindings.findChildViewById(rootView, id);
      if (rcvView == null) {
        break missingId;
      }

      id = R.id.tv_welfare_gift_more;
      TextView tvGiftMore = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftMore == null) {
        break missingId;
      }

      id = R.id.tv_welfare_gift_tips;
      TextView tvGiftTips = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftTips == null) {
        break missingId;
      }

      return new AppFragmentWelfareCenterGiftVipBinding((LinearLayout) rootView, layoutGiftMore,
          layoutGiftTips, rcvView, tvGiftMore, tvGiftTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
