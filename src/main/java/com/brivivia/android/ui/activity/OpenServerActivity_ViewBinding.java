/*
 * Binds OpenServerActivity's share icon, tab indicator and pager by id. Only the share icon gets a
 * debounced click listener, which calls onViewClick. unbind nulls the three fields and removes
 * that listener, and throws if called after the bindings are cleared.
 */
package com.brivivia.android.ui.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.brivivia.android.R;
import com.brivivia.sdk.ui.widget.SimpleViewPagerIndicator;

public class OpenServerActivity_ViewBinding implements Unbinder {

    public OpenServerActivity target;
    /**
     * Kept so unbind can remove the click listener after the activity's field is nulled.
     */
    public View viewIvTitleShare;

    @UiThread
    public OpenServerActivity_ViewBinding(final OpenServerActivity target, View view) {
        this.target = target;

        // Throws if the layout lacks this id. The quoted text names the field and method in the
        // error.
        View view1 = Utils.findRequiredView(view, R.id.iv_title_share, "field 'mIvTitleShare' and method 'onViewClick'");
        target.mIvTitleShare = Utils.castView(view1, R.id.iv_title_share, "field 'mIvTitleShare'", ImageView.class);
        viewIvTitleShare = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        target.mSimpleViewPagerIndicator = Utils.findRequiredViewAsType(view, R.id.simple_view_pager_indicator, "field 'mSimpleViewPagerIndicator'", SimpleViewPagerIndicator.class);
        target.mViewPager = Utils.findRequiredViewAsType(view, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OpenServerActivity target = this.target;
        // A null target means unbind already ran, so a second call fails.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        else {
            this.target = null;
            target.mIvTitleShare = null;
            target.mSimpleViewPagerIndicator = null;
            target.mViewPager = null;
            viewIvTitleShare.setOnClickListener(null);
            viewIvTitleShare = null;
        }
    }
}
