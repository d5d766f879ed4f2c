/*
 * Shows a game hall page: a class bar, a search bar, a promotion banner in the list header, and a
 * paged game list loaded through GameHubPresenter. initViews sizes the header, builds the class
 * bar adapter, applies the theme and asks the presenter for class info. onClassInfoLoaded then
 * fills the bar, selects the first top class, passes its id to the presenter by level and
 * refreshes the list. Later choices arrive through onClassSelected and onClassesChanged, which set
 * the three class ids on the presenter and refresh again. selectedClass is state shared by these
 * paths and by getPageName, getPagePath and getCurrentTitle, which build tracking titles and
 * navigation sources.
 */
package com.brivivia.android.ui2.weldadex;

import app.config.AppConfig;

import android.content.DialogInterface;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.AppEnvUtils;
import app.core.JumpNavigator;
import holder.BaseEmptyHolder;
import app.helper.AppUtils;
import app.lifecycle.ExposureTracker;
import app.lifecycle.GeneralTracker;
import app.net.model.PageResult;
import app.sdk.AgreementState;
import app.sdk.LoadingHelper;
import app.util2.PromotionManager;

import util.ToastUtil;

import com.brivivia.android.R;
import com.brivivia.android.common.base.BaseAppGameListFragment;
import com.brivivia.android.common.entity.RollMsgInfo;
import com.brivivia.android.databinding.AppFragmentHomeWeldaDexNewBinding;
import com.brivivia.android.databinding.AppWeldaDexHeaderBinding;
import com.brivivia.android.ui2.weldadex.adapter.WeldaDexListAdapter;
import com.brivivia.android.ui2.weldadex.adapter.WeldaDexOldListAdapter;
import com.brivivia.android.ui2.weldadex.bean.WeldaDexClassInfo;
import com.brivivia.android.ui2.home.adapter.BaseGameInfoListAdapter;
import com.brivivia.android.ui2.home.adapter.HomeHorClassAdapter;
import com.brivivia.android.ui2.home.bean.HomeGameClassBean;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.ListContract;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.entity.BannerMsgInfo;
import com.brivivia.sdk.common.entity.PromotionConfigItem;
import com.brivivia.sdk.common.utils.PackageUtils;
import com.brivivia.sdk.common.utils.SdkUtil;

import presenter.GameHubPresenter;

import dialog.GameClassDialog;

import context.AppContext;

import stats.JumpHandler;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 首页-大厅
 */
