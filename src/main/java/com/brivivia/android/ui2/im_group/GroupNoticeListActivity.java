/*
 * Shows a paged list of one group's notices and lets the user mark a single notice or all of them
 * as read. The group id and insert time come from the intent and are used by both createAdapter
 * and createPresenter, so those depend on getIntentData having filled the fields first. Each
 * loaded page's ext payload can move latestNoticeTime forward, and the title-bar button hands that
 * time to the presenter as the group's read time. Both read paths call notifyDataSetChanged on the
 * adapter so every row is redrawn. The empty state is a nested holder that reaches back to the
 * activity through a soft reference.
 */
package com.brivivia.android.ui2.im_group;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import util.ToastUtil;

import com.brivivia.android.R;
import com.brivivia.android.databinding.AppActivityGroupNoticeListBinding;
import com.brivivia.android.ui2.im_group.adapter.GroupNoticeListAdapter;
import com.brivivia.android.ui2.im_group.bean.GroupNoticeExtInfo;
import com.brivivia.android.ui2.im_group.bean.GroupNoticeInfo;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.ListContract;
import com.brivivia.sdk.common.utils.ResourceIds;

import app.core.JumpNavigator;

import app.helper.AppUtils;

import app.imgroup.GroupNoticePresenter;

import app.net.model.PageResult;

import app.sdk.LoadingHelper;

import holder.BaseEmptyHolder;

import app.im.GroupNoticeReadManager;

import app.bus.EventBus;

import java.lang.ref.SoftReference;

public class GroupNoticeListActivity extends BaseGroupListActivity<GroupNoticePresenter, GroupNoticeInfo>
        implements GroupNoticePresenter.GroupNoticeView {

    public AppActivityGroupNoticeListBinding binding;

    public String groupId;
    /**
     * Defaults to 0 when the extra is absent; it is only passed on to the adapter.
     */
    public long insertTime;

    public GroupNoticeListAdapter adapter;

    /**
     * Millisecond time sent as the read time by markAllRead; after it is seeded it only moves
     * forward, through updateLatestTime.
     */
    public long latestNoticeTime;

    @Override
    public View createContentView() {
        binding = AppActivityGroupNoticeListBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void getIntentData() {
        groupId = getIntent().getStringExtra("INTENT_GROUP_ID");
        insertTime = getIntent().getLongExtra("INTENT_INSERT_TIME", 0L);
    }

    public final void setupReadAllButton() {
        setPageTitle("\u7fa4\u516c\u544a");
        // Seeding with the current time lets the read-all button work before any page loads; a
        // later lasttime from a page replaces it only if that time is greater.
        latestNoticeTime = System.currentTimeMillis();
        binding.titleBar.ivTitleRight.setVisibility(View.VISIBLE);
        binding.titleBar.ivTitleRight.setImageResource(R.drawable.app_ic_group_notice_read_all);
        binding.titleBar.ivTitleRight.setOnClickListener(this::markAllRead);
    }

    private void markAllRead(View v) {
        // All notices up to latestNoticeTime count as read, so a page that reported a later
        // lasttime widens what is marked.
        presenter.updateReadTime(groupId, latestNoticeTime);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        // Show the result of the operation
        ToastUtil.show("\u5b8c\u6210\u64cd\u4f5c");
        // Tell listeners that all notices of this group are read
        EventBus.postSuccess("BUS_SET_ALL_NOTICE_READ_RESULT" + groupId);
    }

    @Override
    public void onPageLoaded(PageResult<GroupNoticeInfo> result, boolean isRefresh) {
        super.onPageLoaded(result, isRefresh);
        // Stays at the current time when result is null, or when reading the ext payload throws.
        long ts = System.currentTimeMillis();
        if (result != null) {
            try {
                // The server value is in seconds and is scaled to milliseconds, e.g. lasttime 5
                // becomes 5000; any exception while parsing is printed and ts keeps its default.
                ts = GroupNoticeExtInfo.fromJson(result.getExt()).getLasttime() * 1000L;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        updateLatestTime(ts);
    }

    public void updateLatestTime(long value) {
        // Keeps the larger value: with latestNoticeTime 2000, 1500 is ignored, 3000 replaces it,
        // and an equal value changes nothing.
        if (value > latestNoticeTime) {
            latestNoticeTime = value;
        }
    }

    @Override
    public void onItemClick(int position, GroupNoticeInfo item) {
        if (null != item) {
            // Marking the notice read before opening the detail, then redrawing the rows, lets
            // this row show as read.
            GroupNoticeReadManager.getInstance().setNoticeRead(groupId, item.getId(), true);
            JumpNavigator.openGroupNoticeDetail(groupId, item);
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // binding is only assigned in createContentView, so this setup depends on that having run
        // during super.onCreate.
        setupReadAllButton();
    }

    @Nullable
    @Override
    public BaseRecyclerAdapter<GroupNoticeInfo, ?> createAdapter() {
        // Kept in a field so both click handlers can refresh it; they check for null in case a
        // click arrives before this runs.
        adapter = new GroupNoticeListAdapter(groupId, insertTime);
        return adapter;
    }

    @Override
    public ListContract.EmptyViewProvider createListConfig() {
        return new EmptyView(this);
    }

    public static class EmptyView extends BaseEmptyHolder<GroupNoticeInfo> {

        public final SoftReference<GroupNoticeListActivity> activityRef;

        public EmptyView(GroupNoticeListActivity target) {
            // The activity's recyclerView and listCallback are read once here, so they must
            // already exist when createListConfig is called.
            super(target.recyclerView, target.listCallback);
            this.activityRef = new SoftReference<>(target);
            setEmptyText("\u6682\u65e0\u7fa4\u516c\u544a");
        }

        @Override
        public View createEmptyView() {
            // Once the activity reference is cleared, the base class's empty view is used instead
            // of the custom one.
            if (activityRef == null || activityRef.get() == null) {
                return super.createEmptyView();
            }
            View emptyView = LoadingHelper.EmptyViewBuilder.create(1, getContext())
                    .setRecyclerView(activityRef.get().recyclerView)
                    .setIcon(R.drawable.app_ic_group_chat_search_empty)
                    .setTip(getEmptyText())
                    .build();
            try {
                // Resizes the icon to 120 by 90 dp, converted to pixels; if the view lookup or its
                // layout params fail, the error is printed and the view is returned unresized.
                ImageView imageView = emptyView.findViewById(ResourceIds.IdRes2.iv_empty);
                if (null != imageView) {
                    ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                    layoutParams.width = AppUtils.dpToPx(120.0F);
                    layoutParams.height = AppUtils.dpToPx(90.0F);
                    imageView.setLayoutParams(layoutParams);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            return emptyView;
        }
    }

    @Override
    public GroupNoticePresenter createPresenter() {
        return new GroupNoticePresenter(this, groupId);
    }
}
