/*
 * Adds exposure checks and a pause hook to the fragment list base: every page visibility change
 * re-checks exposure when it is enabled, and every onPause ends in onPagePause.
 */
package com.brivivia.android.common.base;

import com.brivivia.sdk.common.base.list.BaseListFragment;
import com.brivivia.sdk.common.base.list.ListPresenter;

import app.lifecycle.ExposureTracker;

/**
 * A paged list of games in a fragment: the list base plus the game-list page hooks. With
 * isExposureEnabled the rows now on screen are reported each time the page shows (the page
 * attaches ExposureTracker to its list); onPagePause tells the page it left the front.
 */
public abstract class BaseAppGameListFragment<P extends ListPresenter<?, M>, M> extends BaseListFragment<P, M> {

    /**
     * Whether the rows on screen are reported as exposed when the page shows.
     */
    public boolean isExposureEnabled() {
        return false;
    }

    @Override
    public void onPageVisible(boolean visible, boolean firstVisible) {
        super.onPageVisible(visible, firstVisible);
        // Runs whether visible is true or false, after the base has handled the change.
        if (isExposureEnabled()) {
            ExposureTracker.check(this);
        }
    }

    /**
     * Called when the page's screen goes to the background.
     */
    public void onPagePause() {
    }

    @Override
    public void onPause() {
        super.onPause();
        // Called after super.onPause, so the base's pause work is done first.
        onPagePause();
    }
}
