/*
 * Coordinates the account-cancellation flow. Three request methods fire API calls, and their
 * results come back as the bus events registered in the constructor. Each result is parsed into an
 * ApiResult and passed to the matching view callback. Every callback is skipped when the view is
 * null or finishing, so results that arrive after the screen closes are dropped. The presenter
 * keeps no state between steps, so it does not enforce any order among checkApplyCondition, verify
 * and commitCancellation.
 */
package app.presenter2;

import app.api2.CancellationApi;
import app.config.AppConfig;
import app.data.CancellationResult;
import app.page.BaseReceiverPresenter;
import app.result.ApiResult;
import app.result.ResultParser;
import app.bus.EventBus;

public class CancellationPresenter extends BaseReceiverPresenter<CancellationPresenter.CancellationView> {
    public CancellationPresenter(CancellationView data) {
        super(data);
        EventBus.register(this, "BUS_VERIFY_BEFORE_APPLY_RESULT");
        EventBus.register(this, "BUS_VERIFY_PHONE_OR_ACCOUNT_RESULT");
        EventBus.register(this, "BUS_COMMIT_CANCELLATION_RESULT");
    }

    @Override
    public void onBusCall(String action, Object... args) {
        // Base handling runs first, before the cancellation-specific dispatch below.
        super.onBusCall(action, args);
        if ("BUS_VERIFY_BEFORE_APPLY_RESULT".equals(action)){
            if (data != null&& !data.isFinishing()){
                ApiResult apiResult = ResultParser.parse(args);
                data.onBeforeApplyVerified(apiResult.isSuccess(),apiResult.getMessage());
            }
        }else if ("BUS_VERIFY_PHONE_OR_ACCOUNT_RESULT".equals(action)){
            if (data != null && !data.isFinishing()){
                ApiResult apiResult = ResultParser.parse(args);
                // On success the view receives AppConfig's warning tip instead of the server
                // message; on failure it receives the server message.
                String message = apiResult.isSuccess() ? AppConfig.accountCancelWarnTip : apiResult.getMessage();
                data.onPhoneOrAccountVerified(apiResult.isSuccess(),message);
            }
        }else if ("BUS_COMMIT_CANCELLATION_RESULT".equals(action)){
            handleCancellationResult(args);
        }
    }

    public final void handleCancellationResult(Object[] args){
        if (data != null && !data.isFinishing()){
            ApiResult apiResult = ResultParser.parse(args);
            // A successful result must carry a CancellationResult, whose own message is used. Any
            // other data type throws ClassCastException here.
            String message = apiResult.isSuccess() ? ((CancellationResult) apiResult.getData()).getMessage() : apiResult.getMessage();
            data.onCancellationCommitted(apiResult.isSuccess(),message);
        }
    }

    public void verify(boolean byCode, String value) {
        // Exactly one argument is non-null: byCode puts the value in the first slot, otherwise it
        // goes in the second. For example, verify(true, "1234") sends ("1234", null) and
        // verify(false, "abc") sends (null, "abc").
        CancellationApi.requestVerifyPhone(byCode ? value : null, !byCode ? value : null);
    }

    public void commitCancellation() {
        CancellationApi.requestCancellation();
    }



    public void checkApplyCondition() {
        CancellationApi.requestVerifyBeforeApply();
    }

    public interface CancellationView {

        void onPhoneOrAccountVerified(boolean success, String message);

        void showMessage(String message);

        void onTipsAccepted();

        void showCancellationLoading();

        boolean isFinishing();

        void onBeforeApplyVerified(boolean success, String message);

        void onCancellationCommitted(boolean success, String message);

        void submitVerification(boolean isPhone, String value);

        void onFinish();

        String getCancellationResult();
    }
}
