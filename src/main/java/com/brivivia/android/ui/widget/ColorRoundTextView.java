/*
 * Keeps two corner radii and a fill colour and rebuilds the background from all three whenever one
 * changes, so the setters can be called in any order.
 */
package com.brivivia.android.ui.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A label on a coloured background whose top-left and bottom-right corners can be rounded.
 */
public class ColorRoundTextView extends TextView {

    public int cornerLeftTopRadius;
    public int cornerRightBottomRadius;
    public int textBackgroundColor;

    public ColorRoundTextView(Context context) {
        super(context);
    }

    public ColorRoundTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCornerLeftTopRadius(int radius) {
        this.cornerLeftTopRadius = radius;
        updateBackground();
    }

    public void setCornerRightBottomRadius(int radius) {
        this.cornerRightBottomRadius = radius;
        updateBackground();
    }

    public void setTextBackgroundColor(int color) {
        this.textBackgroundColor = color;
        updateBackground();
    }

    public void updateBackground() {
        // A new drawable on every update, so a change never alters a drawable another view might
        // hold.
        GradientDrawable background = new GradientDrawable();
        background.setColor(textBackgroundColor);
        // Pairs of x/y radii: top-left, top-right, bottom-right, bottom-left.
        background.setCornerRadii(new float[]{
                cornerLeftTopRadius, cornerLeftTopRadius, 0, 0,
                cornerRightBottomRadius, cornerRightBottomRadius, 0, 0});
        // Top-right and bottom-left always stay square, and this replaces any background set in
        // the layout.
        setBackground(background);
    }
}
