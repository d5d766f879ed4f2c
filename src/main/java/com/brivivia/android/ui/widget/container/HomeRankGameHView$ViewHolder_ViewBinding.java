/*
 * Connects a rank-list row holder to its views: the constructor finds five views by id inside the
 * source view and stores them on the holder, and unbind sets them back to null.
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

public class HomeRankGameHView$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets this to null, which marks the binding as used up.
   */
  public HomeRankGameHView.ViewHolder target;

  @UiThread
  public HomeRankGameHView$ViewHolder_ViewBinding(HomeRankGameHView.ViewHolder target, View source
      ) {
    this.target = target;

    // This is an optional lookup, so a missing id leaves the field null instead of failing. The
    // quoted name only labels the error raised when the view has the wrong type.
    target.mIvFrame = Utils.findOptionalViewAsType(source, R.id.iv_frame, "field 'mIvFrame'", ImageView.class);
    target.mIvIcon = Utils.findOptionalViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
    target.mTvClass = Utils.findOptionalViewAsType(source, R.id.tv_class, "field 'mTvClass'", TextView.class);
    target.mTvGameName = Utils.findOptionalViewAsType(source, R.id.tv_game_name, "field 'mTvGameName'", TextView.class);
    target.mBtnMagic = Utils.findOptionalViewAsType(source, R.id.btn_magic, "field 'mBtnMagic'", MagicButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeRankGameHView.ViewHolder target = this.target;
    // A binding can be released only once; a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvFrame = null;
    target.mIvIcon = null;
    target.mTvClass = null;
    target.mTvGameName = null;
    target.mBtnMagic = null;
  }
}
