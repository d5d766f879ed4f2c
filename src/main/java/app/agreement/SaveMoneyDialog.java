/*
 * Lets the user choose WeChat or Alipay to buy a save-money card and starts the payment.
 * selectPayOption refreshes both options through updateOption, which greys out disabled channels
 * and records the selected enabled one in selectedOption. The pay button validates the card,
 * converts its price to cents and passes the channel code and card id to PayNavigator.startPay.
 */
package app.agreement;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.pay.PayChannelUtil;
import app.pay.PayNavigator;
import util.ToastUtil;

import com.brivivia.android.common.entity.SaveMoneyCardInfo;
import com.brivivia.sdk.R;
import com.brivivia.sdk.api.PayInfo;
import com.brivivia.sdk.common.core.SdkGlobalConfig;
import com.brivivia.sdk.ui.widget.button.AlphaButton;

public class SaveMoneyDialog extends Dialog implements View.OnClickListener {
    public TextView titleView;
    public LinearLayout weixinOption;
    public LinearLayout alipayOption;
    public LinearLayout confirmPanel;
    public View selectedOption;
    public AlphaButton payButton;
    public SaveMoneyCardInfo cardInfo;
    public Activity activity;

    /**
     * Both options are redrawn on each call, so selecting one clears the other's check mark.
     */
    public final void selectPayOption(LinearLayout optionView) {

        updateOption(weixinOption, PayChannelUtil.isWechatEnabled(), optionView == weixinOption);
        updateOption(alipayOption, PayChannelUtil.isAlipayEnabled(), optionView == alipayOption);
    }

    public final void updateOption(LinearLayout optionView, boolean enable, boolean selected) {
        if (optionView == null) {
            return;
        }
        // Child views are found by tag, so the option layouts must carry the icon, name, check,
        // tips and tag tags; the tips and tag views are optional.
        ImageView logoView = (ImageView) optionView.findViewWithTag("icon");
        TextView textView = (TextView) optionView.findViewWithTag("name");
        ImageView checkView = (ImageView) optionView.findViewWithTag("check");
        TextView tipsView = (TextView) optionView.findViewWithTag("tips");
        TextView tagView = (TextView) optionView.findViewWithTag("tag");
        if (tipsView != null) {
            if (SdkGlobalConfig.getInstance().getOtherScatteredConfigInfo() != null) {
                // Pay tips are only ever revealed here, never hidden, when the global config has
                // non-empty tip text.
                if (!TextUtils.isEmpty(SdkGlobalConfig.getInstance().getOtherScatteredConfigInfo().getPayTips())) {
                    tipsView.setVisibility(View.VISIBLE);
                    if (tagView != null) {
                        tagView.setVisibility(View.VISIBLE);
                    }
                    tipsView.setText(SdkGlobalConfig.getInstance().getOtherScatteredConfigInfo().getPayTips());
                }
            }
        }
        if (enable) {
            logoView.setImageResource(optionView == alipayOption ? R.drawable.ppx_img_pay_alipay : R.drawable.ppx_img_pay_weixin);
            textView.setTextColor(activity.getResources().getColor(R.color.ppx_text_title));
            checkView.setSelected(selected);
            // selectedOption changes only when an enabled option is selected; disabled or
            // unselected calls leave it as it was.
            if (selected) {
                selectedOption = optionView;
            }
        } else {
            logoView.setImageResource(optionView == alipayOption ? R.drawable.ppx_img_pay_alipay_unenable : R.drawable.ppx_img_pay_weixin_unenable);
            textView.setTextColor(activity.getResources().getColor(R.color.ppx_view_disable));
            checkView.setSelected(false);
        }
    }

    /**
     * The confirm panel and the WeChat option are shown alternately, never together.
     */
    public final void showPanel(boolean value) {
        confirmPanel.setVisibility(value ? View.VISIBLE : View.GONE);
        weixinOption.setVisibility(!value ? View.VISIBLE : View.GONE);
    }


    @Override
    public void onClick(View v) {
        if (v == titleView) {
            dismiss();
        } else if (v == weixinOption || v == alipayOption) {
            // Tapping a channel that is not enabled only shows a toast pointing to the other
            // channel, leaving the selection unchanged.
            if (v == weixinOption && !PayChannelUtil.isWechatEnabled()) {
                ToastUtil.show("微信支付暂未开通，请使用支付宝支付");
            } else if (v == alipayOption && !PayChannelUtil.isAlipayEnabled()) {
                ToastUtil.show("支付宝支付暂未开通，请使用微信支付");
            } else {
                selectPayOption((LinearLayout) v);
            }
        } else if (v == payButton) {
            if (cardInfo == null) {
                ToastUtil.show("数据异常，请退出该界面重进");
                return;
            }
            // The price is converted to whole cents and truncated, e.g. 12.5 becomes 1250, while
            // anything under 0.01 truncates to 0 and is rejected below.
            int money = (int) (cardInfo.getMoney() * 100.0F);
            if (money <= 0) {
                ToastUtil.show("数据异常，请退出该界面重进");
                return;
            }
            if (selectedOption == null) {
                ToastUtil.show("暂无可用的支付方式");
                return;
            }
            // The WeChat option maps to channel code 33; any other selection maps to 32.
            int payType = selectedOption == weixinOption ? 33 : 32;
            PayInfo data = new PayInfo();
            data.setMoney(money);
            data.setExt(String.valueOf(cardInfo.getId()));
            PayNavigator.startPay(activity, payType, 10, data);
        } else if (v == confirmPanel) {
            showPanel(false);
        }
    }

    protected SaveMoneyDialog(Activity activity) {
        super(activity);
        this.activity = activity;
    }
}
