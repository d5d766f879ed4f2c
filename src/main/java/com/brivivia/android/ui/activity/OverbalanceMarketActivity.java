/*
 * Hosts a pager of OverbalanceMarketFragment pages with up to two tabs; the first tab exists only
 * when AppConfig.isOriginalRecycle is 1. onCreate runs initState, which decides the tab set and
 * the starting index, and then initViews, which builds the fragments, adapter and indicator and
 * selects that index. Page changes, indicator taps and selectTab all pass through
 * setSelectedIndex, which keeps selectedIndex and the static search tag in GoodsSearchPresenter2
 * in step. Title-bar icons open the purchase record screen or the rule dialog.
 */
package com.brivivia.android.ui.activity;

import app.api2.GoodsTrade;
import app.config.AppConfig;
import app.core.JumpNavigator;
import app.core.PromptPreference;
import app.presenter2.GoodsSearchPresenter2;
import app.presenter2.SearchAppPresenter2;
import app.user.UserManager;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.android.databinding.AppActivityOverbalanceMarketBinding;
import com.brivivia.android.ui.dialog.FleaMarketNoteDialog;
import com.brivivia.android.ui.fragment.OverbalanceMarketFragment;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.ui.adapter.MainFragmentPagerAdapter;

import statistics.ActionStatistics;

import java.util.ArrayList;
import java.util.HashMap;

