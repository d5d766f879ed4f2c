/*
 * Shows the welfare center page: a pull-to-refresh wrapper around a scroll view with a banner, a
 * welfare card and three item sections, fed by WelfareCenterController. A load starts when the
 * page becomes user-visible while needRefresh is set, on a swipe, or on a tap on the error layout,
 * and each of these goes through presenter.refreshWelfare. The controller answers with
 * showWelfareInfo, which fans the data out to one show method per area, or with showWelfareError.
 * needRefresh is cleared after the first non-null reply, so later visibility no longer reloads.
 * Visibility callbacks also send the banner event and, for VIP users, the reward show report.
 */
package com.brivivia.android.ui2.welfare;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import app.core.AppEnvUtils;
import app.core.JumpNavigator;
import app.sdk.LoadingHelper;
import app.welfare.WelfareCenterController;
import app.lifecycle.RewardReporter;

import com.brivivia.android.common.entity.RollMsgInfo;
import com.brivivia.android.databinding.AppFragmentWelfareCenterNewBinding;
import com.brivivia.android.ui2.welfare.model.WelfareCenterItem;
import com.brivivia.framework.base.BaseMvpFragment;
import com.brivivia.sdk.common.entity.JumpInfo;
import com.brivivia.sdk.common.utils.SdkUtil;

import entity.WelfareCardInfo;
import entity.WelfareInfo;

import stats.JumpHandler;
import stat.StatReporter;

import java.util.List;

public class WelfareCenterNewFragment extends BaseMvpFragment<WelfareCenterController> implements WelfareCenterController.WelfareCenterView {

    public AppFragmentWelfareCenterNewBinding binding;
    /**
     * Starts true and becomes false only after a non-null WelfareInfo arrives; errors and null
     * replies keep it true, so the next visible hint retries.
     */
    public boolean needRefresh = true;
    /**
     * The last vertical offset reported by nestedScrollView's listener.
     */
    public int scrollY;
    /**
     * Wraps the refresh layout and shows loading from initView until either reply callback calls
     * showContent.
     */
    public LoadingHelper pageState;

    public static WelfareCenterNewFragment newInstance() {
        return new WelfareCenterNewFragment();
    }

    @Override
    public WelfareCenterController createPresenter() {
        return new WelfareCenterController(this);
    }

    @Override
    public View createContentView() {
        binding = AppFragmentWelfareCenterNewBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setPageName("福利中心");
        initView();
    }

    public final void initView() {
        pageState = new LoadingHelper(binding.swipeRefreshLayout);
        pageState.showLoading();

        binding.swipeRefreshLayout.setProgressViewEndTarget(false, 100);
        binding.swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_green_light, android.R.color.holo_red_light, android.R.color.holo_purple);
        // In pixels: this call sets the spinner path from 0 to 250, replacing the end target set
        // above, and a 100 pixel pull triggers a refresh.
        binding.swipeRefreshLayout.setProgressViewOffset(false, 0, 250);
        binding.swipeRefreshLayout.setDistanceToTriggerSync(100);
        // A swipe reloads even when needRefresh is false.
        binding.swipeRefreshLayout.setOnRefreshListener(this::refreshData);

        //状态栏高度
        int statusHeight = SdkUtil.getStatusBarHeight(getActivity());

        // Sizes the spacer to the real status bar height, so the content starts below the status
        // bar.
        binding.viewStatus.getLayoutParams().height = statusHeight;

