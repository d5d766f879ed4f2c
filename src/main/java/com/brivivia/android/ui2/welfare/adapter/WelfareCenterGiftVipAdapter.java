/*
 * Sets its page source and page name once, in the constructor; all list behaviour comes from
 * GiftVipAllListAdapter.
 */
package com.brivivia.android.ui2.welfare.adapter;

/**
 * The luxury gift games shown in the welfare centre: the rows of the full luxury gift list, tagged
 * with the page they show on.
 */
public class WelfareCenterGiftVipAdapter extends GiftVipAllListAdapter {

    public WelfareCenterGiftVipAdapter(String pageSource, String pageName) {
        setPageSource(pageSource);
        setPageInfo(pageName);
    }
}
