/*
 * Connects a FleaMarketClassifyAdapter.ChildViewHolder to the single classification-name text view
 * in its row. The constructor looks it up by id in the source view, leaving it null if absent.
 * unbind clears it and the target, and a second call throws IllegalStateException.
 */
package com.brivivia.android.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.brivivia.android.R;

import butterknife.internal.Utils;

public class FleaMarketClassifyAdapter$ChildViewHolder_ViewBinding implements Unbinder {
  public FleaMarketClassifyAdapter.ChildViewHolder target;

  @UiThread
  public FleaMarketClassifyAdapter$ChildViewHolder_ViewBinding(
      FleaMarketClassifyAdapter.ChildViewHolder target, View source) {
    this.target = target;

    target.mTvClassifyName = Utils.findOptionalViewAsType(source, R.id.tv_classify_name, "field 'mTvClassifyName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FleaMarketClassifyAdapter.ChildViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvClassifyName = null;
  }
}
