/*
 * FrameLayout that sets its own alpha from its state: 0.5 when disabled, 0.6 while pressed, and 1
 * otherwise.
 */
package com.brivivia.sdk.ui.widget.button;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Frame layout that dims while pressed and when disabled.
 */
public class AlphaFrameLayout extends FrameLayout {

    public AlphaFrameLayout(Context context) {
        super(context);
    }

    public AlphaFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AlphaFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();
        // Disabled is checked first, so pressing a disabled layout leaves it at 0.5; the alpha
        // applies to all children.
        setAlpha(!isEnabled() ? 0.5f : isPressed() ? 0.6f : 1f);
    }
}
