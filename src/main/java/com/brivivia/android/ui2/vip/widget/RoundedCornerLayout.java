/*
 * Sets a fixed corner radius of 8dp, converted to pixels, once in the constructor;
 * ClipRoundRelativeLayout does the clipping. Both constructors reach this, so inflated views and
 * views made in code match.
 */
package com.brivivia.android.ui2.vip.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.brivivia.sdk.common.utils.PackageUtils;
import com.brivivia.sdk.ui.widget.ClipRoundRelativeLayout;

/**
 * The VIP screens' container that clips its content (tables) to 8dp round corners.
 */
public class RoundedCornerLayout extends ClipRoundRelativeLayout {

    public RoundedCornerLayout(Context context) {
        this(context, null);
    }

    public RoundedCornerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setRadius(PackageUtils.dpToPx(8));
    }
}
