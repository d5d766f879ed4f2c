package com.brivivia.android.ui2.home.widget.stackview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Lays the cards of a CardStackView on top of each other: the card at the top position in front,
 * the next ones behind it, each a little lower and smaller.
 */
public class CardStackLayoutManager extends RecyclerView.LayoutManager {

    public static final int VISIBLE_COUNT = 3;
    public static final float SCALE_STEP = 0.05f;

    public int topPosition;
    public int offsetStep;

    public CardStackLayoutManager(int offsetStep) {
        this.offsetStep = offsetStep;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int itemCount = state.getItemCount();
        if (itemCount == 0) {
            topPosition = 0;
            return;
        }
        if (topPosition >= itemCount) {
            topPosition = 0;
        }
        int count = Math.min(VISIBLE_COUNT, itemCount);
        // The cards behind are added first so the top card is drawn last, in front.
        for (int i = count - 1; i >= 0; i--) {
            View card = recycler.getViewForPosition(topPosition + i);
            addView(card);
            measureChildWithMargins(card, 0, offsetStep * (count - 1));
            int width = getDecoratedMeasuredWidth(card);
            int left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - width) / 2;
            int top = getPaddingTop() + offsetStep * i;
            layoutDecoratedWithMargins(card, left, top, left + width, top + getDecoratedMeasuredHeight(card));
            float scale = 1f - SCALE_STEP * i;
            card.setScaleX(scale);
            card.setScaleY(scale);
            card.setTranslationX(0);
            card.setRotation(0);
        }
    }

    /**
     * The card in front, or null when there is none.
     */
    public View getTopView() {
        return findViewByPosition(topPosition);
    }

    /**
     * Puts the next card in front.
     */
    public void moveToNext() {
        topPosition++;
        requestLayout();
    }
}
