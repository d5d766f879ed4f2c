/*
 * Fills the five view fields of a HomeCommonGameHView.ViewHolder (icon, welfare tips, class, game
 * name and the MagicButton) from its item view, and clears them again on unbind.
 */
package com.brivivia.android.ui.widget.container;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.button.MagicButton;

import butterknife.internal.Utils;

public class HomeCommonGameHView$ViewHolder_ViewBinding implements Unbinder {
  public HomeCommonGameHView.ViewHolder target;

  @UiThread
  public HomeCommonGameHView$ViewHolder_ViewBinding(HomeCommonGameHView.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is optional, so a view absent from the layout leaves its field null instead of
    // failing the constructor.
    target.mIvIcon = Utils.findOptionalViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
    target.mTvWelfareTips = Utils.findOptionalViewAsType(source, R.id.tv_welfare_tips, "field 'mTvWelfareTips'", TextView.class);
    target.mTvClass = Utils.findOptionalViewAsType(source, R.id.tv_class, "field 'mTvClass'", TextView.class);
    target.mTvGameName = Utils.findOptionalViewAsType(source, R.id.tv_game_name, "field 'mTvGameName'", TextView.class);
    target.mBtnMagic = Utils.findOptionalViewAsType(source, R.id.btn_magic, "field 'mBtnMagic'", MagicButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeCommonGameHView.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Because the target is dropped first, a repeated unbind throws rather than clearing the
    // fields twice.
    this.target = null;

    target.mIvIcon = null;
    target.mTvWelfareTips = null;
    target.mTvClass = null;
    target.mTvGameName = null;
    target.mBtnMagic = null;
  }
}
