/*
 * Draws five stars side by side: grey shapes underneath and amber ones on top, with the amber
 * clipped to show starMark. setStarMark clamps the mark, rounds it when required, redraws and
 * notifies the listener, whether code or a touch called it. onTouchEvent maps the touch x to a
 * mark only when justShow is false. onMeasure sizes the bar from its height, and onDraw rebuilds
 * the shared starPath for each cell through buildStar.
 */
package com.brivivia.android.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Five stars filled to a mark between 0 and 5 (halves and fractions show partly filled). Unless
 * it only shows, a touch sets the mark (whole stars with an integer mark) and tells the
 * OnStarChangeListener.
 */
public class StarBar extends View {

    public interface OnStarChangeListener {
        void onStarChange(float mark);
    }

    public static final int STAR_COUNT = 5;

    public float starMark;
    public boolean integerMark;
    /**
     * Starts true, so touches are ignored until setJustShow(false).
     */
    public boolean justShow = true;
    public OnStarChangeListener starChangeListener;
    public final Paint emptyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Reused for every star. buildStar resets it each time, so it holds only the star built last.
     */
    public final Path starPath = new Path();

    public StarBar(Context context) {
        this(context, null);
    }

    public StarBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        emptyPaint.setColor(0xFFE0E0E0);
        fillPaint.setColor(0xFFFFB400);
    }

    /**
     * Applies only to marks set afterwards; the current starMark is not re-rounded.
     */
    public void setIntegerMark(boolean integerMark) {
        this.integerMark = integerMark;
    }

    public void setJustShow(boolean justShow) {
        this.justShow = justShow;
    }

    public void setOnStarChangeListener(OnStarChangeListener listener) {
        this.starChangeListener = listener;
    }

    public void setStarMark(float mark) {
        float clamped = Math.max(0, Math.min(STAR_COUNT, mark));
        // Clamped to 0..5, then rounded up when integerMark is set. A touch giving 2.1 becomes 3,
        // and 0 stays 0.
        starMark = integerMark ? (float) Math.ceil(clamped) : clamped;
        invalidate();
        // Called for code-set marks too, and on every touch move, so the listener may receive the
        // same value repeatedly.
        if (starChangeListener != null) {
            starChangeListener.onStarChange(starMark);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With zero width, the division below would give NaN or infinity, so touches go to View
        // until the bar is laid out.
        if (justShow || getWidth() == 0) {
            return super.onTouchEvent(event);
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP) {
            // x / width * 5. On a 200 px bar, a touch at x 70 gives 1.75. Touches outside the bar
            // are clamped by setStarMark.
            setStarMark(event.getX() / getWidth() * STAR_COUNT);
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        int defaultSize = (int) (16 * density);
        int height = resolveSize(defaultSize, heightMeasureSpec);
        // Height defaults to 16 dp. Width fits five squares of that height plus four 4 dp gaps. At
        // density 2 this is 32 px high and 5·32 + 4·8 = 192 px wide.
        int width = resolveSize(height * STAR_COUNT + (int) (4 * density) * (STAR_COUNT - 1), widthMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Each star is a square of the smaller of cell width and height, centred in its cell.
        float cell = getWidth() / (float) STAR_COUNT;
        float size = Math.min(cell, getHeight());
        for (int i = 0; i < STAR_COUNT; i++) {
            float left = i * cell + (cell - size) / 2;
            buildStar(left, (getHeight() - size) / 2, size);
            canvas.drawPath(starPath, emptyPaint);
            // How much of star i to fill. Mark 2.5 gives 1 for stars 0 and 1, 0.5 for star 2, and
            // 0 for the rest.
            float fill = Math.max(0, Math.min(1, starMark - i));
            if (fill > 0) {
                canvas.save();
                // Clipping to the left fraction of the square paints a partial star over the grey
                // one. save/restore keeps the clip from reaching the next star.
                canvas.clipRect(left, 0, left + size * fill, getHeight());
                canvas.drawPath(starPath, fillPaint);
                canvas.restore();
            }
        }
    }

    public void buildStar(float left, float top, float size) {
        starPath.reset();
        float cx = left + size / 2;
        float cy = top + size / 2;
        float outer = size / 2;
        // Ten points alternate between the outer radius and 0.4 of it, every 36° starting straight
        // up at −90°, which traces a five-pointed star.
        float inner = outer * 0.4f;
        for (int i = 0; i < 10; i++) {
            double angle = Math.PI / 5 * i - Math.PI / 2;
            float radius = i % 2 == 0 ? outer : inner;
            float x = (float) (cx + radius * Math.cos(angle));
            float y = (float) (cy + radius * Math.sin(angle));
            if (i == 0) {
                starPath.moveTo(x, y);
            } else {
                starPath.lineTo(x, y);
            }
        }
        starPath.close();
    }
}
