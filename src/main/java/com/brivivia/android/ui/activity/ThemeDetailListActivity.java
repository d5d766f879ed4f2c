/*
 * Shows the games of one topic as a paged list with a banner image header, using a topic id and
 * title from the launching intent. ThemeHeaderProvider inflates the header and stores its banner
 * views in the activity, and onImageUrlLoaded later fills or hides that banner when an image
 * address arrives. The title sets both the visible title and the page name, with a default when it
 * is absent. Leaving the page reports the topic id and stay duration to statistics, and tapping a
 * game opens its detail page.
 */
package com.brivivia.android.ui.activity;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import app.core.JumpNavigator;
import app.presenter2.KeywordAppListPresenter;
import statistics.ActionStatistics;

import com.brivivia.android.R;
import com.brivivia.android.ui.adapter.CommonAppRebateAdapter;
import com.brivivia.framework.base.BaseApplication;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListActivity;
import com.brivivia.sdk.common.base.list.ListContract;
import com.brivivia.sdk.common.entity.AppInfo;
import com.bumptech.glide.Glide;

import holder.BaseEmptyHolder;

import java.lang.ref.SoftReference;
import java.util.HashMap;


/**
 * 专题详情列表页
 */
public class ThemeDetailListActivity extends BaseListActivity<KeywordAppListPresenter, AppInfo>
                implements KeywordAppListPresenter.KeywordAppListView {

    /**
     * Passed to the presenter and to the stay-duration report; it is null if the intent lacks it.
     */
    private String topicId;
    private String topicTitle;

    /**
     * Both are set by ThemeHeaderProvider.createHeaderView and used by onImageUrlLoaded.
     */
    private ImageView bannerImage;
    private View bannerLayout;

    @Override
    public ListContract.EmptyViewProvider createListConfig() {
        return new ThemeHeaderProvider(this);
    }

    @Nullable
    @Override
    public BaseRecyclerAdapter<AppInfo, ?> createAdapter() {
        return new CommonAppRebateAdapter();
    }

    @Override
    public KeywordAppListPresenter createPresenter() {
        return new KeywordAppListPresenter(this, topicId);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Both extras are read before super.onCreate so topicId is set if the base setup builds
        // the presenter there.
        topicId = getIntent().getStringExtra("intent_key_id");
        topicTitle = getIntent().getStringExtra("intent_key_title");
        super.onCreate(savedInstanceState);
        setTitleText(TextUtils.isEmpty(topicTitle) ? "专题详情" : topicTitle);
        recyclerView.setBackgroundResource(R.color.ppx_view_white);
        // Example: title "RPG" gives the page name "专题详情(RPG)"; a missing title gives just "专题详情".
        setPageName(!TextUtils.isEmpty(topicTitle) ? "专题详情(" + topicTitle + ")" : "专题详情");
    }

    @Override
    public void onImageUrlLoaded(String imgUrl) {
        // An empty address hides the whole banner area rather than showing the placeholder.
        if (TextUtils.isEmpty(imgUrl)) {
            bannerLayout.setVisibility(View.GONE);
        } else {
            bannerLayout.setVisibility(View.VISIBLE);
            // Loaded with the application context, not the activity. DATA caches the downloaded
            // source on disk, and the placeholder shows until the image arrives.
            Glide.with(BaseApplication.getAppContext()).load(imgUrl).diskCacheStrategy(DiskCacheStrategy.DATA)
                    .placeholder(R.drawable.app_img_default_icon).into(bannerImage);
        }
    }

    /**
     * 列表头部Provider
     */
    public static class ThemeHeaderProvider extends BaseEmptyHolder<AppInfo> {

        /**
         * Soft reference; if it is cleared, createHeaderView returns the base header.
         */
        private final SoftReference<ThemeDetailListActivity> activityRef;

        public ThemeHeaderProvider(ThemeDetailListActivity activity) {
            super(activity.recyclerView, activity.listCallback);
            activityRef = new SoftReference<>(activity);
        }

        @Override
        public View createHeaderView() {
            ThemeDetailListActivity activity = activityRef.get();
            if (activity == null) {
                return super.createHeaderView();
            }
            View headerView = LayoutInflater.from(activity)
                    .inflate(R.layout.app_view_header_theme_detail, activity.recyclerView, false);
            activity.bannerImage = headerView.findViewById(R.id.iv_image);
            activity.bannerLayout = headerView.findViewById(R.id.layout_img);
            return headerView;
        }
    }

    @Override
    public void reportStayDuration() {
        super.reportStayDuration();

        HashMap<String, String> param = new HashMap<>();
        // String.valueOf turns a null topicId into the text "null" instead of throwing.
        param.put("topicID", String.valueOf(topicId));
        // stayDuration comes from the base class. super.reportStayDuration runs first.
        param.put("duration", String.valueOf(stayDuration));

        // Sent after the base report, under its own event name with the topic id and duration.
        ActionStatistics.report("NEW_ACTION_DURATION_SPECIAL_TOPIC", param);
    }

    @Override
    public void onItemClick(int pos, AppInfo data) {
        JumpNavigator.openGameDetailWithSource(data.getAppId(), data.getAppName(), getPageSource());
    }
}
