/*
 * Binds the question-and-answer screen's indicator and pager fields to views found by id in the
 * source view. On unbind it clears both fields and its own target, so a second unbind throws.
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

public class MyQaActivity_ViewBinding implements Unbinder {
    public MyQaActivity target;

    @UiThread
    public MyQaActivity_ViewBinding(MyQaActivity target, View source) {
        this.target = target;

        // Each lookup is required, so a missing view or one of the wrong type fails here with the
        // quoted field name.
        target.mSimpleViewPagerIndicator = Utils.findRequiredViewAsType(source, R.id.simple_view_pager_indicator, "field 'mSimpleViewPagerIndicator'", SimpleViewPagerIndicator.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyQaActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first, so the check above catches any repeat call.
        this.target = null;
        
        target.mSimpleViewPagerIndicator = null;
        target.mViewPager = null;
    }
}
