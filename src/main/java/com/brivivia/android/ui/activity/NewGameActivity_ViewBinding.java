/*
 * Binds NewGameActivity's two annotated view fields and clears them again. The constructor looks
 * up each view by id from the given root, checks that it exists and casts it. unbind sets both
 * fields and the stored target to null, so calling unbind a second time throws.
 */
package com.brivivia.android.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.WeldaDexViewPagerIndicator;

import butterknife.internal.Utils;

public class NewGameActivity_ViewBinding implements Unbinder {
    public NewGameActivity target;

    @UiThread
    public NewGameActivity_ViewBinding(NewGameActivity target, View source) {
        this.target = target;

        // The description string is what appears in the error if the view is missing or of the
        // wrong type.
        target.mSimpleViewPagerIndicator = Utils.findRequiredViewAsType(source, R.id.simple_view_pager_indicator, "field 'mSimpleViewPagerIndicator'",
                WeldaDexViewPagerIndicator.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewGameActivity target = this.target;
        // A null target means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSimpleViewPagerIndicator = null;
        target.mViewPager = null;
    }
}
