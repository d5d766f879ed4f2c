/*
 * Shows a tabbed list of apps with a search box. The tabs come from a JSON config with "normal",
 * "discount" and "h5" flags, in that order, and all three are used when no config is given. Each
 * change to the text is passed to the search method of the current tab's fragment. Switching tabs
 * clears the keyword and resets the filter on the tab being left. Time spent on the screen is
 * reported with a fixed entrance id and name.
 */
package com.brivivia.android.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.android.ui.fragment.BestDiscountFragment;
import com.brivivia.android.ui.fragment.BestH5Fragment;
import com.brivivia.android.ui.fragment.BestNormalFragment;
import com.brivivia.android.ui.widget.NoScrollViewPager;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.ui.adapter.MainFragmentPagerAdapter;
import com.brivivia.sdk.ui.widget.SimpleViewPagerIndicator;

import statistics.ActionStatistics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import app.page.BaseReceiverPresenter;

public class BestAppListActivity extends BaseTitleActivity {
    @BindView(R.id.et_keyword)
    public EditText mEtKeyword;
    @BindView(R.id.iv_delete)
    public ImageView mIvDelete;
    @BindView(R.id.simple_view_pager_indicator)
    public SimpleViewPagerIndicator mSimpleViewPagerIndicator;
    @BindView(R.id.view_divider)
    public View mViewDivider;
    @BindView(R.id.view_line)
    public View mViewLine;
    @BindView(R.id.view_pager)
    public NoScrollViewPager mViewPager;
    public MainFragmentPagerAdapter pagerAdapter;
    /**
     * A position in fragments and tabTitles, not a fixed tab kind; with {"discount":1,"h5":1},
     * index 0 is the discount tab and index 1 is the H5 tab.
     */
    public int currentTab;
    public String tabConfig;
    /**
     * One count for each of the at most three tabs, all zero, passed to the indicator together
     * with the titles.
     */
    public int[] tabCounts = {0, 0, 0};
    public List<Fragment> fragments = new ArrayList<>();
    public List<String> tabTitles = new ArrayList<>();

    /**
     * Requires currentTab to be a valid index into fragments; the keyword goes to whichever of the
     * three fragment types sits there.
     */
    public final void filterFragments(String keyword) {
        Fragment fragment = this.fragments.get(this.currentTab);
        if (fragment instanceof BestDiscountFragment) {
            ((BestDiscountFragment) fragment).search(keyword);
        } else if (fragment instanceof BestNormalFragment) {
            ((BestNormalFragment) fragment).search(keyword);
        } else if (fragment instanceof BestH5Fragment) {
            ((BestH5Fragment) fragment).search(keyword);
        }
    }

