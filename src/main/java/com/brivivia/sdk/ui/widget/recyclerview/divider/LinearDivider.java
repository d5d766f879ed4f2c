/*
 * Adds a gap after every item but the last of a linear list and paints it with one colour.
 * getItemOffsets makes the room on the right or bottom of each item. onDraw fills that room behind
 * the items, one child at a time.
 */
package com.brivivia.sdk.ui.widget.recyclerview.divider;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Space of a given size and colour between the items of a linear list; orientation 0 puts it
 * between items side by side, 1 between items one under another. None after the last item.
 */
public class LinearDivider extends RecyclerView.ItemDecoration {

    /**
     * Compared with RecyclerView.HORIZONTAL; any other value is treated as vertical.
     */
    public final int orientation;
    public final int size;
    public final Paint paint = new Paint();

    public LinearDivider(int orientation, int size, int color) {
        this.orientation = orientation;
        this.size = size;
        paint.setColor(color);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int count = parent.getAdapter() != null ? parent.getAdapter().getItemCount() : 0;
        // Unknown positions, the last item and an adapter-less list get no gap, so the list ends
        // flush with its last item.
        if (position < 0 || position >= count - 1) {
            return;
        }
        if (orientation == RecyclerView.HORIZONTAL) {
            outRect.right = size;
        } else {
            outRect.bottom = size;
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        // A size of 0 or less, or a colour of 0, paints nothing, so drawing is skipped; the
        // offsets still apply.
        if (size <= 0 || paint.getColor() == 0) {
            return;
        }
        // Loops over attached children, not adapter positions. The last child on screen gets no
        // fill even when more items follow, and a gap left by an unknown-position child is filled
        // anyway.
        for (int i = 0; i < parent.getChildCount() - 1; i++) {
            View child = parent.getChildAt(i);
            if (orientation == RecyclerView.HORIZONTAL) {
                canvas.drawRect(child.getRight(), child.getTop(), child.getRight() + size, child.getBottom(), paint);
            } else {
                canvas.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + size, paint);
            }
        }
    }
}
