/*
 * Connects a ChildViewHolder to the views of one open-server row by resource id and releases them
 * in unbind. The two divider views are required and make construction throw when absent. The point
 * icon, time, name and notify button are optional lookups that can be left null. unbind clears the
 * stored target first, so a second call throws.
 */
package com.brivivia.android.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.brivivia.android.R;
import com.brivivia.sdk.ui.widget.button.AffairsNotifyButton;

import butterknife.internal.Utils;

public class GameDetailOpenServerAdapter$ChildViewHolder_ViewBinding implements Unbinder
{
  public GameDetailOpenServerAdapter.ChildViewHolder target;

  @UiThread
  public GameDetailOpenServerAdapter$ChildViewHolder_ViewBinding(GameDetailOpenServerAdapter.ChildViewHolder target, View source)
  {
    this.target = target;

    target.mViewDividerTop = Utils.findRequiredView(source, R.id.view_divider_top, "field 'mViewDividerTop'");
    target.mIvPoint = Utils.findOptionalViewAsType(source, R.id.iv_point, "field 'mIvPoint'", ImageView.class);
    target.mViewDividerBottom = Utils.findRequiredView(source, R.id.view_divider_bottom, "field 'mViewDividerBottom'");
    target.mTvTime = Utils.findOptionalViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvName = Utils.findOptionalViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    // The notify button is looked up as AffairsNotifyButton, so the view at btn_set_notify must be
    // that type or the cast check fails.
    target.mBtnSetNotify = Utils.findOptionalViewAsType(source, R.id.btn_set_notify, "field 'mBtnSetNotify'", AffairsNotifyButton.class);
  }

  @Override
  @CallSuper
  public void unbind()
  {
    GameDetailOpenServerAdapter.ChildViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewDividerTop = null;
    target.mIvPoint = null;
    target.mViewDividerBottom = null;
    target.mTvTime = null;
    target.mTvName = null;
    target.mBtnSetNotify = null;
  }
}
