/*
 * Shows a paged list of recommended group chats and lets the user join one. The base list fragment
 * builds the presenter, adapter and empty state from the create methods here and then delivers
 * pages to onRefreshData and onLoadData. The header row is shown after each delivered page and
 * hidden when page 1 comes back empty, on a load error, or when there is no data. A join tap goes
 * to the presenter, and a successful join builds a ChatMessageItem from the returned chat and gift
 * info for navigation.
 */
package com.brivivia.android.ui2.im_group;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.share.model.ChatMessageItem;

import app.core.JumpNavigator;

import app.helper.AppUtils;

import app.imgroup.RecommendGroupPresenter;

import holder.BaseEmptyHolder;

import app.net.model.PageResult;

import app.sdk.LoadingHelper;

import util.ToastUtil;

import com.brivivia.android.R;
import com.brivivia.android.ui2.im_group.adapter.RecommendGroupChatAdapter;
import com.brivivia.android.ui2.im_group.bean.RecommendGroupChatInfo;
import com.brivivia.android.ui2.im_group.loader.IMGroupChatDL;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListFragment;
import com.brivivia.sdk.common.base.list.ListContract;
import com.brivivia.sdk.common.utils.ResourceIds;

import java.lang.ref.SoftReference;

/**
 * 推荐群聊列表
 */

