/*
 * Lets the user buy a single role listing identified by the goods id extra. initView asks the
 * presenter for the role info, shown by showRoleInfo, and sets up the WeChat and Alipay choice,
 * whose selection is kept in selectedPayLayout. A pay button turns the price into cents and starts
 * the payment screen; its result comes back through onActivityResult. On success, queryPayResult
 * confirms the order through AccountLoginPresenter callbacks. After a confirmed purchase a rename
 * dialog is offered, and a successful rename broadcasts the goods id and closes the activity.
 */
package com.brivivia.android.ui.activity;

import app.config.AppConfig;
import app.core.LoadingDialogManager;
import app.dialog.MessageDialog;
import app.dialog3.BaseMvpDialog;
import app.presenter.AccountLoginPresenter;
import app.presenter2.BuyRolePresenter;
import app.sdk.ListHelper;
import app.sdk.LoadingHelper;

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
import com.brivivia.android.ui.adapter.MarketListAdapter;
import com.brivivia.android.ui.dialog.ModifyRoleNameDialog;
import com.brivivia.android.ui.dialog.TradeTipsViewDialog;
import com.brivivia.android.ui2.trade.TradePayFailedDialog;
import com.brivivia.sdk.api.PayInfo;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.common.core.SdkGlobalConfig;
import com.brivivia.sdk.common.entity.DownloadAppTipInfo;
import com.brivivia.sdk.common.entity.PayResultOtherInfo;
import com.brivivia.sdk.common.utils.SdkUtil;
import com.brivivia.sdk.ui.widget.button.AlphaButton;

import report.ActionReporter;

import app.pay.PayChannelUtil;
import app.pay.PayNavigator;