    public final void initView() {
        this.tabConfig = getIntent().getStringExtra("KEY_TAB_CONFIG");
        this.currentTab = getIntent().getIntExtra("KEY_TAB_INDEX", 0);
        this.mEtKeyword.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // This also fires on a setText("") from code, so the delete button and selectTab
                // reset the filter and hide the delete icon through this path.
                BestAppListActivity.this.filterFragments(BestAppListActivity.this.mEtKeyword.getText().toString());
                BestAppListActivity.this.mIvDelete.setVisibility(TextUtils.isEmpty(charSequence) ? View.GONE : View.VISIBLE);
            }
        });
        this.mEtKeyword.setOnEditorActionListener((textView, actionId, keyEvent) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                filterFragments(this.mEtKeyword.getText().toString());
                hideSoftInput(this);
            }
            // Returning false leaves the editor's default handling of the action in place.
            return false;
        });
        try {
            // optInt gives 0 for a missing key, so an absent flag leaves its tab out;
            // {"normal":1,"h5":1} gives the tabs 常规 and H5. Only the JSONObject constructor can
            // throw, so malformed config builds no tabs at all.
            if (!TextUtils.isEmpty(this.tabConfig)) {
                JSONObject tabConfigJson = new JSONObject(this.tabConfig);
                if (tabConfigJson.optInt("normal") == 1) {
                    this.tabTitles.add("常规");
                    this.fragments.add(BestNormalFragment.newInstance("常规", getPageSource()));
                }
                if (tabConfigJson.optInt("discount") == 1) {
                    this.tabTitles.add("折扣");
                    this.fragments.add(BestDiscountFragment.newInstance("折扣", getPageSource()));
                }
                if (tabConfigJson.optInt("h5") == 1) {
                    this.tabTitles.add("H5");
                    this.fragments.add(BestH5Fragment.newInstance("H5", getPageSource()));
                }
            } else {
                this.tabTitles.add("常规");
                this.fragments.add(BestNormalFragment.newInstance("常规", getPageSource()));
                this.tabTitles.add("折扣");
                this.fragments.add(BestDiscountFragment.newInstance("折扣", getPageSource()));
                this.tabTitles.add("H5");
                this.fragments.add(BestH5Fragment.newInstance("H5", getPageSource()));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        this.pagerAdapter = new MainFragmentPagerAdapter(getSupportFragmentManager(), this.fragments);
        this.mViewPager.setAdapter(this.pagerAdapter);
        // With at most three pages, a limit of 2 keeps every page attached whichever one is shown.
        this.mViewPager.setOffscreenPageLimit(2);
        this.mSimpleViewPagerIndicator.setTabs(this.tabTitles.toArray(new String[this.tabTitles.size()]), this.tabCounts);
        this.mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                BestAppListActivity.this.mSimpleViewPagerIndicator.scroll(position, positionOffset);
            }

            @Override
            public void onPageSelected(int position) {
                BestAppListActivity.this.mSimpleViewPagerIndicator.select(position);
            }
        });
        this.mSimpleViewPagerIndicator.setOnIndicatorItemClickListener(i -> selectTab(i));
        // A single tab needs no indicator, so the indicator and its line are hidden.
        if (this.fragments.size() == 1) {
            this.mSimpleViewPagerIndicator.setVisibility(View.GONE);
            this.mViewLine.setVisibility(View.GONE);
        }
        // The requested index is used only when that tab exists; otherwise the first tab is
        // selected. Index 2 exists only when all three tabs are built, so it is always H5, which
        // hides the indicator, shows the divider, stops swiping and renames the title.
        if (this.tabTitles.size() > this.currentTab) {
            // tab equals currentTab here, so selectTab does not clear the keyword.
            selectTab(this.currentTab);
            if (this.currentTab == 2) {
                this.mSimpleViewPagerIndicator.setVisibility(View.GONE);
                this.mViewDivider.setVisibility(View.VISIBLE);
                this.mViewPager.setNoScroll(true);
                setTitleText("H5");
                return;
            }
            return;
        }
        selectTab(0);
    }

    /**
     * Clearing runs only on a real change and before currentTab is updated, so filterFragments("")
     * resets the tab being left. Going from 0 to 1, for example, clears the search on tab 0 and
     * then shows tab 1.
     */
    public final void selectTab(int tab) {
        if (tab != this.currentTab) {
            this.mEtKeyword.setText("");
            filterFragments("");
            hideSoftInput(this);
        }
        this.mViewPager.setCurrentItem(tab);
        this.currentTab = tab;
    }

    @Override
    public void reportStayDuration() {
        // stayDuration comes from the base class; the entrance id and name are fixed values.
        super.reportStayDuration();
        HashMap<String, String> params = new HashMap<>();
        params.put("entranceID", "79");
        params.put("entranceName", "精品大作");
        params.put("duration", String.valueOf(this.stayDuration));
        ActionStatistics.report("NEW_ACTION_DURATION_HOME_NAVIGATE_ENTRANCE", params);
    }

    @Override
    public BaseReceiverPresenter createPresenter() {
        return null;
    }

    @Override
    public void onBackClick() {
        // Hides the keyboard before the base class handles the back action.
        hideSoftInput(this);
        super.onBackClick();
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_best_app;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setTitleText("精品大作");
        // The default title is set first, so the "H5" title that initView sets for tab index 2
        // replaces it.
        initView();
    }

    @OnClick(R.id.iv_delete)
    public void onClick(View view) {
        if (view.getId() == R.id.iv_delete) {
            // Clearing the text triggers the watcher, which resets the filter and hides this
            // button.
            this.mEtKeyword.setText("");
        }
    }
}
