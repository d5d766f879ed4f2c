/*
 * Lists games from AppSearchPresenter, filtered by a keyword and by one of three currency types.
 * The base list activity drives loading through the presenter and listController. This class
 * connects the layout's refresh view to listController and builds one tappable option per currency
 * in a hidden sort panel. It pushes the chosen keyword or currency into the presenter before
 * calling refresh. The presenter reports the match count through onTotalCountChanged, and a tap on
 * a row opens that game's detail page.
 */
package com.brivivia.android.ui2.play_without_worry;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.brivivia.android.databinding.AppActivityTelbeDexSearchBinding;
import com.brivivia.android.ui2.play_without_worry.adapter.TelbeDexSearchListAdapter;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListActivity;
import com.brivivia.sdk.common.entity.AppInfo;

import app.core.JumpNavigator;
import app.telbedex.AppSearchPresenter;

/**
 * 畅玩无忧搜索: searches the games (cmd 10251) by keyword and by the currency they take, picked in
 * the sort row (福利币 by default, 点券 or 金币); the count of the matches shows above the list and
 * a tap opens the game.
 */
public class TelbeDexSearchActivity extends BaseListActivity<AppSearchPresenter, AppInfo>
        implements AppSearchPresenter.AppSearchView {

    /**
     * Parallel arrays: index i pairs the type value sent to the presenter with the label shown, so
     * both must keep the same length and order.
     */
    public static final String[] SUPPORT_TYPES = {"welfarecoin", "dianquan", "coin"};
    public static final String[] SUPPORT_NAMES = {"福利币", "点券", "金币"};

    public AppActivityTelbeDexSearchBinding binding;

    @Override
    public View createContentView() {
        binding = AppActivityTelbeDexSearchBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public AppSearchPresenter createPresenter() {
        AppSearchPresenter searchPresenter = new AppSearchPresenter(this);
        // Starts with an empty keyword, so the first load applies no keyword filter.
        searchPresenter.setKeyword("");
        return searchPresenter;
    }

    @Nullable
    @Override
    public BaseRecyclerAdapter<AppInfo, ?> createAdapter() {
        return new TelbeDexSearchListAdapter(recyclerView);
    }

    @Override
    public void initView() {
        super.initView();
        setTitleText("畅玩无忧");
        // Hands the layout's refresh view to the list controller; the pull gesture set next goes
        // through listController.refresh.
        listController.refreshLayout = binding.refreshLayout;
        binding.refreshLayout.setOnRefreshListener(listController::refresh);
        // Only the label is set to index 0 here; presenter.supportType keeps whatever value the
        // presenter starts with until an option is tapped.
        binding.sortTypeText.setText(SUPPORT_NAMES[0]);
        binding.sortLayout.setVisibility(View.GONE);
        for (int i = 0; i < SUPPORT_TYPES.length; i++) {
            final int index = i;
            TextView option = new TextView(this);
            option.setText(SUPPORT_NAMES[i]);
            // The padding is in raw pixels, not dp.
            option.setPadding(24, 24, 24, 24);
            // index is a fresh final copy on each pass, so each option's lambda keeps its own
            // position.
            option.setOnClickListener(v -> selectType(index));
            binding.sortLayout.addView(option);
        }
        // One handler on both the label and the arrow flips the panel between shown and hidden.
        View.OnClickListener toggle = v -> binding.sortLayout.setVisibility(
                binding.sortLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        binding.sortTypeText.setOnClickListener(toggle);
        binding.sortTypeIcon.setOnClickListener(toggle);
        binding.searchButton.setOnClickListener(v -> search());
        binding.deleteButton.setVisibility(View.GONE);
        binding.deleteButton.setOnClickListener(v -> binding.keywordInput.setText(""));
        binding.keywordInput.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search();
            }
            // Returning false leaves the action unconsumed, so the editor's default handling still
            // runs after the search.
            return false;
        });
        binding.keywordInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear button is visible only while the box holds text.
                binding.deleteButton.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    public final void selectType(int index) {
        // Hides the panel, updates the label and the presenter's currency, then reloads; the
        // presenter keeps its last keyword, so text typed but not yet searched is not applied.
        binding.sortLayout.setVisibility(View.GONE);
        binding.sortTypeText.setText(SUPPORT_NAMES[index]);
        presenter.supportType = SUPPORT_TYPES[index];
        presenter.refresh();
    }

    /**
     * An empty keyword lists every game that takes the picked currency.
     */
    public final void search() {
        hideSoftInput(this);
        // Only the trimmed text reaches the presenter, and refresh runs after it so the new load
        // uses it.
        presenter.setKeyword(binding.keywordInput.getText().toString().trim());
        presenter.refresh();
    }

    @Override
    public void onTotalCountChanged(int totalCount) {
        // For example, a count of 12 shows as "共12款游戏".
        binding.numText.setText("共" + totalCount + "款游戏");
    }

    @Override
    public void onItemClick(int position, AppInfo item) {
        // Null rows are ignored.
        if (item != null) {
            JumpNavigator.openGameDetailWithSource(item.getAppId(), item.getAppName(), getPageSource());
        }
    }
}
