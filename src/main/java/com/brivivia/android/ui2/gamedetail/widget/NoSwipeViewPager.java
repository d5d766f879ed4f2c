/*
 * Wraps NoScrollViewPager's flag in a positively named setter: setCanSwipe(false) passes true to
 * setNoScroll, so the inverted sense is kept in one place.
 */
package com.brivivia.android.ui2.gamedetail.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.brivivia.android.ui.widget.NoScrollViewPager;

/**
 * A pager that, once setCanSwipe(false), changes pages only from code.
 */
public class NoSwipeViewPager extends NoScrollViewPager {

    public NoSwipeViewPager(Context context) {
        super(context);
    }

    public NoSwipeViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCanSwipe(boolean canSwipe) {
        setNoScroll(!canSwipe);
    }
}
