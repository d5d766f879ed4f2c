package com.brivivia.android.ui2.gamedetail.helper;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Pager snap that aligns the snapped item's start with the list's padded start instead of
 * centering it. It tracks a page index that moves one step per fling and is set again to the page
 * the list comes to rest on.
 */
public class StartPagerSnapHelper extends PagerSnapHelper {

    public int snapPosition = 0; //这里必须赋值默认值为0（系统默认是同样效果的），让SnapPosition有效初始化，由0开始回调

    public OnPositionChangedListener listener;// 位置回调接口

    public OrientationHelper verticalHelper, horizontalHelper;

    public interface OnPositionChangedListener {
        void onPositionChanged(int position);
    }

    /**
     * Snaps to the first visible item if at least half of it still shows, otherwise to the next
     * one. For a 300 px item, an end at 160 snaps to the first and an end at 100 snaps to the
     * second.
     */
    public final View findSnapViewInLinear(RecyclerView.LayoutManager layoutManager, OrientationHelper orientationHelper) {
        if (layoutManager instanceof LinearLayoutManager) {
            //找到第一个可见view
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            int firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();

            // This is also true for an empty list, where both sides are -1.
            boolean lastElement = linearLayoutManager.findLastCompletelyVisibleItemPosition() == layoutManager.getItemCount() - 1;
            // SnapHelper asks for the snap view once the list comes to rest, so the page shown is the
            // first visible item, or the next one returned below.
            if (firstVisibleItemPosition != RecyclerView.NO_POSITION) {
                snapPosition = firstVisibleItemPosition;
            }
            // Returning null once the last item fully shows lets the list rest at its end instead
            // of pulling back.
            if (firstVisibleItemPosition == RecyclerView.NO_POSITION || lastElement) {
                return null;
            }

            View firstVisibleView = layoutManager.findViewByPosition(firstVisibleItemPosition);
            if (orientationHelper.getDecoratedEnd(firstVisibleView) >= orientationHelper.getDecoratedMeasurement(firstVisibleView) / 2
                    && orientationHelper.getDecoratedEnd(firstVisibleView) > 0) {
                //若第一个可见View的末尾过了一半，那么就返回第一个View
                return firstVisibleView;
            } else {
                if (((LinearLayoutManager) layoutManager).findLastCompletelyVisibleItemPosition()
                        == layoutManager.getItemCount() - 1) {
                    //RecycleView已经滑到最后了 不需要再滑了
                    return null;
                }
                //返回第一个View的后一个View（即第二个View）
                snapPosition = firstVisibleItemPosition + 1;
                return layoutManager.findViewByPosition(firstVisibleItemPosition + 1);
            }
        }
        return super.findSnapView(layoutManager);
    }

    @Override
    public void attachToRecyclerView(@Nullable RecyclerView recyclerView) {
        super.attachToRecyclerView(recyclerView);
    }

    /**
     * 重写该方法为了得到view滚动离指定位置的View的左边距(水平)或顶边距(垂直) 以便view滑向指定位置
     *
     * @param layoutManager     RecyclerView的LayoutManager
     * @param targetView        需要滚动到指定位置的View
     * @return int[x, y]数组,x为水平距离，y为垂直距离
     */
    @Override
    public int[] calculateDistanceToFinalSnap(@NonNull RecyclerView.LayoutManager layoutManager, @NonNull View targetView) {
        // Only the scrolling axis gets a distance; the other axis stays 0.
        int[] ret = new int[2];
        if (layoutManager.canScrollHorizontally()) {//方向是否水平
            ret[0] = distanceFromStart(targetView, getHorizontalHelper(layoutManager));
        } else {
            ret[0] = 0;
        }
        if (layoutManager.canScrollVertically()) {
            ret[1] = distanceFromStart(targetView, getVerticalHelper(layoutManager));
        } else {
            ret[1] = 0;
        }
        return ret;
    }

    /**
     * 找到左起第一个可见的Item
     */
    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        if (layoutManager instanceof LinearLayoutManager) {
            if (layoutManager.canScrollHorizontally()) {//设置了RecycleView 水平滑动的!
                return findSnapViewInLinear(layoutManager, getHorizontalHelper(layoutManager));
            } else {
                return findSnapViewInLinear(layoutManager, getVerticalHelper(layoutManager));
            }
        } else {
            return super.findSnapView(layoutManager);
        }
    }

    @Override
    public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
        // The fling's velocity gives the direction, and the index moves at most one step. With
        // snapPosition 2, a forward fling gives 3 and a backward one gives 1. The index never goes
        // below 0, and a forward fling leaves it as it is once the list rests at its end.
        int targetPosition = super.findTargetSnapPosition(layoutManager, velocityX, velocityY);
        boolean forward = layoutManager.canScrollHorizontally() ? velocityX > 0 : velocityY > 0;
        if (forward) {
            //向左滑动， snapPosition 增加
            if (targetPosition > snapPosition && !(layoutManager instanceof LinearLayoutManager
                    && ((LinearLayoutManager) layoutManager).findLastCompletelyVisibleItemPosition() == layoutManager.getItemCount() - 1)) {
                snapPosition += 1;
            }
        } else if (snapPosition > 0) {
            //向右滑， snapPosition 减少
            snapPosition -= 1;
        }
        // The listener fires on every fling, even when the index is unchanged.
        if (null != listener) {
            listener.onPositionChanged(snapPosition);
        }
        return snapPosition;
    }

    /**
     * This must match the page shown, since the next fling steps from this value.
     */
    public void setSnapPosition(int positionData) {
        snapPosition = positionData;
    }

    /**
     * 获取水平和垂直方向的OrientationHelper，以及计算view距起始位置的距离
     */
    public final OrientationHelper getHorizontalHelper(
            RecyclerView.LayoutManager layoutManager) {
        // The helper is created once for the first layout manager passed in and then reused.
        if (horizontalHelper == null) {
            horizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager);
        }
        return horizontalHelper;
    }

    public final OrientationHelper getVerticalHelper(
            RecyclerView.LayoutManager layoutManager) {
        if (verticalHelper == null) {
            verticalHelper = OrientationHelper.createVerticalHelper(layoutManager);
        }
        return verticalHelper;
    }

    public final int distanceFromStart(View targetView, OrientationHelper helper) {
        // The result is positive when the view starts after the padded start. With 16 px padding
        // and a decorated start of 216, the scroll is 200.
        return helper.getDecoratedStart(targetView) - helper.getStartAfterPadding();
    }
}
