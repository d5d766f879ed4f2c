/*
 * An abstract activity that runs a search screen over a paged list of AppInfo, with a fixed header
 * list above the results. createContentView inflates the search layout and a separate header
 * layout, and onCreate then wires the header list and the search box. Both setupHeaderList and
 * initData dereference the bindings that createContentView assigns, so those bindings must exist
 * by the time super.onCreate returns. A typed keyword goes to the presenter through setKeyword and
 * refresh. The presenter answers through showDefaultApps and onSearchStateChanged, which fill the
 * header list and toggle its parts. SearchEmptyProvider gives the list base the header root and a
 * search-specific empty view.
 */
package com.brivivia.android.common.base;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import util.ToastUtil;

import com.brivivia.android.R;
import com.brivivia.android.databinding.AppActivityCommonSearchBinding;
import com.brivivia.android.databinding.AppCommonSearchListHeaderBinding;
import com.brivivia.android.ui.adapter.CommonAppSearchAdapter;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListActivity;
import com.brivivia.sdk.common.base.list.ListContract;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.utils.ResourceIds;
import com.tencent.qcloud.tuikit.timcommon.util.SoftKeyBoardUtil;

import app.helper.AppUtils;

import app.sdk.LoadingHelper;

import java.lang.ref.SoftReference;
import java.util.List;

import lifecycle.ActivityResumeHelper;

import app.presenter2.CommonAppSearchPresenter;

import holder.BaseEmptyHolder;

/**
 * 游戏搜索基类
 */
