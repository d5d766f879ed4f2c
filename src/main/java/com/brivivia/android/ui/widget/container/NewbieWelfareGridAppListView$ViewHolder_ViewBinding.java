/*
 * Fills the four view fields of the grid list's ViewHolder by finding each id inside the inflated
 * item view, and nulls them again on unbind. Every lookup is optional, so a layout without one of
 * these ids leaves that field null instead of throwing.
 */
package com.brivivia.android.ui.widget.container;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.brivivia.android.R;

import butterknife.internal.Utils;

public class NewbieWelfareGridAppListView$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound ViewHolder until unbind, and doubles as the already-unbound flag.
   */
  public NewbieWelfareGridAppListView.ViewHolder target;

  @UiThread
  public NewbieWelfareGridAppListView$ViewHolder_ViewBinding(
      NewbieWelfareGridAppListView.ViewHolder target, View source) {
    this.target = target;

    target.mIvIcon = Utils.findOptionalViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
    target.mTvSelectTips = Utils.findOptionalViewAsType(source, R.id.tv_select_tips, "field 'mTvSelectTips'", TextView.class);
    target.mCbChoose = Utils.findOptionalViewAsType(source, R.id.cb_choose, "field 'mCbChoose'", CheckBox.class);
    target.mTvGameName = Utils.findOptionalViewAsType(source, R.id.tv_game_name, "field 'mTvGameName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewbieWelfareGridAppListView.ViewHolder target = this.target;
    // Unbind can run only once, because the next line clears target and a second call then lands
    // here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvIcon = null;
    target.mTvSelectTips = null;
    target.mCbChoose = null;
    target.mTvGameName = null;
  }
}
