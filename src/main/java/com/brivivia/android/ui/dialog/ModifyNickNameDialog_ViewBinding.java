/*
 * Looks up the nickname EditText in the dialog's view and stores it in mEtNickName. Unbind clears
 * that field, and a second unbind throws IllegalStateException.
 */
package com.brivivia.android.ui.dialog;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.brivivia.android.R;

import butterknife.internal.Utils;

public class ModifyNickNameDialog_ViewBinding implements Unbinder {
  public ModifyNickNameDialog target;

  @UiThread
  public ModifyNickNameDialog_ViewBinding(ModifyNickNameDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not an EditText.
    target.mEtNickName = Utils.findRequiredViewAsType(source, R.id.app_et_nickname, "field 'mEtNickName'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyNickNameDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtNickName = null;
  }
}
