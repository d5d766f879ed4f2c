/*
 * Handles payment for the pay view: checking whether payment is open, refreshing the current user,
 * creating a recharge order and loading a gift code. The availability check, user refresh and
 * order run through AsyncHelper and call the view from their result callbacks. The gift-code
 * request runs on the worker with its inputs joined into one semicolon string and posts its
 * result. submitPayment starts the availability check and the gift-code request together without
 * waiting for either.
 */
package app.presenter;

import android.os.Message;
import android.text.TextUtils;

import app.api.GiftCodeRequest;
import app.api.PayAvailabilityRequest;
import app.api.RechargeRequest;
import app.api.TokenLoginRequest;
import app.page.BaseWorkerPresenter;
import app.sdk.AsyncHelper;
import app.user.UserManager;
import com.brivivia.sdk.common.user.UserInfo;
import com.brivivia.sdk.common.utils.SdkUtil;

/**
 * 支付业务处理类
 */
public class PaymentPresenter extends BaseWorkerPresenter<PaymentPresenter.PaymentView> {

    private static final int MSG_CREATE_GIFT_CODE = 16;

    public PaymentPresenter(PaymentView view) {
        super(view);
    }

    public void checkPayStatus() {
        AsyncHelper.runAsync(new AsyncHelper.Task<PayAvailabilityRequest>() {
            @Override
            public PayAvailabilityRequest call() {
                return new PayAvailabilityRequest().check();
            }
        }, new AsyncHelper.ResultCallback<PayAvailabilityRequest>() {
            @Override
            public void onResult(PayAvailabilityRequest payAvailabilityRequest) {
                // Only a successful check goes on to refresh the user, so when payment is
                // unavailable the user info is not reloaded.
                if (payAvailabilityRequest.isSuccess()) {
                    data.onPayAvailable();
                    data.onPayConfigChanged();
                    refreshUserInfo();
                } else {
                    data.onPayUnavailable();
                }
            }
        });
    }

    public void refreshUserInfo() {
        AsyncHelper.runAsync(new AsyncHelper.Task<TokenLoginRequest>() {
            @Override
            public TokenLoginRequest call() {
                return new TokenLoginRequest().login();
            }
        }, new AsyncHelper.ResultCallback<TokenLoginRequest>() {
            @Override
            public void onResult(TokenLoginRequest tokenLoginRequest) {
                if (tokenLoginRequest.isSuccess()) {
                    UserInfo userInfo = tokenLoginRequest.getUser();
                    // A successful reply without a user keeps the current user but still reports
                    // onUserInfoLoaded.
                    if (userInfo != null) {
                        UserManager.setCurrentUser(userInfo);
                    }
                    // 刷新用户信息
                    data.onUserInfoLoaded();
                } else {
                    // 刷新用户信息失败
                    data.onUserInfoFailed();
                }
            }
        });
    }

    public void submitPayment( String num, String type, double money){
        // The view gets onPayCheckStart first. The check and the gift-code request then run
        // independently, so their callbacks can arrive in either order.
        data.onPayCheckStart();
        checkPayStatus();
        postRequest(num, type, money);
    }

    public final void postRequest(String num, String type, double money) {
        Message msg = obtainWorkerMessage();
        msg.what = MSG_CREATE_GIFT_CODE;
        // String concatenation turns money into text, so 6.0 becomes "6.0". With num 2 and type a
        // the object is "2;a;6.0", which the worker splits back into three fields.
        msg.obj = num + ";" + type + ";" +  money;
        // No earlier queued request is removed, so each submit sends its own gift-code request.
        msg.sendToTarget();
    }



    public void createOrder(final boolean auto, final double amount, final String extra, final int payMethod) {
        data.onOrderStart();
        AsyncHelper.runAsync(new AsyncHelper.Task<RechargeRequest>() {
            @Override
            public RechargeRequest call() {
                // A null or empty extra becomes "" before it reaches both recordOrder and the
                // recharge request.
                String ext = "";
                if(!TextUtils.isEmpty(extra)){
                    ext = extra;
                }
                recordOrder(amount, ext, payMethod);
                return new RechargeRequest().recharge(amount, ext, payMethod);
            }
        }, new AsyncHelper.ResultCallback<RechargeRequest>() {
            @Override
            public void onResult(RechargeRequest rechargeRequest) {
                // When SdkUtil.isAlive(data) is false the reply is dropped, with no toast and no
                // view callback.
                if (!SdkUtil.isAlive(data)) {
                    return;
                }
                if (rechargeRequest.isSuccess()) {
                    // auto is handed back unchanged together with the request whose reply the view
                    // reads.
                    data.onOrderCreated(auto, rechargeRequest);
                } else {
                    showToast(rechargeRequest.getMessage());
                    data.onOrderFailed();
                }
            }
        });
    }

    public final void recordOrder(final double amount , final String extra, int payMethod) {
    }




    @Override
    public void onWorkerMessage(Message msg) {
        super.onWorkerMessage(msg);
        switch (msg.what){
            case MSG_CREATE_GIFT_CODE:
                // Objects that are not Strings are ignored. money stays text here and reaches
                // GiftCodeRequest as the string built in postRequest.
                if(msg.obj instanceof String){
                    String [] fields = ((String) msg.obj).split(";");
                    String num = fields[0];
                    String type = fields[1];
                    String money = fields[2];
                    final GiftCodeRequest request = new GiftCodeRequest().load(num, type, money);
                    if(request.isSuccess()){
                        // Both outcomes reach the view through post; the failure callback gets no
                        // server message.
                        post(new Runnable() {
                            @Override
                            public void run() {
                                data.onGiftLoaded(request);
                            }
                        });
                    }else{
                        post(new Runnable() {
                            @Override
                            public void run() {
                                data.onGiftFailed();
                            }
                        });
                    }
                }
                break;
        }
    }

    public interface PaymentView {

        void onOrderFailed();

        void onOrderStart();

        void onOrderCreated(boolean auto, RechargeRequest request);

        void onGiftLoaded(GiftCodeRequest request);

        void onGiftFailed();

        void onPayAvailable();

        void onPayUnavailable();

        void onPayCheckStart();

        void onUserInfoFailed();

        void onUserInfoLoaded();

        void onSubsidyStateChanged();

        void onPayConfigChanged();
    }

}
