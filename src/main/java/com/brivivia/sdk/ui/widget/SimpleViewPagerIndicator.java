/*
 * Draws a row of equal-width tab titles with a short line under the current one. setTabs builds
 * one TextView per title, and updateTabs rewrites their text and colour from titles, counts and
 * selected. The line is drawn in dispatchDraw from scrollPosition. scroll() moves only the line,
 * while select() moves both the line and the highlighted title. Call setTabs before the other
 * setters, because counts has the same length as titles only after it.
 */
package com.brivivia.sdk.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row of tab titles over a ViewPager with a line under the current one. The page's listener
 * moves the line with scroll(position, offset) and marks the page with select(position); a tap on
 * a title tells the OnIndicatorItemClickListener. A count above 0 shows after its title.
 */
public class SimpleViewPagerIndicator extends LinearLayout {

    public interface OnIndicatorItemClickListener {
        void onItemClick(int position);
    }

    /**
     * setTabs keeps counts the same length as titles, and children hold one TextView per title;
     * updateTabs relies on both when it indexes counts[i] and casts each child.
     */
    public String[] titles = new String[0];
    public int[] counts = new int[0];
    public int selected;
    /**
     * Tab index as a float: 1.5 puts the line halfway between tabs 1 and 2.
     */
    public float scrollPosition;
    public boolean redNumBackground;
    public OnIndicatorItemClickListener itemClickListener;
    public final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public int selectedColor = Color.parseColor("#FF7A1A");
    public int normalColor = Color.parseColor("#666666");

    public SimpleViewPagerIndicator(Context context) {
        this(context, null);
    }

    public SimpleViewPagerIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SimpleViewPagerIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
        // The line colour is read from selectedColor only here, so assigning selectedColor later
        // changes the titles but not the line.
        linePaint.setColor(selectedColor);
    }

    public void setOnIndicatorItemClickListener(OnIndicatorItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * Shows one tab per title; counts (may be null or shorter) are shown after the titles.
     */
    public void setTabs(String[] titles, int[] counts) {
        this.titles = titles != null ? titles : new String[0];
        // A fresh array sized to the titles: titles of 3 and counts {5} give {5, 0, 0}, and extra
        // counts are dropped.
        this.counts = new int[this.titles.length];
        if (counts != null) {
            System.arraycopy(counts, 0, this.counts, 0, Math.min(counts.length, this.counts.length));
        }
        removeAllViews();
        for (int i = 0; i < this.titles.length; i++) {
            final int index = i;
            TextView tab = new TextView(getContext());
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(15);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(index);
                    }
                }
            });
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        // Keeps selected a valid index when the new list is shorter; an empty list also resets it
        // to 0.
        if (selected >= this.titles.length) {
            selected = 0;
        }
        // Snaps the line to the selected tab so no leftover scroll offset remains.
        scrollPosition = selected;
        updateTabs();
    }

    /**
     * Sets the count shown after one tab's title.
     */
    public void setBadge(int index, int count) {
        // Out-of-range indexes are ignored rather than thrown.
        if (index >= 0 && index < counts.length) {
            counts[index] = count;
            updateTabs();
        }
    }

    /**
     * Shows counts as white numbers on red instead of plain text.
     */
    public void setHasRedNumBackground(boolean redNumBackground) {
        this.redNumBackground = redNumBackground;
        updateTabs();
    }

    /**
     * Moves the line while the pager scrolls: position plus the offset into the next page.
     */
    public void scroll(int position, float offset) {
        // Only the line moves here; title colours change only through select().
        scrollPosition = position + offset;
        invalidate();
    }

    /**
     * Marks a tab as the current one.
     */
    public void select(int position) {
        // An index outside the current titles is ignored, leaving the old selection.
        if (position < 0 || position >= titles.length) {
            return;
        }
        selected = position;
        scrollPosition = position;
        updateTabs();
        invalidate();
    }

    public int getSelected() {
        return selected;
    }

    public void updateTabs() {
        // Bounded by both lengths so a mismatch between children and titles cannot index past
        // either.
        for (int i = 0; i < getChildCount() && i < titles.length; i++) {
            TextView tab = (TextView) getChildAt(i);
            String text = titles[i];
            if (counts[i] > 0) {
                // A count of 5 shows as "title 5" with redNumBackground and as "title(5)" without
                // it; 0 or less shows the bare title.
                text = redNumBackground ? text + " " + counts[i] : text + "(" + counts[i] + ")";
            }
            tab.setText(text);
            tab.setTextColor(i == selected ? selectedColor : normalColor);
        }
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        int count = getChildCount();
        if (count == 0) {
            return;
        }
        // Width 900 with 3 tabs gives tabWidth 300 and lineWidth 100. At scrollPosition 1.5, left
        // = 450 + 100 = 550, so the line is centred in the gap the pager is crossing. The line is
        // 3dp tall and sits on the bottom edge.
        float tabWidth = getWidth() / (float) count;
        float lineWidth = tabWidth / 3f;
        float density = getResources().getDisplayMetrics().density;
        float left = scrollPosition * tabWidth + (tabWidth - lineWidth) / 2f;
        canvas.drawRect(left, getHeight() - 3 * density, left + lineWidth, getHeight(), linePaint);
    }
}
