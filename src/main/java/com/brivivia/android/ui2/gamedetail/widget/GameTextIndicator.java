/*
 * A plain TextView under its own type, with pass-through constructors only, so its page text is
 * set by the code that holds it.
 */
package com.brivivia.android.ui2.gamedetail.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The text page indicator over the game detail's banner.
 */
public class GameTextIndicator extends TextView {

    public GameTextIndicator(Context context) {
        super(context);
    }

    public GameTextIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
