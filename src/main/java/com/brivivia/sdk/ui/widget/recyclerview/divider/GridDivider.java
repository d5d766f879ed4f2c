/*
 * Sets the gaps of grid cells in getItemOffsets. Each item's column is its adapter position modulo
 * the span count, which assumes every item takes one span. Each cell's left and right insets are
 * chosen so all cells lose the same width. The two-size constructor reads the span count from a
 * GridLayoutManager, or uses 1, and never pads the outer edges.
 */
package com.brivivia.sdk.ui.widget.recyclerview.divider;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Even gaps between the cells of a grid: (horizontal, vertical) gap sizes, or (span count, gap,
 * whether the outer edges get the gap too).
 */
public class GridDivider extends RecyclerView.ItemDecoration {

    /**
     * 0 means the span count is read from the layout manager on each call.
     */
    public final int spanCount;
    public final int horizontalSpace;
    public final int verticalSpace;
    public final boolean includeEdge;

    public GridDivider(int horizontalSpace, int verticalSpace) {
        this.spanCount = 0;
        this.horizontalSpace = horizontalSpace;
        this.verticalSpace = verticalSpace;
        this.includeEdge = false;
    }

    public GridDivider(int spanCount, int space, boolean includeEdge) {
        this.spanCount = spanCount;
        this.horizontalSpace = space;
        this.verticalSpace = space;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Views without an adapter position, such as ones being removed, get no offsets.
        if (position < 0) {
            return;
        }
        int spans = spanCount;
        if (spans <= 0) {
            RecyclerView.LayoutManager manager = parent.getLayoutManager();
            spans = manager instanceof GridLayoutManager ? ((GridLayoutManager) manager).getSpanCount() : 1;
        }
        int column = position % spans;
        if (includeEdge) {
            // spans 3, space 30: columns get (left, right) of (30, 10), (20, 20) and (10, 30).
            // Every cell loses 40, and both inner gaps and both edges are 30.
            outRect.left = horizontalSpace - column * horizontalSpace / spans;
            outRect.right = (column + 1) * horizontalSpace / spans;
            // With edges, the first row also gets a top gap and every row gets a bottom gap.
            if (position < spans) {
                outRect.top = verticalSpace;
            }
            outRect.bottom = verticalSpace;
        } else {
            // spans 3, space 30: columns get (0, 20), (10, 10) and (20, 0). Every cell loses 20,
            // and each inner gap is 20 + 10 = 30. Only rows after the first get a top gap.
            outRect.left = column * horizontalSpace / spans;
            outRect.right = horizontalSpace - (column + 1) * horizontalSpace / spans;
            if (position >= spans) {
                outRect.top = verticalSpace;
            }
        }
    }
}
