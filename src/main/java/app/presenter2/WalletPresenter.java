/*
 * Presenter for a wallet screen that loads account and balance data, submits withdrawals and
 * checks a withdrawal record. Each request is an AsyncHelper task whose callback returns early
 * once the Fragment view is no longer alive. A successful wallet refresh or record check writes
 * the returned balance into the logged-in user and broadcasts USER_INFO_CHANGED. That is the same
 * action this presenter registers for and passes on as onUserInfoChanged. Withdrawal results are
 * matched to the latest submission through lastRequestTime.
 */
package app.presenter2;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.brivivia.sdk.common.core.SDKActions;
import com.brivivia.sdk.common.entity.BankAccountInfo;
import com.brivivia.sdk.common.utils.SdkUtil;

import java.util.ArrayList;
import java.util.List;

import app.common.BroadcastHelper;
import app.page.BaseWorkerPresenter;
import app.sdk.AsyncHelper;
import app.user.UserManager;
import app.wallet.WalletInfoRequest;
import app.wallet.WithdrawRecordRequest;
import app.wallet.WithdrawRequest;

/**
 * 钱包中心
 */
public class WalletPresenter extends BaseWorkerPresenter<WalletPresenter.WalletView> {

    /**
     * Millisecond time of the most recent withdrawal. It doubles as the request id given to
     * WithdrawRequest and checked in handleWithdrawResult.
     */
    public long lastRequestTime;

    public WalletPresenter(WalletView data) {
        super(data);
    }

    @Override
    public void onRegisterActions(ArrayList<String> actions) {
        // USER_INFO_CHANGED is the only action added here, and it also covers the broadcasts this
        // presenter sends itself after a balance update.
        actions.add(SDKActions.USER_INFO_CHANGED);
    }

    @Override
    public void onBroadcastReceived(Context context, Intent intent) {
        super.onBroadcastReceived(context, intent);
        if (TextUtils.equals(intent.getAction(), SDKActions.USER_INFO_CHANGED)) {
            if (data != null) {
                data.onUserInfoChanged();
            }
        }
    }

    /**
     * 刷新钱包信息
     */
    public void refreshUserInfo() {

        data.showLoading();

        AsyncHelper.runAsync(new AsyncHelper.Task<WalletInfoRequest>() {
            @Override
            public WalletInfoRequest call() {
                return new WalletInfoRequest().execute();
            }
        }, new AsyncHelper.ResultCallback<WalletInfoRequest>() {
            @Override
            public void onResult(WalletInfoRequest respInfo) {

                // This cast requires the view to be a Fragment; any other WalletView
                // implementation throws here.
                if (!SdkUtil.isAlive((Fragment) data)) {
                    return;
                }

                if (respInfo.isSuccess()) {
                    data.showWalletInfo(respInfo.getAccountName(), respInfo.getBalance(),
                            respInfo.getBankAccounts(), respInfo.isPasswordSet());

                    // 更新本地缓存用户信息的金额
                    if (UserManager.isLoggedIn()) {
                        // The long balance is narrowed to int for the cached user.
                        UserManager.getCurrentUser().setBalance((int) respInfo.getBalance());
                        BroadcastHelper.send(new Intent(SDKActions.USER_INFO_CHANGED));
                    }
                } else {
                    // Only the failure path calls hideLoading here; on success the view gets
                    // showWalletInfo instead.
                    data.hideLoading();
                    showError(respInfo.getMessage());
                }
            }
        });
    }

    /**
     * 申请提现
     *
     * @param balance 提现余额
     */
    public void requestWithdraw(long balance) {

        data.showWithdrawLoading();
        // Example: a first request at 1000 ms and a second at 1500 ms leave lastRequestTime at
        // 1500, so handleWithdrawResult drops the first result, which carries 1000.
        lastRequestTime = System.currentTimeMillis();
        AsyncHelper.runAsync(new AsyncHelper.Task<WithdrawRequest>() {
            @Override
            public WithdrawRequest call() {
                // call() reads the field when the task runs, so it passes whatever lastRequestTime
                // holds at that moment.
                return new WithdrawRequest().execute(balance, lastRequestTime);
            }
        }, new AsyncHelper.ResultCallback<WithdrawRequest>() {
            @Override
            public void onResult(WithdrawRequest respInfo) {
                if (!SdkUtil.isAlive((Fragment) data)) {
                    return;
                }
                handleWithdrawResult(respInfo);
            }
        });
    }

    /**
     * 查询提现详细记录
     *
     * @param withdrawId 提现记录
     */
    public void requestWithdrawRecord(long withdrawId) {

        data.showRecordLoading();
        AsyncHelper.runAsync(new AsyncHelper.Task<WithdrawRecordRequest>() {
            @Override
            public WithdrawRecordRequest call() {
                return new WithdrawRecordRequest().execute(withdrawId);
            }
        }, new AsyncHelper.ResultCallback<WithdrawRecordRequest>() {
            @Override
            public void onResult(WithdrawRecordRequest respInfo) {
                if (!SdkUtil.isAlive((Fragment) data)) {
                    return;
                }
                // A successful response with any status other than 1 is handled as a failure.
                if (respInfo.isSuccess() && respInfo.getStatus() == 1) {
                    data.showRecordSuccess(respInfo.getBalance(), respInfo.getDetailMessage());

                    // 更新本地缓存用户信息的金额
                    if (UserManager.isLoggedIn()) {
                        UserManager.getCurrentUser().setBalance((int) respInfo.getBalance());
                        BroadcastHelper.send(new Intent(SDKActions.USER_INFO_CHANGED));
                    }
                } else {
                    data.hideRecordLoading();
                    // 详细错误信息
                    showError(TextUtils.isEmpty(respInfo.getDetailMessage()) ?
                            respInfo.getMessage() : respInfo.getDetailMessage());
                }
            }
        });
    }

    /**
     * 处理提现接口回调
     */
    public final void handleWithdrawResult(WithdrawRequest withdrawRequest) {
        // A result whose id is not the latest request time is ignored, so the view gets neither a
        // success nor a failure callback for it.
        if (withdrawRequest.getRequestId() != lastRequestTime) {
            return;
        }
        if (withdrawRequest.isSuccess() &&
                withdrawRequest.getStatus() == 1) {
            data.showWithdrawSuccess(withdrawRequest.getWithdrawId());
        } else {
            data.showWithdrawFailure(withdrawRequest.getMessage());
        }
    }

    /**
     * The record methods pair with requestWithdrawRecord, the withdraw methods with
     * requestWithdraw, and showLoading, hideLoading and showWalletInfo with refreshUserInfo.
     */
    public interface WalletView {
        /**
         * 显示加载
         */
        void showLoading();

        /**
         * 隐藏加载
         */
        void hideLoading();

        /**
         * 显示钱包信息
         */
        void showWalletInfo(String accountName, long balance, List<BankAccountInfo> bankAccounts, boolean isPaySet);

        /**
         * 显示申请成功
         */
        void showWithdrawSuccess(String withdrawId);

        /**
         * 显示申请失败
         */
        void showWithdrawFailure(String message);

        /**
         * 显示信息变化信息
         */
        void onUserInfoChanged();

        void showRecordLoading();

        void hideRecordLoading();

        void showRecordSuccess(long balance, String message);

        void showWithdrawLoading();
    }
}
