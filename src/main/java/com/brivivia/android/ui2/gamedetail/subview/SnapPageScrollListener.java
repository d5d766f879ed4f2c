/*
 * Watches a paged list and, each time scrolling comes to rest, works out the page in view. It
 * calls onPageSelected only when that page differs from the last one reported. Subclasses override
 * onPageSelected.
 */
package com.brivivia.android.ui2.gamedetail.subview;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * For a list shown one page (item) at a time: when scrolling settles, tells onPageSelected the
 * page now shown, once per change.
 */
public class SnapPageScrollListener extends RecyclerView.OnScrollListener {

    /**
     * The last page reported. It starts at NO_POSITION, so the first page to settle is always
     * reported.
     */
    public int selectedPosition = RecyclerView.NO_POSITION;

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // Only the idle state counts, and only a LinearLayoutManager can report positions; with
        // any other manager the listener does nothing.
        if (newState != RecyclerView.SCROLL_STATE_IDLE
                || !(recyclerView.getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int position = manager.findFirstCompletelyVisibleItemPosition();
        // When no item is wholly visible, for example when a page is wider than the list, the
        // first partly visible item is used instead.
        if (position == RecyclerView.NO_POSITION) {
            position = manager.findFirstVisibleItemPosition();
        }
        if (position != RecyclerView.NO_POSITION && position != selectedPosition) {
            selectedPosition = position;
            onPageSelected(position);
        }
    }

    /**
     * Empty by default; overrides receive each new page once.
     */
    public void onPageSelected(int position) {
    }
}
