/*
 * Connects ChildViewHolder's fields to the views inside an inflated sign-day item, and clears them
 * again. The constructor fills the fields from the source view; unbind sets them back to null and
 * may be called only once.
 */
package com.brivivia.android.ui2.welfare.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.brivivia.android.R;

import butterknife.internal.Utils;

public class SignDayListAdapter$ChildViewHolder_ViewBinding implements Unbinder {
  public SignDayListAdapter.ChildViewHolder target;

  @UiThread
  public SignDayListAdapter$ChildViewHolder_ViewBinding(SignDayListAdapter.ChildViewHolder target,
      View source) {
    this.target = target;

    // The root view is required, so the lookup throws if the layout lacks that id. The other four
    // lookups are optional, and those fields stay null when their view is missing.
    target.mLayoutRootView = Utils.findRequiredView(source, R.id.layout_rootview, "field 'mLayoutRootView'");
    target.mLayoutContent = Utils.findOptionalViewAsType(source, R.id.layout_content, "field 'mLayoutContent'", LinearLayout.class);
    target.mTvDate = Utils.findOptionalViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
    target.mIvState = Utils.findOptionalViewAsType(source, R.id.iv_state, "field 'mIvState'", ImageView.class);
    target.mTvIntegrals = Utils.findOptionalViewAsType(source, R.id.tv_integrals, "field 'mTvIntegrals'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignDayListAdapter.ChildViewHolder target = this.target;
    // A second unbind throws because the target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayoutRootView = null;
    target.mLayoutContent = null;
    target.mTvDate = null;
    target.mIvState = null;
    target.mTvIntegrals = null;
  }
}
