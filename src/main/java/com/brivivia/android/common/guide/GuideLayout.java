/*
 * Stops touches from passing through the guide layer to the views beneath it.
 */
package com.brivivia.android.common.guide;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * The layer of a guide laid over a screen: it takes every touch, so the screen below waits until
 * the guide is done.
 */
public class GuideLayout extends FrameLayout {

    public GuideLayout(Context context) {
        super(context);
    }

    public GuideLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The base still handles the event, so clicks set on this layout work, and returning true
        // always claims the touch, so it never reaches the views below.
        super.onTouchEvent(event);
        return true;
    }
}
