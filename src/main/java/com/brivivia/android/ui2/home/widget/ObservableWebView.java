/*
 * Reports the scroll offsets of a WebView to an optional callback and coordinates touch handling
 * with the nearest scrollable ancestor. On a finger-down, it searches a few levels up for a parent
 * that can scroll either way and asks that parent not to intercept, so the page gets the gesture
 * first. When the page over-scrolls against an edge, the same search runs and the parent may
 * intercept again, which passes the rest of the gesture outward. Both paths share
 * findScrollableParent and depthLimit.
 */
package com.brivivia.android.ui2.home.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebView;

/**
 * 自定义WebView,用以监听滚动状态
 */
public class ObservableWebView extends WebView {

    public final int depthLimit = 3; // 查找父容器的最大递归深度

    public interface OnScrollChangedCallback {
        void onScrollChanged(int l, int t, int oldl, int oldt);
    }

    public OnScrollChangedCallback onScrollChangedCallback;

    public ObservableWebView(Context context) {
        super(context);
    }

    public ObservableWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ObservableWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Walks up the hierarchy recursively and returns the first ancestor ViewGroup that can scroll
     * horizontally or vertically. It returns null at the window root, at a parent that is not a
     * ViewGroup, or once the depth count drops below zero. Called with depthLimit 3, it inspects
     * up to four ancestors, at depths 3, 2, 1 and 0.
     */
    public final ViewParent findScrollableParent(View view, int currentDepth) {
        if (currentDepth < 0) return null;
        ViewParent parent = view.getParent();
        if (parent == null) {
            return null;
        }
        if (parent instanceof ViewGroup) {
            ViewGroup parentView = (ViewGroup) parent;
            if (isHorizontallyScrollable(parentView) || isVerticallyScrollable(parentView)) {
                return parent;
            } else {
                return findScrollableParent(parentView, currentDepth - 1); // 递归调用上层父容器
            }
        } else {
            return null;
        }
    }

    public final boolean isHorizontallyScrollable(View view) {
        // canScrollHorizontally looks only at the sign of its argument, so these two calls test
        // scrolling right and scrolling left.
        return view.canScrollHorizontally(100) || view.canScrollHorizontally(-100);
    }

    public final boolean isVerticallyScrollable(View view) {
        return view.canScrollVertically(100) || view.canScrollVertically(-100);
    }


    public OnScrollChangedCallback getOnScrollChangedCallback() {
        return onScrollChangedCallback;
    }

    public void setOnScrollChangedCallback(OnScrollChangedCallback onScrollChangedCallback) {
        this.onScrollChangedCallback = onScrollChangedCallback;
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollChangedCallback != null) {
            onScrollChangedCallback.onScrollChanged(l, t, oldl, oldt);
        }
    }

    @Override
    public void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        // clampedX or clampedY is set when the scroll ran into a content edge, and only then is
        // interception handed back to the parent.
        if (clampedX || clampedY) {
            ViewParent parentView = findScrollableParent(this, depthLimit);
            if (parentView != null) {
                parentView.requestDisallowInterceptTouchEvent(false);
            }
        }
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            ViewParent parent = findScrollableParent(this, depthLimit);
            if (parent != null) {
                parent.requestDisallowInterceptTouchEvent(true);
            }
        }
        return super.onTouchEvent(event);
    }
}