public class RecommendGroupChatFragment extends
        BaseListFragment<RecommendGroupPresenter, RecommendGroupChatInfo> implements
        RecommendGroupPresenter.RecommendGroupView, RecommendGroupChatAdapter.OnJoinClickListener {
    /**
     * Found in initViews and null before then, so every show or hide call checks it first.
     */
    public LinearLayout headLayout;

    /**
     * Set in createAdapter so that visibility changes and onDestroyView can reach the concrete
     * adapter type.
     */
    public RecommendGroupChatAdapter groupAdapter;

    /**
     * Empty state for the list: a group-chat icon resized to 120x90 dp, with a fixed tip text.
     */
    public static class RecommendGroupEmptyState extends BaseEmptyHolder<RecommendGroupChatInfo> {

        /**
         * The fragment is held through a SoftReference so this holder does not keep it strongly
         * reachable; once the reference is cleared, createEmptyView falls back to the base view.
         */
        public final SoftReference<RecommendGroupChatFragment> fragmentRef;

        public RecommendGroupEmptyState(final RecommendGroupChatFragment fragment){
            // Reads the fragment's recyclerView and listCallback at the moment of construction,
            // through the static accessors at the end of the class.
            super(RecommendGroupChatFragment.getRecyclerView(fragment), getListState(fragment));
            fragmentRef = new SoftReference<>(fragment);
            setEmptyText("还未添加过群聊");
        }
        @Override
        public View createEmptyView() {
            // If the fragment is gone, the plain base empty view is returned instead of the custom
            // one.
            if (fragmentRef != null && fragmentRef.get() != null) {
                LoadingHelper.EmptyViewBuilder emptyViewBuilder = LoadingHelper.EmptyViewBuilder.create(1, getContext())
                        .setRecyclerView(getRecyclerViewForEmpty(fragmentRef.get()))
                        .setIcon(R.drawable.app_ic_group_chat_search_empty)
                        .setTip(getEmptyText());

                View view = emptyViewBuilder.build();
                // Any exception while resizing the icon is only printed, so the built view is
                // still returned with its default size.
                try {
                    ImageView preAnimIcon = view.findViewById(ResourceIds.IdRes2.emptyImage);
                    if (preAnimIcon != null) {
                        ViewGroup.LayoutParams layoutParams = preAnimIcon.getLayoutParams();
                        layoutParams.width = AppUtils.dpToPx(120.0f);
                        layoutParams.height = AppUtils.dpToPx(90.0f);
                        preAnimIcon.setLayoutParams(layoutParams);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                return view;
            }
            return super.createEmptyView();
        }
    }
    /**
     * Item taps do nothing; joining happens only through onJoinClick.
     */
    @Override
    public void onItemClick(int position, RecommendGroupChatInfo recommendGroupChatInfo) {

    }

    @Override
    public void onJoinClick(RecommendGroupChatInfo groupInfo) {
        // With no presenter the tap is dropped silently.
        if (presenter != null) {
            presenter.joinGroup(groupInfo);
        }
    }
    @Override
    public void onVisibilityChanged(boolean visible, boolean firstVisibleOnResume) {
        super.onVisibilityChanged(visible, firstVisibleOnResume);
        // Runs on every visibility change, both when the fragment is shown and when it is hidden.
        if (groupAdapter != null) {
            groupAdapter.refreshState();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The adapter is released after the base teardown, and only if createAdapter ever ran.
        if (groupAdapter != null) {
            groupAdapter.release();
        }
    }

    @Override
    public void onRefreshData(PageResult<RecommendGroupChatInfo> recommendGroupChatInfoPageResult, boolean isLastPage) {
        super.onRefreshData(recommendGroupChatInfoPageResult, isLastPage);
        // The header is shown first and then hidden again only for an empty first page. Example:
        // page 1 with 0 items hides it, but page 2 with 0 items leaves it visible because earlier
        // rows exist.
        showHeadLayout();  //显示header
        if(recommendGroupChatInfoPageResult != null && recommendGroupChatInfoPageResult.getList().size() <= 0 && recommendGroupChatInfoPageResult.getPage() == 1){
            hideHeadLayout();  //隐藏header
        }

    }
    @Override
    public void onLoadData(PageResult<RecommendGroupChatInfo> recommendGroupChatInfoPageResult, boolean isLastPage) {
        super.onLoadData(recommendGroupChatInfoPageResult, isLastPage);

        // Same header rule as onRefreshData, applied to pages added by loading more.
        showHeadLayout();  //显示header
        if(recommendGroupChatInfoPageResult != null && recommendGroupChatInfoPageResult.getList().size() <= 0 && recommendGroupChatInfoPageResult.getPage() == 1){
            hideHeadLayout();  //隐藏header
        }
    }
    @Override
    public void onLoadError(int currentPage) {
        super.onLoadError(currentPage);
        // A failed load hides the header whatever page failed.
        hideHeadLayout();
    }

    @Override
    public void onNoData() {
        super.onNoData();
        hideHeadLayout();
    }

    @Override
    public RecommendGroupPresenter createPresenter() {
        return new RecommendGroupPresenter(this);
    }

    @Override
    public ListContract.EmptyViewProvider createListConfig() {
        // The empty-state holder doubles as the list configuration object returned to the base
        // class.
        return new RecommendGroupEmptyState(this);
    }

    @Nullable
    @Override
    public BaseRecyclerAdapter<RecommendGroupChatInfo, ?> createAdapter() {
        // Kept in groupAdapter so that visibility changes and release can reach it. This fragment is
        // passed as the join-click listener.
        groupAdapter = new RecommendGroupChatAdapter(recyclerView, this);
        return groupAdapter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_fragment_recommend_group_list;
    }

    @Override
    public void initViews(View rootView) {
        super.initViews(rootView);
        headLayout = rootView.findViewById(R.id.layout_head);

    }

    public final void hideHeadLayout() {
        if (headLayout != null) {
            headLayout.setVisibility(View.GONE);
        }
    }

    public final void showHeadLayout() {
        if (headLayout != null) {
            headLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onJoinSucceeded(IMGroupChatDL.JoinGroupChatBusInfo info) {
        // A null result is reported as a network error and nothing opens.
        if(info == null){
            ToastUtil.show("网络异常，稍后再试");
            return;
        }
        // The new item takes its title and subtitle from the joined chat's info and carries its
        // gift info along.
        ChatMessageItem chatMessageItem = new ChatMessageItem();
        chatMessageItem.setTitle(info.getChatInfo().getTitle());
        chatMessageItem.setSubtitle(info.getChatInfo().getSubtitle());
        chatMessageItem.setGiftInfo(info.getGiftInfo());
        JumpNavigator.dispatchAfterLogin(chatMessageItem);

    }

    @Override
    public void onJoinFailed(String error) {
        ToastUtil.show(error);
    }

    /**
     * These static accessors give the nested empty-state class the fragment's recyclerView and
     * listCallback fields; two of them return the same recyclerView.
     */
    public static RecyclerView getRecyclerView(RecommendGroupChatFragment fragment) {
        return fragment.recyclerView;
    }

    public static ListContract.ListCallback getListState(RecommendGroupChatFragment fragment) {
        return fragment.listCallback;
    }

    public static RecyclerView getRecyclerViewForEmpty(RecommendGroupChatFragment fragment) {
        return fragment.recyclerView;
    }
}
