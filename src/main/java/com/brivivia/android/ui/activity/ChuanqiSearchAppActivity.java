/*
 * Runs a game search screen with a keyword box, a tag cloud of recent keywords and a paged result
 * list fed by AppListPresenter3. Every search path records the keyword with addSearchHistory and
 * hands it to the presenter with setKeyword: the search button, the keyboard search action, a
 * history tag or a keyword passed in the launch intent. The history panel and the swipe-refresh
 * result list are switched so one replaces the other. Startup, focusing the box or clearing it
 * shows history, while a search or a refresh callback shows results. History lives in
 * searchHistory and is written back to PromptPreference after every change.
 */
package com.brivivia.android.ui.activity;

import app.dialog.MessageDialog;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import util.ToastUtil;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.android.ui.adapter.ChuanQiGameServerListAdapter;
import com.brivivia.android.ui.widget.TagInfosChuanQiFlowLayout;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListActivity;
import com.brivivia.sdk.common.base.list.ListContract;
import com.brivivia.sdk.common.entity.AppInfo;

import app.core.JumpNavigator;
import app.core.PromptPreference;

import app.helper.StatusBarHelper;

import app.net.model.PageResult;

import app.presenter2.AppListPresenter3;

import holder.BaseEmptyHolder;

import java.util.List;

/**
 * 搜索游戏
 */

public class ChuanqiSearchAppActivity extends BaseListActivity<AppListPresenter3, AppInfo> implements View.OnClickListener {

    @BindView(R.id.et_keyword)
    public EditText mEtKeyword;
    @BindView(R.id.tv_search)
    public TextView mTvSearch;
    @BindView(R.id.iv_delete)
    public ImageView mIvDelete;
    @BindView(R.id.layout_history)
    public View mLayoutHistory;
    @BindView(R.id.iv_history_del)
    public View mIvClearHistory;
    @BindView(R.id.layout_history_keys)
    public TagInfosChuanQiFlowLayout mLayoutHistoryKeys;

    /**
     * Read once when the activity is built. This same list is then edited in place by
     * addSearchHistory and by the clear dialog, and saved back to PromptPreference after each
     * edit.
     */
    public List<String> searchHistory = PromptPreference.getInstance().getChuanQiSearchHistory();
    /**
     * Fallback keyword from the SEARCH_HOT_WORD extra. The search button uses it when the box is
     * empty; while it stays empty, the button shows a prompt instead.
     */
    public String searchHotWord = "";

    public AppListPresenter3 searchPresenter;

    @Override
    public AppListPresenter3 createPresenter() {
        // Kept in searchPresenter as well as returned; later code calls setKeyword on the
        // inherited presenter field.
        searchPresenter = new AppListPresenter3(this, 0, 1);
        return searchPresenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_chuanqi_open_service_search;
    }

    @Override
    public ListContract.EmptyViewProvider createListConfig() {
        BaseEmptyHolder<AppInfo> baseEmptyHolder = new BaseEmptyHolder<>(recyclerView, listCallback);
        baseEmptyHolder.setBackgroundColor(getResources().getColor(R.color.ppx_view_transparent));
        // With the empty view turned off, a search that finds nothing leaves only the blank list
        // area, which onNoData switches to instead of history.
        baseEmptyHolder.setEmptyViewEnabled(false);
        return baseEmptyHolder;
    }

