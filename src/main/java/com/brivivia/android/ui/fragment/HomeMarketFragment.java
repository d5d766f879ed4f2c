/*
 * Builds the trading tab: a title bar, a search box, a sort popup, a filter dialog and entry
 * buttons for selling, trade trends, trade records and rules, above a HomeMarketListFragment that
 * is hosted as a child fragment. onViewCreated runs initViews first, then attachListFragment, then
 * setPageName; the later steps use the sticky layout and the title text that initViews set up.
 * Sort and filter choices are written into the list fragment's presenter, followed by showLoading.
 * updateSortUi later reads the presenter back to redraw the sort label, the check marks and the
 * filter highlight. Pull-to-refresh also goes through that presenter, and the sticky layout's
 * scroll position decides whether the child can scroll up.
 */
package com.brivivia.android.ui.fragment;

import app.config.AppConfig;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.ClassInfo;
import com.brivivia.android.common.entity.PriceRangeInfo;
import com.brivivia.android.ui.activity.MockActivity;
import com.brivivia.android.ui.activity.SearchSaleAppActivity;
import com.brivivia.android.ui.dialog.MarketFilterDialog;
import com.brivivia.android.ui.widget.stickynavlayout.CanControlScrollSwipeRefreshLayout;
import com.brivivia.android.ui.widget.stickynavlayout.StickyNavLayout;
import com.brivivia.framework.base.BaseMvpFragment;
import com.brivivia.sdk.common.utils.SdkUtil;
import com.brivivia.sdk.ui.widget.button.AlphaImageView;
import com.brivivia.sdk.ui.widget.button.AlphaLinearLaoyut;

import app.core.JumpNavigator;

import app.dialog.MessageDialog;

import report.ActionReporter;
import statistics.ActionStatistics;

import app.sdk.AppContextHolder;

import app.user.UserManager;

import stack.ActivityStack;

import app.presenter2.SearchAppPresenter;

import java.util.List;

/**
 * 交易模块 精选Fragment
 */

