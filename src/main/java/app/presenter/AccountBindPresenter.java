/*
 * Runs identity binding and identity lookup for the account-bind view on the presenter's worker.
 * submitRealName copies its four arguments into public fields and queues MSG_BIND. The worker
 * handler reads those fields, runs the blocking AccountBindRequest, updates the current user on
 * success and sends each view callback through post. queryIdentityInfo queues MSG_QUERY, which
 * queries with the credentials held by UserManager and calls the view only when a bound identity
 * comes back.
 */
package app.presenter;

import android.os.Message;

import app.api.AccountBindRequest;
import app.api.BindQueryRequest;
import app.page.BaseWorkerPresenter;
import app.user.UserManager;

/**
 * 账户绑定业务逻辑处理类
 */
public class AccountBindPresenter extends BaseWorkerPresenter<AccountBindPresenter.AccountBindView> {

    private static final int MSG_BIND = 16;

    private static final int MSG_QUERY = 17;

    /**
     * These fields hand values to the worker. submitRealName fills them and MSG_BIND reads them
     * later, so a second submit before the worker runs replaces the values the first one would
     * have sent.
     */
    public String userAccount;

    public String token;

    public String realName;

    public String idCard;

    public AccountBindPresenter(AccountBindView view) {
        super(view);
    }

    public void submitRealName(String userAccount, String token, String realName, String idCard) {
        this.userAccount = userAccount;
        this.token = token;
        this.realName = realName;
        this.idCard = idCard;
        sendWorkerEmptyMessage(MSG_BIND);
    }

    public void queryIdentityInfo() {
        // Runs MSG_QUERY on the worker after a 300 ms delay. The query ignores the fields set by
        // submitRealName.
        sendWorkerEmptyMessageDelayed(MSG_QUERY, 300);
    }

    @Override
    public void onWorkerMessage(Message msg) {
        super.onWorkerMessage(msg);
        switch (msg.what) {
            case MSG_BIND:
                // This method runs on the worker, so view calls go through post. The loading
                // state is posted before the blocking bind request.
                post(new Runnable() {
                    @Override
                    public void run() {
                        data.showBindLoading();
                    }
                });
                final AccountBindRequest bindRequest = new AccountBindRequest().bind(userAccount, token, realName, idCard);
                if (bindRequest.isSuccess()) {
                    // On success the current user is marked with identity flag 1, and realName and
                    // idCard are stored as card name and card number.
                    UserManager.getCurrentUser().setIsIdentityReg(1);
                    UserManager.getCurrentUser().setCardName(realName);
                    UserManager.getCurrentUser().setCardNumber(idCard);
                    post(new Runnable() {
                        @Override
                        public void run() {
                            data.onBindSuccess(bindRequest.getId(), bindRequest.getName(), bindRequest.getMessage());
                        }
                    });
                } else {
                    post( new Runnable() {
                           @Override
                           public void run() {
                               data.onBindFailed(bindRequest.getMessage());
                           }
                       }
                    );
                }
                break;
            case MSG_QUERY:
                // Credentials come from UserManager when the message runs. The local token hides
                // the field of the same name.
                final String userName = UserManager.getUserName();
                final String token = UserManager.getToken();
                final BindQueryRequest queryRequest = new BindQueryRequest().query(userName, token);
                // The view is called only for a successful reply whose state is 1. Any other
                // outcome, including a failed request, leaves the view without a callback.
                if (queryRequest.isSuccess() && queryRequest.getState() == 1) {
                    post(new Runnable() {
                        @Override
                        public void run() {
                            data.onRealNameQueried(queryRequest.getRealName(), queryRequest.getIdCard());
                        }
                    });
                }
                break;
        }
    }

    public interface AccountBindView {

        void showBindLoading();

        void onBindSuccess(int id, String name, String message);

        void onBindFailed(String message);

        void onRealNameQueried(String realName, String idCard);
    }
}
