/*
 * Linear layout manager whose smooth scrolls stop with the target item aligned to the start of the
 * list. It does this by handing each request to a TopSmoothScroller.
 */
package com.brivivia.sdk.common.helper;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class ScrollLinearLayoutManger extends LinearLayoutManager {

    public Context context;

    public ScrollLinearLayoutManger(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        TopSmoothScroller topSmoothScroller = new TopSmoothScroller(context);
        topSmoothScroller.setTargetPosition(position);
        startSmoothScroll(topSmoothScroller);
    }

}
