/*
 * A subclass of SmallBannerLayout that adds nothing of its own. Both constructors just pass
 * through, and the two-argument one lets layouts inflate it from XML.
 */
package com.brivivia.android.ui2.welfare.view;

import android.content.Context;
import android.util.AttributeSet;

import com.brivivia.android.ui.widget.SmallBannerLayout;

/**
 * The welfare tab's banner: the app's small image banner.
 */
public class WelfareBannerLayout extends SmallBannerLayout {

    public WelfareBannerLayout(Context context) {
        super(context);
    }

    public WelfareBannerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
