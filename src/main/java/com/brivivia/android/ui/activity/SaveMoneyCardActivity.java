/*
 * The save-money card page shows the user header, card status texts, a card list and rules, plus
 * buy and coupon buttons. onCreate reads the entrance and runs initView, which sets up a title bar
 * that fades in as the page scrolls, a loading state over the scroll view and the user info, and
 * then asks the presenter for page data. That data returns through showLoading, showCardInfo or
 * onLoadFailed. A payment result in onActivityResult starts queryPayResult, which confirms the
 * order through queryTask and reloads the page on success. pageResp holds the last page response
 * and is updated after a confirmed purchase.
 */
package com.brivivia.android.ui.activity;

import popup.PlayGameListDialog;
import app.agreement.SaveMoneyDialog;
import app.core.LoadingDialogManager;
import app.core.JumpNavigator;
import app.core.SdkJumpHandler;
import app.dialog.MessageDialog;
import app.helper.AppUtils;
import app.helper.StatusBarHelper;
import app.lifecycle.GeneralTracker;
import app.pay.PayNavigator;
import app.presenter.AccountLoginPresenter;
import app.presenter2.SaveMoneyCardPresenter;
import app.sdk.LoadingHelper;
import app.user.UserManager;
import vip.VipServiceProxy;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import util.BroadcastHelper;
import util.ToastUtil;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.android.common.core.Actions;
import com.brivivia.android.common.entity.SaveMoneyCardInfo;
import com.brivivia.android.data.bean.SaveMoneyCardPageResp;
import com.brivivia.android.ui.widget.container.SaveMoneyCardHView;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.entity.DownloadAppTipInfo;
import com.brivivia.sdk.common.entity.PayResultOtherInfo;
import com.brivivia.sdk.common.utils.SdkUtil;
import com.brivivia.sdk.ui.widget.button.AlphaButton;
import com.brivivia.sdk.ui.widget.roundimageview.RoundedImageView;
import com.bumptech.glide.Glide;

import statistics.ActionStatistics;

import java.util.HashMap;
import java.util.List;

