/*
 * Shows the user's trial tasks with the trial list's binding and reports its header row count as
 * getExtraItemCount.
 */
package com.brivivia.android.ui.adapter;

/**
 * The user's own trial tasks, shown as the trial list shows them.
 */
public class MyTrialTaskListAdapter extends TrialTaskListAdapter {

    /**
     * Rows the list puts before the tasks (its header).
     */
    public int getExtraItemCount() {
        return getHeaderCount();
    }
}
