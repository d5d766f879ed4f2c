/*
 * Adapts the single rank page's listener to HomeGameRankTitleAdapter's TitleClickListener; the
 * tabs behave exactly as in the parent.
 */
package com.brivivia.android.ui2.home.adapter;

import com.brivivia.android.ui2.home.bean.HomeRankClassBean;

/**
 * The rank tab row of the single rank page: HomeGameRankTitleAdapter, telling its listener under
 * the single page's callback name.
 */
public class HomeRankTitleAdapter extends HomeGameRankTitleAdapter {

    public interface OnClassSelectListener {
        void onClassSelected(int index, HomeRankClassBean classBean);
    }

    public HomeRankTitleAdapter(OnClassSelectListener listener) {
        // The listener must not be null: a method reference on a null receiver throws
        // NullPointerException here, when the adapter is made.
        super(listener::onClassSelected);
    }
}
