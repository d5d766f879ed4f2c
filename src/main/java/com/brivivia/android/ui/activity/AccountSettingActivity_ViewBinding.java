/*
 * Binds the account settings views by id into the activity's fields and routes clicks on the
 * bind-phone, password and cancellation rows to the activity's onClick. The three clickable views
 * are also kept here so unbind can remove their listeners. unbind clears both the activity fields
 * and the listeners. A second unbind call throws IllegalStateException because target is already
 * null.
 */
package com.brivivia.android.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivivia.android.R;

public class AccountSettingActivity_ViewBinding implements Unbinder {
    public AccountSettingActivity target;

    public View viewBindPhone;
    public View viewPwd;
    public View viewCancellation;
    @UiThread
    public AccountSettingActivity_ViewBinding(AccountSettingActivity target, View source) {
        this.target = target;

        // The description string goes into the error Butter Knife raises when the id is not found
        // in source or the view has the wrong type.
        target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.app_tv_phone, "field 'mTvPhone'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.app_layout_bindphone, "field 'mLayoutBindPhone' and method 'onClick'");
        target.mLayoutBindPhone = view;
        viewBindPhone = view;
        // A debouncing listener drops a click that comes right after another, so a quick double
        // tap does not open two screens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.app_layout_pwd, "field 'mLayoutPwd' and method 'onClick'");
        target.mLayoutPwd = view;
        viewPwd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.app_layout_cancellation, "field 'mLayoutCancellation' and method 'onClick'");
        target.mLayoutCancellation = view;
        viewCancellation = view;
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
        // target is copied to a local before the field is nulled, so the activity's fields can
        // still be cleared through it.
        AccountSettingActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTvPhone = null;
        target.mLayoutBindPhone = null;
        target.mLayoutPwd = null;
        target.mLayoutCancellation = null;

        // These views were stored in the constructor, so their listeners can be removed even
        // though the activity fields are already null.
        viewBindPhone.setOnClickListener(null);
        viewBindPhone = null;
        viewPwd.setOnClickListener(null);
        viewPwd = null;
        viewCancellation.setOnClickListener(null);
        viewCancellation = null;
    }
}
