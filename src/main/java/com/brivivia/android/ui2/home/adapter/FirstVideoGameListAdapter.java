/*
 * Binds a list of AppInfo rows where the first row is a featured entry. Position 0 shows the
 * discount in its info line, shows the intro and opens the video area, wiring the video view when
 * a media source exists. Every other row shows the trait class, shows the tag row and hides the
 * video area. All rows restart their marquee views, load the icon, bind the rank badge and hide
 * the bottom layout. The static helpers take the holder explicitly, so they work on any
 * AppViewHolder.
 */
package com.brivivia.android.ui2.home.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.android.databinding.AppItemHomeVideoListBinding;
import com.brivivia.android.ui.widget.MarqueeTextView;
import com.brivivia.framework.base.BaseApplication;
import com.brivivia.framework.base.BaseLifeCycleFragment;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.entity.ImageInfo;
import com.bumptech.glide.Glide;

import app.helper.VideoHelper;
import image.ImageOptions;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class FirstVideoGameListAdapter extends BaseScrollTextAdapter<AppInfo, FirstVideoGameListAdapter.AppViewHolder> {

    /**
     * Handed to the first row's video view; stays null unless a caller sets it.
     */
    public BaseLifeCycleFragment lifeCycleFragment;

    public FirstVideoGameListAdapter(RecyclerView rvList) {
        super(rvList);
    }

    @Override
    public void onBindViewHolder(@NonNull AppViewHolder holder, int position) {
        // The base bind runs before this adapter changes the row.
        super.onBindViewHolder(holder, position);
        AppInfo appInfo = getItem(position);

        if (appInfo != null) {
            // Recycled holders may be mid-scroll, so each marquee is restarted on every bind. The
            // name is always restarted, and the other three only when non-null.
            holder.getTvName().restart();
            holder.getTvName().setText(appInfo.getAppName());

            if (holder.getTvIntro() != null) {
                holder.getTvIntro().restart();
            }

            if (holder.getTvExtra() != null) {
                holder.getTvExtra().restart();
            }

            if (holder.getTvInfo() != null) {
                holder.getTvInfo().restart();
            }

            // Loaded on every row with the application context and a default icon placeholder.
            Glide.with(BaseApplication.getAppContext())
                    .load(appInfo.getIcon())
                    .diskCacheStrategy(ImageOptions.DEFAULT)
                    .placeholder(R.drawable.app_img_default_icon)
                    .into(holder.binding.gameInfoModule.ivIcon);

            // The position decides whether the discount or the trait class goes into the info
            // line.
            bindInfoText(holder, appInfo, position);
            if (position == 0) {
                holder.binding.gameInfoModule.layoutTag.setVisibility(View.GONE);
                holder.binding.gameInfoModule.layoutIntro.setVisibility(View.VISIBLE);
                bindExtraText(holder, appInfo);
            } else {
                holder.binding.gameInfoModule.layoutTag.setVisibility(View.VISIBLE);
                holder.binding.gameInfoModule.layoutIntro.setVisibility(View.GONE);
                holder.binding.gameInfoModule.viewTags.setNeedDealTouchEvent(false);
                holder.binding.gameInfoModule.viewTags.setTags(appInfo.getRebateTag(), appInfo.getDiscount(), appInfo.getFreeverTagStr());
            }
            bindBadgeImage(holder, appInfo);
            // The bottom layout is hidden for every row.
            holder.binding.layoutBottom.setVisibility(View.GONE);

            // The video area is tied to position 0, not to whether the app has media. With an
            // empty media source the area is still visible, but the video view is not
            // reconfigured.
            if (position == 0) {
                holder.binding.layoutVideo.setVisibility(View.VISIBLE);
                holder.binding.viewVideoSpace.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(appInfo.getMediaSource())) {
                    ImageInfo imageInfo = new ImageInfo();
                    imageInfo.setMediaSource(appInfo.getMediaSource());
                    imageInfo.setMediaHeight(appInfo.getMediaHeight());
                    imageInfo.setMediaWidth(appInfo.getMediaWidth());
                    imageInfo.setMediaThumbH(appInfo.getMediaThumbLandscape());
                    imageInfo.setMediaThumbL(appInfo.getMediaThumbPortrait());
                    holder.binding.viewVideo.setCurrBaseLifeCycleFragment(lifeCycleFragment);
                    holder.binding.viewVideo.setImageInfo(imageInfo);
                    holder.binding.viewVideo.setOnPlayerListener(VideoHelper::onPlayerEvent);
                }
            } else {
                holder.binding.layoutVideo.setVisibility(View.GONE);
                holder.binding.viewVideoSpace.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public @NonNull
    AppViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AppItemHomeVideoListBinding binding = AppItemHomeVideoListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new AppViewHolder(binding);
    }

    /**
     * Example: class "RPG", discount 0.5, player total "120" at position 0 gives RPG, 5.0 with the
     * discount suffix, and 120 with the players suffix, joined by bars. At any other position the
     * trait class replaces the discount. The player count is added on every row.
     */
    public static void bindInfoText(@NonNull AppViewHolder holder, AppInfo appInfo, int position) {
        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(appInfo.getClassName())) {
            sb.append(appInfo.getClassName());
        }
        if (position == 0) {
            if (appInfo.getDiscount() > 0) {
                // 折扣乘以10显示为几折
                BigDecimal bigDecimal = new BigDecimal(appInfo.getDiscount()).setScale(5, RoundingMode.HALF_UP).multiply(BigDecimal.valueOf(10));
                BigDecimal discount = bigDecimal.setScale(5, RoundingMode.HALF_UP);
                sb.append("  |  ");
                sb.append(discount.floatValue() + "折");
            }
        } else {
            if (!TextUtils.isEmpty(appInfo.getTraitClassName())) {
                sb.append("  |  ");
                sb.append(appInfo.getTraitClassName());
            }
        }
        if (!TextUtils.isEmpty(appInfo.getPlayusertotal())) {
            sb.append("  |  ");
            sb.append(appInfo.getPlayusertotal()).append("人在玩");
        }
        String infoStr = sb.toString();
        // An empty result hides the info view.
        holder.binding.gameInfoModule.tvInfo.setVisibility(TextUtils.isEmpty(infoStr) ? View.GONE : View.VISIBLE);
        holder.binding.gameInfoModule.tvInfo.setText(infoStr);
    }

    public static void bindBadgeImage(@NonNull AppViewHolder holder, AppInfo appInfo) {
        // A null app or missing rank info gives an empty icon, which hides the badge.
        String badgeImage = (appInfo != null && appInfo.getAppRankInfo() != null) ? appInfo.getAppRankInfo().getIcon() : "";
        if (!TextUtils.isEmpty(badgeImage)) {
            holder.binding.gameInfoModule.ivBadge.setVisibility(View.VISIBLE);
            // A white colour is shown while loading and on failure.
            Glide.with(BaseApplication.getAppContext())
                    .load(badgeImage)
                    .diskCacheStrategy(ImageOptions.DEFAULT)
                    .placeholder(R.color.ppx_text_white)
                    .error(R.color.ppx_text_white)
                    .into(holder.binding.gameInfoModule.ivBadge);
        } else {
            holder.binding.gameInfoModule.ivBadge.setVisibility(View.GONE);
        }
    }

    public final void bindExtraText(AppViewHolder holder, AppInfo appInfo) {
        String intro = appInfo.getSimpleIntro();
        // A null or empty intro hides the view.
        if (TextUtils.isEmpty(intro)) {
            holder.binding.gameInfoModule.tvIntro.setVisibility(View.GONE);
        } else {
            holder.binding.gameInfoModule.tvIntro.setVisibility(View.VISIBLE);
            holder.binding.gameInfoModule.tvIntro.setText(intro);
        }
    }

    /**
     * Exposes the four marquee views of the inflated binding.
     */
    public static class AppViewHolder extends BaseScrollTextAdapter.AppViewHolder {

        public AppItemHomeVideoListBinding binding;

        public AppViewHolder(@NonNull AppItemHomeVideoListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public MarqueeTextView getTvInfo() {
            return binding.gameInfoModule.tvInfo;
        }

        @Override
        public MarqueeTextView getTvName() {
            return binding.gameInfoModule.tvGameName;
        }

        @Override
        public MarqueeTextView getTvIntro() {
            return binding.gameInfoModule.tvIntro;
        }

        @Override
        public MarqueeTextView getTvExtra() {
            return binding.gameInfoModule.tvExtra;
        }
    }
}
