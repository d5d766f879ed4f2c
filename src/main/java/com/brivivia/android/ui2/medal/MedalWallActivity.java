/*
 * Shows a user's medal wall. It has a header with avatar, nickname, medal count and ranking, a
 * horizontal row of worn medals, and a pager with achievement and activity tabs, each a
 * MedalListFragment for the same user id. onCreate builds the layout, then hands the user id to
 * the presenter, and onMedalWallLoaded fills the header, the worn medals, the share button and the
 * show-all link. Whether userId matches the signed-in user decides which entries are visible and
 * whether the worn row is filled early from the current user's data.
 */
package com.brivivia.android.ui2.medal;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import app.agreement.ShareDialog;
import app.core.JumpNavigator;
import app.helper.StatusBarHelper;
import helper.UserViewBinder;
import app.lifecycle.AvatarMedalTracker;
import app.user.UserManager;

import com.brivivia.android.R;
import com.brivivia.android.databinding.AppActivityMedalWallBinding;
import com.brivivia.android.ui2.medal.bean.UserMedalWallInfo;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.common.entity.MedalInfo;
import com.brivivia.sdk.common.entity.ShareInfo;
import com.brivivia.sdk.common.user.UserInfo;
import com.brivivia.sdk.common.utils.SdkUtil;
import com.brivivia.sdk.ui.adapter.ViewPagerAdapter;

import ui.medal.MedalWallPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 模块：勋章墙页面
 * 描述：展示用户勋章墙，并展示各类信息：用户信息、已佩戴勋章、勋章进度、勋章分类
 * 可本人查看，也可他人查看
 */