public class HomeWeldaDexNewFragment extends BaseAppGameListFragment<GameHubPresenter, AppInfo> implements HomeHorClassAdapter.ClassClickListener,
        GameHubPresenter.Callback {

  /**
   * Main and sub class lists from the last onClassInfoLoaded; they are handed to GameClassDialog
   * when a dialog is built.
   */
  public List<HomeGameClassBean> classList;
  public List<HomeGameClassBean> subClassList;
  public AppFragmentHomeWeldaDexNewBinding binding;
  public BaseGameInfoListAdapter gameListAdapter;
  public AppWeldaDexHeaderBinding headerBinding;
  /**
   * Class the list is filtered by. Set on class load and on each selection; getPageName and
   * getPagePath fill it lazily from the bar's first item.
   */
  public HomeGameClassBean selectedClass = null;
  public HomeHorClassAdapter classAdapter;
  public LoadingHelper stateView;
  /**
   * Non-null only while a dialog exists; onDialogDismiss clears it, so the next showClassDialog
   * builds a fresh one.
   */
  public GameClassDialog classDialog;

  public static HomeWeldaDexNewFragment newInstance() {
    HomeWeldaDexNewFragment fragment = new HomeWeldaDexNewFragment();
    fragment.setPageInfo("全部", "游戏大厅");
    return fragment;
  }

  @Override
  public GameHubPresenter createPresenter() {
    return new GameHubPresenter(this);
  }

  /**
   * The order matters: binding and headerBinding come from createContentView, and stateView must
   * wrap llContent before loadClassInfo so onClassLoading has a view to show. The attach here is
   * paired with the detach in onDestroyView.
   */
  @Override
  public void initViews(View view) {
    super.initViews(view);
    adjustHeaderHeight();
    stateView = new LoadingHelper(binding.llContent);
    setupClassList();
    updateTheme();
    binding.llArrow.setOnClickListener(this::onTitleArrowClick);
    binding.tvKeyword.setHint(AppConfig.hotSearchApp);
    binding.rlSearch.setOnClickListener(this::onSearchClick);
    if (presenter != null) {
      presenter.loadClassInfo();
    }
    loadBanner();
    ExposureTracker.attach(this, recyclerView);
  }

  /**
   * Builds classAdapter for whichever bar the layout mode shows. The old mode uses a vertical list
   * with no indicator, no item spacing and 17dp vertical padding. The new mode uses a horizontal
   * bar with a 12dp start margin and 16dp spacing. Night-mode white text is applied only in the
   * new mode.
   */
  public final void setupClassList() {
    if (isOldLayout()) {
      LinearLayoutManager VerTitleLayoutManager = new LinearLayoutManager(AppContext.getContext());
      VerTitleLayoutManager.setOrientation(RecyclerView.VERTICAL);
      binding.verTitleRecyclerView.setLayoutManager(VerTitleLayoutManager);
      classAdapter = new HomeHorClassAdapter(this).setBoldOnSelect(false)
              .setItemBackgroundRes(R.drawable.app_selector_btn_ver_weldadex_class_list)
              .setShowIndicator(false)
              .setSelectedTextColor(AppContext.getContext().getResources().getColor(R.color.ppx_text_title))
              .setItemSpacing(0).setItemPaddingVertical(AppUtils.dpToPx(17f))
              .setStartMargin(AppUtils.dpToPx(0f))
              .setEndMargin(AppUtils.dpToPx(0f));
      binding.verTitleRecyclerView.setAdapter(classAdapter);
    } else {
      LinearLayoutManager horizontalLayoutManager = new LinearLayoutManager(AppContext.getContext());
      horizontalLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
      binding.titleRecyclerView.setLayoutManager(horizontalLayoutManager);
      classAdapter = new HomeHorClassAdapter(this).setBoldOnSelect(false)
              .setItemBackgroundRes(R.drawable.app_selector_btn_weldadex_class_list)
              .setStartMargin(AppUtils.dpToPx(12f))
              .setItemSpacing(AppUtils.dpToPx(16f))
              .setItemPaddingVertical(AppUtils.dpToPx(6.5f));
      if (AgreementState.isNightMode()) {
        classAdapter.setTextColor(AppContext.getContext().getResources().getColor(R.color.ppx_text_white));
      }
      binding.titleRecyclerView.setAdapter(classAdapter);
    }
  }


  @Override
  public View createContentView() {
    // The header binding is inflated but not attached here; ListEmptyHelper.createHeaderView
    // returns its root as the list header.
    binding = AppFragmentHomeWeldaDexNewBinding.inflate(getLayoutInflater());
    headerBinding = AppWeldaDexHeaderBinding.inflate(getLayoutInflater());
    return binding.getRoot();
  }

  /**
   * Banner点击跳转
   */
  public static void handleBannerClick(List<RollMsgInfo> list, int bannerIndex) {
    // bannerIndex must lie within list. Entries that are null or have no jump data are ignored,
    // and no event is sent for them.
    RollMsgInfo rollMsgInfo = list.get(bannerIndex);
    if (rollMsgInfo != null && rollMsgInfo.getJumpData()!= null) {
      JumpHandler.onEvent("游戏大厅顶部建联banner推广");
      JumpNavigator.dispatchJump(rollMsgInfo.getJumpData());
    }
  }

  private void onTitleArrowClick(View view) {
    // The arrow points up while the dialog is open; onDialogDismiss turns it back down.
    binding.ivArrow.setImageResource(R.drawable.app_ic_home_titlecolor_arrow_up);
    showClassDialog();
  }

  @Override
  public String getPageName() {
    // Side effect: when nothing is selected yet, the bar's first item becomes selectedClass.
    if (selectedClass == null && classAdapter != null) {
      selectedClass = classAdapter.getItem(0);
    }
    if (selectedClass != null && !TextUtils.isEmpty(selectedClass.getClassName())) {
      return selectedClass.getClassName();
    }
    return super.getPageName();
  }

  /**
   * When a class with a name is selected, the result joins the base page source and the base page
   * name, not the class name. For example, source "首页" and name "大厅" give "首页》大厅", and an empty
   * name gives just "首页". Without such a class, only the base source is returned.
   */
  public String getPagePath() {
    if (selectedClass == null && classAdapter != null) {
      selectedClass = classAdapter.getItem(0);
    }
    if (selectedClass != null && !TextUtils.isEmpty(selectedClass.getClassName())) {
      // 拼接为：页面路径》页面名称
      String path = super.getPageSource();
      String name = super.getPageName();
      if (TextUtils.isEmpty(name)) {
        return path;
      }
      if (TextUtils.isEmpty(path)) {
        return name;
      }
      return path + "》" + name;
    }
    return super.getPageSource();
  }

  private void onDialogDismiss(DialogInterface dialog) {
    binding.ivArrow.setImageResource(R.drawable.app_ic_home_titlecolor_arrow_down);
    // Dropping the reference makes the next showClassDialog clear the selection flags and build a
    // new dialog with the current lists.
    classDialog = null;
  }

  /**
   * 清除分类的选中状态
   */
  public final void clearClassSelection() {
    // Resets the selected flag on every non-null entry of both lists. Lists that are null or empty
    // are skipped.
    if (classList != null && classList.size() > 0) {
      for (int i = 0; i < classList.size(); i++) {
        HomeGameClassBean homeGameClassBean = classList.get(i);
        if (homeGameClassBean != null) {
          //清除主分类，选中效果
          homeGameClassBean.setSelected(false);
        }
      }
    }
    if (subClassList != null && subClassList.size() > 0) {
      for (int i = 0; i < subClassList.size(); i++) {
        HomeGameClassBean homeGameClassBean = subClassList.get(i);
        if (homeGameClassBean != null) {
          //清除子分类，选中效果
          homeGameClassBean.setSelected(false);
        }
      }
    }
  }

  @Override
  public void onLoadData(PageResult<AppInfo> result, boolean isLastPage) {
    super.onLoadData(result, isLastPage);
    // Stops the spinner that onClassesChanged starts.
    if (swipeRefreshLayout != null) {
      swipeRefreshLayout.setRefreshing(false);
    }
    // Page 1 means the list was replaced rather than appended, so the view returns to the top.
    // Later pages keep the scroll position.
    if (result != null && result.getPage() == 1) {
      scrollToTop();
    }
    // New items may now be on screen, so exposure is checked again.
    ExposureTracker.check(this);
  }

  public final void adjustHeaderHeight() {
    // 获取状态栏高度
    int statusBarHeight = SdkUtil.getStatusBarHeight(getActivity());
    // The placeholder matches the status bar, and the top background covers the status bar plus a
    // 44dp bar. For example, a 72px status bar at density 3 gives 72 + 132 = 204px.
    binding.viewStatus.getLayoutParams().height = statusBarHeight;
    // 44dp 视图
    binding.topBackgroundView.getLayoutParams().height = statusBarHeight + PackageUtils.dpToPx(44f);
  }

  private void onSearchClick(View view) {
    // The page path is passed as the search source.
    JumpNavigator.openAppSearch(getPagePath());
  }

  public final void showClassDialog() {
    // A dialog that is still held is shown again as it is, with the lists and selection flags it
    // had when it was built.
    if (classDialog == null) {
      //清空分类选中状态
      clearClassSelection();
      classDialog = new GameClassDialog(getActivity(), classList, subClassList);
      classDialog.setOnDismissListener(this::onDialogDismiss);
      classDialog.setClassClickListener(this);
    }
    classDialog.show();
  }

    @Override
    @Nullable
    public BaseRecyclerAdapter<AppInfo, ?> createAdapter() {
      // The list adapter follows the same layout mode as the class bar.
      if (isOldLayout()) {
        gameListAdapter =  new WeldaDexOldListAdapter(recyclerView);
      } else {
        gameListAdapter =  new WeldaDexListAdapter(recyclerView);
      }
      return this.gameListAdapter;
    }

  @Override
  public ListContract.EmptyViewProvider createListConfig() {
    return new ListEmptyHelper(this);
  }

  /**
   * 列表配置，提供头部视图
   */
  public static class ListEmptyHelper extends BaseEmptyHolder<AppInfo> {

    /**
     * A soft reference, so the helper does not keep the fragment strongly reachable;
     * createHeaderView falls back to the base header once the fragment has been collected.
     */
    public final SoftReference<HomeWeldaDexNewFragment> fragmentRef;

    public ListEmptyHelper(HomeWeldaDexNewFragment fragment) {
      // This is a static nested class, so the fragment's list view and list callback are read
      // through the static accessors at the end of the fragment.
      super(HomeWeldaDexNewFragment.getRecyclerView(fragment), getListHelper(fragment));
      fragmentRef = new SoftReference<>(fragment);
      // 设置更多配置
      setFooterText("本APP是有底线的");
      setEmptyText("暂无游戏");
      // Only the footer text is set for the end of the list; automatic loading of more pages is
      // turned off.
      setAutoLoadMore(false);
    }

    @Override
    public View createHeaderView() {
      HomeWeldaDexNewFragment fragment = fragmentRef.get();
      if (fragment == null) {
        return super.createHeaderView();
      }
      // The header is the fragment's banner header. Its width is forced to match the parent, and
      // existing layout params keep their height.
      View rootView = getHeaderBinding(fragment).getRoot();
      // 设置布局参数，确保全宽
      ViewGroup.LayoutParams params = rootView.getLayoutParams();
      if (params == null) {
        params = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
      } else {
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
      }
      rootView.setLayoutParams(params);
      return rootView;
    }
  }

    @Override
    public void onConfigChanged() {
      // Promotion config may have changed, so the banner is rebuilt from it.
      loadBanner();
    }

  public final void loadBanner() {
    // Promotion config with id 19 supplies the banner items. When there are none, the banner is
    // hidden.
    PromotionConfigItem promotion = PromotionManager.getConfig(19);
    if (promotion != null && promotion.getItems() != null && !promotion.getItems().isEmpty()) {
      // 后台配置滚动图，激活埋点统计
      JumpHandler.onEvent("box_app_game_hub_banner_show");
      headerBinding.bannerView.setVisibility(View.VISIBLE);
      List<BannerMsgInfo> bannerList = promotion.getItems();
      // Each banner item becomes a roll message whose title comes from the item's description and
      // which keeps its jump data. The click listener captures this same list, so click positions
      // index it directly.
      List<RollMsgInfo> rollMsgInfos = new ArrayList<>();
      for (BannerMsgInfo bannerInfo : bannerList) {
        RollMsgInfo rollMsgInfo = new RollMsgInfo();
        rollMsgInfo.setTitle(bannerInfo.getDesc());
        rollMsgInfo.setJumpData(bannerInfo.getJumpData());
        rollMsgInfos.add(rollMsgInfo);
      }
      headerBinding.bannerView.setViewBannerInfos(rollMsgInfos);
      headerBinding.bannerView.setOnBannerItemClickListener(position -> handleBannerClick(rollMsgInfos, position));
    } else {
      // 后台未配置Banner，移除曝光
      if (headerBinding.bannerView.getVisibility() == View.VISIBLE) {
        JumpHandler.onEvent("box_app_game_hub_banner_show");
      }
      headerBinding.bannerView.setVisibility(View.GONE);
    }
  }

  @Override
  public void onInvisible() {
    super.onInvisible();
    // 后台配置滚动图，隐藏移除曝光
    if (headerBinding.bannerView.getVisibility() == View.VISIBLE) {
      JumpHandler.onEvent("box_app_game_hub_banner_show");
    }
  }

  @Override
  public void onPageVisible(boolean visible, boolean firstVisible) {
    super.onPageVisible(visible, firstVisible);
    // 后台配置滚动图，显示埋点统计
    if (headerBinding.bannerView.getVisibility() == View.VISIBLE) {
      JumpHandler.onEvent("box_app_game_hub_banner_show");
    }
  }

  @Override
  public void onRefreshData(PageResult<AppInfo> result, boolean isLastPage) {
    // A refresh always replaces the list, so it always scrolls to the top, unlike onLoadData,
    // which scrolls only on page 1.
    super.onRefreshData(result, isLastPage);
    // 滚动到顶部
    scrollToTop();
    ExposureTracker.check(this);
  }

  @Override
  public void onPagePause() {
  }

  /**
   * 列表滚动到顶部
   */
  public void scrollToTop() {
    // Scroll failures are printed and swallowed, so callers never see an exception.
    try {
      if (recyclerView != null) {
        this.recyclerView.smoothScrollToPosition(0);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public void onLoadError(String message) {
    // A toast appears only for a non-empty message. The error view always appears, and its retry
    // reloads the class info.
    if (!TextUtils.isEmpty(message)) {
      ToastUtil.show(message);
    }
    showErrorView();
  }

  @Override
  public void onItemClick(int position, AppInfo data) {
    if (data == null) {
      return;
    }
    // The game detail opens with this page's source; null items are ignored.
    JumpNavigator.openGameDetailWithSource(data.getAppId(), data.getAppName(), getPageSource());
  }

  @Override
  public void onClassClick(HomeGameClassBean clsInfo) {
  }

  @Override
  public void onClassesChanged(HomeGameClassBean parentClassInfo, HomeGameClassBean subClassInfo, HomeGameClassBean subChildClassInfo) {
     // When all three are null, nothing changes and no spinner starts.
     if (parentClassInfo == null && subClassInfo == null && subChildClassInfo ==null) {
       return;
     }
    // 刷新游戏列表
    if (swipeRefreshLayout != null) {
      swipeRefreshLayout.setRefreshing(true);
    }
    // 更新当前选中的分类
    if (parentClassInfo != null) {
      selectedClass = parentClassInfo;
    } else if (subClassInfo != null) {
      selectedClass = subClassInfo;
    } else if (subChildClassInfo != null) {
      selectedClass = subChildClassInfo;
    }
    if(selectedClass == null){
      return;
    }

    // 更新曝光
    ExposureTracker.reset(this, recyclerView, this.getCurrentTitle());
    String currentClassName =  selectedClass.getClassName();
    // The position reported is that class's index in the bar's adapter.
    int position = classAdapter.indexOf(selectedClass);
    GeneralTracker.reportSideClassifyClick(getPageName(), position, currentClassName);
    // 调用基类刷新数据
    if (this.presenter != null) {
      // 设置分类参数
      if (parentClassInfo != null) {
        presenter.setClassId(parentClassInfo.getClassId() );
      } else {
        presenter.setClassId("");
      }

      if (subClassInfo != null) {
        presenter.setSubClassId(subClassInfo.getClassId());
      } else {
        presenter.setSubClassId("");
      }
      if (subChildClassInfo != null) {
        presenter.setSubChildClassId(subChildClassInfo.getClassId());
      } else {
        presenter.setSubChildClassId("");
      }
      presenter.refreshList();
    }
  }

  public void onClassSelectedChanged() {
  }

  @Override
  public void onClassSelected(HomeGameClassBean parentClass, HomeGameClassBean subClass, HomeGameClassBean subChildClass,boolean flagCustom) {
    // When all three are null, nothing is selected and no tracking is reported.
    if (parentClass == null && subClass == null && subChildClass ==null) {
      return;
    }

    // 定位到指定的分类
    if (classAdapter != null) {
      try {
        // The id to highlight uses the same main, sub, sub-child priority as onClassesChanged.
        String selectedClassId ;
        if (parentClass != null) {
          selectedClassId = parentClass.getClassId();
        } else if (subClass!= null) {
          selectedClassId = subClass.getClassId();
        } else if (subChildClass!= null) {
          selectedClassId = subChildClass.getClassId();
        }else{
          selectedClassId = "";
        }
        // Stays 0 when the id is empty or nothing matches. If several items match, the last one
        // wins. Every non-null item is flagged selected or unselected.
        int selectedPosition = 0;
        if(!TextUtils.isEmpty(selectedClassId)){
          List<HomeGameClassBean> adapterList = classAdapter.getDataList();
          for(int i = 0; i < adapterList.size(); i++){
            HomeGameClassBean item = adapterList.get(i);
            if(item!= null){
              if(selectedClassId.equals(item.getClassId())){
                adapterList.get(i).setSelected(true);
                selectedPosition = i;
              }else{
                adapterList.get(i).setSelected(false);
              }
            }
          }
        }

        // 滚动到目标位置
        scrollClassListTo(selectedPosition);
        // 按选中分类刷新列表
        onClassesChanged(parentClass,subClass,subChildClass);

      } catch (Exception e) {
        e.printStackTrace();
      }
    }
    // The multi-class click is reported whenever the flag is set, even if the bar adapter was
    // never built.
    if (flagCustom){
      GeneralTracker.reportMultiClassifyClick(parentClass,subClass);
    }

  }

  public void scrollClassListTo(int position) {
    if (classAdapter != null) {
      // Redraws the bar so the changed selection flags show, then scrolls titleRecyclerView to
      // position; scroll failures are swallowed.
      classAdapter.notifyDataSetChanged();
      try {
        // 横向滚动到指定分类位置
        binding.titleRecyclerView.smoothScrollToPosition(position);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    ExposureTracker.detach(this);
  }

  @Override
  public void onClassLoading() {
    // Shows loading in llContent while class info is fetched.
    if (stateView != null) {
      stateView.showLoading();
    }
  }

  @Override
  public void onLoginSuccess() {
  }

  public void onPageChanged(int position) {
  }

  @Override
  public boolean isExposureEnabled() {
    return true;
  }

  @Override
  public void onClassInfoLoaded(WeldaDexClassInfo weldaDexClassInfo) {
    // A null result or an empty top list shows the error view with retry.
    if (weldaDexClassInfo != null) {
      if (weldaDexClassInfo.getTopClassList() != null && weldaDexClassInfo.getTopClassList().size()!=0) {
        // The dialog lists come from getClassList and getSubClassList, while the bar shows
        // getTopClassList.
        classList = weldaDexClassInfo.getClassList();
        subClassList = weldaDexClassInfo.getSubClassList();
        selectedClass = weldaDexClassInfo.getTopClassList().get(0);
        // 更新曝光
        ExposureTracker.reset(this, recyclerView, this.getCurrentTitle());
        if (stateView != null) {
          stateView.showContent();
        }
        // If the first top class is null, the bar keeps its old items and no list is loaded.
        if (selectedClass == null) {
          return;
        }
        // Replaces the bar's items and marks the first top class as selected.
        classAdapter.clear();
        selectedClass.setSelected(true);
        classAdapter.addData(weldaDexClassInfo.getTopClassList());
        if(presenter != null){
          // The first class's level chooses which presenter id it sets: 1 sets the class id, 2
          // sets the sub-class id, and any other level sets the sub-child id. The other two ids
          // are not reset here, unlike in onClassesChanged.
          if(selectedClass.getLevel() == 2){
            presenter.setSubClassId(selectedClass.getClassId());
          }else if(selectedClass.getLevel() == 1){
            presenter.setClassId(selectedClass.getClassId());
          }else{
            presenter.setSubChildClassId(selectedClass.getClassId());
          }
          presenter.refreshList();
        }
      } else {
        this.showErrorView();
      }
    } else {
      this.showErrorView();
    }
  }

  public final void showErrorView() {
    if (stateView != null) {
      // The error view's retry calls onRetryClick, which reloads the class info.
      stateView.showError(this::onRetryClick);
    }
  }

  private void onRetryClick(View view) {
    if (presenter != null) {
      presenter.loadClassInfo();
    }
  }

  public String getCurrentTitle() {
    // Without a selected class this returns the page source. With one, it returns the source, "》"
    // and the class name; for example, source "首页" and class "动作" give "首页》动作".
    if (selectedClass == null) {
      return getPageSource();
    } else {
      return super.getPageSource()+"》" + selectedClass.getClassName();
    }
  }

  /**
   * Shows the games of the class at this position of the class bar (the main screen's sub-tab);
   * a position out of range (such as -1) or the class already shown leaves the page as it is.
   */
  public void selectSubTab(int position) {
    if (classAdapter == null || classAdapter.getItem(position) == null || classAdapter.getItem(position).isSelected()) {
      return;
    }
    classAdapter.onClassTapped(position);
    scrollClassListTo(position);
  }

  /**
   * Loads the classes and their games again (the main screen's data changed, e.g. on login).
   */
  public void resetState() {
    // Skipped until the view exists; initViews loads the class info once the view is created.
    if (presenter != null && getView() != null) {
      presenter.loadClassInfo();
    }
  }

  public final boolean isOldLayout() {
    // A gamehallMode of 1 selects the old layout with the vertical class list; any other value
    // selects the new layout with the horizontal bar.
    return AppConfig.gamehallMode == 1;
  }

  /**
   * Must match the layout mode that setupClassList used. The old mode hides the horizontal bar,
   * shows the vertical list and uses white backgrounds. The new mode does the reverse and uses the
   * gradient top and the grey background resource.
   */
  public final void updateTheme() {
    if (isOldLayout()) {
      binding.rlClassHor.setVisibility(View.GONE);
      binding.layoutRefresh.setBackgroundColor(AppContext.getContext().getResources().getColor(R.color.ppx_view_white));
      binding.verTitleRecyclerView.setVisibility(View.VISIBLE);

      binding.topBackgroundView.setBackgroundColor(Color.WHITE);
      binding.rlSearch.setBackgroundResource(R.drawable.app_bg_search_activity_serach_f5f5f5);
      binding.layoutRoot.setBackgroundColor(Color.WHITE);
    } else {
      binding.rlClassHor.setVisibility(View.VISIBLE);
      binding.layoutRefresh.setBackgroundColor(AppContext.getContext().getResources().getColor(R.color.ppx_view_bg_f5));
      binding.verTitleRecyclerView.setVisibility(View.GONE);

      binding.topBackgroundView.setBackgroundResource(R.drawable.app_ic_bg_main_top_view_gradient_sytle);
      binding.rlSearch.setBackgroundResource(R.drawable.app_bg_search_activity_serach_white);
      binding.layoutRoot.setBackgroundColor(AppContext.getContext().getResources().getColor(R.color.ppx_view_bg_f5));
    }
  }
  /**
   * The static accessors here let the static ListEmptyHelper read the fragment's base-class
   * fields, including inside its super constructor call.
   */
  public static RecyclerView getRecyclerView(HomeWeldaDexNewFragment fragment) {
    return fragment.recyclerView;
  }
  public static ListContract.ListCallback getListHelper(HomeWeldaDexNewFragment fragment) {
    return fragment.listCallback;
  }
  public static AppWeldaDexHeaderBinding getHeaderBinding(HomeWeldaDexNewFragment fragment) {
    return fragment.headerBinding;
  }
}
