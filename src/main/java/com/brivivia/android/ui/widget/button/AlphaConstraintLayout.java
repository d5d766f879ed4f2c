/*
 * Dims this ConstraintLayout to 60% opacity while it is pressed and restores full opacity
 * otherwise, so everything inside it gets press feedback without a separate pressed drawable.
 */
package com.brivivia.android.ui.widget.button;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

public class AlphaConstraintLayout extends ConstraintLayout {
    public AlphaConstraintLayout(Context context) {
        super(context);
    }

    public AlphaConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AlphaConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 按下状态变化时更新Alpha值
     */
    @Override
    public void drawableStateChanged() {

        super.drawableStateChanged();
        updateAlpha();
    }

    /**
     * 设置Alpha
     */
    public final void updateAlpha() {
        // isPressed() already holds the pressed flag that triggered drawableStateChanged, so a
        // press gives 0.6f and a release or cancel restores 1.0f.
        if (isPressed()) {
            setAlpha(0.6f);
        } else {
            setAlpha(1.0f);
        }
    }
}
