/*
 * Searches one group's message history by keyword, or jumps to the first message on a chosen date.
 * The group id and name come from intent extras in getIntentData, and createPresenter passes that
 * id, so it needs getIntentData to have run first. Keyword searches go doSearch to searchKeyword
 * to presenter.searchMessages and return in showSearchResult or onSearchError. A date choice goes
 * searchByTime to loadFirstMessage and returns in showFirstMessage or onFirstMessageError. The
 * screen switches between the menu panel and the result area, whose loading, empty and error
 * states loadingHelper draws; opening a hit jumps to the chat at that message and finishes.
 */
package com.brivivia.android.ui2.im_group;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import util.ToastUtil;

import app.share.model.ChatMessageItem;

import app.core.JumpNavigator;

import app.sdk.LoadingHelper;

import app.imgroup.GroupMessageSearchPresenter;

import com.brivivia.android.databinding.AppActivityGroupMsgSearchBinding;
import com.brivivia.android.imlib.base.bean.IMMessageInfo;
import com.brivivia.android.ui2.im_group.adapter.GroupKeySearchMsgListAdapter;
import com.brivivia.android.ui2.im_group.dialog.GroupChatDateSelectDialog;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.timcommon.util.SoftKeyBoardUtil;

import app.im.EmptyViewFactory;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 群聊消息搜索界面
 */
