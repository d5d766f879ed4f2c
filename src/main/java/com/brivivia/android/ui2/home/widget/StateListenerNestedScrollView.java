/*
 * Extends NestedScrollView with three kinds of reporting and one nested-scroll rule. Touch events
 * and a polling handler turn scrolling into states for scrollStateListener: -1 on finger-down, 1
 * while touching, 2 while flinging and 0 once idle. Every offset change goes to
 * scrollChangeListener, and when needGoToNext is set, arrivals at the bottom go to
 * scrollToBottomListener. In onNestedPreScroll, the view takes a nested child's scroll for itself
 * until its own offset, lastScrollY (written in onScrollChanged), passes headViewHeight.
 */
package com.brivivia.android.ui2.home.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.core.widget.NestedScrollView;

import java.lang.ref.WeakReference;

public class StateListenerNestedScrollView extends NestedScrollView {

    public interface ScrollStateListener{
        void onScrollStateChanged(int scrollState);
    }

    public interface OnScrollChangeListener{
        void onScrollChange(NestedScrollView v, int scrollX, int scrollY,int oldScrollX, int oldScrollY);
    }

    public interface OnScrollToBottomListener {
        void onReachBottom();

        void onLeaveBottom();
    }

    /**
     * Detects the end of a fling after the finger lifts by sampling getScrollY every DELTA (50) ms
     * on the looper of the thread that created it. The view is held weakly, so a queued message
     * does not keep it reachable, and handleMessage just returns once the view has been collected.
     */
    public static class ScrollPollingHandler extends Handler {
        private static final int DELTA = 50;

        public final WeakReference<StateListenerNestedScrollView> viewRef;
        public boolean isPolling = false;
        public int lastPolledY = 0;
        public int scrollState = -1; //滑动状态 0：滑动结束 或者 SCROLL_IDLE  1:触摸屏幕 2:惯性滑动(Fling)

        public ScrollPollingHandler(StateListenerNestedScrollView view) {
            super(Looper.myLooper());
            viewRef = new WeakReference<>(view);
        }

        public void startPolling() {
            isPolling = true;
            sendEmptyMessage(0);
        }

        /**
         * Resets the sample baseline to 0, cancels any queued poll and reports state 1 at once.
         * Every call therefore produces a callback, including each move event.
         */
        public void stopPolling() {
            lastPolledY = 0;
            isPolling = false;
            scrollState = 1;
            removeMessages(0);
            StateListenerNestedScrollView view = viewRef.get();
            if(view != null && view.scrollStateListener != null){
                view.scrollStateListener.onScrollStateChanged(scrollState);
            }
        }

        @Override
        public void handleMessage(Message msg) {
            if (!isPolling) {
                return;
            }
            final StateListenerNestedScrollView view = viewRef.get();
            if (view == null) {
                return;
            }
            // Equal samples mean motion has stopped, so idle is reported and no further poll is
            // queued. Because stopPolling zeroes the baseline, a view resting at offset 0 reports
            // idle on the first poll. A view at 350 reports fling first and reports idle only on a
            // later poll that reads 350 again.
            if (lastPolledY == view.getScrollY()) {
                if(view.scrollStateListener != null ){
                    view.scrollStateListener.onScrollStateChanged(0);
                }
                scrollState = 0;
            } else {
                // scrollState keeps state 2 from being reported again on every 50 ms poll. The
                // offset is then re-sampled and another poll is queued.
                if(view.scrollStateListener != null && scrollState != 2 ) {
                    view.scrollStateListener.onScrollStateChanged(2);
                }
                scrollState = 2;
                lastPolledY = view.getScrollY();
                sendEmptyMessageDelayed(0, DELTA);
            }
        }
    }


    public boolean atBottom = true;
    public final ScrollPollingHandler scrollPollingHandler = new ScrollPollingHandler(this);
    public ScrollStateListener scrollStateListener;
    public int lastScrollY = -1;
    public OnScrollChangeListener scrollChangeListener;
    /**
     * Height of the collapsible head in pixels. A value of 0 or less turns off self-scrolling in
     * onNestedPreScroll.
     */
    public int headViewHeight = -1;
    /**
     * Screen y that the view's top must reach before the view may take nested scroll. A value of 0
     * or less skips this check.
     */
    public int viewVisibleRawTop = -1;
    public final int[] screenLocation = new int[2];
    public boolean needGoToNext = false;
    public OnScrollToBottomListener scrollToBottomListener;

    public StateListenerNestedScrollView(@NonNull Context context) {
        super(context);
    }

    public StateListenerNestedScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public StateListenerNestedScrollView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setHeadViewHeight(int height) {
        this.headViewHeight = height;
    }

    public void setIsNeedGoToNext(boolean isNeedGoToNext) {
        this.needGoToNext = isNeedGoToNext;
    }

    public void setOnScrollChangeListener(OnScrollChangeListener listener) {
        this.scrollChangeListener = listener;
    }

    public void setOnScrollToBottomListener(OnScrollToBottomListener listener) {
        this.scrollToBottomListener = listener;
    }

    public void setScrollStateChangeListener(ScrollStateListener scrollStateListener) {
        this.scrollStateListener = scrollStateListener;
    }

