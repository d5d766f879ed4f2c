/*
 * Binds AreaSelectDialog's two pickers and two text buttons and sends clicks on confirm and cancel
 * to its onClick. The two clickable views are kept so unbind can detach their listeners before
 * nulling the dialog's fields.
 */
package com.brivivia.android.ui.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.PickerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AreaSelectDialog_ViewBinding implements Unbinder {
    /**
     * Null after unbind; a second unbind throws.
     */
    public AreaSelectDialog target;

    public View view;

    public View view2;

    @UiThread
    public AreaSelectDialog_ViewBinding(AreaSelectDialog target, View source) {
        this.target = target;

        // All four lookups are required, so a layout missing any of these ids fails here with the
        // quoted field name.
        target.mPvProvince = Utils.findRequiredViewAsType(source, R.id.app_pv_province, "field 'mPvProvince'", PickerView.class);
        target.mPvCity = Utils.findRequiredViewAsType(source, R.id.app_pv_city, "field 'mPvCity'", PickerView.class);
        View view = Utils.findRequiredView(source, R.id.app_tv_confirm, "field 'mTvConfirm' and method 'onClick'");
        target.mTvConfirm = Utils.castView(view, R.id.app_tv_confirm, "field 'mTvConfirm'", TextView.class);
        this.view = view;
        // Clicks pass through DebouncingOnClickListener, which drops rapid repeats, and reach
        // onClick with the clicked view so it can switch on the id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.app_tv_cancel, "field 'mTvCancel' and method 'onClick'");
        target.mTvCancel = Utils.castView(view2, R.id.app_tv_cancel, "field 'mTvCancel'", TextView.class);
        this.view2 = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AreaSelectDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mPvProvince = null;
        target.mPvCity = null;
        target.mTvConfirm = null;
        target.mTvCancel = null;

        // Removing the listeners drops their reference to target.
        view.setOnClickListener(null);
        view = null;
        view2.setOnClickListener(null);
        view2 = null;
    }
}
