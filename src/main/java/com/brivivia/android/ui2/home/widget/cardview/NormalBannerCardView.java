/*
 * Same shape as the big banner card, but backed by its own layout binding, whose indicator view is
 * named indicator. The base class drives the paging with the two views returned here.
 */
package com.brivivia.android.ui2.home.widget.cardview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.brivivia.android.databinding.AppCardviewNormalBannerBinding;
import com.brivivia.android.ui2.home.widget.banner.HomeBannerPageIndicatorView;
import com.brivivia.android.ui2.home.widget.cardview.base.BaseBannerCardView;

/**
 * The banner carousel of a card page (card type 1, and the top banners of the recommend tab).
 */
public class NormalBannerCardView extends BaseBannerCardView {

    public AppCardviewNormalBannerBinding binding;

    public NormalBannerCardView(Context context) {
        super(context);
    }

    @Override
    public View createContentView(Context context) {
        // Must run before getViewIndicator and getViewPager, which read this field and would
        // otherwise hit null.
        binding = AppCardviewNormalBannerBinding.inflate(LayoutInflater.from(context));
        return binding.getRoot();
    }

    @Override
    public HomeBannerPageIndicatorView getViewIndicator() {
        return binding.indicator;
    }

    @Override
    public ViewPager getViewPager() {
        return binding.viewPager;
    }
}
