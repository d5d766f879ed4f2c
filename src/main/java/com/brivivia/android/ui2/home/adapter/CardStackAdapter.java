/*
 * Feeds AppInfo cards into a CardStackView as an endless stack. When there are two or more apps,
 * getItemCount reports Integer.MAX_VALUE and onBindViewHolder maps each position back onto the
 * list with a modulo. Every card shows the name, an optional icon and an info line from
 * bindInfoText. Reservation mode then shows a download button, launch time and reservation count.
 * Otherwise the card shows either the intro (showPriceText) or the tags, plus a rank badge. A
 * non-empty media source wires the card's video view to lifeCycleFragment. A tap calls
 * itemClickListener, then opens the game detail. stopPlayback acts only on the top card that
 * CardStackLayoutManager reports. btnText, lifeCycleFragment and itemClickListener are read at
 * bind or click time, so they must be set before cards are shown.
 */
package com.brivivia.android.ui2.home.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.brivivia.android.R;
import com.brivivia.android.databinding.AppItemHomeNewGameOrderBinding;
import com.brivivia.android.ui.widget.MarqueeTextView;
import com.brivivia.android.ui.widget.player.VideoPlayerView;
import com.brivivia.android.ui2.home.widget.stackview.CardStackLayoutManager;
import com.brivivia.android.ui2.home.widget.stackview.CardStackView;
import com.brivivia.framework.base.BaseApplication;
import com.brivivia.framework.base.BaseLifeCycleFragment;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.entity.ImageInfo;
import com.bumptech.glide.Glide;

import app.core.JumpNavigator;
import app.helper.AppUtils;
import helper.AppDateFormatter;
import app.helper.VideoHelper;
import image.ImageOptions;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;

public class CardStackAdapter extends BaseScrollTextAdapter<AppInfo, CardStackAdapter.ViewHolder> {

    public final boolean showCover;

    /**
     * Besides being handed to the base class, this is where stopPlayback finds the layout manager
     * and its top card.
     */
    public CardStackView cardStackView;

    public boolean showPriceText;
    /**
     * Null or empty falls back to the default button label in onBindViewHolder.
     */
    public String btnText;
    public boolean isReservationMode;

    public void setBtnText(String btnText) {
        this.btnText = btnText;
    }

    public CardStackAdapter(CardStackView cardStackView) {
        // Defaults: no price text, icon shown, reservation mode on.
        this(cardStackView, false, true, true);
    }

    public CardStackAdapter(CardStackView cardStackView, boolean showPriceText, boolean showCover, boolean isReservationMode) {
        super(cardStackView);
        this.showCover = showCover;
        this.cardStackView = cardStackView;
        this.showPriceText = showPriceText;
        this.isReservationMode = isReservationMode;
    }

    /**
     * Passed to the video view on each bind; it stays null unless a caller assigns it.
     */
    public BaseLifeCycleFragment lifeCycleFragment;

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (getDataList() == null) return;
        // The position can be huge because the count is Integer.MAX_VALUE. With 3 apps, position 7
        // maps to 7 % 3 = 1, the second app.
        AppInfo appInfo = getItem(position % getDataList().size());
        // Stored on the holder so the click handler reads the values of the latest bind.
        holder.position = position;
        holder.appInfo = appInfo;

