/*
 * Snaps a LinearLayoutManager list so the chosen item's decorated start lines up with the list's
 * start padding, instead of PagerSnapHelper's centering; other layout managers fall back to
 * PagerSnapHelper's choice of view. findSnapView picks the first visible item while at least half
 * of it is still on screen, otherwise the next item, and picks nothing once the last item is fully
 * visible, so the end of the list is not pulled back. calculateDistanceToFinalSnap then measures
 * the scroll from that view's start, using orientation helpers that are created once and cached.
 */
package com.brivivia.android.common.helper;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

public class StartSnapHelper extends PagerSnapHelper {
    /**
     * Created by the getters on first use and reused on later calls.
     */
    public OrientationHelper verticalHelper;
    public OrientationHelper horizontalHelper;

    /**
     * RecyclerView 霸屏时 SnapHelper 定位View
     */
    public final View findSnapViewByHelper(RecyclerView.LayoutManager layoutManager,
                                      OrientationHelper helper) {
        if (!(layoutManager instanceof LinearLayoutManager)) {
            return super.findSnapView(layoutManager);
        }
		/*
		 * 霸屏就是要获取第一个可见的View
		 */
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
        int firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();
        // True when the last adapter item is completely visible; returning null then leaves the
        // list where it stopped.
        boolean reachEnd = linearLayoutManager.findLastCompletelyVisibleItemPosition() == layoutManager.getItemCount() - 1;
        if(firstVisibleItem == RecyclerView.NO_POSITION || reachEnd){
            return null;
        }else {
            View firstView = layoutManager.findViewByPosition(firstVisibleItem);
            // Example: for an item 400 px long whose end sits at 250 px, 250 >= 200, so it is the
            // target; with its end at 150 px, the next item is chosen.
            if(helper.getDecoratedEnd(firstView) >= helper.getDecoratedMeasurement(firstView)/2 && helper.getDecoratedEnd(firstView) > 0){
                return firstView;
            }else {
                if (linearLayoutManager.findLastCompletelyVisibleItemPosition() == layoutManager.getItemCount() - 1) {
                    return null;
                }else {
                    // Can be null if the next position has no laid-out view.
                    return layoutManager.findViewByPosition(firstVisibleItem+1);
                }
            }
        }
    }

    @Override
    public int[] calculateDistanceToFinalSnap(
            @NonNull RecyclerView.LayoutManager layoutManager,
            @NonNull View targetView) {
        int[] out = new int[2];
        // Only the axis the layout manager scrolls on gets a distance; the other stays 0.
        if (layoutManager.canScrollHorizontally()) {
            out[0] = distanceToStart(
                    targetView,
                    getHorizontalHelper(layoutManager)
            );
        } else {
            out[0] = 0;
        }
        if (layoutManager.canScrollVertically()) {
            out[1] = distanceToStart(
                    targetView,
                    getVerticalHelper(layoutManager)
            );
        } else {
            out[1] = 0;
        }

        return out;
    }

    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        if(layoutManager instanceof LinearLayoutManager){
            if (layoutManager.canScrollHorizontally()) {
                return findSnapViewByHelper(layoutManager, getHorizontalHelper(layoutManager));
            } else {
                return findSnapViewByHelper(layoutManager, getVerticalHelper(layoutManager));
            }
        }else {
            return super.findSnapView(layoutManager);
        }
    }

    public final OrientationHelper getHorizontalHelper(
            @NonNull RecyclerView.LayoutManager layoutManager) {
        if (horizontalHelper == null) {
            horizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager);
        }
        return horizontalHelper;
    }

    public final OrientationHelper getVerticalHelper(
            @NonNull RecyclerView.LayoutManager layoutManager) {
        if (verticalHelper == null) {
            verticalHelper = OrientationHelper.createVerticalHelper(layoutManager);
        }
        return verticalHelper;
    }

    public final int distanceToStart(View targetView, OrientationHelper helper) {
        // Positive when the view starts past the padded start, so scrolling by this amount brings
        // it to the start; for example, start 120 with padding 20 gives 100.
        return helper.getDecoratedStart(targetView) - helper.getStartAfterPadding();
    }

    @Override
    public void attachToRecyclerView(@Nullable RecyclerView recyclerView){
        super.attachToRecyclerView(recyclerView);
    }

}
