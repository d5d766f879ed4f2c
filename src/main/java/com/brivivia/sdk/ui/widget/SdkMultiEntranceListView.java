/*
 * Changes only the layout manager of SdkEntranceListView: a two-span horizontal grid, so items
 * fill two rows and the list scrolls sideways.
 */
package com.brivivia.sdk.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;

import com.brivivia.sdk.ui.widget.container.SdkEntranceListView;

/**
 * The SDK entrances when there are many: two rows that scroll sideways.
 */
public class SdkMultiEntranceListView extends SdkEntranceListView {

    public SdkMultiEntranceListView(Context context) {
        super(context);
    }

    public SdkMultiEntranceListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public LayoutManager createLayoutManager() {
        // Items fill both rows of a column before moving on to the next column.
        return new GridLayoutManager(getContext(), 2, HORIZONTAL, false);
    }
}
