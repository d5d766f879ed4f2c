/*
 * Declares a bare dialog that only passes its context to Dialog.
 */
package com.brivivia.android.ui.dialog;

import android.app.Dialog;
import android.content.Context;

public class AppCouponListDialog extends Dialog {

    protected AppCouponListDialog(Context context) {
        super(context);
    }
}
