/*
 * Shows the result of a recharge lookup for one trade number. On creation it asks
 * AccountLoginPresenter to run the query, and the presenter's callbacks switch the dialog among
 * its loading, success and failure panels through setState. queryPending is true from construction
 * until a result or an error arrives, and while it is true the back key and the close button only
 * show a wait toast. On success it offers, in priority order, a jump action, a promotional banner,
 * or a set of bind-phone, link and promo-card entries; on failure it shows the message and a
 * return-to-game button. When mode is 1 the outcome is also reported through SdkCallbacks.
 */
package app.dialog3;

import app.dialog.CommonDialog;
import android.app.Activity;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import util.ToastUtil;
import app.core2.SdkCallbacks;
import app.presenter.AccountLoginPresenter;
import app.sdk.AgreementState;
import app.core.JumpNavigator;
import app.sdk.AppContextHolder;
import app.statis.StatisReporter;
import stats.JumpHandler;
import app.user.UserManager;
import com.brivivia.sdk.common.core.SdkGlobalConfig;
import com.brivivia.sdk.common.entity.BannerMsgInfo;
import com.brivivia.sdk.common.entity.DownloadAppTipInfo;
import com.brivivia.sdk.common.entity.JumpInfo;
import com.brivivia.sdk.common.entity.PayResultOtherInfo;
import com.brivivia.sdk.common.utils.ImageLoader;
import com.brivivia.sdk.common.utils.ResourceIds;
import com.brivivia.sdk.ui.widget.AutoFitLayout;

public class PayResultDialog extends CommonDialog implements View.OnClickListener, AccountLoginPresenter.AccountLoginView {

    public View successView;
    public View loadingView;
    public View failedView;
    public ImageView closeButton;
    public Button continueButton;
    public Button homeButton;
    public TextView statusText;
    public TextView linkText;
    public RelativeLayout promoLayout;
    public TextView promoTitleText;
    public TextView promoSubText;
    public AutoFitLayout bannerLayout;
    public ImageView bannerImage;
    public TextView extraActionText;
    /**
     * Starts true; setFinishOnClose(false) lets the close, continue, home and extra-action paths
     * dismiss without finishing the host activity.
     */
    public boolean finishOnClose;
    /**
     * Set in the constructor, not just in startQuery, so the dialog blocks closing from the moment
     * it exists until a callback clears it.
     */
    public boolean queryPending;
    public DownloadAppTipInfo downloadTip;
    public String tradeNo;
    /**
     * Only the value 1 makes results reach SdkCallbacks, for both success and failure.
     */
    public int mode;
    public Activity hostActivity;
    public AccountLoginPresenter payPresenter;

    public PayResultDialog(Activity activity, String tradeNo, int mode) {
        super(activity);
        finishOnClose = true;
        queryPending = true;
        hostActivity = activity;
        this.tradeNo = tradeNo;
        this.mode = mode;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Outside touches must not close it while the query runs; closing goes through the close
        // button and back key, which both check queryPending.
        setCanceledOnTouchOutside(false);
        // Views must exist before startQuery, because the presenter can call back into
        // showLoading, which touches them through setState.
        initViews();
        startQuery();
    }

