/*
 * Lists personal messages under a header that stands for system messages, built on the shared list
 * fragment and MessageListPresenter. The presenter delivers pages through onLoadData and
 * onRefreshData, which save the first message's time as last read and scroll to the message passed
 * in through newInstance when its optype is LOCATE. showSysMsgState fills the header views that
 * MessageListProvider creates, and a tap on the header records the system-message time and opens
 * the message center. Layouts, colours and navigation differ depending on SdkUtil.isFromApp.
 */
package com.brivivia.sdk.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListFragment;
import com.brivivia.sdk.common.base.list.ListContract;
import com.brivivia.sdk.common.entity.JumpInfo;
import com.brivivia.sdk.common.entity.MessageInfo;
import com.brivivia.sdk.common.entity.MineMsgInfo;
import com.brivivia.sdk.common.entity.SysMsgStateInfo;
import com.brivivia.sdk.common.helper.ScrollLinearLayoutManger;
import com.brivivia.sdk.common.utils.PackageUtils;
import com.brivivia.sdk.common.utils.ResourceIds;
import com.brivivia.sdk.common.utils.SdkUtil;
import com.brivivia.sdk.ui.adapter.PersonalMsgAdapter;

import app.presenter.MessageListPresenter;

import app.net.model.PageResult;

import app.core.JumpNavigator;
import app.sdk.AppContextHolder;
import sdkhelper.MsgReadHelper;

import app.util2.SdkSettings;

import constants.MsgOpType;

import ui.ViewInflater;

import holder.BaseEmptyHolder;

import java.lang.ref.SoftReference;
import java.util.List;

