package app.presenter;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import app.api.BaseLoginRequest;
import app.api.LoginRequest;
import app.api.PasswordLoginRequest;
import app.api.PhoneLoginRequest;
import app.api.ResetPasswordRequest;
import app.api.TokenIdLoginRequest;
import app.dialog2.BaseResponse;
import app.page.BaseWorkerPresenter;
import stats.JumpHandler;
import app.sdk.AsyncHelper;
import app.sdk.api.PromotionApi;
import app.statis.StatsReporter;
import app.user.UserManager;
import app.user.UserStorage;
import util.ToastUtil;
import com.brivivia.sdk.common.user.UserInfo;

import java.util.List;

/**
 * 登录/注册界面业务逻辑处理类
 */
public class LoginPresenter2 extends BaseWorkerPresenter<LoginPresenter2.LoginView> {

    private static final int MSG_START = 1;

    private static final int MSG_SUCCEED = 2;

    private static final int MSG_FAILED = 3;

    private static final int MSG_REGISTER_FAILED = 7;

    private static final int MSG_SHOW_LOGIN_PAGE = 4;

    private static final int MSG_REGISTER_START = 5;

    private static final int MSG_RESET_PASSWORD_FAILED = 16;

    private static final int MSG_REGISTER_SUCCESS = 6;

    private static final int MSG_RESET_PASSWORD_START = 8;

    private static final int MSG_RESET_PASSWORD_SUCCESS = 9;

    private static final int MSG_DO_RESET_PASSWORD = 19;

    private static final int MSG_DO_LOGIN = 17;

    private static final int MSG_DO_REGISTER = 18;

    /**
     * These type codes select which loginParams keys are read. Code login uses "phone", "smsCode"
     * and "invitecode". Password login uses "username" and "pwd". Token login uses "username",
     * "token" and "userid".
     */
    private static final int TYPE_CODE_LOGIN = 1;

    private static final int TYPE_PASSWORD_LOGIN = 2;

    private static final int TYPE_TOKENID_LOGIN = 3;

    public int loginType;

    public Bundle loginParams;

    /**
     * Identifies the latest login attempt. doLogin drops any attempt whose id no longer matches,
     * and clearRequestId sets it to "".
     */
    public String requestId;

    public LoginPresenter2(LoginView view) {
        super(view);
    }

    public void loadAccounts() {
        // 异步加载
        AsyncHelper.runAsync(new AsyncHelper.Task<List<UserInfo>>() {
            @Override
            public List<UserInfo> call() {
                return UserStorage.getAllUsers();
            }
        }, new AsyncHelper.ResultCallback<List<UserInfo>>() {
            @Override
            public void onResult(List<UserInfo> list) {
                // The second argument tells the view which list it got: 1 for getAllUsers, 0 for
                // loadAllUsers below.
                data.showAccounts(list, 1);
            }
        });
    }

    public void loadRecentAccounts(){
        // 异步加载
        AsyncHelper.runAsync(new AsyncHelper.Task<List<UserInfo>>() {
            @Override
            public List<UserInfo> call() {
                return UserStorage.loadAllUsers();
            }
        }, new AsyncHelper.ResultCallback<List<UserInfo>>() {
            @Override
            public void onResult(List<UserInfo> list) {
                data.showAccounts(list, 0);
            }
        });
    }

    /**
     * 当前登录方式对应的账号
     */
    public String getAccount() {
        // Any other type yields "". For the three known types, loginParams must already be set.
        if (this.loginType == TYPE_CODE_LOGIN) {
            return loginParams.getString("phone");
        } else if (this.loginType == TYPE_PASSWORD_LOGIN) {
            return loginParams.getString("username");
        } else if (this.loginType == TYPE_TOKENID_LOGIN) {
            return loginParams.getString("username");
        } else {
            return "";
        }
    }

    public Bundle getBundle(){
        return this.loginParams;
    }

    public int getType(){
        return this.loginType;
    }

    public void switchAccount() {
        // Cancels any attempt. Clearing the id makes a running doLogin thread stop at its next
        // check, and removing MSG_DO_LOGIN drops one still queued.
        clearRequestId();
        removeWorkerMessages(MSG_DO_LOGIN);
        sendEmptyMessage(MSG_SHOW_LOGIN_PAGE);
    }

