/*
 * Builds one banner page by inflating its item layout straight into this FrameLayout, so the
 * page's views sit directly under it with no extra wrapper.
 */
package com.brivivia.android.ui.widget.bgbanner;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.brivivia.android.R;

/**
 * One page of BgBanner: the blurred background (bg_mask), the banner image (iv_banner) and its
 * optional body picture (banner_body) over them.
 */
public class BgBannerView extends FrameLayout {

    public BgBannerView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.app_item_bg_banner, this, true);
    }
}
