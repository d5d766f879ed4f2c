/*
 * Base for one page of the home banner. Subclasses supply the page view, the image, the tag label
 * and an optional BannerVideoView, and this class fills them and controls the video. bindBanner
 * loads the banner image with Glide and styles the corner tag from BannerInfo. Login and logout
 * broadcasts reset the video, and events on the BUS_CHANGE_FRAGMENT_BANNER_PLAY bus pause or reset
 * it when their tag equals pageTag. BannerPlayInfo is the Parcelable payload those bus events
 * carry.
 */
package com.brivivia.android.ui2.home.widget.banner;

import com.bumptech.glide.RequestBuilder;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.helper.AppUtils;

import util.BroadcastHelper;
import app.bus.EventBus;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.BannerInfo;
import com.brivivia.android.ui.widget.ColorRoundTextView;
import com.brivivia.framework.base.BaseApplication;
import com.brivivia.sdk.common.core.SDKActions;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;

import app.result.ResultParser;


import context.AppContext;

public abstract class BaseHomeBannerItemView extends LinearLayout implements EventBus.BusListener {
    /**
     * Compared against the tag of each banner-play bus event; only an item whose pageTag matches
     * reacts.
     */
    public String pageTag;
    public BroadcastReceiver accountReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null)
                return;
            // Both login and logout reset the video: resetVideo stops playback and shows the
            // surface.
            if (SDKActions.LOGIN_SUCCESS.equals(intent.getAction())
                    || SDKActions.LOGOUT_SUCCESS.equals(intent.getAction())) {
                try {
                    resetVideo();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };


    /**
     * Called from the constructors through initLayout, before the subclass's own field
     * initializers run, so implementations cannot rely on those fields. Returning null adds
     * nothing.
     */
    public abstract View getBannerItemView();

    public abstract ImageView getIvBanner();
    public abstract ColorRoundTextView getTvLeftTop();
    public abstract BannerVideoView getBannerVideoView();
    public abstract void initViews();
    public abstract void refreshViews();

    public BaseHomeBannerItemView(Context context) {
        super(context);
        initLayout();
    }

    public BaseHomeBannerItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLayout();
    }

    public BaseHomeBannerItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLayout();
    }

    /**
     * Runs in every constructor. The subclass view fills this layout, then the account receiver
     * and the bus listener are registered, so each item receives broadcasts and bus events from
     * construction on.
     */
    public final void initLayout() {
        View bannerItemView = getBannerItemView();
        if (bannerItemView != null) {
            addView(bannerItemView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        }
        registerAccountReceiver();
        EventBus.register(this, "BUS_CHANGE_FRAGMENT_BANNER_PLAY");
    }

    public void bindBanner(int position, BannerInfo bannerInfo) {
        if (bannerInfo == null) {
            return;
        }
        // An empty or null image URL skips loading and leaves the image view as it is.
        String imageUrl = bannerInfo.getBodyImageUrl();
        if (!TextUtils.isEmpty(imageUrl)) {
            try {
                //轮播图
                ImageView ivBanner = getIvBanner();
                // Loads through the application context, so the request is not tied to an activity
                // or fragment lifecycle. RGB_565 uses 2 bytes per pixel instead of 4, DATA caches
                // the downloaded source, and the default banner drawable serves as both the
                // placeholder and the error image.
                Glide.with(BaseApplication.getAppContext())
                        .load(imageUrl)
                        .apply(new com.bumptech.glide.request.RequestOptions()
                                .format(DecodeFormat.PREFER_RGB_565))
                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                        .placeholder(R.drawable.app_bg_home_banner_default)
                        .error(R.drawable.app_bg_home_banner_default)
                        .into(ivBanner);
                ivBanner.setVisibility(VISIBLE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        //设置标签
        String tag = bannerInfo.getTag();
        String tagColor = bannerInfo.getTagColor();
        // Hides the label first, so a banner without a tag does not keep the label from an earlier
        // bind.
        ColorRoundTextView tvLeftTop = getTvLeftTop();
        if (tvLeftTop != null) {
            tvLeftTop.setVisibility(GONE);
        }
        if (!TextUtils.isEmpty(tag)) {
            try {
                tvLeftTop.setText(tag);
                tvLeftTop.setVisibility(VISIBLE);
                tvLeftTop.setCornerLeftTopRadius(AppUtils.dpToPx(16.0F));
                tvLeftTop.setCornerRightBottomRadius(AppUtils.dpToPx(16.0F));
                // With no tag color, the theme color is used. If Color.parseColor rejects the
                // string, it throws and the exception is caught, leaving the label visible with
                // its text and its previous background.
                if (TextUtils.isEmpty(tagColor)) {
                    tvLeftTop.setTextBackgroundColor(AppContext.getContext().getResources().getColor(R.color.app_new_theme));
                } else {
                    tvLeftTop.setTextBackgroundColor(Color.parseColor(tagColor));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }


    public void pauseVideo() {
        BannerVideoView videoView = getBannerVideoView();
        if (videoView != null) {
            videoView.pausePlayback();
        }
    }

    /**
     * Playback stops and the video surface is shown.
     */
    public void resetVideo() {
        BannerVideoView videoView = getBannerVideoView();
        if (videoView != null) {
            videoView.resetPlayback();
        }
    }

    /**
     * Subscribes accountReceiver to the login and logout actions through BroadcastHelper.
     * onDetachedFromWindow undoes this once.
     */
    public final void registerAccountReceiver() {
        IntentFilter accountFilter = new IntentFilter();
        accountFilter.addAction(SDKActions.LOGIN_SUCCESS);
        accountFilter.addAction(SDKActions.LOGOUT_SUCCESS);
        if (accountReceiver != null) {
            BroadcastHelper.register(accountReceiver, accountFilter);
        }
    }

    public void setPageTag(String pageTag) {
        this.pageTag = pageTag;
    }

    @Override
    public void onBusCall(String busName, Object... args) {
        if ("BUS_CHANGE_FRAGMENT_BANNER_PLAY".equals(busName)) {
            // ResultParser parses args, and the result's data is cast to BannerPlayInfo. For a
            // matching tag, isPlay true pauses this item's video, and false stops it and shows the
            // surface.
            BannerPlayInfo bannerPlayInfo = (BannerPlayInfo) ResultParser.parse(args).getData();
            if(bannerPlayInfo.getTag().equals(this.pageTag)){
                if (bannerPlayInfo.isPlay()) {
                    pauseVideo();
                } else {
                    resetVideo();
                }
            }
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Sets the field to null after unregistering, so a second detach skips this step.
        // Registration happens only at construction, so a reattached item no longer receives
        // account broadcasts.
        if (accountReceiver != null) {
            BroadcastHelper.unregister(accountReceiver);
            accountReceiver = null;
        }
    }


    /**
     * Payload of banner-play bus events: tag selects the page, isPlay chooses pause or reset, and
     * replayBanner is carried along.
     */
    public static class BannerPlayInfo implements Parcelable {
        private String tag;
        private boolean isPlay;
        private boolean replayBanner;

        public BannerPlayInfo() {
        }

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public boolean isPlay() {
            return isPlay;
        }

        public void setPlay(boolean play) {
            isPlay = play;
        }
        public boolean isReplayBanner() {
            return replayBanner;
        }
        public void setReplayBanner(boolean replayBanner) {
            this.replayBanner = replayBanner;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The order of fields written here must match the read order in the Parcel
            // constructor. Each boolean travels as one byte, 1 or 0, and any nonzero byte reads
            // back as true.
            dest.writeString(this.tag);
            dest.writeByte(this.isPlay ? (byte) 1 : (byte) 0);
            dest.writeByte(this.replayBanner ? (byte) 1 : (byte) 0);
        }

        public BannerPlayInfo(Parcel in) {
            this.tag = in.readString();
            this.isPlay = in.readByte() != 0;
            this.replayBanner = in.readByte() != 0;
        }

        public static final Creator<BannerPlayInfo> CREATOR = new Creator<BannerPlayInfo>() {
            @Override
            public BannerPlayInfo createFromParcel(Parcel source) {
                return new BannerPlayInfo(source);
            }

            @Override
            public BannerPlayInfo[] newArray(int size) {
                return new BannerPlayInfo[size];
            }
        };
    }

}
