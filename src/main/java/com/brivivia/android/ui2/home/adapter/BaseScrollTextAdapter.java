/*
 * Lets a list start or stop the scrolling texts of its visible rows all at once. setScrolling
 * walks the children the RecyclerView holds right now. Each row whose holder extends AppViewHolder
 * restarts or ellipsizes the views its getters return. Subclasses override only the getters for
 * the views they have; the others stay null and are skipped. A row bound after a call is not
 * touched by that call, so the call must be made again for it.
 */
package com.brivivia.android.ui2.home.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.ui.widget.MarqueeTextView;
import com.brivivia.framework.base.BaseRecyclerAdapter;

/**
 * A game list whose rows scroll their long texts (name, info, intro, extra) as marquees while the
 * list rests, and stop them (ellipsized) while it scrolls. The list it sits in is kept to reach
 * the rows on screen.
 */
public abstract class BaseScrollTextAdapter<M, VH extends BaseScrollTextAdapter.AppViewHolder> extends BaseRecyclerAdapter<M, VH> {

    /**
     * May be null; setScrolling then does nothing.
     */
    public final RecyclerView recyclerView;

    public BaseScrollTextAdapter(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    /**
     * Starts the marquees of the rows on screen.
     */
    public void startScroll() {
        setScrolling(true);
    }

    /**
     * Stops the marquees of the rows on screen.
     */
    public void stopScroll() {
        setScrolling(false);
    }

    public final void setScrolling(boolean scrolling) {
        if (recyclerView == null) {
            return;
        }
        // Only attached children are visited, so rows scrolled off screen or waiting for reuse
        // keep their last state.
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View child = recyclerView.getChildAt(i);
            RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(child);
            if (holder instanceof AppViewHolder) {
                ((AppViewHolder) holder).setScrolling(scrolling);
            }
        }
    }

    /**
     * The page the list is on, for the statistics of its download buttons.
     */
    public String getPageName() {
        // The base adapter's page info and source pass through unchanged, so the download buttons
        // report the same page as the adapter.
        return getPageInfo();
    }

    /**
     * The path the page was opened from, for the statistics of its download buttons.
     */
    public String getSourcePath() {
        return getPageSource();
    }

    public abstract static class AppViewHolder extends RecyclerView.ViewHolder {

        public AppViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        /** The row's scrolling text, where it has one. */
        public MarqueeTextView getMarqueeView() {
            return null;
        }

        public MarqueeTextView getTvName() {
            return null;
        }

        public MarqueeTextView getTvInfo() {
            return null;
        }

        public MarqueeTextView getTvIntro() {
            return null;
        }

        public MarqueeTextView getTvExtra() {
            return null;
        }

        public final void setScrolling(boolean scrolling) {
            // Each getter is read once per call; a holder that overrides none of them gives an
            // array of nulls and nothing changes.
            MarqueeTextView[] views = {getMarqueeView(), getTvName(), getTvInfo(), getTvIntro(), getTvExtra()};
            for (MarqueeTextView view : views) {
                if (view == null) {
                    continue;
                }
                if (scrolling) {
                    view.restart();
                } else {
                    view.setEndEllipsize();
                }
            }
        }
    }
}
