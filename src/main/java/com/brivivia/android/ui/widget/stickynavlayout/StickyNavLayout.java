/*
 * Lays its children out taller than itself by the top view's scroll range and moves them with its
 * own scrollY, which scrollTo clamps to 0..getTopScrollRange(). Nested scrolls and drags both go
 * through scrollBy into that clamp, which also reports each offset and each change of sticky to
 * the listener. The three child views are looked up in onFinishInflate, so this layout must be
 * inflated with children carrying those ids.
 */
package com.brivivia.android.ui.widget.stickynavlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.brivivia.android.R;

/**
 * A vertical layout whose top view (id_stickynavlayout_topview) scrolls away before its content
 * does, so the indicator (id_stickynavlayout_indicator) sticks at the top above the content
 * (id_stickynavlayout_viewgroup). Scrolling comes from nested scrolling children and from drags
 * on the top view.
 */
public class StickyNavLayout extends LinearLayout {

    public interface OnStickyNavLayoutListener {
        /**
         * The top view became fully hidden (true) or partly shown again (false).
         */
        void onStickyChanged(boolean isSticky);

        /**
         * The distance the top view has scrolled away, in px.
         */
        void onScrollChanged(int scrollY);
    }

    public View topView;
    public View navView;
    public View contentView;
    public OnStickyNavLayoutListener listener;
    public boolean disableScroll;
    public boolean hasSpecifyNestedScrollingChildView;
    public View specifyNestedScrollingChildView;
    /**
     * Height kept over the top view that never scrolls away (e.g. under a title bar).
     */
    public int donotToScrollDistance;
    /**
     * Last sticky state reported, so onStickyChanged fires only when it changes.
     */
    public boolean sticky;
    /**
     * Y of the previous touch event, used to turn each move into a scroll distance.
     */
    public float lastY;

    public StickyNavLayout(Context context) {
        this(context, null);
    }

    public StickyNavLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        topView = findViewById(R.id.id_stickynavlayout_topview);
        navView = findViewById(R.id.id_stickynavlayout_indicator);
        contentView = findViewById(R.id.id_stickynavlayout_viewgroup);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (contentView != null && contentView.getParent() == this) {
            // The content fills what the indicator leaves once the top view has scrolled away.
            int navHeight = navView != null ? navView.getMeasuredHeight() : 0;
            // Example: a layout 1000 px tall with a 100 px indicator, no kept distance and a 300
            // px top view gives content 900 px. The second measure runs at 1300 px, and the
            // reported height is set back to 1000, which leaves 300 px to scroll.
            int height = getMeasuredHeight() - navHeight - donotToScrollDistance;
            if (height > 0) {
                contentView.getLayoutParams().height = height;
                super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(
                        getMeasuredHeight() + getTopScrollRange(), MeasureSpec.EXACTLY));
                setMeasuredDimension(getMeasuredWidth(), getMeasuredHeight() - getTopScrollRange());
            }
        }
    }

    /**
     * How far the top view can scroll away.
     */
    public int getTopScrollRange() {
        if (topView == null || topView.getParent() != this) {
            return 0;
        }
        // Clamped at 0, so a kept distance taller than the top view disables scrolling; for
        // example, a 300 px top view with a kept distance of 50 gives 250.
        return Math.max(0, topView.getMeasuredHeight() - donotToScrollDistance);
    }

    public boolean isTopHidden() {
        return getScrollY() >= getTopScrollRange();
    }

    @Override
    public void scrollTo(int x, int y) {
        // scrollBy also ends up here, so drags and nested scrolls can never go below 0 or past the
        // range.
        y = Math.max(0, Math.min(y, getTopScrollRange()));
        if (y != getScrollY()) {
            super.scrollTo(x, y);
        }
        // Reports on every call, even when the clamped offset did not change.
        if (listener != null) {
            listener.onScrollChanged(y);
        }
        // Never sticky when there is nothing to scroll away.
        boolean nowSticky = getTopScrollRange() > 0 && y >= getTopScrollRange();
        if (nowSticky != sticky) {
            sticky = nowSticky;
            if (listener != null) {
                listener.onStickyChanged(sticky);
            }
        }
    }

    @Override
    public boolean onStartNestedScroll(View child, View target, int nestedScrollAxes) {
        // Takes part in every vertical nested scroll unless scrolling is disabled.
        return !disableScroll && (nestedScrollAxes & SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public void onNestedScrollAccepted(View child, View target, int axes) {
    }

    @Override
    public void onStopNestedScroll(View target) {
    }

    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
        // When a specified child is set, it decides whether the content is at its top, instead of
        // the view that started the scroll.
        View scrollingChild = hasSpecifyNestedScrollingChildView && specifyNestedScrollingChildView != null
                ? specifyNestedScrollingChildView : target;
        // Upward drags hide the top view first; downward drags show it only once the scrolling
        // child is back at its own top.
        boolean hideTop = dy > 0 && getScrollY() < getTopScrollRange();
        boolean showTop = dy < 0 && getScrollY() > 0 && !scrollingChild.canScrollVertically(-1);
        if (hideTop || showTop) {
            int before = getScrollY();
            scrollBy(0, dy);
            // Consumes only what scrollBy really moved after clamping. For example, scrollY 250,
            // range 300 and dy 80 consume 50, leaving 30 for the child.
            consumed[1] = getScrollY() - before;
        }
    }

    @Override
    public boolean onNestedPreFling(View target, float velocityX, float velocityY) {
        // A fling upwards while the top still shows hides it first.
        if (velocityY > 0 && getScrollY() < getTopScrollRange()) {
            // Jumps straight to the range without animation and eats the fling, so the child does
            // not fling this time.
            scrollTo(0, getTopScrollRange());
            return true;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Drags that no child took (on the top view) move the top view itself.
        if (disableScroll) {
            return super.onTouchEvent(event);
        }
        // ACTION_DOWN returns true so the rest of the gesture comes here. Each move then scrolls
        // by the finger's travel; for example, going from y 500 to 460 hides 40 px more.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                scrollBy(0, (int) (lastY - event.getY()));
                lastY = event.getY();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    public void setOnStickyNavLayoutListener(OnStickyNavLayoutListener listener) {
        this.listener = listener;
    }

    public void setDisableScoll(boolean disableScroll) {
        this.disableScroll = disableScroll;
    }

    public void setHasSpecifyNestedScrollingChildView(boolean hasSpecify) {
        this.hasSpecifyNestedScrollingChildView = hasSpecify;
    }

    public void setSpecifyNestedScrollingChildView(View view) {
        this.specifyNestedScrollingChildView = view;
    }

    public void setDonotToScrollDistance(int distance) {
        this.donotToScrollDistance = distance;
        // The kept distance changes both the content height and the scroll range, so a new measure
        // is needed.
        requestLayout();
    }
}
