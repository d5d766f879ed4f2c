/*
 * Connects an ExchangeCodeInfoAdapter.ExchangeCodeInfoViewHolder to the name text and the icon
 * image of a row. The constructor looks both up by id in the source view, leaving a field null if
 * its id is absent. unbind clears both fields and the target, and calling it again throws
 * IllegalStateException.
 */
package com.brivivia.android.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.brivivia.android.R;

import butterknife.internal.Utils;

public class ExchangeCodeInfoAdapter$ExchangeCodeInfoViewHolder_ViewBinding implements Unbinder {
  public ExchangeCodeInfoAdapter.ExchangeCodeInfoViewHolder target;

  @UiThread
  public ExchangeCodeInfoAdapter$ExchangeCodeInfoViewHolder_ViewBinding(
      ExchangeCodeInfoAdapter.ExchangeCodeInfoViewHolder target, View source) {
    this.target = target;

    target.mTvName = Utils.findOptionalViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mIvIcon = Utils.findOptionalViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExchangeCodeInfoAdapter.ExchangeCodeInfoViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.mIvIcon = null;
  }
}
