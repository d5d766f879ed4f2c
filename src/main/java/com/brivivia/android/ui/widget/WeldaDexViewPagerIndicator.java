/*
 * Builds one TextView tab per title in a horizontal row and draws a short underline below them at
 * scrollPosition. The caller forwards pager callbacks. onPageScrolled only moves the underline,
 * while onPageSelected also records selected and recolours the tabs through updateTabs. Tapping a
 * tab only notifies the listener, so the caller must move the pager. getTabWidth is shared by
 * onMeasure, which forces fixed-width tabs when a fixed count is used, and by dispatchDraw, which
 * places the underline.
 */
package com.brivivia.android.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.brivivia.android.R;

/**
 * A row of tab titles over a ViewPager with a short line under the current tab. The pager's
 * listener moves the line with onPageScrolled and marks the page with onPageSelected; a tap on a
 * title tells the OnIndicatorItemClickListener. With a fixed count, each tab takes 1/fixedCount of
 * the width instead of an equal share.
 */
public class WeldaDexViewPagerIndicator extends LinearLayout {

    public interface OnIndicatorItemClickListener {
        void onIndicatorItemClick(int position);
    }

    public String[] titles = new String[0];
    /**
     * setTitles keeps this the same length as titles, since updateTabs indexes it by tab.
     */
    public int[] counts = new int[0];
    public boolean redNumBackground;
    /**
     * Takes effect only when fixedCount > 0, and only at the next measure; neither setter requests
     * a layout.
     */
    public boolean useFixedCount;
    public int fixedCount;
    public int selected;
    /**
     * Page index plus drag fraction. It is 1.25 a quarter of the way from page 1 to page 2.
     */
    public float scrollPosition;
    public OnIndicatorItemClickListener itemClickListener;
    public final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public int colorNormal;
    public int colorSelected;

    public WeldaDexViewPagerIndicator(Context context) {
        this(context, null);
    }

    public WeldaDexViewPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
        colorNormal = ContextCompat.getColor(context, R.color.ppx_text_content);
        colorSelected = ContextCompat.getColor(context, R.color.ppx_indicator_color);
        linePaint.setColor(colorSelected);
    }

    public void setOnIndicatorItemClickListener(OnIndicatorItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setUseFixedCount(boolean useFixedCount) {
        this.useFixedCount = useFixedCount;
    }

    public void setFixedCount(int fixedCount) {
        this.fixedCount = fixedCount;
    }

    public void setTitles(String[] titles) {
        setTitles(titles, null, false);
    }

    /**
     * One tab per title; counts (may be null or shorter) show after the titles, as white numbers
     * on red when redNumBackground is set.
     */
    public void setTitles(String[] titles, int[] counts, boolean redNumBackground) {
        this.titles = titles != null ? titles : new String[0];
        // Copied into a new array of the titles' length: missing entries stay 0, which shows no
        // number, and extra entries are dropped.
        this.counts = new int[this.titles.length];
        if (counts != null) {
            System.arraycopy(counts, 0, this.counts, 0, Math.min(counts.length, this.counts.length));
        }
        this.redNumBackground = redNumBackground;
        removeAllViews();
        for (int i = 0; i < this.titles.length; i++) {
            final int index = i;
            TextView tab = new TextView(getContext());
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onIndicatorItemClick(index);
                    }
                }
            });
            // Width 0 with weight 1 shares the row equally; onMeasure replaces this with fixed
            // widths when a fixed count is used.
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        // Resets selected when the new list is too short for it; otherwise the previous selection
        // is kept.
        if (selected >= this.titles.length) {
            selected = 0;
        }
        // Puts the line under the selected tab without any animation.
        scrollPosition = selected;
        updateTabs();
    }

    public void onPageScrolled(int position, float offset) {
        // Stored as given. The underline moves on the next draw, but the tab colours wait for
        // onPageSelected.
        scrollPosition = position + offset;
        invalidate();
    }

    public void onPageSelected(int position) {
        // Positions outside the tabs are ignored, leaving the current selection.
        if (position < 0 || position >= titles.length) {
            return;
        }
        selected = position;
        scrollPosition = position;
        updateTabs();
        invalidate();
    }

    public void updateTabs() {
        for (int i = 0; i < getChildCount() && i < titles.length; i++) {
            TextView tab = (TextView) getChildAt(i);
            String text = titles[i];
            if (counts[i] > 0) {
                // A count of 3 on "Gifts" shows "Gifts 3" with redNumBackground and "Gifts(3)"
                // otherwise. Zero counts show only the title.
                text = redNumBackground ? text + " " + counts[i] : text + "(" + counts[i] + ")";
            }
            tab.setText(text);
            tab.setTextColor(i == selected ? colorSelected : colorNormal);
        }
    }

    /**
     * The width of one tab: 1/fixedCount of the row with a fixed count, else an equal share.
     */
    public int getTabWidth(int totalWidth) {
        if (useFixedCount && fixedCount > 0) {
            // Integer division: 1080 px with fixedCount 4 gives 270 px per tab. With 3 tabs and
            // fixedCount 4, the last quarter of the row stays empty.
            return totalWidth / fixedCount;
        }
        // An empty row returns the whole width, but dispatchDraw returns early in that case.
        return getChildCount() > 0 ? totalWidth / getChildCount() : totalWidth;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (useFixedCount && fixedCount > 0) {
            int tabWidth = getTabWidth(MeasureSpec.getSize(widthMeasureSpec));
            for (int i = 0; i < getChildCount(); i++) {
                LayoutParams params = (LayoutParams) getChildAt(i).getLayoutParams();
                // Rewrites the params before LinearLayout measures, turning the weighted shares
                // into fixed widths. Weight 0 keeps leftover space from being spread back over the
                // tabs.
                params.width = tabWidth;
                params.weight = 0;
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Drawn after the children so the line lies on top of the tabs.
        super.dispatchDraw(canvas);
        if (getChildCount() == 0) {
            return;
        }
        float tabWidth = getTabWidth(getWidth());
        float lineWidth = tabWidth / 3f;
        float density = getResources().getDisplayMetrics().density;
        // The line is a third of a tab wide and centred. tabWidth 270 gives lineWidth 90 and left
        // = 270·scrollPosition + 90, so at 1.5 the line starts at 495.
        float left = scrollPosition * tabWidth + (tabWidth - lineWidth) / 2f;
        // 3 dp tall along the bottom edge.
        canvas.drawRect(left, getHeight() - 3 * density, left + lineWidth, getHeight(), linePaint);
    }
}
