/*
 * A banner card that shows a list of BannerInfo pages in a ViewPager and moves to the next page
 * every 4 seconds. The timer is a delayed Handler message (what 1) that handleMessage posts again
 * after each step. bindData copies the list, builds the adapter once, and starts the pager at 100
 * × size. getCurShowIndex maps the pager position back to a list index with modulo. Touch, parent
 * scrolling, bus events and visibility checks stop and restart the timer. Page height comes from
 * the card's width/height ratio, and page switches are slowed by a FixedDurationScroller put into
 * the pager through reflection.
 */
package com.brivivia.android.ui2.home.widget.cardview.base;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.Scroller;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import util.EqualsUtils;
import app.bus.EventBus;

import com.brivivia.android.common.entity.BannerInfo;
import com.brivivia.android.ui2.home.HomeRecommendFragment;
import com.brivivia.android.ui2.home.adapter.HomeBannerAdapter;
import com.brivivia.android.ui2.home.widget.banner.BaseHomeBannerItemView;
import com.brivivia.android.ui2.home.widget.banner.HomeBannerPageIndicatorView;
import com.brivivia.android.ui2.home.widget.banner.HomeBigBannerItemItemView;
import com.brivivia.android.ui2.home.widget.banner.HomeNormalBannerItemItemView;
import com.brivivia.sdk.common.entity.JumpInfo;

import app.core.JumpNavigator;
import app.core2.SdkCallbacks;
import app.helper.AppUtils;
import app.home.HomeFeedAdController;

import app.result.ResultParser;

import model.CardData;

