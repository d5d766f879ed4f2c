/*
 * Builds its own ViewPager and dot row in the constructor and keeps the banners in bannerInfos,
 * which BannerAdapter reads for count and images. setViewBannerInfos copies the new list,
 * refreshes the pager, rebuilds one dot per banner (none for a single banner) and restarts
 * autoPlay; onPageSelected recolours the dots. autoPlay turns one page and reposts itself only
 * while at least two banners exist, and it is removed on detach.
 */
package com.brivivia.sdk.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.brivivia.sdk.common.entity.BannerMsgInfo;
import com.brivivia.sdk.common.utils.PackageUtils;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * A small image banner: one page per banner info, turning by itself every few seconds when there
 * are several, with dots for the current page. A tap on a page tells the
 * OnBannerItemClickListener its position in the list given to setViewBannerInfos. T is the banner
 * info type; getImageUrl says which image a banner shows.
 */
public class SdkSmallBannerLayout<T> extends FrameLayout {

    public interface OnBannerItemClickListener {
        void onBannerItemClick(int position);
    }

    /**
     * Milliseconds between automatic page turns, and also the wait before the first turn.
     */
    public static final long AUTO_PLAY_DELAY = 4000;

    public final List<T> bannerInfos = new ArrayList<>();
    public final ViewPager viewPager;
    public final LinearLayout dotsLayout;
    public OnBannerItemClickListener itemClickListener;
    public final Runnable autoPlay = new Runnable() {
        @Override
        public void run() {
            if (bannerInfos.size() > 1) {
                // Example with 3 banners: the pages go 0, 1, 2 and then back to 0 through the
                // modulo.
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % bannerInfos.size(), true);
                // With fewer than two banners the runnable stops reposting; only
                // setViewBannerInfos starts it again.
                postDelayed(this, AUTO_PLAY_DELAY);
            }
        }
    };

    public SdkSmallBannerLayout(Context context) {
        this(context, null);
    }

    public SdkSmallBannerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        dotsLayout = new LinearLayout(context);
        LayoutParams dotsParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        dotsParams.bottomMargin = PackageUtils.dpToPx(4);
        addView(dotsLayout, dotsParams);
        // The adapter reads bannerInfos directly, so the list must change only through
        // setViewBannerInfos, which notifies it.
        viewPager.setAdapter(new BannerAdapter());
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateDots(position);
            }
        });
    }

    /**
     * The image a banner shows.
     */
    public String getImageUrl(T info) {
        // Other banner types give null here; override this to show images for them.
        return info instanceof BannerMsgInfo ? ((BannerMsgInfo) info).getIcon() : null;
    }

    public void setViewBannerInfos(List<T> infos) {
        bannerInfos.clear();
        if (infos != null) {
            bannerInfos.addAll(infos);
        }
        // Together with getItemPosition returning POSITION_NONE, this rebuilds every page, so old
        // images don't linger after the list changes.
        viewPager.getAdapter().notifyDataSetChanged();
        viewPager.setCurrentItem(0, false);
        dotsLayout.removeAllViews();
        // No dots for a single banner; updateDots then finds no children and does nothing.
        if (bannerInfos.size() > 1) {
            for (int i = 0; i < bannerInfos.size(); i++) {
                View dot = new View(getContext());
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(PackageUtils.dpToPx(5), PackageUtils.dpToPx(5));
                params.leftMargin = params.rightMargin = PackageUtils.dpToPx(2);
                dotsLayout.addView(dot, params);
            }
        }
        updateDots(0);
        // The pending turn is removed first, so repeated calls never leave two timers turning
        // pages.
        removeCallbacks(autoPlay);
        postDelayed(autoPlay, AUTO_PLAY_DELAY);
    }

    public void setOnBannerItemClickListener(OnBannerItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void updateDots(int current) {
        for (int i = 0; i < dotsLayout.getChildCount(); i++) {
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            // The current dot is opaque white, the others white at alpha 0x80.
            shape.setColor(i == current ? Color.WHITE : 0x80FFFFFF);
            dotsLayout.getChildAt(i).setBackground(shape);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the pending turn when the view leaves the window; nothing in this class restarts
        // it on reattach.
        removeCallbacks(autoPlay);
        super.onDetachedFromWindow();
    }

    public class BannerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return bannerInfos.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            return POSITION_NONE;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, final int position) {
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setBackgroundColor(Color.LTGRAY);
            // The image is loaded again each time a page is created; the grey background shows
            // until it arrives.
            Glide.with(imageView.getContext()).load(getImageUrl(bannerInfos.get(position))).into(imageView);
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onBannerItemClick(position);
                    }
                }
            });
            container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Each page is a plain ImageView returned as its own key object, which
            // isViewFromObject relies on.
            container.removeView((View) object);
        }
    }
}
