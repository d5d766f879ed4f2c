/*
 * Runs the recharge (充值) checkout page. It reads a PayInfo from the launching Intent, asks
 * PaymentPresenter for init data (submitPayment) and for a prepay quote (createOrder), and shows
 * the amount, notice, coupon, subsidy switch and a row of mutually exclusive payment-method
 * checkboxes. The presenter answers through the PaymentView callbacks, which write payAmount,
 * bonusAmount and noticeMessage and then redraw. The selected method is held both in the
 * CheckBoxes and in selectedPayType, an int code: 32 alipay, 33 wechat, 34 coin, 35 black gold, 36
 * welfare coin, 39 voucher, with 37/38 used only as the scan variants of 32/33. onCreate must
 * build the views before loading config or parsing the intent. Payment starts through
 * PayNavigator.startPay, and its outcome comes back in onActivityResult.
 */
package com.brivivia.sdk.ui.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import util.BroadcastHelper;
import util.ToastUtil;

import com.brivivia.framework.base.BaseBroadcastReceiver;
import com.brivivia.sdk.api.PayInfo;
import com.brivivia.sdk.common.base.BaseSideActivity;
import com.brivivia.sdk.common.core.SDKActions;
import com.brivivia.sdk.common.core.SdkGlobalConfig;
import com.brivivia.sdk.common.entity.ChlConfInfo;
import com.brivivia.sdk.common.entity.CouponInfo;
import com.brivivia.sdk.common.entity.OtherConfigInfo;
import com.brivivia.sdk.common.utils.ImageLoader;
import com.brivivia.sdk.common.utils.PackageUtils;
import com.brivivia.sdk.common.utils.ResourceIds;
import com.brivivia.sdk.ui.widget.button.SwitchButton;

import app.api.GiftCodeRequest;
import app.api.RechargeRequest;

import app.presenter.PaymentPresenter;

import app.net.model.CouponListResp;
import app.net.model.CoinDiscountInfo;

import app.dialog3.PayResultDialog;
import app.dialog.CommonDialog;
import app.dialog3.ConfirmDialog;

import app.sdk.LoadingHelper;
import app.sdk.AgreementState;
import app.core.JumpNavigator;
import app.sdk.AppContextHolder;

import context.AppContext;

import app.user.UserManager;

import log.Logger;

import app.util2.SdkSettings;

import app.statis.StatisReporter;

import app.core2.SdkCallbacks;

import app.pay.PayChannelUtil;
import app.pay.PayNavigator;

/**
 * 充值界面
 */
public class PayActivity extends BaseSideActivity<PaymentPresenter> implements PaymentPresenter.PaymentView, View.OnClickListener {
    /**
     * Wraps sv_content and switches the page between loading, error (with a retry action) and
     * content.
     */
    public LoadingHelper stateView;
    public TextView titleText;
    public TextView appNameText;
    public TextView userNameText;
    public TextView amountText;
    public TextView payAmountText;
    public LinearLayout noticeLayout;
    public TextView noticeText;
    public TextView couponText;
    public ImageView couponArrow;
    public CheckBox alipayCheck;
    public CheckBox wechatCheck;
    public CheckBox coinCheck;
    public Button rechargeButton;
    public TextView coinBalanceText;
    public ImageView cancelIcon;
    public ProgressDialog progressDialog;
    public PayInfo payInfo;
    public ImageLoader imageLoader;
    public ImageView logoImage;
    public View alipayRow;
    public View wechatRow;
    public View coinRow;
    public View voucherRow;
    public View helpRow;
    public ImageView wechatIcon;
    public TextView wechatLabel;
    public ImageView alipayIcon;
    public TextView alipayLabel;
    public TextView alipayBadgeText;
    public TextView alipayBadge;
    public LinearLayout expandLayout;
    public LinearLayout hiddenPayLayout;
    public ImageView methodIcon;
    public TextView methodNameText;
    public TextView blackGoldTitle;
    public TextView blackGoldBalance;
    public CheckBox blackGoldCheck;
    public LinearLayout blackGoldRow;
    public CheckBox voucherCheck;
    public TextView voucherLabel;
    public TextView voucherBalanceText;
    public LinearLayout qrLayout;
    public Button scanPayButton;
    public Button payButton;
    public LinearLayout subsidyLayout;
    public TextView subsidyTitleText;
    public TextView subsidyDescText;
    public ImageView subsidyHelpIcon;
    public SwitchButton subsidySwitch;
    public LinearLayout bonusRow;
    public ImageView bonusIcon;
    public TextView bonusNameText;
    public TextView bonusBalanceText;
    public CheckBox bonusCheck;
    public ScrollView scrollView;
    /**
     * Static, so it is shared by every instance; this class only resets it to false in finish.
     */
    public static boolean payFinished;
    /**
     * Real amount due, taken from the server's CoinDiscountInfo. It starts at 0.0 until the first
     * reply. It drives the displayed amount, the local balance checks in onClick and the
     * zero-amount rules in updatePayMethod and updateMethodQr.
     */
    public double payAmount;
    /**
     * Holds the return value of PayNavigator.startPay. While true, checkNotPaying blocks the back
     * key and the close icon. It is cleared when a request-code-16 result arrives.
     */
    public boolean paying;

    /**
     * Resolved through AppContext rather than the activity, so it can be read during field
     * initialisation, before onCreate has run.
     */
    public String bonusCurrencyName = AppContext.getContext().getResources().getString(ResourceIds.StringIds.welfare_coin_name);
    /**
     * Set by applyCouponResult from the server's support flag (1 means supported); when false the
     * coupon row shows couponUnsupportedMsg and stays disabled.
     */
    public boolean couponSupported;
    public boolean hasCoupons;
    /**
     * Total coupon count from the server; hasCoupons is simply couponCount > 0, and the count also
     * picks the text used when a platform currency clears the coupon.
     */
    public int couponCount;
    public String couponUnsupportedMsg;

    /**
     * The coupon whose id is currently written into payInfo. Every path that sets it to null also
     * sets payInfo's coupon to an empty string, so the two stay in step.
     */
    public CouponInfo selectedCoupon;
    /**
     * First coupon of the server list. applyAutoCoupon applies it at most once per activity,
     * guarded by couponAutoApplied.
     */
    public CouponInfo autoCoupon;
    public boolean couponAutoApplied;
    public String noticeMessage;
    /**
     * Price in welfare coin from the server; getBonusAmount falls back to payAmount when this is
     * not positive.
     */
    public double bonusAmount;
    /**
     * Per-currency coupon flags from OtherConfigInfo; a value of 0 makes updateCouponView drop the
     * selected coupon when that currency is checked. They stay 0 when the config is missing.
     */
    public int blackGoldFlag;
    public int coinFlag;
    public int bonusFlag;
    public int voucherFlag;
    /**
     * When 1, platform currencies stay usable while the subsidy switch is on; any other value
     * disables them (see isSubsidyEnabled).
     */
    public int subsidyAllowed = 0;
    public String subsidyDesc;
    /**
     * Last pay-type code chosen by the user or by updatePayMethod; -1 means nothing has been
     * chosen yet, so the stored default wins.
     */
    public int selectedPayType = -1;
    /**
     * 1 while the subsidy switch is on, else 0; every write here is paired with
     * payInfo.setIsUseSubsidy so the next request carries the same value.
     */
    public int subsidyState = 0;
    /**
     * True when PackageUtils.isAmountLimited says the current amount cannot be paid in cash; the
     * alipay and wechat rows are then hidden and cash choices are redirected to a platform
     * currency.
     */
    public boolean platformCurrencyOnly = false;
    /**
     * Kept so onDestroy can unregister the receiver created in registerUserInfoReceiver.
     */
    public BaseBroadcastReceiver userInfoReceiver;

