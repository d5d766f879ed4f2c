/*
 * Binds the VIP detail layout: a LinearLayout root with two inner LinearLayouts, the app's
 * VipEquityDetailView and VipEquityEntranceView, and a title TextView. bind fetches the five
 * children in a fixed order and throws NullPointerException with the resource name of the first
 * one missing. Otherwise it returns a binding holding all six references. The two inflate
 * overloads inflate detached, optionally attach to the parent, and then call bind.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;
import com.brivivia.android.ui2.vip.widget.VipEquityDetailView;
import com.brivivia.android.ui2.vip.widget.VipEquityEntranceView;

public final class AppFragmentVipDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout showMoreLayout;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final VipEquityDetailView equityDetailView;

  /**
   * Looked up under rv_equity_entrance; the view there must be a VipEquityEntranceView, or the
   * generic lookup's result fails to cast on assignment.
   */
  @NonNull
  public final VipEquityEntranceView equityEntranceView;

  @NonNull
  public final TextView titleText;

  public AppFragmentVipDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout showMoreLayout, @NonNull LinearLayout topLayout,
      @NonNull VipEquityDetailView equityDetailView,
      @NonNull VipEquityEntranceView equityEntranceView, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.showMoreLayout = showMoreLayout;
    this.topLayout = topLayout;
    this.equityDetailView = equityDetailView;
    this.equityEntranceView = equityEntranceView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppFragmentVipDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppFragmentVipDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout root rather than parent,
    // so bind always receives the LinearLayout itself.
    View root = inflater.inflate(R.layout.app_fragment_vip_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppFragmentVipDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Lookups run in constructor order; for example, if ll_top and tv_title are both missing,
      // the exception names ll_top.
      id = R.id.layout_show_more;
      LinearLayout showMoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (showMoreLayout == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.ll_vip_equity_detail_view;
      VipEquityDetailView equityDetailView = ViewBindings.findChildViewById(rootView, id);
      if (equityDetailView == null) {
        break missingId;
      }

      id = R.id.rv_equity_entrance;
      VipEquityEntranceView equityEntranceView = ViewBindings.findChildViewById(rootView, id);
      if (equityEntranceView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Cast last, so a root that is not a LinearLayout is only detected once all five children
      // have been found.
      return new AppFragmentVipDetailBinding((LinearLayout) rootView, showMoreLayout, topLayout,
          equityDetailView, equityEntranceView, titleText);
    }
    // Translates the failed id into its resource name; id here is never the root's id, only one of
    // the five child ids.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
