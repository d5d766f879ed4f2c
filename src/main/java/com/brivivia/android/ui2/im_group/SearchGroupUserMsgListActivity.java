/*
 * Searches one group's chat history for messages from a single member and lists the matches.
 * getIntentData unpacks a GroupSearchConfigInfo into groupId, keyword, nickname and senderId, and
 * createPresenter builds the search presenter with groupId. onCreate sets up the list and
 * immediately shows a loading state and runs the search. Results replace the list, an empty result
 * shows an empty view, and an error shows a retry view that runs the same search again. Tapping a
 * match opens the chat at that message and closes this screen.
 */
package com.brivivia.android.ui2.im_group;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.share.model.ChatMessageItem;

import app.core.JumpNavigator;

import app.im.EmptyViewFactory;

import app.imgroup.GroupMessageSearchPresenter2;

import app.sdk.LoadingHelper;

import com.brivivia.android.databinding.AppActivitySearchGroupUserMsgListBinding;
import com.brivivia.android.imlib.base.bean.IMMessageInfo;
import com.brivivia.android.ui2.im_group.adapter.GroupUserSearchMsgListAdapter;
import com.brivivia.android.ui2.im_group.bean.GroupSearchConfigInfo;
import com.tencent.imsdk.v2.V2TIMMessage;

import java.util.List;

/**
 * 群成员查找-聊天内容列表
 */
public class SearchGroupUserMsgListActivity extends BaseGroupActivity<GroupMessageSearchPresenter2>
        implements GroupMessageSearchPresenter2.GroupMessageSearchView {
    /**
     * All four fields are set only by getIntentData; each becomes an empty string when the config
     * extra is missing.
     */
    public String groupId;  //群组id
    public String keyword;   //搜索的关键词
    public String nickname; //要检索的对方用户名
    public String senderId;  //要检索的对方id

    public AppActivitySearchGroupUserMsgListBinding binding;
    public GroupUserSearchMsgListAdapter msgAdapter;
    public LoadingHelper stateView;
    public EmptyViewFactory emptyViewFactory;
    public GroupSearchConfigInfo searchConfig;

    @Override
    public GroupMessageSearchPresenter2 createPresenter() {
        // Passes the current groupId, so the presenter gets the id from the intent only if
        // getIntentData has already run.
        return new GroupMessageSearchPresenter2(this, groupId);
    }

    @Override
    public void getIntentData() {
        try {
            Intent intent = getIntent();
            searchConfig = intent.getParcelableExtra("INTENT_GROUP_SEARCH_CONFIG_INFO");
            groupId = searchConfig == null ? "" : searchConfig.getGroupId();
            // keyword is taken from the user id, the same value as senderId, so the search runs by
            // that id and not by free text.
            keyword = searchConfig == null ? "" : searchConfig.getUserId();
            nickname = searchConfig == null ? "" : searchConfig.getUserName();
            senderId = searchConfig == null ? "" : searchConfig.getUserId();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public View createContentView() {
        binding = AppActivitySearchGroupUserMsgListBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);
        initView();
    }

    public final void initView(){
        setPageTitle("按群成员查找");
        // The loading helper wraps listFrame and must exist before showSearchingAndQuery, because
        // showLoading does nothing while it is null.
        stateView = new LoadingHelper(binding.listFrame);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.recyclerView.setLayoutManager(layoutManager);

        msgAdapter = new GroupUserSearchMsgListAdapter();
        msgAdapter.setItemClickListener((position, messageInfo) -> onMessageClick(position, messageInfo));
        binding.recyclerView.setAdapter(msgAdapter);

        showSearchingAndQuery();
    }

    //显示加载形态，查询群成员聊天记录
    public final void showSearchingAndQuery() {
        showLoading();
        // The presenter is called without a null check, so it must already be created when
        // initView runs.
        presenter.searchUserMessages(keyword);
    }

    //显示加载状态
    public final void showLoading() {
        if (stateView != null) {
            stateView.showLoading("查询中");
        }
    }

    //显示空数据
    public final void showEmptyView() {
        if (stateView != null) {
            // The empty-view factory is created once, on the first empty result, and then reused.
            if(emptyViewFactory == null){
                emptyViewFactory = new EmptyViewFactory();
            }
            View emptyView = emptyViewFactory.create(SearchGroupUserMsgListActivity.this);
            stateView.showState(emptyView);
        }
    }

    public final void showErrorView(){
        if (stateView != null) {
            stateView.showError(v -> onRetryClick(v));
        }
    }


    @Override
    public void onSearchResult(List<IMMessageInfo> list) {
        // Results that arrive after the activity is finishing or destroyed are dropped so no views
        // are touched.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        if (list == null || list.size() == 0) {
            showEmptyView();
            return;
        }
        // 设置下列表
        if (msgAdapter != null) {
            // Clearing before adding means a retry replaces the old rows instead of appending to
            // them.
            msgAdapter.clear();
            msgAdapter.addData(list);
            msgAdapter.notifyDataSetChanged();
        }
        if (stateView != null) {
            // The content is revealed only after the adapter has been filled.
            stateView.showContent();
        }
    }

    //搜索遇到错误
    @Override
    public void onSearchError(String msg, int code) {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        showErrorView();  //显示错误的状态
    }

    private void onRetryClick(View view) {
        //重试
        showSearchingAndQuery();
    }

    private void onMessageClick(int pos, IMMessageInfo info) {
        if (info == null) {
            return;
        }
        // The SDK message behind the item is cast to V2TIMMessage; a null message makes the tap do
        // nothing.
        V2TIMMessage message = (V2TIMMessage) info.getSdkMessage();
        if(message == null){
            return;
        }
        ChatMessageItem chatMessageItem = new ChatMessageItem();
        // The target chat is identified by groupId as the title and senderId as the subtitle, with
        // the tapped message attached.
        chatMessageItem.setTitle(groupId);
        chatMessageItem.setSubtitle(senderId);
        chatMessageItem.setMessage(message);
        JumpNavigator.dispatchAfterLogin(chatMessageItem);
        finish();   //关闭自身
    }
}