    /**
     * 初始化界面
     */
    public final void initView() {
        imageLoader = new ImageLoader();
        // The assignment inside the call stores the scroll view and also hands it to LoadingHelper
        // as the view to swap.
        stateView = new LoadingHelper(scrollView = findViewById(ResourceIds.IdRes2.sv_content));

        titleText = findViewById(ResourceIds.IdRes2.tv_title);
        titleText.setText(PackageUtils.formatText(getString(ResourceIds.StringIds.coin_name)));
        appNameText = findViewById(ResourceIds.IdRes2.tv_app_name);
        userNameText = findViewById(ResourceIds.IdRes2.tv_user_name);
        amountText = findViewById(ResourceIds.IdRes2.tv_amount);
        payAmountText = findViewById(ResourceIds.IdRes2.tv_pay_amount);
        noticeLayout = findViewById(ResourceIds.IdRes2.layout_notice);
        noticeText = findViewById(ResourceIds.IdRes2.tv_notice);
        couponText = findViewById(ResourceIds.IdRes2.tv_coupon);
        couponArrow = findViewById(ResourceIds.IdRes2.iv_coupon_arrow);
        alipayCheck = findViewById(ResourceIds.IdRes2.cb_alipay);
        wechatCheck = findViewById(ResourceIds.IdRes2.cb_wechat);
        coinCheck = findViewById(ResourceIds.IdRes2.cb_coin);
        rechargeButton = findViewById(ResourceIds.IdRes2.btn_recharge);
        coinBalanceText = findViewById(ResourceIds.IdRes2.tv_coin_balance);
        cancelIcon = findViewById(ResourceIds.IdRes2.iv_close);
        logoImage = findViewById(ResourceIds.IdRes2.iv_coin_logo);
        alipayRow = findViewById(ResourceIds.IdRes2.layout_alipay);
        wechatRow = findViewById(ResourceIds.IdRes2.layout_wechat);
        coinRow = findViewById(ResourceIds.IdRes2.layout_coin);
        voucherRow = findViewById(ResourceIds.IdRes2.layout_voucher);
        helpRow = findViewById(ResourceIds.IdRes2.layout_help);
        wechatIcon = findViewById(ResourceIds.IdRes2.iv_wechat);
        wechatLabel = findViewById(ResourceIds.IdRes2.tv_wechat);
        alipayIcon = findViewById(ResourceIds.IdRes2.iv_alipay);
        alipayLabel = findViewById(ResourceIds.IdRes2.tv_alipay);
        alipayBadgeText = findViewById(ResourceIds.IdRes2.tv_alipay_tip);
        alipayBadge = findViewById(ResourceIds.IdRes2.tv_alipay_tip_tag);
        expandLayout = findViewById(ResourceIds.IdRes2.layout_expand);
        hiddenPayLayout = findViewById(ResourceIds.IdRes2.layout_more_pay);
        methodIcon = findViewById(ResourceIds.IdRes2.iv_pay_method);
        methodNameText = findViewById(ResourceIds.IdRes2.tv_pay_method);
        blackGoldTitle = findViewById(ResourceIds.IdRes2.tv_black_gold_title);
        blackGoldBalance = findViewById(ResourceIds.IdRes2.tv_black_gold_balance);
        blackGoldCheck = findViewById(ResourceIds.IdRes2.cb_black_gold);
        blackGoldRow = findViewById(ResourceIds.IdRes2.layout_black_gold);
        voucherCheck = findViewById(ResourceIds.IdRes2.cb_voucher);
        voucherLabel = findViewById(ResourceIds.IdRes2.tv_voucher);
        voucherBalanceText = findViewById(ResourceIds.IdRes2.tv_voucher_balance);
        qrLayout = findViewById(ResourceIds.IdRes2.layout_qr);
        scanPayButton = findViewById(ResourceIds.IdRes2.btn_scan_pay);
        payButton = findViewById(ResourceIds.IdRes2.btn_pay);

        subsidyLayout = findViewById(ResourceIds.IdRes2.layout_subsidy);
        subsidyTitleText = findViewById(ResourceIds.IdRes2.tv_subsidy_title);
        subsidyDescText = findViewById(ResourceIds.IdRes2.tv_subsidy_desc);
        subsidyHelpIcon = findViewById(ResourceIds.IdRes2.iv_subsidy_help);
        subsidySwitch = findViewById(ResourceIds.IdRes2.switch_subsidy);
        // The switch always starts off; updateSubsidyInfo turns subsidy on later only through
        // updateSubsidyState.
        subsidySwitch.setToggleOff(false);

        bonusRow = findViewById(ResourceIds.IdRes2.layout_welfare_coin);
        bonusIcon = findViewById(ResourceIds.IdRes2.iv_welfare_coin);
        bonusNameText = findViewById(ResourceIds.IdRes2.tv_welfare_coin_name);
        bonusBalanceText = findViewById(ResourceIds.IdRes2.tv_welfare_coin_balance);
        bonusCheck = findViewById(ResourceIds.IdRes2.cb_welfare_coin);

        // Every clickable view uses this one listener, and onClick dispatches by view identity.
        // Both the rows and their checkboxes are registered: a row tap flips its box by hand,
        // while a box tap has already been flipped by the widget itself.
        couponText.setOnClickListener(this);
        couponArrow.setOnClickListener(this);
        rechargeButton.setOnClickListener(this);
        cancelIcon.setOnClickListener(this);
        alipayRow.setOnClickListener(this);
        wechatRow.setOnClickListener(this);
        coinRow.setOnClickListener(this);
        voucherRow.setOnClickListener(this);
        blackGoldRow.setOnClickListener(this);
        bonusRow.setOnClickListener(this);
        expandLayout.setOnClickListener(this);
        alipayCheck.setOnClickListener(this);
        wechatCheck.setOnClickListener(this);
        coinCheck.setOnClickListener(this);
        voucherCheck.setOnClickListener(this);
        blackGoldCheck.setOnClickListener(this);
        scanPayButton.setOnClickListener(this);
        payButton.setOnClickListener(this);
        bonusCheck.setOnClickListener(this);
    }

    /**
     * 创建进度对话框
     */
    public final void createProgressDialog() {
        // The dialog cannot be cancelled by touch or back, so the user cannot act while a quote is
        // pending. onOrderStart shows it, and onOrderCreated/onOrderFailed dismiss it.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("请稍候...");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);
    }

    /**
     * 解析界面
     */
    @SuppressLint("SetTextI18n")
    public final void parsePayInfoIntent() {
        // Without a PayInfo the page cannot work, so exitPayPage sends the cancel callback and
        // finishes before any receiver is registered or request made.
        payInfo = (PayInfo) getIntent().getParcelableExtra("payinfo"); // 获取充值信息
        if (payInfo == null) {
            exitPayPage();
            return;
        }
        // Runs first because, with alipay enabled, it pre-checks the alipay box before
        // updatePayMethod sets the final selection.
        refreshPayMethodIcons();

        registerUserInfoReceiver();
        appNameText.setText(PackageUtils.getAppName());
        userNameText.setText(UserManager.getUserName());
        // Placeholder amounts taken from PayInfo, shown until the server quote in onGiftLoaded
        // replaces them. The coupon row starts disabled because no coupon list has arrived yet.
        amountText.setText(payInfo.getMoneyText() + "元");
        payAmountText.setText(payInfo.getMoneyText() + "元");
        couponText.setText(ResourceIds.StringIds.coupon_none_available);
        couponText.setEnabled(false);
        couponArrow.setVisibility(View.GONE);
        setCouponEndMargin(true);
        refreshBalances();

        // The -1.0 amount is not 0.0, so platform currencies are not forced away here, and
        // hint=false shows no toast; this only preselects a method from the stored default.
        updatePayMethod(false, -1.0);
        // Starts the init request; its reply arrives in onGiftLoaded, or in
        // onGiftFailed/onPayUnavailable on failure.
        requestPayInit();
    }

    @Override
    public void onUserInfoLoaded() {
        // The presenter has fresh user data, so balances (and black-gold row visibility) are
        // redrawn.
        refreshBalances();
    }

    @Override
    public void onUserInfoFailed() {
    }

    @Override
    public void onPayAvailable() {
    }

    /**
     * The pay config could not be read: the page offers a retry of the whole init.
     */
    @Override
    public void onPayUnavailable() {
        stateView.showError((v) -> retryInit(PayActivity.this));
    }

    @Override
    public void onPayCheckStart() {
        // Covers the whole content area while the init request runs; onGiftLoaded ends it with
        // showContent.
        stateView.showLoading();
    }

    @Override
    public void onOrderStart() {
        // Guarded so that two quote requests in a row do not try to show an already visible
        // dialog.
        if (progressDialog != null && !progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    @Override
    public void onOrderCreated(boolean usePlatformCurrency, RechargeRequest result) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        // When the quote has no result, the previous payAmount, notice and bonus amount are kept,
        // and the redraw below still runs with them.
        CoinDiscountInfo info = result.getResult();
        if (info != null) {
            payAmount = info.getMoney();
            noticeMessage = info.getDiscount();
            bonusAmount = info.getWelfareCoinMoney();
        }
        updateNoticeView();
        // Recomputes platformCurrencyOnly from the new amount, then reselects a method;
        // usePlatformCurrency is passed on as the flag that allows toasts.
        updateAmount(usePlatformCurrency, payAmount);
    }

    @Override
    public void onOrderFailed() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        // With subsidy on, a failed quote reruns the full init instead of asking the user.
        if (subsidyState == 1) {
            requestPayInit();
            return;
        }
        // Both retry paths go through retryInit, which reruns submitPayment (the full init), not
        // just the quote.
        ConfirmDialog retryDialog = new ConfirmDialog(this, "获取实付金额失败，是否重试？");
        retryDialog.setCanceledOnTouchOutside(false);
        retryDialog.setCancelText("算了");
        retryDialog.setConfirmButton("重试", (v) -> retryInit(PayActivity.this));
        retryDialog.show();
    }

