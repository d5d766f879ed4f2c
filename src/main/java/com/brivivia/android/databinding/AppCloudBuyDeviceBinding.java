/*
 * Gives typed access to a layout's goods list, count buttons, selection and overtime rows, price
 * texts, divider lines, scroll container and bottom area. The inflate overloads build the tree
 * from R.layout.app_cloud_buy_device and hand it to bind. Bind resolves twenty-two children by id
 * in a fixed sequence and stops at the first one missing. Three children, the pay type block, the
 * pay button block and the title bar, are wrapped in nested bindings, so callers reach their inner
 * views through those fields. Every field is final and set once in the constructor.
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
import com.brivivia.android.ui2.cloud.view.CloudDeviceGoodsHView;

public final class AppCloudBuyDeviceBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Holds the CloudDeviceGoodsHView found under R.id.cloud_device_goods_view.
   */
  @NonNull
  public final CloudDeviceGoodsHView cloudDeviceGoodsView;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivArrowRight;

  /**
   * Looked up under R.id.iv_jianshao, an id that does not match the field name.
   */
  @NonNull
  public final ImageView ivMinus;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final RelativeLayout layoutBuyCount;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final RelativeLayout layoutOvertime;

  /**
   * A nested binding built from the child under R.id.layout_pay_type; its own bind supplies the
   * inner views.
   */
  @NonNull
  public final AppViewPayTypeBinding layoutPayWay;

  @NonNull
  public final RelativeLayout layoutSelectDevice;

  /**
   * A nested binding built from the child under R.id.layout_subview_pay.
   */
  @NonNull
  public final AppSubviewPayButtonBinding layoutPayButton;

  /**
   * A nested binding built from the child under R.id.layout_title, the same id
   * AppCloudBuyNoteBinding uses for its title bar.
   */
  @NonNull
  public final AppViewTitleBarSubBinding titleBar;

  /**
   * line, lineBuy and linePay are typed as plain View, so any view type under those ids passes the
   * lookup.
   */
  @NonNull
  public final View line;

  @NonNull
  public final View lineBuy;

  @NonNull
  public final View linePay;

  @NonNull
  public final TextView tvDeviceNum;

  @NonNull
  public final TextView tvOvertime;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSelectDeviceName;

  /**
   * Found under R.id.view_scroll. It must be a NestedScrollView, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final LinearLayout layoutRenewDevice;

  @NonNull
  public final TextView tvPriceDesc;

  /**
   * Parameters must arrive in exactly this order. Several share a type (ImageView, RelativeLayout,
   * View, TextView), so swapping two of them in bind's call still compiles but ties each field to
   * the wrong view.
   */
  public AppCloudBuyDeviceBinding(@NonNull RelativeLayout rootView,
      @NonNull CloudDeviceGoodsHView cloudDeviceGoodsView, @NonNull ImageView ivAdd,
      @NonNull ImageView ivArrowRight, @NonNull ImageView ivMinus,
      @NonNull LinearLayout layoutBottom, @NonNull RelativeLayout layoutBuyCount,
      @NonNull LinearLayout layoutContent, @NonNull RelativeLayout layoutOvertime,
      @NonNull AppViewPayTypeBinding layoutPayWay, @NonNull RelativeLayout layoutSelectDevice,
      @NonNull AppSubviewPayButtonBinding layoutPayButton,
      @NonNull AppViewTitleBarSubBinding titleBar, @NonNull View line, @NonNull View lineBuy,
      @NonNull View linePay, @NonNull TextView tvDeviceNum, @NonNull TextView tvOvertime,
      @NonNull TextView tvPrice, @NonNull TextView tvSelectDeviceName,
      @NonNull NestedScrollView scrollView, @NonNull LinearLayout layoutRenewDevice, @NonNull TextView tvPriceDesc) {
    this.rootView = rootView;
    this.cloudDeviceGoodsView = cloudDeviceGoodsView;
    this.ivAdd = ivAdd;
    this.ivArrowRight = ivArrowRight;
    this.ivMinus = ivMinus;
    this.layoutBottom = layoutBottom;
    this.layoutBuyCount = layoutBuyCount;
    this.layoutContent = layoutContent;
    this.layoutOvertime = layoutOvertime;
    this.layoutPayWay = layoutPayWay;
    this.layoutSelectDevice = layoutSelectDevice;
    this.layoutPayButton = layoutPayButton;
    this.titleBar = titleBar;
    this.line = line;
    this.lineBuy = lineBuy;
    this.linePay = linePay;
    this.tvDeviceNum = tvDeviceNum;
    this.tvOvertime = tvOvertime;
    this.tvPrice = tvPrice;
    this.tvSelectDeviceName = tvSelectDeviceName;
    this.scrollView = scrollView;
    this.layoutRenewDevice = layoutRenewDevice;
    this.tvPriceDesc = tvPriceDesc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppCloudBuyDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree without a parent, so the root receives no parent layout params and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppCloudBuyDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds to parent only when asked, so layout params still come from
    // parent. A null parent with attachToParent true throws on addView.
    View root = inflater.inflate(R.layout.app_cloud_buy_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppCloudBuyDeviceBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the error.
    int id;
    // Lookups run in field order, so when several views are missing the message names the
    // earliest. For example, iv_add is reported if both iv_add and tv_price are absent.
    missingId: {
      id = R.id.cloud_device_goods_view;
      CloudDeviceGoodsHView cloudDeviceGoodsView = ViewBindings.findChildViewById(rootView, id);
      if (cloudDeviceGoodsView == null) {
        break missingId;
      }

      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_arrow_right;
      ImageView ivArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowRight == null) {
        break missingId;
      }

      id = R.id.iv_jianshao;
      ImageView ivMinus = ViewBindings.findChildViewById(rootView, id);
      if (ivMinus == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_buy_count;
      RelativeLayout layoutBuyCount = ViewBindings.findChildViewById(rootView, id);
      if (layoutBuyCount == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_overtime;
      RelativeLayout layoutOvertime = ViewBindings.findChildViewById(rootView, id);
      if (layoutOvertime == null) {
        break missingId;
      }

      // Fetched as plain View because it serves only as the root passed to
      // AppViewPayTypeBinding.bind.
      id = R.id.layout_pay_type;
      View layoutPayWay = ViewBindings.findChildViewById(rootView, id);
      if (layoutPayWay == null) {
        break missingId;
      }
      // The nested bind runs as soon as its root is found, ahead of the lookups below. A later
      // missing view still aborts the whole bind, and the nested binding is discarded.
      AppViewPayTypeBinding binding_layoutPayType = AppViewPayTypeBinding.bind(layoutPayWay);

      id = R.id.layout_select_device;
      RelativeLayout layoutSelectDevice = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelectDevice == null) {
        break missingId;
      }

      id = R.id.layout_subview_pay;
      View layoutPayButton = ViewBindings.findChildViewById(rootView, id);
      if (layoutPayButton == null) {
        break missingId;
      }
      AppSubviewPayButtonBinding binding_layoutSubviewPay = AppSubviewPayButtonBinding.bind(layoutPayButton);

      id = R.id.layout_title;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      AppViewTitleBarSubBinding binding_titleBar = AppViewTitleBarSubBinding.bind(titleBar);

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line_buy;
      View lineBuy = ViewBindings.findChildViewById(rootView, id);
      if (lineBuy == null) {
        break missingId;
      }

      id = R.id.line_pay;
      View linePay = ViewBindings.findChildViewById(rootView, id);
      if (linePay == null) {
        break missingId;
      }

      id = R.id.tv_device_num;
      TextView tvDeviceNum = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceNum == null) {
        break missingId;
      }

      id = R.id.tv_overtime;
      TextView tvOvertime = ViewBindings.findChildViewById(rootView, id);
      if (tvOvertime == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_select_device_name;
      TextView tvSelectDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectDeviceName == null) {
        break missingId;
      }

      id = R.id.view_scroll;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // layoutRenewDevice and tvPriceDesc are required like the rest: a layout lacking either
      // makes bind throw rather than leave the field null.
      id = R.id.layout_renew_device;
      LinearLayout layoutRenewDevice = ViewBindings.findChildViewById(rootView, id);
      if (layoutRenewDevice == null) {
        break missingId;
      }
      id = R.id.tv_price_desc;
      TextView tvPriceDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceDesc == null) {
        break missingId;
      }
      // The root must be a RelativeLayout for this cast. The argument list mirrors the
      // constructor's parameter order.
      return new AppCloudBuyDeviceBinding((RelativeLayout) rootView, cloudDeviceGoodsView, ivAdd,
          ivArrowRight, ivMinus, layoutBottom, layoutBuyCount, layoutContent, layoutOvertime,
          binding_layoutPayType, layoutSelectDevice, binding_layoutSubviewPay, binding_titleBar,
          line, lineBuy, linePay, tvDeviceNum, tvOvertime, tvPrice, tvSelectDeviceName,
          scrollView, layoutRenewDevice, tvPriceDesc);
    }
    // getResourceName renders the failing id as package:type/name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
