/*
 * Runs the flea-market listing screen: a title bar with rule and record icons, a pull-to-refresh
 * area, a sticky nav layout, and one FleaMarketListFragment whose presenter holds the list state.
 * Refresh, filtering and clearing the search all go through that fragment's presenter, so these
 * actions need listFragment, which initFragment sets. The filter dialog opens with the presenter's
 * current prices and class and sends the user's picks back through applyFilter. onRefreshDone
 * stops the spinner and marks the filter label when any filter is active. The generated binder
 * routes clicks on the five bound views to onClick.
 */
package com.brivivia.android.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.ClassInfo;
import com.brivivia.android.common.entity.PriceRangeInfo;
import com.brivivia.android.databinding.AppActivityFleaMarketBinding;
import com.brivivia.android.ui.dialog.FleaMarketNoteDialog;
import com.brivivia.android.ui.dialog.MarketFilterDialog;
import com.brivivia.android.ui.fragment.FleaMarketListFragment;
import com.brivivia.android.ui.widget.stickynavlayout.StickyNavLayout;
import com.brivivia.framework.base.BaseApplication;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.common.utils.SdkUtil;
import com.bumptech.glide.Glide;

import app.core.JumpNavigator;
import app.core.PromptPreference;

import app.api2.GoodsTrade;

import app.presenter2.SearchAppPresenter2;

import app.user.UserManager;

import statistics.ActionStatistics;

import java.util.HashMap;
import java.util.List;

import image.ImageOptions;

/**
 * 描述：1折淘号市场
 */
public class FleaMarketActivity extends BaseTitleActivity<SearchAppPresenter2> implements SearchAppPresenter2.SearchAppView, View.OnClickListener {

  /**
   * Tag used to find the list fragment again after the activity is recreated, so a second copy is
   * not added.
   */
  public final String FRAGMENT_TAG_TRADE = "FRAGMENT_TAG_TRADE";
  public List<ClassInfo> classInfos;
  public List<PriceRangeInfo> priceRanges;
  /**
   * Lets loadBanner check the first-show preference only on its first call for this activity
   * instance.
   */
  public boolean firstLoad = true;

  public FleaMarketListFragment listFragment;
  public AppActivityFleaMarketBinding binding;

  /**
   * Shows the chosen app's name in the search box and reveals the delete icon; appId is not kept
   * here.
   */
  @Override
  public void onSearchAppSelected(int appId, String appName) {

    binding.keyword.setText(appName);
    binding.deleteImage.setVisibility(View.VISIBLE);
  }

  public void hideRefresh() {

    binding.swipeRefreshLayout.setRefreshing(false);
  }

  public void onClassInfosLoaded(List<ClassInfo> classInfos) {

    setClassInfos(classInfos);
  }

  public void setClassInfos(List<ClassInfo> classInfos) {

    this.classInfos = classInfos;
  }


  /**
   * Sends a duration event with a fixed entrance id and name after the base report. stayDuration
   * is the value the base class tracks.
   */
  @Override
  public void reportStayDuration() {
    super.reportStayDuration();

    HashMap<String, String> propertyMap = new HashMap<>();
    propertyMap.put("entranceID", "85");
    propertyMap.put("entranceName", "1折淘号");
    propertyMap.put("stayDuration", String.valueOf(stayDuration));
    ActionStatistics.report("NEW_ACTION_DURATION_HOME_NAVIGATE_ENTRANCE", propertyMap);
  }

  @Override
  public SearchAppPresenter2 createPresenter() {

    return new SearchAppPresenter2(this);
  }

  @Override
  public View createContentView() {

    // binding is assigned only here, and every other method reaches views through it.
    binding = AppActivityFleaMarketBinding.inflate(getLayoutInflater());
    return binding.getRoot();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {

    super.onCreate(savedInstanceState);
    //键盘弹出不会调整布局
    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);

    initTitleBar();
    initView();
    // initFragment runs after initView, so listFragment is still unset when the refresh listener
    // is installed; the listener reads the field only when a refresh fires.
    initFragment();
  }