public class OverbalanceMarketActivity extends BaseTitleActivity<SearchAppPresenter2>
    implements SearchAppPresenter2.SearchAppView, View.OnClickListener {

  public AppActivityOverbalanceMarketBinding binding;
  public MainFragmentPagerAdapter pagerAdapter;
  public int selectedIndex = 0;
  /**
   * Stays true until showRuleIfNeeded either shows the dialog or finds the first-show flag already
   * off; if the dialog has no text, the flag stays true so a later call can try again.
   */
  public boolean ruleDialogPending = true;

  public String[] tabTitles = {"首发优质号", "1折淘号"};
  /**
   * Both arrays are indexed by tab id, 0 and 1, and are passed whole to the indicator even when
   * only tab 1 is built.
   */
  public int[] tabCounts = {0, 0};
  public boolean showFirstTab;
  public ArrayList<Fragment> fragments = new ArrayList<>();

  @Override
  public SearchAppPresenter2 createPresenter() {
    return new SearchAppPresenter2(this);
  }

  @Override
  public void onSearchAppSelected(int appId, String appName) {}

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initState();
    initViews();
  }

  @Override
  public void reportStayDuration() {
    // Adds a fixed entrance id and name to the stay duration that the base class tracks, then
    // reports them as one event.
    super.reportStayDuration();
    HashMap<String, String> params = new HashMap<>();
    params.put("entranceID", "85");
    params.put("entranceName", "超值捡漏");
    params.put("duration", String.valueOf(stayDuration));
    ActionStatistics.report("NEW_ACTION_DURATION_HOME_NAVIGATE_ENTRANCE", params);
  }

  @Override
  public View createContentView() {
    binding = AppActivityOverbalanceMarketBinding.inflate(getLayoutInflater());
    return binding.getRoot();
  }

  /**
   * Must run before initViews, which reads showFirstTab to decide how many fragments to build and
   * starts on selectedIndex: 0 when both tabs exist, otherwise 1.
   */
  public final void initState() {
    showFirstTab = (AppConfig.isOriginalRecycle == 1);
    selectedIndex = showFirstTab ? 0 : 1;
  }

  public final void initViews() {
    setTitleText("超值捡漏");

    binding.titleBarBinding.ivTitleShare.setVisibility(View.VISIBLE);
    binding.titleBarBinding.ivTitleShare.setImageResource(R.drawable.app_ic_flea_market_rule);

    binding.titleBarBinding.ivTitleApplyRecord.setVisibility(View.VISIBLE);
    binding.titleBarBinding.ivTitleApplyRecord.setImageResource(R.drawable.app_ic_flea_market_record);
    // With the first tab, pager positions match tab ids; without it, the only page, at position 0,
    // is the tab-1 fragment and the indicator is hidden.
    if (showFirstTab) {
      binding.pagerIndicator.setVisibility(View.VISIBLE);
      fragments.add(OverbalanceMarketFragment.newInstance(0, tabTitles[0], getPageSource()));
    } else {
      binding.pagerIndicator.setVisibility(View.GONE);
    }

    fragments.add(OverbalanceMarketFragment.newInstance(1, tabTitles[1], getPageSource()));

    pagerAdapter = new MainFragmentPagerAdapter(getSupportFragmentManager(), fragments);
    binding.viewPager.setAdapter(pagerAdapter);
    // A limit of 2 keeps every page in memory, so switching tabs does not recreate the fragment.
    binding.viewPager.setOffscreenPageLimit(2);

    binding.pagerIndicator.setTabs(tabTitles, tabCounts);

    binding.viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

      @Override
      public void onPageScrollStateChanged(int state) {}

      // Also updates selectedIndex while dragging, using the leftmost visible page's position, so
      // the search tag follows a swipe before onPageSelected fires.
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        setSelectedIndex(position);
        binding.pagerIndicator.scroll(position, positionOffset);
      }

      @Override
      public void onPageSelected(int position) {
        setSelectedIndex(position);
        binding.pagerIndicator.select(position);
      }
    });
    binding.pagerIndicator.setOnIndicatorItemClickListener(index -> onIndicatorSelected(index));

    selectTab(selectedIndex);
  }

  /**
   * Shows the rule only while the preference reports a first show for the current user suffix; the
   * pending flag is cleared only if the dialog actually appeared or the preference says it is no
   * longer needed.
   */
  public void showRuleIfNeeded() {
    if (!ruleDialogPending) {
      return;
    }

    if (PromptPreference.getInstance().isFleaMarketDialogFirstShow(UserManager.getUserIdSuffix())) {
      if (showRuleDialog()) {
        ruleDialogPending = false;
      }
    } else {
      ruleDialogPending = false;
    }
  }

  /**
   * Without the first tab, the search tag is always 0 whatever the position; with both tabs it
   * equals the position, so position 1 gives tag 1.
   */
  public final void setSelectedIndex(int index) {
    this.selectedIndex = index;
    GoodsSearchPresenter2.setSearchTag(!showFirstTab ? 0 : index);
  }

  /**
   * Calls setSelectedIndex directly, because ViewPager fires no page callback when the requested
   * item is already current.
   */
  public final void selectTab(int index) {
    binding.viewPager.setCurrentItem(index);
    setSelectedIndex(index);
  }

  private void onIndicatorSelected(int index) {
    selectTab(index);
  }

  /**
   * Uses the special remark only when the first tab exists and that remark is non-empty; otherwise
   * it uses the normal remark. It returns false without showing anything when the chosen text is
   * empty, and showRuleIfNeeded relies on that result.
   */
  public final boolean showRuleDialog() {
    String content = GoodsTrade.ruleRemarkNormal;
    if (showFirstTab && !TextUtils.isEmpty(GoodsTrade.ruleRemarkSpecial)) {
      content = GoodsTrade.ruleRemarkSpecial;
    }

    if (TextUtils.isEmpty(content)) {
      return false;
    }
    new FleaMarketNoteDialog(this, content, "关于超值捡漏").show();
    return true;
  }

  @Override
  @OnClick({R.id.iv_title_share, R.id.iv_title_apply_record})
  public void onClick(View view) {
    int id = view.getId();
    if (id == R.id.iv_title_apply_record) {
      JumpNavigator.openOverbalanceBuyRecord();
    } else if (id == R.id.iv_title_share) {
      showRuleDialog();
    }
  }
}
