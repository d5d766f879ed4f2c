/*
 * Generated view binding for SelectRoleListActivity.HeaderViewHolder. The constructor assigns six
 * required header views to the holder and fails on any missing id or wrong type. unbind clears
 * them and the target reference, and a second call throws IllegalStateException. The holder's
 * constructor triggers this binding through ButterKnife.bind.
 */
package com.brivivia.android.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.brivivia.android.R;

import butterknife.internal.Utils;

public class SelectRoleListActivity$HeaderViewHolder_ViewBinding implements Unbinder {
  public SelectRoleListActivity.HeaderViewHolder target;

  @UiThread
  public SelectRoleListActivity$HeaderViewHolder_ViewBinding(
      SelectRoleListActivity.HeaderViewHolder target, View source) {
    this.target = target;

    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mIvAppIcon = Utils.findRequiredViewAsType(source, R.id.iv_app_icon, "field 'mIvAppIcon'", ImageView.class);
    target.mTvAppName = Utils.findRequiredViewAsType(source, R.id.tv_app_name, "field 'mTvAppName'", TextView.class);
    target.mIvArrowRight = Utils.findRequiredViewAsType(source, R.id.iv_arrow_right, "field 'mIvArrowRight'", ImageView.class);
    target.mViewDivider = Utils.findRequiredView(source, R.id.view_divider, "field 'mViewDivider'");
    target.mTvSuffixTag = Utils.findRequiredViewAsType(source, R.id.tv_suffix_tag, "field 'mTvSuffixTag'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectRoleListActivity.HeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvContent = null;
    target.mIvAppIcon = null;
    target.mTvAppName = null;
    target.mIvArrowRight = null;
    target.mViewDivider = null;
    target.mTvSuffixTag = null;
  }
}
