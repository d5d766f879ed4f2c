/*
 * Shows a paged list of comments for the user whose id arrives in the intent, or for the signed-in
 * user when that id is empty or matches their suffix. The presenter asks for request 13105 and
 * adds an "ouserid" parameter only for another user. Each loaded or refreshed page passes its ext
 * text, as HTML, to a header line that the empty-view provider inflates and hands back to the
 * activity, so createHeaderView must run before updateHeader touches that view. Tapping a row
 * dispatches the row's jump info.
 */
package com.brivivia.android.ui.activity;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.CommentInfo;
import com.brivivia.android.ui.adapter.MyCommentListAdapter;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListActivity;
import com.brivivia.sdk.common.base.list.ListContract;

import app.core.JumpNavigator;

import app.net.model.PageResult;

import app.user.UserManager;

import app.list.AppListApi;

import holder.BaseEmptyHolder;

import java.lang.ref.SoftReference;

public class MyCommentsActivity extends BaseListActivity<AppListApi<CommentInfo>, CommentInfo> {
    /**
     * Filled by getIntentData from "INTENT_KEY_USER_ID"; null or empty stands for the signed-in
     * user.
     */
    public String userId;
    public TextView headerView;

    @Override
    public void onLoadData(PageResult<CommentInfo> pageData, boolean isLastPage) {
        super.onLoadData(pageData, isLastPage);
        updateHeader(pageData);
    }

    @Override
    public void onRefreshData(PageResult<CommentInfo> pageData, boolean isLastPage) {
        super.onRefreshData(pageData, isLastPage);
        updateHeader(pageData);
    }

    @Override
    public AppListApi<CommentInfo> createPresenter() {
        AppListApi<CommentInfo> presenter = new AppListApi<>(this, CommentInfo.class, 13105, false);
        ArrayMap<String, Object> params = new ArrayMap<>();
        // Example: a userId equal to the suffix gives "" and no parameter. A null userId gives
        // null, unless the suffix is null too, and isEmpty skips that as well. So only a
        // different, non-empty id is sent.
        String otherUserId = TextUtils.equals(UserManager.getUserIdSuffix(), userId) ? "" : userId;
        if (!TextUtils.isEmpty(otherUserId)) {
            params.put("ouserid", otherUserId);
        }
        presenter.setParams(params);
        return presenter;
    }

    @Override
    public void onItemClick(int position, CommentInfo item) {
        // Rows without jump info do nothing when tapped.
        if (item != null && item.getJumpInfo() != null) {
            JumpNavigator.dispatchJump(item.getJumpInfo());
        }
    }

    @Override
    public void getIntentData() {
        super.getIntentData();
        userId = getIntent().getStringExtra("INTENT_KEY_USER_ID");
    }

    public final void updateHeader(PageResult<CommentInfo> pageData) {
        // A null page or an empty ext hides the header, so text from an earlier page does not stay
        // visible.
        if (pageData == null || TextUtils.isEmpty(pageData.getExt())) {
            headerView.setVisibility(View.GONE);
        } else {
            headerView.setVisibility(View.VISIBLE);
            headerView.setText(Html.fromHtml(pageData.getExt()));
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The viewer counts as the owner only when logged in and the id (read from the intent in
        // super.onCreate) is empty or matches the signed-in user's id suffix.
        boolean isSelf = UserManager.isLoggedIn() && (TextUtils.isEmpty(userId) || TextUtils.equals(UserManager.getUserIdSuffix(), userId));
        setTitleText(isSelf ? "我的点评" : "TA的点评");
    }

    @Nullable
    @Override
    public BaseRecyclerAdapter<CommentInfo, ?> createAdapter() {
        return new MyCommentListAdapter();
    }

    @Override
    public ListContract.EmptyViewProvider createListConfig() {
        return new CommentEmptyHeaderProvider(this);
    }

    public static class CommentEmptyHeaderProvider extends BaseEmptyHolder<CommentInfo> {
        /**
         * Held softly, so the provider alone does not keep the activity reachable; once it is
         * cleared, createHeaderView falls back to the base header.
         */
        public final SoftReference<MyCommentsActivity> activityRef;

        public CommentEmptyHeaderProvider(MyCommentsActivity activity) {
            super(activity.recyclerView, activity.listCallback);
            // This is the same ownership test as onCreate, and here it picks the empty-list
            // wording.
            boolean isSelf = UserManager.isLoggedIn() && (TextUtils.isEmpty(activity.userId) || TextUtils.equals(UserManager.getUserIdSuffix(), activity.userId));
            setEmptyText(isSelf ? "你还没有评价过游戏或评论过攻略哦" : "TA没有点评过游戏哦");
            activityRef = new SoftReference<>(activity);
        }

        @Override
        public View createHeaderView() {
            MyCommentsActivity activity = activityRef.get();
            if (activity == null) {
                return super.createHeaderView();
            }
            View headerView = LayoutInflater.from(activity).inflate(R.layout.app_view_header_simple_text, activity.recyclerView, false);
            // Hands the header's text view to the activity, where updateHeader later fills or
            // hides it.
            activity.headerView = headerView.findViewById(R.id.tv_content);
            return headerView;
        }
    }
}
