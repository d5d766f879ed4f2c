/*
 * Shows one game with no base title; its own header shows the card title, or the game's name when
 * that title is empty. The click listener is set once in initView and reads the cardData field at
 * tap time rather than capturing data, so it follows whatever that field holds then. A missing
 * game makes the tap do nothing.
 */
package com.brivivia.android.ui2.home.widget.cardview;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.bumptech.glide.Glide;
import com.brivivia.android.R;
import com.brivivia.android.databinding.AppCardviewSingleGameBinding;
import com.brivivia.android.ui2.home.widget.cardview.base.BaseCardView;
import com.brivivia.framework.base.BaseApplication;
import com.brivivia.sdk.common.entity.AppInfo;

import app.core.JumpNavigator;
import image.ImageOptions;
import model.CardData;

/**
 * One featured game (card type 2): the card's title and the game's row; a tap opens its detail.
 */
public class SingleGameCardView extends BaseCardView<AppInfo> {

    public AppCardviewSingleGameBinding binding;

    public SingleGameCardView(Context context) {
        super(context);
    }

    @Override
    public boolean hasTitle() {
        return false;
    }

    @Override
    public View createContentView(Context context) {
        binding = AppCardviewSingleGameBinding.inflate(LayoutInflater.from(context));
        return binding.getRoot();
    }

    @Override
    public void initView() {
        binding.getRoot().setOnClickListener(v -> {
            AppInfo appInfo = cardData != null ? cardData.getContent() : null;
            if (appInfo != null) {
                reportItemClick(0, appInfo);
                JumpNavigator.openGameDetailWithSource(appInfo.getAppId(), appInfo.getAppName(), getPageNamePath());
            }
        });
    }

    @Override
    public boolean isEmpty(CardData<AppInfo> cardData) {
        // Only the game matters here; an empty title is allowed and is handled in bindData.
        return cardData == null || cardData.getContent() == null;
    }

    @Override
    public void bindData(CardData<AppInfo> cardData) {
        AppInfo appInfo = cardData == null ? null : cardData.getContent();
        // Nothing is bound for a missing game, so the previous game's views remain.
        if (appInfo == null) {
            return;
        }
        // TextUtils.isEmpty covers both null and "", so either falls back to the app name.
        binding.tvCardTitle.setText(TextUtils.isEmpty(cardData.getTitle()) ? appInfo.getAppName() : cardData.getTitle());
        binding.gameInfoDetail.tvGameName.setText(appInfo.getAppName());
        binding.gameInfoDetail.tvInfo.setText(appInfo.getClassName());
        binding.gameInfoDetail.tvIntro.setText(appInfo.getSimpleIntro());
        Glide.with(BaseApplication.getAppContext())
                .load(appInfo.getIcon())
                .diskCacheStrategy(ImageOptions.DEFAULT)
                .placeholder(R.drawable.app_img_default_icon)
                .into(binding.gameInfoDetail.ivIcon);
        // The game goes on the button as its tag before the state refresh, replacing any earlier
        // card's game on a reused view.
        binding.gameInfoDetail.btnDownload.setTag(appInfo);
        binding.gameInfoDetail.btnDownload.refreshState();
        // The gift row is hidden on every bind; this card never shows it.
        binding.llGetGift.setVisibility(GONE);
    }
}
