/*
 * A PresenterDialog subclass whose only constructor, which is protected, passes null to the
 * superclass.
 */
package com.brivivia.android.ui.dialog;

import app.dialog2.PresenterDialog;

public class RecSaveCardDialog extends PresenterDialog {

    protected RecSaveCardDialog() {
        super(null);
    }
}