public abstract class CommonAppSearchActivity<P extends CommonAppSearchPresenter<V>, V extends CommonAppSearchPresenter.SearchView, AD extends CommonAppSearchAdapter>
        extends BaseListActivity<P, AppInfo> implements CommonAppSearchPresenter.SearchView, CommonAppSearchAdapter.OnAppActionListener {

    /**
     * Assigned in createContentView, and its root becomes the activity's content view. initData
     * reads the search box, buttons and title from it.
     */
    public AppActivityCommonSearchBinding searchBinding;
    /**
     * Inflated next to searchBinding but not attached there. Its root reaches the screen only
     * through SearchEmptyProvider.createHeaderView, and onSearchStateChanged toggles its children.
     */
    public AppCommonSearchListHeaderBinding headerBinding;
    /**
     * Stays null until setupHeaderList runs, which is why showDefaultApps checks it before use.
     */
    public AD headerAdapter;

    /**
     * Set by createAdapter and drives the paged result list, while headerAdapter drives the fixed
     * list inside the header.
     */
    public AD resultAdapter;

    /** 子类覆写，提供标题与页面显示的文字 **/
    public abstract String getSearchTitle();

    /** 子类覆写，提供头部列表的适配器 **/
    public abstract AD createHeaderAdapter();

    /** 子类覆写，提供分页列表的适配器 **/
    public abstract AD createResultAdapter();

    /**
     * Back, finish and destroy all apply the same bottom in/out animation pair, so every way out
     * of the screen uses the slide that onCreate used to enter.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.app_dialog_bottom_in, R.anim.app_dialog_bottom_out);
    }

    /**
     * The window background is made transparent and a dim amount of 0.2 is set before the lists
     * are wired. setupHeaderList comes first so headerAdapter exists before initData can trigger a
     * presenter refresh.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.app_dialog_bottom_in, R.anim.app_dialog_bottom_out);
        // 设置透明背景
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // 设置背景蒙层
        getWindow().setDimAmount(0.2f);

        setupHeaderList();

        //初始数据
        initData();

    }

    @Override
    public void finish() {
        overridePendingTransition(R.anim.app_dialog_bottom_in, R.anim.app_dialog_bottom_out);
        super.finish();
    }

    @Override
    public void onDestroy() {
        overridePendingTransition(R.anim.app_dialog_bottom_in, R.anim.app_dialog_bottom_out);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        ActivityResumeHelper.onResume(this);
    }

    /**
     * A layout manager that refuses vertical scrolling lets the header list lay out its rows
     * without scrolling on its own. Drags inside it are therefore left to the outer result list
     * that hosts the header.
     */
    public final void setupHeaderList() {
        //设置布局管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        headerBinding.topRecyclerView.setLayoutManager(layoutManager);

        //设置适配器
        headerAdapter = createHeaderAdapter();
        // The adapter is kept in the field before it is attached, so later presenter callbacks can
        // refill it.
        headerBinding.topRecyclerView.setAdapter(headerAdapter);

    }

    /** 显示结果 **/
    @Override
    public void showDefaultApps(List<AppInfo> appInfoList) {
        // A null or empty list returns early and leaves the header's previous rows showing. A list
        // of 3 items clears whatever was there and shows those 3.
        if (appInfoList != null && appInfoList.size() > 0) {
            if (headerAdapter != null) {
               headerAdapter.clear();
               headerAdapter.addData(appInfoList);
            }
        }
    }

    /** 更新头部视图的显示状态 **/
    @Override
    public void onSearchStateChanged(boolean hasKeyword, boolean hasApps, int page) {
        // A keyword hides everything but layoutEmpty. Otherwise hasApps counts only on page 1,
        // and any other page leaves the title and header list as they were.
        if (hasKeyword) {
            headerBinding.hotTitle.setVisibility(View.GONE);
            headerBinding.layoutEmpty.setVisibility(View.VISIBLE);
            headerBinding.topRecyclerView.setVisibility(View.GONE);
            headerBinding.layoutContent.setVisibility(View.GONE);
        }else {
            headerBinding.layoutContent.setVisibility(View.VISIBLE);
            headerBinding.layoutEmpty.setVisibility(View.GONE);
            // Worked case: (hasKeyword false, hasApps false, page 1) hides the title and the
            // header list while layoutContent still shows. The same flags on page 2 change only
            // layoutContent and layoutEmpty.
            if (page == 1){
                if (hasApps){
                    headerBinding.topRecyclerView.setVisibility(View.VISIBLE);
                    headerBinding.hotTitle.setVisibility(View.VISIBLE);
                }else {
                    headerBinding.topRecyclerView.setVisibility(View.GONE);
                    headerBinding.hotTitle.setVisibility(View.GONE);
                }
            }
        }
    }

    /** 初始化文字与监听 **/
    public final void initData() {
        //初始数据
        searchBinding.titleText.setText(getSearchTitle());
        // The same title string goes both to the title view in the search layout and to the base
        // activity's title.
        setTitleText(getSearchTitle());
        //监听搜索框
        searchBinding.etSearch.setOnEditorActionListener(this::onEditorAction);
        // A tap drops focus and requests it again on a later pass of the message loop. A tap on an
        // already focused field therefore still produces a fresh focus change.
        searchBinding.etSearch.setOnClickListener(this::onSearchFieldClick);
        searchBinding.backButton.setOnClickListener(this::onBackClick);
        searchBinding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 清除文字按钮显示
                searchBinding.deleteIcon.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
                // This is the only path that searches with an empty keyword, since doSearch
                // rejects one. Emptying the box by hand or through deleteIcon both reload the list.
                if (TextUtils.isEmpty(s) && presenter != null) {
                    // 清除了文字
                    presenter.setKeyword("");
                    //搜索
                    presenter.refresh();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Setting the text to "" fires onTextChanged above, which resets the keyword and
        // refreshes. The icon handler needs no search call of its own.
        searchBinding.deleteIcon.setOnClickListener(this::clearSearchText);
        searchBinding.searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doSearch();
            }
        });
    }

    private void onSearchFieldClick(View view) {
        searchBinding.etSearch.clearFocus();
        searchBinding.etSearch.post(this::focusSearchField);
    }

    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Both the search action and the unspecified id start a search. Returning false leaves the
        // action unconsumed, so the editor's default handling still runs.
        if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_UNSPECIFIED) {
            doSearch();
        }
        return false;
    }

    /** 执行搜索 **/
    public final void doSearch() {
        // 搜索内容
        String keyword = searchBinding.etSearch.getText().toString();
        // Only a zero-length keyword is rejected: it shows a toast and the keyboard stays open. A
        // keyword of spaces such as "  " is not empty and is searched as typed.
        if (TextUtils.isEmpty(keyword)) {
            ToastUtil.show("请输入关键字");
            return;
        }

        // 隐藏软键盘
        SoftKeyBoardUtil.hideKeyBoard(getWindow());

        // With no presenter the keyboard is already hidden but no search runs.
        if (presenter != null) {
            presenter.setKeyword(keyword);
            //搜索
            presenter.refresh();
        }
    }

    /**
     * The keyboard is hidden before finish so it does not stay on screen during the exit
     * animation.
     */
    private void onBackClick(View view) {
        // 隐藏软键盘
        SoftKeyBoardUtil.hideKeyBoard(getWindow());
        finish();
    }

    private void focusSearchField() {
        searchBinding.etSearch.requestFocus();
    }

    private void clearSearchText(View view) {
        searchBinding.etSearch.setText("");
    }


    @Nullable
    @Override
    public BaseRecyclerAdapter<AppInfo, ?> createAdapter() {
        // The subclass's adapter is stored in resultAdapter as well as returned, so subclass code
        // can reach the paged list's adapter later.
        resultAdapter = createResultAdapter();
        return resultAdapter;
    }

    @Override
    public void onItemClick(int position, AppInfo itemData) {

    }

    @Override
    public void onItemChildClick(int childId, AppInfo itemData) {

    }

    @Override
    public ListContract.EmptyViewProvider createListConfig() {
        return new SearchEmptyProvider(this);
    }

    @Override
    public View createContentView() {
        // Both bindings are inflated here, but only the search root is returned as the content
        // view.
        searchBinding = AppActivityCommonSearchBinding.inflate(getLayoutInflater());
        headerBinding = AppCommonSearchListHeaderBinding.inflate(getLayoutInflater());
        return searchBinding.getRoot();
    }

    /**
     * Holds the activity through a SoftReference. Once the reference is cleared, both overrides
     * fall back to the base holder's own views.
     */
    public static class SearchEmptyProvider extends BaseEmptyHolder<AppInfo> {
        public final SoftReference<CommonAppSearchActivity> activityRef;

        public SearchEmptyProvider(CommonAppSearchActivity activity) {
            // recyclerView and listCallback are read from the activity at construction time, so
            // the base holder gets whatever they hold when createListConfig runs.
            super(activity.recyclerView, activity.listCallback);
            activityRef = new SoftReference<>(activity);
            // This text is what getEmptyText returns when createEmptyView builds the tip.
            setEmptyText("暂无游戏");
        }

        @Override
        public View createHeaderView() {
            // A cleared reference yields the base header instead of the search header layout.
            CommonAppSearchActivity activity = activityRef.get();
            if (activity == null) {
                return super.createHeaderView();
            }
            return activity.headerBinding.getRoot();
        }

        @Override
        public View createEmptyView() {
            if (activityRef != null && activityRef.get() != null) {
                View view = LoadingHelper.EmptyViewBuilder.create(LoadingHelper.TYPE_EMPTY, getContext())
                        .setRecyclerView(activityRef.get().recyclerView)
                        .setIcon(R.drawable.app_ic_group_chat_search_empty) // 图片
                        .setTip(getEmptyText())
                        .build();
                // Resizing the icon is wrapped so that any exception is only printed. The empty
                // view is still returned, with its icon at the default size.
                try {
                    // 调整空视图图标尺寸
                    ImageView iconView = view.findViewById(ResourceIds.IdRes2.IV_EMPTY);
                    if (iconView != null) {
                        ViewGroup.LayoutParams layoutParams = iconView.getLayoutParams();
                        // The icon is set to 120 by 90 dp, a 4:3 box, converted to pixels for the
                        // current screen.
                        layoutParams.width = AppUtils.dpToPx(120.0f);
                        layoutParams.height = AppUtils.dpToPx(90.0f);
                        iconView.setLayoutParams(layoutParams);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return view;
            }
            return super.createEmptyView();
        }
    }
}
