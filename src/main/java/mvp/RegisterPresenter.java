/*
 * Registers an account on a worker thread. register() queues the name and password.
 * onWorkerMessage sends the blocking request, then on success stores the user, broadcasts the
 * login, reports the event, and posts the result to the view. Every view call is posted rather
 * than made on the worker.
 */
package mvp;

import android.content.Intent;
import android.os.Message;

import app.api.PasswordLoginRequest;
import app.core.PromptPreference;
import app.page.BaseWorkerPresenter;
import app.statis.StatsReporter;
import app.user.UserManager;
import util.BroadcastHelper;
import util.ToastUtil;

import com.brivivia.sdk.common.core.SDKActions;
import com.brivivia.sdk.common.user.UserInfo;

/**
 * 账号注册：注册与登录是同一个账号命令（104），服务端没有该账号时按账号和密码新建，并直接登录
 */
public class RegisterPresenter extends BaseWorkerPresenter<RegisterPresenter.RegisterView> {

    private static final int MSG_REGISTER = 1;

    public RegisterPresenter(RegisterView view) {
        super(view);
    }

    public void register(String userName, String password) {
        Message message = obtainWorkerMessage();
        message.what = MSG_REGISTER;
        // Both strings travel in one array, name first. onWorkerMessage reads them back by the
        // same positions.
        message.obj = new String[]{userName, password};
        // A still-queued request is dropped first, so a quick second tap sends one registration,
        // not two.
        removeWorkerMessages(MSG_REGISTER);
        sendWorkerMessage(message);
    }

    @Override
    public void onWorkerMessage(Message msg) {
        // The parent handles the message before this class filters for MSG_REGISTER.
        super.onWorkerMessage(msg);
        if (msg.what != MSG_REGISTER) {
            return;
        }
        post(new Runnable() {
            @Override
            public void run() {
                view.onRegisterStart();
            }
        });
        String[] account = (String[]) msg.obj;
        // This runs on the worker thread and waits for the server's answer.
        final PasswordLoginRequest request = new PasswordLoginRequest().register(account[0], account[1]);
        final UserInfo user = request.getUser();
        // Success needs both the success flag and a user. A successful answer with no user is
        // treated as a failure.
        if (request.isSuccess() && user != null) {
            PromptPreference.getInstance().setLastLoginType(1);
            // The user is set before the broadcast, so receivers of LOGIN_SUCCESS already see the
            // new user.
            UserManager.setCurrentUser(user);
            BroadcastHelper.send(new Intent(SDKActions.LOGIN_SUCCESS));
            StatsReporter.onEventRegister(true);
            post(new Runnable() {
                @Override
                public void run() {
                    // getIsNewUser() == 1 shows "注册成功". Any other value means the account already
                    // existed and was logged in, which shows "登录成功".
                    ToastUtil.show(user.getIsNewUser() == 1 ? "注册成功" : "登录成功");
                    view.onRegisterSuccess();
                }
            });
        } else {
            StatsReporter.onEventRegister(false);
            post(new Runnable() {
                @Override
                public void run() {
                    // The server's message is shown as it arrives. The failure is reported to
                    // StatsReporter before this toast.
                    ToastUtil.show(request.getMessage());
                    view.onRegisterFailed();
                }
            });
        }
    }

    public interface RegisterView {
        void onRegisterStart();

        void onRegisterFailed();

        void onRegisterSuccess();
    }
}
