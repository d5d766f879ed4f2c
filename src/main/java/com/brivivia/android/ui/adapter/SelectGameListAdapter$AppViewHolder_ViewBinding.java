/*
 * Connects a SelectGameListAdapter.AppViewHolder to its item layout views and releases them. The
 * constructor finds four views by id in source and stores them in the holder. unbind nulls those
 * fields and target, and throws if called again after target is already null.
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

public class SelectGameListAdapter$AppViewHolder_ViewBinding implements Unbinder {
  public SelectGameListAdapter.AppViewHolder target;

  @UiThread
  public SelectGameListAdapter$AppViewHolder_ViewBinding(
      SelectGameListAdapter.AppViewHolder target, View source) {
    this.target = target;

    target.mIvAppIcon = Utils.findRequiredViewAsType(source, R.id.iv_app_icon, "field 'mIvAppIcon'", ImageView.class);
    target.mTvAppName = Utils.findRequiredViewAsType(source, R.id.tv_app_name, "field 'mTvAppName'", TextView.class);
    // The divider is looked up as a plain View, so only its presence is required. The other three
    // lookups also check the view class and throw on a mismatch.
    target.mViewDivider = Utils.findRequiredView(source, R.id.view_divider, "field 'mViewDivider'");
    target.mTvSuffixTag = Utils.findRequiredViewAsType(source, R.id.tv_suffix_tag, "field 'mTvSuffixTag'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectGameListAdapter.AppViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvAppIcon = null;
    target.mTvAppName = null;
    target.mViewDivider = null;
    target.mTvSuffixTag = null;
  }
}
