/*
 * Stores the banner, title, intro and time views of a strategy row in the holder, then nulls them
 * on unbind. A required view that is not in the layout fails at lookup, and the quoted field name
 * appears in the error.
 */
package com.brivivia.android.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivivia.android.R;

public class Mock1ListAdapter$ChildViewHolder_ViewBinding implements Unbinder {
  public Mock1ListAdapter.ChildViewHolder target;

  @UiThread
  public Mock1ListAdapter$ChildViewHolder_ViewBinding(Mock1ListAdapter.ChildViewHolder target,
      View source) {
    // Kept so unbind can later clear this holder.
    this.target = target;

    target.mIvBanner = Utils.findRequiredViewAsType(source, R.id.iv_banner, "field 'mIvBanner'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvIntro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'mTvIntro'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Mock1ListAdapter.ChildViewHolder target = this.target;
    if (target == null) {
      // Thrown on a repeat unbind because the first call already nulled target.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mIvBanner = null;
    target.mTvTitle = null;
    target.mTvIntro = null;
    target.mTvTime = null;
  }
}
