/*
 * Button that sets its own alpha from its state: 0.5 when disabled, 0.6 while pressed, and 1
 * otherwise.
 */
package com.brivivia.sdk.ui.widget.button;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * Button that dims while pressed and when disabled.
 */
public class AlphaButton extends Button {

    public AlphaButton(Context context) {
        super(context);
    }

    public AlphaButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AlphaButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();
        // Disabled is checked first, so a disabled button stays at 0.5 even while pressed.
        setAlpha(!isEnabled() ? 0.5f : isPressed() ? 0.6f : 1f);
    }
}
