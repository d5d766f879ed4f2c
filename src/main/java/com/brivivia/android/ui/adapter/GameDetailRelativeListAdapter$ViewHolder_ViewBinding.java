/*
 * Connects a related-game row holder to its icon, welfare tip, game name and root layout by
 * resource id, and clears them in unbind. Each lookup is optional, so a missing id leaves the
 * field null, while a view of the wrong type fails the cast. The root must be a RelativeLayout.
 */
package com.brivivia.android.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.brivivia.android.R;

import butterknife.internal.Utils;

public class GameDetailRelativeListAdapter$ViewHolder_ViewBinding implements Unbinder
{
  public GameDetailRelativeListAdapter.ViewHolder target;

  @UiThread
  public GameDetailRelativeListAdapter$ViewHolder_ViewBinding(GameDetailRelativeListAdapter.ViewHolder target, View source)
  {
    this.target = target;

    target.mIvIcon = Utils.findOptionalViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
    target.mTvWelfareTips = Utils.findOptionalViewAsType(source, R.id.tv_welfare_tips, "field 'mTvWelfareTips'", TextView.class);
    target.mTvGameName = Utils.findOptionalViewAsType(source, R.id.tv_game_name, "field 'mTvGameName'", TextView.class);
    target.mLlRootview = Utils.findOptionalViewAsType(source, R.id.ll_rootview, "field 'mLlRootview'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind()
  {
    // Nulling the stored target before clearing the fields makes a repeated unbind throw.
    GameDetailRelativeListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvIcon = null;
    target.mTvWelfareTips = null;
    target.mTvGameName = null;
    target.mLlRootview = null;
  }
}
