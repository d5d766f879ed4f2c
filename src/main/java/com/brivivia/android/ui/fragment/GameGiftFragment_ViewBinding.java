/*
 * Binds GameGiftFragment's views and click handlers to a root view through ButterKnife, and undoes
 * it on unbind. The constructor assigns each annotated field from the layout and sends taps on the
 * two tab titles and on the gift bag layout to the fragment's onClick. It keeps its own references
 * to those three clickable views so unbind can detach their listeners after the fragment's fields
 * are cleared.
 */
package com.brivivia.android.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.brivivia.android.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class GameGiftFragment_ViewBinding implements Unbinder {
  public GameGiftFragment target;

  public View freeGiftView;

  public View rechargeGiftView;

  public View myGiftBagView;

  @UiThread
  public GameGiftFragment_ViewBinding(final GameGiftFragment target, View source) {
    this.target = target;

    View view;
    // The findRequired helpers throw if the id is missing from the layout or the view has the
    // wrong type, so a layout change fails at bind time.
    target.mRecyclerViewGift = Utils.findRequiredViewAsType(source, R.id.recycler_view_gift, "field 'mRecyclerViewGift'", RecyclerView.class);
    target.mLlGift = Utils.findRequiredViewAsType(source, R.id.ll_gift, "field 'mLlGift'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_free_gift, "field 'mTvFreeGift' and method 'onClick'");
    target.mTvFreeGift = Utils.castView(view, R.id.tv_free_gift, "field 'mTvFreeGift'", TextView.class);
    freeGiftView = view;
    // A DebouncingOnClickListener drops a second tap that comes right after the first, so one
    // quick double tap triggers onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mViewGiftTitleDot = Utils.findRequiredView(source, R.id.view_gift_title_dot, "field 'mViewGiftTitleDot'");
    view = Utils.findRequiredView(source, R.id.tv_recharge_gift, "field 'mTvRechargeGift' and method 'onClick'");
    target.mTvRechargeGift = Utils.castView(view, R.id.tv_recharge_gift, "field 'mTvRechargeGift'", TextView.class);
    rechargeGiftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mViewIndicatorFree = Utils.findRequiredView(source, R.id.view_indicator_free, "field 'mViewIndicatorFree'");
    target.mViewIndicatorRecharge = Utils.findRequiredView(source, R.id.view_indicator_recharge, "field 'mViewIndicatorRecharge'");
    // This view has no field in the fragment; it is looked up only to attach the click handler.
    view = Utils.findRequiredView(source, R.id.layout_my_gift_bag, "method 'onClick'");
    myGiftBagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GameGiftFragment target = this.target;
    // target is cleared below, so calling unbind a second time throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerViewGift = null;
    target.mLlGift = null;
    target.mTvFreeGift = null;
    target.mViewGiftTitleDot = null;
    target.mTvRechargeGift = null;
    target.mViewIndicatorFree = null;
    target.mViewIndicatorRecharge = null;

    // Detaching the listeners stops the anonymous handlers, which capture target, from reaching
    // the fragment after unbind.
    freeGiftView.setOnClickListener(null);
    freeGiftView = null;
    rechargeGiftView.setOnClickListener(null);
    rechargeGiftView = null;
    myGiftBagView.setOnClickListener(null);
    myGiftBagView = null;
  }
}
