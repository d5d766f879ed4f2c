/*
 * Looks up the root, avatar, avatar background, rank number and name views of a ranking row and
 * stores them in the holder. unbind clears them all. A missing required view fails at lookup, and
 * the quoted field name appears in the error. unbind works once: the holder reference is dropped
 * first, so a second call throws.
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

public class MineUserRankingListAdapter$ViewHolder_ViewBinding implements Unbinder {
  public MineUserRankingListAdapter.ViewHolder target;

  @UiThread
  public MineUserRankingListAdapter$ViewHolder_ViewBinding(MineUserRankingListAdapter.ViewHolder target,
      View source) {
    // Held so unbind can null the same holder's fields.
    this.target = target;

    // The root is kept as a plain View because only its layout params are changed.
    target.mLayoutItemRoot = Utils.findRequiredView(source, R.id.layout_item_root, "field 'mLayoutItemRoot'");
    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
    target.mIvIconBg = Utils.findRequiredViewAsType(source, R.id.iv_icon_bg, "field 'mIvIconBg'", ImageView.class);
    target.mTvSort = Utils.findRequiredViewAsType(source, R.id.tv_sort, "field 'mTvSort'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineUserRankingListAdapter.ViewHolder target = this.target;
    if (target == null) {
      // Reached on any unbind after the first, since target was nulled then.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mLayoutItemRoot = null;
    target.mIvIcon = null;
    target.mIvIconBg = null;
    target.mTvSort = null;
    target.mTvTitle = null;
  }
}
