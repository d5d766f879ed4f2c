/*
 * Serves banner pages to a ViewPager as an endless carousel. When there are two or more banners,
 * getCount reports Integer.MAX_VALUE and instantiateItem maps each position onto the banner list
 * with a modulo. Page views are pooled: destroyItem pushes a view into mArrayDeque, and
 * instantiateItem reuses one from there or asks the subclass's createBannerView for a new one.
 * setPrimaryItem remembers the current page, and startTextScroll and stopTextScroll act on it.
 * setBannerInfoList does not notify the pager, so callers must call notifyDataSetChanged after it.
 */
package com.brivivia.android.ui2.home.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.brivivia.android.common.entity.BannerInfo;
import com.brivivia.android.ui.widget.ColorRoundTextView;
import com.brivivia.android.ui2.home.widget.banner.BannerVideoView;
import com.brivivia.android.ui2.home.widget.banner.BaseHomeBannerItemView;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

public abstract class HomeBannerAdapter extends PagerAdapter {

    /**
     * Pages removed by destroyItem wait here until instantiateItem reuses them.
     */
    private final ArrayDeque<BaseHomeBannerItemView> mArrayDeque = new ArrayDeque<>();
    /**
     * The adapter's own copy of the list, replaced in full by setBannerInfoList.
     */
    private final List<BannerInfo> mBannerInfoList = new ArrayList<>();
    private OnItemClickListener2 mOnItemClickListener;
    /**
     * Null until the pager first calls setPrimaryItem.
     */
    private BaseHomeBannerItemView mBaseHomeBannerItemView;

    @Override
    public int getCount() {
        // With zero or one banner the count is 1. An empty list still yields one page, which
        // instantiateItem leaves unbound.
        return mBannerInfoList.size() > 1 ? Integer.MAX_VALUE : 1;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the page view itself, so identity is the match.
        return view == object;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        BaseHomeBannerItemView itemView = (BaseHomeBannerItemView) object;
        mArrayDeque.offer(itemView);
        // The pooled view drops its listener so it cannot fire with the old position and item.
        itemView.setOnClickListener(null);
        container.removeView(itemView);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        BaseHomeBannerItemView itemView;
        // A pooled view is reused first, and a new one is created only when the pool is empty.
        if (mArrayDeque.size() == 0) {
            itemView = createBannerView();
        } else {
            itemView = mArrayDeque.poll();
        }

        // Used when createBannerView returns null; the fallback view is returned without being
        // added to the container.
        if (itemView == null)
            return createDefaultBannerView(container);

        if (mBannerInfoList.size() > 0) {
            // With 4 banners, position 10 gives index 2. The raw position, not the index, goes to
            // bindBanner and to the click listener.
            final int index = position % mBannerInfoList.size();
            BannerInfo item = mBannerInfoList.get(index);

            itemView.bindBanner(position, item);
            itemView.setOnClickListener(v -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(position, item);
                }
            });
        }

        container.addView(itemView);
        return itemView;
    }

    public void setBannerInfoList(List<BannerInfo> bannerInfoList) {
        // The list is cleared and then copied, so a null argument throws after the old banners are
        // already gone.
        mBannerInfoList.clear();
        mBannerInfoList.addAll(bannerInfoList);
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.setPrimaryItem(container, position, object);
        // The pager calls this repeatedly; the current page is kept for the scroll methods.
        mBaseHomeBannerItemView = (BaseHomeBannerItemView) object;
    }

    public void startTextScroll() {
        if (mBaseHomeBannerItemView == null)
            return;
        // Runs initViews on the current page; does nothing before any page is primary.
        mBaseHomeBannerItemView.initViews();
    }

    public void stopTextScroll() {
        if (mBaseHomeBannerItemView == null)
            return;
        // Runs refreshViews on the current page.
        mBaseHomeBannerItemView.refreshViews();
    }

    @NonNull
    private static BaseHomeBannerItemView createDefaultBannerView(@NonNull ViewGroup container) {
        return new BaseHomeBannerItemView(container.getContext()) {
            @Override
            public void initViews() {

            }

            @Override
            public void refreshViews() {

            }

            @Override
            public View getBannerItemView() {
                return null;
            }

            @Override
            public ImageView getIvBanner() {
                return null;
            }

            @Override
            public ColorRoundTextView getTvLeftTop() {
                return null;
            }

            @Override
            public BannerVideoView getBannerVideoView() {
                return null;
            }
        };
    }

    /**
     * Subclasses build page views here; returning null triggers the fallback view.
     */
    public abstract BaseHomeBannerItemView createBannerView();

    public BaseHomeBannerItemView getBaseHomeBannerItemView() {
        return mBaseHomeBannerItemView;
    }

    /**
     * Receives the raw pager position, which can be far larger than the banner list.
     */
    public interface OnItemClickListener2 {
        void onItemClick(int index, BannerInfo item);
    }

    public void setOnItemClickListener(OnItemClickListener2 listener) {
        mOnItemClickListener = listener;
    }
}
