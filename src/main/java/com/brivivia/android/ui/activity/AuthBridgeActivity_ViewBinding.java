/*
 * Binds the bridge screen's single root LinearLayout into AuthBridgeActivity and nulls it on
 * unbind. The layout must contain that id as a LinearLayout, and unbind throws when it is called a
 * second time.
 */
package com.brivivia.android.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.brivivia.android.R;

public class AuthBridgeActivity_ViewBinding implements Unbinder {
    public AuthBridgeActivity target;

    @UiThread
    public AuthBridgeActivity_ViewBinding(AuthBridgeActivity authBridgeActivity, View view) {
        this.target = authBridgeActivity;
        authBridgeActivity.mLayoutRootView = Utils.findRequiredViewAsType(view, R.id.layout_root_view, "field 'mLayoutRootView'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Clearing the target before the field makes a second unbind fail at the null check.
        AuthBridgeActivity authBridgeActivity = this.target;
        if (authBridgeActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        authBridgeActivity.mLayoutRootView = null;
    }
}