public class HomeMarketFragment extends BaseMvpFragment<SearchAppPresenter>
        implements SearchAppPresenter.SearchAppView, View.OnClickListener {

    @BindView(R.id.btn_titlebar_back)
    public View mBack;
    @BindView(R.id.tv_titlebar_name)
    public TextView mTvTitlebarName;
    @BindView(R.id.iv_title_service)
    public AlphaImageView mIvTitleService;

    /**
     * This layout's spinner doubles as the loading indicator. showLoading turns it on, and
     * updateSortUi and stopRefreshing turn it off.
     */
    public CanControlScrollSwipeRefreshLayout swipeRefreshLayout;

    public ImageView ivSale;
    public ImageView ivTrend;

    public TextView tvKeyword;
    public View layoutSearch;

    public TextView tvSortType;
    public View layoutSortType;

    public LinearLayout layoutFilter;

    public TextView tvFilter;
    public ImageView ivFilterSort;
    public ImageView ivDelete;

    /**
     * Inflated once in initViews and reused as the content of every sort popup that
     * toggleSortPopup creates.
     */
    public View sortTypeView;
    public AlphaLinearLaoyut layoutNew;
    public AlphaLinearLaoyut layoutDeserve;
    public AlphaLinearLaoyut layoutPriceAsc;
    public AlphaLinearLaoyut layoutPriceDesc;

    /**
     * Null means the popup is treated as closed. toggleSortPopup creates it when null and
     * dismisses and clears it otherwise.
     */
    public PopupWindow sortPopup;
    public ImageView ivSortType;
    public LinearLayout layoutBar;

    public StickyNavLayout stickyNavLayout;

    /**
     * Either created and added by attachListFragment, or taken back from the child fragment
     * manager by its tag.
     */
    public HomeMarketListFragment listFragment;

    /**
     * Set through setClassList and passed to the filter dialog as it is.
     */
    public List<ClassInfo> classList;
    public List<PriceRangeInfo> priceRangeList;

    public TextView tvSale;
    public TextView tvTrend;
    public TextView tvRecord;
    public TextView tvRule;

    public ImageView ivRecord;
    public ImageView ivRule;

    /**
     * The child-fragment tag used to find an already attached list fragment, so a second one is
     * not added.
     */
    public final String tradeFragmentTag = "FRAGMENT_TAG_TRADE";

    @Override
    public int getLayoutId() {
        return R.layout.app_fragment_home_market;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
        attachListFragment();
        // The page name comes from the title text that initViews has just set, so this call must
        // stay after initViews.
        setPageName(mTvTitlebarName.getText().toString());
    }

    @Override
    public SearchAppPresenter createPresenter() {
        return new SearchAppPresenter(this);
    }

    @Override
    public void onAppSelected(int appId, String appName) {
        tvKeyword.setText(appName);
        ivDelete.setVisibility(View.VISIBLE);
    }

    @Override
    public void onSearchKeywordSet(String keyword) {
        tvKeyword.setText(keyword);
        ivDelete.setVisibility(View.VISIBLE);
    }

    /**
     * Adds the list fragment only when no child with the tag exists. Otherwise it reuses the
     * existing child, so repeated calls never stack duplicates.
     */
    public final void attachListFragment() {
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        boolean isCommit = false;
        if (fragmentManager.findFragmentByTag(tradeFragmentTag) == null) {
            // 精选
            listFragment = HomeMarketListFragment.newInstance();
            ft.add(R.id.id_stickynavlayout_viewgroup, listFragment, tradeFragmentTag);
            isCommit = true;
        } else {
            // A list fragment already held in the field is kept, and the manager is only asked
            // when the field is null.
            if (listFragment == null && fragmentManager.findFragmentByTag(tradeFragmentTag) instanceof HomeMarketListFragment) {
                listFragment = (HomeMarketListFragment) fragmentManager.findFragmentByTag(tradeFragmentTag);
            }
        }
        // A transaction is committed only when something was added. State loss is allowed, so the
        // commit does not throw after state has been saved.
        if (isCommit) {
            ft.commitAllowingStateLoss();
        }
        // This needs listFragment to be set by one of the branches above. The sticky layout takes
        // whatever getRecyclerViewOrNull returns as its nested scrolling child.
        stickyNavLayout.setSpecifyNestedScrollingChildView(listFragment.getRecyclerViewOrNull());
    }

    public void initViews(View view) {

        // This flag hides the back button.
        if (MockActivity.isYhTrade) {
            mBack.setVisibility(View.GONE);
        }
        mTvTitlebarName.setVisibility(View.VISIBLE);
        mTvTitlebarName.setText("交易");
        mIvTitleService.setVisibility(View.VISIBLE);
        mIvTitleService.setOnClickListener(this);
        // Back and customer-service clicks both go to onClick, which tells them apart by view id.
        view.findViewById(R.id.btn_titlebar_back).setOnClickListener(this);

        ivSale = view.findViewById(R.id.iv_sale);
        ivTrend = view.findViewById(R.id.iv_trend);
        ivRecord = view.findViewById(R.id.iv_record);
        ivRule = view.findViewById(R.id.iv_rule);

        ivSale.setOnClickListener(this);
        ivTrend.setOnClickListener(this);
        ivRecord.setOnClickListener(this);
        ivRule.setOnClickListener(this);

        stickyNavLayout = view.findViewById(R.id.stickynavlayout);
        swipeRefreshLayout = view.findViewById(R.id.swipe_refresh_layout);

        tvSale = view.findViewById(R.id.ppx_tv_sale);
        tvTrend = view.findViewById(R.id.ppx_tv_trend);
        tvRecord = view.findViewById(R.id.ppx_tv_record);
        tvRule = view.findViewById(R.id.ppx_tv_rule);

        tvKeyword = view.findViewById(R.id.tv_keyword);
        layoutSearch = view.findViewById(R.id.layout_search);

        ivSortType = view.findViewById(R.id.iv_sort_type);
        tvSortType = view.findViewById(R.id.tv_sort_type);
        layoutSortType = view.findViewById(R.id.layout_sort_type);

        layoutFilter = view.findViewById(R.id.layout_filter);

        tvFilter = view.findViewById(R.id.tv_filter);
        ivFilterSort = view.findViewById(R.id.iv_filter_sort);
        ivDelete = view.findViewById(R.id.iv_delete);
        layoutBar = view.findViewById(R.id.layout_bar);

        layoutSearch.setOnClickListener(this);
        layoutSortType.setOnClickListener(this);
        layoutFilter.setOnClickListener(this);
        ivDelete.setOnClickListener(this);
        tvSale.setOnClickListener(this);
        tvTrend.setOnClickListener(this);
        tvRecord.setOnClickListener(this);
        tvRule.setOnClickListener(this);

        // 排序
        sortTypeView = LayoutInflater.from(getContext()).inflate(R.layout.app_view_market_sort_type_list, null, false);
        layoutNew = sortTypeView.findViewById(R.id.layout_new);
        layoutDeserve = sortTypeView.findViewById(R.id.layout_deserve);
        layoutPriceAsc = sortTypeView.findViewById(R.id.layout_price_asc);
        layoutPriceDesc = sortTypeView.findViewById(R.id.layout_price_desc);

        layoutNew.setOnClickListener(this);
        layoutDeserve.setOnClickListener(this);
        layoutPriceAsc.setOnClickListener(this);
        layoutPriceDesc.setOnClickListener(this);

        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light,
                android.R.color.holo_green_light,
                android.R.color.holo_red_light,
                android.R.color.holo_purple);
        // Sets the spinner's start and end offsets to 0 and 250 pixels, not scaled.
        swipeRefreshLayout.setProgressViewOffset(false, 0, 250);

        // 下拉刷新列表
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pulls that arrive after the fragment is no longer alive are ignored.
                if (!SdkUtil.isAlive(HomeMarketFragment.this)) {
                    return;
                }
                // Pull-to-refresh goes straight to the list fragment's presenter, without calling
                // showLoading.
                getListFragment(HomeMarketFragment.this).getPresenter().refresh();
            }
        });

        stickyNavLayout.setOnStickyNavLayoutListener(new StickyNavLayout.OnStickyNavLayoutListener() {
            @Override
            public void onStickyChanged(boolean isSticky) {
                // 不需要实现
            }

            @Override
            public void onScrollChanged(int scrollY) {
                // Any scroll offset above 0 tells the swipe layout that the child can scroll up.
                // For example, scrollY 120 gives true, while scrollY 0 gives false at the very
                // top.
                getSwipeLayout(HomeMarketFragment.this).setCanChildScrollUp(scrollY > 0);
            }
        });

        stickyNavLayout.setDisableScoll(false);
        //需要配置
        stickyNavLayout.setHasSpecifyNestedScrollingChildView(true);
    }


    @Override
    public void onClick(View view) {
        int id = view.getId();
        // The title-bar clicks are matched by id in this first chain. All other clicks are matched
        // by view identity in the second chain below.
        if (id == R.id.btn_titlebar_back) {
            Activity activity = getActivity();
            // Finishing is skipped when there is no activity or it is already finishing or
            // destroyed.
            if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
            activity.finish();
        } else if (id == R.id.iv_title_service) {
            JumpNavigator.openServiceCenter(getPageSource());

            ActionStatistics.report("NEW_ACTION_CLICK_SERVICE_HOME_MARKET");
        }

        // The sort codes are 3 for newest, 4 for best value, 2 for price ascending and 1 for price
        // descending, the same mapping updateSortUi uses. Each option sets the code, shows the
        // spinner and closes the popup.
        if (view == layoutNew) {
            listFragment.getPresenter().setSortType(3);
            showLoading();
            toggleSortPopup();
        } else if (view == layoutDeserve) {
            listFragment.getPresenter().setSortType(4);
            showLoading();
            toggleSortPopup();
        } else if (view == layoutPriceAsc) {
            listFragment.getPresenter().setSortType(2);
            showLoading();
            toggleSortPopup();
        } else if (view == layoutPriceDesc) {
            listFragment.getPresenter().setSortType(1);
            showLoading();
            toggleSortPopup();
        } else if (view == layoutSearch) {
            Intent intent = new Intent(getContext(), SearchSaleAppActivity.class);
            startActivity(intent);
            // A transition of 0 and 0 opens the search screen without an animation.
            getActivity().overridePendingTransition(0, 0);

            ActionReporter.report("ACTION_CLICK_GOODS_SEARCH");
        } else if (view == ivDelete) {
            // Clearing the search puts the placeholder text back, hides the delete icon and sets
            // the presenter's search app id to "0".
            tvKeyword.setText("搜索游戏");
            ivDelete.setVisibility(View.GONE);
            listFragment.getPresenter().setSearchAppId("0");
        } else if (view == layoutFilter) {
            showFilterDialog();
        } else if (view == layoutSortType) {
            toggleSortPopup();

            ActionReporter.report("ACTION_CLICK_GOODS_FILTER");
        } else if (view == tvSale || view == ivSale) {
            // Selling passes these checks in order: dealing must be allowed (allowDeal equal to
            // 1), the user must be logged in, and a phone number must be bound. Only then does the
            // apply screen open and the click get reported.
            if (AppConfig.allowDeal != 1) {
                // When dealing is closed, the server-provided tips are shown in a dialog, or a
                // fixed toast is shown if there are no tips.
                if (!TextUtils.isEmpty(AppConfig.dealTips)) {
                    MessageDialog dialog = new MessageDialog(getActivity(), AppConfig.dealTips);
                    dialog.setTitle("申请卖号通知");
                    dialog.setConfirmText("确定");
                    dialog.show();
                } else {
                    showToast("申请卖号功能已关闭");
                }
                return;
            }
            if (!UserManager.isLoggedIn()) {
                showToast("请先登录");
                JumpNavigator.openLogin();
                return;
            }
            if (TextUtils.isEmpty(UserManager.getUserPhoneNumber())) {
                // 未绑定手机号时引导去绑定
                MessageDialog dialog = new MessageDialog(ActivityStack.getInstance().getTopActivity(), "当前账号未绑定手机号，请绑定后再申请卖号。");
                dialog.setTitle("提示");
                dialog.setCancelText("取消");
                dialog.setConfirmButton("绑定手机号", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        JumpNavigator.openBindPhone();
                    }
                });
                dialog.show();
                return;

            }
            JumpNavigator.openApplySaleRole(null);

            ActionReporter.report("ACTION_CLICK_REQUEST_SALE_ROLE");
        } else if (view == tvTrend || view == ivTrend) {
            JumpNavigator.openTrendDeal();

            ActionReporter.report("ACTION_CLICK_TRADE_SUCCESS");
        } else if (view == tvRecord || view == ivRecord) {
            // Opening the trade records needs a login. Without one, the user is sent to login and
            // nothing is reported.
            if (!UserManager.isLoggedIn()) {
                showToast("请先登录");
                JumpNavigator.openLogin();
                return;
            }
            JumpNavigator.openTradeHistory();

            ActionReporter.report("ACTION_CLICK_TRADE_RECORD");
        } else if (view == tvRule || view == ivRule) {
            // The rules button does nothing when no rules URL is configured.
            if (!TextUtils.isEmpty(AppConfig.tradingRulesUrl)) {
                JumpNavigator.openWebPage(AppConfig.tradingRulesUrl, "", getPageSource());
            }
        }
    }

    /**
     * Stops the spinner, then hides the second child of every sort option and shows it only for
     * the current sort type. For example, type 2 sets the label to "价格升序" and shows the mark on
     * layoutPriceAsc. A type outside 1 to 4 leaves the label unchanged and marks no option.
     */
    public void updateSortUi() {
        swipeRefreshLayout.setRefreshing(false);
        layoutNew.getChildAt(1).setVisibility(View.GONE);
        layoutDeserve.getChildAt(1).setVisibility(View.GONE);
        layoutPriceAsc.getChildAt(1).setVisibility(View.GONE);
        layoutPriceDesc.getChildAt(1).setVisibility(View.GONE);

        int sortType = listFragment.getPresenter().getSortType();
        switch (sortType) {
            case 1:
                tvSortType.setText("价格降序");
                layoutPriceDesc.getChildAt(1).setVisibility(View.VISIBLE);
                break;
            case 2:
                tvSortType.setText("价格升序");
                layoutPriceAsc.getChildAt(1).setVisibility(View.VISIBLE);
                break;
            case 3:
                tvSortType.setText("最新发布");
                layoutNew.getChildAt(1).setVisibility(View.VISIBLE);
                break;
            case 4:
                tvSortType.setText("性价比高");
                layoutDeserve.getChildAt(1).setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }

        String appKey = listFragment.getPresenter().getSearchAppId();
        int minPrice = listFragment.getPresenter().getMinPrice();
        int maxPrice = listFragment.getPresenter().getMaxPrice();
        // The filter counts as active when a game is set or the min or max price is above 0.
        // An active filter is drawn in link color with a selected icon.
        if (TextUtils.isEmpty(appKey) && minPrice <= 0 && maxPrice <= 0) {
            tvFilter.setTextColor(tvSortType.getResources().getColor(R.color.ppx_text_title));
            ivFilterSort.setSelected(false);
        } else {
            tvFilter.setTextColor(tvSortType.getResources().getColor(R.color.ppx_text_link));
            ivFilterSort.setSelected(true);
        }
    }


    /**
     * Despite its name, this only scrolls the list to the top. It does nothing when no list
     * fragment is attached.
     */
    public void reloadList() {
        if (listFragment != null) {
            listFragment.scrollToTop();
        }
    }

    public final void showFilterDialog() {
        MarketFilterDialog dialog = new MarketFilterDialog(getActivity(), classList, priceRangeList);
        // The dialog opens with the presenter's current filter values. A confirmed filter reloads
        // with price range and class and shows the spinner.
        dialog.setFilterValues(listFragment.getPresenter().getMinPrice(), listFragment.getPresenter().getMaxPrice(),
                listFragment.getPresenter().getClassId(), listFragment.getPresenter().getPriceRange());
        dialog.setOnFilterListener(new MarketFilterDialog.FilterListener() {
            @Override
            public void onFilter(int minPrice, int maxPrice, String classCode, String priceRangeKey) {
                // The presenter receives the minimum price, the maximum price and the class code.
                // The spinner stays on until something calls setRefreshing(false), as updateSortUi
                // and stopRefreshing do.
                getListFragment(HomeMarketFragment.this).getPresenter().setFilter(minPrice, maxPrice, classCode);
                showLoading();

                // The report carries only the chosen class code.
                ActionReporter.report("ACTION_USE_GOODS_FILTER", classCode);
            }
        });
        dialog.show();
    }


    public void setClassList(List<ClassInfo> classList) {
        this.classList = classList;
    }


    public void toggleSortPopup() {
        if (sortPopup != null) {
            sortPopup.dismiss();
            sortPopup = null;
        } else {
            // The arrow flips up when the popup opens, and the dismiss listener below flips it
            // back.
            ivSortType.setImageResource(R.drawable.app_ic_market_search_type_arrow_up);
            sortPopup = new PopupWindow(sortTypeView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            sortPopup.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
            // A touch outside the popup dismisses it, which fires the dismiss listener but does
            // not set sortPopup to null.
            sortPopup.setOutsideTouchable(true);
            sortPopup.setTouchable(true);
            // The popup is anchored directly below layoutBar, with no offset.
            sortPopup.showAsDropDown(layoutBar, 0, 0);
            sortPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // This runs on every dismiss, whether from toggleSortPopup or from an outside
                    // touch.
                    getSortTypeIcon(HomeMarketFragment.this).setImageResource(R.drawable.app_ic_market_search_type_arrow_down);
                }
            });
        }
    }

    /**
     * The open event is reported only when the fragment becomes visible. An open sort popup is
     * closed on any change in visibility.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            ActionReporter.report("OPEN_TAB_MARKET");
        }
        if (isSortPopupShowing()) {
            toggleSortPopup();
        }
    }

    /**
     * This is true only when a popup exists and is on screen. After an outside-touch dismiss,
     * sortPopup can be non-null while this returns false.
     */
    public boolean isSortPopupShowing() {
        return sortPopup != null && sortPopup.isShowing();
    }

    /**
     * This and the two accessors below give the anonymous listeners in this class access to the
     * fields.
     */
    public static HomeMarketListFragment getListFragment(HomeMarketFragment fragment) {
        return fragment.listFragment;
    }

    public static CanControlScrollSwipeRefreshLayout getSwipeLayout(HomeMarketFragment fragment) {
        return fragment.swipeRefreshLayout;
    }

    public static ImageView getSortTypeIcon(HomeMarketFragment fragment) {
        return fragment.ivSortType;
    }

    public static HomeMarketFragment newInstance() {
        return new HomeMarketFragment();
    }

    /**
     * Loading is shown with the swipe layout's spinner, not a separate progress view.
     */
    @Override
    public void showLoading() {
        swipeRefreshLayout.setRefreshing(true);
    }

    public void stopRefreshing() {
        swipeRefreshLayout.setRefreshing(false);
    }
}
