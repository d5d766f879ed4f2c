/*
 * Declares a PresenterDialog subclass whose protected constructor passes null up.
 */
package com.brivivia.android.ui.dialog;

import app.dialog2.PresenterDialog;

/**
 * Vip续费弹窗
 */
public class VipRenewDialog extends PresenterDialog {

    protected VipRenewDialog() {
        super(null);
    }
}
