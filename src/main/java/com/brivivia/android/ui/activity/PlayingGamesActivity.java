/*
 * Lists the games a user is currently playing as a paged list built on BaseListActivity. The list
 * belongs either to the signed-in user or to another user whose id arrives in the intent.
 * createPresenter configures an AppListApi with that id. Each load or refresh passes its
 * PageResult to refreshTipsText, which writes into the tipsView supplied by the header that
 * PlayingGamesEmptyProvider creates. The provider also chooses the empty-state wording, and
 * whether the empty view links onward, by checking whether the list belongs to the signed-in user.
 * createPresenter and the provider both read userId, so getIntentData has to set it before either
 * runs.
 */
package com.brivivia.android.ui.activity;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.brivivia.android.R;
import com.brivivia.android.ui.adapter.PlayingGameAdapter;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListActivity;
import com.brivivia.sdk.common.base.list.ListContract;
import com.brivivia.sdk.common.entity.AppInfo;

import app.core.JumpNavigator;

import app.list.AppListApi;
import holder.BaseEmptyHolder;

import app.net.model.PageResult;

import app.sdk.LoadingHelper;

import app.user.UserManager;

import java.lang.ref.SoftReference;

public class PlayingGamesActivity extends BaseListActivity<AppListApi<AppInfo>, AppInfo> {
    /**
     * Null or empty when the intent carries no user id. The empty provider then treats the list as
     * the signed-in user's own.
     */
    public String userId;
    /**
     * Assigned by PlayingGamesEmptyProvider.createHeaderView rather than by a layout binding, so
     * refreshTipsText depends on that header having been created first.
     */
    public TextView tipsView;

    @Override
    public void getIntentData() {
        super.getIntentData();
        this.userId = getIntent().getStringExtra("INTENT_KEY_USER_ID");
    }

    @Override
    public void onLoadData(PageResult<AppInfo> result, boolean isLastPage) {
        super.onLoadData(result, isLastPage);
        refreshTipsText(result);
    }

    @Override
    public void onRefreshData(PageResult<AppInfo> result, boolean isLastPage) {
        super.onRefreshData(result, isLastPage);
        refreshTipsText(result);
    }

    /**
     * Renders the page's tips as HTML in the header, or hides the view when result is null or its
     * tips are empty. Each refresh and each further page overwrites the text with the newest
     * result's tips.
     */
    public final void refreshTipsText(PageResult<AppInfo> result) {
        if (result != null && !TextUtils.isEmpty(result.getTips())) {
            this.tipsView.setVisibility(View.VISIBLE);
            this.tipsView.setText(Html.fromHtml(result.getTips()));
        } else {
            this.tipsView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText("在玩游戏");
    }

    @Override
    @Nullable
    public BaseRecyclerAdapter<AppInfo, ?> createAdapter() {
        return new PlayingGameAdapter();
    }

    @Override
    public ListContract.EmptyViewProvider createListConfig() {
        return new PlayingGamesEmptyProvider(this);
    }

    @Override
    public void onItemClick(int position, AppInfo data) {
        JumpNavigator.openGameDetailWithSource(data.getAppId(), data.getAppName(), getPageSource());
    }

    @Override
    public AppListApi<AppInfo> createPresenter() {
        AppListApi<AppInfo> api = new AppListApi<>(this, AppInfo.class, 13102, false);
        // The ouserid filter is added only when an id is present, so an empty userId fetches
        // without that parameter.
        if (!TextUtils.isEmpty(this.userId)) {
            api.addParam("ouserid", this.userId);
        }
        return api;
    }

    public static class PlayingGamesEmptyProvider extends BaseEmptyHolder<AppInfo> {
        /**
         * A soft reference, so the provider held by the list does not by itself keep the activity
         * alive. Each override falls back to the base behaviour once get() returns null.
         */
        public final SoftReference<PlayingGamesActivity> activityRef;

        public PlayingGamesEmptyProvider(PlayingGamesActivity activity) {
            super(activity.recyclerView, activity.listCallback);
            // showAction is true only for a logged-in viewer looking at their own list, meaning
            // either no user id was passed or the id equals UserManager.getUserIdSuffix(). For
            // example, a logged-in viewer who opens a list with id "42", different from their own,
            // gets the second text.
            boolean showAction = UserManager.isLoggedIn() && (TextUtils.isEmpty(activity.userId) || TextUtils.equals(UserManager.getUserIdSuffix(), activity.userId));
            setEmptyText(showAction ? "没有在玩的游戏，快去找游戏玩吧>>" : "TA最近没有玩过游戏哦");
            this.activityRef = new SoftReference<>(activity);
        }

        @Override
        public View createHeaderView() {
            PlayingGamesActivity activity = this.activityRef.get();
            if (activity == null) {
                return super.createHeaderView();
            }
            // Inflated against recyclerView with attachToRoot false, so the list's layout
            // parameters apply without attaching the view here.
            View view = LayoutInflater.from(activity).inflate(R.layout.app_view_header_simple_text, activity.recyclerView, false);
            activity.tipsView = view.findViewById(R.id.tv_content);
            return view;
        }

        @Override
        public View createEmptyView() {
            PlayingGamesActivity activity = this.activityRef.get();
            if (activity == null) {
                return super.createEmptyView();
            }
            // Recomputed with the same rule as the constructor, so the empty text and the presence
            // of a click action stay in step.
            boolean showAction = UserManager.isLoggedIn() && (TextUtils.isEmpty(activity.userId) || TextUtils.equals(UserManager.getUserIdSuffix(), activity.userId));
            // Only the owner's empty view gets a tap action, which opens the main screen through
            // openMainTabDefault. Everyone else gets a null listener.
            View.OnClickListener actionListener = showAction ? new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    JumpNavigator.openMainTabDefault(1, null);
                }
            } : null;
            return LoadingHelper.EmptyViewBuilder.create(1)
                    .setRecyclerView(activity.recyclerView)
                    .setTip(getEmptyText())
                    .setOnClickListener(actionListener)
                    .build();
        }
    }
}
