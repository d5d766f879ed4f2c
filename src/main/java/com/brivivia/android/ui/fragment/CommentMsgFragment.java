/*
 * Lists comment messages and tracks the id of the newest one shown. The first page of a load, or
 * any refresh, stores the id of its first item in latestId. When the tab becomes visible, that id
 * is saved to SdkSettings as the last-seen comment id and then cleared, so each loaded value is
 * written once.
 */
package com.brivivia.android.ui.fragment;

import androidx.annotation.Nullable;

import com.brivivia.android.common.entity.CommentMsgInfo;
import com.brivivia.android.ui.adapter.CommentMsgListAdapter;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListFragment;

import app.core.JumpNavigator;
import app.net.model.PageResult;
import app.presenter2.CommentMsgListPresenter;
import report.ActionReporter;
import app.util2.SdkSettings;

import java.util.List;

public class CommentMsgFragment extends BaseListFragment<CommentMsgListPresenter, CommentMsgInfo> {

    /**
     * Null when nothing new has been cached since the last save.
     */
    public String latestId;

    @Override
    public void onLoadData(PageResult<CommentMsgInfo> result, boolean isLastPage) {
        super.onLoadData(result, isLastPage);
        // Only page 1 is cached, since later pages do not begin the list.
        if (listController.currentPage == 1) {
            cacheLatestId(result.getList());
        }
    }

    @Override
    public void onRefreshData(PageResult<CommentMsgInfo> result, boolean isLastPage) {
        super.onRefreshData(result, isLastPage);
        cacheLatestId(result.getList());
    }

    public final void cacheLatestId(List<CommentMsgInfo> data) {
        // An empty or null page keeps the previously cached id.
        if (data != null && data.size() > 0) {
            latestId = data.get(0).getId();
        }
    }

    public static CommentMsgFragment newInstance() {
        return new CommentMsgFragment();
    }

    @Nullable
    @Override
    public BaseRecyclerAdapter<CommentMsgInfo, ?> createAdapter() {
        return new CommentMsgListAdapter();
    }

    @Override
    public CommentMsgListPresenter createPresenter() {
        return new CommentMsgListPresenter(this);
    }

    @Override
    public void onItemClick(int position, CommentMsgInfo itemData) {
        if (itemData != null) {
            JumpNavigator.dispatchJump(itemData.getJumpInfo());
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            ActionReporter.report("OPEN_MSG_COMMENT_COMMUNION");
        }
        // Saving on visibility and then nulling means a second visit without fresh data writes
        // nothing. For example, load id "x", show the tab, and "x" is saved; show it again and
        // nothing is saved.
        if (isVisibleToUser) {
            // 保存最前面一条消息的ID
            if (latestId != null) {
                SdkSettings.getAppInstance().setCommentMsgLastId(latestId);
                latestId = null;
            }
        }
    }
}
