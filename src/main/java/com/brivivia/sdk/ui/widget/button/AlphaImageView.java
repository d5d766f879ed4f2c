/*
 * ImageView that sets its own alpha from its state: 0.5 when disabled, 0.6 while pressed, and 1
 * otherwise.
 */
package com.brivivia.sdk.ui.widget.button;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Image view that dims while pressed and when disabled.
 */
public class AlphaImageView extends ImageView {

    public AlphaImageView(Context context) {
        super(context);
    }

    public AlphaImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AlphaImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();
        // Runs on every drawable-state change; a disabled view stays at 0.5 even while pressed
        // because disabled is checked first.
        setAlpha(!isEnabled() ? 0.5f : isPressed() ? 0.6f : 1f);
    }
}
