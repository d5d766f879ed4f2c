/*
 * Connects a SearchSaleAppAdapter.AppViewHolder to its item layout views and releases them. The
 * constructor finds the icon, name, class, description and suffix-tag views by id in source,
 * checks their classes and stores them in the holder. unbind nulls the same five fields and the
 * holder reference.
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

public class SearchSaleAppAdapter$AppViewHolder_ViewBinding implements Unbinder {
  public SearchSaleAppAdapter.AppViewHolder target;

  @UiThread
  public SearchSaleAppAdapter$AppViewHolder_ViewBinding(SearchSaleAppAdapter.AppViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not the requested class,
    // and uses the field name in the error text.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvAppName = Utils.findRequiredViewAsType(source, R.id.tv_app_name, "field 'tvAppName'", TextView.class);
    target.tvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'tvClassName'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.mTvSuffixTag = Utils.findRequiredViewAsType(source, R.id.tv_suffix_tag, "field 'mTvSuffixTag'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchSaleAppAdapter.AppViewHolder target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvAppName = null;
    target.tvClassName = null;
    target.tvDesc = null;
    target.mTvSuffixTag = null;
  }
}
