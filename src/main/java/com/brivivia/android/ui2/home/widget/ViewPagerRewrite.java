package com.brivivia.android.ui2.home.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The home screen's pager of top-tab pages.
 */
public class ViewPagerRewrite extends ViewPager {

    public ViewPagerRewrite(Context context) {
        super(context);
    }

    public ViewPagerRewrite(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