    public void setViewVisibleRawTop(int rawY) {
        this.viewVisibleRawTop = rawY;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // The poll runs only while a scrollStateListener is set. A down reports -1 and then,
        // through stopPolling, reports 1. Moves keep cancelling the poll, and lift, cancel or
        // outside events start it so it can follow the fling.
        switch (ev.getAction()){
            case MotionEvent.ACTION_DOWN:
                if(this.scrollStateListener != null ){
                    this.scrollStateListener.onScrollStateChanged(-1);
                    this.scrollPollingHandler.stopPolling();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if(this.scrollStateListener != null ){
                    this.scrollPollingHandler.stopPolling();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_OUTSIDE:
                if(this.scrollStateListener != null ){
                    this.scrollPollingHandler.startPolling();
                }
                break;
        }

        return super.onTouchEvent(ev);
    }

    /**
     * 滑动距离改变
     */
    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        // Recorded on every scroll, including scrolls this view makes itself through scrollBy, so
        // onNestedPreScroll reads the current offset.
        lastScrollY = t;
        // 调用父类的onScrollChanged方法
        super.onScrollChanged(l, t, oldl, oldt);

        if(this.scrollChangeListener != null){
            this.scrollChangeListener.onScrollChange(this,l,t,oldl,oldt);
        }
        //检查滑动到底部
        if(this.needGoToNext){
            checkScrollToBottom(t);
        }
    }

    /**
     * 手勢事件
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        if(action == MotionEvent.ACTION_DOWN){
            // Nonzero vertical axes mean this view is the parent in an ongoing nested scroll.
            // Ending its non-touch (fling) phase on a new finger-down lets the touch take over.
            if((getNestedScrollAxes() & ViewCompat.SCROLL_AXIS_VERTICAL) != 0){
                //对外来控制的情况 尝试外切
                onStopNestedScroll(this, ViewCompat.TYPE_NON_TOUCH);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 外控滚动事件
     */
    @Override
    public void onNestedPreScroll(@NonNull View target, int dx, int dy, @NonNull int[] consumed, int type) {
        // The default nested handling applies, and the head is not scrolled here, in two cases:
        // while the view's top is still below viewVisibleRawTop, or while it sits exactly there
        // and dy is negative (scrolling toward the top).
        if(viewVisibleRawTop > 0){
            this.getLocationOnScreen(screenLocation);
            if(screenLocation[1] > viewVisibleRawTop){
                //依然处于屏幕下则顺延执行
                super.onNestedPreScroll(target, dx,dy,consumed,type);
                return;
            }else if(dy < 0 && screenLocation[1] == viewVisibleRawTop){
                //处于屏幕视区 且是上滑 则顺延执行
                super.onNestedPreScroll(target, dx,dy,consumed,type);
                return;
            }
        }
        // Until the offset reaches headViewHeight, this view scrolls by the whole delta and marks
        // all of it consumed, so the child does not move. Example: with headViewHeight 300,
        // lastScrollY 120 and dy 40, scrollBy(0, 40) runs and consumed[1] becomes 40.
        if(headViewHeight > 0 && lastScrollY < headViewHeight){
            //外控滾動
            scrollBy(dx,dy);
            consumed[0] = dx;
            consumed[1] = dy;
        }else{
            super.onNestedPreScroll(target, dx,dy,consumed,type);
        }
    }

    /**
     * 处理坐滑动到底部事件 适应不同子view 相比onScrollChanged回调更为碎片化
     */
    public final void checkScrollToBottom(int t){
        // The bottom is reached when t equals or exceeds the content height minus the viewport
        // height: 2000 px of content in an 800 px view gives 1200. Every arrival calls
        // onReachBottom and then scrolls up 1 px, so the next arrival is a new scroll event.
        // atBottom starts true and alternates: the first arrival only clears it, and the next
        // calls onLeaveBottom and sets it again. Scrolling below threshold minus 1 (1199 here)
        // resets it to true, but the 1 px nudge lands exactly on 1199, which does not.
        try{
            // 获取NestedScrollView的唯一子View
            View contentView = this.getChildAt(0);
            if(contentView == null) return;
            // 判断是否滑动到底部
            if (t >= contentView.getHeight() - getHeight()) {
                // 已经到达底部
                if (scrollToBottomListener != null) {
                    scrollToBottomListener.onReachBottom();
                }
                //后续处理为了确保下次继续触到底部促发更新 破防一次
                scrollBy(0,-1);
                if(atBottom){
                    atBottom = false;
                    return;
                }
                if(scrollToBottomListener != null){
                    scrollToBottomListener.onLeaveBottom();
                }
                atBottom = true;
            } else{
                //主动 破防一次之后复位 在end判断条件出存在以下判断 尝试以下补充监听触底能力
                if(t < contentView.getHeight() - getHeight() - 1 && !atBottom){
                    atBottom = true;
                }
            }
        }catch(Exception e){
            e.printStackTrace();
        }

    }


    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops any queued poll so the handler stops sampling a view that has left the window.
        if(scrollPollingHandler != null) {
            scrollPollingHandler.removeCallbacksAndMessages(null);
        }
    }
}
