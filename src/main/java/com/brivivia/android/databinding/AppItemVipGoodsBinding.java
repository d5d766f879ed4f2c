/*
 * Binds the app_item_vip_goods layout, whose FrameLayout root wraps content and goods
 * LinearLayouts, title, days, price and original-price TextViews, and several plain marker views,
 * all held as final fields. inflate builds the tree and hands its root to bind, which looks up
 * eleven child ids one after another. The first id that is absent ends the search and is named in
 * the thrown NullPointerException. No state beyond these view references is kept, so each inflated
 * item needs its own binding.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;

/**
 * Binding for R.layout.app_item_vip_goods.
 */
public final class AppItemVipGoodsBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout goodsLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView daysText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView originalPriceText;

  /**
   * selectedMark and the normal and selected views are typed as plain View, so the layout may use
   * any view class under these ids.
   */
  @NonNull
  public final View selectedMark;

  @NonNull
  public final View normalView1;

  @NonNull
  public final View normalView2;

  @NonNull
  public final View selectedView1;

  @NonNull
  public final View selectedView2;

  public AppItemVipGoodsBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout contentLayout,
      @NonNull LinearLayout goodsLayout, @NonNull TextView titleText, @NonNull TextView daysText,
      @NonNull TextView priceText, @NonNull TextView originalPriceText, @NonNull View selectedMark,
      @NonNull View normalView1, @NonNull View normalView2, @NonNull View selectedView1,
      @NonNull View selectedView2) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.goodsLayout = goodsLayout;
    this.titleText = titleText;
    this.daysText = daysText;
    this.priceText = priceText;
    this.originalPriceText = originalPriceText;
    this.selectedMark = selectedMark;
    this.normalView1 = normalView1;
    this.normalView2 = normalView2;
    this.selectedView1 = selectedView1;
    this.selectedView2 = selectedView2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppItemVipGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout attributes from the XML are not turned into
    // layout params and the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppItemVipGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as this layout's FrameLayout root instead of parent,
    // which the cast in bind relies on.
    View root = inflater.inflate(R.layout.app_item_vip_goods, parent, false);
    if (attachToParent) {
      // Only valid with a non-null parent; a null parent with attachToParent true throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppItemVipGoodsBinding bind(@NonNull View rootView) {
    int id;
    // Order matters only for reporting: lookups run from content_layout first to selected_view2
    // last. So if goods_layout and normal_view2 are both missing, id stops at R.id.goods_layout
    // and that name is reported.
    missingId: {
      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.goods_layout;
      LinearLayout goodsLayout = ViewBindings.findChildViewById(rootView, id);
      if (goodsLayout == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.days_text;
      TextView daysText = ViewBindings.findChildViewById(rootView, id);
      if (daysText == null) {
        break missingId;
      }

      id = R.id.price_text;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.original_price_text;
      TextView originalPriceText = ViewBindings.findChildViewById(rootView, id);
      if (originalPriceText == null) {
        break missingId;
      }

      id = R.id.selected_mark;
      View selectedMark = ViewBindings.findChildViewById(rootView, id);
      if (selectedMark == null) {
        break missingId;
      }

      id = R.id.normal_view1;
      View normalView1 = ViewBindings.findChildViewById(rootView, id);
      if (normalView1 == null) {
        break missingId;
      }

      id = R.id.normal_view2;
      View normalView2 = ViewBindings.findChildViewById(rootView, id);
      if (normalView2 == null) {
        break missingId;
      }

      id = R.id.selected_view1;
      View selectedView1 = ViewBindings.findChildViewById(rootView, id);
      if (selectedView1 == null) {
        break missingId;
      }

      id = R.id.selected_view2;
      View selectedView2 = ViewBindings.findChildViewById(rootView, id);
      if (selectedView2 == null) {
        break missingId;
      }

      // The root cast requires the layout's top-level view to be a FrameLayout; otherwise
      // ClassCastException is thrown after all lookups have succeeded.
      return new AppItemVipGoodsBinding((FrameLayout) rootView, contentLayout, goodsLayout,
      titleText, daysText, priceText, originalPriceText, selectedMark, normalView1, normalView2,
      selectedView1, selectedView2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
