/*
 * Runs the task center screen. It has a scroll view with a header whose white background fades in
 * on scroll, two task-list fragments switched by tabs, entry points to other task pages, and
 * banners filled from the presenter's result. onCreate sizes the header for the status bar, sets
 * up loading and pull-to-refresh, adds the fragments, and then asks MakeMoneyPresenter to load
 * recommended tasks. The presenter answers through showRecommendTasks, showScore or
 * onRecommendTasksFailed. Pull-to-refresh repeats the same load, and onDestroy stops the countdown
 * that may have been started for a return task.
 */
package com.brivivia.android.ui2.taskcenter;

import android.app.ProgressDialog;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.widget.ImageViewCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import util.ToastUtil;

import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.MakeMoneyOptionInfo;
import com.brivivia.android.databinding.AppActivityTaskcenterBinding;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.common.entity.JumpInfo;
import com.brivivia.sdk.common.utils.PackageUtils;
import com.brivivia.sdk.common.utils.SdkUtil;
import com.bumptech.glide.Glide;

import app.core.JumpNavigator;
import app.core.PendingActionHolder;

import report.ActionReporter;
import statistics.ActionStatistics;

import app.helper.AppUtils;
import app.helper.StatusBarHelper;

import app.sdk.LoadingHelper;

import app.model.MakeMoneyResult;

import java.util.HashMap;
import java.util.List;

import image.ImageOptions;

import app.presenter2.MakeMoneyPresenter;

import app.user.UserManager;

/**
 * 任务中心页面
 */
public class TaskCenterActivity extends BaseTitleActivity<MakeMoneyPresenter> implements MakeMoneyPresenter.MakeMoneyView {

    /**
     * Created in createContentView. onCreate uses it right after super.onCreate, so that method
     * must have run by then.
     */
    public AppActivityTaskcenterBinding binding;

    public ProgressDialog progressDialog;

    public LoadingHelper loadingHelper;
    /**
     * A mutated copy of the white color drawable, so changing its alpha in updateTitleAlpha does
     * not affect other users of the same resource.
     */
    public Drawable titleBackground;
    /**
     * Added to the 49dp title height so the header extends under the status bar.
     */
    public int statusBarHeight;

    public JumpInfo inviteJumpInfo;
    /**
     * Stored from the newuser_task option and read when the new-user banner is tapped.
     */
    public JumpInfo newUserJumpInfo;
    /**
     * These fragment tags let addTodayFragment and switchFragment find the same fragments again
     * after the activity is recreated.
     */
    public final String todayTag = "FRAGMENT_TODAY_TAG";
    public final String achievementTag = "FRAGMENT_ACHIEVEMENT_TAG";
    /**
     * After construction these flags are only ever set to true, so once a banner has appeared it
     * stays visible across later refreshes.
     */
    public boolean hasNewUserTask = false;
    public boolean hasGobackTask = false;