public class PersonalMsgFragment extends BaseListFragment<MessageListPresenter, MessageInfo>
        implements MessageListPresenter.MessageListView {
    /** 传入的消息对象 */
    public MineMsgInfo msgInfo = null;

    public ImageView icon;

    public TextView subtitleView;


    public TextView titleView;

    /**
     * Holds the last state given to showSysMsgState. The header click reads its time, and it stays
     * null until a state arrives.
     */
    public SysMsgStateInfo sysMsgState;


    /**
     * Arguments are set only for a non-null msgInfo. Without them, msgInfo stays null and no
     * scroll to a message happens.
     */
    public static PersonalMsgFragment newInstance(@Nullable MineMsgInfo msgInfo) {
        PersonalMsgFragment fragment = new PersonalMsgFragment();
        if (msgInfo != null) {
            Bundle data = fragment.initArguments("消息通知", null);
            data.putParcelable("msginfo", msgInfo);
            fragment.setArguments(data);
        }
        return fragment;

    }


    /**
     * Supplies the list's header, footer and loading views. It holds the fragment through a
     * SoftReference, and each method falls back to the base view once that reference is cleared.
     */
    public static class MessageListProvider extends BaseEmptyHolder<MessageInfo> {

        public final SoftReference<PersonalMsgFragment> fragmentRef;

        public MessageListProvider(PersonalMsgFragment fragment) {
            super(fragment.recyclerView, fragment.listCallback);
            setEmptyText("暂无消息");
            fragmentRef = new SoftReference<>(fragment);
        }

        @Override
        public View createHeaderView() {
            PersonalMsgFragment fragment = fragmentRef.get();
            if (fragment == null) {
                return super.createHeaderView();
            }

            // The header is the system-message entry, with a separate layout for app mode. It
            // also fills the fragment's icon and title fields, so showSysMsgState needs this view
            // to exist first.
            View view = LayoutInflater.from(fragment.getActivity()).inflate(
                    SdkUtil.isFromApp() ? ResourceIds.LayoutIds.header_sys_msg_app
                            : ResourceIds.LayoutIds.header_sys_msg,
                    null);
            fragment.icon = view.findViewById(ResourceIds.IdRes2.iv_sys_msg_state);
            fragment.subtitleView = view
                    .findViewById(ResourceIds.IdRes2.tv_sys_msg_time);
            fragment.titleView = view
                    .findViewById(ResourceIds.IdRes2.tv_sys_msg_title);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (fragment == null) {
                        return;
                    }
                    // A tap clears the unread icon at once and saves the current system-message
                    // time as last seen, so the state is updated before the message center opens.
                    fragment.icon.setVisibility(View.GONE);
                    if (fragment.sysMsgState != null) {
                        SdkSettings
                                .getAppInstance()
                                .setSystemMsgLastTime(
                                        fragment.sysMsgState.getTime());
                    }
                    fragment.openMsgCenter();
                }
            });
            return view;
        }

        @Override
        public View createFooterView() {
            PersonalMsgFragment fragment = fragmentRef.get();
            if (fragment == null) {
                return super.createFooterView();
            }
            View contentView = ViewInflater
                    .inflate(fragment.recyclerView, ResourceIds.LayoutIds.list_footer);
            // The custom footer is used only when the inflated root is a LinearLayout whose first
            // child is a TextView; any other shape falls back to the base footer.
            if (contentView instanceof LinearLayout) {
                LinearLayout footerLayout = (LinearLayout) contentView;
                if (footerLayout.getChildCount() > 0
                        && footerLayout.getChildAt(0) instanceof TextView) {
                    TextView footerText = (TextView) footerLayout.getChildAt(0);
                    footerText.setText("-到底了-");
                    return contentView;
                }
            }
            return super.createFooterView();
        }


        @Override
        public View createLoadingView() {
            PersonalMsgFragment fragment = fragmentRef.get();
            if (fragment == null) {
                return super.createLoadingView();
            }
            if (SdkUtil.isFromApp()) {
                return super.createLoadingView();
            }
            if (fragment.getActivity() == null) {
                return super.createLoadingView();
            }
            // Outside app mode, and with an attached activity, the loading slot shows a thin
            // divider line instead of the base loading view.
            return fragment.createDividerView(fragment.getActivity());
        }
    }

    /**
     * Does nothing for an empty page or when no message was passed in. List ids are strings, so
     * the passed id is converted: an id of 42 matches an item whose id is "42". The loop does not
     * stop at a match, so the last matching position is the one scrolled to. Exceptions are only
     * printed.
     */
    public final void scrollToMessage(List<MessageInfo> messageList) {
        if(messageList == null || messageList.size() == 0 || msgInfo == null){
            return;
        }
        try {
            if(msgInfo.getOptype() == MsgOpType.LOCATE){
                for(int i = 0; i < messageList.size(); i++){
                    if(messageList.get(i).getId().equals(String.valueOf(msgInfo.getId()))){
                        recyclerView.scrollToPosition(i);
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    // 标记第一条消息已读
    public void markFirstAsRead(List<MessageInfo> messageList) {
        // Only the first item's time is saved as the last-read marker. It is kept in SdkSettings
        // in app mode and otherwise passed to MsgReadHelper.saveLastRead.
        if (messageList != null && messageList.size() > 0) {
            MessageInfo messageInfo = messageList.get(0);
            if (SdkUtil.isFromApp()) {
                SdkSettings.getAppInstance().setPersonalMsgLastTime(
                        messageInfo.getTime());
            } else {
                MsgReadHelper.saveLastRead(1, messageInfo.getTime());
            }
        }
    }

    @Override
    public void readArguments() {
        if(getArguments() != null){
            msgInfo = getArguments().getParcelable("msginfo");
        }
    }

    /**
     * Row taps do nothing here; jumps are handled by the click listener given to the adapter in
     * createAdapter.
     */
    @Override
    public void onItemClick(int position, MessageInfo itemData) {

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // In app mode the list only gets a white background. Otherwise it switches to
        // ScrollLinearLayoutManger, and the refresh layout takes the list background colour.
        if (SdkUtil.isFromApp()) {
            recyclerView.setBackgroundResource(android.R.color.white);
        } else {
            ScrollLinearLayoutManger layoutManager = new ScrollLinearLayoutManger(
                    getContext());
            recyclerView.setLayoutManager(layoutManager);
            swipeRefreshLayout.setBackgroundColor(getResources().getColor(
                    ResourceIds.ColorIds.list_background));
        }
    }

    @Override
    @Nullable
    public BaseRecyclerAdapter<MessageInfo, ?> createAdapter() {
        return new PersonalMsgAdapter(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The clicked view's tag is cast to JumpInfo, so any view using this listener must
                // carry one. A null tag reaches openJump as null.
                JumpInfo tag = (JumpInfo) v.getTag();
                openJump(tag);
            }
        }) {
            @Override
            public int getLayoutId() {
                // App mode keeps the adapter's own row layout; otherwise rows use
                // item_personal_msg.
                if (SdkUtil.isFromApp()) {
                    return super.getLayoutId();
                }
                return ResourceIds.LayoutIds.item_personal_msg;
            }
        };
    }

    @NonNull
    public final View createDividerView(Context context) {
        View lineView = new View(context);
        lineView.setBackgroundColor(getContext().getResources().getColor(
                ResourceIds.ColorIds.divider));
        lineView.setMinimumHeight(PackageUtils
                .dpToPx(0.5f));
        RelativeLayout.LayoutParams paramsDivider = new RelativeLayout.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT);
        paramsDivider.leftMargin = PackageUtils.dpToPx(12.0f);
        lineView.setLayoutParams(paramsDivider);
        return lineView;
    }

    /**
     * 跳转页面
     */
    public void openJump(JumpInfo data) {
        // A non-null jump is stamped with this page's name as its local source before dispatch; a
        // null jump is still passed to dispatchJump.
        if (data != null) {
            data.setLocalSource(getPageName());
        }
        JumpNavigator.dispatchJump(data);
    }

    @Override
    public void onLoadData(PageResult<MessageInfo> result, boolean isLastPage) {
        super.onLoadData(result, isLastPage);
        // Only the first page marks messages read and scrolls, so loading later pages leaves the
        // read marker and scroll position alone; a refresh does both every time.
        if (listController.currentPage == 1) {
            markFirstAsRead(result.getList());
            scrollToMessage(result.getList());
        }
    }

    @Override
    public void onRefreshData(PageResult<MessageInfo> result, boolean isLastPage) {
        super.onRefreshData(result, isLastPage);
        markFirstAsRead(result.getList());
        scrollToMessage(result.getList());
    }

    @Override
    public ListContract.EmptyViewProvider createListConfig() {
        return new MessageListProvider(this);
    }

    @Override
    public MessageListPresenter createPresenter() {
        return new MessageListPresenter(this);
    }

    @Override
    public void showSysMsgState(SysMsgStateInfo sysMsgState) {
        this.sysMsgState = sysMsgState;
        // A state of 1 shows the unread icon and any other value hides it. A null state shows the
        // placeholder title and clears the time, leaving the icon as it was.
        if (sysMsgState != null) {
            titleView.setText(sysMsgState.getTitle());
            subtitleView.setText(sysMsgState.getTimeStr());
            icon.setVisibility(sysMsgState.getState() == 1 ? View.VISIBLE
                    : View.GONE);
        } else {
            titleView.setText("暂无收到服务消息");
            subtitleView.setText("");
        }
    }

    // 打开消息中心
    public void openMsgCenter() {
        // App mode opens messages through JumpNavigator, otherwise through AppContextHolder.
        if (SdkUtil.isFromApp()) {
            JumpNavigator.openMsg();
        } else {
            AppContextHolder.openMessages();
        }
    }
}
