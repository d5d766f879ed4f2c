/*
 * Binds RecycleAltAccountActivity's title text view, tab indicator and view pager, and routes
 * debounced taps on the title text to onViewClick. unbind clears those three fields and removes
 * the listener.
 */
package com.brivivia.android.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.brivivia.android.R;
import com.brivivia.sdk.ui.widget.SimpleViewPagerIndicator;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RecycleAltAccountActivity_ViewBinding implements Unbinder {
    public RecycleAltAccountActivity target;

    public View clickView;

    @UiThread
    public RecycleAltAccountActivity_ViewBinding(RecycleAltAccountActivity activity, View view) {
        this.target = activity;

        // The title view is looked up once for both the field and the click. castView checks that
        // it is a TextView and names the field in any error.
        View view_tv_title_text = Utils.findRequiredView(view, R.id.tv_title_text, "field 'mTvTitleQuestion' and method 'onViewClick'");
        activity.mTvTitleQuestion = Utils.castView(view_tv_title_text, R.id.tv_title_text, "field 'mTvTitleQuestion'", TextView.class);
        this.clickView = view_tv_title_text;
        view_tv_title_text.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onViewClick(p0);
            }
        });
        // These required lookups throw if the layout lacks the ids, and the message names the
        // field.
        activity.mSimpleViewPagerIndicator = Utils.findRequiredViewAsType(view, R.id.simple_view_pager_indicator, "field 'mSimpleViewPagerIndicator'", SimpleViewPagerIndicator.class);
        activity.mViewPager =  Utils.findRequiredViewAsType(view, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RecycleAltAccountActivity activity = this.target;
        if (activity == null) {
            // A second unbind throws, because the first one clears target.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        activity.mTvTitleQuestion = null;
        activity.mSimpleViewPagerIndicator = null;
        activity.mViewPager = null;

        // Only the title view had a listener set, so it is the only one cleared.
        this.clickView.setOnClickListener(null);
        this.clickView = null;
    }
}