public class GroupMsgSearchActivity extends BaseGroupActivity<GroupMessageSearchPresenter>
        implements GroupMessageSearchPresenter.GroupMessageSearchView {

    public AppActivityGroupMsgSearchBinding binding;
    public String groupId;
    public String groupName;
    public LoadingHelper loadingHelper;
    public GroupKeySearchMsgListAdapter searchAdapter;
    public EmptyViewFactory emptyViewFactory;
    /**
     * Kept so that showDatePicker can dismiss an earlier dialog before building a new one.
     */
    public GroupChatDateSelectDialog dateDialog;

    @Override
    public View createContentView() {
        binding = AppActivityGroupMsgSearchBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public GroupMessageSearchPresenter createPresenter() {
        // The presenter keeps whatever groupId holds at this moment.
        return new GroupMessageSearchPresenter(this, groupId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @Override
    public void getIntentData() {
        groupId = getIntent().getStringExtra("INTENT_GROUP_ID");
        groupName = getIntent().getStringExtra("INTENT_GROUP_NAME");
    }

    public final void initView() {
        // Wrapping flList confines the loading, empty and error overlays to the result area,
        // leaving the menu panel untouched.
        loadingHelper = new LoadingHelper(binding.flList);

        // 列表
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(manager);

        // 列表适配器
        searchAdapter = new GroupKeySearchMsgListAdapter();
        searchAdapter.setItemClickListener(this::onResultItemClick);
        binding.recyclerView.setAdapter(searchAdapter);

        // Catches the hardware Search and Enter keys on the keyword field.
        binding.etKeyword.setOnKeyListener(this::onSearchKey);

        binding.etKeyword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // The clear icon shows only while there is text. Emptying the field returns to the
                // menu panel at once, even if a search is still pending.
                binding.ivDelete.setVisibility(TextUtils.isEmpty(charSequence) ? View.GONE : View.VISIBLE);
                if (TextUtils.isEmpty(charSequence)) {
                    showEmptyState();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        binding.ivDelete.setOnClickListener(this::clearKeyword);

        binding.tvSearch.setOnClickListener(this::onSearchButtonClick);

        binding.btnTitlebarBack.setOnClickListener(this::onBackClick);

        binding.tvDate.setOnClickListener(this::onDateClick);

        binding.tvGroupUser.setOnClickListener(this::onMembersClick);

        binding.tvImg.setOnClickListener(this::onImageVideoClick);
    }

    private void onBackClick(View v) {
        SoftKeyBoardUtil.hideKeyBoard(getWindow());
        finish();
    }

    /**
     * Used as the retry action of the error state; it reads the current field text and quietly
     * does nothing when it is empty, unlike doSearch, which shows a toast.
     */
    private void onSearchClick(View v) {
        String keyword = binding.etKeyword.getText().toString();
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        searchKeyword(keyword);
    }

    private void onMembersClick(View v) {
        JumpNavigator.openGroupUserChooser(groupId, groupName);
    }

    private void onDateClick(View v) {
        showDatePicker();
    }

    private void onImageVideoClick(View v) {
        JumpNavigator.openSearchImageVideoMsg(groupId);
    }

    public final void showDatePicker() {
        // 只能搜索当前日期及以前的日期
        final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // The current minute becomes the upper bound, so dates after now cannot be picked; the
        // lower bound is fixed at 2000-01-01 00:00.
        final String maxDateStr = sdf.format(new Date());

        // 确保只创建一个弹窗对象，如果已经存在，先销毁
        if (dateDialog != null) {
            // Dismissing and clearing first ensures only one dialog object exists at a time.
            dateDialog.dismiss();
            dateDialog = null;
        }

        // 创建弹窗
        dateDialog = new GroupChatDateSelectDialog(
                this,
                this::onDateSelected,
                "2000-01-01 00:00",
                maxDateStr
        );
        String nowStr = sdf.format(new Date());
        // The default selection is the current minute, in the same format as the bounds.
        dateDialog.setDefaultDate(nowStr);
    }

    private void onDateSelected(String dateStr) {
        final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        try {
            // Appends " 00:00", so a dialog value of the form yyyy-MM-dd parses to the start of
            // that day in the device time zone. The millisecond value goes to searchByTime, and a
            // string that fails to parse is rethrown as an unchecked exception.
            Date selectedDate = sdf.parse(dateStr + " 00:00");
            searchByTime(selectedDate.getTime());
        } catch (ParseException e) {
            throw new RuntimeException(e);
        }
    }

    private boolean onSearchKey(View v, int keyCode, KeyEvent keyEvent) {
        // Returns true for Search or Enter so the key is consumed; other keys pass through.
        if (keyCode == KeyEvent.KEYCODE_SEARCH || keyCode == KeyEvent.KEYCODE_ENTER) {
            doSearch();
            return true;
        }
        return false;
    }

    /**
     * Skips a null item, an item without an SDK message, or a finishing activity. The SDK message
     * is cast to V2TIMMessage and wrapped with the group id as title and the group name as
     * subtitle, so the chat opens at that message.
     */
    private void onResultItemClick(int position, IMMessageInfo messageInfo) {
        if (messageInfo == null) {
            return;
        }

        V2TIMMessage message = (V2TIMMessage) messageInfo.getSdkMessage();
        if (message == null) {
            return;
        }

        if (isFinishing() || isDestroyed()) {
            return;
        }

        SoftKeyBoardUtil.hideKeyBoard(this.getWindow());

        ChatMessageItem chatMessageItem = new ChatMessageItem();
        chatMessageItem.setTitle(groupId);
        chatMessageItem.setSubtitle(groupName);
        chatMessageItem.setMessage(message);

        JumpNavigator.dispatchAfterLogin(chatMessageItem);
        finish();
    }

    private void clearKeyword(View v) {
        binding.etKeyword.setText("");
    }

    private void onSearchButtonClick(View v) {
        doSearch();
    }

    public final void doSearch() {
        // Ignores calls once the activity is closing or before a presenter exists; an empty
        // keyword only shows a toast.
        if (isFinishing() || isDestroyed() || presenter == null) {
            return;
        }
        String keyword = binding.etKeyword.getText().toString();
        if (TextUtils.isEmpty(keyword)) {
            ToastUtil.show("请输入关键字");
            return;
        }
        searchKeyword(keyword);
    }

    public final void searchKeyword(String keyword) {
        if (searchAdapter != null){
            // The adapter gets the keyword before the request is sent, and the loading state
            // replaces the list until a callback arrives.
            searchAdapter.setKeyword(keyword);
        }
        showQuerying();
        presenter.searchMessages(keyword);
    }

    public final void searchByTime(long time) {
        // Takes a millisecond value from onDateSelected; the answer comes back in showFirstMessage
        // or onFirstMessageError.
        presenter.loadFirstMessage(time);
    }

    @Override
    public void showSearchResult(List<IMMessageInfo> messageInfoList) {
        // A result that arrives after the activity started finishing is dropped.
        if (isFinishing() || isDestroyed()) {
            return;
        }

        showResultList();

        // If the user cleared the keyword while the query ran, the late result is thrown away, the
        // list is emptied and the menu panel is shown again.
        if (TextUtils.isEmpty(binding.etKeyword.getText().toString())) {
            if (searchAdapter != null) {
                searchAdapter.clear();
                searchAdapter.notifyDataSetChanged();
            }
            showEmptyState();
            return;
        }

        // A null or empty result shows the empty view over the result area.
        if (messageInfoList == null || messageInfoList.size() == 0) {
            showEmptyView();
            return;
        }
        if (searchAdapter != null) {
            // Clearing before adding means each search replaces the rows rather than appending to
            // them.
            searchAdapter.clear();

            searchAdapter.addData(messageInfoList);
            searchAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onSearchError(String error, int code) {
        if (isFinishing() || isDestroyed()) {
            return;
        }

        // The error state offers a retry that re-runs the current keyword through onSearchClick.
        showError();
    }

    @Override
    public void showFirstMessage(IMMessageInfo<V2TIMMessage> info) {

        // Opens the chat at the found message the same way a result click does and closes this
        // screen; a missing message only shows a toast.
        if (info != null && info.getSdkMessage() != null) {
            SoftKeyBoardUtil.hideKeyBoard(this.getWindow());

            ChatMessageItem chatMessageItem = new ChatMessageItem();
            chatMessageItem.setTitle(groupId);
            chatMessageItem.setSubtitle(groupName);
            chatMessageItem.setMessage(info.getSdkMessage());

            JumpNavigator.dispatchAfterLogin(chatMessageItem);
            finish();
            return;
        }
        ToastUtil.show("该日期无消息");
    }

    @Override
    public void onFirstMessageError(String error, int code) {
        // A load error gets the same toast as a day with no messages.
        ToastUtil.show("该日期无消息");
    }

    public final void showResultList() {
        // This method and showEmptyState are opposites: one shows flList and hides llMenu, the
        // other does the reverse; both reset the helper to content.
        binding.flList.setVisibility(View.VISIBLE);
        binding.llMenu.setVisibility(View.GONE);
        if (loadingHelper != null) {
            loadingHelper.showContent();
        }
    }

    public final void showEmptyState() {
        binding.flList.setVisibility(View.GONE);
        binding.llMenu.setVisibility(View.VISIBLE);
        if (loadingHelper != null) {
            loadingHelper.showContent();
        }
    }

    /**
     * 空数据
     */
    public final void showEmptyView() {
        if (loadingHelper != null) {
            // The factory is created on first use and reused; each call still creates a new empty
            // view from it.
            if (emptyViewFactory == null) {
                emptyViewFactory = new EmptyViewFactory();
            }
            loadingHelper.showState(emptyViewFactory.create(this));
        }
    }

    /**
     * 查询失败
     */
    public final void showError() {
        if (loadingHelper != null) {
            loadingHelper.showError(view -> onSearchClick(view));
        }
    }

    /**
     * 查询中
     */
    public final void showQuerying() {
        if (loadingHelper != null) {
            loadingHelper.showLoading("查询中");
        }
    }
}
