/*
 * Lets the owner veto pull-to-refresh. canChildScrollUp reports true while the owner's flag is
 * set, so a pull refreshes only when the flag is false and the child really is at its top.
 */
package com.brivivia.android.ui.widget.stickynavlayout;

import android.content.Context;
import android.util.AttributeSet;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * A SwipeRefreshLayout whose owner says whether its content can still scroll up, so a pull
 * starts a refresh only when the page (e.g. a StickyNavLayout) is back at its top.
 */
public class CanControlScrollSwipeRefreshLayout extends SwipeRefreshLayout {

    public boolean canChildScrollUp;

    public CanControlScrollSwipeRefreshLayout(Context context) {
        super(context);
    }

    public CanControlScrollSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCanChildScrollUp(boolean canChildScrollUp) {
        this.canChildScrollUp = canChildScrollUp;
    }

    @Override
    public boolean canChildScrollUp() {
        // The OR keeps the layout's own check, so with the flag at its default false the layout
        // behaves as a plain SwipeRefreshLayout.
        return canChildScrollUp || super.canChildScrollUp();
    }
}
