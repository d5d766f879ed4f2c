/*
 * Builds and sends the two account-cancellation commands: a verification step (127) and the
 * cancellation itself (128). The build* methods execute synchronously through BusRequest and
 * return the ResponseStore. The request* methods wrap them in AsyncHelper and report the outcome
 * on EventBus under fixed keys. requestVerifyPhone sends credentials, while
 * requestVerifyBeforeApply sends a bare check.
 */
package app.api2;

import android.text.TextUtils;

import app.bus.BusRequest;
import app.bus.EventBus;
import app.data.CancellationResult;
import app.http.ResponseStore;

import app.sdk.AsyncHelper;

import app.util.CryptoUtil;

/** 注销账号请求 API */
public class CancellationApi {

    // 再次验证手机号
    public static ResponseStore buildVerifyRequest(
            String code, String password, boolean isNeedCheck) {
        BusRequest busRequest = new BusRequest(127);
        // Without a check, only the command id is sent, with no params. With a check, checktype 1
        // is sent and each credential is added encrypted only if non-empty, so a code-only
        // verification omits the password key.
        if (isNeedCheck) {
            busRequest.addParam("checktype", 1);
            if (!TextUtils.isEmpty(code)) {
                busRequest.addParam("smscode", CryptoUtil.encrypt(code));
            }
            if (!TextUtils.isEmpty(password)) {
                busRequest.addParam("password", CryptoUtil.encrypt(password));
            }
        }
        return busRequest.build();
    }

    // 执行账号注销
    public static ResponseStore buildCancelRequest() {
        // The response body is parsed into CancellationResult.
        return new BusRequest(128, CancellationResult.class).build();
    }

    public static ResponseStore verifyRequest(String code, String password, boolean isNeedCheck) {
        return buildVerifyRequest(code, password, isNeedCheck);
    }

    public static ResponseStore cancelRequest() { return buildCancelRequest(); }

    public static void requestCancellation() {
        AsyncHelper.execute(
                new Runnable() {
                    public void run() {
                        ResponseStore responseStore = cancelRequest();
                        // The whole store is handed on, so decoding the result is left to
                        // EventBus.postResult.
                        EventBus.postResult(
                                responseStore, "BUS_COMMIT_CANCELLATION_RESULT");
                    }
                });
    }

    public static void requestVerifyPhone(final String code, final String password) {
        AsyncHelper.execute(
                new Runnable() {
                    public void run() {
                        ResponseStore responseStore = verifyRequest(code, password, true);
                        // Only the success flag and the current message are posted; the last
                        // argument is passed as null.
                        EventBus.postResult(
                                "BUS_VERIFY_PHONE_OR_ACCOUNT_RESULT",
                                responseStore.hasSuccessResponse(),
                                responseStore.getCurrentMessage(),
                                null);
                    }
                });
    }

    public static void requestVerifyBeforeApply() {
        AsyncHelper.execute(
                new Runnable() {
                    public void run() {
                        // With isNeedCheck false the empty strings are never read, so the request
                        // carries no checktype and no credentials.
                        ResponseStore responseStore = verifyRequest("", "", false);
                        EventBus.postResult(
                                "BUS_VERIFY_BEFORE_APPLY_RESULT",
                                responseStore.hasSuccessResponse(),
                                responseStore.getCurrentMessage(),
                                null);
                    }
                });
    }
}
