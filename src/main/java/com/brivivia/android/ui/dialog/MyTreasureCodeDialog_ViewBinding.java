/*
 * Binds the code text view of a MyTreasureCodeDialog: the constructor looks it up by id in the
 * given root and stores it in the dialog's field, and unbind clears that field again.
 */
package com.brivivia.android.ui.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivivia.android.R;

public class MyTreasureCodeDialog_ViewBinding implements Unbinder {
    public MyTreasureCodeDialog target;

    @UiThread
    public MyTreasureCodeDialog_ViewBinding(MyTreasureCodeDialog myTreasureCodeDialog, View view) {
        this.target = myTreasureCodeDialog;
        // findRequiredViewAsType throws, naming the field, when the id is absent or the view is
        // not a TextView.
        myTreasureCodeDialog.mTvMyCode = Utils.findRequiredViewAsType(view, R.id.tv_my_code, "field 'mTvMyCode'", TextView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        MyTreasureCodeDialog myTreasureCodeDialog = this.target;
        // A second unbind finds target null and throws, so each binding can be unbound once only.
        if (myTreasureCodeDialog != null) {
            this.target = null;
            myTreasureCodeDialog.mTvMyCode = null;
        } else {
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
