/*
 * Extends the common row binding with the top divider and title of a subscribe row. The
 * constructor runs the parent binding first, so the shared views are bound too. unbind clears this
 * class's fields and then calls the parent unbind for the rest, and a second call throws.
 */
package com.brivivia.android.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import com.brivivia.android.R;

import butterknife.internal.Utils;

public class SubscribeListAdapter$ViewHolder_ViewBinding extends AppListCommonPartAdapter$CommonViewHolder_ViewBinding {
  public SubscribeListAdapter.ViewHolder target;

  @UiThread
  public SubscribeListAdapter$ViewHolder_ViewBinding(SubscribeListAdapter.ViewHolder target,
      View source) {
    super(target, source);
    this.target = target;

    target.mViewDividerTop = Utils.findRequiredView(source, R.id.view_divider_top, "field 'mViewDividerTop'");
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    SubscribeListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewDividerTop = null;
    target.mTvTitle = null;

    super.unbind();
  }
}
