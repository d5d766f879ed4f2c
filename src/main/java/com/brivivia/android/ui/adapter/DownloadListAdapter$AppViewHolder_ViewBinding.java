/*
 * Connects a DownloadListAdapter.AppViewHolder to the seven views of a download row: icon, name,
 * progress bar, file size, speed text, action button and delete button. The constructor looks each
 * one up by id in the source view and casts it. unbind clears the holder's fields and its own
 * target so the views can be released, and a second unbind throws.
 */
package com.brivivia.android.ui.adapter;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.button.MagicButton;

import butterknife.internal.Utils;

public class DownloadListAdapter$AppViewHolder_ViewBinding implements Unbinder {
  public DownloadListAdapter.AppViewHolder target;

  @UiThread
  public DownloadListAdapter$AppViewHolder_ViewBinding(DownloadListAdapter.AppViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is optional, so a missing id leaves the field null. A view of the wrong type
    // fails the cast, with the quoted field name in the error message.
    target.mIvIcon = Utils.findOptionalViewAsType(source, R.id.app_iv_icon, "field 'mIvIcon'", ImageView.class);
    target.mTvGameName = Utils.findOptionalViewAsType(source, R.id.app_tv_name, "field 'mTvGameName'", TextView.class);
    target.mPbProgress = Utils.findOptionalViewAsType(source, R.id.app_downloading_progressbar, "field 'mPbProgress'", ProgressBar.class);
    target.mTvFileSize = Utils.findOptionalViewAsType(source, R.id.app_tv_file_size, "field 'mTvFileSize'", TextView.class);
    target.mTvSpeed = Utils.findOptionalViewAsType(source, R.id.app_tv_speed, "field 'mTvSpeed'", TextView.class);
    target.mBtnMagic = Utils.findOptionalViewAsType(source, R.id.app_btn_magic, "field 'mBtnMagic'", MagicButton.class);
    target.mIbDelete = Utils.findOptionalViewAsType(source, R.id.app_ib_delete, "field 'mIbDelete'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DownloadListAdapter.AppViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvIcon = null;
    target.mTvGameName = null;
    target.mPbProgress = null;
    target.mTvFileSize = null;
    target.mTvSpeed = null;
    target.mBtnMagic = null;
    target.mIbDelete = null;
  }
}