  public final void initTitleBar() {

    setTitleText("1折淘号");
    binding.titleBarBinding.ivTitleShare.setVisibility(View.VISIBLE);
    binding.titleBarBinding.ivTitleShare.setImageResource(R.drawable.app_ic_flea_market_rule);

    binding.titleBarBinding.ivTitleApplyRecord.setVisibility(View.VISIBLE);
    binding.titleBarBinding.ivTitleApplyRecord.setImageResource(R.drawable.app_ic_flea_market_record);
  }

  public final void initFragment() {

    FragmentManager manager = getSupportFragmentManager();
    FragmentTransaction transaction = manager.beginTransaction();

    // After recreation the fragment manager restores the fragment under this tag, so the lookup
    // reuses it instead of adding a duplicate. commitAllowingStateLoss lets the add go through
    // even if state was already saved.
    if (manager.findFragmentByTag(FRAGMENT_TAG_TRADE) == null) {
      listFragment = FleaMarketListFragment.newInstance(getPageSource(), getSourceInfo());
      transaction.add(R.id.id_stickynavlayout_viewgroup, listFragment, FRAGMENT_TAG_TRADE);
      transaction.commitAllowingStateLoss();
    } else {
      if (listFragment == null
              && (manager.findFragmentByTag(FRAGMENT_TAG_TRADE) instanceof FleaMarketListFragment)) {
        listFragment = (FleaMarketListFragment) manager.findFragmentByTag(FRAGMENT_TAG_TRADE);
      }
    }
    // Gives the sticky layout the fragment's RecyclerView as its nested scrolling child, which
    // setHasSpecifyNestedScrollingChildView(true) in initView depends on.
    binding.stickyNavLayout.setSpecifyNestedScrollingChildView(listFragment.getRecyclerView());
  }

  /**
   * 加载顶部图片，首次进入时弹出规则说明
   */
  public void loadBanner() {

    // The banner loads only when a URL is present; otherwise bannerImage keeps its layout content.
    if (!TextUtils.isEmpty(GoodsTrade.bannerNormal)) {
      Glide.with(BaseApplication.getAppContext()).load(GoodsTrade.bannerNormal).diskCacheStrategy(ImageOptions.DEFAULT).placeholder(R.drawable.app_img_default_icon).into(binding.bannerImage);
    }

    if (firstLoad) {
      //第一次弹出
      if (PromptPreference.getInstance().isFleaMarketDialogFirstShow(UserManager.getUserIdSuffix())) {
        showRuleDialog(GoodsTrade.ruleRemarkNormal);
      }
      // firstLoad is cleared whether or not the dialog showed, so later calls skip the preference
      // check.
      firstLoad = false;
    }

  }

  /**
   * Stops the spinner and syncs the filter highlight with the presenter's current prices and
   * class.
   */
  public void onRefreshDone() {

    binding.swipeRefreshLayout.setRefreshing(false);
    // Reads the filter the presenter actually holds, so the highlight matches what the list is
    // showing.
    updateClearButtons(listFragment.getPresenter().getMinMoney(), listFragment.getPresenter().getMaxMoney(), listFragment.getPresenter().getClassId());

  }

  public final void updateClearButtons(int minPrice, int maxPrice, String classCode) {

    // Any positive price or non-empty class counts as an active filter. For example, (0, 0, "")
    // clears the mark, while (50, 0, "") or (0, 0, "rpg") sets it.
    if (minPrice > 0 || maxPrice > 0 || !TextUtils.isEmpty(classCode)) {
      setClearVisible(true);
    } else {
      setClearVisible(false);
    }
  }

  public void setClearVisible(boolean visible) {

    // The selected state on both the label and the icon is the only marker of an active filter.
    binding.classTypeText.setSelected(visible);
    binding.classTypeImage.setSelected(visible);
  }

