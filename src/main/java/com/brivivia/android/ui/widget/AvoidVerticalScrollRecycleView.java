/*
 * Remembers where each gesture went down and refuses to intercept any move whose vertical distance
 * from that point exceeds its horizontal one, so the list does not start its own scroll and a
 * vertically scrolling parent can take the drag.
 */
package com.brivivia.android.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A list inside a vertically scrolling page that leaves vertical drags to the page: it does not
 * take a gesture that moves more up or down than sideways.
 */
public class AvoidVerticalScrollRecycleView extends RecyclerView {

    public float downX;
    public float downY;

    public AvoidVerticalScrollRecycleView(Context context) {
        super(context);
    }

    public AvoidVerticalScrollRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = e.getX();
            downY = e.getY();
        } else if (e.getActionMasked() == MotionEvent.ACTION_MOVE
                && Math.abs(e.getY() - downY) > Math.abs(e.getX() - downX)) {
            // A move 5 px sideways and 20 px down returns false here; equal distances fall through
            // to the normal handling.
            return false;
        }
        return super.onInterceptTouchEvent(e);
    }
}
