package app.presenter;

import android.os.Message;

import app.api.AccountLoginRequest;
import app.page.BaseWorkerPresenter;
import com.brivivia.sdk.common.user.UserInfo;

/**
 * Changes the password with the phone and its SMS code (cmd 108) on the worker and posts the
 * outcome to the view.
 */
public class TokenLoginPresenter extends BaseWorkerPresenter<TokenLoginPresenter.TokenLoginView> {

    private static final int MSG_CHANGE_PASSWORD = 16;

    public String phone;

    public String newPassword;

    public String smsCode;

    public TokenLoginPresenter(TokenLoginView view) {
        super(view);
    }

    public void changePassword(String phone, String newPassword, String smsCode) {
        this.phone = phone;
        this.newPassword = newPassword;
        // The fields are read later on the worker, so a second call before then overwrites them.
        this.smsCode = smsCode;
        sendWorkerEmptyMessage(MSG_CHANGE_PASSWORD);
    }

    @Override
    public void onWorkerMessage(Message msg) {
        super.onWorkerMessage(msg);
        switch (msg.what) {
            case MSG_CHANGE_PASSWORD:
                final AccountLoginRequest request = new AccountLoginRequest().resetPassword(phone, newPassword, smsCode);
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
