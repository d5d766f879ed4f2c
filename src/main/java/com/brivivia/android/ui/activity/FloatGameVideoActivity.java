/*
 * Plays a game video full screen over a card for the game. getIntentData reads the video URL and
 * an AppInfo from the intent. initView fills the card only when the AppInfo is present, and plays
 * the video only when the URL is non-empty. The URL's islandscape query value decides whether the
 * scale control is shown. There is no presenter. ButterKnife binds the views and the back and
 * app-info clicks.
 */
package com.brivivia.android.ui.activity;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.TagInfosLayout;
import com.brivivia.android.ui.widget.TagsLayout;
import com.brivivia.android.ui.widget.button.BigMagicButton;
import com.brivivia.android.ui.widget.player.VideoPlayerView;
import com.brivivia.framework.base.BaseApplication;
import com.brivivia.framework.base.BaseMvpActivity;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.entity.ImageInfo;
import com.brivivia.sdk.common.utils.PackageUtils;
import com.brivivia.sdk.ui.widget.button.AlphaImageView;
import com.brivivia.sdk.ui.widget.button.AlphaRelativeLayout;
import com.bumptech.glide.Glide;

import app.core.JumpNavigator;

import app.helper.AppUtils;
import app.helper.StatusBarHelper;
import app.helper.TextViewBinder;

import app.page.BaseReceiverPresenter;

import image.ImageOptions;

/**
 * 描述：播放游戏视频的Activity
 */
public class FloatGameVideoActivity extends BaseMvpActivity {

    public String videoUrl;
    /**
     * Stays false unless the URL carries islandscape=1.
     */
    public boolean landscape;
    public AppInfo appInfo;
    @BindView(R.id.view_video)
    public VideoPlayerView mViewVideo;
    @BindView(R.id.big_magic_btn)
    public BigMagicButton mBigMagicBtn;
    @BindView(R.id.iv_app_icon)
    public ImageView mIvAppIcon;
    @BindView(R.id.tv_score)
    public TextView mTvScore;
    @BindView(R.id.layout_score)
    public LinearLayout mLayoutScore;
    @BindView(R.id.layout_icon)
    public FrameLayout mLayoutIcon;
    @BindView(R.id.taginfos_layout)
    public TagInfosLayout mTagInfosLayout;
    @BindView(R.id.tv_game_name)
    public TextView mTvGameName;
    @BindView(R.id.layout_game_name)
    public LinearLayout mLayoutGameName;
    @BindView(R.id.tv_class)
    public TextView mTvClass;
    @BindView(R.id.tv_file_size)
    public TextView mTvFileSize;
    @BindView(R.id.tags_layout)
    public TagsLayout mTagsLayout;
    @BindView(R.id.tv_welfare_tips)
    public TextView mTvWelfareTips;
    @BindView(R.id.iv_back)
    public AlphaImageView mIvBack;
    @BindView(R.id.layout_app_info)
    public AlphaRelativeLayout mLayoutAppInfo;

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_app_video;
    }

    @Override
    public BaseReceiverPresenter createPresenter() {
        return null;
    }

    @Override
    public void getIntentData() {

        // Either extra may be missing; initView checks both for null or empty before using them.
        videoUrl = getIntent().getStringExtra("KEY_VIDEO_URL");
        appInfo = getIntent().getParcelableExtra("KEY_APP_INFO");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setPageName("播放视频");
        StatusBarHelper.setStatusBarStyle(this, Boolean.TRUE);

        initView();

    }

    public final void initView() {

        // Without an AppInfo the icon, score, name, tags and button keep their layout defaults,
        // but the video still plays if a URL is present.
        if (appInfo != null) {
            Glide.with(BaseApplication.getAppContext()).load(appInfo.getIcon())
                    .diskCacheStrategy(ImageOptions.DEFAULT)
                    .placeholder(R.drawable.app_img_default_icon)
                    .into(mIvAppIcon);

            TextViewBinder.bindScore(mLayoutScore, mTvScore, appInfo);

            mTvGameName.setText(appInfo.getAppName());

            // 游戏标签
            mTagInfosLayout.setVisibility(View.GONE);
            // The class label is hidden when the name is empty, and setText still runs so the view
            // never keeps stale text.
            mTvClass.setVisibility(TextUtils.isEmpty(appInfo.getMargeName()) ? View.GONE : View.VISIBLE);
            mTvClass.setText(appInfo.getMargeName());
            // A size below 1, such as 0 for an unknown size, hides the size label.
            mTvFileSize.setVisibility(appInfo.getSize() < 1 ? View.GONE : View.VISIBLE);
            mTvFileSize.setText(AppUtils.formatSizeMb(appInfo.getSize()));

            // 游戏福利
            mTagsLayout.setBackgroundColor(getResources().getColor(R.color.ppx_text_light));
            mTagsLayout.setTextColor(getResources().getColor(R.color.ppx_text_white));
            mTagsLayout.setTags(appInfo.getRebateTag());

            // 大按钮状态
            mBigMagicBtn.setTag(appInfo);
            // The button reads the AppInfo from its tag when it refreshes, so setTag must come
            // first.
            mBigMagicBtn.refreshState();
        }
        if (!TextUtils.isEmpty(videoUrl)) {
            Uri uri = Uri.parse(videoUrl);
            if (uri != null) {

                try {
                    // getQueryParameter returns null when the key is absent, and parseInt(null)
                    // throws NumberFormatException. An absent or non-numeric value therefore
                    // leaves landscape false. For example, "islandscape=1" gives true and
                    // "islandscape=0" gives false.
                    int landscapeTemp = Integer.parseInt(uri.getQueryParameter("islandscape"));
                    landscape = (landscapeTemp == 1);
                } catch (NumberFormatException e) {

                    e.printStackTrace();
                }
            }
            ImageInfo imageInfo = new ImageInfo();
            imageInfo.setMediaSource(videoUrl);

            mViewVideo.setScaleVisibility(landscape);
            // Keeps the player controls 150 dp above the bottom edge, converted to pixels for this
            // device.
            mViewVideo.setControllerMarginBottom(PackageUtils.dpToPx(150.0F));
            mViewVideo.setImageInfo(imageInfo);
            // The URL goes to the player as the media source of an ImageInfo before playback
            // starts.
            mViewVideo.startPlay();
        }

    }

    @OnClick({R.id.iv_back, R.id.layout_app_info})
    public void onViewClicked(View view) {

        int id = view.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.layout_app_info) {
            JumpNavigator.openGameDetailWithSource(appInfo.getAppId(), appInfo.getAppName(), getPageSource());
        }
    }
}
