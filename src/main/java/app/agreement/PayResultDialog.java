/*
 * Shows the outcome of one payment order by asking a presenter for the order's result as soon as
 * the dialog is created, and switching between a querying layout, a result layout and a failed
 * layout as the presenter calls back. The presenter reports progress through showLoading,
 * onLoginSuccess, showLoginError and onQueryTimeout. The querying flag blocks the close button and
 * the back key until one of the last three arrives. Each action button dismisses the dialog and,
 * by default, finishes the host activity. Every dismissal may then hand a download tip, received
 * with the result, to AppContextHolder.
 */
package app.agreement;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.core.JumpNavigator;
import app.core2.SdkCallbacks;
import app.core2.SdkState;
import app.dialog3.BaseMvpDialog;
import app.jump.JumpHandler;
import app.presenter.AccountLoginPresenter;
import app.sdk.AppContextHolder;
import app.user.UserManager;
import app.util.BroadcastHelper;
import app.util.ToastUtil;
import app.util2.SdkSettings;
import com.brivivia.sdk.R;
import com.brivivia.sdk.common.core.SDKActions;
import com.brivivia.sdk.common.entity.BannerMsgInfo;
import com.brivivia.sdk.common.entity.DownloadAppTipInfo;
import com.brivivia.sdk.common.entity.JumpInfo;
import com.brivivia.sdk.common.entity.PayResultOtherInfo;
import com.brivivia.sdk.common.entity.RebateInfo;
import com.brivivia.sdk.common.utils.PackageUtils;
import com.brivivia.sdk.common.utils.SdkRes;
import com.brivivia.sdk.common.utils.SdkUtil;
import com.brivivia.sdk.ui.activity.BindPhoneActivity;
import com.brivivia.sdk.ui.activity.ServiceDialogActivity;
import com.brivivia.sdk.ui.widget.AutoFitLayout;
import com.bumptech.glide.Glide;

import vip.VipServiceProxy;

public class PayResultDialog extends BaseMvpDialog implements View.OnClickListener, AccountLoginPresenter.AccountLoginView {

    public Activity activity;
    public String orderId;
    public AutoFitLayout bannerLayout;
    public ImageView bannerImage;
    /**
     * When mode is 1, success and failure are also reported to SdkCallbacks; with any other value
     * the result only changes the dialog.
     */
    public int mode;

    public PayResultDialog(Activity context, String orderId, int mode) {
        super(context);
        activity = context;
        this.orderId = orderId;
        this.mode = mode;
    }

    /**
     * Read by the close, rebate, bind-phone and contact-service buttons, which finish the host
     * activity after dismissing unless setFinishOnClose(false) was called; the back key ignores
     * it.
     */
    public boolean finishOnClose = true;
    /**
     * Starts true so that close and back are refused from creation until the first presenter
     * callback clears it.
     */
    public boolean querying = true;
    /**
     * Replaced on every onLoginSuccess, even with null, and read only by dismiss.
     */
    public DownloadAppTipInfo downloadTipInfo;

