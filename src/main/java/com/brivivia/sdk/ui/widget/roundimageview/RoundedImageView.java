/*
 * Clips the image view's drawing to a rounded rectangle that covers the whole view. The radius is
 * 8dp in pixels at construction. A radius of zero or less draws the image unclipped. The path and
 * rect are reused on every draw instead of being allocated per frame.
 */
package com.brivivia.sdk.ui.widget.roundimageview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Image view whose picture is clipped to rounded corners (8dp unless set).
 */
public class RoundedImageView extends ImageView {

    public float cornerRadius;
    public final Path clipPath = new Path();
    public final RectF rect = new RectF();

    public RoundedImageView(Context context) {
        this(context, null);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundedImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Density turns 8dp into pixels, e.g. 16 on a density-2 screen; setCornerRadius takes
        // pixels directly.
        cornerRadius = 8 * context.getResources().getDisplayMetrics().density;
    }

    public void setCornerRadius(float radius) {
        this.cornerRadius = radius;
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (cornerRadius > 0) {
            clipPath.reset();
            // The bounds are rebuilt on every draw, so a resized view clips to its current size.
            rect.set(0, 0, getWidth(), getHeight());
            clipPath.addRoundRect(rect, cornerRadius, cornerRadius, Path.Direction.CW);
            canvas.save();
            canvas.clipPath(clipPath);
            super.onDraw(canvas);
            canvas.restore();
        } else {
            super.onDraw(canvas);
        }
    }
}