    @Override
    public void onGiftFailed() {
        // Resets the coupon row to its 'none available' state before showing the error view, so
        // stale coupon data is not shown after a failed init.
        hasCoupons = false;
        couponText.setText(ResourceIds.StringIds.coupon_none_available);
        couponText.setEnabled(false);
        couponArrow.setEnabled(false);
        couponText.setTextColor(getResources().getColor(ResourceIds.ColorIds.text_normal));
        setCouponEndMargin(true);
        stateView.showError((v) -> retryInit(PayActivity.this));
    }

    /**
     * The 12 dp end margin is used in every state except the one where coupons exist but none is
     * picked (updateCouponView passes false there). In that state the arrow is visible and the
     * text sits against it.
     */
    public final void setCouponEndMargin(boolean hasCoupon) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) couponText.getLayoutParams();
        if (hasCoupon) {
            params.setMarginEnd(PackageUtils.dpToPx(12.0F));
        } else {
            params.setMarginEnd(0);
        }
        couponText.setLayoutParams(params);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onGiftLoaded(GiftCodeRequest data) {
        // The order of these steps matters. applyCouponResult may auto-apply a coupon and fire a
        // prepay request, and updateSubsidyInfo may re-enable subsidy and fire another, before the
        // views are redrawn and content is shown. A null discount keeps the old amounts.
        CoinDiscountInfo discountInfo = data.getDiscountInfo();
        if (discountInfo != null) {
            payAmount = discountInfo.getMoney();
            bonusAmount = discountInfo.getWelfareCoinMoney();
            noticeMessage = discountInfo.getDiscount();
        }
        applyCouponResult(data.getCouponList());
        refreshBalances();
        updateNoticeView();
        updateCouponView();
        updateSubsidyInfo(discountInfo);
        // Called with usePlatformCurrency false, so no method-change toast appears on first load.
        updateAmount(false, payAmount);
        stateView.showContent();
    }

    public final void requestPayInit() {
        Logger.debug("RECHARGE", "==do init request");
        if (presenter != null) {
            // Sends user name, token and the real money from PayInfo. The presenter null check
            // lets a retry lambda that runs after teardown do nothing.
            presenter.submitPayment(UserManager.getUserName(), UserManager.getToken(), payInfo.getRealMoney());
        }
    }

    @Override
    public void onSubsidyStateChanged() {
    }

    @Override
    public void onPayConfigChanged() {
        // A config change re-logs the flags and reapplies row visibility; it does not reselect a
        // method.
        logPayConfig();
        refreshPayMethodVisibility();
    }

    /**
     * Worked cases: subsidyState 0 gives true whatever subsidyAllowed is; subsidyState 1 with
     * subsidyAllowed 1 gives true; subsidyState 1 with subsidyAllowed 0 (the default when config
     * is missing) gives false, which greys out every platform currency.
     */
    public final boolean isSubsidyEnabled() {
        if (subsidyState == 1) {
            return subsidyAllowed == 1;
        }
        return true;
    }

    public final void refreshPayConfigViews() {
    }

    public final void clearTipState() {
    }

    public final void refreshPayMethodVisibility() {
        // When the config has the separate show/hide switch for welfare coin, that switch decides
        // the row; otherwise the welfare-coin channel flag does.
        if (PayChannelUtil.hasSubsidySwitch()) {
            setBonusVisible(PayChannelUtil.isSubsidyVisible());
        } else {
            setBonusVisible(PayChannelUtil.isWelfareCoinEnabled());
        }

        // Hiding a row also unchecks its box, so a hidden method cannot stay selected and be
        // submitted in onClick.
        if (!PayChannelUtil.isCoinEnabled()) {
            coinRow.setVisibility(View.GONE);
            coinCheck.setChecked(false);
        } else {
            coinRow.setVisibility(View.VISIBLE);
        }

        if (!PayChannelUtil.isVoucherEnabled()) {
            voucherRow.setVisibility(View.GONE);
            voucherCheck.setChecked(false);
        } else {
            voucherRow.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Debug output only; it has no effect on state.
     */
    public final void logPayConfig() {
        Logger.debug("RECHARGE", "init 游戏是否支持【金币支付】：" + PayChannelUtil.isCoinEnabled());
        Logger.debug("RECHARGE", "init 游戏是否支持【福利币支付】：" + PayChannelUtil.isWelfareCoinEnabled());
        Logger.debug("RECHARGE", "init 游戏是否支持【点券支付】：" + PayChannelUtil.isVoucherEnabled());
        Logger.debug("RECHARGE", "init 游戏是否支持【黑金支付】：" + PayChannelUtil.isBlackGoldEnabled());
        Logger.debug("RECHARGE", "init 游戏是否存在福利币支付选项显隐大开关字段：" + PayChannelUtil.hasSubsidySwitch());
        Logger.debug("RECHARGE", "init 游戏是否显示福利币支付选项：" + PayChannelUtil.isSubsidyVisible());
        Logger.debug("RECHARGE", "init 游戏是否是否显示黑金兑换入口：" + PayChannelUtil.isBlackGoldExchangeEnabled());
        Logger.debug("RECHARGE", "init 802 游戏是否是否显示回兑福利币入口：" + SdkGlobalConfig.getInstance().getIsShowExchangeWelfareCoin());
        Logger.debug("RECHARGE", "init 游戏是否支持【支付宝扫码支付】：" + PayChannelUtil.isAlipayQrEnabled());
        Logger.debug("RECHARGE", "init 游戏是否支持【微信扫码支付】：" + PayChannelUtil.isWechatQrEnabled());
        Logger.debug("RECHARGE", "========================================");
    }

    /**
     * The only button leaves the page through exitPayPage, which sends the cancel callback,
     * because the order has to be placed again in the game.
     */
    public final void showDuplicateOrderDialog() {
        CommonDialog dialog = new CommonDialog<>(this);
        TextView textView = new TextView(this);
        textView.setText("重复订单，请重新在游戏内下单");
        textView.setTextColor(getResources().getColor(ResourceIds.ColorIds.dialog_text));
        textView.setGravity(Gravity.CENTER);
        dialog.setCustomContentView(textView);
        dialog.setNegativeButton("关闭", (v) -> exitFromDialog(PayActivity.this));
        dialog.show();
    }

    /**
     * Only 34 opens the coin recharge and only 39 the voucher recharge; any other payType just
     * closes the dialog on confirm. The dialog is dismissed after navigation in both cases.
     */
    public final void showInsufficientDialog(String currencyName, int payType) {
        String msg = "哎呀，" + currencyName + "不够了！快充值去，充完回来继续支付哦～";
        ConfirmDialog dialog = new ConfirmDialog(this, msg);
        dialog.setTitle("温馨提示");
        dialog.setNegativeButton("取消", (v) -> dialog.dismiss());
        dialog.setConfirmButton("充值", (v) -> {
            if (payType == 34) {
                JumpNavigator.openCharge();
            } else if (payType == 39) {
                JumpNavigator.openChargeTicket();
            }
            dialog.dismiss();
        });
        dialog.show();
    }

    public final void showRechargeOnlyLayout() {
        // Single 'recharge now' button with the scan area hidden; used for every platform currency
        // and for a zero amount.
        rechargeButton.setVisibility(View.VISIBLE);
        qrLayout.setVisibility(View.GONE);
    }

    @SuppressLint("SetTextI18n")
    public final void updateSubsidyState(boolean useSubsidy) {
        // The local state and PayInfo are written together so the quote request below carries the
        // new value.
        subsidyState = useSubsidy ? 1 : 0;
        payInfo.setIsUseSubsidy(useSubsidy ? 1 : 0);
        boolean enabled = isSubsidyEnabled();
        Logger.debug("RECHARGE", "subsidyStateChange，use：" + subsidyState + "，enable：" + enabled);
        // When subsidy leaves platform currencies usable, only the coupon view is redrawn;
        // otherwise coupons and any platform-currency choice are reset.
        if (enabled) {
            Logger.debug("RECHARGE", "==enable coupon");
            updateCouponView();
        } else {
            Logger.debug("RECHARGE", "==disable coupon");
            resetCouponState();
        }
        // Every toggle asks for a new quote without a hint, so payAmount and the notice follow the
        // switch.
        this.requestPrepay(false);
    }

    /**
     * Drops the coupon and, if a platform currency was selected, moves the selection to cash,
     * because subsidy mode here forbids both.
     */
    public final void resetCouponState() {
        selectedCoupon = null;
        payInfo.setCoupon("");
        setCouponEndMargin(true);

        couponText.setEnabled(false);
        couponArrow.setEnabled(false);
        couponText.setTextColor(getResources().getColor(ResourceIds.ColorIds.text_normal));

        // The server's unsupported message wins when coupons are unsupported and a message exists;
        // otherwise the text uses the subsidy title, for example title X gives 'X不可用代金券'.
        if (!couponSupported && !TextUtils.isEmpty(this.couponUnsupportedMsg)) {
            couponText.setText(couponUnsupportedMsg);
        } else {
            couponText.setText(subsidyDesc + "不可用代金券");
        }
        if (voucherCheck.isChecked() || coinCheck.isChecked() || blackGoldCheck.isChecked() || bonusCheck.isChecked()) {
            // Alipay is used when enabled, otherwise wechat is checked without an enabled check.
            // The QR layout then follows whichever cash box ended up checked, and the four
            // platform-currency boxes are cleared.
            if (PayChannelUtil.isAlipayEnabled()) {
                alipayCheck.setChecked(true);
            } else {
                wechatCheck.setChecked(true);
            }
            Logger.debug("RECHARGE", "disableCouponAndCoinWhenUseSubsidy,不选中币种，切到支付宝或者微信");
            updateQrLayout(alipayCheck.isChecked() ? 32 : 33);
            voucherCheck.setChecked(false);
            coinCheck.setChecked(false);
            blackGoldCheck.setChecked(false);
            bonusCheck.setChecked(false);
        }
    }

    public final void requestPrepay(boolean showHint) {
        Logger.debug("RECHARGE", "==do 206 request");
        if (presenter != null) {
            // The coupon id is an empty string when none is selected; the reply is handled in
            // onOrderCreated or onOrderFailed.
            presenter.createOrder(showHint, payInfo.getRealMoney(), payInfo.getCoupon(), payInfo.getIsUseSubsidy());
        }
    }

    public final void showExchangeDialog() {
        ConfirmDialog dialog = new ConfirmDialog(this, AppContext.getContext().getResources().getString(ResourceIds.StringIds.exchange_dialog_message));
        dialog.setTitle("温馨提示");
        dialog.setCancelText("取消");
        // Confirm leaves to the exchange screen through AppContextHolder; cancel just closes.
        dialog.setConfirmButton("前往兑换", (v) -> AppContextHolder.openExchange());
        dialog.setContentGravity(Gravity.LEFT);
        dialog.show();
    }

    public final void updateSubsidyInfo(CoinDiscountInfo info) {
        // Only the title is required: with an empty title the subsidy block is hidden and subsidy
        // is forced off, whatever the user had set.
        String title = null;
        String desc;
        String tips;
        if (info != null) {
            title = info.getSubsidyTitle();
            desc = info.getSubsidyDesc();
            tips = info.getSubsidyTips();
        } else {
            tips = null;
            desc = null;
        }
        if (TextUtils.isEmpty(title)) {
            subsidyLayout.setVisibility(View.GONE);
            subsidyState = 0;
            payInfo.setIsUseSubsidy(0);
            return;
        }
        // If subsidy was already on, for example after a re-init, updateSubsidyState(true)
        // re-applies its coupon and currency rules and requests a new quote.
        if (subsidyState == 0) {
            subsidySwitch.setToggleOff(false);
        } else {
            updateSubsidyState(true);
        }
        // The title is kept as subsidyDesc, the prefix of the 'not usable with subsidy' toasts in
        // onClick and resetCouponState.
        subsidyDesc = title;
        subsidyLayout.setVisibility(View.VISIBLE);
        subsidyTitleText.setText(title);
        subsidyDescText.setText(desc);
        if (AgreementState.isSubsidyHelpHidden()) {
            subsidyHelpIcon.setVisibility(View.GONE);
        } else {
            subsidyHelpIcon.setVisibility(View.VISIBLE);
            // The tips are copied into a local variable so the click listener holds this call's
            // text.
            String helpTips = tips;
            subsidyHelpIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ConfirmDialog dialog = new ConfirmDialog(PayActivity.this, helpTips);
                    dialog.setTitle("温馨提示");
                    dialog.setCancelText("知道了");
                    dialog.show();
                }
            });
        }
        // A new listener is set on every call and replaces the previous one; toggles go through
        // onSubsidyToggled to updateSubsidyState.
        subsidySwitch.setOnToggleChanged(new SwitchButton.OnToggleChangedListener() {
            @Override
            public void onToggleChanged(View view, boolean isOn) {
                onSubsidyToggled(PayActivity.this, isOn);
            }
        });
    }

    /**
     * 刷新界面
     */
    public final void updateAmount(boolean usePlatformCurrency, double amount) {
        // The limit check decides whether cash is allowed at all, before the rows are shown or
        // hidden and a method is chosen.
        platformCurrencyOnly = PackageUtils.isAmountLimited(amount);
        onAmountChanged(amount);
        if (platformCurrencyOnly) {
            alipayRow.setVisibility(View.GONE);
            wechatRow.setVisibility(View.GONE);
        } else {
            alipayRow.setVisibility(View.VISIBLE);
            wechatRow.setVisibility(View.VISIBLE);
        }

        // Runs after the rows are updated, so updatePayMethod sees the new platformCurrencyOnly.
        updatePayMethod(usePlatformCurrency, amount);
    }

    public final void onAmountChanged(double amount) {
    }

    public final void updateAmountText() {
        // Welfare coin shows its own price from getBonusAmount. Otherwise the unit follows the
        // first checked box in the order coin, voucher, black gold, else 元; for example payAmount
        // 6.0 with coin checked shows formatNumber(6.0) + '金币'.
        if (bonusCheck.isChecked()) {
            double amount = getBonusAmount();
            String unit = AppContext.getContext().getResources().getString(ResourceIds.StringIds.welfare_coin_name);
            payAmountText.setText(PackageUtils.formatNumber(amount) + unit);
        } else {
            String unit = coinCheck.isChecked() ? "金币" : (voucherCheck.isChecked() ? "点券" : (blackGoldCheck.isChecked() ? "黑金" : "元"));
            payAmountText.setText(PackageUtils.formatNumber(payAmount) + unit);
        }
    }

    public final void updateNoticeVisibility(boolean hasNotice) {
    }

    @SuppressLint("SetTextI18n")
    public final void updateNoticeView() {
        // An empty or null message hides both the layout and the text.
        boolean hasNotice = !TextUtils.isEmpty(noticeMessage);
        if (hasNotice) {
            noticeLayout.setVisibility(View.VISIBLE);
            noticeText.setVisibility(View.VISIBLE);
            noticeText.setText(noticeMessage);
        } else {
            noticeLayout.setVisibility(View.GONE);
            noticeText.setVisibility(View.GONE);
        }

        // Subsidy greying and the amount text are redrawn here as well, since both depend on the
        // quote that just changed noticeMessage.
        updateSubsidyViews();
        updateAmountText();
        updateNoticeVisibility(hasNotice);
    }

    @SuppressLint("SetTextI18n")
    public final void updateCouponView() {
        // Unsupported coupons take priority over the count: the row stays disabled and shows the
        // server message.
        if (!couponSupported) {
            couponText.setEnabled(false);
            couponArrow.setEnabled(false);
            couponText.setTextColor(getResources().getColor(ResourceIds.ColorIds.text_normal));
            couponText.setText(couponUnsupportedMsg);
            return;
        }
        if (hasCoupons) {
            couponText.setEnabled(true);
            couponArrow.setVisibility(View.VISIBLE);
            if (selectedCoupon != null) {
                couponText.setTextColor(getResources().getColor(ResourceIds.ColorIds.text_highlight));
                // Coupons of TYPE_PARTICULAR show their own title; all others show '满' + limit +
                // '减' + value + '代金券', built from the coupon's formatted values.
                if (!TextUtils.isEmpty(selectedCoupon.getType()) && Integer.parseInt(selectedCoupon.getType()) == CouponInfo.TYPE_PARTICULAR) {
                    couponText.setText(selectedCoupon.getTitle());
                } else {
                    couponText.setText("满" + selectedCoupon.getFormattedLimitValue() + "减" + selectedCoupon.getFormattedValue() + "代金券");
                }
            } else {
                setCouponEndMargin(false);
                couponText.setTextColor(getResources().getColor(ResourceIds.ColorIds.text_normal));
                // The count is highlighted by an HTML font tag whose color is the resource color's
                // int value.
                couponText.setText(Html.fromHtml("有 <font color='" + getResources().getColor(ResourceIds.ColorIds.text_highlight) + "'>" + couponCount + "</font> 张可用代金券"));
            }
        } else {
            couponText.setEnabled(false);
            couponArrow.setEnabled(false);
            couponText.setTextColor(getResources().getColor(ResourceIds.ColorIds.text_normal));
            couponText.setText(ResourceIds.StringIds.coupon_none_available);
        }
        // Example: coinFlag 0 with coin checked means coupons cannot be combined with coin, so the
        // coupon is cleared and a new quote is requested. A flag of 1 keeps the coupon.
        if ((coinFlag == 0 && coinCheck.isChecked()) || (voucherFlag == 0 && voucherCheck.isChecked()) || (bonusFlag == 0 && bonusCheck.isChecked()) || (blackGoldFlag == 0 && blackGoldCheck.isChecked())) {
            clearCouponOnRecharge();
        }
    }

    public final void clearCouponOnRecharge() {
        // The toast appears only when a coupon was actually dropped, and it names the currency
        // that caused it.
        if (selectedCoupon != null) {
            if (coinCheck.isChecked()) {
                showToast(getString(ResourceIds.StringIds.coupon_unavailable_for_coin));
            } else if (voucherCheck.isChecked()) {
                showToast(getString(ResourceIds.StringIds.coupon_unavailable_for_voucher));
            } else if (bonusCheck.isChecked()) {
                showToast(getString(ResourceIds.StringIds.coupon_unavailable_for_welfare_coin));
            } else if (blackGoldCheck.isChecked()) {
                showToast(getString(ResourceIds.StringIds.coupon_unavailable_for_black_gold));
            }
        }
        selectedCoupon = null;
        payInfo.setCoupon("");
        couponText.setEnabled(false);
        couponArrow.setEnabled(false);
        couponText.setTextColor(getResources().getColor(ResourceIds.ColorIds.text_normal));
        // The replacement text depends on couponCount: with coupons on the account it says they
        // cannot be used with the chosen currency, otherwise it says none is available.
        if (coinCheck.isChecked()) {
            couponText.setText(couponCount > 0 ? PackageUtils.formatText(getString(ResourceIds.StringIds.coupon_text_coin)) : getString(ResourceIds.StringIds.coupon_none_available));
        } else if (bonusCheck.isChecked()) {
            couponText.setText(getString(couponCount > 0 ? ResourceIds.StringIds.coupon_text_welfare_coin : ResourceIds.StringIds.coupon_none_available));
        } else if (voucherCheck.isChecked()) {
            couponText.setText(getString(couponCount > 0 ? ResourceIds.StringIds.coupon_unavailable_for_voucher : ResourceIds.StringIds.coupon_none_available));
        } else if (blackGoldCheck.isChecked()) {
            couponText.setText(getString(couponCount > 0 ? ResourceIds.StringIds.coupon_text_black_gold : ResourceIds.StringIds.coupon_none_available));
        }
        // Always asks for a new quote, since dropping the coupon can change the amount.
        this.requestPrepay(false);
    }

    public final void showQrLayout() {
        // Recharge button and scan area are shown one at a time: the scan layout hides the
        // recharge button.
        rechargeButton.setVisibility(View.GONE);
        qrLayout.setVisibility(View.VISIBLE);
    }

    public final void updateSubsidyViews() {
        // With subsidy disabling platform currencies, their rows are greyed to 0.3 alpha and their
        // checkboxes hidden, but not unchecked; onClick refuses them separately.
        boolean enabled = isSubsidyEnabled();
        clearTipState();
        voucherRow.setEnabled(enabled);
        voucherRow.setAlpha(enabled ? 1.0F : 0.3F);
        voucherCheck.setVisibility(enabled ? View.VISIBLE : View.GONE);
        coinRow.setEnabled(enabled);
        coinRow.setAlpha(enabled ? 1.0F : 0.3F);
        coinCheck.setVisibility(enabled ? View.VISIBLE : View.GONE);
        bonusRow.setEnabled(enabled);
        bonusRow.setAlpha(enabled ? 1.0F : 0.3F);
        bonusCheck.setVisibility(enabled ? View.VISIBLE : View.GONE);
        blackGoldRow.setEnabled(enabled);
        blackGoldRow.setAlpha(enabled ? 1.0F : 0.3F);
        blackGoldCheck.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onCreate(Bundle saveInstanceState) {
        // Order matters: the views must exist before loadPayConfig fills icons and flags, and the
        // flags must be loaded before parsePayInfoIntent picks a method and starts init.
        super.onCreate(saveInstanceState);
        initView();
        createProgressDialog();
        loadPayConfig();
        parsePayInfoIntent();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with registerUserInfoReceiver; a closed page takes no more user-info broadcasts.
        BroadcastHelper.unregister(userInfoReceiver);
    }

    public final void loadPayConfig() {
        ChlConfInfo chlConf = SdkGlobalConfig.getInstance().getChlConfInfo();
        // The channel icon URL is loaded with ic_coin as placeholder and error image; with no
        // config or an empty URL the bundled ic_coin is used.
        if (chlConf != null && !TextUtils.isEmpty(chlConf.getCoinPayIcon())) {
            String iconUrl = chlConf.getCoinPayIcon();
            imageLoader.loadImage(logoImage, ResourceIds.DrawableIds.ic_coin, ResourceIds.DrawableIds.ic_coin, iconUrl);
        } else {
            logoImage.setImageResource(ResourceIds.DrawableIds.ic_coin);
        }

        OtherConfigInfo otherScatteredConfig = SdkGlobalConfig.getInstance().getOtherScatteredConfigInfo();
        // When the config is missing, all flags keep their default 0, so coupons are dropped for
        // every platform currency and platform currencies are disabled while subsidy is on.
        if (otherScatteredConfig != null) {
            blackGoldFlag = otherScatteredConfig.getBlackGoldFlag();
            coinFlag = otherScatteredConfig.getCoinFlag();
            bonusFlag = otherScatteredConfig.getBonusFlag();
            voucherFlag = otherScatteredConfig.getVoucherFlag();
            subsidyAllowed = otherScatteredConfig.getSubsidyAllowed();
        }

        refreshPayMethodVisibility();
        refreshPayConfigViews();
        logPayConfig();
    }

    @Override
    public PaymentPresenter createPresenter() {
        // The presenter receives this activity as its PaymentView, so all callbacks above come
        // back here.
        return new PaymentPresenter(this);
    }

    @Override
    public boolean isFullScreen() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return ResourceIds.LayoutIds.activity_pay;
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onClick(View uiView) {
        // Opens the coupon chooser only when coupons exist, passing the real money and the current
        // coupon id; the chosen coupon returns under request code 32.
        if (uiView == couponText || uiView == couponArrow) { // 点击优惠券
            if (hasCoupons) {
                Intent intent = new Intent(this, CouponChooseActivity.class);
                intent.putExtra("money", payInfo.getRealMoney());
                if (selectedCoupon != null) {
                    intent.putExtra("couponid", selectedCoupon.getCouponId());
                }
                startActivityForResult(intent, 32);
            }
        } else if (uiView == expandLayout) {
            // One-way reveal: once the extra methods are shown, the expand control is hidden and
            // never comes back on this page.
            if (hiddenPayLayout.getVisibility() == View.GONE) {
                hiddenPayLayout.setVisibility(View.VISIBLE);
                expandLayout.setVisibility(View.GONE);
            }
        } else if (uiView == rechargeButton || uiView == payButton) { // 点击立即充值按钮
            if (!alipayCheck.isChecked() && !wechatCheck.isChecked() && !coinCheck.isChecked() && !voucherCheck.isChecked() && !blackGoldCheck.isChecked() && !bonusCheck.isChecked()) {
                showToast("请选择支付方式");
            } else {
                clearTipState();
                // Cash is allowed under subsidy, but when subsidy disables platform currencies a
                // checked coin, voucher, black-gold or welfare-coin box is refused.
                if (!isSubsidyEnabled() && (coinCheck.isChecked() || voucherCheck.isChecked() || blackGoldCheck.isChecked() || bonusCheck.isChecked())) {
                    showToast(subsidyDesc + AppContext.getContext().getResources().getString(ResourceIds.StringIds.subsidy_pay_disabled));
                } else {
                    // Starts as 32 (alipay) and is overridden in the order coin, voucher, black
                    // gold, wechat, welfare coin. The click handlers keep one box checked, so
                    // normally exactly one branch matches.
                    int payType = 32;
                    if (coinCheck.isChecked()) {
                        payType = 34;
                    } else if (voucherCheck.isChecked()) {
                        payType = 39;
                    } else if (blackGoldCheck.isChecked()) {
                        payType = 35;
                    } else if (wechatCheck.isChecked()) {
                        payType = 33;
                    } else if (bonusCheck.isChecked()) {
                        payType = 36;
                    }
                    if (payType == 39) {
                        // The balance check is local: it compares the cached voucher balance with
                        // PackageUtils.toRequiredAmount(payAmount), and on shortfall offers the
                        // voucher recharge instead of starting payment.
                        double required = PackageUtils.toRequiredAmount(this.payAmount);
                        Logger.debug("RECHARGE", "> dq=" + UserManager.getVoucher() + ",needY=" + required);
                        if (UserManager.getVoucher() < required) {
                            // 本地余额不足时提示充值
                            showInsufficientDialog(getString(ResourceIds.StringIds.voucher_name), 39);
                            return;
                        }
                    }
                    if (payType == 34) {
                        double required = PackageUtils.toRequiredAmount(this.payAmount);
                        Logger.debug("RECHARGE", "> jb=" + UserManager.getCoin() + ",needY=" + required);
                        if (UserManager.getCoin() < required) {
                            // 本地余额不足时提示充值
                            showInsufficientDialog(PackageUtils.getCurrencyName(ResourceIds.StringIds.coin_name), 34);
                            return;
                        }
                    }
                    if (payType == 36) {
                        // Welfare coin is priced with getBonusAmount rather than payAmount, so its
                        // check uses the server's welfare-coin price when one was sent.
                        double required = PackageUtils.toRequiredAmount(this.getBonusAmount());
                        Logger.debug("RECHARGE", "> flb=" + UserManager.getWelfareCoin() + ",needY=" + required);
                        if (UserManager.getWelfareCoin() < required) {
                            // 本地余额不足时提示
                            showToast("您当前的" + bonusCurrencyName + "不足，无法进行支付");
                            return;
                        }
                        // Even with enough balance, a disabled welfare-coin channel stops payment.
                        // If exchange is configured and allowed, the exchange dialog is offered;
                        // otherwise only a toast is shown.
                        if (!PayChannelUtil.isWelfareCoinEnabled()) {
                            if (!PayChannelUtil.isBlackGoldExchangeEnabled()) {
                                showToast("该游戏暂无法使用" + bonusCurrencyName + "支付，如有疑问请联系客服");
                                return;
                            }
                            if (AgreementState.isExchangeAllowed()) {
                                showExchangeDialog();
                            } else {
                                showToast("该游戏暂不支持" + bonusCurrencyName + "支付，请使用其它支付方式");
                            }
                            return;
                        }
                    }
                    if (payType == 35) {
                        double required = PackageUtils.toRequiredAmount(this.payAmount);
                        Logger.debug("RECHARGE", "> hj=" + UserManager.getBlackGold() + ",needY=" + required);
                        if (UserManager.getBlackGold() < required) {
                            // 本地余额不足时提示
                            showToast("您当前的" + getString(ResourceIds.StringIds.black_gold_name) + "不足，无法进行支付");
                            return;
                        }
                    }
                    // The chosen type is stored so resolveDefaultPayType preselects it next time;
                    // paying then blocks leaving until a result arrives.
                    SdkSettings.getAppInstance().setPayTypeWhenClickPayNow(payType);
                    paying = PayNavigator.startPay(this, payType, 1, payInfo);
                }
            }
        } else if (uiView == cancelIcon) { // 点击叉叉提示离开
            // While paying this returns early. checkNotPaying sends the cancel callback when it
            // returns true, before the dialog is shown.
            if (!checkNotPaying()) {
                return;
            }
            ConfirmDialog cancelDialog = new ConfirmDialog(this, "您是否要取消此次充值？");
            cancelDialog.setContentGravity(Gravity.CENTER);
            cancelDialog.setNegativeButton("确认离开", (v) -> PayActivity.exitFromDialog(PayActivity.this));
            cancelDialog.setConfirmText("继续充值");
            cancelDialog.show();
        } else if (uiView == alipayRow || uiView == alipayCheck) { // 支付宝
            if (!PayChannelUtil.isAlipayEnabled()) {
                showToast("支付宝支付暂未开通，请使用其它支付方式");
                alipayCheck.setChecked(false);
            } else {
                if (platformCurrencyOnly) {
                    showToast("当前金额不支持现金支付，请使用平台币支付");
                    alipayCheck.setChecked(false);
                } else {
                    // Only a row tap flips the box; a tap on the box itself has already been
                    // toggled by the widget.
                    if (uiView == alipayRow) {
                        alipayCheck.setChecked(!alipayCheck.isChecked());
                    }
                    // The scan area shows only for a non-zero amount and when scan is enabled for
                    // the method; the other boxes are cleared so exactly one method stays checked.
                    updateMethodQr(32, payAmount);
                    wechatCheck.setChecked(false);
                    coinCheck.setChecked(false);
                    voucherCheck.setChecked(false);
                    blackGoldCheck.setChecked(false);
                    bonusCheck.setChecked(false);
                    selectedPayType = 32;
                    clearTipState();
                    // Coupons are redrawn only when subsidy allows them; otherwise
                    // resetCouponState has already left the row disabled.
                    if (isSubsidyEnabled()) {
                        updateCouponView();
                    }
                    updateAmountText();
                }
            }
        } else if (uiView == wechatRow || uiView == wechatCheck) { // 微信
            if (!PayChannelUtil.isWechatEnabled()) {
                showToast("微信支付暂未开通，请使用其它支付方式");
                wechatCheck.setChecked(false);
            } else if (platformCurrencyOnly) {
                showToast("当前金额不支持现金支付，请使用平台币支付");
                wechatCheck.setChecked(false);
            } else {
                if (uiView == wechatRow) {
                    wechatCheck.setChecked(!wechatCheck.isChecked());
                }
                updateMethodQr(33, payAmount);
                alipayCheck.setChecked(false);
                coinCheck.setChecked(false);
                voucherCheck.setChecked(false);
                blackGoldCheck.setChecked(false);
                bonusCheck.setChecked(false);
                selectedPayType = 33;
                clearTipState();
                if (isSubsidyEnabled()) {
                    updateCouponView();
                }
                updateAmountText();
            }
        } else if (uiView == coinRow || uiView == coinCheck) { // 金币
            // The channel flag is checked first, then the subsidy rule; in either refusal the box
            // is unchecked again so it matches the refusal.
            clearTipState();
            if (!PayChannelUtil.isCoinEnabled()) {
                showToast("该游戏暂不支持" + PackageUtils.getCurrencyName(ResourceIds.StringIds.coin_name) + "支付，请使用其它支付方式");
                coinCheck.setChecked(false);
            } else if (!isSubsidyEnabled()) {
                coinCheck.setChecked(false);
                showToast(subsidyDesc + AppContext.getContext().getResources().getString(ResourceIds.StringIds.subsidy_platform_currency_disabled));
            } else {
                if (uiView == coinRow) {
                    coinCheck.setChecked(!coinCheck.isChecked());
                }

                // Platform currencies always pay with the single recharge button, so the scan area
                // is hidden.
                rechargeButton.setVisibility(View.VISIBLE);
                qrLayout.setVisibility(View.GONE);
                alipayCheck.setChecked(false);
                wechatCheck.setChecked(false);
                voucherCheck.setChecked(false);
                blackGoldCheck.setChecked(false);
                bonusCheck.setChecked(false);
                selectedPayType = 34;
                // updateCouponView may drop the coupon here when coinFlag is 0.
                updateCouponView();
                updateAmountText();
            }
        } else if (uiView == voucherRow || uiView == voucherCheck) { // 点券
            clearTipState();
            if (!PayChannelUtil.isVoucherEnabled()) {
                showToast("该游戏暂不支持" + PackageUtils.getCurrencyName(ResourceIds.StringIds.voucher_name) + "支付，请使用其它支付方式");
                voucherCheck.setChecked(false);
            } else if (!isSubsidyEnabled()) {
                voucherCheck.setChecked(false);
                showToast(subsidyDesc + AppContext.getContext().getResources().getString(ResourceIds.StringIds.subsidy_platform_currency_disabled));
            } else {
                if (uiView == voucherRow) {
                    voucherCheck.setChecked(!voucherCheck.isChecked());
                }
                rechargeButton.setVisibility(View.VISIBLE);
                qrLayout.setVisibility(View.GONE);
                coinCheck.setChecked(false);
                alipayCheck.setChecked(false);
                wechatCheck.setChecked(false);
                blackGoldCheck.setChecked(false);
                bonusCheck.setChecked(false);
                selectedPayType = 39;
                updateCouponView();
                updateAmountText();
            }
        } else if (uiView == bonusRow || uiView == bonusCheck) { // 福利币
            clearTipState();
            // No channel check is made here; a disabled welfare-coin channel is only caught when
            // the pay button is pressed.
            if (!isSubsidyEnabled()) {
                bonusCheck.setChecked(false);
                showToast(subsidyDesc + "活动不可使用" + bonusCurrencyName + "进行支付");
            } else {
                if (uiView == bonusRow) {
                    if (bonusCheck != null) {
                        bonusCheck.setChecked(!bonusCheck.isChecked());
                    }
                }
                rechargeButton.setVisibility(View.VISIBLE);
                qrLayout.setVisibility(View.GONE);
                alipayCheck.setChecked(false);
                wechatCheck.setChecked(false);
                coinCheck.setChecked(false);
                voucherCheck.setChecked(false);
                blackGoldCheck.setChecked(false);
                selectedPayType = 36;
                updateCouponView();
                updateAmountText();
            }
        } else if (uiView == blackGoldRow || uiView == blackGoldCheck) { // 黑金支付
            clearTipState();
            if (!PayChannelUtil.isBlackGoldEnabled()) {
                showToast("该游戏暂不支持黑金支付，请使用其它支付方式");
                blackGoldCheck.setChecked(false);
            } else if (!isSubsidyEnabled()) {
                blackGoldCheck.setChecked(false);
                showToast(subsidyDesc + AppContext.getContext().getResources().getString(ResourceIds.StringIds.subsidy_platform_currency_disabled));
            } else {
                if (uiView == blackGoldRow) {
                    blackGoldCheck.setChecked(!blackGoldCheck.isChecked());
                }
                rechargeButton.setVisibility(View.VISIBLE);
                qrLayout.setVisibility(View.GONE);
                alipayCheck.setChecked(false);
                wechatCheck.setChecked(false);
                voucherCheck.setChecked(false);
                coinCheck.setChecked(false);
                bonusCheck.setChecked(false);
                selectedPayType = 35;
                updateCouponView();
                updateAmountText();
            }
        } else if (uiView == scanPayButton) { // 扫码支付
            // Scan payment needs cash to be allowed and a cash box checked.
            if (platformCurrencyOnly) {
                showToast("当前金额不支持现金支付，请使用平台币支付");
                return;
            }
            if (!alipayCheck.isChecked() && !wechatCheck.isChecked()) {
                showToast("请选择支付方式");
                return;
            }
            int payType = -1;
            // The navigator receives the scan codes 37/38, while selectedPayType keeps the base
            // code 32/33 so the label and checkboxes stay on the cash method.
            if (alipayCheck.isChecked()) {
                payType = 37;
                selectedPayType = 32;
            } else if (wechatCheck.isChecked()) {
                payType = 38;
                selectedPayType = 33;
            }
            SdkSettings.getAppInstance().setPayTypeWhenClickPayNow(payType);
            paying = PayNavigator.startPay(this, payType, 1, payInfo);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // A result without a coupon clears the id. The new quote is requested with showHint
            // true, unlike the automatic requests.
            if (requestCode == 32) {
                CouponInfo couponInfo = data.getParcelableExtra("couponinfo");
                selectedCoupon = couponInfo;
                if (selectedCoupon == null) {
                    payInfo.setCoupon("");
                } else {
                    payInfo.setCoupon(selectedCoupon.getCouponId());
                }
                updateCouponView();
                requestPrepay(true);
            } else if (requestCode == 16) {
                // Missing extras fall back to -1, which matches none of the handled results but
                // still runs the reset and re-init below.
                int payResult = data.getIntExtra("pay_result", -1);
                String payMsg = data.getStringExtra("pay_msg");
                String outOrderId = data.getStringExtra("pay_outorderid");
                int payType = data.getIntExtra("pay_type", -1);
                // 1 shows the result dialog; 2 reports, sends the failure callback, toasts the
                // message and closes the page; 3 toasts and reports a cancel; 5 shows the
                // duplicate-order dialog.
                if (payResult == 1) {
                    PayResultDialog resultDialog = new PayResultDialog(this, outOrderId, 1);
                    resultDialog.show();
                } else if (payResult == 2) {
                    reportPayResult(payType, false);
                    SdkCallbacks.notifyPayFailed("支付取消或失败");
                    ToastUtil.show(payMsg);
                    finish();
                    return;
                } else if (payResult == 3) {
                    showToast("已取消支付");
                    reportPayResult(payType, true);
                } else if (payResult == 5) {
                    showDuplicateOrderDialog();
                }
                // Every path except the early return clears paying and drops the coupon, since a
                // coupon cannot be reused for the next attempt.
                paying = false;
                if (selectedCoupon != null) {
                    selectedCoupon = null;
                    payInfo.setCoupon("");
                }
                // For result 4 the subsidy flag is also turned off, so the re-init below quotes
                // without subsidy.
                if (payResult == 2 || payResult == 4) {
                    subsidyState = 0;
                    payInfo.setIsUseSubsidy(0);
                }
                // Reloads coupons, amount and balances after every handled pay result that did not
                // close the page.
                requestPayInit();
            }
        }
    }

    @Override
    public void finish() {
        // The static flag is reset after the page is asked to close.
        super.finish();
        payFinished = false;
    }

    /**
     * 按键事件
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While paying, the back key is consumed and the page stays; otherwise checkNotPaying
        // sends the cancel callback and the default handling closes the page.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!checkNotPaying()) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 检测不在支付
     */
    public final boolean checkNotPaying() {
        // Has a side effect: when not paying it sends notifyPayCancel before returning true, so
        // callers should call it only when they are about to leave or offer to leave.
        if (paying) {
            showToast("正在支付中，请稍候...");
            return false;
        }
        SdkCallbacks.notifyPayCancel(); // 支付取消
        return true;
    }

    /**
     * Static helpers called from lambdas and anonymous listeners; each forwards to the given
     * activity's method.
     */
    public static void onUserInfoChanged(PayActivity activity) {
        activity.refreshBalances();
    }

    public static void exitFromDialog(PayActivity activity) {
        activity.exitPayPage();
    }

    public static void onSubsidyToggled(PayActivity activity, boolean isOn) {
        activity.updateSubsidyState(isOn);
    }

    /**
     * 重新请求充值初始化
     */
    public static void retryInit(PayActivity activity) {
        activity.requestPayInit();
    }

    /**
     * 用户信息改变广播
     */
    public final void registerUserInfoReceiver() {
        // Listens only for USER_INFO_CHANGED and redraws balances; registered after PayInfo is
        // validated and removed in onDestroy.
        IntentFilter filter = new IntentFilter();
        filter.addAction(SDKActions.USER_INFO_CHANGED);
        BroadcastHelper.register(userInfoReceiver = new BaseBroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                super.onReceive(context, intent);
                String action = intent.getAction();
                if (SDKActions.USER_INFO_CHANGED.equals(action)) {
                    onUserInfoChanged(PayActivity.this);
                }
            }
        }, filter);
    }

    /**
     * 退出充值页面
     */
    public final void exitPayPage() {
        // Every exit through this method sends the cancel callback before finishing.
        SdkCallbacks.notifyPayCancel();
        finish();
    }

    public final void reportPayResult(int payType, boolean isCancel) {
        // Maps groups of pay-type codes to statistics events. The first group reports 4 on failure
        // and 3 on cancel, the second reports 8 on failure and 7 on cancel, and any other code
        // reports nothing.
        switch (payType) {
            case 2:
            case 7:
            case 9:
            case 12:
            case 101:
            case 201:
            case 205:
            case 502:
            case 504:
                StatisReporter.report(!isCancel ? 4 : 3);
                break;
            case 3:
            case 8:
            case 13:
            case 16:
            case 20:
            case 103:
            case 202:
            case 206:
            case 503:
            case 505:
                StatisReporter.report(isCancel ? 7 : 8);
                break;
            default:
                break;
        }
    }

    /**
     * Example: bonusAmount 0.0 with payAmount 6.0 returns 6.0; bonusAmount 5.5 returns 5.5. A
     * negative bonusAmount also falls back.
     */
    public final double getBonusAmount() {
        double amount = bonusAmount;
        if (amount > 0.0) {
            return amount;
        }
        return payAmount;
    }

    @SuppressLint("SetTextI18n")
    public final void refreshBalances() {
        // Balances come from UserManager's cached values, so they are only as fresh as the last
        // user-info update.
        coinBalanceText.setText("(余额：" + UserManager.getFormattedCoin() + ")");
        bonusBalanceText.setText("(余额：" + UserManager.getFormattedWelfareCoin() + ")");
        voucherBalanceText.setText("(余额：" + UserManager.getFormattedVoucher() + ")");
        updateBlackGoldBalance();
    }

    public final void updateBlackGoldBalance() {
        // The black-gold row is shown only when the channel is enabled and the balance is above
        // zero; a zero balance hides it even when enabled.
        if (!PayChannelUtil.isBlackGoldEnabled()) {
            blackGoldRow.setVisibility(View.GONE);
        } else if (UserManager.getBlackGold() <= 0.0D) {
            blackGoldRow.setVisibility(View.GONE);
        } else {
            blackGoldRow.setVisibility(View.VISIBLE);
            blackGoldBalance.setText("(余额：" + UserManager.getFormattedBlackGold() + ")");
        }
    }

    public final void updatePayMethod(boolean hint, double amount) {
        // Starts from the stored last-used type (see resolveDefaultPayType); a type the user
        // picked on this page (selectedPayType > -1) takes its place.
        int defaultType = resolveDefaultPayType();
        if (selectedPayType > -1 && selectedPayType != defaultType) {
            defaultType = selectedPayType;
        }

        int payType;
        // A zero amount cannot be paid in a platform currency. For example, a stored default of 34
        // with amount 0.0 becomes 32 when alipay is enabled, else 33, with a toast only when hint
        // is true.
        if (amount == 0.0 && (defaultType == 34 || defaultType == 39 || defaultType == 35 || defaultType == 36)) {
            if (hint) {
                showToast("当前金额不支持平台币支付，请使用现金支付");
            }
            if (PayChannelUtil.isAlipayEnabled()) {
                payType = 32;
            } else {
                payType = 33;
            }
        } else {
            payType = defaultType;
            // Subsidy on but platform currencies not allowed: switch to alipay or wechat; if
            // neither is enabled the default type is kept.
            if (subsidyState == 1 && !this.isSubsidyEnabled()) {
                if (PayChannelUtil.isAlipayEnabled()) {
                    payType = 32;
                } else if (PayChannelUtil.isWechatEnabled()) {
                    payType = 33;
                }
            }
        }

        int platformType = 39;
        int finalType = payType;
        // When cash is not allowed, a cash choice becomes voucher (39), or coin (34) when the
        // voucher channel is disabled. For example, platformCurrencyOnly with payType 33 and
        // voucher disabled ends at 34.
        if (platformCurrencyOnly) {
            if (payType == 32 || payType == 33) {
                if (hint) {
                    showToast("当前金额不支持现金支付，请使用平台币支付");
                }
                if (!PayChannelUtil.isVoucherEnabled()) {
                    platformType = 34;
                }
                finalType = platformType;
            }
        }

        // The final code is stored first, then the label and checkboxes are drawn from it, so all
        // three agree.
        selectedPayType = finalType;
        updatePayMethodLabel(finalType);
        updateMethodChecks(finalType, amount);
    }

    public final void updatePayMethodLabel(int payType) {
        // Codes without a branch, such as 0 when no channel is usable, leave the label and icon as
        // they were.
        if (payType != 32) {
            if (payType != 33) {
                if (payType == 39) {
                    methodNameText.setText("点券");
                    methodIcon.setImageResource(ResourceIds.DrawableIds.ic_voucher);
                } else if (payType == 34) {
                    methodNameText.setText("金币");
                    methodIcon.setImageResource(ResourceIds.DrawableIds.ic_coin);
                } else if (payType == 35) {
                    methodNameText.setText("黑金");
                    methodIcon.setImageResource(ResourceIds.DrawableIds.ic_black_gold);
                } else if (payType == 36) {
                    methodNameText.setText(AppContext.getContext().getResources().getString(ResourceIds.StringIds.welfare_coin_name));
                    methodIcon.setImageResource(ResourceIds.DrawableIds.ic_welfare_coin);
                }
            } else {
                methodNameText.setText("微信");
                methodIcon.setImageResource(ResourceIds.DrawableIds.ic_wechat);
            }
        } else {
            methodNameText.setText("支付宝");
            methodIcon.setImageResource(ResourceIds.DrawableIds.ic_alipay);
        }
    }

    public final void updateMethodChecks(int payType, double amount) {
        // Each box is set from the code, so at most one ends checked; a code like 0 unchecks all
        // of them.
        alipayCheck.setChecked(payType == 32);
        wechatCheck.setChecked(payType == 33);
        voucherCheck.setChecked(payType == 39);
        coinCheck.setChecked(payType == 34);
        blackGoldCheck.setChecked(payType == 35);
        bonusCheck.setChecked(payType == 36);
        // Platform currencies get the recharge-only layout; cash goes through updateMethodQr,
        // which also applies the zero-amount rule.
        if (payType != 32 && payType != 33) {
            showRechargeOnlyLayout();
        } else {
            updateMethodQr(payType, amount);
        }

        updateAmountText();
    }

    public final int resolveDefaultPayType() {
        // The stored value is the last type sent from a pay click. The scan codes 37/38 fold back
        // to 32/33, and a platform currency is reused only if its channel is enabled and its
        // cached balance is positive.
        int lastPayType = SdkSettings.getAppInstance().getPayTypeWhenClickPayNow();
        int payType;
        switch (lastPayType) {
            case 32:
            case 37:
                payType = PayChannelUtil.isAlipayEnabled() ? 32 : 0;
                break;
            case 33:
            case 38:
                payType = PayChannelUtil.isWechatEnabled() ? 33 : 0;
                break;
            case 34:
                payType = PayChannelUtil.isCoinEnabled() && UserManager.getCoin() > 0.0D ? 34 : 0;
                break;
            case 35:
                payType = PayChannelUtil.isBlackGoldEnabled() && UserManager.getBlackGold() > 0.0D ? 35 : 0;
                break;
            case 36:
                payType = PayChannelUtil.isWelfareCoinEnabled() && UserManager.getWelfareCoin() > 0.0D ? 36 : 0;
                break;
            case 39:
                payType = PayChannelUtil.isVoucherEnabled() && UserManager.getVoucher() > 0.0D ? 39 : 0;
                break;
            default:
                payType = 0;
                break;
        }

        // On fallback the chosen cash type is written back to settings. When neither cash channel
        // is enabled, 0 is returned and nothing is stored.
        if (payType == 0) {
            if (PayChannelUtil.isAlipayEnabled()) {
                SdkSettings.getAppInstance().setPayTypeWhenClickPayNow(32);
                return 32;
            }
            if (PayChannelUtil.isWechatEnabled()) {
                SdkSettings.getAppInstance().setPayTypeWhenClickPayNow(33);
                return 33;
            }
        }
        return payType;
    }

    public final void updateMethodQr(int payType, double amount) {
        // A zero amount never offers scan payment, whatever the method.
        if (amount == 0.0) {
            Logger.debug("RECHARGE", "0元只有立即充值的布局，屏蔽扫码");
            showRechargeOnlyLayout();
        } else {
            Logger.debug("RECHARGE", "判断0元，控制立即充值布局");
            updateQrLayout(payType);
        }
    }

    public final void setBonusVisible(boolean visible) {
        // Showing the row also sets its name; hiding it unchecks the box so a hidden welfare-coin
        // choice cannot be submitted.
        if (visible) {
            bonusRow.setVisibility(View.VISIBLE);
            bonusNameText.setText(bonusCurrencyName);
        } else {
            bonusRow.setVisibility(View.GONE);
            bonusCheck.setChecked(false);
        }
    }

    public final void applyAutoCoupon() {
        // Applies the first coupon only once per activity, so later re-inits or a manual removal
        // do not re-select it. It writes the id and requests a new quote.
        if (!couponAutoApplied) {
            selectedCoupon = autoCoupon;
            couponAutoApplied = true;
            payInfo.setCoupon(selectedCoupon.getCouponId());
            this.requestPrepay(false);
        }
    }

    public final void applyCouponResult(CouponListResp couponList) {
        // A null list leaves the previous coupon state in place. Otherwise the count, support flag
        // and message are refreshed, with '不支持代金券支付' used when the server sends no message.
        if (couponList != null) {
            couponCount = couponList.getTotal();
            couponSupported = couponList.getSupportCoupon() == 1;
            couponUnsupportedMsg = TextUtils.isEmpty(couponList.getCouponDesc()) ? "不支持代金券支付" : couponList.getCouponDesc();
            hasCoupons = couponCount > 0;
            // The auto-apply needs support, a positive count and a non-empty list.
            if (couponSupported && hasCoupons && couponList.getList() != null && couponList.getList().size() > 0) {
                autoCoupon = couponList.getList().get(0);
                applyAutoCoupon();
            }
        }
    }

    public final void updateQrLayout(int payType) {
        // Only the codes 32 and 33 change the layout; any other code leaves the buttons as they
        // are.
        if (payType == 32) {
            if (!PayChannelUtil.isWechatQrEnabled()) {
                Logger.debug("RECHARGE", "不支持支付宝扫码，只有立即充值的布局");
                showRechargeOnlyLayout();
            } else {
                Logger.debug("RECHARGE", "支持支付宝扫码，有立即充值和扫码的布局");
                showQrLayout();
            }
        } else if (payType == 33) {
            if (!PayChannelUtil.isAlipayQrEnabled()) {
                Logger.debug("RECHARGE", "不支持微信扫码，只有立即充值的布局");
                showRechargeOnlyLayout();
            } else {
                Logger.debug("RECHARGE", "支持微信扫码，有立即充值和扫码的布局");
                showQrLayout();
            }
        }
    }

    public final void refreshPayMethodIcons() {
        // When alipay is enabled its box is pre-checked, and the tip badge is shown only when the
        // scattered config carries a non-empty subsidy tip. Disabled channels get grey icons and
        // text but stay on screen.
        if (PayChannelUtil.isAlipayEnabled()) {
            alipayIcon.setImageResource(ResourceIds.DrawableIds.ic_alipay);
            alipayLabel.setTextColor(getResources().getColor(ResourceIds.ColorIds.text_normal));
            alipayCheck.setChecked(true);
            if (SdkGlobalConfig.getInstance().getOtherScatteredConfigInfo() != null && !TextUtils.isEmpty(SdkGlobalConfig.getInstance().getOtherScatteredConfigInfo().getSubsidyTip())) {
                alipayBadge.setVisibility(View.VISIBLE);
                alipayBadgeText.setVisibility(View.VISIBLE);
                alipayBadgeText.setText(SdkGlobalConfig.getInstance().getOtherScatteredConfigInfo().getSubsidyTip());
            }
        } else {
            alipayIcon.setImageResource(ResourceIds.DrawableIds.ic_alipay_disabled);
            alipayLabel.setTextColor(getResources().getColor(ResourceIds.ColorIds.text_disabled));
        }

        if (PayChannelUtil.isWechatEnabled()) {
            wechatIcon.setImageResource(ResourceIds.DrawableIds.ic_wechat);
            wechatLabel.setTextColor(getResources().getColor(ResourceIds.ColorIds.text_normal));
        } else {
            wechatIcon.setImageResource(ResourceIds.DrawableIds.ic_wechat_disabled);
            wechatLabel.setTextColor(getResources().getColor(ResourceIds.ColorIds.text_disabled));
        }
    }

}
