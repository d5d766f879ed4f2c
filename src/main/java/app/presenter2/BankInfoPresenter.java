/*
 * Loads the list of banks and saves a user's bank and identity details, each on a background task
 * through AsyncHelper. Each public method first puts the view into a loading state. The
 * ResultCallback then reports success or failure back to it. The presenter also listens for
 * USER_INFO_CHANGED and tells the view, so the screen can react when the user's data changes
 * elsewhere.
 */
package app.presenter2;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.bank.BankListRequest;
import app.bank.BankSaveRequest;
import app.page.BaseWorkerPresenter;
import app.sdk.AsyncHelper;
import com.brivivia.android.common.entity.BankInfo;
import com.brivivia.sdk.common.core.SDKActions;

import java.util.ArrayList;
import java.util.List;

public class BankInfoPresenter extends BaseWorkerPresenter<BankInfoPresenter.BankView> {

    public interface BankView {
        void onBankListLoaded(List<BankInfo> list);

        void onBankSaveFailed();

        void onBankSaved();

        void onLoadFailed();

        void onUserInfoChanged();

        void showLoading();

        void showSaveLoading();
    }

    public BankInfoPresenter(BankView bankView) {
        super(bankView);
    }

    public void loadBankList() {
        this.view.showLoading();
        AsyncHelper.runAsync(new AsyncHelper.Task<BankListRequest>() {
            @Override
            public BankListRequest call() {
                // load() runs inside call(), off the calling thread, and the request object itself
                // carries the outcome to onResult.
                return new BankListRequest().load();
            }
        }, new AsyncHelper.ResultCallback<BankListRequest>() {
            @Override
            public void onResult(BankListRequest bankListRequest) {
                if (bankListRequest.isSuccess()) {
                    BankInfoPresenter.this.view.onBankListLoaded(bankListRequest.getBankList());
                } else {
                    BankInfoPresenter.this.view.onLoadFailed();
                }
            }
        });
    }

    /**
     * All seven values go to BankSaveRequest unchanged; no checks are made on them here.
     */
    public void saveBankInfo(final String bankName, final String name, final String idCard, final String area, final String cardNum, final String smsCode, final List<String> idCardImages) {
        this.view.showSaveLoading();
        AsyncHelper.runAsync(new AsyncHelper.Task<BankSaveRequest>() {
            @Override
            public BankSaveRequest call() {
                return new BankSaveRequest().save(bankName, name, idCard, area, cardNum, smsCode, idCardImages);
            }
        }, new AsyncHelper.ResultCallback<BankSaveRequest>() {
            @Override
            public void onResult(BankSaveRequest bankSaveRequest) {
                if (bankSaveRequest.isSuccess()) {
                    BankInfoPresenter.this.view.onBankSaved();
                    return;
                }
                // On failure the server message is shown first, and then the view is told the save
                // failed.
                BankInfoPresenter.this.showError(bankSaveRequest.getMessage());
                BankInfoPresenter.this.view.onBankSaveFailed();
            }
        });
    }

    @Override
    public void onRegisterActions(ArrayList<String> actions) {
        super.onRegisterActions(actions);
        actions.add(SDKActions.USER_INFO_CHANGED);
    }

    @Override
    public void onBroadcastReceived(Context context, Intent intent) {
        super.onBroadcastReceived(context, intent);
        if (TextUtils.equals(SDKActions.USER_INFO_CHANGED, intent.getAction())) {
            this.view.onUserInfoChanged();
        }
    }
}