    public TaskCenterListFragment taskListFragment;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarHelper.setStatusBarStyle(this, true);
        statusBarHeight = SdkUtil.getStatusBarHeight(this);
        // Spacer sized to the status bar so the title content starts below it.
        binding.viewStatus.getLayoutParams().height = statusBarHeight;
        // Example: at density 3 with a 72px status bar, 49dp is 147px, so the header becomes 219px
        // tall.
        binding.layoutTitle.getLayoutParams().height = PackageUtils.dpToPx(49.0F) + statusBarHeight;
        // The title bar is made transparent so that layoutTitle's fading background is what shows.
        titleBar.setBackgroundResource(android.R.color.transparent);
        titleBackground = getResources().getDrawable(R.color.ppx_view_white).mutate();
        binding.layoutTitle.setBackground(titleBackground);
        binding.viewScroll.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                updateTitleAlpha(scrollY);
                // On every scroll change, passes to the refresh layout whether the content has
                // moved away from the top.
                binding.swipeRefreshLayout.setCanChildScrollUp(scrollY > 0);
            }
        });
        // Starts fully transparent, which matches the unscrolled state.
        updateTitleAlpha(0f);
        setTitleText("任务中心");
        initView();
        addTodayFragment();
        refreshData();
    }

    @Override
    public void reportStayDuration() {
        super.reportStayDuration();
        HashMap<String, String> map = new HashMap<>();
        map.put("entranceID", "28");
        map.put("entranceName", "任务赚金");
        map.put("duration", String.valueOf(stayDuration));
        ActionStatistics.report("NEW_ACTION_DURATION_HOME_NAVIGATE_ENTRANCE", map);
    }

    /**
     * On a first start, both lists are added in one transaction, with today visible and
     * achievement hidden. After recreation the fragment manager already holds them under their
     * tags, so only the today reference is restored. Allowing state loss lets the commit go
     * through even after state was saved.
     */
    public final void addTodayFragment() {
        final FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        Fragment todayTagFragment = fragmentManager.findFragmentByTag(todayTag);
        if (todayTagFragment == null) {
            // Type 2 is the daily list; it is kept in taskListFragment for scrollListToTop.
            taskListFragment = TaskCenterListFragment.newInstance(2);
            transaction.add(R.id.id_stickynavlayout_viewgroup, taskListFragment, todayTag);
            // The achievement tab's list (type 4), hidden until its tab is chosen.
            Fragment achievementFragment = TaskCenterListFragment.newInstance(4);
            transaction.add(R.id.id_stickynavlayout_viewgroup, achievementFragment, achievementTag).hide(achievementFragment);
        } else {
            // The instanceof check also rejects a null lookup.
            if (taskListFragment == null && fragmentManager.findFragmentByTag(todayTag) instanceof TaskCenterListFragment) {
                taskListFragment = (TaskCenterListFragment) fragmentManager.findFragmentByTag(todayTag);
            }
        }
        transaction.commitAllowingStateLoss();
    }

    public void scrollListToTop() {
        // Always uses the daily list's RecyclerView, and does nothing when that view is null.
        RecyclerView rv = taskListFragment.getRecyclerView();
        if (rv != null) {
            rv.scrollTo(0, 0);
            rv.scrollTo(0, 0);
        }
    }

    /**
     * ButterKnife routes clicks on the listed ids here; each case either opens a page or switches
     * tabs.
     */
    @OnClick({R.id.btn_get_integral_rewards, R.id.layout_my_integral, R.id.iv_return_task, R.id.layout_entrance_trial, R.id.layout_entrance_seize_treasure, R.id.tv_tab_task_today, R.id.tv_tab_task_achievement})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_tab_task_today:
                //每日任务
                updateTabStyle(todayTag);
                switchFragment(todayTag);
                break;
            case R.id.tv_tab_task_achievement:
                //成就
                updateTabStyle(achievementTag);
                switchFragment(achievementTag);
                break;
            case R.id.iv_return_task:
                //回归福利
                JumpNavigator.openUserReturnTaskList();
                break;
            case R.id.layout_my_integral:
                //我的积分
                JumpNavigator.openIntegralDetail(0);
                break;
            case R.id.btn_get_integral_rewards:
                //积分奖励
                if (!UserManager.isLoggedIn()) {
                    ToastUtil.show("请先登录");
                    JumpNavigator.openLogin();
                    PendingActionHolder.getInstance().setPendingAction(() -> JumpNavigator.openIntegralMall());
                } else {
                    JumpNavigator.openIntegralMall();
                    ActionReporter.report("ACTION_CLICK_INTEGRAL_MALL");
                }
                break;
            case R.id.layout_entrance_seize_treasure:
                // 夺宝活动
                JumpNavigator.openSeizeTreasureEntrance();
                break;
            case R.id.layout_entrance_trial:
                // 试玩入口
                JumpNavigator.openTrialTaskList();
                break;
        }
    }

    /**
     * Any tag other than todayTag styles the achievement tab as selected for background and
     * colors. Size and weight are compared against each tag separately: the chosen tab gets 16dp
     * bold and the other gets 14dp normal.
     */
    public final void updateTabStyle(String tag) {
        if (tag.equals(todayTag)) {
            binding.layoutTaskTab.setBackground(getResources().getDrawable(R.drawable.app_ic_task_center_tab_select_left));
            binding.tvTabTaskToday.setTextColor(getResources().getColor(R.color.ppx_text_title));
            binding.tvTabTaskAchievement.setTextColor(getResources().getColor(R.color.ppx_text_hint));
        } else {
            binding.layoutTaskTab.setBackground(getResources().getDrawable(R.drawable.app_ic_task_center_tab_select_right));
            binding.tvTabTaskAchievement.setTextColor(getResources().getColor(R.color.ppx_text_title));
            binding.tvTabTaskToday.setTextColor(getResources().getColor(R.color.ppx_text_hint));
        }
        binding.tvTabTaskToday.setTextSize(TypedValue.COMPLEX_UNIT_DIP, tag.equals(todayTag) ? 16f : 14f);
        binding.tvTabTaskToday.setTypeface(Typeface.defaultFromStyle(tag.equals(todayTag) ? Typeface.BOLD : Typeface.NORMAL));
        binding.tvTabTaskAchievement.setTextSize(TypedValue.COMPLEX_UNIT_DIP, tag.equals(achievementTag) ? 16f : 14f);
        binding.tvTabTaskAchievement.setTypeface(Typeface.defaultFromStyle(tag.equals(achievementTag) ? Typeface.BOLD : Typeface.NORMAL));
    }

    public final void updateTitleAlpha(float scrollY) {
        // Example: at density 3, 73dp is 219px, so scrollY 110 gives a percent of 110/219 ≈ 0.502
        // and an alpha of 128. From 219px onward, alpha stays at 255.
        float offset = AppUtils.dpToPx(73.0F);
        float percent =
                Math.min(scrollY / offset, 1f);
        int alpha = (int) Math.min(percent * 255, 255);
        Drawable drawable = binding.layoutTitle.getBackground();
        if (drawable != null) {
            drawable.setAlpha(alpha);
        }
        // At the very top the back icon is tinted white; once the page is scrolled, the tint is
        // removed and the icon's own colors return.
        if (scrollY < 1f) {
            ImageViewCompat.setImageTintList(backButton, ColorStateList.valueOf(getResources().getColor(R.color.ppx_view_white)));
        } else {
            ImageViewCompat.setImageTintList(backButton, null);
        }
        titleView.setAlpha(percent);
        // At the top the title is drawn white and fully opaque rather than invisible. Above zero
        // it switches to the title color and fades in with percent.
        if (percent == 0f) {
            titleView.setTextColor(Color.WHITE);
            titleView.setAlpha(1f);
        } else {
            titleView.setTextColor(getResources().getColor(R.color.ppx_text_title));
        }
    }

    /**
     * Hides both fragments and then shows the chosen one in a single transaction, so only that
     * list is visible. Both tags must already have been added by addTodayFragment. The daily list
     * is scrolled back to the top afterwards.
     */
    public final void switchFragment(String tag) {
        final FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.hide(fragmentManager.findFragmentByTag(todayTag));
        transaction.hide(fragmentManager.findFragmentByTag(achievementTag));
        transaction.show(fragmentManager.findFragmentByTag(tag));
        transaction.commitAllowingStateLoss();
        scrollListToTop();
    }

    @Override
    public View createContentView() {
        binding = AppActivityTaskcenterBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    public final void initView() {
        // A dialog that can be dismissed neither by the back button nor by an outside touch.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("正在请求服务器...");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);

        // Loading states are drawn over appContentLayout.
        loadingHelper = new LoadingHelper(binding.appContentLayout);
        // 下拉刷新
        binding.swipeRefreshLayout.setProgressViewEndTarget(false, 100);
        binding.swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light,
                android.R.color.holo_green_light,
                android.R.color.holo_red_light,
                android.R.color.holo_purple);
        // The spinner offset runs from 0 to 250px. A 100px pull triggers onRefresh, which reloads
        // through refreshData.
        binding.swipeRefreshLayout.setProgressViewOffset(false, 0, 250);
        binding.swipeRefreshLayout.setDistanceToTriggerSync(100);
        binding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshData();
            }
        });
    }

    /**
     * Shared by onCreate and pull-to-refresh; results come back through showRecommendTasks or
     * onRecommendTasksFailed.
     */
    public final void refreshData() {
        // 加载任务列表
        presenter.loadRecommendTasks();

    }

    @Override
    public MakeMoneyPresenter createPresenter() {
        return new MakeMoneyPresenter(this);
    }

    public final void showIntegral(long myScores) {
        // Logged-in users see the number at 36dp. Others get a login prompt at 18dp, whatever
        // score was passed in.
        if (UserManager.isLoggedIn()) {
            binding.tvMyIntegral.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 36);
            binding.tvMyIntegral.setText(String.valueOf(myScores));
        } else {
            binding.tvMyIntegral.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
            binding.tvMyIntegral.setText("请登录后查看");
        }
    }

    @Override
    public void showRecommendTasks(MakeMoneyResult result) {
        // Stops the spinner first, whether or not the result holds data. A null result shows a
        // score of 0 and leaves the banners as they were.
        binding.swipeRefreshLayout.setRefreshing(false);
        //我的积分
        showIntegral(result == null ? 0 : result.getScore());
        List<MakeMoneyOptionInfo> optionInfoList = result == null ? null : result.getOptions();
        if (optionInfoList != null && optionInfoList.size() > 0) {
            for (MakeMoneyOptionInfo info : optionInfoList) {
                // Options with an empty key are skipped, and unknown keys pass through the switch
                // with no effect.
                if (TextUtils.isEmpty(info.getTaskKey())) continue;
                switch (info.getTaskKey()) {
                    case "newuser_task":
                        //新手任务
                        if (!TextUtils.isEmpty(info.getBanner())) {
                            hasNewUserTask = true;
                            binding.layoutNewUserTask.setVisibility(View.VISIBLE);
                            Glide.with(this)
                                    .load(info.getBanner())
                                    .diskCacheStrategy(ImageOptions.DEFAULT)
                                    .into(binding.ivNewUserTask);
                            newUserJumpInfo = info.getJumpInfo();
                        }
                        break;
                    case "goback_task":
                        //回归任务
                        if (!TextUtils.isEmpty(info.getBanner()) && info.getRemainingTime() > 0) {
                            hasGobackTask = true;
                            binding.layoutReturnTask.setVisibility(View.VISIBLE);
                            Glide.with(this)
                                    .load(info.getBanner())
                                    .diskCacheStrategy(ImageOptions.DEFAULT)
                                    .into(binding.ivReturnTask);
                            binding.tvTimer.setEndTime(info.getRemainingTime());
                            binding.tvTimer.start();
                        }
                        break;
                    case "invite_task":
                        //邀请任务
                        inviteJumpInfo = info.getJumpInfo();
                        break;
                }

            }
        }
        // Final visibility comes from the flags, so it reflects banners found in this result or
        // any earlier one.
        binding.layoutNewUserTask.setVisibility(hasNewUserTask ? View.VISIBLE : View.GONE);
        if (hasNewUserTask) {
            // The listener reads newUserJumpInfo at tap time, so it follows the latest stored
            // target.
            binding.layoutNewUserTask.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    JumpNavigator.dispatchJump(newUserJumpInfo);
                }
            });
        }
        binding.layoutReturnTask.setVisibility(hasGobackTask ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showScore(long score) {
        // Score-only updates reuse the same login-aware display.
        showIntegral(score);
    }

    @Override
    public void onRecommendTasksFailed() {
        // A failed load only stops the spinner; whatever was on screen stays.
        binding.swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the return-task countdown that showRecommendTasks may have started.
        if (binding.tvTimer != null) binding.tvTimer.stop();
    }

}
