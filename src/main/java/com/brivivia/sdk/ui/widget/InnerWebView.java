/*
 * Claims the touch stream for itself: on each ACTION_DOWN it asks its parent to stop intercepting,
 * then lets WebView handle the event as usual.
 */
package com.brivivia.sdk.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

/**
 * A WebView placed inside a scrolling page or dialog: while touched it keeps the parent from
 * taking the scroll, so its own content scrolls.
 */
public class InnerWebView extends WebView {

    public InnerWebView(Context context) {
        super(context);
    }

    public InnerWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && getParent() != null) {
            // The request passes up to all ancestors and is reset when the gesture ends, so it is
            // repeated on every new touch.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return super.onTouchEvent(event);
    }
}
