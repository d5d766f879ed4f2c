/*
 * Adds no behaviour of its own beyond NestedScrollView's two constructors, so it can be inflated
 * from XML or built in code wherever a NestedScrollView fits.
 */
package com.brivivia.android.ui.widget.stickynavlayout;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

/**
 * A NestedScrollView used where a page listens to its scroll offset through
 * setOnScrollChangeListener(OnScrollChangeListener).
 */
public class CanListenScrollNestedScrollView extends NestedScrollView {

    public CanListenScrollNestedScrollView(Context context) {
        super(context);
    }

    public CanListenScrollNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