    @Override
    public View createContentView() {
        return View.inflate(context, ResourceIds.LayoutIds.payResultDialog, null);
    }

    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        // While pending, back is consumed by returning true and the dialog stays. Any other key,
        // or back once the result is in, dismisses the dialog and finishes the host activity
        // whatever finishOnClose says.
        if (keyCode == KeyEvent.KEYCODE_BACK && queryPending) {
            ToastUtil.show("正在查询充值结果，请稍候...");
            return true;
        }
        dismiss();
        hostActivity.finish();
        return super.onKeyDown(keyCode, event);
    }

    public final void initViews() {
        successView = findViewById(ResourceIds.IdRes2.successLayout);
        loadingView = findViewById(ResourceIds.IdRes2.loadingLayout);
        failedView = findViewById(ResourceIds.IdRes2.failedLayout);
        closeButton = findViewById(ResourceIds.IdRes2.closeButton);
        continueButton = findViewById(ResourceIds.IdRes2.continueButton);
        homeButton = findViewById(ResourceIds.IdRes2.homeButton);
        statusText = findViewById(ResourceIds.IdRes2.statusText);
        linkText = findViewById(ResourceIds.IdRes2.linkText);
        promoLayout = findViewById(ResourceIds.IdRes2.promoLayout);
        promoTitleText = findViewById(ResourceIds.IdRes2.promoTitleText);
        promoSubText = findViewById(ResourceIds.IdRes2.promoSubText);
        bannerLayout = findViewById(ResourceIds.IdRes2.bannerLayout);
        bannerImage = findViewById(ResourceIds.IdRes2.bannerImage);
        extraActionText = findViewById(ResourceIds.IdRes2.extraActionText);
        // Hidden until onLoginSuccess finds a jump action in the extra info.
        extraActionText.setVisibility(View.GONE);
        // Its own buttons close it: the common frame's confirm would pass the pending query.
        confirmButton.setVisibility(View.GONE);

        closeButton.setOnClickListener(this);
        continueButton.setOnClickListener(this);
        homeButton.setOnClickListener(this);

        // The dialog is the presenter's view, so its results arrive in showLoading,
        // onLoginSuccess, showLoginError and showRealNameDialog.
        payPresenter = new AccountLoginPresenter(this);
    }

    /**
     * Also the retry path from the failure text. It re-arms queryPending and removes the text's
     * retry listener, so tapping it again cannot start a second query while this one runs.
     */
    public final void startQuery() {
        queryPending = true;
        statusText.setOnClickListener(null);
        payPresenter.sendLogin(tradeNo);
    }

    @Override
    public void showLoading() {
        // State 1 hides the close button, so only the back key remains, and that is held back by
        // queryPending.
        setState(1);
    }

    @Override
    public void showRealNameDialog() {
        // Treated as a failed query: the failure panel shows a fixed message, and tapping that
        // text runs startQuery again.
        queryPending = false;
        setState(3);
        statusText.setText(ResourceIds.StringIds.queryFailed);
        statusText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startQuery();
            }
        });
    }

    @Override
    public void onLoginSuccess(int status, double amount, String tradeNo, String message, DownloadAppTipInfo tipInfo, PayResultOtherInfo otherInfo) {
        downloadTip = tipInfo;
        queryPending = false;
        // Statuses 1 and 2 count as success. Any other value, for example 0, goes to the failure
        // branch with the server message.
        if (status == 1 || status == 2) {
            setState(2);

            if (mode == 1) {
               // Reports the tradeNo the dialog was built with, not the one passed back in this
               // callback.
               SdkCallbacks.notifyPaySuccess(this.tradeNo);
            }
            // An extra action takes priority. Returning here skips both the banner and the
            // bind-phone, link and promo entries.
            if (hasExtraAction(otherInfo)) {
                extraActionText.setVisibility(View.VISIBLE);
                extraActionText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                       JumpNavigator.dispatchJump(otherInfo.getJumpInfo());
                       dismiss();
                        if(finishOnClose) {
                            hostActivity.finish();
                        }
                    }
                });
                return;
            }
            if (hasBannerInfo(otherInfo)) {
                bannerLayout.setVisibility(View.VISIBLE);
                // The default banner drawable serves as both the placeholder and the error image
                // while the icon URL loads.
                final BannerMsgInfo bannerInfo = otherInfo.getBannerMsgInfo();

                (new ImageLoader()).loadImage(
                        bannerImage,
                        ResourceIds.DrawableIds.defaultBanner,
                        ResourceIds.DrawableIds.defaultBanner,
                        bannerInfo.getIcon()
                );
                bannerLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // hasBannerInfo has already proved bannerInfo non-null. A banner without
                        // jump data stays tappable but does nothing, and a tap never dismisses the
                        // dialog.
                        if (bannerInfo == null) {
                            return;
                        }
                        JumpInfo jumpInfo = bannerInfo.getJumpData();
                        if (jumpInfo == null) {
                            return;
                        }
                        jumpInfo.setLocalSource("充值完成弹窗");
                        JumpNavigator.dispatchJump(jumpInfo);
                        JumpHandler.onEvent("sdk充值建联推广");
                    }
                });
            } else {
                // The continue button appears only for status 1 when no phone number is bound;
                // status 2 never shows it.
                if (status == 1 && TextUtils.isEmpty(UserManager.getUserPhoneNumber())) {
                    continueButton.setVisibility(View.VISIBLE);
                }
                if (AgreementState.isJumpEnabled()) {
                    linkText.setVisibility(View.VISIBLE);
                    // setFlags replaces all other paint flags
                    // rather than adding to them.
                    linkText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                    linkText.setOnClickListener(this);
                } else {
                    linkText.setVisibility(View.GONE);
                }
                // The promo card text comes from global config and is shown only when
                // shouldShowContact allows it.
                if (shouldShowContact()) {
                    String title = SdkGlobalConfig.getInstance().getMoneyCardTitle();
                    String subTitle = SdkGlobalConfig.getInstance().getMoneyCardSubTitle();
                    promoTitleText.setText(title);
                    promoSubText.setText(subTitle);
                    promoLayout.setVisibility(View.VISIBLE);
                    promoLayout.setOnClickListener(this);
                }
            }
            return;
        } else {
            // The failure panel shows the server message as it came, and the home button is the
            // way back to the game.
            setState(3);
            statusText.setText(message);
            if (mode == 1) {
                SdkCallbacks.notifyPayFailed(message);
            }
            homeButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View view) {
        if (view == closeButton) {
            // Close is ignored while the query is pending, the same rule the back key follows.
            if (queryPending) {
                ToastUtil.show("正在查询充值结果，请稍候...");
                return;
            }
            dismiss();
            if(finishOnClose) {
                hostActivity.finish();
            }
        } else if (view == continueButton) {
            // The phone number is read again at tap time: if none is bound the user goes to
            // binding, otherwise to the user center.
            if (TextUtils.isEmpty(UserManager.getUserPhoneNumber())) {
               AppContextHolder.openBindPhone();
            } else {
                AppContextHolder.openUserCenter();
            }
            dismiss();
            if(finishOnClose) {
                hostActivity.finish();
            }
        } else if (view == homeButton) {
           AppContextHolder.returnToGame();
           dismiss();
            if(finishOnClose) {
                hostActivity.finish();
            }
        } else if (view == linkText) {
            // The link and the promo card open a jump but leave the dialog open.
            openJump(JumpInfo.ofLocalSource("充值完成弹窗"));
        } else if (view == promoLayout) {
            // Records statistic 24 and an event, then builds a type-97 jump tagged with both
            // source labels.
            StatisReporter.report(24);
            JumpHandler.onEvent("完成支付后引流");
            JumpInfo jumpInfo = new JumpInfo();
            jumpInfo.setType(97);
            jumpInfo.setLocalToAppSource("sdk充值弹窗");
            jumpInfo.setLocalSource("充值完成弹窗");
            openJump(jumpInfo);
        }
    }

    @Override
    public void showLoginError(String errorMsg) {
        // Like the failure branch of onLoginSuccess, but with no retry listener and no home
        // button, so the close button is the only exit.
        queryPending = false;
        setState(3);
        statusText.setText(errorMsg);
    }

    /**
     * 1 is loading, 2 success, 3 failure. Each shows exactly one of the three panels, the close
     * button is visible only in 2 and 3, and any other value changes nothing.
     */
    public final void setState(int state) {
        if (state == 1) {
            successView.setVisibility(View.GONE);
            loadingView.setVisibility(View.VISIBLE);
            failedView.setVisibility(View.GONE);
            closeButton.setVisibility(View.GONE);
            return;
        }
        if (state == 2) {
            successView.setVisibility(View.VISIBLE);
            loadingView.setVisibility(View.GONE);
            failedView.setVisibility(View.GONE);
            closeButton.setVisibility(View.VISIBLE);
            return;
        }
        if (state == 3) {
            successView.setVisibility(View.GONE);
            loadingView.setVisibility(View.GONE);
            failedView.setVisibility(View.VISIBLE);
            closeButton.setVisibility(View.VISIBLE);
            return;
        }
    }

    public static boolean hasExtraAction(PayResultOtherInfo otherInfo) {
        // A restricted agreement state suppresses the action whatever otherInfo holds. An
        // exception from the getters also counts as false.
        if(AgreementState.isRestricted()) {
            return false;
        }
        try {
            return otherInfo != null && otherInfo.getJumpInfo() != null;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static boolean hasBannerInfo(PayResultOtherInfo otherInfo) {
        try {
            // A banner counts only with a non-empty icon URL. Banner info without an icon falls
            // through to the default success entries.
            return otherInfo != null && otherInfo.getBannerMsgInfo() != null && !TextUtils.isEmpty(otherInfo.getBannerMsgInfo().getIcon());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public final void openJump(JumpInfo jumpInfo) {
       JumpNavigator.dispatchJump(jumpInfo);
    }

    public void setFinishOnClose(boolean finish) {
        finishOnClose = finish;
    }

    /**
     * A config value of 0 enables the promo card; any other value hides it.
     */
    public final boolean shouldShowContact() {
        return SdkGlobalConfig.getInstance().getSpecialshieldMoneyCard() == 0;
    }
}