import log.Logger;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public abstract class BaseBannerCardView extends BaseCardView<List<BannerInfo>> implements Handler.Callback, HomeBannerAdapter.OnItemClickListener2, EventBus.BusListener {

    public Handler handler;
    public ViewPager viewPager;
    public HomeBannerPageIndicatorView indicatorView;
    public HomeBannerAdapter adapter;
    /**
     * Shared by every instance and written only on the recommend page (applyCardData). A value of
     * 0 means no ratio is known yet, so bindData skips its early resize.
     */
    public static double bannerRatio;// 轮播图宽高比，取自首页推荐页的卡片数据
    public final int viewType;
    /**
     * Set to true by bindData for single-item lists, which makes startAutoPlay do nothing.
     */
    public boolean autoScrollDisabled = false;
    public List<BannerInfo> bannerList = new ArrayList<>();

    public BaseBannerCardView(Context context) {
        this(context, null);
    }

    public BaseBannerCardView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseBannerCardView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        viewType = 1;
        // Subscribes to the bus key that onBusCall handles; events carry a page tag, so only the
        // card on the matching page reacts.
        EventBus.register(this, "BUS_CHANGE_FRAGMENT_BANNER_PLAY");
    }

    @Override
    public boolean hasTitle() {
        return false;
    }

    @Override
    public void initView() {
        // The card itself is the callback, so message 1 goes to handleMessage. BaseCardView's
        // constructor calls initView, so the handler exists before any bind.
        handler = new Handler(this);
        initPager();
    }

    @Override
    public boolean isEmpty(CardData<List<BannerInfo>> cardData) {
        // A null card, null or empty content, or an exception from getContent all count as empty.
        if (cardData == null) {
            return true;
        }
        try {
            List<BannerInfo> dataList = cardData.getContent();
            if (dataList != null && dataList.size() > 0) {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    @Override
    public boolean shouldBind(CardData<List<BannerInfo>> cardData) {
        if (cardData == null)
            return false;
        List<BannerInfo> dataList = cardData.getContent();
        if (dataList == null || dataList.size() <= 0)
            return false;
        // Skips the rebind when the incoming list matches bannerList element by element, so the
        // pager keeps its position.
        return !isSameData(dataList);
    }

    @Override
    public void onBusCall(String key, Object... value) {
        if ("BUS_CHANGE_FRAGMENT_BANNER_PLAY".equals(key)) {
            // The payload is cast to BannerPlayInfo, and the event is ignored unless its tag
            // equals this card's pageTag.
            BaseHomeBannerItemView.BannerPlayInfo playInfo = (BaseHomeBannerItemView.BannerPlayInfo) ResultParser.parse(value).getData();
            if (playInfo.getTag().equals(pageTag)) {
                // 延时后根据可见性决定是否轮播
                if (playInfo.isReplayBanner()) {
                    // The 500 ms delay lets updatePlayState check visibility after things settle,
                    // instead of starting playback at once.
                    SdkCallbacks.postDelayed(this::updatePlayState, 500L);
                } else {
                    stopAutoPlay();
                }
            }
        }
    }

    @Override
    public void setParentScrollState(boolean parentScrolling) {
        super.setParentScrollState(parentScrolling);
        // 滚动时停止轮播
        if (parentScrolling)
            stopAutoPlay();
        // 没有滚动需要判断一下Banner是否可见，然后决策是否播放
        else if (!HomeFeedAdController.isViewVisible(this))
            stopAutoPlay();
        else
            startAutoPlay();
    }

    private void updatePlayState() {
        if (!HomeFeedAdController.isViewVisible(this))
            stopAutoPlay();
        else
            startAutoPlay();
    }

    public void startAutoPlay() {
        if (autoScrollDisabled) {
            return;
        }
        // Clearing the pending message first stops timers from stacking; every call restarts a
        // full 4-second countdown.
        stopAutoPlay();
        handler.sendEmptyMessageDelayed(1, 4000);
    }

    public void stopAutoPlay() {
        handler.removeMessages(1);
    }

    @Override
    public void onItemClick(int index, BannerInfo data) {
        // The click is reported before the null check, so clicks on banners without jump data are
        // still counted. reportItemClick folds the raw pager index with modulo: position 301 with
        // 3 banners is reported as 1.
        super.reportItemClick(index, data);
        if (data == null || data.getJumpData() == null) {
            return;
        }
        JumpInfo jump = data.getJumpData();
        if (jump != null) {
            // Tags the jump with page source plus card title (getPageNamePath) before dispatching
            // it.
            jump.setLocalSource(getPageNamePath());
            JumpNavigator.dispatchJump(jump);
        }
    }

    public void onPlayStateChanged(boolean play) {
        // Does nothing before the first bind creates the adapter.
        if (adapter != null) {
            if (play) {
                adapter.startTextScroll();
            } else {
                adapter.stopTextScroll();
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // 阻止banner轮播
                stopAutoPlay();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // banner可以继续轮播了
                startAutoPlay();
                break;
        }
        // Touches still reach the pager after the timer is paused or resumed.
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 返回当前显示对应banner列表的下标,-1表示不对
     */
    public int getCurShowIndex() {
        if (bannerList == null || bannerList.size() == 0) {
            return -1;
        }
        if (viewPager != null) {
            // The pager index grows without bound, so modulo gives the list index: with 3 banners
            // the start position 300 maps to 0, and 301 to 1.
            return viewPager.getCurrentItem() % bannerList.size();
        }
        return -1;
    }

    public List<BannerInfo> getBannerDataList() {
        return bannerList;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                if (viewPager != null) {
                    // Advances one page with the 1000 ms scroller animation and schedules the next
                    // step, so playback continues until stopAutoPlay removes message 1. A null
                    // pager ends the chain.
                    viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
                    handler.sendEmptyMessageDelayed(1, 4000);
                }
                break;
        }
        return false;
    }

    private void postApplyData(CardData cardData) {
        applyCardData(cardData);
    }

    public final void applyCardData(CardData<List<BannerInfo>> cardData) {
        if (cardData == null) {
            return;
        }
        double ratio = cardData.getRatio();
        // Only the recommend page stores its ratio in the shared static field; other pages just
        // size themselves.
        if (HomeRecommendFragment.class.getSimpleName().equals(getPageTag())) {
            bannerRatio = ratio;
            Logger.print("" + bannerRatio);
        }
        setHeightByRatio(ratio);
    }

    public final void initPager() {
        indicatorView = getViewIndicator();
        viewPager = getViewPager();
        try {
            // 通过反射调整页面切换速率，效果为缓慢切换
            Field field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            FixedDurationScroller scroller = new FixedDurationScroller(viewPager.getContext());
            field.set(viewPager, scroller);
        } catch (Exception e) {
            e.printStackTrace();
        }
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageSelected(int index) {
                if (indicatorView != null) {
                    // Receives the raw pager index, not the modulo list index.
                    indicatorView.setCurrentItem(index);
                }
                if (adapter != null) {
                    BaseHomeBannerItemView homeBannerItemView = adapter.getBaseHomeBannerItemView();
                    if (homeBannerItemView != null) {
                        try {
                            // Pauses the video on the adapter's current item view when the page
                            // changes; any failure is only printed.
                            homeBannerItemView.pauseVideo();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
    }

    //是否是相同的数据
    public final boolean isSameData(List<BannerInfo> bannerInfoList) {
        try {
            // An empty or null input is never "same", and a size mismatch or an exception also
            // returns false, so all of these lead to a rebind.
            if (bannerInfoList == null || bannerInfoList.size() == 0)
                return false;
            if (bannerInfoList.size() != bannerList.size())
                return false;
            final int dataSize = bannerInfoList.size();
            for (int i = 0; i < dataSize; i++) {
                BannerInfo newInfo = bannerInfoList.get(i);
                BannerInfo currentInfo = bannerList.get(i);
                if (!EqualsUtils.isEqual(newInfo, currentInfo))
                    return false;
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public final void setHeightByRatio(double bannerRatio) {
        ViewGroup.LayoutParams layoutParams = viewPager.getLayoutParams();
        // Height is the first value of the screen size minus 24dp, divided by the ratio. For
        // example, 1080 minus 72px (24dp at 3x density) at ratio 2.0 gives 504px.
        layoutParams.height = (int) ((AppUtils.getScreenSize()[0] - AppUtils.dpToPx(24.0F)) / bannerRatio);
        viewPager.setLayoutParams(layoutParams);
        // The minimum height keeps the card from collapsing below the pager's height.
        setMinimumHeight(layoutParams.height);
    }

    @Override
    public void bindData(CardData<List<BannerInfo>> cardViewBean) {
        if (cardViewBean == null) {
            return;
        }
        List<BannerInfo> dataList = cardViewBean.getContent();
        if (dataList == null || dataList.size() <= 0) {
            return;
        }
        // bannerList is refilled in place; the adapter receives dataList itself, not this copy.
        if (bannerList == null) {
            bannerList = new ArrayList<>();
        } else {
            bannerList.clear();
        }
        bannerList.addAll(dataList);

        // Removes any pending advance so it can't fire against the old adapter during the rebind.
        stopAutoPlay();
        if (adapter == null) {
            // Built only on the first bind. The anonymous class captures that first cardViewBean,
            // so later binds keep its style: 1 gives normal items, 1111 gives big items, and any
            // other style returns null.
            adapter = new HomeBannerAdapter() {
                @Override
                public BaseHomeBannerItemView createBannerView() {
                    // 普通样式
                    if (cardViewBean.getStyle() == 1) {
                        BaseHomeBannerItemView bannerItemView = new HomeNormalBannerItemItemView(BaseBannerCardView.this.getContext());
                        bannerItemView.setPageTag(BaseBannerCardView.this.pageTag);
                        return bannerItemView;
                    }
                    // 大图样式
                    else if (cardViewBean.getStyle() == 1111) {
                        BaseHomeBannerItemView bannerItemView = new HomeBigBannerItemItemView(BaseBannerCardView.this.getContext());
                        bannerItemView.setPageTag(BaseBannerCardView.this.pageTag);
                        return bannerItemView;
                    }
                    return null;
                }
            };
        }
        adapter.setOnItemClickListener(this);
        viewPager.setAdapter(adapter);

        // Applies the stored ratio at once, and the posted applyCardData then resizes to this
        // card's own ratio.
        if (bannerRatio > 0 && HomeRecommendFragment.class.getSimpleName().equals(getPageTag()))
            setHeightByRatio(bannerRatio);
        // 适配前需要知道解析完成数据
        viewPager.post(() -> postApplyData(cardViewBean));
        if (indicatorView != null) {
            indicatorView.setTotalCount(dataList.size());
        }

        adapter.setBannerInfoList(dataList);
        adapter.notifyDataSetChanged();
        int startIndex = 1;
        if (dataList.size() > 1) {
            // Starting far from 0 lets the user swipe backwards; with 4 banners the pager starts
            // at 400, which maps to banner 0.
            startIndex = 100 * dataList.size();// 假设滑动100次(如果向前滑就是100-1=99,如果向后就是100+1)
            autoScrollDisabled = false;
        } else {
            // A single banner starts at position 1 and never auto-advances.
            autoScrollDisabled = true;
        }
        viewPager.setCurrentItem(startIndex);
        if (indicatorView != null) {
            indicatorView.setCurrentItem(startIndex);
        }
        startAutoPlay();
    }

    public abstract HomeBannerPageIndicatorView getViewIndicator();

    public abstract ViewPager getViewPager();


    /**
     * Ignores any requested duration and always animates over the fixed 1000 ms, which slows both
     * swipes and auto-advance.
     */
    public static class FixedDurationScroller extends Scroller {
        // 页面切换效果时长
        public final int duration = 1000;

        public FixedDurationScroller(Context context) {
            super(context);
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int duration) {
            super.startScroll(startX, startY, dx, dy, this.duration);
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy) {
            super.startScroll(startX, startY, dx, dy, this.duration);
        }
    }
}