        // The cast picks NestedScrollView's own listener type for the lambda.
        binding.nestedScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            this.scrollY = scrollY;
        });


        binding.layoutError.setOnClickListener(this::onRefreshClick);
        binding.layoutError.setBackgroundColor(Color.TRANSPARENT);

    }

    private void onRefreshClick(View v) {
        binding.swipeRefreshLayout.setRefreshing(true);
        refreshData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only a visible hint with needRefresh set loads. loadData skips the call when presenter
        // is still null, and needRefresh then stays true for the next hint.
        if (isVisibleToUser && needRefresh) {
            loadData();
        }
    }

    public final void loadData() {
        if (presenter != null) {
            presenter.refreshWelfare();
        }
    }

    public void refreshData() {
        binding.swipeRefreshLayout.setRefreshing(true);
        loadData();
    }

    @Override
    public void showWelfareInfo(WelfareInfo welfareInfo) {
        // The spinner and error layout are cleared before the null check, so a null reply ends the
        // refresh, keeps the old content and leaves needRefresh true.
        pageState.showContent();
        binding.layoutError.setVisibility(View.GONE);
        binding.swipeRefreshLayout.setRefreshing(false);

        if (welfareInfo == null) {
            return;
        }

        needRefresh = false;

        showBanner(welfareInfo.getBannerList());

        showWelfareCard(welfareInfo.getWelfareCard());

        showThirdSection(welfareInfo.getThirdSection());

        showFirstSection(welfareInfo.getFirstSection());

        showSecondSection(welfareInfo.getSecondSection());
    }

    @Override
    public void onInvisible() {
        super.onInvisible();
        // Paired with the event sent in onVisibilityChanged, and only when the banner is visible.
        if (binding.viewBanner.getVisibility() == View.VISIBLE)
            JumpHandler.onEvent("box_app_welfare_center_banner_show");
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, boolean isFirstVisible) {
        super.onVisibilityChanged(isVisible, isFirstVisible);
        // Sent on every visibility change while the banner is shown, whichever way isVisible
        // points.
        if (binding.viewBanner.getVisibility() == View.VISIBLE)
            JumpHandler.onEvent("box_app_welfare_center_banner_show");

        // The reward show report needs both a visible card container and a VIP user;
        // showWelfareCard sends the same report when card data arrives.
        if(binding.layoutRalnoRioContainer.getVisibility()==View.VISIBLE && AppEnvUtils.isVipUser()){
            RewardReporter.reportShow("主界面", "福利中心");
        }
    }

    @Override
    public void showWelfareError() {
        // Switches to content as on success; only the error layout marks the failure, and tapping
        // it retries.
        pageState.showContent();
        binding.swipeRefreshLayout.setRefreshing(false);
        binding.layoutError.setVisibility(View.VISIBLE);
    }

    public final void showBanner(List<RollMsgInfo> list) {
        // Tracking stops only if the banner was visible, which matches an event sent when it showed.
        if (list == null || list.isEmpty()) {
            if (binding.viewBanner.getVisibility() == View.VISIBLE)
                JumpHandler.onEvent("box_app_welfare_center_banner_show");
            binding.viewBanner.setVisibility(View.GONE);
        } else {
            JumpHandler.onEvent("box_app_welfare_center_banner_show");
            binding.viewBanner.setVisibility(View.VISIBLE);
            binding.viewBanner.setViewBannerInfos(list);
            // The listener captures this list, so a click indexes into the list from the latest
            // showBanner call.
            binding.viewBanner.setOnBannerItemClickListener(position -> {
                onBannerClick(list, position);
            });
        }

    }

    public final void showFirstSection(List<WelfareCenterItem> list) {
        if (list == null || list.isEmpty()) {

            binding.rvLimitedHd.setVisibility(View.GONE);

        } else {

            binding.rvLimitedHd.setVisibility(View.VISIBLE);
            binding.rvLimitedHd.setDatas(list);
            // The countdown is restarted on each load that returns items.
            binding.rvLimitedHd.startCountdown();

        }

    }

    public final void showSecondSection(List<WelfareCenterItem> list) {

        if (list == null || list.isEmpty()) {

            binding.rvOtherHd.setVisibility(View.GONE);

        } else {
            binding.rvOtherHd.setVisibility(View.VISIBLE);
            binding.rvOtherHd.setDatas(list);
        }
    }

    public final void showThirdSection(List<WelfareCenterItem> list) {
        if (list == null || list.isEmpty()) {

            binding.rvWelfareEntrance.setVisibility(View.GONE);

        } else {

            binding.rvWelfareEntrance.setVisibility(View.VISIBLE);
            binding.rvWelfareEntrance.setDatas(list);

        }

    }

    public final void showWelfareCard(WelfareCardInfo welfareCardInfo) {
        // A non-null card leaves the container's visibility unchanged; only null hides it.
        if (welfareCardInfo == null) {
            binding.layoutRalnoRioContainer.setVisibility(View.GONE);
        } else {
            if(AppEnvUtils.isVipUser()){
                RewardReporter.reportShow("主界面", "福利中心");
            }
            binding.tvRalnoRioTitleStateLabel.setText(welfareCardInfo.getTitle());
            binding.tvRalnoRioTitleTips.setText(welfareCardInfo.getTips());

            // Type 2 gets the view-now label, and every other value gets the activate-now label.
            if (welfareCardInfo.getButtonType() == 2) {
                binding.btnRalnoRio.setText("立即查看");
            } else {
                binding.btnRalnoRio.setText("立即开通");
            }
            // The lambda captures this card, so the button acts on the latest card shown.
            binding.btnRalnoRio.setOnClickListener(v ->
            {
                onCardActionClick(welfareCardInfo, v);
            });
        }
    }

    private void onBannerClick(List<RollMsgInfo> list, int position) {
        RollMsgInfo rollMsgInfo = list.get(position);
        // Null entries and entries without jump data ignore the tap.
        if (rollMsgInfo == null) {
            return;
        }
        if (rollMsgInfo.getJumpData() == null) {
            return;
        }
        JumpInfo jumpInfo = rollMsgInfo.getJumpData();
        // Appends the banner label to the page source, so a source "A" becomes "A》福利中心顶部banner";
        // this changes the JumpInfo object held in the list.
        jumpInfo.setLocalSource(getPageSource() + "》福利中心顶部banner");
        JumpNavigator.dispatchJump(jumpInfo);
        // Reports the title, icon and tapped position against the page name and source.
        StatReporter.report(getPageName(), getPageSource(),"福利中心顶部banner", rollMsgInfo.getTitle(), rollMsgInfo.getIcon(), position);
    }

    private void onCardActionClick(WelfareCardInfo welfareCardInfo, View view) {
        // With jump data, types 97 and 115 each send their own report, other types send none, and
        // then it jumps and returns. Without jump data, VIP users go to the VIP home and others to
        // the RalnoRio page, each with its own report.
        if (welfareCardInfo != null) {
            JumpInfo jumpInfo = welfareCardInfo.getJumpInfo();
            if (jumpInfo != null) {
                if(jumpInfo.getType() == 97){
                    StatReporter.report("主界面", "福利中心", "超级省钱卡入口");
                }else   if (jumpInfo.getType() == 115) {
                    RewardReporter.reportClick("主界面", "福利中心");
                }


                jumpInfo.setLocalSource(getPageSource());
                JumpNavigator.dispatchJump(jumpInfo);
                return;
            }

        }

        if (AppEnvUtils.isVipUser()) {
            RewardReporter.reportClick("主界面", "福利中心");
            JumpNavigator.openVipHome(getPageSource());
        } else {
            StatReporter.report("主界面", "福利中心", "超级省钱卡入口");
            JumpNavigator.openRalnoRio(getPageSource());
        }
    }

    /**
     * Jumps straight to the top without animation.
     */
    public void scrollToTop(){
        binding.nestedScrollView.scrollTo(0,0);
    }
}
