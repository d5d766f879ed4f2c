package com.brivivia.android.ui2.home.widget.cardview;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.brivivia.android.R;
import com.brivivia.android.common.entity.BannerInfo;
import com.brivivia.android.ui2.home.widget.cardview.base.BaseCardView;
import com.brivivia.framework.base.BaseApplication;
import com.brivivia.sdk.common.entity.JumpInfo;

import java.util.List;

import app.core.JumpNavigator;
import app.helper.AppUtils;
import image.ImageOptions;
import model.CardData;

/**
 * Pictures one under the other (card type 7), each opening its jump.
 */
public class VerticalPicCardView extends BaseCardView<List<BannerInfo>> {

    public LinearLayout picLayout;

    public VerticalPicCardView(Context context) {
        super(context);
    }

    @Override
    public boolean hasTitle() {
        return true;
    }

    @Override
    public View createContentView(Context context) {
        picLayout = new LinearLayout(context);
        picLayout.setOrientation(LinearLayout.VERTICAL);
        return picLayout;
    }

    @Override
    public void initView() {
    }

    @Override
    public boolean isEmpty(CardData<List<BannerInfo>> cardData) {
        return cardData == null || cardData.getContent() == null || cardData.getContent().isEmpty();
    }

    @Override
    public void bindData(CardData<List<BannerInfo>> cardData) {
        picLayout.removeAllViews();
        List<BannerInfo> pics = cardData == null ? null : cardData.getContent();
        if (pics == null) {
            return;
        }
        for (int i = 0; i < pics.size(); i++) {
            final BannerInfo info = pics.get(i);
            final int index = i;
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setAdjustViewBounds(true);
            imageView.setContentDescription(info.getTitle());
            Glide.with(BaseApplication.getAppContext())
                    .load(info.getImageUrl())
                    .diskCacheStrategy(ImageOptions.DEFAULT)
                    .placeholder(R.drawable.app_bg_home_banner_default)
                    .into(imageView);
            imageView.setOnClickListener(v -> {
                reportItemClick(index, info);
                JumpInfo jump = info.getJumpData();
                if (jump != null) {
                    jump.setLocalSource(getPageNamePath());
                    JumpNavigator.dispatchJump(jump);
                }
            });
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, AppUtils.dpToPx(150));
            params.bottomMargin = AppUtils.dpToPx(8);
            picLayout.addView(imageView, params);
        }
    }
}
