package app.presenter;

import android.os.Message;

import app.api.AccountLoginRequest;
import app.page.BaseWorkerPresenter;
import com.brivivia.sdk.common.user.UserInfo;

/**
 * Logs in with account and secret on the worker and posts the outcome to the view.
 */
public class TokenLoginPresenter extends BaseWorkerPresenter<TokenLoginPresenter.TokenLoginView> {

    private static final int MSG_LOGIN = 16;

    public String account;

    public String secret;

    public String extra;

    public TokenLoginPresenter(TokenLoginView view) {
        super(view);
    }

    public void changePassword(String account, String secret, String password) {
        this.account = account;
        this.secret = secret;
        // The third argument is stored as extra and sent as the third login parameter. The fields
        // are read later on the worker, so a second call before then overwrites them.
        this.extra = password;
        sendWorkerEmptyMessage(MSG_LOGIN);
    }

    @Override
    public void onWorkerMessage(Message msg) {
        super.onWorkerMessage(msg);
        switch (msg.what) {
            case MSG_LOGIN:
                final AccountLoginRequest request = new AccountLoginRequest().resetPassword(account, secret, extra);
                // Success is decided by isSuccess alone. The user is passed to the view without a
                // null check.
                if(request.isSuccess()){
                    post(new Runnable() {
                        @Override
                        public void run() {
                            data.onUserLoaded(request.getUser());
                        }
                    });
                }else{
                    post(new Runnable() {
                        @Override
                        public void run() {
                            data.onLoginError(request.getMessage());
                        }
                    });
                }
                break;
        }
    }

    public interface TokenLoginView {

        void onUserLoaded(UserInfo user);

        void onLoginError(String message);

    }
}
