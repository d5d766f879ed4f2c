/*
 * Paged list of service messages loaded through AppListApi for MessageInfo, with an optype
 * parameter added to each request. Each message's action control carries a JumpInfo in its view
 * tag, and tapping it passes that JumpInfo to JumpNavigator. Row clicks through onItemClick do
 * nothing. MessageListHelper supplies the empty-state text.
 */
package com.brivivia.sdk.ui.activity;

import android.view.View;

import androidx.annotation.Nullable;

import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListActivity;
import com.brivivia.sdk.common.base.list.ListContract;
import com.brivivia.sdk.common.entity.JumpInfo;
import com.brivivia.sdk.common.entity.MessageInfo;
import com.brivivia.sdk.common.utils.ResourceIds.LayoutIds;
import com.brivivia.sdk.ui.adapter.ServiceMsgAdapter;

import app.list.AppListApi;
import holder.BaseEmptyHolder;

import app.sdk.api.MessageApi;
import app.core.JumpNavigator;
import app.sdk.AppContextHolder;

public class ServiceMsgActivity extends BaseListActivity<AppListApi<MessageInfo>, MessageInfo> {

    @Override
    public AppListApi<MessageInfo> createPresenter() {
        // Every page request carries optype = MessageApi.serviceOptype.
        AppListApi<MessageInfo> presenter = new AppListApi<>(this, MessageInfo.class, 501, true);
        presenter.addParam("optype", MessageApi.serviceOptype);
        return presenter;
    }

    @Override
    public void initView() {
        super.initView();
        setTitleText("服务消息");
        // 列表使用白色背景
        recyclerView.setBackgroundColor(getResources().getColor(android.R.color.white));
    }

    @Nullable
    @Override
    public BaseRecyclerAdapter<MessageInfo, ?> createAdapter() {
        // The tag is cast to JumpInfo without a check, so the adapter must set a JumpInfo tag on
        // every view that uses this listener.
        return new ServiceMsgAdapter(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumpInfo jumpInfo = (JumpInfo) v.getTag();
                jumpToInfo(jumpInfo);
            }
        });
    }

    /**
     * Left empty: navigation happens only through the adapter's listener.
     */
    @Override
    public void onItemClick(int position, MessageInfo bean) {
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.activity_service_msg;
    }


    @Override
    public ListContract.EmptyViewProvider createListConfig() {
        // The helper reads the activity's recyclerView and listCallback, so it must be created
        // after both are set.
        return new MessageListHelper(ServiceMsgActivity.this);
    }

    /**
     * Binds the empty state to the list and labels it with a "no messages" text.
     */
    public static class MessageListHelper extends BaseEmptyHolder<MessageInfo> {
        public MessageListHelper(ServiceMsgActivity activity) {
            super(activity.recyclerView, activity.listCallback);
            setEmptyText("暂无消息");
        }
    }

    /**
     * The single place where message taps turn into navigation.
     */
    public void jumpToInfo(JumpInfo jumpInfo) {
        JumpNavigator.dispatchJump(jumpInfo);
    }
}
