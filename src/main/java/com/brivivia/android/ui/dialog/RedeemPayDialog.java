/*
 * Shows a confirmation dialog for redeeming an alt account, lets the user pick WeChat or Alipay,
 * and starts payment with the chosen channel. The constructor wires the confirm button. onCreate
 * binds the views, decides whether WeChat starts hidden behind a show-other-pay-type row, and
 * preselects Alipay, else WeChat, else nothing. Selection changes go through
 * updatePayTypeSelection, which repaints both rows and records the chosen row in selectedPayView.
 * The confirm handler reads that field to pick the channel.
 */
package com.brivivia.android.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import util.ToastUtil;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.AltAccountInfo;
import com.brivivia.android.common.entity.RecycleAltAccountInfo;
import com.brivivia.sdk.api.PayInfo;
import com.brivivia.sdk.common.core.SdkGlobalConfig;
import com.brivivia.sdk.common.utils.PackageUtils;

import app.dialog3.BaseMvpDialog;

import app.pay.PayChannelUtil;
import app.pay.PayNavigator;

import app.util2.SdkSettings;

import stack.ActivityStack;

/**
 * 赎回小号支付配置对话框
 */
public class RedeemPayDialog extends BaseMvpDialog {

    @BindView(R.id.ppx_tv_dialog_message)
    public TextView mBtgoTvDialogMessage;
    @BindView(R.id.ppx_layout_wechat)
    public LinearLayout mBtgoLayoutWechat;
    @BindView(R.id.ppx_layout_alipay)
    public LinearLayout mBtgoLayoutAlipay;
    @BindView(R.id.layout_show_other_pay_type)
    public LinearLayout mLayoutShowOtherPayType;

    /**
     * Both entities are kept for the confirm handler: the price and alt id come from
     * altAccountInfo, and the app id comes from recycleAccountInfo's app info. altAccountInfo also
     * supplies the HTML tip shown in onCreate.
     */
    public AltAccountInfo altAccountInfo;
    public RecycleAltAccountInfo recycleAccountInfo;

    /**
     * Row the user last selected among enabled ones. It is assigned only in updatePayItem and
     * stays null until an enabled row is selected; the confirm handler treats null as no pay
     * method available.
     */
    public View selectedPayView;

