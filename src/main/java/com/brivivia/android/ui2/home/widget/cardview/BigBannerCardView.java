/*
 * Hands the base banner card its carousel parts from one inflated binding: the pager that holds
 * the pages and the indicator that marks the current one.
 */
package com.brivivia.android.ui2.home.widget.cardview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.brivivia.android.databinding.AppCardviewBigBannerBinding;
import com.brivivia.android.ui2.home.widget.banner.HomeBannerPageIndicatorView;
import com.brivivia.android.ui2.home.widget.cardview.base.BaseBannerCardView;

/**
 * The big-picture banner carousel of a card page (card type 1111).
 */
public class BigBannerCardView extends BaseBannerCardView {

    public AppCardviewBigBannerBinding binding;

    public BigBannerCardView(Context context) {
        super(context);
    }

    @Override
    public View createContentView(Context context) {
        // Inflated without a parent, so the root's layout params come from whoever adds it. Both
        // getters read this binding and need it to exist first.
        binding = AppCardviewBigBannerBinding.inflate(LayoutInflater.from(context));
        return binding.getRoot();
    }

    @Override
    public HomeBannerPageIndicatorView getViewIndicator() {
        return binding.viewIndicator;
    }

    @Override
    public ViewPager getViewPager() {
        return binding.viewPager;
    }
}
