/*
 * LinearLayoutManager whose smoothScrollToPosition creates a LinearSmoothScroller for each call.
 * That scroller's time per pixel comes from millisPerInch, so speed changes apply from the next
 * smooth scroll on. Other scrolling is left to the base class.
 */
package com.brivivia.sdk.ui.widget.recyclerview;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Vertical linear layout manager whose smoothScrollToPosition runs slower than the default, so
 * auto-scrolling lists move at a readable pace.
 */
public class ScrollSpeedLinearLayoutManger extends LinearLayoutManager {

    /**
     * Milliseconds per inch of smooth scroll (the default is 25).
     */
    public float millisPerInch = 100f;

    public ScrollSpeedLinearLayoutManger(Context context) {
        super(context);
    }

    /**
     * Speed as a share of the default (0.13 scrolls at about an eighth of the usual speed).
     */
    public void setScrollSpeed(float factor) {
        if (factor > 0) {
            // The speed share divides 25 ms per inch: a factor of 2 gives 12.5 ms per inch. Zero
            // or negative factors are ignored, keeping the previous speed.
            this.millisPerInch = 25f / factor;
        }
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // Milliseconds per pixel: at 480 dpi, 100 / 480 ≈ 0.21, so 1000 pixels take about
                // 208 ms.
                return millisPerInch / displayMetrics.densityDpi;
            }
        };
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }
}
