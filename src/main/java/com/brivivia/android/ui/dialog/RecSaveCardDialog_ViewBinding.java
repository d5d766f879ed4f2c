/*
 * Binding for RecSaveCardDialog that looks up the required cancel view by id and casts it to
 * AlphaButton.
 */
package com.brivivia.android.ui.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.brivivia.android.R;
import com.brivivia.sdk.ui.widget.button.AlphaButton;

import butterknife.internal.Utils;

public class RecSaveCardDialog_ViewBinding implements Unbinder {
    @UiThread
    public RecSaveCardDialog_ViewBinding(RecSaveCardDialog recSaveCardDialog, View view) {

        // castView fails with the field description if the view it finds is not an AlphaButton.
        AlphaButton button = Utils.castView(
                Utils.findRequiredView(view, R.id.btn_cancel, "field 'mBtnCancel' and method 'onViewClicked'"),
                R.id.btn_cancel, "field 'mBtnCancel'", AlphaButton.class);
        throw null;
    }

    @Override
    @CallSuper
    public void unbind() {
        throw new IllegalStateException("Bindings already cleared.");
    }
}
