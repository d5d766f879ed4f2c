/*
 * Adds a remembered selected tab to the gray round indicator, so the pill's position and the tab
 * highlight stay in step when tabs are built, selected, scrolled or given badges.
 */
package com.brivivia.android.ui2.gamedetail.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.brivivia.android.ui2.personal.view.GrayRoundViewPagerIndicator;

/**
 * The game detail's tab row: the gray round pill indicator, with the pill following the pager.
 */
public class GameViewPagerIndicator extends GrayRoundViewPagerIndicator {

    /**
     * The index of the highlighted tab: setTabs resets it to 0, and setTabBadge applies it again
     * after rebuilding the tabs.
     */
    public int selectedTab;

    public GameViewPagerIndicator(Context context) {
        super(context);
    }

    public GameViewPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Builds the tabs; redNumBackground shows counts as white numbers on red.
     */
    public void setTabs(String[] tabNames, int[] badgeCount, boolean redNumBackground) {
        // The red-number style is set before the tabs are built, so the build that follows can
        // already see it.
        setHasRedNumBackground(redNumBackground);
        setTabs(tabNames, badgeCount);
        selectedTab = 0;
    }

    public void selectTab(int position) {
        selectedTab = position;
        updateSelection(position);
        scrollTab(position, 0f);
    }

    /**
     * Moves the pill to the page the pager is scrolling through.
     */
    public void scrollTab(int position, float offset) {
        // The pill's left edge in pixels: on page 1, scrolled 0.5 with tabs 200 wide, this gives
        // (1 + 0.5) × 200 = 300, halfway between tabs 1 and 2.
        slideOffset = (position + offset) * tabWidth;
        invalidate();
    }

    /**
     * Shows a count on one tab (0 hides it).
     */
    public void setTabBadge(int index, int count) {
        // Does nothing before the tabs exist or for an index outside tabTitles.
        if (tabTitles == null || index < 0 || index >= tabTitles.length) {
            return;
        }
        badgeCounts[index] = count;
        // After the rebuild, the remembered tab is highlighted again on the new tab views.
        buildTabs();
        updateSelection(selectedTab);
    }
}
