package app.presenter;

import android.os.Message;

import app.api.UsernameLoginRequest;
import app.page.BaseWorkerPresenter;
import com.brivivia.sdk.common.user.UserInfo;

/**
 * Logs in with username, password and token on the worker and posts the outcome to the view.
 */
public class UsernameLoginPresenter extends BaseWorkerPresenter<UsernameLoginPresenter.UsernameLoginView> {

    private static final int MSG_LOGIN = 16;

    public String username;

    public String password;

    public String token;

    public UsernameLoginPresenter(UsernameLoginView view) {
        super(view);
    }

    public void changePassword(String username, String password, String token) {
        this.username = username;
        this.password = password;
        // The fields are read later on the worker, so a second call before then replaces the
        // credentials the first call would have sent.
        this.token = token;
        sendWorkerEmptyMessage(MSG_LOGIN);
    }

    @Override
    public void onWorkerMessage(Message msg) {
        super.onWorkerMessage(msg);
        switch (msg.what) {
            case MSG_LOGIN:
                final UsernameLoginRequest loginRequest = new UsernameLoginRequest().changePassword(username, password, token);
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
