/*
 * Fills the six view fields of the save-money card ViewHolder by finding each id in the inflated
 * card view, and clears them on unbind. Lookups are optional, so an id missing from the layout
 * leaves its field null rather than failing the bind. The ViewHolder constructor's
 * ButterKnife.bind call is what reaches this class.
 */
package com.brivivia.android.ui.widget.container;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import com.brivivia.android.R;

import butterknife.internal.Utils;

public class SaveMoneyCardHView$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Keeps the bound holder until unbind, and is null after unbind.
   */
  public SaveMoneyCardHView.ViewHolder target;

  @UiThread
  public SaveMoneyCardHView$ViewHolder_ViewBinding(SaveMoneyCardHView.ViewHolder target,
      View source) {
    this.target = target;

    target.mTvDayNum = Utils.findOptionalViewAsType(source, R.id.tv_day_num, "field 'mTvDayNum'", TextView.class);
    target.mTvMoney = Utils.findOptionalViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
    target.mTvTopTag = Utils.findOptionalViewAsType(source, R.id.tv_top_tag, "field 'mTvTopTag'", TextView.class);
    target.mTvSaveMoney = Utils.findOptionalViewAsType(source, R.id.tv_save_money, "field 'mTvSaveMoney'", TextView.class);
    // mLayoutContent is the view whose background marks the selected card in the adapter.
    target.mLayoutContent = Utils.findOptionalViewAsType(source, R.id.layout_content, "field 'mLayoutContent'", LinearLayout.class);
    target.mViewCard = Utils.findOptionalViewAsType(source, R.id.view_card, "field 'mViewCard'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SaveMoneyCardHView.ViewHolder target = this.target;
    // A second unbind fails here, because the line below has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvDayNum = null;
    target.mTvMoney = null;
    target.mTvTopTag = null;
    target.mTvSaveMoney = null;
    target.mLayoutContent = null;
    target.mViewCard = null;
  }
}
