/*
 * Records at each gesture's down event the first registered touch view that is shown and whose
 * visible area contains the touch, and on every later event of that gesture asks that view's
 * parent chain not to intercept before passing the event on. Views are matched in the order they
 * were added; a null or repeated view is not added.
 */
package com.brivivia.android.ui.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The root of full-screen pages drawn under a transparent status bar; the page's own status-bar
 * spacer view makes room for the bar. A gesture that starts on a view given to addTouchView (a
 * horizontal list inside a swiping pager) is left to that view: its parents may not take it.
 */
public class FitSysRelativeLayout extends RelativeLayout {

    public final List<View> touchViews = new ArrayList<>();

    /**
     * Null when the gesture began outside every touch view; its events then pass through
     * unchanged.
     */
    public View touchedView;

    public FitSysRelativeLayout(Context context) {
        super(context);
    }

    public FitSysRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addTouchView(View view) {
        if (view != null && !touchViews.contains(view)) {
            touchViews.add(view);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // Raw coordinates are compared with the view's global visible rect, so a view that is
            // hidden, scrolled out or fully clipped never matches.
            touchedView = findTouchView((int) ev.getRawX(), (int) ev.getRawY());
        } else if (touchedView != null && touchedView.getParent() != null) {
            // The down event clears every parent's flag, so it is set again on each later event.
            touchedView.getParent().requestDisallowInterceptTouchEvent(true);
        }
        return super.dispatchTouchEvent(ev);
    }

    public View findTouchView(int rawX, int rawY) {
        Rect rect = new Rect();
        for (View view : touchViews) {
            if (view.isShown() && view.getGlobalVisibleRect(rect) && rect.contains(rawX, rawY)) {
                return view;
            }
        }
        return null;
    }
}
