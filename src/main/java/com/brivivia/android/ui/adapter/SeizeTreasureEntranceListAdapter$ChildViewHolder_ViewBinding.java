/*
 * Connects a SeizeTreasureEntranceListAdapter.ChildViewHolder to its item layout and later
 * releases it. The constructor looks up seven views by id in source, checks each class, and writes
 * them into the holder's public fields. unbind nulls the same seven fields and clears target, so
 * calling it twice throws.
 */
package com.brivivia.android.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.brivivia.android.R;
import com.brivivia.sdk.ui.widget.button.AlphaButton;

import butterknife.internal.Utils;

public class SeizeTreasureEntranceListAdapter$ChildViewHolder_ViewBinding implements Unbinder {
  public SeizeTreasureEntranceListAdapter.ChildViewHolder target;

  @UiThread
  public SeizeTreasureEntranceListAdapter$ChildViewHolder_ViewBinding(
      SeizeTreasureEntranceListAdapter.ChildViewHolder target, View source) {
    this.target = target;

    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvIntro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'mTvIntro'", TextView.class);
    // mProgress is a TextView bound to tv_progress, while the ProgressBar is the separate
    // progressBar view on the next line. The adapter writes the percentage text to the first and
    // the numeric value to the second.
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'mProgress'", TextView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
    // The start button must be an AlphaButton. A missing view, or one of another class, makes the
    // lookup throw with the field name in the message.
    target.mBtStart = Utils.findRequiredViewAsType(source, R.id.bt_start, "field 'mBtStart'", AlphaButton.class);
    target.mTvSuffixTag = Utils.findRequiredViewAsType(source, R.id.tv_suffix_tag, "field 'mTvSuffixTag'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SeizeTreasureEntranceListAdapter.ChildViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvIcon = null;
    target.mTvTitle = null;
    target.mTvIntro = null;
    target.mProgress = null;
    target.mProgressBar = null;
    target.mBtStart = null;
    target.mTvSuffixTag = null;
  }
}
