/*
 * A ScrollView that passes its new vertical scroll offset t to one listener after the base class
 * has handled the change; horizontal and old offsets are dropped.
 */
package com.brivivia.sdk.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * A ScrollView that tells its OnScrollListener its vertical scroll offset on every change.
 */
public class CanListenYScrollView extends ScrollView {

    public interface OnScrollListener {
        void onScroll(int y);
    }

    /**
     * Only one listener is held; setOnScrollListener replaces it and null turns reporting off.
     */
    public OnScrollListener scrollListener;

    public CanListenYScrollView(Context context) {
        this(context, null);
    }

    public CanListenYScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollListener(OnScrollListener listener) {
        this.scrollListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollListener != null) {
            scrollListener.onScroll(t);
        }
    }
}
