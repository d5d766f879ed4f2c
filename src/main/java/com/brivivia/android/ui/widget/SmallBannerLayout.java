/*
 * Binds SdkSmallBannerLayout to RollMsgInfo items by supplying each item's icon as the image URL.
 */
package com.brivivia.android.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.brivivia.android.common.entity.RollMsgInfo;
import com.brivivia.sdk.ui.widget.SdkSmallBannerLayout;

/**
 * The app's small image banner over RollMsgInfo banners (their icon is the image).
 */
public class SmallBannerLayout extends SdkSmallBannerLayout<RollMsgInfo> {

    public SmallBannerLayout(Context context) {
        super(context);
    }

    public SmallBannerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public String getImageUrl(RollMsgInfo info) {
        // A null item gives a null URL instead of throwing.
        return info != null ? info.getIcon() : null;
    }
}
