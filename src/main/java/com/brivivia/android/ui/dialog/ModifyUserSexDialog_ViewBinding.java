/*
 * Binds the male and female TextViews into the dialog's fields and attaches debouncing listeners
 * to those and to the cancel view, each forwarding to onClick. Unbind clears the fields and
 * detaches all three listeners, and a repeat call throws.
 */
package com.brivivia.android.ui.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.brivivia.android.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ModifyUserSexDialog_ViewBinding implements Unbinder {
  public ModifyUserSexDialog target;

  public View manView;

  public View womanView;

  public View cancelView;

  @UiThread
  public ModifyUserSexDialog_ViewBinding(ModifyUserSexDialog target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler. The id must exist and castView must
    // find a TextView, or an IllegalStateException is thrown.
    view = Utils.findRequiredView(source, R.id.app_tv_choose_man, "field 'mTvMan' and method 'onClick'");
    target.mTvMan = Utils.castView(view, R.id.app_tv_choose_man, "field 'mTvMan'", TextView.class);
    manView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app_tv_choose_woman, "field 'mTvWoman' and method 'onClick'");
    target.mTvWoman = Utils.castView(view, R.id.app_tv_choose_woman, "field 'mTvWoman'", TextView.class);
    womanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Cancel has no field, so only its listener is attached and the view kept for unbind.
    view = Utils.findRequiredView(source, R.id.app_tv_cancel, "method 'onClick'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets unbind still reach the dialog's fields after this.target is cleared.
    ModifyUserSexDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvMan = null;
    target.mTvWoman = null;

    manView.setOnClickListener(null);
    manView = null;
    womanView.setOnClickListener(null);
    womanView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
