/*
 * Builds a centred row of padded white TextView tabs and draws a 16 dp wide white bar beneath
 * them. setSelectedTab restyles the tabs and snaps the bar to the chosen tab; a tap calls it
 * before notifying the listener. updateIndicator moves the bar during a pager drag. onDraw
 * interpolates the bar between the centres of two neighbouring tabs, read from their laid-out
 * positions.
 */
package com.brivivia.android.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Tabs in white on a transparent bar (over a dark video page): the selected title bold and fully
 * white, the others dimmed, and a short white line under the tabs that follows the pager.
 */
public class WhiteTransprantTab extends LinearLayout {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public String[] titles = new String[0];
    public int selected;
    /**
     * Fractional tab position read by onDraw; setSelectedTab snaps it to a whole index.
     */
    public float indicatorPosition;
    public OnItemClickListener itemClickListener;

    public WhiteTransprantTab(Context context) {
        this(context, null);
    }

    public WhiteTransprantTab(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        setWillNotDraw(false);
        linePaint.setColor(Color.WHITE);
    }

    public void setTitles(String[] titles) {
        this.titles = titles == null ? new String[0] : titles;
        removeAllViews();
        float density = getResources().getDisplayMetrics().density;
        for (int i = 0; i < this.titles.length; i++) {
            TextView tab = new TextView(getContext());
            tab.setText(this.titles[i]);
            tab.setTextSize(16);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding((int) (14 * density), (int) (8 * density), (int) (14 * density), (int) (8 * density));
            final int position = i;
            tab.setOnClickListener(v -> {
                // Selects the tab locally first, so it restyles even if the listener does nothing.
                setSelectedTab(position);
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position);
                }
            });
            addView(tab);
        }
        // Keeps the previous selection if that tab still exists, else picks the last tab. An empty
        // list gives 0.
        setSelectedTab(Math.min(selected, Math.max(0, this.titles.length - 1)));
    }

    public void setSelectedTab(int position) {
        selected = position;
        indicatorPosition = position;
        for (int i = 0; i < getChildCount(); i++) {
            TextView tab = (TextView) getChildAt(i);
            // Unselected tabs are white at 0x99 alpha, about 60%.
            tab.setTextColor(i == position ? Color.WHITE : 0x99FFFFFF);
            tab.setTypeface(i == position ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        }
        invalidate();
    }

    /**
     * Moves the line with a pager drag: the page and the fraction of the way to the next one.
     */
    public void updateIndicator(int position, float offset) {
        indicatorPosition = position + offset;
        invalidate();
    }

    public void setItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = getChildCount();
        if (count == 0) {
            return;
        }
        // The integer part picks the tab, clamped to the tabs that exist; the rest is the fraction
        // towards the next tab.
        int index = Math.max(0, Math.min(count - 1, (int) indicatorPosition));
        float fraction = indicatorPosition - index;
        View tab = getChildAt(index);
        // The last tab has no right neighbour, so it interpolates with itself and the bar stays
        // under it.
        View next = index + 1 < count ? getChildAt(index + 1) : tab;
        float center = (tab.getLeft() + tab.getRight()) / 2f;
        // A linear step between centres: centres 100 and 220 at position 0.25 give 130.
        center += ((next.getLeft() + next.getRight()) / 2f - center) * fraction;
        float density = getResources().getDisplayMetrics().density;
        float half = 8 * density;
        // A bar 2 dp tall, from 3 dp to 1 dp above the bottom, 16 dp wide.
        canvas.drawRect(center - half, getHeight() - 3 * density, center + half, getHeight() - density, linePaint);
    }
}
