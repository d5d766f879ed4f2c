/*
 * Smooth scroller that snaps the target view to the start edge on both axes. A scrolled-to item
 * therefore lands at the top or left rather than just coming into view.
 */
package com.brivivia.sdk.common.helper;

import android.content.Context;

import androidx.recyclerview.widget.LinearSmoothScroller;

public class TopSmoothScroller extends LinearSmoothScroller {
    public TopSmoothScroller(Context context) {
        super(context);
    }
    @Override
    public int getHorizontalSnapPreference() {
        return SNAP_TO_START;
    }
    @Override
    public int getVerticalSnapPreference() {
        return SNAP_TO_START;
    }
}
