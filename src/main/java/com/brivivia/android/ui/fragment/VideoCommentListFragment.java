/*
 * Shows the comments for one game in a list. The presenter and adapter start with an empty id, and
 * setAppId later pushes the real id into both and reloads. Tapping a comment opens its detail. The
 * nested VideoCommentEmptyViewFactory holds the fragment through a SoftReference. It supplies an
 * error view that retries and an empty view that opens the comment editor, asking for a login
 * first.
 */
package com.brivivia.android.ui.fragment;

import android.view.View;

import androidx.annotation.Nullable;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.CommentInfo;
import com.brivivia.android.ui.adapter.CommentListAdapter;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListFragment;
import com.brivivia.sdk.common.base.list.ListContract;

import app.helper.AppUtils;

import app.sdk.LoadingHelper;

import app.core.JumpNavigator;

import holder.BaseEmptyHolder;

import app.presenter2.UserCommentListPresenter;

import app.user.UserManager;

import java.lang.ref.SoftReference;

/**
 * 功能：评论列表
 */
public class VideoCommentListFragment extends BaseListFragment<UserCommentListPresenter, CommentInfo> implements UserCommentListPresenter.UserCommentListView {
    /**
     * Null until setAppId runs. The empty view's tap passes it to the comment editor.
     */
    public String appId;

    /**
     * This can only be called after the adapter exists. The cast assumes createAdapter's
     * CommentListAdapter. refresh then reloads the list for the new game.
     */
    public void setAppId(String appId) {
        this.appId = appId;
        ((CommentListAdapter) adapter).setId(appId);
        // The presenter gets the same id before refresh, so the reload uses it.
        presenter.setUserId(appId);
        presenter.refresh();
    }

    @Override
    public int getLayoutId() {
        return R.layout.ppx_fragment_common_list_no_refresh;
    }

    @Override
    public UserCommentListPresenter createPresenter() {
        // The presenter starts with an empty app id. The real one arrives later through
        // setAppId.
        return new UserCommentListPresenter(this, "");
    }

    /**
     * The comment count is not shown.
     */
    @Override
    public void showCount(int count) {
    }

    @Override
    public void onItemClick(int position, CommentInfo data) {
        // A null item is ignored.
        if (data != null) {
            JumpNavigator.openCommentDetail(data.getCommentId());
        }
    }

    @Nullable
    @Override
    public BaseRecyclerAdapter<CommentInfo, ?> createAdapter() {
        // The empty id is replaced later by setAppId.
        return new CommentListAdapter(CommentListAdapter.TYPE_VIDEO, "");
    }

    @Override
    public ListContract.EmptyViewProvider createListConfig() {
        return new VideoCommentEmptyViewFactory(this);
    }

    public static class VideoCommentEmptyViewFactory extends BaseEmptyHolder<CommentInfo> {

        /**
         * A soft reference may be cleared under memory pressure, and each method then uses the
         * base class's view.
         */
        public SoftReference<VideoCommentListFragment> fragmentRef;

        public VideoCommentEmptyViewFactory(VideoCommentListFragment fragment) {
            super(fragment.recyclerView, fragment.listCallback);
            // The list footer is turned off for this list.
            setShowFooter(false);
            this.fragmentRef = new SoftReference<>(fragment);
        }

        @Override
        public View createErrorView() {
            // Without the fragment there is no retry, only the base error view.
            if (fragmentRef.get() == null) {
                return super.createErrorView();
            }
            return LoadingHelper.EmptyViewBuilder.create(2)
                    .setTip(getErrorMessage())
                    .setMarginTop(AppUtils.dpToPx(30))
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Read again at tap time, since the fragment may be gone by then.
                            VideoCommentListFragment fragment = fragmentRef.get();
                            if (fragment == null) {
                                return;
                            }
                            fragment.listController.refresh();
                        }
                    })
                    .build();
        }

        @Override
        public View createEmptyView() {
            VideoCommentListFragment fragment = fragmentRef.get();
            if (fragment == null) {
                return super.createEmptyView();
            }
            // Type 1 empty view with a tip inviting a first review. A tap opens the editor.
            return LoadingHelper.EmptyViewBuilder.create(1)
                    .setRecyclerView(fragment.recyclerView)
                    .setMarginTop(AppUtils.dpToPx(30))
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            VideoCommentListFragment fragment = fragmentRef.get();
                            if (fragment == null) {
                                return;
                            }
                            // Writing a comment needs a login. Otherwise the submit screen opens
                            // with type 1 and the current app id.
                            if (!UserManager.isLoggedIn()) {
                                JumpNavigator.openLogin();
                                fragment.showToast("请先登录");
                                return;
                            }
                            // appId is still null here if setAppId was never called.
                            JumpNavigator.openSubmitComment(1, fragment.appId, null, null);
                        }
                    })
                    .setTip("写写你对游戏的评价")
                    .build();
        }
    }
}