  /**
   * 交易说明弹窗
   */
  public final void showRuleDialog(String content) {

    new FleaMarketNoteDialog(this, content, "关于1折淘号").show();
  }

  public final void initView() {

    binding.swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light,
            android.R.color.holo_green_light,
            android.R.color.holo_red_light,
            android.R.color.holo_purple);
    // The spinner appears at a 250 px offset from the top.
    binding.swipeRefreshLayout.setProgressViewOffset(false, 0, 250);
    binding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
      @Override
      public void onRefresh() {

        // Skips refreshing once the activity is no longer alive, so the presenter is not driven
        // after teardown.
        if (!SdkUtil.isAlive(FleaMarketActivity.this)) {
          return;
        }
        listFragment.getPresenter().refresh();
      }
    });

    binding.stickyNavLayout.setOnStickyNavLayoutListener(new StickyNavLayout.OnStickyNavLayoutListener() {

      @Override
      public void onStickyChanged(boolean isSticky) {

      }

      @Override
      public void onScrollChanged(int scrollY) {

        // A positive scrollY makes the swipe layout report that its child can scroll up, so the
        // pull-to-refresh gesture starts only when the sticky layout is at the top.
        binding.swipeRefreshLayout.setCanChildScrollUp(scrollY > 0);
      }
    });

    binding.stickyNavLayout.setDisableScoll(false);
    binding.stickyNavLayout.setHasSpecifyNestedScrollingChildView(true);

    //初始化筛选状态
    this.setClearVisible(false);
  }

  /**
   * 打开搜索过滤
   */
  public final void showFilterDialog() {
    MarketFilterDialog marketFilterDialog = new MarketFilterDialog(this, classInfos, priceRanges);
    // Seeds the dialog with the presenter's current values, so the user edits the active filter
    // instead of starting empty.
    marketFilterDialog.setFilterValues(listFragment.getPresenter().getMinMoney(),
            listFragment.getPresenter().getMaxMoney(),
            listFragment.getPresenter().getClassId(),
            listFragment.getPresenter().getPriceRange());

    marketFilterDialog.setOnFilterListener(new MarketFilterDialog.FilterListener() {
      @Override
      public void onFilter(int minPrice, int maxPrice, String classCode, String priceRangeKey) {
        applyFilter(minPrice, maxPrice, classCode);
      }
    });
    marketFilterDialog.show();

  }

  /**
   * The price-range key from the dialog is dropped. Only the prices and the class reach the presenter.
   */
  public void applyFilter(int minPrice, int maxPrice, String classCode) {
    listFragment.getPresenter().filterByPriceAndClass(minPrice, maxPrice, classCode);
  }

  @Override
  @OnClick({R.id.iv_title_share, R.id.iv_title_apply_record, R.id.layout_class_type, R.id.iv_delete, R.id.layout_search})
  public void onClick(View view) {

    // The five ids here match the @OnClick list and the views bound in the generated binder.
    switch (view.getId()) {
      case R.id.layout_search:
        Intent intent = new Intent(this, SearchSaleAppActivity.class);
        intent.putExtra("search_for_key", 2);
        startActivity(intent);
        // Passing zero for both animations turns off the transition into the search screen.
        overridePendingTransition(0, 0);
        break;
      case R.id.iv_title_apply_record:
        JumpNavigator.openOverbalanceBuyRecord();
        break;
      case R.id.iv_title_share:
        showRuleDialog(GoodsTrade.ruleRemarkNormal);
        break;
      case R.id.layout_class_type:
        showFilterDialog();
        break;
      case R.id.iv_delete:
        binding.keyword.setText("");
        // Hiding the delete icon keeps it in step with the text, which onSearchAppSelected fills
        // and shows.
        binding.deleteImage.setVisibility(View.GONE);
        // Clears the picked app id by passing null, not an empty string.
        listFragment.getPresenter().setSearchAppId(null);
        break;
      default:
        break;
    }
  }
}
