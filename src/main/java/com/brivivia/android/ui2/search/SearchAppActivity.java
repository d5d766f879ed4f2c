/*
 * Runs a game search page with two states: a default panel and a results list. The default panel
 * holds the saved search history, the hot games and the hot tags; the results list is shown once a
 * keyword is searched. onCreate loads the history from PromptPreference and asks AppListLoader for
 * the hot sections, which come back through onBusCall under the two bus keys. Every search path
 * (the button, the keyboard action, a history tag) ends in search(). search() records the keyword
 * in history, switches to the results panel and hands the keyword to the presenter. Load replies
 * reach onRefreshData and onNoData, which switch between the results list and the not-found panel
 * only while a keyword is active.
 */
package com.brivivia.android.ui2.search;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.brivivia.android.databinding.AppActivitySearchAppBinding;
import com.brivivia.android.ui2.home.adapter.BaseGameInfoListAdapter;
import com.brivivia.android.ui2.home.bean.HomeGameClassBean;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListActivity;
import com.brivivia.sdk.common.base.list.ListContract;
import com.brivivia.sdk.common.entity.AppInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.bus.EventBus;
import app.config.AppConfig;
import app.core.JumpNavigator;
import app.core.PromptPreference;
import app.lifecycle.GeneralTracker;
import app.net.model.PageResult;
import app.request.AppListLoader;
import app.telbedex.AppSearchPresenter;
import model.SearchHotGameBean;
import util.ToastUtil;

/**
 * 游戏搜索: a keyword box over the search history and the hot tags and games; a search lists the
 * matching games (10251), keeps the keyword at the head of the history and shows "not found"
 * when nothing matches.
 */
