/*
 * Lists a group's members with live search, and in choose mode picks a member to open a search of
 * that member's messages. onCreate builds the views and then asks the presenter for members. The
 * presenter answers through onMembersLoaded, onFilteredMembers or onMembersError, and the first
 * two both lead to showUsers. showUsers either replaces the adapter contents or shows the empty
 * state. A LoadingHelper over flList switches between the content, an error view with retry, and
 * the empty view. Typing a keyword asks the presenter to search, and clearing it asks for the full
 * list again.
 */
package com.brivivia.android.ui2.im_group;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.brivivia.android.databinding.AppActivityGroupUserListBinding;
import com.brivivia.android.imlib.base.bean.IMUserInfo;
import com.brivivia.android.ui2.im_group.adapter.GroupUserListAdapter;
import com.brivivia.android.ui2.im_group.bean.GroupSearchConfigInfo;
import com.brivivia.android.ui2.im_group.bean.GroupUserBean;
import com.tencent.qcloud.tuikit.timcommon.util.SoftKeyBoardUtil;

import app.core.JumpNavigator;

import app.imgroup.GroupMemberPresenter;

import app.sdk.LoadingHelper;

import app.im.EmptyViewFactory;

import java.util.List;

public class GroupUserListActivity extends BaseGroupActivity<GroupMemberPresenter>
        implements GroupMemberPresenter.GroupMemberView {

    public AppActivityGroupUserListBinding binding;

    public String groupId;
    public String groupName;
    /**
     * Defaults to false; in that mode, tapping a member does nothing.
     */
    public boolean chooseMode;

    public GroupUserListAdapter adapter;

    public LoadingHelper statusView;
    /**
     * Created on first need and reused by showEmptyStatus.
     */
    public EmptyViewFactory emptyHelper;

    @Override
    public View createContentView() {
        binding = AppActivityGroupUserListBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void getIntentData() {
        groupId = getIntent().getStringExtra("INTENT_GROUP_ID");
        groupName = getIntent().getStringExtra("INTENT_GROUP_NAME");
        chooseMode = getIntent().getBooleanExtra("INTENT_IS_CHOOSE_USER", false);
    }

    public final void initViews() {
        // Must exist before any state change; hideStatus then makes sure the list content is
        // showing.
        statusView = new LoadingHelper(binding.flList);
        hideStatus();
        if (chooseMode) {
            setPageTitle("\u6309\u7fa4\u6210\u5458\u67e5\u627e");
            binding.layoutChooseTip.setVisibility(View.VISIBLE);
            binding.layoutMemberHeader.setVisibility(View.GONE);
        } else {
            setPageTitle("\u7fa4\u6210\u5458");
            binding.layoutChooseTip.setVisibility(View.GONE);
            binding.layoutMemberHeader.setVisibility(View.VISIBLE);
        }
        // editText
        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Text changes are ignored while the screen is closing or before the presenter
                // exists.
                if (isFinishing() || isDestroyed() || presenter == null) {
                    return;
                }

                String keyword = binding.etSearch.getText().toString();
                binding.ivDelete.setVisibility(TextUtils.isEmpty(keyword) ? View.GONE : View.VISIBLE);
                // An empty box restores the full list through showMembers; anything else, even a
                // single space, goes to searchMembers.
                if (TextUtils.isEmpty(keyword)) {
                    presenter.showMembers();
                } else {
                    presenter.searchMembers(keyword);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        binding.ivDelete.setOnClickListener(this::onClearTextClick);
        // Search layout
        binding.rlSearch.setOnClickListener(this::onSearchClick);
        binding.etSearch.setOnFocusChangeListener(this::onSearchFocusChanged);
        binding.tvCancel.setOnClickListener(this::onClearSearchClick);
        // recyclerview
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(layoutManager);
        adapter = new GroupUserListAdapter();
        adapter.setItemClickListener(this::onUserChosen);
        binding.recyclerView.setAdapter(adapter);
    }

    private void onClearTextClick(View v) {
        // Setting "" fires the text watcher, which restores the full member list.
        binding.etSearch.setText("");
    }

    private void onSearchClick(View v) {
        // Hiding the bar and focusing the field triggers onSearchFocusChanged, which shows the
        // cancel button.
        binding.rlSearch.setVisibility(View.GONE);
        SoftKeyBoardUtil.showKeyBoard(getWindow());
        binding.etSearch.requestFocus();
    }

    private void onSearchFocusChanged(View v, boolean hasFocus) {
        if (hasFocus) {
            binding.tvCancel.setVisibility(View.VISIBLE);
            binding.rlSearch.setVisibility(View.GONE);
        } else {
            binding.rlSearch.setVisibility(View.VISIBLE);
        }
    }

    private void onClearSearchClick(View v) {
        // Clears the keyword first, which restores the full list, then hides cancel and the
        // keyboard; clearFocus then brings the search bar back through the focus listener.
        binding.etSearch.setText("");
        binding.tvCancel.setVisibility(View.GONE);
        SoftKeyBoardUtil.hideKeyBoard(getWindow());
        binding.etSearch.clearFocus();
    }

    private void onUserChosen(int position, GroupUserBean data) {
        if (!chooseMode) {
            return;
        }
        // Members without user info are skipped, since their id and name are needed for the search
        // config.
        IMUserInfo userInfo = data.getUserInfo();
        if (userInfo == null) {
            return;
        }
        GroupSearchConfigInfo configInfo = new GroupSearchConfigInfo();
        configInfo.setGroupId(groupId);
        configInfo.setUserId(userInfo.getUserId());
        configInfo.setUserName(userInfo.getUserName());
        configInfo.setGroupName(groupName);
        JumpNavigator.openGroupSearchUserMsg(configInfo);
        // Closes this picker after handing off, so going back does not return to it.
        finish();
    }

    @Override
    public void onMembersLoaded(List<GroupUserBean> userList) {
        showUsers(userList);
    }

    @Override
    public void onFilteredMembers(String key, List<GroupUserBean> userList) {
        showUsers(userList);
    }

    @Override
    public void onMembersError(String msg, int code) {
        if (null != statusView) {
            // The error view's retry goes through reloadData, which resets the status view and
            // asks the presenter again.
            statusView.showError(this::onRetryClick);
        }
    }

    private void onRetryClick(View v) {
        reloadData();
    }

    public final void reloadData() {
        // Does nothing before the presenter exists; otherwise it shows content again before
        // requesting members.
        if (presenter == null) {
            return;
        }
        hideStatus();
        presenter.requestMembers();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initViews must run first, because showUsers needs the adapter and statusView that it
        // creates.
        initViews();
        reloadData();
    }

    public final void showUsers(List<GroupUserBean> userList) {
        if (isFinishing() || isDestroyed() || adapter == null) {
            return;
        }
        // A null or empty result shows the empty state and leaves the adapter's earlier rows
        // untouched.
        if (userList == null || userList.size() == 0) {
            showEmptyStatus();
        } else {
            // Clearing before adding replaces the rows instead of appending to the previous
            // result.
            adapter.clear();
            adapter.addData(userList);
            adapter.notifyDataSetChanged();
            if (null != statusView) {
                statusView.showContent();
            }
        }
    }

    public final void hideStatus() {
        if (statusView != null) {
            statusView.showContent();
        }
    }

    public final void showEmptyStatus() {
        if (statusView != null) {
            if (emptyHelper == null) {
                emptyHelper = new EmptyViewFactory();
            }
            statusView.showState(emptyHelper.create(this));
        }
    }

    @Override
    public GroupMemberPresenter createPresenter() {
        return new GroupMemberPresenter(this, groupId);
    }
}
