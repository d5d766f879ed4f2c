/*
 * Loads the card page through RalnoRioApi and receives every answer on the event bus, so requests
 * and their results meet only in onBusCall. showInfo fills the page from the response and keeps it
 * in resp, which the coin tip button reads later. Buying needs a logged-in user and a selected
 * card; it opens a pay sheet and hands the payment to PayNavigator. onActivityResult reads the
 * outcome, closing the sheet and reloading after a success. The bus listeners are registered in
 * onCreate and removed in onDestroy.
 */
package com.brivivia.android.ui2.ralnorio;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import com.brivivia.android.R;
import com.brivivia.android.databinding.AppActivityRalnoRioBinding;
import com.brivivia.android.databinding.AppDialogRalnoRioPayBinding;
import com.brivivia.android.ui2.ralnorio.model.RalnoRioBonusInfo;
import com.brivivia.android.ui2.ralnorio.model.RalnoRioItemInfo;
import com.brivivia.android.ui2.ralnorio.model.RalnoRioResp;
import com.brivivia.framework.base.BaseApplication;
import com.brivivia.sdk.api.PayInfo;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.bumptech.glide.Glide;

import java.util.List;

import app.api2.RalnoRioApi;
import app.bus.EventBus;
import app.core.JumpNavigator;
import app.page.BaseReceiverPresenter;
import app.pay.PayChannelUtil;
import app.pay.PayNavigator;
import app.result.ApiResult;
import app.result.ResultParser;
import app.sdk.LoadingHelper;
import app.user.UserManager;
import util.ToastUtil;

/**
 * 超V特权 (jump 97): the user's super card state, the cards on sale (one selected), the privileges,
 * the daily coin of an active card, the service and the rules (RalnoRioApi). Buying opens the pay
 * sheet of the selected card and pays it through the checkout; a paid card reloads the page. The
 * title icon opens the purchase history.
 */
public class AppRalnoRioActivity extends BaseTitleActivity<BaseReceiverPresenter> implements EventBus.BusListener {

    /**
     * The displayState value that counts as an active card; any other value shows the not-opened
     * text and hides the daily coin card.
     */
    public static final int STATE_ACTIVE = 2;

    public AppActivityRalnoRioBinding binding;
    public LoadingHelper loadingHelper;
    public RalnoRioResp resp;
    public Dialog payDialog;

