/*
 * Gives the medal wall its own indicator type by passing both constructors straight through to the
 * app's pager indicator, adding no behaviour of its own.
 */
package com.brivivia.android.ui2.medal.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.brivivia.android.ui.widget.WeldaDexViewPagerIndicator;

/**
 * The tab row of the medal wall: the app's pager indicator.
 */
public class MedalPagerIndicator extends WeldaDexViewPagerIndicator {

    public MedalPagerIndicator(Context context) {
        super(context);
    }

    public MedalPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
