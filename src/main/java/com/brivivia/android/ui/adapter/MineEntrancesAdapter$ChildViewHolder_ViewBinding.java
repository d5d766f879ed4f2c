/*
 * Stores the icon and title views of an entrance row in the holder, then nulls them on unbind. A
 * second unbind throws because target is already cleared.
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

public class MineEntrancesAdapter$ChildViewHolder_ViewBinding implements Unbinder {
  public MineEntrancesAdapter.ChildViewHolder target;

  @UiThread
  public MineEntrancesAdapter$ChildViewHolder_ViewBinding(MineEntrancesAdapter.ChildViewHolder target,
      View source) {
    // Remembered so unbind can clear this holder's fields.
    this.target = target;

    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineEntrancesAdapter.ChildViewHolder target = this.target;
    // Only the first unbind succeeds. Later calls throw here.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mIvIcon = null;
    target.mTvTitle = null;
  }
}
