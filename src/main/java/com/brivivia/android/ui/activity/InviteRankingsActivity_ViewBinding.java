/*
 * Binds InviteRankingsActivity's views from a source view. It finds the name button, the title
 * icon and the coin text, and stores them in the activity's fields. Clicks on the button and the
 * icon go to the activity's onClick through debouncing listeners. unbind clears those fields and
 * listeners, and a second call throws.
 */
package com.brivivia.android.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.brivivia.android.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class InviteRankingsActivity_ViewBinding implements Unbinder {
  public InviteRankingsActivity target;

  public View showNameView;
  public View rankIconView;

  @UiThread
  public InviteRankingsActivity_ViewBinding(InviteRankingsActivity target, View source) {
    this.target = target;

    View view;
    // A view that is missing from the layout makes findRequiredView fail, using the description
    // given here.
    view = Utils.findRequiredView(source, R.id.btn_show_name, "field 'mBtnShowName' and method 'onClick'");
    target.mBtnShowName = Utils.castView(view, R.id.btn_show_name, "field 'mBtnShowName'", Button.class);
    showNameView = view;
    // The debouncing listener forwards to the activity's onClick and filters out rapid repeat
    // clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_title_right, "field 'mIvTitleRight' and method 'onClick'");
    target.mIvTitleRight = Utils.castView(view, R.id.iv_title_right, "field 'mIvTitleRight'", ImageView.class);
    rankIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvGetGoCoin = Utils.findRequiredViewAsType(source, R.id.tv_get_go_coin, "field 'mTvGetGoCoin'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteRankingsActivity target = this.target;
    // The target is nulled on the first unbind, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnShowName = null;
    target.mIvTitleRight = null;
    target.mTvGetGoCoin = null;

    // The click listeners are removed from the held views, and those references are dropped.
    showNameView.setOnClickListener(null);
    showNameView = null;
    rankIconView.setOnClickListener(null);
    rankIconView = null;
  }
}
