/*
 * Sets up the shared game-row adapter for topic lists, passing INFO_CLASS, INFO_SIZE and INFO_TAGS
 * as the info lines each row shows.
 */
package com.brivivia.android.ui.adapter;

import com.brivivia.android.ui2.home.adapter.BaseGameInfoListAdapter;

/**
 * The games of a topic list: the game row with its class, size, rebate, discount and free-version
 * tags, and the download button.
 */
public class CommonAppRebateAdapter extends BaseGameInfoListAdapter {

    public CommonAppRebateAdapter() {
        super(true, null, false, false, new int[]{INFO_CLASS, INFO_SIZE, INFO_TAGS});
    }
}