public class SaveMoneyCardActivity extends BaseTitleActivity<SaveMoneyCardPresenter>
		implements SaveMoneyCardPresenter.SaveMoneyCardView {

	@BindView(R.id.tv_account)
	public TextView mTvAccount;
	@BindView(R.id.tv_nickname)
	public TextView mTvNickname;
	@BindView(R.id.iv_head)
	public RoundedImageView mIvHead;
	@BindView(R.id.iv_grade)
	public ImageView mIvGrade;
	@BindView(R.id.tv_state_tips)
	public TextView mTvStateTips;
	@BindView(R.id.tv_tips)
	public TextView mTvTips;
	@BindView(R.id.view_collection_card_list)
	public SaveMoneyCardHView mViewCollectionCardList;
	@BindView(R.id.btn_get)
	public AlphaButton mBtnGet;
	@BindView(R.id.btn_buy)
	public AlphaButton mBtnBuy;
	@BindView(R.id.tv_rule)
	public TextView mTvRule;
	@BindView(R.id.layout_title)
	public LinearLayout mLayoutTitle;
	@BindView(R.id.layout_header)
	public LinearLayout mLayoutHeader;
	@BindView(R.id.layout_user_info)
	public RelativeLayout mLayoutUserInfo;
	@BindView(R.id.view_content)
	public LinearLayout mViewContent;
	@BindView(R.id.view_scroll)
	public NestedScrollView mViewScroll;

	/**
	 * Null until initView runs, which is why each presenter callback checks it before use.
	 */
	public LoadingHelper loadingStatusView;

	public SaveMoneyDialog payDialog;
	public AccountLoginPresenter queryTask;
	/**
	 * Set in onCreate from the KEY_ENTRANCE extra, and may be null. It is passed to the purchase
	 * tracker after a successful payment.
	 */
	public String entrance = null;

	public SaveMoneyCardInfo cardInfo = null;

	@BindView(R.id.view_status)
	public View mViewStatus;

	/**
	 * mutate gives this drawable its own state, so changing its alpha does not change other uses
	 * of the same color resource.
	 */
	public Drawable titleBackground;

	public int statusBarHeight;
	/**
	 * The last response shown. It is null until the first successful load; after a confirmed
	 * payment its card status is set to 1.
	 */
	public SaveMoneyCardPageResp pageResp;
	@BindView(R.id.tv_tips_tag)
	public TextView mTvTipsTag;
	@BindView(R.id.tv_remain_time)
	public TextView mTvRemainTime;

	@Override
	public int getLayoutId() {
		return R.layout.app_activity_save_money_card;
	}

	@Override
	public SaveMoneyCardPresenter createPresenter() {
		return new SaveMoneyCardPresenter(this);
	}

	@Override
	public void reportStayDuration() {
		// The base report runs first, then a second event with a fixed entrance id and name and
		// the stayDuration measured by the base class.
		super.reportStayDuration();
		HashMap<String, String> param = new HashMap<>();
		param.put("entranceID", String.valueOf(74));
		param.put("entranceName", "省钱卡");
		param.put("duration", String.valueOf(stayDuration));
		ActionStatistics.report("NEW_ACTION_DURATION_HOME_NAVIGATE_ENTRANCE", param);
	}

	@Override
	public void showCardInfo(SaveMoneyCardPageResp result) {

		if (loadingStatusView != null) {
			// The loading or error state switches to content before the views are filled.
			loadingStatusView.showContent();
		}
		pageResp = result;

		// Any exception while filling the views is printed and the remaining views keep their old
		// text, so a bad field cannot crash the page.
		try {
			mTvStateTips.setText(Html.fromHtml(result.getTitle()));
			// TextUtils.isEmpty treats null as empty, so a missing remaining text hides the view
			// and fromHtml is never called with it.
			if (TextUtils.isEmpty(result.getRemainingText())) {
				mTvRemainTime.setVisibility(View.GONE);
			} else {
				mTvRemainTime.setVisibility(View.VISIBLE);
				mTvRemainTime.setText(Html.fromHtml(result.getRemainingText()));
			}
			mTvTips.setText(Html.fromHtml(result.getDesc()));
			if (TextUtils.isEmpty(result.getMinorDesc())) {
				mTvTipsTag.setVisibility(View.GONE);
			} else {
				mTvTipsTag.setVisibility(View.VISIBLE);
				mTvTipsTag.setText(Html.fromHtml(result.getMinorDesc()));
			}
			mViewCollectionCardList.setDatas(result.getCardList());

			// Only status 1 gets the renew label; any other value, such as 0, shows the buy-now
			// label.
			if (result.getCardStatus() == 1) {
				mBtnBuy.setText("续费");
			} else {
				mBtnBuy.setText("马上抢购");
			}

			mTvRule.setText(Html.fromHtml(result.getContent()));

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onLoadFailed() {
		if (loadingStatusView != null) {
			// Tapping the error view runs the same page load again.
			loadingStatusView.showError(v -> presenter.loadPageInfo());
		}
	}

	@Override
	public void showLoading() {
		if (loadingStatusView != null) {
			loadingStatusView.showLoading();
		}
	}

	public final void loadUserInfo() {
		// When logged out only the default avatar is set; the nickname and account texts stay as
		// the layout left them.
		if (UserManager.isLoggedIn()) {
			Glide.with(this).asBitmap().load(UserManager.getUserHeadUrl()).placeholder(R.drawable.app_ic_head_default)
					.error(R.drawable.app_ic_head_default).centerCrop().into(mIvHead);
			mTvNickname.setText(UserManager.getNickName());
			mTvAccount.setText("账号：" + UserManager.getUserName());
		} else {
			mIvHead.setImageResource(R.drawable.app_ic_head_default);
		}
		// The VIP badge depends only on the show flag, not on login state.
		if (UserManager.getShowVipIcon() != 0) {
			mIvGrade.setVisibility(View.VISIBLE);
			mIvGrade.setImageResource(SdkUtil.getStateTextRes(UserManager.getUserType()));
		} else {
			mIvGrade.setVisibility(View.GONE);
		}
	}

	@Override
	public void showPlayGameList(List<AppInfo> playAppList) {
		// A null or empty list shows no dialog.
		if (playAppList != null && playAppList.size() > 0) {
			PlayGameListDialog playGameListDialog = new PlayGameListDialog(this, playAppList);
			playGameListDialog.show();
		}
	}

	// 支付结果处理
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only REQUEST_PAY with RESULT_OK is handled. A missing "pay_result" reads as -1 and
		// matches no branch.
		if (resultCode == RESULT_OK && requestCode == PayNavigator.REQUEST_PAY) {
			// Example: 1 dismisses the pay dialog, confirms the order, refreshes the mine info
			// after one second and reports the purchase; 2 toasts the message from the result; 3
			// toasts a cancel notice.
			int result = data.getIntExtra("pay_result", -1);
			String msg = data.getStringExtra("pay_msg");
			String outOrderId = data.getStringExtra("pay_outorderid");

			if (result == 1) {// 支付成功
				if (payDialog != null) {
					payDialog.dismiss();
				}
				queryPayResult(outOrderId);

				// The one-second delay gives the order confirmation time to start before the
				// refresh broadcast goes out.
				new Handler().postDelayed(SaveMoneyCardActivity::sendMineInfoRefresh, 1000);

				GeneralTracker.reportSaveMoneyCardBuy(entrance, cardInfo);
			} else if (result == 2) {
				ToastUtil.show(msg);
			} else if (result == 3) {// 取消支付
				ToastUtil.show("已取消支付");
			}

		}
	}

	@OnClick({R.id.btn_buy, R.id.btn_get})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.btn_buy:
				MessageDialog messageDialog = new MessageDialog(this,
						"由于服务调整，自2023年8月16日 起，省钱卡停止购买/续费。有效期内的省钱卡服务正常享受，不受影响。\n" +
								"感恩您的支持与陪伴，为您带来不便敬请谅解，如有疑问可咨询客服处理。");
				messageDialog.setTitle("尊敬的用户");
				messageDialog.setContentGravity(Gravity.START);
				messageDialog.setSingleButton(true);
				messageDialog.setConfirmText("确认");
				messageDialog.show();
				break;

			case R.id.btn_get:
				presenter.receiveCoupon();
				break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The exit dialog flag is reset on each creation, before the rest of the setup.
		GeneralTracker.resetExitDialogFlag();
		entrance = getIntent().getStringExtra("KEY_ENTRANCE");
		initView();
	}

	public final void initView() {
		StatusBarHelper.setStatusBarStyle(this, Boolean.FALSE);

		// 加载状态
		loadingStatusView = new LoadingHelper(mViewScroll);

		// 设置全透状态栏高度
		statusBarHeight = SdkUtil.getStatusBarHeight(this);
		// The spacer is sized to the status bar so that content starts below it while the bar
		// stays transparent.
		mViewStatus.getLayoutParams().height = statusBarHeight;

		// 设置标题栏背景色
		titleBar.setBackgroundResource(android.R.color.transparent);
		// The base title bar is made transparent, and mLayoutTitle draws a white background whose
		// alpha follows the scroll position.
		titleBackground = getResources().getDrawable(R.color.ppx_view_white).mutate();
		mLayoutTitle.setBackground(titleBackground);

		// 监听滚动
		mViewScroll.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {

			@Override
			public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
				updateTitleAlpha(scrollY);
			}
		});

		// Starting at zero makes the title background fully transparent before any scroll.
		updateTitleAlpha(0);

		setTitleText("省钱卡");
		// 申请记录 icon
		showTitleIcon(R.id.iv_title_apply_record, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				JumpNavigator.openBuySaveMoneyHistory();
			}
		});

		loadUserInfo();

		// 查询状态信息
		presenter.loadPageInfo();

		// The static pending flag is used once: the play-game list loads and the flag is cleared,
		// so later openings do not load it again.
		if (SdkJumpHandler.isRedirectPending) {
			presenter.loadPlayGameList();
			SdkJumpHandler.isRedirectPending = false;
		}
	}

	public final void queryPayResult(String outOrderId) {
		// Each call replaces queryTask. The callback methods are used as follows: showLoading
		// shows the query dialog, showLoginError reports a failed query, showRealNameDialog asks
		// whether to retry after a timeout, and onLoginSuccess means the payment is confirmed.
		queryTask = new VipServiceProxy(new AccountLoginPresenter.AccountLoginView() {

			@Override
			public void showLoginError(String msg) {
				SaveMoneyCardActivity.this.showToast("查询结果失败，请五分钟后在首页->我的界面下拉刷新");
				LoadingDialogManager.getInstance().dismiss();
			}

			@Override
			public void showLoading() {
				LoadingDialogManager.getInstance().show("正在查询支付结果...");
			}

			@Override
			public void showRealNameDialog() {
				LoadingDialogManager.getInstance().dismiss();
				MessageDialog messageDialog = new MessageDialog(SaveMoneyCardActivity.this, "查询支付结果超时，是否重新查询？");
				// Cancel closes the whole page. Retry sends the same order id again through the
				// current queryTask.
				messageDialog.setNegativeButton("取消", this::onCancelClicked);
				messageDialog.setConfirmButton("确定", view -> onRetryClicked(outOrderId, view));
				messageDialog.show();
			}

			private void onCancelClicked(View view) {
				SaveMoneyCardActivity.this.finish();
			}

			private void onRetryClicked(String outOrderId, View view) {
				queryTask.sendLogin(outOrderId);
			}

			@Override
			public void onLoginSuccess(int plat, double amount, String openId, String token,
									   DownloadAppTipInfo downloadAppTipInfo, PayResultOtherInfo payResultOtherInfo) {
				LoadingDialogManager.getInstance().dismiss();
				// pageResp is null if the page never loaded. The status is set locally so the page
				// reflects the purchase before the reload returns.
				if (pageResp != null) {
					pageResp.setCardStatus(1);
				}
				SaveMoneyCardActivity.this.showToast("购买成功");
				presenter.loadPageInfo();
			}
		});
		queryTask.sendLogin(outOrderId);
	}

	private static void sendMineInfoRefresh() {
		// 主页我的刷新
		Intent intent = new Intent(Actions.GET_MINE_INFO);
		BroadcastHelper.send(intent);
	}

	@Override
	public void onBackClick() {
		// The title back and the system back both go through closePage, so they end the page the
		// same way.
		closePage();
	}

	/**
	 * 关闭页面
	 */
	public final void closePage() {
		finish();
	}

	@Override
	public void onCouponReceived() {
		showToast("领取成功");
	}

	@Override
	public void onBackPressed() {
		closePage();
	}

	/**
	 * 上下滚动、渐变
	 */
	public final void updateTitleAlpha(float scrollY) {
		float maxScrollY = AppUtils.dpToPx(73.0F);
		// 使用上滑的距离除以最大滑动距离得到透明度，范围是0-1
		final float alphaScale = Math.min(1, scrollY / maxScrollY);
		// 设置标题栏背景的透明度（0-255）
		int alpha = (int) Math.min(255 * 1, 255 * alphaScale);

		final Drawable drawable = mLayoutTitle.getBackground();
		// Changing the alpha of the title's current background has no effect if no background is
		// set.
		if (drawable != null) {
			drawable.setAlpha(alpha);
		}
	}

}
