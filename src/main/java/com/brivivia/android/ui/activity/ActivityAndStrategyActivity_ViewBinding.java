/*
 * Binds the gift title, red-dot, tab indicator and pager views into the activity's fields and
 * sends gift icon clicks to onViewClick through a debouncing listener. Only the gift icon gets a
 * listener, so it is the only view kept for unbind. unbind clears the fields and that listener,
 * and throws IllegalStateException on a second call.
 */
package com.brivivia.android.ui.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivivia.android.R;
import com.brivivia.sdk.ui.widget.SimpleViewPagerIndicator;

public class ActivityAndStrategyActivity_ViewBinding implements Unbinder {
    public ActivityAndStrategyActivity target;

    public View viewTitleGift;
    @UiThread
    public ActivityAndStrategyActivity_ViewBinding(ActivityAndStrategyActivity target, View source) {
        this.target = target;

        View view;
        target.mLayoutGift= Utils.findRequiredView(source, R.id.layout_title_gift, "field 'mLayoutGift'");
        view = Utils.findRequiredView(source, R.id.iv_title_gift, "field 'mIvTitleGift' and method 'onViewClick'");
        // The view found on the line above is type-checked as an ImageView. Butter Knife raises an
        // error naming the field if it is not one.
        target.mIvTitleGift = Utils.castView(view, R.id.iv_title_gift, "field 'mIvTitleGift'", ImageView.class);
        viewTitleGift = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        target.mViewTitleGiftRedDot = Utils.findRequiredView(source, R.id.view_title_gift_red_dot, "field 'mViewTitleGiftRedDot'");

        target.mSimpleViewPagerIndicator = Utils.findRequiredViewAsType(source, R.id.simple_view_pager_indicator, "field 'mSimpleViewPagerIndicator'", SimpleViewPagerIndicator.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ActivityAndStrategyActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mLayoutGift = null;
        target.mIvTitleGift = null;
        target.mViewTitleGiftRedDot = null;

        target.mSimpleViewPagerIndicator = null;
        target.mViewPager = null;

        // viewTitleGift keeps the icon after the activity field is nulled, so its listener can
        // still be removed here.
        viewTitleGift.setOnClickListener(null);
        viewTitleGift = null;
    }
}