    @Nullable
    @Override
    public BaseRecyclerAdapter<AppInfo, ?> createAdapter() {
        return new ChuanQiGameServerListAdapter();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Chosen before super.onCreate. With a keyword in the intent, initView starts a search at
        // once, so the keyboard stays hidden; otherwise it opens for typing.
        if (hasKeywordExtra()) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        } else {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        }
        setTitleText("检索");
        super.onCreate(savedInstanceState);
        StatusBarHelper.setStatusBarStyle(this, true);

    }

    @Override
    public void onRefreshStart() {
        super.onRefreshStart();
        // Any refresh, including one started by setKeyword, swaps the history panel out for the
        // result list.
        mLayoutHistory.setVisibility(View.GONE);
        swipeRefreshLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onNoData() {
        mLayoutHistory.setVisibility(View.GONE);
        swipeRefreshLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onRefreshData(PageResult<AppInfo> data, boolean isLastPage) {
        super.onRefreshData(data, isLastPage);
        mLayoutHistory.setVisibility(View.GONE);
        swipeRefreshLayout.setVisibility(View.VISIBLE);

        // Only a non-empty page moves the list: it jumps to item 0 with no offset and anchors
        // layout to the top, so results for a new keyword show from the start. The cast assumes
        // the list uses a LinearLayoutManager.
        if (data != null && data.getList() != null && data.getList().size() > 0) {
            LinearLayoutManager llm = (LinearLayoutManager) recyclerView.getLayoutManager();
            // 列表回到顶部
            llm.scrollToPositionWithOffset(0, 0);
            llm.setStackFromEnd(false);
        }

    }

    @Override
    public void initView() {
        super.initView();
        swipeRefreshLayout.setBackgroundColor(getResources().getColor(R.color.app_chuanqi_bg));

        // EditText控件
        mEtKeyword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Emptying the box, by typing or via the delete icon, brings history back and
                // hides results and the delete icon. Any text just shows the delete icon.
                if (TextUtils.isEmpty(s)) {
                    mLayoutHistory.setVisibility(View.VISIBLE);
                    swipeRefreshLayout.setVisibility(View.GONE);
                    mIvDelete.setVisibility(View.GONE);
                } else {
                    mIvDelete.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        mEtKeyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Follows the search button's steps, but without its empty-box check or hot-word
                // fallback.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    mLayoutHistory.setVisibility(View.GONE);
                    swipeRefreshLayout.setVisibility(View.VISIBLE);
                    final String keyword = mEtKeyword.getText().toString();
                    addSearchHistory(keyword);
                    presenter.setKeyword(keyword);
                    // 隐藏键盘
                    hideSoftInput(ChuanqiSearchAppActivity.this);
                }
                // Returning false leaves the action unconsumed, so the editor's default handling
                // still runs.
                return false;
            }
        });
        // 输入框获取焦点时显示搜索历史
        mEtKeyword.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Only gaining focus matters. The search button clears focus before searching, and
                // losing focus changes nothing here.
                if (hasFocus) {
                    mLayoutHistory.setVisibility(View.VISIBLE);
                    swipeRefreshLayout.setVisibility(View.GONE);
                }
            }
        });

        // 历史自定义控件
        mLayoutHistoryKeys.setOnTagClickListener(content -> searchKeyword(content));
        mLayoutHistory.setVisibility(View.VISIBLE);
        swipeRefreshLayout.setVisibility(View.GONE);
        // The clear icon shows only when history exists; addSearchHistory shows it again once a
        // keyword is stored.
        if (searchHistory.size() == 0) {
            mIvClearHistory.setVisibility(View.GONE);
        } else {
            mIvClearHistory.setVisibility(View.VISIBLE);
        }
        mLayoutHistoryKeys.setTags(searchHistory);

        // 搜索
        Intent intent = getIntent();
        // Reads the same SEARCH_KEY_WORD extra that hasKeywordExtra checked in onCreate.
        if (intent != null) {
            String keyword = intent.getStringExtra("SEARCH_KEY_WORD");
            if (!TextUtils.isEmpty(keyword)) {
                mEtKeyword.setText(keyword);
                // performClick runs the search button's click listener, so a launch keyword takes
                // the same path as a tap: recorded in history, then passed to setKeyword.
                mTvSearch.performClick();
            } else {
                // With no launch keyword, the box is focused after 200 ms, and the focus listener
                // then shows the history panel.
                mEtKeyword.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        focusKeyword();
                    }
                }, 200);
            }

            String hotWord = intent.getStringExtra("SEARCH_HOT_WORD");
            if (!TextUtils.isEmpty(hotWord)) {
                searchHotWord = hotWord;
            }
        }
    }

    @Override
    public void onItemClick(int position, AppInfo appInfo) {
        // 打开游戏详情页
        JumpNavigator.openGameDetailWithSource(appInfo.getAppId(), appInfo.getAppName(), getPageSource());
    }

    @Override
    @OnClick({R.id.tv_search, R.id.iv_delete, R.id.iv_history_del, R.id.btn_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back: {
                hideSoftInput(this);
                onBackPressed();
            }
            break;
            case R.id.iv_delete: {
                mEtKeyword.setText("");
            }
            break;
            case R.id.iv_history_del: {
                // Empty history: no dialog is shown.
                if (searchHistory.size() == 0) {
                    return;
                }
                MessageDialog messageDialog = new MessageDialog(this, "是否清空搜索历史？");
                messageDialog.setContentGravity(Gravity.CENTER);
                messageDialog.setMessageBold(true);
                messageDialog.setMessageTextSize(16);
                // History is cleared only on confirm; cancelling leaves the list and stored copy
                // untouched.
                messageDialog.setConfirmButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 清空历史，刷新UI
                        searchHistory.clear();
                        mIvClearHistory.setVisibility(View.GONE);
                        mLayoutHistoryKeys.setTags(searchHistory);
                        // 更新记录
                        PromptPreference.getInstance().setChuanQiSearchHistory(searchHistory);
                    }
                });
                messageDialog.setCancelText("取消");
                messageDialog.show();
            }
            break;
            case R.id.tv_search: {
                // An empty box falls back to the hot word. Example: box empty and hot word set, so
                // the box gets the hot word and the search continues with it. With no hot word, a
                // toast is shown and the break leaves the whole switch, so no search runs.
                if (TextUtils.isEmpty(mEtKeyword.getText().toString())) {
                    if (!TextUtils.isEmpty(searchHotWord)) {
                        mEtKeyword.setText(searchHotWord);
                    } else {
                        ToastUtil.show("请输入游戏名称/分类进行搜索");
                        break;
                    }
                }
                // Focus is cleared before the panels are swapped, so the focus listener does not
                // reopen history over the results.
                mEtKeyword.clearFocus();
                hideSoftInput(this);
                mLayoutHistory.setVisibility(View.GONE);
                swipeRefreshLayout.setVisibility(View.VISIBLE);
                final String keyword = mEtKeyword.getText().toString();
                addSearchHistory(keyword);
                presenter.setKeyword(keyword);
            }
            break;
        }
    }

    /**
     * Handles history tag taps by filling the box and reusing the search button path, so the
     * tapped keyword also moves to the front of history.
     */
    private void searchKeyword(String keyword) {
        mEtKeyword.setText(keyword);
        mTvSearch.performClick();
    }

    /**
     * Keeps history newest-first, without duplicates, at most ten entries; an empty keyword is
     * ignored. A repeat moves to the front: [a, b, c] plus b gives [b, a, c]. A new keyword
     * arriving with ten stored drops the last one, so the count stays ten.
     */
    public final void addSearchHistory(String keyword) {
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        mIvClearHistory.setVisibility(View.VISIBLE);

        for (int i = 0; i < searchHistory.size(); i++) {
            // 当输入相同记录时，把原有的删除，新增加到第一个位置
            if (keyword.equals(searchHistory.get(i))) {
                searchHistory.remove(i);
                searchHistory.add(0, keyword);
                // 更新记录
                PromptPreference.getInstance().setChuanQiSearchHistory(searchHistory);
                mLayoutHistoryKeys.setTags(searchHistory);
                return;
            }
        }

        // The cap is checked before inserting, so the list never grows past ten.
        if (searchHistory.size() >= 10) {
            // 删除最后一条历史
            searchHistory.remove(searchHistory.size() - 1);
        }
        searchHistory.add(0, keyword);

        // 更新记录
        PromptPreference.getInstance().setChuanQiSearchHistory(searchHistory);

        mLayoutHistoryKeys.setTags(searchHistory);
    }

    // 启动参数中是否带有搜索关键词
    public final boolean hasKeywordExtra() {
        // Called in onCreate before the views exist, to pick the keyboard mode.
        Intent intent = getIntent();
        if (intent != null) {
            String keyword = intent.getStringExtra("SEARCH_KEY_WORD");
            return !TextUtils.isEmpty(keyword);
        }
        return false;
    }

    private void focusKeyword() {
        mEtKeyword.requestFocus();
    }

}