        if (appInfo != null) {
            // Reset on every bind because holders are recycled between cards.
            holder.binding.gameInfoModule.layoutContent.setBackgroundResource(R.color.ppx_view_bg_f5);
            holder.getTvName().setText(appInfo.getAppName());

            if (showCover) {
                holder.binding.gameInfoModule.ivIcon.setVisibility(View.VISIBLE);
                // Glide is given the application context, so the load is not tied to a fragment's
                // lifecycle.
                Glide.with(BaseApplication.getAppContext())
                        .load(appInfo.getIcon())
                        .diskCacheStrategy(ImageOptions.DEFAULT)
                        .placeholder(R.drawable.app_img_default_icon)
                        .into(holder.binding.gameInfoModule.ivIcon);
            } else {
                holder.binding.gameInfoModule.ivIcon.setVisibility(View.GONE);
            }
            bindInfoText(holder, appInfo);
            if (isReservationMode) {
                holder.binding.gameInfoModule.btnDownload.setVisibility(View.VISIBLE);
                holder.binding.gameInfoModule.layoutDownload.setVisibility(View.VISIBLE);
                holder.binding.gameInfoModule.ivBadge.setVisibility(View.GONE);
                holder.binding.gameInfoModule.layoutTag.setVisibility(View.GONE);
                holder.binding.gameInfoModule.layoutIntro.setVisibility(View.GONE);
                // The download button gets a fixed entrance label plus the page name and source
                // path from the base adapter. refreshState runs only after the tag and text have
                // been set.
                holder.binding.gameInfoModule.btnDownload.setEntrance("首页预约游戏卡片下载");
                holder.binding.gameInfoModule.btnDownload.setPageName(getPageName());
                holder.binding.gameInfoModule.btnDownload.setSourcePath(getSourcePath());
                if (!TextUtils.isEmpty(btnText)) {
                    holder.binding.gameInfoModule.btnDownload.setBtnTextStr(btnText);
                } else {
                    holder.binding.gameInfoModule.btnDownload.setBtnTextStr("领福利");
                }
                holder.binding.gameInfoModule.btnDownload.setTag(appInfo);
                holder.binding.gameInfoModule.btnDownload.refreshState();
                // Formats the launch time as month, day, hour and minute in the default time zone,
                // with a fixed prefix.
                SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日 HH:mm");
                holder.binding.gameInfoModule.tvSaleDate.setVisibility(View.VISIBLE);
                holder.binding.gameInfoModule.tvSaleDate.setText(AppDateFormatter.formatLaunchTime(appInfo, "首发", sdf));
                //预约数
                int bookCount = appInfo.getWarmUpCount();
                // A count of 0 or less hides the view; the text is set either way.
                holder.binding.gameInfoModule.tvReserveCount.setVisibility(bookCount < 1 ? View.GONE : View.VISIBLE);
                holder.binding.gameInfoModule.tvReserveCount.setText(AppUtils.formatCount(bookCount) + "人预约");
            } else {
                // Non-reservation cards show either the intro or the tag row, never both, and
                // always hide the download area.
                if (showPriceText) {
                    holder.binding.gameInfoModule.layoutTag.setVisibility(View.GONE);
                    holder.binding.gameInfoModule.layoutIntro.setVisibility(View.VISIBLE);
                    bindExtraText(holder, appInfo);
                } else {
                    holder.binding.gameInfoModule.layoutTag.setVisibility(View.VISIBLE);
                    holder.binding.gameInfoModule.layoutIntro.setVisibility(View.GONE);
                    holder.binding.gameInfoModule.viewTags.setNeedDealTouchEvent(false);
                    holder.binding.gameInfoModule.viewTags.setTags(appInfo.getRebateTag(), appInfo.getDiscount(), appInfo.getFreeverTagStr());
                }
                holder.binding.gameInfoModule.btnDownload.setVisibility(View.GONE);
                holder.binding.gameInfoModule.layoutDownload.setVisibility(View.GONE);
                // The badge is only bound here; in reservation mode it was hidden earlier in this
                // method.
                bindBadgeImage(holder, appInfo);
            }

            // When there is no media source the video view is left untouched and keeps what a
            // previous bind gave it.
            if (!TextUtils.isEmpty(appInfo.getMediaSource())) {
                ImageInfo imageInfo = new ImageInfo();
                imageInfo.setMediaSource(appInfo.getMediaSource());
                imageInfo.setMediaHeight(appInfo.getMediaHeight());
                imageInfo.setMediaWidth(appInfo.getMediaWidth());
                // The landscape thumbnail goes to setMediaThumbH and the portrait one to
                // setMediaThumbL.
                imageInfo.setMediaThumbH(appInfo.getMediaThumbLandscape());
                imageInfo.setMediaThumbL(appInfo.getMediaThumbPortrait());
                holder.binding.viewVideo.setCurrBaseLifeCycleFragment(lifeCycleFragment);
                holder.binding.viewVideo.setImageInfo(imageInfo);
                holder.binding.viewVideo.setOnPlayerListener(VideoHelper::onPlayerEvent);
            }

            // The external listener runs first, and the detail page opens afterwards whether or
            // not a listener is set.
            holder.binding.gameInfoModule.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(holder.position, appInfo);
                    }
                    if (holder.appInfo != null) {
                        JumpNavigator.openGameDetailWithSource(holder.appInfo.getAppId(), holder.appInfo.getAppName(), getPageSource());
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Null or empty gives 0 cards and one app gives 1, so only two or more apps loop.
        if (getDataList() == null || getDataList().size() == 0) {
            return 0;
        }
        // Integer.MAX_VALUE lets the stack be swiped without reaching an end; onBindViewHolder
        // wraps positions with a modulo.
        return getDataList().size() == 1 ? 1 : Integer.MAX_VALUE;
    }

