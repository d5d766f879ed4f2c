/*
 * Connects a RecycleAltAdapter.ChildViewHolder to the views of its item layout, and later detaches
 * it. The constructor finds five views by id in source, checks each one's class, and stores them
 * in the holder's public fields. unbind nulls those same fields and drops the holder reference.
 * The holder's constructor in RecycleAltAdapter reaches this class through ButterKnife.bind.
 */
package com.brivivia.android.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.brivivia.android.R;

import butterknife.internal.Utils;

public class RecycleAltAdapter$ChildViewHolder_ViewBinding implements Unbinder {
  public RecycleAltAdapter.ChildViewHolder target;

  @UiThread
  public RecycleAltAdapter$ChildViewHolder_ViewBinding(RecycleAltAdapter.ChildViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is not in source or the view is not of the given
    // class, and puts the quoted field name in the error message.
    target.mIvAppIcon = Utils.findRequiredViewAsType(source, R.id.iv_app_icon, "field 'mIvAppIcon'", ImageView.class);
    target.mTvAppName = Utils.findRequiredViewAsType(source, R.id.tv_app_name, "field 'mTvAppName'", TextView.class);
    target.mTvSuffixTag = Utils.findRequiredViewAsType(source, R.id.tv_suffix_tag, "field 'mTvSuffixTag'", TextView.class);
    target.mTvRecycleDescTag = Utils.findRequiredViewAsType(source, R.id.tv_recycle_desc_tag, "field 'mTvRecycleDescTag'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecycleAltAdapter.ChildViewHolder target = this.target;
    // The first unbind clears target, so a second call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvAppIcon = null;
    target.mTvAppName = null;
    target.mTvSuffixTag = null;
    target.mTvRecycleDescTag = null;
    target.mRecyclerView = null;
  }
}