public class PayRoleActivity extends BaseTitleActivity<BuyRolePresenter>
    implements View.OnClickListener, BuyRolePresenter.BuyRoleView {

  /**
   * Key of the intent extra that getIntentData reads into goodsId.
   */
  public static String EXTRA_GOODS_ID = "KEY_GOODS_ID";
  @BindView(R.id.recycler_view)
  public RecyclerView mRecyclerView;
  @BindView(R.id.ppx_btn_pay)
  public TextView mBtgoBtnPay;
  @BindView(R.id.tv_trans_tips)
  public TextView mTvTransTips;
  @BindView(R.id.ppx_layout_wechat)
  public LinearLayout mBtgoLayoutWechat;
  @BindView(R.id.layout_content)
  public FrameLayout mLayoutContent;
  @BindView(R.id.ppx_layout_alipay)
  public LinearLayout mBtgoLayoutAlipay;
  @BindView(R.id.ppx_tv_tips)
  public TextView mBtgoTvTips;
  @BindView(R.id.ppx_btn_qrcode_pay)
  public AlphaButton mBtnPayWithQR;
  public LoadingHelper loadingHelper;
  public String goodsId;
  public MarketListAdapter goodsAdapter;
  public GoodsInfo goodsInfo;
  public AccountLoginPresenter payTask;
  /**
   * Set by updatePayItem to the last enabled layout marked as selected; it stays null until one is
   * selected, and the pay click refuses to continue while it is null.
   */
  public View selectedPayLayout;
  public ModifyRoleNameDialog modifyNameDialog;

  @Override
  public void getIntentData() {
    Intent intent = getIntent();
    if (intent != null) {
      goodsId = intent.getStringExtra(EXTRA_GOODS_ID);
    }
  }

  @Override
  public int getLayoutId() {
    return R.layout.app_activity_pay_role;
  }

  @Override
  public void onModifyRoleSuccess() {
    LoadingDialogManager.getInstance().dismiss();
    Intent intent = new Intent(Actions.MODIFY_ROLE_NAME_SUCCESS_AFTER_BUY);
    intent.putExtra("goodsId", goodsId);
    BroadcastHelper.send(intent);
    modifyNameDialog.dismiss();
    showToast("修改成功");
    finish();
  }

  @Override
  public void onModifyRoleFailed() {
    LoadingDialogManager.getInstance().dismiss();
  }

  @Override
  public BuyRolePresenter createPresenter() {
    return new BuyRolePresenter(this);
  }

  @Override
  public void showRoleInfo(GoodsInfo goodsInfo, String errorMsg, String errorMsgDetail) {
    loadingHelper.showContent();
    this.goodsInfo = goodsInfo;
    if (goodsInfo != null) {
      if (goodsInfo.getHasTransferred() == 1) {
        mTvTransTips.setVisibility(View.VISIBLE);
      }
      mRecyclerView.setLayoutManager(ListHelper.createLinearLayoutManager(true));
      goodsAdapter = new MarketListAdapter();
      goodsAdapter.addData(goodsInfo);
      mRecyclerView.setAdapter(goodsAdapter);
      if (!TextUtils.isEmpty(errorMsg)) {
        mBtgoTvTips.setText(Html.fromHtml(errorMsg));
      }
      // 显示买家须知
      if (!TextUtils.isEmpty(AppConfig.buyIntroduce)) {
        TradeTipsViewDialog tipsViewDialog =
            new TradeTipsViewDialog(PayRoleActivity.this, AppConfig.buyIntroduce);
        tipsViewDialog.setTitle("买家须知");
        tipsViewDialog.show();
      }
    } else {
      showToast(errorMsgDetail);
      finish();
    }
  }

  /**
   * Borrows AccountLoginPresenter's view callbacks for the result query: showRealNameDialog acts
   * as a timeout with a retry, and onLoginSuccess acts as the confirmed payment. The presenter is
   * kept in payTask so that the retry button can resend the same order id.
   */
  public final void queryPayResult(String orderId) {
    payTask = new AccountLoginPresenter(new AccountLoginPresenter.AccountLoginView() {

      @Override
      public void showRealNameDialog() {
        LoadingDialogManager.getInstance().dismiss();
        BaseMvpDialog dlg = new MessageDialog(PayRoleActivity.this, "查询支付结果超时，是否重新查询？");
        dlg.setNegativeButton("取消", new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            PayRoleActivity.this.finish();
          }
        });
        dlg.setConfirmButton("确定", new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            payTask.sendLogin(orderId);
          }
        });
        dlg.show();
      }

      @Override
      public void showLoginError(String msg) {
        LoadingDialogManager.getInstance().dismiss();
      }

      @Override
      public void showLoading() {
        LoadingDialogManager.getInstance().show("正在查询支付结果...");
      }

      @Override
      public void onLoginSuccess(int payMode, double discountAfterMoney, String orderNo,
          String couponNo, DownloadAppTipInfo downloadAppTipInfo,
          PayResultOtherInfo payResultOtherInfo) {
        LoadingDialogManager.getInstance().dismiss();
        showToast("购买成功");
        Intent intent = new Intent(Actions.BUY_ROLE_SUCCESS);
        intent.putExtra("goodsId", goodsId);
        BroadcastHelper.send(intent);
        // goodsInfo is non-null here, because payment can only start from onClick after the role
        // info has loaded.
        modifyNameDialog = new ModifyRoleNameDialog(PayRoleActivity.this, goodsInfo.getRoleName());
        modifyNameDialog.setTitle("小号改名提示");
        modifyNameDialog.setCanceledOnTouchOutside(false);
        modifyNameDialog.setNegativeButton("取消", new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            PayRoleActivity.this.finish();
          }
        });
        modifyNameDialog
            .setOnEditConfirmListener(new ModifyRoleNameDialog.RoleNameConfirmListener() {
              @Override
              public void onConfirm(String newRoleName) {
                presenter.requestModifyRoleName(goodsId, newRoleName);
              }
            });
        // The query may finish after the activity has gone, so the dialog is shown only while the
        // activity is still alive.
        if (SdkUtil.isAlive(PayRoleActivity.this)) {
          modifyNameDialog.show();
        }
      }
    });
    payTask.sendLogin(orderId);
  }

  /**
   * 刷新选择支付方式
   */
  public final void updatePayMethods(LinearLayout selectView) {
    // Each layout gets its channel's enabled flag and whether it is the chosen one; passing null
    // leaves both layouts unselected.
    updatePayItem(mBtgoLayoutWechat, PayChannelUtil.isWechatEnabled(), selectView == mBtgoLayoutWechat);
    updatePayItem(mBtgoLayoutAlipay, PayChannelUtil.isAlipayEnabled(), selectView == mBtgoLayoutAlipay);
  }

  /**
   * 刷新支付实
   */
  public final void updatePayItem(LinearLayout payView, boolean enable, boolean isSelect) {
    // Finds the children by the tags icon, name, check, tips and tag, and expects the first three
    // to exist. The pay tip from the global config is shown only when it is non-empty. A disabled
    // channel gets the grey icon and text and is never checked; selectedPayLayout is only ever
    // assigned here, never cleared.
    if (payView != null) {
      ImageView icon = (ImageView) payView.findViewWithTag("icon");
      TextView name = (TextView) payView.findViewWithTag("name");
      ImageView check = (ImageView) payView.findViewWithTag("check");
      TextView payTips = payView.findViewWithTag("tips");
      TextView payTag = payView.findViewWithTag("tag");
      if (payTips != null && SdkGlobalConfig.getInstance().getOtherScatteredConfigInfo() != null
          && !TextUtils
              .isEmpty(SdkGlobalConfig.getInstance().getOtherScatteredConfigInfo().getPayTips())) {
        payTips.setVisibility(View.VISIBLE);
        if (payTag != null) {
          payTag.setVisibility(View.VISIBLE);
        }
        payTips.setText(SdkGlobalConfig.getInstance().getOtherScatteredConfigInfo().getPayTips());
      }
      if (enable) {
        icon.setImageResource(
            payView == mBtgoLayoutAlipay ? R.drawable.ppx_img_pay_alipay : R.drawable.ppx_img_pay_weixin);
        name.setTextColor(getResources().getColor(R.color.ppx_text_title));
        check.setSelected(isSelect);
        if (isSelect) {
          selectedPayLayout = payView;
        }
      } else {
        icon.setImageResource(payView == mBtgoLayoutAlipay ? R.drawable.ppx_img_pay_alipay_unenable
            : R.drawable.ppx_img_pay_weixin_unenable);
        name.setTextColor(getResources().getColor(R.color.ppx_view_disable));
        check.setSelected(false);
      }
    }
  }


  public final void initView() {
    mBtgoBtnPay.setText("立即支付");
    mBtnPayWithQR.setText("扫码支付");
    loadingHelper = new LoadingHelper(mLayoutContent);
    // The request runs asynchronously, and its outcome arrives through showRoleInfo or
    // hideLoading.
    presenter.requestRoleInfo(goodsId);
    // WeChat visibility follows AppConfig.useWechatPay, separately from the PayChannelUtil
    // check.
    mBtgoLayoutWechat.setVisibility(AppConfig.useWechatPay == 1 ? View.VISIBLE : View.GONE);
    mBtgoLayoutWechat.setOnClickListener(this);
    mBtgoLayoutAlipay.setOnClickListener(this);
    mBtgoBtnPay.setOnClickListener(this);
    mBtnPayWithQR.setOnClickListener(this);
    // The default selection prefers Alipay, then WeChat; if neither is enabled, both are shown
    // disabled and selectedPayLayout stays null.
    if (PayChannelUtil.isAlipayEnabled()) {
      updatePayMethods(mBtgoLayoutAlipay);
    } else if (PayChannelUtil.isWechatEnabled()) {
      updatePayMethods(mBtgoLayoutWechat);
    } else {
      updatePayMethods(null);
    }
  }

  @Override
  public void showLoading() {
    loadingHelper.showLoading("请求中...");
  }

  /**
   * Switches the content area to an error state whose retry button requests the role info again; a
   * successful load switches back in showRoleInfo.
   */
  @Override
  public void hideLoading() {
    loadingHelper.showError(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        presenter.requestRoleInfo(goodsId);
      }
    });
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only an OK result for request code 16 is handled. pay_result 1 starts the result query, 2
    // shows the retry-pay dialog, 3 cancels the order, and anything else, including the default
    // -1, is ignored.
    if (resultCode != RESULT_OK || requestCode != 16) {
      return;
    }
    int payResult = data.getIntExtra("pay_result", -1);
    String payMsg = data.getStringExtra("pay_msg");
    String outOrderId = data.getStringExtra("pay_outorderid");
    if (payResult == 1) {
      queryPayResult(outOrderId);
    } else if (payResult == 2) {
      TradePayFailedDialog payFailedDialog =
          new TradePayFailedDialog(this, payMsg, TradePayFailedDialog.TYPE_RETRY_PAY);
      payFailedDialog.show();
    } else if (payResult == 3) {
      ToastUtil.show("已取消支付");
      presenter.cancelOrder(outOrderId, goodsId);
    }
  }

  /**
   * The QR button is not in this id list; it reaches this method through the listener set in
   * initView.
   */
  @OnClick({R.id.ppx_layout_wechat, R.id.ppx_layout_alipay, R.id.ppx_btn_pay})
  @Override
  public void onClick(View v) {
    // 支付
    if (v == mBtgoLayoutWechat || v == mBtgoLayoutAlipay) {
      // Tapping a channel that is not enabled only shows a hint and leaves the current selection
      // unchanged.
      if (v == mBtgoLayoutWechat && !PayChannelUtil.isWechatEnabled()) {
        ToastUtil.show("微信支付暂未开通，请使用支付宝支付");
      } else if (v == mBtgoLayoutAlipay && !PayChannelUtil.isAlipayEnabled()) {
        ToastUtil.show("支付宝支付暂未开通，请使用微信支付");
      } else {
        updatePayMethods((LinearLayout) v);
      }
    } else if (v == mBtgoBtnPay || v == mBtnPayWithQR) {
      if (goodsInfo != null) {
        double payMoney = goodsInfo.getGoodsMoney();
        // A zero price is rejected before any payment starts, and the early return also skips the
        // click report below.
        if (payMoney == 0) {
          showToast("支付金额异常");
          return;
        }
        if (selectedPayLayout == null) {
          showToast("暂无可用的支付方式");
          return;
        }
        int payType;
        // Selecting WeChat gives 33 for the pay button and 38 for the QR button; any other
        // selected layout gives 32 and 37.
        if (v == mBtgoBtnPay) { // 立即支付
          payType =
              selectedPayLayout == mBtgoLayoutWechat ? 33 : 32;
        } else { // 二维码支付
          payType = selectedPayLayout == mBtgoLayoutWechat ? 38
              : 37;
        }

        PayInfo payInfo = new PayInfo();
        // Converts the price to an integer amount in cents by truncation; for example, 12.5
        // becomes 1250.
        payInfo.setMoney((int) (payMoney * 100));
        payInfo.setGoodsId(goodsId);
        PayNavigator.startPay(this, payType, 4, payInfo);
      }
      // Runs only after startPay, because the early returns above skip it whenever a check fails.
      if (goodsInfo != null) {
        ActionReporter.report("ACTION_CLICK_BUY_ROLE_NOW", goodsInfo.getAltId(), goodsInfo.getAppId() + "");
      }
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // initView needs the bound views and goodsId, so it runs after super.onCreate.
    setTitleText("购买角色");
    initView();
  }

  @Override
  public void showModifyLoading() {
    LoadingDialogManager.getInstance().show("正在提交...");
  }

}
