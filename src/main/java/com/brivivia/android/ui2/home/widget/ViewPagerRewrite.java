/*
 * A ViewPager that changes nothing; both constructors forward to the superclass, and the attribute
 * one lets it be declared in XML layouts.
 */
package com.brivivia.android.ui2.home.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The home tab's page container (a ViewPager).
 */
public class ViewPagerRewrite extends ViewPager {

    public ViewPagerRewrite(Context context) {
        super(context);
    }

    public ViewPagerRewrite(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
