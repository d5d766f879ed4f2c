/*
 * Binds a fixed list of view ids in the source view to the target's onClick through debouncing
 * listeners, and keeps those views so unbind can detach them. unbind can run only once, and a
 * second call throws.
 */
package com.brivivia.android.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivivia.android.R;

/**
 * Sends the taps on the mine tab's head, login button, account, nickname, edit, setting, message,
 * charge, ticket, integral and medal wall views to HomeMineNewFragment's onClick.
 */
public class HomeMineNewFragment_ViewBinding implements Unbinder {
  public HomeMineNewFragment target;
  public View[] clickViews;

  @UiThread
  public HomeMineNewFragment_ViewBinding(final HomeMineNewFragment target, View source) {
    this.target = target;
    int[] ids = {R.id.iv_head, R.id.alpha_button_login, R.id.tv_account, R.id.iv_copy_user_id, R.id.tv_nickname,
        R.id.tv_edit, R.id.iv_setting, R.id.iv_msg, R.id.ll_charge, R.id.ll_ticket, R.id.ll_integral,
        R.id.layout_my_medal_wall};
    clickViews = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      // findRequiredView throws when an id is missing from source. The description string names
      // the bound method in that error.
      clickViews[i] = Utils.findRequiredView(source, ids[i], "method 'onClick'");
      // DebouncingOnClickListener drops repeated taps in quick succession, so a fast double tap
      // reaches onClick once.
      clickViews[i].setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeMineNewFragment target = this.target;
    // target doubles as the bound flag, and null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews = null;
  }
}
