/*
 * Connects a DialogShareOptionAdapter.ViewHolder to the icon, name and root views inside an
 * inflated row, and later disconnects them. The constructor fills the holder's three fields from
 * the source view. unbind clears those fields and its own target reference, so it can run only
 * once per binding.
 */
package com.brivivia.android.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.brivivia.android.R;

import butterknife.internal.Utils;

public class DialogShareOptionAdapter$ViewHolder_ViewBinding implements Unbinder {
  public DialogShareOptionAdapter.ViewHolder target;

  @UiThread
  public DialogShareOptionAdapter$ViewHolder_ViewBinding(DialogShareOptionAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Optional lookups leave a field null when the row layout has no view with that id.
    target.mIvIcon = Utils.findOptionalViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
    target.mTvName = Utils.findOptionalViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mLlRootview = Utils.findOptionalViewAsType(source, R.id.ll_rootview, "field 'mLlRootview'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogShareOptionAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvIcon = null;
    target.mTvName = null;
    target.mLlRootview = null;
  }
}
