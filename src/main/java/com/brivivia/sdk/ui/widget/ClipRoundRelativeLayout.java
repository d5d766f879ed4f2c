/*
 * Rounds its corners through a view outline: the outline provider reads radius on every outline
 * query, and setRadius switches clipping to that outline on or off and asks for the outline again.
 */
package com.brivivia.sdk.ui.widget;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.RelativeLayout;

/**
 * A RelativeLayout that clips itself and its children to round corners of setRadius pixels.
 */
public class ClipRoundRelativeLayout extends RelativeLayout {

    public int radius;

    public ClipRoundRelativeLayout(Context context) {
        this(context, null);
    }

    public ClipRoundRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
    }

    public void setRadius(int radius) {
        this.radius = radius;
        // A zero or negative radius turns clipping off; before the first setRadius call radius is
        // 0 and nothing is clipped.
        setClipToOutline(radius > 0);
        invalidateOutline();
    }
}
