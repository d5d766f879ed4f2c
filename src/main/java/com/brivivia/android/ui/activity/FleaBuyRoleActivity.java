/*
 * Shows one flea-market role listing for purchase, lets the user pick WeChat or Alipay, starts
 * payment, checks its result and then offers to rename the bought role. The presenter loads the
 * goods by id and type and reports back through onBuyStart, onBuySuccess or onBuyFailed. Those
 * callbacks fill the list, price, notice dialog and pay button state. A pay click hands a PayInfo
 * to PayNavigator, and its activity result either queries the order through payQueryHelper, shows
 * a failure dialog or cancels the order. A successful query broadcasts BUY_ROLE_SUCCESS and opens
 * the rename dialog, whose confirm goes to the presenter's modifyRoleName, and payment depends on
 * the shared goodsInfo and selectedPayLayout fields.
 */
package com.brivivia.android.ui.activity;

import app.config.AppConfig;

import app.dialog.MessageDialog;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import util.BroadcastHelper;
import util.ToastUtil;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.android.common.core.Actions;
import com.brivivia.android.common.entity.GoodsInfo;
import com.brivivia.android.ui.adapter.FleaMarketListAdapter;
import com.brivivia.android.ui.dialog.ModifyRoleNameDialog;
import com.brivivia.android.ui.dialog.FleaMarketNoteDialog;
import com.brivivia.android.ui2.trade.TradePayFailedDialog;
import com.brivivia.sdk.api.PayInfo;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.common.core.SdkGlobalConfig;
import com.brivivia.sdk.common.entity.DownloadAppTipInfo;
import com.brivivia.sdk.common.entity.PayResultOtherInfo;
import com.brivivia.sdk.common.utils.SdkUtil;
import com.brivivia.sdk.ui.widget.button.AlphaButton;

import app.core.LoadingDialogManager;

import app.presenter.AccountLoginPresenter;

import app.dialog3.BaseMvpDialog;

import app.sdk.ListHelper;
import app.sdk.LoadingHelper;

import app.api2.GoodsTrade;

import app.presenter2.FleaRolePresenter;

import app.util2.PriceFormatter;

import app.pay.PayChannelUtil;
import app.pay.PayNavigator;

import report.ActionReporter;

/**
 * 功能：购买角色
 */
public class FleaBuyRoleActivity extends BaseTitleActivity<FleaRolePresenter> implements FleaRolePresenter.FleaRoleView, 	View.OnClickListener {
	
	@BindView(R.id.recycler_view)
	public RecyclerView mRecyclerView;
	@BindView(R.id.ppx_layout_wechat)
	public LinearLayout mBtgoLayoutWechat;
	@BindView(R.id.ppx_layout_alipay)
	public LinearLayout mBtgoLayoutAlipay;
	@BindView(R.id.ppx_btn_pay)
	public TextView mBtgoBtnPay;
	@BindView(R.id.layout_content)
	public FrameLayout mLayoutContent;
	@BindView(R.id.ppx_tv_tips)
	public TextView mBtgoTvTips;
	@BindView(R.id.tv_need_pay)
	public TextView mTvNeedPay;
	@BindView(R.id.tv_trans_tips)
	public TextView mTvTransTips;
	@BindView(R.id.ppx_btn_qrcode_pay)
	public AlphaButton mBtnPayWithQR;

	/**
	 * Keys of the launching Intent's extras, read in getIntentData.
	 */
	public static String EXTRA_GOODS_ID = "KEY_GOODS_ID";
	public static String EXTRA_GOODS_TYPE = "KEY_GOODS_TYPE";
	public static String EXTRA_IS_SELF_STATE = "KEY_ISSELFSTATE";
	
	public LoadingHelper stateLayout; // 加载状态
	public FleaMarketListAdapter adapter; // 列表适配器
	public ModifyRoleNameDialog modifyRoleNameDialog; // 改名对话
	public String goodsId; // 商品id
	public int goodsType; //商品类型
	/**
	 * Compared with GoodsInfo.USER_HAS_BOUGHT in onBuySuccess so that a role this user already
	 * bought that is still in trade keeps its pay buttons enabled.
	 */
	public int isSelfState; //是否是自己的商品
	/**
	 * Null until onBuySuccess stores it; pay clicks do nothing while it is null, and the query
	 * success callback reads its role name.
	 */
	public GoodsInfo goodsInfo; // 商品详情	
	/**
	 * Set only by updatePayMethodItem when an enabled row is selected; while it is null, pressing
	 * pay shows a toast instead of paying.
	 */
	public View selectedPayLayout;//当前已选中的支付方式
	/**
	 * Kept in a field so the retry button of the timeout dialog resends the query on the same
	 * helper with the same callbacks.
	 */
	public AccountLoginPresenter payQueryHelper; //查询支付结果
	
