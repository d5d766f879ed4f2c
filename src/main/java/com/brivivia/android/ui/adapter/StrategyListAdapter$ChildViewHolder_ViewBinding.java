/*
 * Binds the banner image and the title, intro, time and praise-count text views of a strategy row
 * to the holder, and nulls them on unbind. Utils checks both that the view exists and its type, so
 * a missing id or a view that is not the expected ImageView or TextView fails when the holder is
 * created.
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

public class StrategyListAdapter$ChildViewHolder_ViewBinding implements Unbinder {
  public StrategyListAdapter.ChildViewHolder target;

  @UiThread
  public StrategyListAdapter$ChildViewHolder_ViewBinding(StrategyListAdapter.ChildViewHolder target,
      View source) {
    this.target = target;

    target.mIvBanner = Utils.findRequiredViewAsType(source, R.id.iv_banner, "field 'mIvBanner'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvIntro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'mTvIntro'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvPraiseNum = Utils.findRequiredViewAsType(source, R.id.tv_praise_num, "field 'mTvPraiseNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StrategyListAdapter.ChildViewHolder target = this.target;
    // Throws on a second call, since the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBanner = null;
    target.mTvTitle = null;
    target.mTvIntro = null;
    target.mTvTime = null;
    target.mTvPraiseNum = null;
  }
}