    public void stopPlayback() {
        // Does nothing while canPlayVideo is false.
        if (canPlayVideo()) {
            try {
                if (cardStackView.getLayoutManager() != null) {
                    // The cast assumes the stack uses CardStackLayoutManager. A wrong type, or a
                    // null top view, throws and is caught below, so the call becomes a no-op.
                    View topView = ((CardStackLayoutManager) cardStackView.getLayoutManager()).getTopView();
                    VideoPlayerView videoPlayerView = topView.findViewById(R.id.view_video);
                    MarqueeTextView tvGameName = topView.findViewById(R.id.tv_game_name);
                    if (videoPlayerView != null) {
                        videoPlayerView.updatePlayState();
                    }
                    if (tvGameName != null) {
                        tvGameName.restart();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void releaseAllPlayers() {
        // A static call on VideoPlayerView, not limited to this adapter's holders.
        VideoPlayerView.releaseAll();
    }

    /**
     * Joins parts with a spaced bar. Reservation mode adds the trait class then the discount;
     * otherwise the discount then the player count. If the class name is empty the line starts
     * with the bar, and a fully empty line hides the view.
     */
    public final void bindInfoText(@NonNull ViewHolder holder, AppInfo appInfo) {
        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(appInfo.getClassName())) {
            sb.append(appInfo.getClassName());
        }
        if (isReservationMode) {
            if (!TextUtils.isEmpty(appInfo.getTraitClassName())) {
                sb.append("  |  ");
                sb.append(appInfo.getTraitClassName());
            }
            if (appInfo.getDiscount() > 0) {
                // 折扣乘以10显示为几折
                BigDecimal bigDecimal = new BigDecimal(appInfo.getDiscount()).setScale(5, RoundingMode.HALF_UP).multiply(BigDecimal.valueOf(10));
                BigDecimal discount = bigDecimal.setScale(5, RoundingMode.HALF_UP);
                sb.append("  |  ");
                sb.append(discount.floatValue() + "折");
            }
        } else {
            if (appInfo.getDiscount() > 0) {
                // 折扣乘以10显示为几折
                BigDecimal bigDecimal = new BigDecimal(appInfo.getDiscount()).setScale(5, RoundingMode.HALF_UP).multiply(BigDecimal.valueOf(10));
                BigDecimal discount = bigDecimal.setScale(5, RoundingMode.HALF_UP);
                sb.append("  |  ");
                sb.append(discount.floatValue() + "折");
            }
            if (!TextUtils.isEmpty(appInfo.getPlayusertotal())) {
                sb.append("  |  ");
                sb.append(appInfo.getPlayusertotal()).append("人在玩");
            }
        }
        String infoStr = sb.toString();
        // Hidden only when no part was added at all.
        holder.binding.gameInfoModule.tvInfo.setVisibility(TextUtils.isEmpty(infoStr) ? View.GONE : View.VISIBLE);
        holder.binding.gameInfoModule.tvInfo.setText(infoStr);
    }


    public final void bindExtraText(ViewHolder holder, AppInfo appInfo) {
        String intro = appInfo.getSimpleIntro();
        // A null or empty intro hides the view instead of showing blank text.
        if (TextUtils.isEmpty(intro)) {
            holder.binding.gameInfoModule.tvIntro.setVisibility(View.GONE);
        } else {
            holder.binding.gameInfoModule.tvIntro.setVisibility(View.VISIBLE);
            holder.binding.gameInfoModule.tvIntro.setText(intro);
        }
    }

    public final void bindBadgeImage(@NonNull ViewHolder holder, AppInfo appInfo) {
        // Empty when there is no rank info, which hides the badge.
        String badgeImage = (appInfo != null && appInfo.getAppRankInfo() != null) ? appInfo.getAppRankInfo().getIcon() : "";
        if (!TextUtils.isEmpty(badgeImage)) {
            holder.binding.gameInfoModule.ivBadge.setVisibility(View.VISIBLE);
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

    public final boolean canPlayVideo() {
        // Returns false while the inherited recyclerView is null; otherwise the answer comes from
        // VideoHelper.
        if (recyclerView == null) return false;
        return VideoHelper.canPlayVideo();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AppItemHomeNewGameOrderBinding binding = AppItemHomeNewGameOrderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        // Padding is applied once at creation, not on each bind.
        binding.gameInfoModule.layoutContent.setPadding(AppUtils.dpToPx(8), 0, AppUtils.dpToPx(8), 0);
        return new ViewHolder(binding);
    }

    /**
     * Static accessor that hands out the listener field of the given adapter.
     */
    public static BaseRecyclerAdapter.OnItemClickListener getItemClickListener(CardStackAdapter adapter) {
        return adapter.itemClickListener;
    }

    public static class ViewHolder extends BaseScrollTextAdapter.AppViewHolder {

        public AppItemHomeNewGameOrderBinding binding;
        /**
         * Both fields are rewritten on each bind and read by the click handler.
         */
        public int position;
        public AppInfo appInfo;

        public ViewHolder(@NonNull AppItemHomeNewGameOrderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public MarqueeTextView getTvName() {
            return binding.gameInfoModule.tvGameName;
        }
    }

    /**
     * Not set by any constructor; stays null until setOnItemClickListener is called.
     */
    public BaseRecyclerAdapter.OnItemClickListener<AppInfo> itemClickListener;

    public void setOnItemClickListener(BaseRecyclerAdapter.OnItemClickListener<AppInfo> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
