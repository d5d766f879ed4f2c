/*
 * Looks up each required view of a CommonViewHolder in the row view by id and assigns it to the
 * holder's matching field; Utils.findRequiredViewAsType fails when a view is missing or of another
 * type, naming the field in its message. unbind clears the holder's fields and this binding's
 * target, so it may be called once only, and a second call throws IllegalStateException.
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
import com.brivivia.android.ui.widget.button.MagicButton;

/**
 * Binds the common views of a game row (AppListCommonPartAdapter.CommonViewHolder).
 */
public class AppListCommonPartAdapter$CommonViewHolder_ViewBinding implements Unbinder {
  public AppListCommonPartAdapter.CommonViewHolder target;

  @UiThread
  public AppListCommonPartAdapter$CommonViewHolder_ViewBinding(AppListCommonPartAdapter.CommonViewHolder target, View source) {
    // The target is kept so unbind can clear the same holder later.
    this.target = target;
    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
    target.mTvGameName = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'mTvGameName'", TextView.class);
    target.mTvClassty = Utils.findRequiredViewAsType(source, R.id.tv_classty, "field 'mTvClassty'", TextView.class);
    target.mTvFileSize = Utils.findRequiredViewAsType(source, R.id.tv_file_size, "field 'mTvFileSize'", TextView.class);
    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
    target.mTvWelfareTips = Utils.findRequiredViewAsType(source, R.id.tv_welfare_tips, "field 'mTvWelfareTips'", TextView.class);
    target.mBtnMagic = Utils.findRequiredViewAsType(source, R.id.btn_magic, "field 'mBtnMagic'", MagicButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppListCommonPartAdapter.CommonViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind fail at once with the exception above.
    this.target = null;

    target.mIvIcon = null;
    target.mTvGameName = null;
    target.mTvClassty = null;
    target.mTvFileSize = null;
    target.mTvNum = null;
    target.mTvWelfareTips = null;
    target.mBtnMagic = null;
  }
}
