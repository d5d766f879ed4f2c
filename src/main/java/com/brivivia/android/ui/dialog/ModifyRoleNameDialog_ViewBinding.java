/*
 * Looks up the tips TextView and the name EditText in the dialog's view and stores them in the
 * target's fields. Unbind nulls both, and a repeat call throws IllegalStateException.
 */
package com.brivivia.android.ui.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.brivivia.android.R;

import butterknife.internal.Utils;

public class ModifyRoleNameDialog_ViewBinding implements Unbinder {
  public ModifyRoleNameDialog target;

  @UiThread
  public ModifyRoleNameDialog_ViewBinding(ModifyRoleNameDialog target, View source) {
    this.target = target;

    target.mTvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'mTvTips'", TextView.class);
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.app_name, "field 'mEtName'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy keeps the dialog reachable, so its fields can still be cleared after
    // this.target is set to null.
    ModifyRoleNameDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTips = null;
    target.mEtName = null;
  }
}