    public RedeemPayDialog(Context context, RecycleAltAccountInfo recycleAccountInfo, AltAccountInfo altAccountInfo, int from) {
        super(context);
        this.recycleAccountInfo = recycleAccountInfo;
        this.altAccountInfo = altAccountInfo;
        setTitle("赎回小号提示");
        setCancelText("取消");
        setConfirmButton("赎回小号", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A parsed amount of zero stops the payment with an abnormal-amount toast.
                int price = PackageUtils.parseAmount(RedeemPayDialog.this.altAccountInfo.getPrice());
                if (price == 0) {
                    ToastUtil.show("支付金额异常");
                    return;
                }
                if (selectedPayView == null) {
                    ToastUtil.show("暂无可用的支付方式");
                    return;
                }
                // The WeChat row maps to channel 33; any other selected row, which can only be the
                // Alipay row, maps to 32.
                int payChannel = selectedPayView == mBtgoLayoutWechat ? 33 : 32;
                PayInfo info = new PayInfo();
                info.setMoney(price);
                info.setAltId(RedeemPayDialog.this.altAccountInfo.getAltId());
                info.setAltAppId(RedeemPayDialog.this.recycleAccountInfo.getAppInfo().getAppId());

                // from is the last constructor argument and is read when the button is clicked:
                // from 2 gives scene 15, and any other value gives 5. Payment starts from the
                // activity at the top of ActivityStack, not from the dialog's own context.
                int payScene = from == 2 ? 15 : 5;
                PayNavigator.startPay(ActivityStack.getInstance().getTopActivity(), payChannel, payScene, info);
            }
        });
    }

    /**
     * Repaints both rows against each channel's current enabled state; passing null marks neither
     * row as selected.
     */
    public final void updatePayTypeSelection(LinearLayout selectedPayView) {
        updatePayItem(mBtgoLayoutWechat, PayChannelUtil.isWechatEnabled(), selectedPayView == mBtgoLayoutWechat);
        updatePayItem(mBtgoLayoutAlipay, PayChannelUtil.isAlipayEnabled(), selectedPayView == mBtgoLayoutAlipay);
    }

    /**
     * Expects children tagged icon, name and check, while tips and tag are optional. A disabled
     * row is greyed and unchecked even when selected is true, and it never becomes
     * selectedPayView. An enabled but unselected row does not clear selectedPayView.
     */
    public final void updatePayItem(LinearLayout payView, boolean enable, boolean selected) {
        if (payView != null) {
            ImageView ivIcon = payView.findViewWithTag("icon");
            TextView tvTitle = payView.findViewWithTag("name");
            ImageView ivCheck = payView.findViewWithTag("check");

            TextView tvTips = payView.findViewWithTag("tips");
            TextView tvLabel = payView.findViewWithTag("tag");
            // Pay tips from the global config are shown only when the config exists and its text
            // is non-empty; otherwise tips and tag keep their layout visibility.
            if (tvTips != null) {
                if (SdkGlobalConfig.getInstance().getOtherScatteredConfigInfo() != null &&
                        !TextUtils.isEmpty(SdkGlobalConfig.getInstance().getOtherScatteredConfigInfo().getPayTips())) {
                    tvTips.setVisibility(View.VISIBLE);
                    if (tvLabel != null) {
                        tvLabel.setVisibility(View.VISIBLE);
                    }
                    tvTips.setText(SdkGlobalConfig.getInstance().getOtherScatteredConfigInfo().getPayTips());
                }
            }

            if (enable) {
                ivIcon.setImageResource(payView == mBtgoLayoutAlipay ?
                        R.drawable.ppx_img_pay_alipay : R.drawable.ppx_img_pay_weixin);
                tvTitle.setTextColor(getContext().getResources().getColor(R.color.ppx_text_title));
                ivCheck.setSelected(selected);
                if (selected) {
                    selectedPayView = payView;
                }
            } else {
                ivIcon.setImageResource(payView == mBtgoLayoutAlipay ?
                        R.drawable.ppx_img_pay_alipay_unenable : R.drawable.ppx_img_pay_weixin_unenable);
                tvTitle.setTextColor(getContext().getResources().getColor(R.color.ppx_view_disable));
                ivCheck.setSelected(false);
            }
        }
    }

    /**
     * true shows the show-other row and hides WeChat, and false does the reverse; the Alipay row
     * is untouched either way.
     */
    public final void updateOtherPayTypeVisibility(boolean visible) {
        mLayoutShowOtherPayType.setVisibility(visible ? View.VISIBLE : View.GONE);
        mBtgoLayoutWechat.setVisibility(visible ? View.GONE : View.VISIBLE);
    }

    @Override
    public View createContentView() {
        return View.inflate(mContext, R.layout.app_dialog_redeem_pay, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // ButterKnife.bind must run before any bound view is used here.
        mBtgoTvDialogMessage.setText(Html.fromHtml(altAccountInfo.getTip()));

        mLayoutShowOtherPayType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateOtherPayTypeVisibility(false);
            }
        });

        // If the app has used Alipay before, WeChat starts hidden until the show-other row is
        // tapped.
        updateOtherPayTypeVisibility(SdkSettings.getAppInstance().isAppHasUsedAlipay());

        // The default selection prefers Alipay, then WeChat. With neither enabled, both rows are
        // greyed and selectedPayView stays null on a fresh dialog.
        if (PayChannelUtil.isAlipayEnabled()) {
            updatePayTypeSelection(mBtgoLayoutAlipay);
        } else if (PayChannelUtil.isWechatEnabled()) {
            updatePayTypeSelection(mBtgoLayoutWechat);
        } else {
            updatePayTypeSelection(null);
        }
    }

    /**
     * Taps on a disabled channel show a toast pointing to the other channel and leave the
     * selection unchanged.
     */
    @OnClick({R.id.ppx_layout_wechat, R.id.ppx_layout_alipay})
    public void onViewClicked(View view) {
        if (view == mBtgoLayoutWechat && !PayChannelUtil.isWechatEnabled()) {
            ToastUtil.show("微信支付暂未开通，请使用支付宝支付");
        } else if (view == mBtgoLayoutAlipay && !PayChannelUtil.isAlipayEnabled()) {
            ToastUtil.show("支付宝支付暂未开通，请使用微信支付");
        } else {
            updatePayTypeSelection((LinearLayout) view);
        }
    }
}