    public void login(int type, Bundle params) {
        loginType = type;
        loginParams = params;

        // A new id supersedes earlier attempts. Removing queued MSG_DO_LOGIN keeps only this one
        // waiting on the worker.
        requestId = String.valueOf(System.currentTimeMillis());
        Message msg = obtainWorkerMessage();
        msg.what = MSG_DO_LOGIN;
        msg.obj = requestId;
        removeWorkerMessages(MSG_DO_LOGIN);
        sendWorkerMessage(msg);
    }

    public final void doLogin(final String reqId) {
        // Runs on its own thread, so the worker stays free. requestId is checked before start,
        // before the request is built and after the call returns. A superseded attempt therefore
        // neither changes the user nor reaches the view.
        new Thread() {
            @Override
            public void run() {
                if (!reqId.equals(requestId)) {
                    return;
                }
                sendEmptyMessage(MSG_START);
                BaseLoginRequest request = null;
                if (reqId.equals(requestId)) {
                    if (loginType == TYPE_CODE_LOGIN) {
                        final String phone = loginParams.getString("phone");
                        final String smsCode = loginParams.getString("smsCode");
                        String inviteCode = loginParams.getString("invitecode");
                        request = new PhoneLoginRequest().login(phone, smsCode, inviteCode);
                    } else if (loginType == TYPE_PASSWORD_LOGIN) {
                        final String username = loginParams.getString("username");
                        final String password = loginParams.getString("pwd");
                        request = new PasswordLoginRequest().login(username, password);
                    } else if (loginType == TYPE_TOKENID_LOGIN) {
                        String account = loginParams.getString("username");
                        String token = loginParams.getString("token");
                        String userid = loginParams.getString("userid");
                        request = new TokenIdLoginRequest().login(account, token, userid);
                    }
                    if (reqId.equals(requestId)) {
                        if (request.isSuccess() && request.getUser() != null) {
                            UserManager.setCurrentUser(request.getUser());
                            UserManager.setChannelBrand(request.getUser().getBrand());
                            PromotionApi.loadPromotionConfig();
                            sendEmptyMessage(MSG_SUCCEED);
                            // getIsNewUser of 1 is counted as a registration, anything else as a
                            // login.
                            if (request.getUser().getIsNewUser() == 1) {
                                // 注册
                                StatsReporter.onEventRegister(true);
                            } else {
                                // 登录
                                StatsReporter.onEventLogin(true);
                            }
                        } else {
                            if(request instanceof TokenIdLoginRequest){
                                TokenIdLoginRequest tr = (TokenIdLoginRequest) request;
                                if(tr.isTokenExpired()){
                                    // An expired token is blanked in the shared bundle, so
                                    // retryLogin sends an empty token. The view is notified only
                                    // if still attached.
                                    loginParams.putString("token", "");
                                    post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if(data != null){
                                                data.onTokenExpired();
                                            }
                                        }
                                    });
                                }
                            }
                            showToast(request.getMessage());
                            sendEmptyMessage(MSG_FAILED);
                            StatsReporter.onEventLogin(false);
                        }
                        // Reported for both outcomes with code 2. Registration reports code 1
                        // instead.
                        JumpHandler.onEvent(2, request.isSuccess(), request.getMessage());
                    }
                }
            }
        }.start();
    }

    public void resetPassword(String phone, String smsCode, String newPassword) {
        Message msg = obtainWorkerMessage();
        msg.what = MSG_DO_RESET_PASSWORD;
        // The values are joined with ';' and split again on the worker. A value containing ';'
        // shifts the fields, and a null value arrives as the text "null".
        msg.obj = phone + ";" + smsCode + ";" + newPassword;
        removeWorkerMessages(MSG_DO_RESET_PASSWORD);
        sendWorkerMessage(msg);
    }

    public void register(String account, String password, String realName, String idCard) {
        Message msg = obtainWorkerMessage();
        msg.what = MSG_DO_REGISTER;
        // Same joining. String.split drops trailing empty parts, so "u;p;p;" from an empty
        // idCard splits into 3 parts, and realName and idCard then both stay "".
        msg.obj = account + ";" + password + ";" + realName + ";" + idCard;
        removeWorkerMessages(MSG_DO_REGISTER);
        sendWorkerMessage(msg);
    }

    @Override
    public void onMessage(Message message) {
        switch (message.what) {
            case MSG_START:
                data.onLoginStart();
                break;
            case MSG_SUCCEED:
                data.onLoginSuccess();
                break;
            case MSG_FAILED:
                data.onFailed();
                break;
            case MSG_REGISTER_FAILED:
                data.onRegisterFailed();
                break;
            case MSG_SHOW_LOGIN_PAGE:
                data.showLoginPage();
                break;
            case MSG_REGISTER_START:
                data.onRegisterStart();
                break;
            case MSG_RESET_PASSWORD_FAILED:
                data.onResetPasswordFailed();
                break;
            case MSG_REGISTER_SUCCESS:
                // The server message is toasted only when present and non-empty; onFinish runs
                // either way.
                if (message.obj != null && !TextUtils.isEmpty((String) message.obj)) {
                    ToastUtil.show((String) message.obj);
                }
                data.onRegisterSuccess();
                break;
            case MSG_RESET_PASSWORD_START:
                data.onResetPasswordStart();
                break;
            case MSG_RESET_PASSWORD_SUCCESS:
                data.onResetPasswordSuccess();
                break;
        }
    }

    @Override
    public void onWorkerMessage(Message msg) {
        switch (msg.what) {
            case MSG_DO_LOGIN:
                // The worker only hands the request id to doLogin, which starts its own thread.
                doLogin((String) msg.obj);
                break;
            case MSG_DO_RESET_PASSWORD:
                // The saved login user's token is cleared only when the reset succeeds. On failure
                // the view gets MSG_RESET_PASSWORD_FAILED.
                sendEmptyMessage(MSG_RESET_PASSWORD_START);
                String[] fields = ((String) msg.obj).split(";");
                BaseResponse request = new ResetPasswordRequest().resetPassword(fields[0], fields[1], fields[2]);
                if (request.isSuccess()) {
                    UserInfo userInfo = UserStorage.getLoginUser();
                    if (userInfo != null) {
                        userInfo.setToken("");
                        UserStorage.saveUserData(userInfo);
                    }
                    sendEmptyMessage(MSG_RESET_PASSWORD_SUCCESS);
                } else {
                    ToastUtil.show(request.getMessage());
                    sendEmptyMessage(MSG_RESET_PASSWORD_FAILED);
                }
                break;
            case MSG_DO_REGISTER:
                // The view shows registration progress before the blocking request starts.
                sendEmptyMessage(MSG_REGISTER_START);
                fields = ((String) msg.obj).split(";");
                String realName = "";
                String idCard = "";
                if (fields.length == 4) {
                    realName = fields[2];
                    idCard = fields[3];
                }
                LoginRequest loginRequest = new LoginRequest().login(fields[0], fields[1], realName, idCard);
                Message newMsg = new Message();
                if (loginRequest.isSuccess() && loginRequest.getUser() != null) {
                    UserManager.setCurrentUser(loginRequest.getUser());
                    UserManager.setChannelBrand(loginRequest.getUser().getBrand());
                    PromotionApi.loadPromotionConfig();
                    newMsg.what = MSG_REGISTER_SUCCESS;
                    newMsg.obj = loginRequest.getMessage();
                    sendMessage(newMsg);
                    StatsReporter.onEventRegister(true);
                } else {
                    ToastUtil.show(loginRequest.getMessage());
                    sendEmptyMessage(MSG_REGISTER_FAILED);
                    StatsReporter.onEventRegister(false);
                }
                JumpHandler.onEvent(1, loginRequest.isSuccess(), loginRequest.getMessage());
                break;
        }
    }

    public void retryLogin(){
        // Reuses the same type and bundle, including a token blanked after expiry.
        login(loginType, loginParams);
    }

    public void clearRequestId() {
        requestId = "";
    }

    public interface LoginView {

        void onTokenExpired();

        void onLoginStart();

        void onResetPasswordFailed();

        void onLoginSuccess();

        void onFailed();

        void showLoginPage();

        void onRegisterSuccess();

        void onRegisterStart();

        void showAccounts(List<UserInfo> accounts, int type);

        void onRegisterFailed();

        void onResetPasswordSuccess();

        void onResetPasswordStart();
    }

}