    @Override
    public View createContentView() {
        binding = AppActivityRalnoRioBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public BaseReceiverPresenter createPresenter() {
        // No presenter: the page calls RalnoRioApi directly and listens on the bus.
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText("超V特权");
        showTitleIcon(R.id.iv_title_apply_record, v -> JumpNavigator.openRalnoRioHistory());
        // Created before load runs at the end of onCreate, since load shows the loading view
        // through it.
        loadingHelper = new LoadingHelper(binding.getRoot());
        View.OnClickListener buy = v -> showPayDialog();
        binding.btnSubmit.setOnClickListener(buy);
        binding.btnSubmitBottom.setOnClickListener(buy);
        binding.btnSubmitInfo.setOnClickListener(buy);
        binding.btnGetCoin.setOnClickListener(v -> RalnoRioApi.receiveBonus());
        binding.btNotifyMsg.setOnClickListener(v -> JumpNavigator.openBindPhone());
        binding.ivQuestion.setOnClickListener(v -> {
            if (resp != null && !TextUtils.isEmpty(resp.getCoinTips())) {
                ToastUtil.show(resp.getCoinTips());
            }
        });
        // Both keys are registered before the first load so its answer has a listener.
        EventBus.register(this, "BUS_GET_SUPER_CARD_INFO");
        EventBus.register(this, "BUS_GET_SUPER_CARD_BONUS");
        load();
    }

    public final void load() {
        loadingHelper.showLoading();
        RalnoRioApi.loadInfo();
    }

    @Override
    public void onBusCall(String key, Object... args) {
        ApiResult<Object> result = ResultParser.parse(args);
        if ("BUS_GET_SUPER_CARD_INFO".equals(key)) {
            // A success whose data is not a RalnoRioResp counts as an error, which shows the retry
            // view; retrying calls load again.
            if (result.isSuccess() && result.getData() instanceof RalnoRioResp) {
                loadingHelper.showContent();
                showInfo((RalnoRioResp) result.getData());
            } else {
                loadingHelper.showError(v -> load());
            }
        } else if ("BUS_GET_SUPER_CARD_BONUS".equals(key)) {
            ToastUtil.show(result.isSuccess() ? "领取成功" : result.getMessage());
            if (result.isSuccess()) {
                // Reloads without the loading view, so the page stays visible while the new coin
                // state arrives.
                RalnoRioApi.loadInfo();
            }
        }
    }

    public final void showInfo(RalnoRioResp data) {
        resp = data;
        boolean active = data.getDisplayState() == STATE_ACTIVE;
        binding.tvStateContent.setText(active ? Html.fromHtml("" + data.getExpiretimeStr()) : "未开通超V特权");
        binding.tvSaveMoneyContent.setText(Html.fromHtml("" + data.getSaveMoney()));
        binding.tvServiceContent.setText(Html.fromHtml("" + data.getServiceContent()));
        binding.tvRuleContent.setText(Html.fromHtml("" + data.getActivitiesRule()));
        binding.tvBottomTips.setText(TextUtils.isEmpty(data.getLongtimeTips()) ? "" : data.getLongtimeTips());
        binding.tvSuperCoinTips.setText(TextUtils.isEmpty(data.getCoinTips()) ? "" : data.getCoinTips());
        boolean needBind = !TextUtils.isEmpty(data.getRebindPhoneText());
        binding.layoutNotifyMsg.setVisibility(needBind ? View.VISIBLE : View.GONE);
        binding.tvNotifyMsg.setText(needBind ? data.getRebindPhoneText() : "");
        Glide.with(BaseApplication.getAppContext()).load(data.getLevelIcon()).into(binding.ivLevelIcon);
        List<RalnoRioItemInfo> goods = data.getSaveMoneyCardInfos();
        if (goods != null && !goods.isEmpty()) {
            // If no card comes marked as selected, the first is marked before the list is set, so
            // the goods view has a choice for the pay sheet; with three unmarked cards, card 0
            // becomes selected and the others stay as sent.
            boolean anySelected = false;
            for (RalnoRioItemInfo item : goods) {
                anySelected |= item.isSelected();
            }
            if (!anySelected) {
                goods.get(0).setSelected(true);
            }
        }
        binding.ralnoRioGoodsView.setDatas(goods);
        binding.ralnoRioPrivilege.setDatas(data.getRalnoRioPrivilegeInfos());
        String buyText = active ? "立即续费" : "立即开通";
        binding.btnSubmit.setText(buyText);
        binding.btnSubmitBottom.setText(buyText);
        binding.btnSubmitInfo.setText(buyText);
        RalnoRioBonusInfo bonus = data.getBonus();
        // The daily coin card needs both an active card and bonus data, but its contents are
        // filled whenever bonus data exists.
        binding.cardviewBonus.setVisibility(active && bonus != null ? View.VISIBLE : View.GONE);
        if (bonus != null) {
            // For example, number 10 with no coin name gives "每日可领10".
            binding.tvSuperCoinText.setText("每日可领" + bonus.getNumber() + (bonus.getCoinName() == null ? "" : bonus.getCoinName()));
            Glide.with(BaseApplication.getAppContext()).load(bonus.getIcon()).into(binding.ivSuperCoin);
            // Status 2 marks the coin as received, which disables the button.
            boolean received = bonus.getStatus() == 2;
            binding.btnGetCoin.setText(received ? "已领取" : "立即领取");
            binding.btnGetCoin.setEnabled(!received);
        }
    }

    /**
     * The sheet of the selected card: its name, price, days and the coins it gives, paid by Alipay
     * when open, else WeChat; the QR button pays the same channel by scan.
     */
    public final void showPayDialog() {
        // Login is checked before the selection, so a logged-out user goes straight to the login
        // page.
        if (!UserManager.isLoggedIn()) {
            ToastUtil.show("请先登录");
            JumpNavigator.openLogin();
            return;
        }
        final RalnoRioItemInfo item = binding.ralnoRioGoodsView.getSelectItemInfo();
        if (item == null) {
            ToastUtil.show("请选择要开通的超V卡");
            return;
        }
        AppDialogRalnoRioPayBinding payBinding = AppDialogRalnoRioPayBinding.inflate(getLayoutInflater());
        // A new dialog is built on every tap and kept in payDialog so that a successful payment
        // can close it.
        payDialog = new Dialog(this, R.style.RalnoRioPayDialogLoading);
        payDialog.setContentView(payBinding.getRoot());
        payBinding.tvMoney.setText(item.getTitle());
        payBinding.tvRealMoney.setText(Html.fromHtml("" + item.getRealPriceText()));
        payBinding.tvExpireTime.setText(item.getDays() + "天");
        payBinding.tvHelp.setText(TextUtils.isEmpty(item.getGiveCoinText()) ? "" : item.getGiveCoinText());
        payBinding.rlHelp.setVisibility(TextUtils.isEmpty(item.getGiveCoinText()) ? View.GONE : View.VISIBLE);
        payBinding.ivClose.setOnClickListener(v -> payDialog.dismiss());
        payBinding.payButton.btnPay.setText("立即支付");
        payBinding.payButton.btnQrCodePay.setText("扫码支付");
        payBinding.payButton.btnPay.setOnClickListener(v -> pay(item, false));
        payBinding.payButton.btnQrCodePay.setOnClickListener(v -> pay(item, true));
        payDialog.show();
    }

    public final void pay(RalnoRioItemInfo item, boolean scan) {
        int channel;
        // Alipay wins when both channels are open; scan only chooses the QR variant of that same
        // channel.
        if (PayChannelUtil.isAlipayEnabled()) {
            channel = scan ? PayChannelUtil.ALIPAY_QR : PayChannelUtil.ALIPAY;
        } else if (PayChannelUtil.isWechatEnabled()) {
            channel = scan ? PayChannelUtil.WECHAT_QR : PayChannelUtil.WECHAT;
        } else {
            ToastUtil.show("暂无可用的支付方式");
            return;
        }
        PayInfo payInfo = new PayInfo();
        payInfo.setMoney(item.getRealPrice());
        payInfo.setGoodsId(String.valueOf(item.getId()));
        // The page source travels in the order's ext field, or an empty string when there is none.
        payInfo.setExt(getPageSource() == null ? "" : getPageSource());
        PayNavigator.startPay(this, channel, RalnoRioApi.PAY_TARGET, payInfo);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results of the pay request that come back with RESULT_OK and data are read.
        if (requestCode != PayNavigator.REQUEST_PAY || resultCode != RESULT_OK || data == null) {
            return;
        }
        // pay_result 1 is success, 2 is failure with pay_msg and 3 is cancel; the -1 default and
        // any other value show nothing.
        int result = data.getIntExtra("pay_result", -1);
        if (result == 1) {
            if (payDialog != null) {
                payDialog.dismiss();
            }
            ToastUtil.show("开通成功");
            // Reloads with the loading view so the new card state replaces the old page.
            load();
        } else if (result == 2) {
            ToastUtil.show(data.getStringExtra("pay_msg"));
        } else if (result == 3) {
            ToastUtil.show("已取消支付");
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters before super.onDestroy so no bus answer reaches a destroyed page.
        EventBus.unregister(this);
        super.onDestroy();
    }
}
