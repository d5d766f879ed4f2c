/*
 * Reuses the big banner page unchanged, with the same binding and views; only the type differs.
 */
package com.brivivia.android.ui2.home.widget.banner;

import android.content.Context;

/**
 * One page of the banner carousel (style 1): the banner picture with its corner tag, as the big banner's page.
 */
public class HomeNormalBannerItemItemView extends HomeBigBannerItemItemView {

    public HomeNormalBannerItemItemView(Context context) {
        super(context);
    }
}
