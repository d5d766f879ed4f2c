/*
 * Binds a LinearLayout root holding two selectable rows, each a LinearLayout paired with an
 * ImageView, one keyed by the weixin ids and one by the alipay ids. Inflation always goes through
 * bind, which looks up the four children in a fixed order and returns a binding only when all four
 * exist.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;

/**
 * Binding for R.layout.app_view_pay_type.
 */
public final class AppViewPayTypeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutWeixin;

  @NonNull
  public final ImageView ivWeixinSelect;

  @NonNull
  public final LinearLayout layoutAlipay;

  @NonNull
  public final ImageView ivAlipaySelect;

  public AppViewPayTypeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutWeixin,
      @NonNull ImageView ivWeixinSelect, @NonNull LinearLayout layoutAlipay,
      @NonNull ImageView ivAlipaySelect) {
    this.rootView = rootView;
    this.layoutWeixin = layoutWeixin;
    this.ivWeixinSelect = ivWeixinSelect;
    this.layoutAlipay = layoutAlipay;
    this.ivAlipaySelect = ivAlipaySelect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppViewPayTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppViewPayTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation does not attach. When attachToParent is true the root is added to parent
    // afterwards, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.app_view_pay_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppViewPayTypeBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order the fields are declared, and the first null breaks out. If both
    // layout_weixin and iv_alipay_select are absent, only the layout_weixin name reaches the
    // exception. The later ids are never checked, so fixing one missing view can surface the next.
    missingId: {
      id = R.id.layout_weixin;
      LinearLayout layoutWeixin = ViewBindings.findChildViewById(rootView, id);
      if (layoutWeixin == null) {
        break missingId;
      }

      id = R.id.iv_weixin_select;
      ImageView ivWeixinSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivWeixinSelect == null) {
        break missingId;
      }

      id = R.id.layout_alipay;
      LinearLayout layoutAlipay = ViewBindings.findChildViewById(rootView, id);
      if (layoutAlipay == null) {
        break missingId;
      }

      id = R.id.iv_alipay_select;
      ImageView ivAlipaySelect = ViewBindings.findChildViewById(rootView, id);
      if (ivAlipaySelect == null) {
        break missingId;
      }

      return new AppViewPayTypeBinding((LinearLayout) rootView, layoutWeixin, ivWeixinSelect,
      layoutAlipay, ivAlipaySelect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
