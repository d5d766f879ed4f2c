/*
 * Gives the base banner item all of its views from one inflated binding. It shows only a picture
 * and a corner tag: it has no video view, and its setup and refresh steps are empty.
 */
package com.brivivia.android.ui2.home.widget.banner;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.brivivia.android.databinding.AppItemHomeBigBannerBinding;
import com.brivivia.android.ui.widget.ColorRoundTextView;

/**
 * One page of the big banner carousel (style 1111): the banner picture with its corner tag.
 */
public class HomeBigBannerItemItemView extends BaseHomeBannerItemView {

    public AppItemHomeBigBannerBinding binding;

    public HomeBigBannerItemItemView(Context context) {
        super(context);
    }

    @Override
    public View getBannerItemView() {
        // getIvBanner and getTvLeftTop read this field, so this method must run before them or
        // they hit a null binding.
        binding = AppItemHomeBigBannerBinding.inflate(LayoutInflater.from(getContext()));
        return binding.getRoot();
    }

    @Override
    public ImageView getIvBanner() {
        return binding.ivBanner;
    }

    @Override
    public ColorRoundTextView getTvLeftTop() {
        return binding.tvLefttopTitle;
    }

    @Override
    public BannerVideoView getBannerVideoView() {
        return null;
    }

    @Override
    public void initViews() {
    }

    @Override
    public void refreshViews() {
    }
}
