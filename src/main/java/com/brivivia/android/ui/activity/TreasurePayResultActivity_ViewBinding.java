/*
 * Finds the six result text views and the two buttons of TreasurePayResultActivity and writes them
 * into its fields. Both buttons call onClick through debouncing listeners. unbind clears the
 * fields and the listeners and releases the activity.
 */
package com.brivivia.android.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.brivivia.android.R;
import com.brivivia.sdk.ui.widget.button.AlphaButton;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TreasurePayResultActivity_ViewBinding implements Unbinder {
  public TreasurePayResultActivity target;

  public View viewBtComplete;

  public View viewBtCheckHistory;

  @UiThread
  public TreasurePayResultActivity_ViewBinding(final TreasurePayResultActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not a TextView; the quoted
    // text names the field in that error.
    target.mTvProductOpenNum = Utils.findRequiredViewAsType(source, R.id.tv_product_open_num, "field 'mTvProductOpenNum'", TextView.class);
    target.mTvProductId = Utils.findRequiredViewAsType(source, R.id.tv_product_id, "field 'mTvProductId'", TextView.class);
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
    target.mTvBuyNum = Utils.findRequiredViewAsType(source, R.id.tv_buy_num, "field 'mTvBuyNum'", TextView.class);
    target.mTvTreasureCodeNums = Utils.findRequiredViewAsType(source, R.id.tv_treasure_code_nums, "field 'mTvTreasureCodeNums'", TextView.class);
    target.mTvIntegration = Utils.findRequiredViewAsType(source, R.id.tv_integration, "field 'mTvIntegration'", TextView.class);
    // Each button serves as both a field and a click source, so it is found once as a plain View,
    // cast for the field, and kept as a View for removing its listener later.
    view = Utils.findRequiredView(source, R.id.bt_complete, "field 'mBtComplete' and method 'onClick'");
    target.mBtComplete = Utils.castView(view, R.id.bt_complete, "field 'mBtComplete'", AlphaButton.class);
    viewBtComplete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_check_history, "field 'mBtCheckHistory' and method 'onClick'");
    target.mBtCheckHistory = Utils.castView(view, R.id.bt_check_history, "field 'mBtCheckHistory'", AlphaButton.class);
    viewBtCheckHistory = view;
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
    // A local copy keeps the activity reachable so its fields can be cleared after this.target has
    // been set to null; a second call finds null and throws.
    TreasurePayResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvProductOpenNum = null;
    target.mTvProductId = null;
    target.mTvDate = null;
    target.mTvBuyNum = null;
    target.mTvTreasureCodeNums = null;
    target.mTvIntegration = null;
    target.mBtComplete = null;
    target.mBtCheckHistory = null;

    // Removing the listeners drops the anonymous classes that hold the activity.
    viewBtComplete.setOnClickListener(null);
    viewBtComplete = null;
    viewBtCheckHistory.setOnClickListener(null);
    viewBtCheckHistory = null;
  }
}
