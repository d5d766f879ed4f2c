/*
 * Runs the task-earning page. onCreate sizes the status and title areas, makes the title fade in
 * as the page scrolls, embeds a sign-in fragment and calls refresh. refresh asks the presenter for
 * the task list and reloads the sign-in fragment. The presenter answers through showTaskList or
 * showTaskError, which stop the pull-to-refresh spinner, and through showScore, which updates the
 * points text. showTaskList decides whether the new-user and return-task banners show, starts the
 * countdown, and stores the invite jump that onClick reads later.
 */
package com.brivivia.android.ui.activity;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ImageViewCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import toast.ToastUtil;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.MakeMoneyOptionInfo;
import com.brivivia.android.ui.widget.TimerTextView;
import com.brivivia.android.ui2.welfare.SignInFragment;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.common.entity.JumpInfo;
import com.brivivia.sdk.common.utils.PackageUtils;
import com.brivivia.sdk.common.utils.SdkUtil;
import com.brivivia.sdk.ui.widget.button.AlphaFrameLayout;
import com.bumptech.glide.Glide;

import app.core.JumpNavigator;

import stat.ActionReporter;
import stat.ActionStatistics;

import app.helper.StatusBarHelper;
import app.helper.AppUtils;

import model.MakeMoneyResult;

import image.ImageOptions;

import app.presenter2.MakeMoneyTaskPresenter;

import java.util.HashMap;

/**
 * 赚钱任务
 */
public class MakeMoneyActivity extends BaseTitleActivity<MakeMoneyTaskPresenter> implements MakeMoneyTaskPresenter.MakeMoneyTaskView {
	/**
	 * Reports how long the page stayed visible, under a fixed entrance id and name. stayDuration
	 * comes from the base class.
	 */
	@Override
	public void onPageLeave() {
		super.onPageLeave();
		HashMap<String, String> params = new HashMap<>();
		params.put("entranceID", "28");
		params.put("entranceName","任务赚金");
		params.put("duration", String.valueOf(stayDuration));
		ActionStatistics.reportWithParams("NEW_ACTION_DURATION_HOME_NAVIGATE_ENTRANCE",params);
	}

	@BindView(R.id.swipe_refresh_layout)
	public SwipeRefreshLayout mSwipeRefreshLayout; //下拉刷新控件
	@BindView(R.id.layout_title_gift)
	public AlphaFrameLayout mLayoutTitleGift; //标题礼包
	@BindView(R.id.iv_title_gift)
	public ImageView mIvTitleGift; //标题礼包图标
	@BindView(R.id.view_title_gift_red_dot)
	public View mViewTitleGiftRedDot; //标题礼包小红点
	@BindView(R.id.view_status)
	public View mViewStatus;
	@BindView(R.id.layout_title)
	public LinearLayout mLayoutTitle; //标题布局
	@BindView(R.id.app_content_layout)
	public LinearLayout mAppContentLayout;
	@BindView(R.id.view_scroll)
	public NestedScrollView mViewScroll; //滚动控件
	@BindView(R.id.layout_save_money_card)
	public ConstraintLayout mLayoutSaveMoneyCard; //省钱卡
	@BindView(R.id.layout_new_user_task)
	public ConstraintLayout mLayoutNewUserTask;//新手任务
	@BindView(R.id.layout_return_task)
	public ConstraintLayout mLayoutReturnTask;//限时赚金
	@BindView(R.id.layout_other_task)
	public ConstraintLayout mLayoutOtherTask;//每日任务、试玩任务、成就任务、邀请好友
	@BindView(R.id.layout_shop)
	public ConstraintLayout mLayoutShop; //积分商城
	@BindView(R.id.iv_new_user_task)
	public ImageView mIvNewUserTask;//新手任务
	@BindView(R.id.iv_return_task)
	public ImageView mIvReturnTask;//限时赚金
	@BindView(R.id.tv_my_integral)
	public TextView mTvMyIntegral; //我的积分
	@BindView(R.id.tv_question)
	public TextView mTvQuestion;
	@BindView(R.id.tv_timer)
	public TimerTextView mTvTimer; //倒计时


	@BindView(R.id.iv_bg)
	public ImageView mIvBg;
	@BindView(R.id.iv_every_day_task)
	public ImageView mIvEveryDayTask;//每日任务
	@BindView(R.id.iv_trial_task)
	public ImageView mIvTrialTask;//试玩任务
	@BindView(R.id.iv_achievement_task)
	public ImageView mIvAchievementTask;//成就任务
	@BindView(R.id.iv_invite_task)
	public ImageView mIvInviteTask;//邀请好友
	@BindView(R.id.tv_title_text_submit)
	public Button mTvTitleTextSubmit;
	@BindView(R.id.layout_right)
	public LinearLayout mLayoutRight;
	/**
	 * A mutated copy of the white title background. updateTitleAlpha changes its alpha, and mutate
	 * keeps that change off other users of the same color drawable.
	 */
	public Drawable mTitleBackground;
	public int mStatusBarHeight;
	public final String SIGN_IN_FRAGMENTTRAG = "FRAGMENT_SIGN_IN_TAG";//签到

