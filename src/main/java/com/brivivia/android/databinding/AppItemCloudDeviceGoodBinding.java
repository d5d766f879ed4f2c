/*
 * Binds the app_item_cloud_device_good card, whose root is a FrameLayout with a background image,
 * content containers, and price, description and tag texts. The single-argument inflate delegates
 * with a null parent and false, the full inflate builds the tree and attaches on request, and both
 * funnel into bind. bind resolves eight ids in order. It returns a holder of final fields on
 * success and otherwise throws a NullPointerException naming the first id that is absent.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;

public final class AppItemCloudDeviceGoodBinding implements ViewBinding {
  /**
   * Typed as FrameLayout, unlike the LinearLayout roots of the other bindings, so getRoot returns
   * a FrameLayout and bind casts to it.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final TextView tvDayNum;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvRealMoney;

  @NonNull
  public final TextView tvTopTag;

  public AppItemCloudDeviceGoodBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivBackground, @NonNull LinearLayout llContent,
      @NonNull RelativeLayout rlContent, @NonNull TextView tvDayNum, @NonNull TextView tvDesc,
      @NonNull TextView tvMoney, @NonNull TextView tvRealMoney, @NonNull TextView tvTopTag) {
    this.rootView = rootView;
    this.ivBackground = ivBackground;
    this.llContent = llContent;
    this.rlContent = rlContent;
    this.tvDayNum = tvDayNum;
    this.tvDesc = tvDesc;
    this.tvMoney = tvMoney;
    this.tvRealMoney = tvRealMoney;
    this.tvTopTag = tvTopTag;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppItemCloudDeviceGoodBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params are created for the root, so the caller must add it to
    // a container that supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppItemCloudDeviceGoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_item_cloud_device_good, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppItemCloudDeviceGoodBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in declaration order. If iv_background and ll_content resolve but rl_content
      // does not, the block exits with id equal to R.id.rl_content, and the remaining five views
      // are never searched.
      id = R.id.iv_background;
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.rl_content;
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.tv_day_num;
      TextView tvDayNum = ViewBindings.findChildViewById(rootView, id);
      if (tvDayNum == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_real_money;
      TextView tvRealMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvRealMoney == null) {
        break missingId;
      }

      id = R.id.tv_top_tag;
      TextView tvTopTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTag == null) {
        break missingId;
      }

      // The root must be a FrameLayout. The cast is checked only here, after all eight child
      // lookups have succeeded.
      return new AppItemCloudDeviceGoodBinding((FrameLayout) rootView, ivBackground, llContent,
          rlContent, tvDayNum, tvDesc, tvMoney, tvRealMoney, tvTopTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
