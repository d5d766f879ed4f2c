/*
 * Binds the treasure screen's indicator and pager fields to views found by id in the source view.
 * Unbind clears both fields and the stored target, so calling it twice throws.
 */
package com.brivivia.android.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.brivivia.android.R;
import com.brivivia.sdk.ui.widget.SimpleViewPagerIndicator;

import butterknife.internal.Utils;

public class MyTreasureRecordActivity_ViewBinding implements Unbinder {
    public MyTreasureRecordActivity target;

    @UiThread
    public MyTreasureRecordActivity_ViewBinding(MyTreasureRecordActivity target, View source) {
        this.target = target;

        // Each lookup is required, so a missing view or one of the wrong type fails here and names
        // the field.
        target.mSimpleViewPagerIndicator = Utils.findRequiredViewAsType(source, R.id.simple_view_pager_indicator, "field 'mSimpleViewPagerIndicator'", SimpleViewPagerIndicator.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyTreasureRecordActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields, so a repeat unbind hits the check above.
        this.target = null;
        
        target.mSimpleViewPagerIndicator = null;
        target.mViewPager = null;
    }
}