	@Override
	public int getLayoutId() {
		return R.layout.app_activity_buy_flea_role;
	}

	@Override
	public void getIntentData() {
		Intent intent = getIntent();
		if (intent != null) {
			goodsId = intent.getStringExtra(EXTRA_GOODS_ID);
			// Absent extras default to 0, and isFleaMarketType treats type 0 as flea-market goods
			// when original recycling is on.
			goodsType = intent.getIntExtra(EXTRA_GOODS_TYPE, 0);
			isSelfState = intent.getIntExtra(EXTRA_IS_SELF_STATE,0);
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setTitleText("购买角色");
		initView();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// Only REQUEST_PAY with RESULT_OK is handled. Status 1 queries the order, 2 shows the
		// failure dialog and 3 cancels the order. Any other status, including the -1 default, is
		// ignored.
		if (resultCode == RESULT_OK && requestCode == PayNavigator.REQUEST_PAY)
		{
			int statusCode = data.getIntExtra("pay_result", -1);
			String msg = data.getStringExtra("pay_msg");
			String outOrderId = data.getStringExtra("pay_outorderid");
			if (statusCode == 1)
			{
				queryPayResult(outOrderId);
			}
			else if (statusCode == 2)
			{
				new TradePayFailedDialog(this, msg, TradePayFailedDialog.TYPE_CHANGE_PAY).show();
			}
			else if(statusCode == 3)
			{
				ToastUtil.show("已取消支付");
				presenter.cancelOrder(outOrderId,goodsId);
			}
		}
	}

	public final void queryPayResult(final String payOutOrderId)
	{
		// A new helper is built for each query, and its callbacks map the outcome onto the UI:
		// onLoginSuccess completes the purchase, showLoginError only hides the loading dialog, and
		// showRealNameDialog serves as the timeout prompt.
		payQueryHelper = new AccountLoginPresenter(new AccountLoginPresenter.AccountLoginView()
		{
			@Override
			public void showLoading()
			{
				LoadingDialogManager.getInstance().show("正在查询支付结果...");
			}

			@Override
			public void showLoginError(String errorMsg)
			{
				LoadingDialogManager.getInstance().dismiss();
			}

			@Override
			public void onLoginSuccess(int userType, double userMoney, String authInfo, String msg,DownloadAppTipInfo tipInfo,PayResultOtherInfo otherInfo)
			{
				LoadingDialogManager.getInstance().dismiss();

				showToast("购买成功");
				// Announces the purchase, with the goods id under the goodsId extra, before the
				// rename prompt appears.
				Intent intent = new Intent(Actions.BUY_ROLE_SUCCESS);
				intent.putExtra("goodsId",goodsId);
				BroadcastHelper.send(intent);
				// Payment can only start from onClick after goodsInfo is set, so this is the role
				// name of the listing that was just paid for.
				modifyRoleNameDialog = new ModifyRoleNameDialog(FleaBuyRoleActivity.this, goodsInfo.getRoleName());
				modifyRoleNameDialog.setTitle("小号改名提示");
				// Outside touches cannot close the dialog, so the user must either cancel, which
				// finishes the activity, or confirm a new name.
				modifyRoleNameDialog.setCanceledOnTouchOutside(false);
				modifyRoleNameDialog.setNegativeButton("取消", new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						finish();
					}
				});
				modifyRoleNameDialog.setOnEditConfirmListener(new ModifyRoleNameDialog.RoleNameConfirmListener() {
					@Override
					public void onConfirm(String roleName) {
						// Flea-market goods (see isFleaMarketType) are renamed as a rent trade,
						// and all other goods as a buy trade.
						int tradeType = GoodsTrade.TRADE_TYPE_BUY;
						if(isFleaMarketType(goodsType)){
							tradeType = GoodsTrade.TRADE_TYPE_RENT;
						}
						presenter.modifyRoleName(tradeType,goodsId,roleName);
					}
				});
				// Skips showing the dialog if the activity is no longer alive when the query
				// returns.
				if (SdkUtil.isAlive(FleaBuyRoleActivity.this)) {
					modifyRoleNameDialog.show();
				}
			}

			@Override
			public void showRealNameDialog()
			{
				LoadingDialogManager.getInstance().dismiss();
				// Cancel finishes the activity; confirm resends the same out-order id through the
				// stored helper.
				BaseMvpDialog dialog = new MessageDialog(FleaBuyRoleActivity.this, "查询支付结果超时，是否重新查询？");
				dialog.setNegativeButton("取消", new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						finish();
					}
				});
				dialog.setConfirmButton("确定", new View.OnClickListener()
				{
					@Override
					public void onClick(View v)
					{
						payQueryHelper.sendLogin(payOutOrderId);
					}
				});
				dialog.show();
			}
		});
		payQueryHelper.sendLogin(payOutOrderId);
	}
	
	public final void initView() {
		// 支付按钮文字
		mBtgoBtnPay.setText("立即支付");
		mBtnPayWithQR.setText("扫码支付");
		// 加载状态
		stateLayout = new LoadingHelper(mLayoutContent);
		// 加载数据
		presenter.buyFleaRole(goodsId,goodsType);
		// 是否显示微信按钮
		mBtgoLayoutWechat.setVisibility(AppConfig.useWechatPay == 1 ? View.VISIBLE : View.GONE);
		// A View keeps a single click listener, so these calls replace any listener already set on
		// these four views, and each of them ends in onClick.
		mBtgoLayoutWechat.setOnClickListener(this);
		mBtgoLayoutAlipay.setOnClickListener(this);
		// 支付按钮
		mBtgoBtnPay.setOnClickListener(this);
		mBtnPayWithQR.setOnClickListener(this);
		//默认使用支付宝
		if (PayChannelUtil.isAlipayEnabled())
		{
			// Alipay is the preferred default, then WeChat; with neither enabled nothing is
			// selected and selectedPayLayout stays null.
			updatePayMethods(mBtgoLayoutAlipay);
		}
		else if (PayChannelUtil.isWechatEnabled())
		{
			updatePayMethods(mBtgoLayoutWechat);
		}
		else
		{
			updatePayMethods(null);
		}
	}
	
	@OnClick({R.id.ppx_layout_wechat, R.id.ppx_layout_alipay, R.id.ppx_btn_pay, R.id.ppx_btn_qrcode_pay})
	@Override
	public void onClick(View v) {
		// A method row changes the selection only when its channel is enabled; a disabled row
		// shows a toast and keeps the current choice.
		if(v == mBtgoLayoutWechat || v == mBtgoLayoutAlipay)
		{
			if(v == mBtgoLayoutWechat) {
				if(!PayChannelUtil.isWechatEnabled()) {
					ToastUtil.show("微信支付暂未开通，请使用支付宝支付");
					return;
				}
			}
			if(v == mBtgoLayoutAlipay) {
				if(!PayChannelUtil.isAlipayEnabled()) {
					ToastUtil.show("支付宝支付暂未开通，请使用微信支付");
					return;
				}
			}
			updatePayMethods((LinearLayout)v);
		}
		else if(v == mBtgoBtnPay || v== mBtnPayWithQR)
		{
			// A pay click before the goods load is ignored without feedback, and a zero price is
			// rejected before the method check.
			if(goodsInfo != null) {
				double money = goodsInfo.getGoodsMoney();
				if(money == 0) {
					showToast("支付金额异常");
					return;
				}
				if (selectedPayLayout == null)
				{
					showToast("暂无可用的支付方式");
					return;
				}

				// The code depends on both the button and the selected row: the pay button gives
				// 32 for Alipay and 33 for WeChat, the QR button gives 37 and 38.
				int payMethod = 0;
				if (v == mBtgoBtnPay)
				{
					payMethod = 32;
					if (selectedPayLayout == mBtgoLayoutWechat)
					{
						payMethod = 33;
					}
				}
				else
				{
					payMethod = 37;
					if (selectedPayLayout == mBtgoLayoutWechat)
					{
						payMethod = 38;
					}
				}

				PayInfo payInfo = new PayInfo();
				// The price is scaled by 100 and truncated to an int, so 12.5 becomes 1250.
				payInfo.setMoney((int)(money * 100));
				payInfo.setGoodsId(goodsId);
				// buyType is 14 for flea-market goods (see isFleaMarketType) and 11 otherwise.
				int buyType = 11;
				if(isFleaMarketType(goodsType)){
					buyType = 14;
				}
				PayNavigator.startPay(this, payMethod, buyType, payInfo);
				// Reported after startPay returns, with the goods' alt id and its app id as a
				// string.
				ActionReporter.report("ACTION_CLICK_BUY_ROLE_NOW",goodsInfo.getAltId(),goodsInfo.getAppId()+"");
			}
		}
	}


	/**
	 * 更新支付方式UI
	 * @param v 支付方式View
	 */
	public final void updatePayMethods(LinearLayout v) {
		// Passing null, or a view that is neither row, leaves both rows unchecked, and
		// selectedPayLayout is not cleared here, so it keeps any earlier value.
		updatePayMethodItem(mBtgoLayoutWechat, PayChannelUtil.isWechatEnabled(), v == mBtgoLayoutWechat);
		updatePayMethodItem(mBtgoLayoutAlipay, PayChannelUtil.isAlipayEnabled(), v == mBtgoLayoutAlipay);
	}

	/**
	 * 更新支付方式View UI
	 * @param v Item View
	 * @param isEnable 是否可用
	 * @param isSelect 是否选中
	 */
	public final void updatePayMethodItem(LinearLayout v, boolean isEnable, boolean isSelect) {
		if (v != null) {
			// Child views are found by tag, so each pay row's layout must tag its icon, name and
			// check views; tips and tag are optional and null-checked.
			ImageView iconIv = v.findViewWithTag("icon");
			TextView titleTv = v.findViewWithTag("name");
			ImageView checkBoxIv = v.findViewWithTag("check");
			TextView tipsTv = v.findViewWithTag("tips");
			TextView tagTv = v.findViewWithTag("tag");

			// The tips text comes from the global config and is only ever made visible here, never
			// hidden again.
			if(tipsTv != null && SdkGlobalConfig.getInstance().getOtherScatteredConfigInfo() != null
					&& !TextUtils.isEmpty(SdkGlobalConfig.getInstance().getOtherScatteredConfigInfo().getTips())) {
				tipsTv.setVisibility(View.VISIBLE);
				if(tagTv != null)
				{
					tagTv.setVisibility(View.VISIBLE);
				}
				tipsTv.setText(SdkGlobalConfig.getInstance().getOtherScatteredConfigInfo().getTips());
			}
			
			// A disabled row gets a grey icon and text, is forced unchecked and never becomes
			// selectedPayLayout.
			if (isEnable) {					
				iconIv.setImageResource(v == mBtgoLayoutAlipay ? R.drawable.ppx_img_pay_alipay : R.drawable.ppx_img_pay_weixin);	
				titleTv.setTextColor(getResources().getColor(R.color.ppx_text_title));
				checkBoxIv.setSelected(isSelect);	
				if (isSelect) {
					selectedPayLayout = v;
				}
			} else {
				iconIv.setImageResource(v == mBtgoLayoutAlipay ? R.drawable.ppx_img_pay_alipay_unenable
						: R.drawable.ppx_img_pay_weixin_unenable);							
				titleTv.setTextColor(getResources().getColor(R.color.ppx_view_disable));
				checkBoxIv.setSelected(false);						
			}
		}
	}

	/**
	 * 更新交易按钮UI
	 */
	public final void updatePayButton(int goodsState) {
		// Only STATUS_SELLING makes both buttons clickable; trading, sold and any other status put
		// a message on the pay button and disable both, while the QR button's text is left
		// unchanged.
		switch (goodsState) {
			case GoodsInfo.STATUS_SELLING:
				mBtgoBtnPay.setText("支付");
				mBtgoBtnPay.setBackgroundResource(R.drawable.app_selector_btn_pay);
				mBtgoBtnPay.setTextColor(getResources().getColor(R.color.ppx_text_white));
				mBtgoBtnPay.setClickable(true);
				mBtnPayWithQR.setClickable(true);
				break;
			case GoodsInfo.STATUS_TRADEING: // 交易中
				mBtgoBtnPay.setText("角色交易中，暂无法购买");
				mBtgoBtnPay.setBackgroundResource(R.drawable.app_selector_btn_pay_disable);
				mBtgoBtnPay.setTextColor(getResources().getColor(R.color.ppx_text_hint));
				mBtgoBtnPay.setClickable(false);
				mBtnPayWithQR.setClickable(false);
				break;
			case GoodsInfo.STATUS_TRADE_FINISH: // 已出售
				mBtgoBtnPay.setText("角色已售出");
				mBtgoBtnPay.setBackgroundResource(R.drawable.app_selector_btn_pay_disable);
				mBtgoBtnPay.setTextColor(getResources().getColor(R.color.ppx_text_hint));
				mBtgoBtnPay.setClickable(false);
				mBtnPayWithQR.setClickable(false);
				break;
			default: // 已下架
				mBtgoBtnPay.setText("该商品已下架");
				mBtgoBtnPay.setBackgroundResource(R.drawable.app_selector_btn_pay_disable);
				mBtgoBtnPay.setTextColor(getResources().getColor(R.color.ppx_text_hint));
				mBtgoBtnPay.setClickable(false);
				mBtnPayWithQR.setClickable(false);
				break;
		}
	}

	@Override
	public void onBuyFailed() {
		// The error view's retry reloads with the same goods id and type.
		stateLayout.showError(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				presenter.buyFleaRole(goodsId,goodsType);
			}
		});
	}

	@SuppressLint("SetTextI18n")
    @Override
	public void onBuySuccess(GoodsInfo goodsInfo, String goodsTips, String error) {

		// Content is shown even when goodsInfo is null, just before the toast and finish.
		stateLayout.showContent();
		this.goodsInfo = goodsInfo;
		if (goodsInfo != null) {
			if(goodsInfo.getHasTransferred() == 1){
				mTvTransTips.setVisibility(View.VISIBLE);
			}
			mRecyclerView.setLayoutManager(ListHelper.createLayoutManager(true));
			// 列表适配器
			adapter = new FleaMarketListAdapter(goodsType);
			adapter.setLoadMoreEnabled(false);
			adapter.addData(goodsInfo);
			mRecyclerView.setAdapter(adapter);

			if(!TextUtils.isEmpty(goodsTips)){
				// goodsTips is rendered as HTML, and an empty value keeps the view's existing
				// text.
				mBtgoTvTips.setText(Html.fromHtml(goodsTips));
			}

			// The special remark is used for flea-market goods and the normal one otherwise; the
			// notice dialog appears only when the chosen remark is non-empty.
			String remark = GoodsTrade.goodsRemarkNormal;
			if(isFleaMarketType(goodsType)){
				remark = GoodsTrade.goodsRemarkSpecial;
			}
			if(!TextUtils.isEmpty(remark)){
				final FleaMarketNoteDialog noteDialog = new FleaMarketNoteDialog(this,remark,"购买须知",null);
				// The negative button closes the whole screen and then dismisses the dialog.
				noteDialog.setNegativeButton("再考虑下", v -> finishAndDismiss(noteDialog,v));
				noteDialog.setTitle("购买须知");
				noteDialog.show();
			}

			double moneyNum = goodsInfo.getGoodsMoney();
			mTvNeedPay.setText("￥"+PriceFormatter.format(moneyNum));

			int goodsState = goodsInfo.getGoodsStatus();

			// If the caller marked the goods as bought by this user and they are in trade, the
			// buttons are drawn as selling so payment stays possible; otherwise the real status is
			// used.
			int tipCode = isSelfState == GoodsInfo.USER_HAS_BOUGHT && goodsInfo.getGoodsStatus() == GoodsInfo.STATUS_TRADEING
					? GoodsInfo.STATUS_SELLING
					:goodsState;

			updatePayButton(tipCode);

		} else {
			showToast(error);
			this.finish();
		}
	}

	private void finishAndDismiss(FleaMarketNoteDialog noteDialog, View v) {
		finish();
		noteDialog.dismiss();
	}

	@Override
	public void onBuyStart() {
		// Loading, error and content states all swap inside mLayoutContent through stateLayout.
		stateLayout.showLoading("请求中...");
	}

	@Override
	public void onModifyFailed() {
		// A failure only hides the loading dialog and leaves the activity open.
		LoadingDialogManager.getInstance().dismiss();
	}

	@Override
	public void onModifySuccess() {
        LoadingDialogManager.getInstance().dismiss();

        showToast("修改成功");
		// A successful rename ends the flow by closing this screen.
		finish();
	}

	@Override
	public void onModifyStart() {
		LoadingDialogManager.getInstance().show("正在提交...");
	}

	@Override
	public FleaRolePresenter createPresenter() {
		return new FleaRolePresenter(this);
	}

	/**
	 * 开启原号回收配置且商品类型为0时返回true
	 */
	public final boolean isFleaMarketType(int type){
		// With AppConfig.isOriginalRecycle equal to 1, type 0 gives true and type 1 gives false;
		// with any other config value every type gives false.
		return (AppConfig.isOriginalRecycle == 1 && type == 0) ? true : false;
	}
}