	public JumpInfo mInviteJump;
	/**
	 * Set by showTaskList and read at the end of it to decide the final visibility of each banner
	 * layout.
	 */
	public boolean mHasNewUserTask = false;//是否有新手任务
	public boolean mHasReturnTask = false;//是否有回归任务

	public SignInFragment mSignInFragment = null;

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		StatusBarHelper.setStatusBarStyle(this, false);
		mStatusBarHeight = SdkUtil.getStatusBarHeight(this);
		// mLayoutTitle covers both the status bar and the title row. For example, a 24 px status
		// bar plus 49 dp gives its height.
		mViewStatus.getLayoutParams().height = mStatusBarHeight;
		mLayoutTitle.getLayoutParams().height = mStatusBarHeight + PackageUtils.dpToPx(TITLE_HEIGHT);

		// The base title bar is made transparent, so only mTitleBackground's alpha controls the
		// visible title background.
		titleBar.setBackgroundResource(android.R.color.transparent);
		mTitleBackground = getResources().getDrawable(R.color.ppx_view_white).mutate();
		mLayoutTitle.setBackground(mTitleBackground);
		mViewScroll.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
			@Override
			public void onScrollChange(NestedScrollView scrollView, int i, int i1, int i2, int i3) {
				updateTitleAlpha(i1);
			}
		});
		// The page starts fully transparent with white text and icons, as if scrolled to the top.
		updateTitleAlpha(0);
		setTitle("任务赚金");
		initView();
		refresh();
	}

	/**
	 * Maps vertical scroll to title opacity, rising linearly from transparent at the top to opaque
	 * at 73 dp of scroll. On a screen where 73 dp is 219 px, scrollY 73 gives a ratio of 1/3 and a
	 * background alpha of 85.
	 */
	public final void updateTitleAlpha(float scrollY) {
		//设置标题栏透明度
		float startMove = 0;
		float endMove = AppUtils.dpToPx(73);
		float alphaRatio = Math.min(1, (scrollY - startMove) / endMove);
		int alpha = (int) Math.min(255, alphaRatio * 255);
		Drawable drawable = mLayoutTitle.getBackground();
		if (drawable != null) {
			drawable.setAlpha(alpha);
		}
		//设置标题栏内容透明度
		if (scrollY < 1) {
			// The back arrow is tinted white only while scrollY is below 1. Otherwise the tint is
			// removed and the icon shows its own colors.
			ImageViewCompat.setImageTintList(backButton, ColorStateList.valueOf(getResources().getColor(R.color.ppx_view_white)));
		} else {
			ImageViewCompat.setImageTintList(backButton, null);

		}
		titleView.setAlpha(alphaRatio);
		// At a ratio of exactly 0, the title and question text are white at full opacity,
		// overriding the zero alpha set just above. Any scroll switches both to the title text
		// color, and the title fades in by the ratio.
		if (alphaRatio == 0) {
			titleView.setTextColor(Color.WHITE);
			titleView.setAlpha(1);
			mTvQuestion.setTextColor(Color.WHITE);
			mTvQuestion.setAlpha(1);
		} else {
			titleView.setTextColor(getResources().getColor(R.color.ppx_text_title));
			mTvQuestion.setTextColor(getResources().getColor(R.color.ppx_text_title));
		}

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Stops the countdown that showTaskList may have started for the return task.
		if (mTvTimer != null) {
			mTvTimer.stopTimer();
		}
	}

	public final void initView() {
		mSwipeRefreshLayout.setProgressViewEndTarget(false, 100);
		//下拉圈动画颜色
		mSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_green_light,
				android.R.color.holo_red_light, android.R.color.holo_purple);
		// The spinner travels from the top edge to 250 px, and a pull of 100 px triggers
		// onRefresh.
		mSwipeRefreshLayout.setProgressViewOffset(false, 0, 250);
		mSwipeRefreshLayout.setDistanceToTriggerSync(100);
		//下拉加载监听
		mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				refresh();
			}
		});
		FragmentManager fragmentManager = getSupportFragmentManager();
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		// The tag lookup avoids adding a second SignInFragment when the fragment manager already
		// holds one. In that case the existing instance is reused, so refresh can call loadData on
		// it.
		if (fragmentManager.findFragmentByTag(SIGN_IN_FRAGMENTTRAG) == null) {
			mSignInFragment = SignInFragment.newInstance();
			transaction.add(R.id.layout_sign_in, mSignInFragment, SIGN_IN_FRAGMENTTRAG);
		} else if (mSignInFragment == null && fragmentManager.findFragmentByTag(SIGN_IN_FRAGMENTTRAG) instanceof SignInFragment) {
			mSignInFragment = (SignInFragment) fragmentManager.findFragmentByTag(SIGN_IN_FRAGMENTTRAG);
		}
		// Commits even if the activity state was already saved. The commit runs even when nothing
		// was added to the transaction.
		transaction.commitAllowingStateLoss();

	}

	/**
	 * Called from onCreate and on every pull-to-refresh. showTaskList or showTaskError later stops
	 * the spinner.
	 */
	public final void refresh() {
		presenter.requestTaskList();
		if (mSignInFragment != null) {
			mSignInFragment.loadData();
		}
	}

	static final float TITLE_HEIGHT = 49f; //标题栏高度,单位dp


	@Override
	public MakeMoneyTaskPresenter createPresenter() {
		return new MakeMoneyTaskPresenter(this);
	}

	@Override
	public void showTaskList(MakeMoneyResult taskInfo) {
		// The spinner stops first, whatever the returned list contains.
		mSwipeRefreshLayout.setRefreshing(false);
		mTvMyIntegral.setText(String.valueOf(taskInfo.getIntegral()));
		for (MakeMoneyOptionInfo option : taskInfo.getTaskList()) {
			// Items without a task key are skipped, which also keeps null out of the string
			// switch.
			if (TextUtils.isEmpty(option.getTaskKey())) {
				continue;
			}
			switch (option.getTaskKey()) {
				case "invite_task":
					// If several invite_task entries arrive, the last one wins. onClick uses it,
					// or shows a toast when it or its URL is missing.
					mInviteJump = option.getJumpInfo();
					break;
				case "goback_task"://回归任务
					// A return task needs both a banner URL and a positive remaining time. For
					// example, a remaining time of 0 leaves the layout hidden and the timer not
					// started.
					if (!TextUtils.isEmpty(option.getBanner()) && option.getRemainingTime() > 0) {
						mHasReturnTask = true;
						mLayoutReturnTask.setVisibility(View.VISIBLE);
						Glide.with(this).load(option.getBanner()).apply(ImageOptions.requestOptions).into(mIvReturnTask);
						mTvTimer.setEndTime(option.getRemainingTime());
						mTvTimer.startTimer();
					}
					break;
				case "newuser_task"://新用户任务
					if (!TextUtils.isEmpty(option.getBanner())) {
						mHasNewUserTask = true;
						mLayoutNewUserTask.setVisibility(View.VISIBLE);
						Glide.with(this).load(option.getBanner()).apply(ImageOptions.requestOptions).into(mIvNewUserTask);
					}
					break;
				default:
					break;
			}
		}
		// After the loop, the two flags set the final visibility of both banner layouts.
		mLayoutNewUserTask.setVisibility(mHasNewUserTask ? View.VISIBLE : View.GONE);
		mLayoutReturnTask.setVisibility(mHasReturnTask ? View.VISIBLE : View.GONE);
	}

	@Override
	public void showScore(long score) {
		mTvMyIntegral.setText(String.valueOf(score));
	}

	@Override
	public void showTaskError() {
		mSwipeRefreshLayout.setRefreshing(false);
	}

	@Override
	public int getLayoutId() {
		return R.layout.app_activity_make_money;
	}

	/**
	 * Dispatches by view id; an id without a matching case does nothing.
	 */
	@OnClick({R.id.tv_question, R.id.layout_shop, R.id.layout_save_money_card, R.id.iv_new_user_task, R.id.iv_return_task, R.id.iv_trial_task, R.id.iv_every_day_task, R.id.iv_achievement_task, R.id.iv_invite_task})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.iv_achievement_task: //成就任务
				JumpNavigator.openMakeMoneyTaskList(4);
				break;
			case R.id.iv_every_day_task: //每日任务
				JumpNavigator.openMakeMoneyTaskList(2);
				break;
			case R.id.iv_invite_task: //推广任务
				// Opens the invite web page only when showTaskList has stored a jump with a URL.
				// Otherwise a toast says the activity is not open yet.
				if (mInviteJump != null && mInviteJump.getUrl() != null) {
					JumpNavigator.openWebPage(mInviteJump.getUrl(), mInviteJump.getTitle(), getPageName());
				} else {
					ToastUtil.showToast("活动暂未开放");
				}
				break;
			case R.id.iv_new_user_task: //新用户任务
				ActionReporter.report("ACTION_CLICK_NEW_USER_TASK");
				JumpNavigator.openMakeMoneyTaskList(3);
				break;
			case R.id.tv_question: //问号
				JumpNavigator.openIntegralDetail(0);
				break;
			case R.id.layout_save_money_card: //省钱卡
				JumpNavigator.openCustomerServiceDefault();
				break;
			case R.id.layout_shop: //积分商城
				JumpNavigator.openIntegralMall();
				ActionReporter.report("ACTION_CLICK_INTEGRAL_MALL");
				break;
			case R.id.iv_return_task: //回归任务
				JumpNavigator.openUserReturnTaskList();
				break;
			case R.id.iv_trial_task: //试玩任务
				JumpNavigator.openTrialTaskList();
				break;
			default:
				break;
		}
	}
}
