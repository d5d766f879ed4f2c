package app.presenter;

import android.os.Message;

import app.api.UsernameLoginRequest;
import app.page.BaseWorkerPresenter;
import com.brivivia.sdk.common.user.UserInfo;

/**
 * Changes the password with username, old and new password (cmd 105) on the worker and posts the
 * outcome to the view.
 */
public class UsernameLoginPresenter extends BaseWorkerPresenter<UsernameLoginPresenter.UsernameLoginView> {

    private static final int MSG_LOGIN = 16;

    public String username;

    public String oldPassword;

    public String newPassword;

    public UsernameLoginPresenter(UsernameLoginView view) {
        super(view);
    }

    public void changePassword(String username, String oldPassword, String newPassword) {
        this.username = username;
        this.oldPassword = oldPassword;
        // The fields are read later on the worker, so a second call before then replaces the
        // credentials the first call would have sent.
        this.newPassword = newPassword;
        sendWorkerEmptyMessage(MSG_LOGIN);
    }

    @Override
    public void onWorkerMessage(Message msg) {
        super.onWorkerMessage(msg);
        switch (msg.what) {
            case MSG_LOGIN:
                final UsernameLoginRequest loginRequest = new UsernameLoginRequest().login(username, oldPassword, newPassword);
                // Success is decided by isSuccess alone. getUser is handed to the view unchecked.
                if(loginRequest.isSuccess()){
                    post(new Runnable() {
                        @Override
                        public void run() {
                            data.onUserLoaded(loginRequest.getUser());
                        }
                    });
                }else{
                    post(new Runnable() {
                        @Override
                        public void run() {
                            data.onLoginError(loginRequest.getMessage());
                        }
                    });
                }
                break;
        }
    }

    public interface UsernameLoginView {

        void onUserLoaded(UserInfo user);

        void onLoginError(String message);

    }
}
