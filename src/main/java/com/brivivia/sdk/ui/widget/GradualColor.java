/*
 * A plain View whose background is a two-colour top-to-bottom GradientDrawable, built once in the
 * constructor from the colour ids in ResourceIds.ColorIds.
 */
package com.brivivia.sdk.ui.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.brivivia.sdk.common.utils.ResourceIds;

/**
 * A background view filled with the SDK's gradient, top to bottom.
 */
public class GradualColor extends View {

    public GradualColor(Context context) {
        this(context, null);
    }

    public GradualColor(Context context, AttributeSet attrs) {
        super(context, attrs);
        // When either id is 0 the view gets no gradient, so ContextCompat.getColor is never asked
        // for resource 0.
        if (ResourceIds.ColorIds.gradient_start != 0 && ResourceIds.ColorIds.gradient_end != 0) {
            setBackground(new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{
                    ContextCompat.getColor(context, ResourceIds.ColorIds.gradient_start),
                    ContextCompat.getColor(context, ResourceIds.ColorIds.gradient_end)}));
        }
    }
}