public class MedalWallActivity extends BaseTitleActivity<MedalWallPresenter>
        implements MedalWallPresenter.MedalWallView {

    // 布局
    public AppActivityMedalWallBinding binding;

    // 选项卡标题
    public final String[] titles = new String[]{"成就勋章", "活动勋章"};

    // 用户id
    public String userId;
    // 当前选中选项卡位置
    public int selectedTab = 0;

    // 用于存放成就勋章、活动勋章的Fragment
    public ArrayList<Fragment> fragments;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initView();
        initViewPager();


        // 设置userId用户id
        presenter.setUserId(userId);

        // 统计
        AvatarMedalTracker.reportMedalPageShow(getPageSource());
    }

    // 初始化选项卡1：成就勋章 2：活动勋章
    public final void initViewPager() {

        // 添加成就勋章、活动勋章
        fragments = new ArrayList<>();
        // The order must match titles: index 0 holds type 1 and index 1 holds type 2.
        Fragment achievementFragment = MedalListFragment.newInstance(userId, 1);
        Fragment activityFragment = MedalListFragment.newInstance(userId, 2);
        fragments.add(achievementFragment);
        fragments.add(activityFragment);

        // 初始化指示器
        binding.viewPagerIndicator.setTitles(titles, null, true);

        // 设置页卡
        FragmentManager fragmentManager = getSupportFragmentManager();
        // Fragments and titles go to one adapter, which pairs them by index.
        ViewPagerAdapter adapter = new ViewPagerAdapter(fragmentManager);
        adapter.setFragments(fragments, titles);

        // 页卡点击事件监听
        binding.viewPagerIndicator.setOnIndicatorItemClickListener(this::onTabSelected);

        // 设置ViewPager
        binding.ppxViewpager.setAdapter(adapter);
        // The limit equals the page count, here 2, so neither page is destroyed while off screen.
        binding.ppxViewpager.setOffscreenPageLimit(fragments.size());
        // selectedTab changes only through indicator taps in onTabSelected; swipes move the
        // indicator but leave this field as it is.
        binding.ppxViewpager.setCurrentItem(selectedTab);

        // 页卡切换监听
        binding.ppxViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Pager movement drives the indicator, while indicator taps drive the pager
                // through onTabSelected.
                binding.viewPagerIndicator.onPageScrolled(position, positionOffset);
            }

            @Override
            public void onPageSelected(int position) {
                binding.viewPagerIndicator.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });


    }

    // 绑定用户信息，用通用工具类
    public final void bindUserInfo(UserInfo info) {
        if (info == null) {
            return;
        }
        // 头像
        UserViewBinder.bindHeadImage(binding.appIvUserhead, info.getUserHeadUrl(), info.getHeadFrameUrl());
        // 设置用户昵称
        boolean isVip = info.getIsVip() == UserInfo.STATUS_VALID || info.getIsVip() == UserInfo.STATUS_LONGTERM;
        // The nickname is drawn in white, and isVip is true for either STATUS_VALID or
        // STATUS_LONGTERM.
        UserViewBinder.bindNickname(binding.userTitleView, info.getNickName(), info.getUserTitleUrl(), getResources().getColor(R.color.ppx_text_white),
                false, isVip);
    }

    // 页卡点击事件监听
    public void onTabSelected(int position) {
        // Positions that are negative or past the last fragment are ignored.
        if (position >= 0 && fragments.size() > position) {
            selectedTab = position;
            binding.ppxViewpager.setCurrentItem(position);
        }
    }

    @Override
    public MedalWallPresenter createPresenter() {
        return new MedalWallPresenter(this);
    }

    @Override
    public void getIntentData() {
        userId = getIntent().getStringExtra("KEY_USER_ID");
        // finish only schedules closing, so the rest of onCreate still runs with the empty id.
        if (TextUtils.isEmpty(userId)) {
            // 用户id为空时关闭页面
            finish();
        }
    }

    // 初始化界面
    public final void initView() {
        StatusBarHelper.setStatusBarStyle(this, false);

        // 初始化状态栏高度
        int statusBarHeight = SdkUtil.getStatusBarHeight(this);
        // 状态栏占位高度
        ViewGroup.LayoutParams layoutParamsCard = binding.viewStatus.getLayoutParams();
        // Two separate spacers, one in each header layout, both get the status bar height.
        layoutParamsCard.height = statusBarHeight;
        // 状态栏占位高度
        ViewGroup.LayoutParams layoutParamsInfo = binding.infoViewStatus.getLayoutParams();
        layoutParamsInfo.height = statusBarHeight;


        // 初始化顶部标题栏，图标设置为白色
        titleBar.setBackgroundResource(android.R.color.transparent);
        backButton.setImageResource(R.drawable.app_ic_title_white);

        setTitleText("勋章墙");
        titleView.setTextColor(getResources().getColor(R.color.ppx_text_white));

        binding.rvPersonalMedal.setHasFixedSize(false);
        binding.rvPersonalMedal.setNestedScrollingEnabled(false);
        // 本人查看，使用当前用户的勋章数据
        if (UserManager.getUserIdSuffix().equals(userId)) {
            List<MedalInfo> medalList = UserManager.getCurrentUser().getMedalList();
            binding.rvPersonalMedal.setDatas(medalList);
            binding.rvPersonalMedal.setUserId(UserManager.getUserIdSuffix());
        }


        // 查看自己的勋章
        binding.layoutLookMyMedal.setOnClickListener(MedalWallActivity::onLookMyMedalClick);

        // 本人查看，显示本人布局
        if (UserManager.getUserIdSuffix().equals(userId)) {
            binding.layoutShowAllMedal.setVisibility(View.VISIBLE);
            binding.layoutShare.setVisibility(View.VISIBLE);
            // Other viewers see only the link to their own wall.
            binding.layoutLookMyMedal.setVisibility(View.GONE);
        } else {
            // 他人查看，显示查看我的勋章墙入口
            binding.layoutShowAllMedal.setVisibility(View.GONE);
            binding.layoutShare.setVisibility(View.GONE);
            binding.layoutShowAllMedal.setVisibility(View.GONE);
            binding.layoutLookMyMedal.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public View createContentView() {
        binding = AppActivityMedalWallBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }


    // 查看自己的勋章
    private static void onLookMyMedalClick(View view) {
        // 打开自己的勋章墙
        JumpNavigator.openOwnMedalWall();
    }

    // 查看已获得的勋章列表
    private static void onMedalClick(UserMedalWallInfo data, View view) {
        // 打开我获得的全部勋章
        JumpNavigator.openMyAllMedals(data.getMedalCount());
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onMedalWallLoaded(boolean isSuccess, UserMedalWallInfo data) {
        // 数据为空，加载失败，不展示相关信息
        if (!isSuccess || data == null) {
            // On failure or with no data, the header, worn row and buttons stay as initView left
            // them.
            return;
        }

        // 已获得勋章数
        binding.tvInfoMedalNum.setText(data.getMedalCount() + "");

        // 勋章排名
        // 无勋章，无排名
        if (data.getMedalCount() <= 0) {
            binding.layoutInfoRanking.setVisibility(View.GONE);
        } else {
            // 地域排名
            binding.layoutInfoRanking.setVisibility(View.VISIBLE);
            // The area ranking is shown as given, and the overall ranking gets a percent sign, so
            // 12 shows as "12%".
            binding.tvInfoRankingArea.setText(data.getRankingArea());

            // 全网排名
            binding.tvInfoRankingNumber.setText(data.getRankingPercent() + "%");
        }

        //用户信息
        UserInfo userInfo = data.getUserInfo();
        // With no user info, the method ends here, so neither the share button nor the show-all
        // link gets a listener, though the count and ranking are already shown.
        if (userInfo == null) {
            return;
        }
        // 用户信息绑定
        bindUserInfo(userInfo);

        // 佩戴勋章展示
        if (userInfo.getMedalList() != null && userInfo.getMedalList().size() > 0) {
            // A non-empty worn list replaces the row's data; a null or empty list hides the row,
            // including any list filled in initView.
            List<MedalInfo> medalList = userInfo.getMedalList();
            // 展示horizontalRecyclerView
            binding.rvPersonalMedal.setDatas(medalList);
            binding.rvPersonalMedal.setVisibility(View.VISIBLE);
        } else {
            binding.rvPersonalMedal.setVisibility(View.GONE);
        }

        // 分享
        setupShareButton(data.getShareInfo());

        // 查看全部勋章
        binding.layoutShowAllMedal.setOnClickListener((view) ->
                MedalWallActivity.onMedalClick(data, view));
    }


    // 自定义分享方式
    public final void setupShareButton(ShareInfo shareInfo) {
        // Without share info no listener is set, so tapping the share entry does nothing.
        if (shareInfo == null) {
            return;
        }

        binding.layoutShare.setOnClickListener(view -> shareMedalWall(shareInfo, view));
    }

    private void shareMedalWall(ShareInfo shareInfo, View view) {
        ShareDialog.share(this, shareInfo);

        // 用户分享数据统计
        AvatarMedalTracker.reportMedalShareClick();
    }
}
