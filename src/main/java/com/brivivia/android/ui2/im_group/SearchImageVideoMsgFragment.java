/*
 * Shows a group's image and video messages as a paged grid. readArguments takes the group id,
 * which both the adapter and the presenter are built with. The empty-state holder also supplies a
 * three-column GridLayoutManager whose span lookup asks the fragment's adapter for each row's view
 * type.
 */
package com.brivivia.android.ui2.im_group;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.imgroup.GroupMediaPresenter;

import holder.BaseEmptyHolder;

import com.brivivia.android.imlib.base.bean.IMMessageInfo;
import com.brivivia.android.ui2.im_group.adapter.SearchImageVideoMsgAdapter;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListFragment;
import com.brivivia.sdk.common.base.list.ListContract;

import java.lang.ref.SoftReference;

/**
 * 图片和视频
 */
public class SearchImageVideoMsgFragment extends BaseListFragment<GroupMediaPresenter, IMMessageInfo> implements GroupMediaPresenter.GroupMediaView{
    public String groupId;  //群组ID

    @Override
    public void readArguments() {
        // Without arguments groupId stays null, and that null reaches both the adapter and the
        // presenter.
        if(getArguments() != null){
            groupId = getArguments().getString("INTENT_GROUP_ID");
        }
    }

    @Override
    public void onItemClick(int position, IMMessageInfo item) {

    }

    @Override
    @Nullable
    public BaseRecyclerAdapter<IMMessageInfo, ?> createAdapter() {
        // Built with groupId, so readArguments must have run before this.
        return new SearchImageVideoMsgAdapter(groupId);
    }

    @Override
    public ListContract.EmptyViewProvider createListConfig() {
        return new SearchImageVideoEmptyState(this);
    }

    @Override
    public GroupMediaPresenter createPresenter() {
        //查找群聊的时候搜索图片与视频的presenter
        return new GroupMediaPresenter(this, groupId);
    }

    /**
     * The fragment is held through a SoftReference so the span lookup does not keep it strongly
     * reachable.
     */
    public static class SearchImageVideoEmptyState extends BaseEmptyHolder<IMMessageInfo>{
        public final SoftReference<SearchImageVideoMsgFragment> fragmentRef;
        public SearchImageVideoEmptyState(final SearchImageVideoMsgFragment fragment){
            super(SearchImageVideoMsgFragment.getRecyclerView(fragment), SearchImageVideoMsgFragment.getListState(fragment));
            setEmptyText("暂无图片视频消息");
            fragmentRef = new SoftReference<>(fragment);
        }
        @Override
        public RecyclerView.LayoutManager createLayoutManager() {
            // Three columns per row.
            final GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // If the fragment or its adapter is unavailable, each position takes all 3
                    // spans, one item per row.
                    if(fragmentRef == null || fragmentRef.get() == null || SearchImageVideoMsgFragment.getAdapter(fragmentRef.get()) == null){
                        return 3;
                    }
                    // View type -10000 fills the whole row; any other type takes 1 span. Example:
                    // a -10000 row followed by five media items gives a full-width row, then rows
                    // of 3 and 2.
                    return SearchImageVideoMsgFragment.getAdapterForSpans(fragmentRef.get()).getItemViewType(position) == -10000 ? gridLayoutManager.getSpanCount() : 1;
                }
            });
            return gridLayoutManager;
        }
    }

    public static RecyclerView getRecyclerView(final SearchImageVideoMsgFragment fragment){
        return fragment.recyclerView;
    }

    public static ListContract.ListCallback getListState(final SearchImageVideoMsgFragment fragment){
        return fragment.listCallback;
    }

    /**
     * This accessor and getAdapter both return the same adapter field; the span lookup uses the
     * first for the view type and the second for its null check.
     */
    public static BaseRecyclerAdapter getAdapterForSpans(final SearchImageVideoMsgFragment fragment){
        return fragment.adapter;
    }

    public static BaseRecyclerAdapter getAdapter(final SearchImageVideoMsgFragment fragment){
        return fragment.adapter;
    }
}
