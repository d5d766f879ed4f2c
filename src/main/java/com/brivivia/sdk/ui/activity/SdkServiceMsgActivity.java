/*
 * Shows a paged list of service messages and can scroll to one message named by the launching
 * intent. initView reads a MineMsgInfo from the "msginfo" extra. Each page that
 * MessageListPresenter2 delivers goes first to the base class and then to scrollToMessage, which
 * acts only when that info's op type is LOCATE. A tap on an item view reads a JumpInfo from the
 * view's tag and hands it to JumpNavigator. EmptyFooterFactory supplies the empty text and an
 * end-of-list footer, and holds the activity through a soft reference.
 */
package com.brivivia.sdk.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseSideListActivity;
import com.brivivia.sdk.common.base.list.ListContract;
import com.brivivia.sdk.common.entity.JumpInfo;
import com.brivivia.sdk.common.entity.MessageInfo;
import com.brivivia.sdk.common.entity.MineMsgInfo;
import com.brivivia.sdk.common.helper.ScrollLinearLayoutManger;
import com.brivivia.sdk.common.utils.ResourceIds;
import com.brivivia.sdk.common.utils.SdkUtil;
import com.brivivia.sdk.ui.adapter.ServiceMsgAdapter;

import constants.MsgOpType;

import app.core.JumpNavigator;
import app.sdk.AppContextHolder;

import holder.BaseEmptyHolder;

import app.net.model.PageResult;

import app.presenter.MessageListPresenter2;

import ui.ViewInflater;

import java.lang.ref.SoftReference;
import java.util.List;

public class SdkServiceMsgActivity extends BaseSideListActivity<MessageListPresenter2, MessageInfo> implements MessageListPresenter2.MessageListView {

    /**
     * Set once in initView from the intent. It stays null when the extra is absent or reading it
     * throws, and then scrollToMessage does nothing.
     */
    public MineMsgInfo msgInfo = null;

    @Override
    public int getLayoutId() {
        return ResourceIds.LayoutIds.activity_service_msg;
    }

    @Override
    public void onLoadData(PageResult<MessageInfo> result, boolean isLastPage) {
        super.onLoadData(result, isLastPage);
        // Only this page's list is searched, so the scroll index is counted from the start of this
        // page's list alone.
        scrollToMessage(result.getList());
    }

    // 将列表滚动到指定的messageId
    public final void scrollToMessage(List<MessageInfo> list) {
        // A null or empty page, or a missing msgInfo, ends the method before any scrolling.
        if (list == null || list.size() == 0) {
            return;
        }
        if (msgInfo == null) {
            return;
        }
        try {
            // Only the LOCATE operation scrolls; any other op type leaves the list where it is.
            if (msgInfo.getOptype() == MsgOpType.LOCATE) {
                // The loop does not stop at the first match, so when several items share the id,
                // the last match's position is the final scroll target.
                for (int i = 0; i < list.size(); i++) {
                    // Item ids are strings, and msgInfo's id goes through String.valueOf, so a
                    // numeric id 42 matches an item whose id is "42". A null item id throws here
                    // and is caught below.
                    if (list.get(i).getId().equals(String.valueOf(msgInfo.getId()))) {
                        recyclerView.scrollToPosition(i);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRefreshData(PageResult<MessageInfo> result, boolean isLastPage) {
        super.onRefreshData(result, isLastPage);
        scrollToMessage(result.getList());
    }

    @Override
    public void initView() {
        super.initView();
        setTitleText("服务消息");
        setTitleBarShadow(false);
        swipeRefreshLayout.setBackgroundColor(getResources().getColor(ResourceIds.ColorIds.service_msg_list_bg));
        // The custom ScrollLinearLayoutManger is installed before any data arrives, and
        // scrollToPosition in scrollToMessage later runs through it.
        LinearLayoutManager layoutManager = new ScrollLinearLayoutManger(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        if (getIntent() != null) {
            try {
                // A failure while reading the extra is caught and logged, and msgInfo stays null.
                msgInfo = getIntent().getParcelableExtra("msginfo");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * These static accessors let the nested EmptyFooterFactory reach the list view and list
     * callback of a given activity instance.
     */
    public static RecyclerView getListView(SdkServiceMsgActivity activity) {
        return activity.recyclerView;
    }

    public static ListContract.ListCallback getListCallback(SdkServiceMsgActivity activity) {
        return activity.listCallback;
    }

    public static RecyclerView getListViewForFooter(SdkServiceMsgActivity activity) {
        return activity.recyclerView;
    }

    @Override
    @Nullable
    public BaseRecyclerAdapter<MessageInfo, ?> createAdapter() {
        return new ServiceMsgAdapter(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Object object = v.getTag();
                // The tag is cast straight to JumpInfo, so a tag of any other type throws
                // ClassCastException.
                JumpInfo jumpInfo = (JumpInfo) object;
                handleJump(jumpInfo);
            }
        }) {
            @Override
            public int getItemLayoutId() {
                // Uses the adapter's default item layout when SdkUtil.isFromApp() is true, and the
                // service-message item layout otherwise.
                if (SdkUtil.isFromApp()) {
                    return super.getItemLayoutId();
                } else {
                    return ResourceIds.LayoutIds.item_service_msg;
                }
            }
        };
    }

    public void handleJump(JumpInfo jumpInfo) {
        JumpNavigator.dispatchJump(jumpInfo);
    }

    @Override
    public MessageListPresenter2 createPresenter() {
        return new MessageListPresenter2(this);
    }

    @Override
    public ListContract.EmptyViewProvider createListConfig() {
        return new EmptyFooterFactory((this));
    }

    @Override
    public void onItemClick(int position, MessageInfo data) {

    }

    /**
     * Provides the empty state and footer for the list. The constructor reads the activity's list
     * view and callback before it stores the soft reference, so it needs a live activity.
     */
    public static class EmptyFooterFactory extends BaseEmptyHolder<MessageInfo> {
        public final SoftReference<SdkServiceMsgActivity> activityRef;

        public EmptyFooterFactory(SdkServiceMsgActivity activity) {
            super(getListView(activity),
                    getListCallback(activity));
            setEmptyText("暂无消息");
            // Once the activity has been reclaimed, createFooterView falls back to the base
            // footer.
            activityRef = new SoftReference<>(activity);
        }

        @Override
        public View createFooterView() {
            SdkServiceMsgActivity activity = activityRef.get();
            if (activity == null) {
                return super.createFooterView();
            }

            View footerView = ViewInflater.inflate(getListViewForFooter(activity),
                    ResourceIds.LayoutIds.view_list_footer);

            // The custom footer is used only when the inflated root is a LinearLayout whose first
            // child is a TextView; any other shape falls back to the base footer.
            if (footerView instanceof LinearLayout) {
                LinearLayout footerLayout = (LinearLayout) footerView;
                if (footerLayout.getChildCount() > 0 && footerLayout.getChildAt(0) instanceof TextView) {
                    TextView footerText = (TextView) footerLayout.getChildAt(0);
                    footerText.setText("-到底了-");
                    return footerView;
                }
            }

            return super.createFooterView();
        }
    }

}