public class SearchAppActivity extends BaseListActivity<AppSearchPresenter, AppInfo>
        implements AppSearchPresenter.AppSearchView, EventBus.BusListener {

    /**
     * These keys are registered in onCreate and passed to the loaders, so the loaders' replies
     * arrive in onBusCall tagged with them.
     */
    public static final String BUS_HOT_GAMES = "BUS_SEARCH_APP_HOT_GAMES";
    public static final String BUS_HOT_CLASSES = "BUS_SEARCH_APP_HOT_CLASSES";
    /** The most keywords the history keeps. */
    public static final int MAX_HISTORY = 10;

    public AppActivitySearchAppBinding binding;
    /**
     * Newest first; addHistory keeps each word once and the list at most MAX_HISTORY long.
     */
    public final List<String> history = new ArrayList<>();
    /**
     * The active search term; empty means the default panel is showing, and showNotFound relies on
     * that.
     */
    public String keyword = "";

    @Override
    public View createContentView() {
        binding = AppActivitySearchAppBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public AppSearchPresenter createPresenter() {
        return new AppSearchPresenter(this);
    }

    @Nullable
    @Override
    public BaseRecyclerAdapter<AppInfo, ?> createAdapter() {
        return new BaseGameInfoListAdapter(true, recyclerView, false, false,
                new int[]{BaseGameInfoListAdapter.INFO_CLASS, BaseGameInfoListAdapter.INFO_SIZE, BaseGameInfoListAdapter.INFO_TAGS});
    }

    /**
     * The results go into the page's own list, which loads nothing until a keyword is searched.
     */
    @Override
    public void initView() {
        // super.initView() is not called; the fields are built here in order, since each later one
        // uses the earlier ones, and the list is bound to the result list inside this layout.
        recyclerView = binding.searchResultList;
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = createAdapter();
        listCallback = new ActivityListCallback<>(this);
        listConfig = createListConfig();
        listController = new ListContract<>(recyclerView, adapter, listCallback, null, listConfig);
        listController.autoLoad = false;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleBarEnabled(false);
        setPageName("搜索");
        EventBus.register(this, BUS_HOT_GAMES);
        EventBus.register(this, BUS_HOT_CLASSES);
        binding.backButton.setOnClickListener(v -> finish());
        // The hint shows the configured hot game name when there is one, and onSearchClick
        // searches that same value when the box is left empty.
        binding.keywordInput.setHint(TextUtils.isEmpty(AppConfig.hotSearchApp) ? "搜索游戏" : AppConfig.hotSearchApp);
        binding.keywordInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                binding.deleteIcon.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
                // Emptying the box, by typing or with the delete icon, returns to the default
                // panel and resets keyword.
                if (s.length() == 0) {
                    showDefaultContent();
                }
            }
        });
        binding.keywordInput.setOnEditorActionListener((v, actionId, event) -> {
            // Handles both the keyboard's search action and an Enter key event; returning true
            // consumes it so the editor does nothing more.
            if (actionId == EditorInfo.IME_ACTION_SEARCH
                    || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                onSearchClick();
                return true;
            }
            return false;
        });
        binding.deleteIcon.setVisibility(View.GONE);
        binding.deleteIcon.setOnClickListener(v -> binding.keywordInput.setText(""));
        binding.searchText.setText("搜索");
        binding.searchText.setOnClickListener(v -> onSearchClick());
        binding.historyTitle.setText("搜索历史");
        binding.hotClassTitle.setText("热门标签");
        binding.historyDeleteIcon.setOnClickListener(v -> clearHistory());
        // A tapped history tag goes straight to search() with that tag's text.
        binding.historyKeysLayout.setOnTagClickListener(this::search);
        binding.hotClassTagsView.setPageSource(getSourceInfo());
        binding.hotGameHorizontalView.setPageSource(getSourceInfo());
        // The stored history is null-checked before it is copied in.
        List<String> saved = PromptPreference.getInstance().getGameSearchHistory();
        if (saved != null) {
            history.addAll(saved);
        }
        // The history and the default panel appear at once; the hot sections appear later, when
        // their bus replies arrive.
        showHistory();
        showDefaultContent();
        AppListLoader.loadHotGames(BUS_HOT_GAMES);
        AppListLoader.loadHotClasses(BUS_HOT_CLASSES);
    }

    /**
     * Searches the typed keyword, else the hint's hot game; with neither, asks for a keyword.
     */
    public final void onSearchClick() {
        String text = binding.keywordInput.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            // For example, an empty box with a hot game name configured searches that name, and
            // search() then writes it into the box.
            text = AppConfig.hotSearchApp;
        }
        if (TextUtils.isEmpty(text)) {
            ToastUtil.show("请输入搜索内容");
            return;
        }
        search(text);
    }

    public final void search(String word) {
        keyword = word.trim();
        // The box is rewritten only when it differs, so a search typed in the box keeps its
        // cursor, while a tag or hint search fills the box with the cursor at the end.
        if (!keyword.equals(binding.keywordInput.getText().toString())) {
            binding.keywordInput.setText(keyword);
            binding.keywordInput.setSelection(keyword.length());
        }
        addHistory(keyword);
        hideSoftInput(this);
        GeneralTracker.reportSearchPageOp("search", keyword);
        // Both other panels are hidden and the results container is shown before the load; the
        // reply then decides between results and not-found.
        binding.contentDefLayout.setVisibility(View.GONE);
        binding.notFoundGameLayout.setVisibility(View.GONE);
        binding.searchResultListLayout.setVisibility(View.VISIBLE);
        // Old results are cleared so the previous search does not show while the new one loads.
        adapter.clear();
        // Starts the load; the reply comes back through onRefreshData or onNoData.
        presenter.setSearchFilter(keyword, "");
    }

    /**
     * Puts the keyword first in the history (once), keeps the newest MAX_HISTORY, and saves it.
     */
    public final void addHistory(String word) {
        // Example: history [a, b, c] with addHistory("b") becomes [a, c] and then [b, a, c]; with
        // 10 entries and a new word the list reaches 11 and the oldest is dropped.
        history.remove(word);
        history.add(0, word);
        while (history.size() > MAX_HISTORY) {
            history.remove(history.size() - 1);
        }
        // Saved on every change, so the list survives leaving the page.
        PromptPreference.getInstance().setGameSearchHistory(history);
        showHistory();
    }

    public final void clearHistory() {
        history.clear();
        // An empty list is stored as well, so the next visit also starts with no history.
        PromptPreference.getInstance().setGameSearchHistory(Collections.<String>emptyList());
        showHistory();
    }

    public final void showHistory() {
        binding.historyLayout.setVisibility(history.isEmpty() ? View.GONE : View.VISIBLE);
        binding.historyKeysLayout.setVisibility(history.isEmpty() ? View.GONE : View.VISIBLE);
        binding.historyDeleteIcon.setVisibility(history.isEmpty() ? View.GONE : View.VISIBLE);
        // Passes a copy, so later changes to history reach the tag view only when showHistory runs
        // again.
        binding.historyKeysLayout.setDatas(new ArrayList<>(history));
    }

    public final void showDefaultContent() {
        // Resetting keyword makes showNotFound ignore a load reply that arrives after the box was
        // cleared.
        keyword = "";
        binding.contentDefLayout.setVisibility(View.VISIBLE);
        binding.searchResultListLayout.setVisibility(View.GONE);
        binding.notFoundGameLayout.setVisibility(View.GONE);
    }

    @Override
    public void onRefreshData(PageResult<AppInfo> result, boolean isLastPage) {
        super.onRefreshData(result, isLastPage);
        // A null result, a null list or an empty list all count as not found.
        showNotFound(result == null || result.getList() == null || result.getList().isEmpty());
    }

    @Override
    public void onNoData() {
        super.onNoData();
        showNotFound(true);
    }

    public final void showNotFound(boolean notFound) {
        // With no active keyword the default panel is on screen, and a late reply must not cover
        // it.
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        binding.notFoundGameLayout.setVisibility(notFound ? View.VISIBLE : View.GONE);
        binding.searchResultListLayout.setVisibility(notFound ? View.GONE : View.VISIBLE);
    }

    /**
     * This page shows all kinds of games in one list, so the count of kinds is not shown.
     */
    @Override
    public void onTotalCountChanged(int totalCount) {
    }

    @Override
    public void onItemClick(int position, AppInfo appInfo) {
        if (appInfo == null) {
            return;
        }
        JumpNavigator.openGameDetailWithSource(appInfo.getAppId(), appInfo.getAppName(), getSourceInfo());
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBusCall(String key, Object... args) {
        // Only the first argument is read; missing or wrongly typed data hides the section.
        Object data = args != null && args.length > 0 ? args[0] : null;
        if (BUS_HOT_GAMES.equals(key)) {
            SearchHotGameBean bean = data instanceof SearchHotGameBean ? (SearchHotGameBean) data : null;
            boolean shown = bean != null && bean.getAppList() != null && !bean.getAppList().isEmpty();
            binding.hotGameHorizontalView.setVisibility(shown ? View.VISIBLE : View.GONE);
            if (shown) {
                // The horizontal view takes a list, so the single bean is wrapped in a one-item
                // list.
                binding.hotGameHorizontalView.setDatas(Collections.singletonList(bean));
            }
        } else if (BUS_HOT_CLASSES.equals(key)) {
            // Only the List type is checked, not the type of its elements.
            List<HomeGameClassBean> classes = data instanceof List ? (List<HomeGameClassBean>) data : null;
            boolean shown = classes != null && !classes.isEmpty();
            binding.hotClassLayout.setVisibility(shown ? View.VISIBLE : View.GONE);
            binding.hotClassTagsView.setVisibility(shown ? View.VISIBLE : View.GONE);
            if (shown) {
                binding.hotClassTagsView.setDatas(classes);
            }
        }
    }

    @Override
    public void onDestroy() {
        // Unregistering before super stops bus replies from reaching the page while it is
        // destroyed.
        EventBus.unregister(this);
        super.onDestroy();
    }
}
