/*
 * A FrameLayout that shows a looping, self-advancing banner pager with a dot indicator under it.
 * setBannerInfos rebuilds the child views through initViews, gives the list to a new adapter,
 * starts the pager far from index zero and starts auto-play. Auto-play is one handler message that
 * reposts itself: each delivery moves the pager one page forward and schedules the next move 4000
 * ms later. Touches, window visibility and single-item lists stop or restart that loop.
 */
package com.brivivia.android.ui.widget.bgbanner;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.Scroller;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.BannerInfo;

import java.lang.reflect.Field;
import java.util.List;

public class BgBanner extends FrameLayout implements Handler.Callback {
    public BgBannerPagerAdapter adapter;

    public ViewPager viewPager;

    public PageIndicatorView indicatorView;

    public Handler handler;

    /**
     * Set by setBannerInfos. It is true for a one-item list, and then startAutoPlay does nothing.
     */
    public boolean autoPlayDisabled = false;

    /**
     * The message code used both to post and to cancel the auto-advance. handleMessage reacts only
     * to this code.
     */
    public int autoPlayMessage = 1;

    public BgBanner(Context context) {
        super(context);
        initHandler();
    }

    public BgBanner(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initHandler();
    }

    public BgBanner(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initHandler();
    }

    /**
     * The Handler uses the looper of the constructing thread and delivers messages to this view's
     * handleMessage.
     */
    public final void initHandler() {
        handler = new Handler(this);
    }

    public final void initViews() {
        // Each setBannerInfos call reaches here, so the old pager, indicator and adapter are
        // thrown away and built again.
        removeAllViews();

        addView(LayoutInflater.from(getContext()).inflate(R.layout.view_layout_bg_banner, null));

        viewPager = findViewById(R.id.view_pager);
        indicatorView = findViewById(R.id.view_indicator);

        viewPager.setPageTransformer(true, new BgBannerPageTransformer());
        //设置切换速度
        try {
            // Swaps ViewPager's private scroller by reflection so every page change animates at
            // FixedSpeedScroller's duration. If the lookup fails, the stack trace is printed and
            // the default speed stays.
            Field field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            Scroller scroller = new FixedSpeedScroller(viewPager.getContext());
            field.set(viewPager, scroller);
        }catch (Exception e) {
            e.printStackTrace();
        }
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

            @Override
            public void onPageSelected(int position) {
                // Gets the raw pager position (for example 301). The indicator reduces it modulo
                // its dot count.
                if (indicatorView != null) {
                    indicatorView.setCurrentItem(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {}
        });
        adapter = new BgBannerPagerAdapter();
        viewPager.setAdapter(adapter);
    }

    public void startAutoPlay() {
        if (autoPlayDisabled) {
            return;
        }

        // Clearing any pending message first keeps only one advance queued, so repeated calls
        // don't speed up the rotation.
        stopAutoPlay();
        handler.sendEmptyMessageDelayed(autoPlayMessage, 4000);
    }

    public void stopAutoPlay() {
        handler.removeMessages(autoPlayMessage);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // A finger held down pauses rotation. Lift or cancel restarts it with a full 4000 ms wait.
        // The event still goes to super, so swiping works.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                stopAutoPlay();
                break;
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    startAutoPlay();
                break;
        }

        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean handleMessage(@NonNull Message msg) {
        // Reposting here keeps the loop alive. The null check covers messages that arrive before
        // initViews has built the pager.
        if (msg.what == autoPlayMessage && viewPager != null) {
            viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
            handler.sendEmptyMessageDelayed(autoPlayMessage, 4000);
        }
        return false;
    }

    @Override
    public void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // Rotation runs only while the window is visible. startAutoPlay still honours
        // autoPlayDisabled.
        if (visibility == VISIBLE) {
            startAutoPlay();
        } else {
            stopAutoPlay();
        }
    }

    /**
     * Ignores any duration that callers request, so every scroll started through it takes
     * scrollDuration milliseconds.
     */
    public static class FixedSpeedScroller extends Scroller {
        public int scrollDuration = 1000;
        public FixedSpeedScroller(Context context) {
            super(context);
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int duration) {
            super.startScroll(startX, startY, dx, dy, scrollDuration);
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy) {
            super.startScroll(startX, startY, dx, dy, scrollDuration);
        }
    }

    public void setBannerInfos(List<BannerInfo> list) {
        // A null or empty list leaves the current views and auto-play state as they were.
        if (list == null || list.size() == 0) {
            return;
        }
        initViews();
        indicatorView.setTotalCount(list.size());
        adapter.setBannerInfoList(list);
        adapter.notifyDataSetChanged();
        // With one item the adapter count is 1, so ViewPager clamps this index to 0.
        int currentItem = 1;
        if (list.size() > 1) {
            // Starting at size × 100 (3 items gives 300) leaves room to swipe backwards. Because
            // 300 % 3 = 0, the first banner shows first.
            currentItem = list.size() * 100;
            autoPlayDisabled = false;
        } else {
            autoPlayDisabled = true;
        }
        viewPager.setCurrentItem(currentItem);
        indicatorView.setCurrentItem(currentItem);
        startAutoPlay();
    }

    /**
     * Does nothing if no adapter exists yet. setBannerInfos creates a new adapter each time, so
     * set the listener again after each call.
     */
    public void setOnItemClickListener(OnItemClickListener2 listener) {
        if (adapter != null) {
            adapter.setOnItemClickListener(listener);
        }
    }

    public interface OnItemClickListener2 {
        void onItemClick(int position, BannerInfo bannerInfo);
    }
}
