/*
 * Requests the sign-in rules and performs sign-ins through SignRequest, then renders the bus
 * replies on the view and syncs the logged-in user's score. Both replies are ignored once the view
 * is no longer alive. A successful sign-in also broadcasts a sign-in success action alongside the
 * user-info change.
 */
package app.welfare;

import android.content.Intent;

import app.bus.BroadcastHelper;
import app.bus.EventBus;

import com.brivivia.android.common.core.Actions;
import com.brivivia.android.common.entity.SignInInfo;
import com.brivivia.sdk.common.core.SDKActions;
import com.brivivia.sdk.common.utils.SdkUtil;

import app.page.BaseReceiverPresenter;
import app.request.SignRequest;
import app.user.UserManager;
import app.net.ApiResult;
import app.net.ResultParser;

import app.sign.SignResult;

import java.util.List;

public class SignInController extends BaseReceiverPresenter<SignInController.SignInView> {
    public SignInController(SignInView view) {
        super(view);
        EventBus.register(this, "BUS_SIGN_RULE");
        EventBus.register(this, "BUS_SIGN");
    }

    @Override
    public void onBusCall(String action, Object... data) {
        super.onBusCall(action, data);
        if ("BUS_SIGN_RULE".equals(action)) {
            if (!SdkUtil.isAlive(view)){
                return;
            }
            ApiResult result = ResultParser.parse(data);
            // The data is cast before success is checked, but it is only read on success.
            SignRequest.SignRuleResult rule = (SignRequest.SignRuleResult) result.getData();
            // A failed rule load is dropped without any call to the view.
            if (result.isSuccess()) {
                view.showSignRule(rule.getTotalScore(), rule.getTimes(), rule.getState(), rule.getBtnLabel(), rule.getStatus(), rule.getSignInfoList());
                if (UserManager.isLoggedIn()) {
                    // The long total is cast to int, which keeps only its low 32 bits, so totals
                    // above Integer.MAX_VALUE wrap. The broadcast tells USER_INFO_CHANGED
                    // receivers that the cached score changed.
                    UserManager.getUserInfo().setScore((int) rule.getTotalScore());
                    BroadcastHelper.sendBroadcast(new Intent(SDKActions.USER_INFO_CHANGED));
                }
            }
        } else if ("BUS_SIGN".equals(action)) {
            if (!SdkUtil.isAlive(view)){
                return;
            }
            ApiResult result = ResultParser.parse(data);
            if (result.isSuccess()) {
                SignResult signResult = (SignResult) result.getData();
                view.showSignResult(signResult.getTotalScore(), signResult.getTimes(), signResult.getState(), signResult.getBtnLabel(), signResult.getStatus(), signResult.getSignInfoList());
                if (UserManager.isLoggedIn()) {
                    UserManager.getUserInfo().setScore((int) signResult.getTotalScore());
                    BroadcastHelper.sendBroadcast(new Intent(SDKActions.USER_INFO_CHANGED));
                    BroadcastHelper.sendBroadcast(new Intent(Actions.SIGN_SUCCESS));
                }
            } else {
                // Only a failed sign-in reaches the view as an error, after trackStart records the
                // server message.
                trackStart(result.getMessage());
                view.showError();
            }
        }
    }

    public void requestSignRule() {
        // Loading the rules hides the loading state instead of showing it; only requestSignIn
        // shows it.
        view.hideLoading();
        SignRequest.loadSignRule();
    }

    public void requestSignIn() {
        view.showLoading();
        SignRequest.signIn();
    }

    public interface SignInView {
        void showSignRule(long totalScore, int times, String state, String btnLabel, int status, List<SignInInfo> signInfoList);

        void showSignResult(long totalScore, int times, String state, String btnLabel, int status, List<SignInInfo> signInfoList);

        void showError();

        void showLoading();

        void hideLoading();
    }
}