    public final void showBanner(PayResultOtherInfo otherInfo) {
        // The banner appears only when an image URL is present; otherwise the banner layout's
        // visibility is left as the layout file sets it.
        if (otherInfo != null && otherInfo.getBannerMsgInfo() != null && !TextUtils.isEmpty(otherInfo.getBannerMsgInfo().getImageUrl())) {
            final BannerMsgInfo banner = otherInfo.getBannerMsgInfo();
            String imageUrl = banner.getImageUrl();
            bannerLayout.setVisibility(View.VISIBLE);
            Glide.with(getContext()).load(imageUrl).placeholder(R.drawable.ppx_img_bg_default_icon).into(bannerImage);
            bannerLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (banner == null) {
                        return;
                    }
                    JumpInfo jumpInfo = banner.getJumpInfo();
                    // A banner without jump info keeps the dialog open on tap; with one, the jump
                    // is tracked and dispatched before dismissing.
                    if (jumpInfo == null) {
                        return;
                    }
                    JumpHandler.track("盒子充值建联推广");
                    JumpNavigator.dispatchJump(jumpInfo);
                    dismiss();
                }
            });
        }
    }

    @Override
    public void onQueryTimeout() {
        // After a timeout the tips text doubles as a retry control that re-runs the query.
        querying = false;
        showState(3);
        tipsText.setText(SdkRes.Strings.payQueryTimeout);
        tipsText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                queryPayResult();
            }
        });
    }

    public final void queryPayResult() {
        // querying is raised before the request so close and back are blocked again, and the retry
        // listener is removed so a second tap cannot start a parallel query.
        querying = true;
        tipsText.setOnClickListener(null);
        presenter.sendLogin(orderId);
    }

    // 1: querying, 2: result, 3: query failed
    public final void showState(int state) {
        // States 1 to 3 each leave exactly one of the three layouts visible; any other value
        // changes nothing.
        if (state == 1) {
            payResultLayout.setVisibility(View.GONE);
            queryingLayout.setVisibility(View.VISIBLE);
            queryFailedLayout.setVisibility(View.GONE);
        } else if (state == 2) {
            payResultLayout.setVisibility(View.VISIBLE);
            queryingLayout.setVisibility(View.GONE);
            queryFailedLayout.setVisibility(View.GONE);
        } else if (state == 3) {
            payResultLayout.setVisibility(View.GONE);
            queryingLayout.setVisibility(View.GONE);
            queryFailedLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showLoginError(String msg) {
        querying = false;
        showState(3);
        tipsText.setText(msg);
    }

    @Override
    public void dismiss() {
        // The download tip is considered only after the dialog is gone, and on every dismissal
        // path, including banner taps and key presses.
        super.dismiss();
        if (downloadTipInfo != null && downloadTipInfo.getAppInfo() != null && !TextUtils.isEmpty(downloadTipInfo.getPackageName())) {
            if (!SdkSettings.getAppInstance().isShowDownloadAppTip()) {
                return;
            }
            // For any type other than 1 the tip is skipped when the target package, or the package
            // named by SdkUtil.getBoxDownloadUrl(), is already installed; type 1 skips that check
            // and instead needs a non-empty download URL.
            if (downloadTipInfo.getType() != 1) {
                if (SdkUtil.isPackageInstalled(downloadTipInfo.getPackageName()) || SdkUtil.isPackageInstalled(SdkUtil.getBoxDownloadUrl())) {
                    return;
                }
            }
            if (downloadTipInfo.getType() == 1 && TextUtils.isEmpty(downloadTipInfo.getDownloadUrl())) {
                return;
            }
            AppContextHolder.showDownloadTip(downloadTipInfo);
        }
    }

    public ImageView closeButton;
    public Button rebateButton;
    public Button bindPhoneButton;
    public Button contactServiceButton;
    public TextView tipsText;
    public View payResultLayout;
    public View queryingLayout;
    public View queryFailedLayout;

    @Override
    public void onClick(View v) {
        if (v == closeButton) {
            // Closing is refused with a toast while a query is running, so the result callback
            // never arrives at a dismissed dialog through this button.
            if (querying) {
                ToastUtil.showToast("正在查询充值结果，请稍候...");
            } else {
                dismiss();
                if (finishOnClose) {
                    activity.finish();
                }
            }
        } else if (v == rebateButton) {
            // rebateInfo is non-null only after an isSucc of 2; without it the button just closes.
            if (rebateInfo != null) {
                AppContextHolder.onRebateClicked();
                SdkSettings.getAppInstance().setRebateListLastPayTime(String.valueOf(rebateInfo.getRebateId()));
            }
            dismiss();
            if (finishOnClose) {
                activity.finish();
            }
        } else if (v == bindPhoneButton) {
            // Users without a phone number go to the bind screen; everyone else is sent to the
            // account center.
            if (TextUtils.isEmpty(UserManager.getUserPhoneNumber())) {
                activity.startActivity(new Intent(activity, BindPhoneActivity.class));
            } else {
                AppContextHolder.openAccountCenter();
            }
            dismiss();
            if (finishOnClose) {
                activity.finish();
            }
        } else if (v == contactServiceButton) {
            activity.startActivity(new Intent(activity, ServiceDialogActivity.class));
            activity.overridePendingTransition(SdkRes.Anim.dialogEnter, 0);
            dismiss();
            if (finishOnClose) {
                activity.finish();
            }
        }
    }

    public RebateInfo rebateInfo;
    public AccountLoginPresenter presenter;

    @Override
    public View createContentView() {
        return View.inflate(context, com.brivivia.android.R.layout.app_dialog_pay_result_query, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Touching outside does not close the dialog, so only the buttons and keys handled here
        // can end it.
        setCanceledOnTouchOutside(false);
        payResultLayout = findViewById(R.id.ppx_layout_pay_result);
        queryingLayout = findViewById(R.id.ppx_layout_querying);
        queryFailedLayout = findViewById(R.id.ppx_layout_query_failed);
        closeButton = (ImageView) findViewById(R.id.ppx_iv_close);
        rebateButton = (Button) findViewById(R.id.ppx_btn_rebate);
        bindPhoneButton = (Button) findViewById(R.id.ppx_btn_bind_phone);
        contactServiceButton = (Button) findViewById(R.id.ppx_btn_contact_service);

        tipsText = (TextView) findViewById(R.id.tv_tips);
        bannerLayout = (AutoFitLayout) findViewById(R.id.ppx_layout_banner);
        bannerImage = (ImageView) findViewById(R.id.ppx_iv_banner);

        closeButton.setOnClickListener(this);
        rebateButton.setOnClickListener(this);
        bindPhoneButton.setOnClickListener(this);
        contactServiceButton.setOnClickListener(this);


        // The presenter must exist before queryPayResult, which calls presenter.sendLogin straight
        // away.
        presenter = new VipServiceProxy(this);
        queryPayResult();
    }

    @Override
    public void showLoading() {
        // This is the only path to state 1, so the querying layout shows only when the presenter
        // reports loading.
        showState(1);
    }

    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        // Back during a query is consumed with a toast. Any other key, or back after the query,
        // dismisses and always finishes the activity before passing the event on.
        if (keyCode == KeyEvent.KEYCODE_BACK && querying) {
            ToastUtil.showToast("正在查询充值结果，请稍候...");
            return true;
        } else {
            dismiss();
            activity.finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    public void setFinishOnClose(boolean isFinishOnClose) {
        finishOnClose = isFinishOnClose;
    }

    @Override
    public void onLoginSuccess(int isSucc, double surplusAmount, String sdkTradeno, String message, DownloadAppTipInfo downloadAppTipInfo, PayResultOtherInfo payResultOtherInfo) {
        downloadTipInfo = downloadAppTipInfo;
        querying = false;
        // isSucc 1 and 2 both count as success. With 1, a user without a phone number is offered
        // binding. With 2, a rebate is prepared from the surplus amount and trade number. Any
        // other value shows the failure layout with the server message.
        if (isSucc == 1 || isSucc == 2) {
            showState(2);
            if (mode == 1) {
                SdkCallbacks.notifyPaySuccess(orderId);
            }
            if (isSucc == 1) {
                if (TextUtils.isEmpty(UserManager.getUserPhoneNumber())) {
                    bindPhoneButton.setVisibility(View.VISIBLE);
                }
            } else if (isSucc == 2) {
                // A fresh RebateInfo is built on each success with isSucc 2, so a repeated query
                // replaces the earlier one; a GET_REBATE broadcast is then sent.
                rebateInfo = new RebateInfo();
                rebateInfo.setOrderId(orderId);
                rebateInfo.setAmount(surplusAmount);
                rebateInfo.setTradeNo(sdkTradeno);
                rebateInfo.setAppVersion(PackageUtils.getAppVersion(SdkState.getAppContext()));
                rebateInfo.setUserName(UserManager.getUserName());
                rebateButton.setVisibility(View.VISIBLE);
                BroadcastHelper.sendBroadcast(new Intent(SDKActions.GET_REBATE));
            }
            showBanner(payResultOtherInfo);
        } else {
            showState(3);
            tipsText.setText(message);
            if (mode == 1) {
                SdkCallbacks.notifyPayFailed(message);
            }
            // Only a failed result reveals the contact-service button.
            contactServiceButton.setVisibility(View.VISIBLE);
        }
    }
}
