/*
 * Draws a rounded track with a rounded thumb whose width and position mirror a horizontal
 * scroller's viewport. A HorizontalScrollView, or the PageGameScrollerView given to
 * setPageGameRecycleView, feeds update() through a scroll listener. update() turns the offset,
 * scrollable range, visible extent and total width into progress and thumbRatio, then invalidates.
 * onDraw reads only those two fields. With a HorizontalScrollView, the first update is posted so
 * that it runs after layout has given the content its width.
 */
package com.brivivia.android.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.android.ui2.welfare.view.PageGameScrollerView;

/**
 * A short track under a horizontally scrolling row whose thumb shows how far the row has
 * scrolled.
 */
public class ScrollIndicator extends View {

    public final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * How far the row has scrolled, 0 at the start and 1 at the end.
     */
    public float progress;
    /**
     * The share of the track the thumb covers.
     */
    public float thumbRatio = 0.5f;

    public ScrollIndicator(Context context) {
        this(context, null);
    }

    public ScrollIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        trackPaint.setColor(ContextCompat.getColor(context, R.color.ppx_view_line_app));
        thumbPaint.setColor(ContextCompat.getColor(context, R.color.ppx_theme));
    }

    /**
     * Replaces any scroll-change listener already set on the scroll view, since a View holds only
     * one. The range is the content width minus the viewport width, which is how far scrollX can
     * go.
     */
    public void setScrollView(final HorizontalScrollView scrollView) {
        scrollView.setOnScrollChangeListener(new OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                View content = scrollView.getChildAt(0);
                int range = content != null ? content.getWidth() - scrollView.getWidth() : 0;
                update(scrollX, range, scrollView.getWidth(), content != null ? content.getWidth() : 0);
            }
        });
        // Posted so the widths are read after the pending layout pass. Before layout both widths
        // are 0 and the thumb would fill the track until the first scroll.
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                View content = scrollView.getChildAt(0);
                int width = content != null ? content.getWidth() : 0;
                update(scrollView.getScrollX(), width - scrollView.getWidth(), scrollView.getWidth(), width);
            }
        });
    }

    public void setPageGameRecycleView(final PageGameScrollerView recyclerView) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                // Offset is how far the list has scrolled, extent is the visible width and range
                // is the full content width, so total − extent is the largest offset. Only a
                // scroll updates the indicator here; until the first onScrolled the fields keep
                // their previous values.
                int extent = rv.computeHorizontalScrollExtent();
                int total = rv.computeHorizontalScrollRange();
                update(rv.computeHorizontalScrollOffset(), total - extent, extent, total);
            }
        });
    }

    public void update(int offset, int range, int extent, int total) {
        // Clamped to 0..1, and 0 when nothing can scroll. For example, offset 150 of range 300
        // gives 0.5.
        progress = range > 0 ? Math.max(0f, Math.min(1f, offset / (float) range)) : 0f;
        // The visible fraction, kept at least 0.2 so the thumb stays visible. For example, extent
        // 300 of total 3000 gives 0.1, which is raised to 0.2. With no content, the thumb fills
        // the track.
        thumbRatio = total > 0 ? Math.max(0.2f, Math.min(1f, extent / (float) total)) : 1f;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Half the height makes both ends of the track and the thumb fully round.
        float radius = getHeight() / 2f;
        canvas.drawRoundRect(new RectF(0, 0, getWidth(), getHeight()), radius, radius, trackPaint);
        float thumbWidth = getWidth() * thumbRatio;
        // The thumb travels over the track width minus its own width, so progress 1 puts its right
        // edge at the end. For example, width 100, ratio 0.5 and progress 0.5 give left 25.
        float left = (getWidth() - thumbWidth) * progress;
        canvas.drawRoundRect(new RectF(left, 0, left + thumbWidth, getHeight()), radius, radius, thumbPaint);
    }
}
