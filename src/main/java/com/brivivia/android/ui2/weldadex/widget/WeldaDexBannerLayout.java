/*
 * Adds nothing to SmallBannerLayout: both constructors pass straight through, which gives the
 * game-library tab its own type to use in layouts.
 */
package com.brivivia.android.ui2.weldadex.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.brivivia.android.ui.widget.SmallBannerLayout;

/**
 * The game-library tab's banner: the app's small image banner.
 */
public class WeldaDexBannerLayout extends SmallBannerLayout {

    public WeldaDexBannerLayout(Context context) {
        super(context);
    }

    public WeldaDexBannerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
