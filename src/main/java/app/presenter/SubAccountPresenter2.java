/*
 * Renames a sub account. saveSubAccount shows loading and sends the alt id and new nickname in the
 * background. On success it writes the nickname into the given SubAccountInfo and hands that same
 * object back to the view; otherwise it toasts the server message and reports failure.
 */
package app.presenter;

import app.api.AltNameUpdateRequest;
import app.page.BaseWorkerPresenter;
import app.sdk.AsyncHelper;
import util.ToastUtil;
import com.brivivia.sdk.common.entity.SubAccountInfo;

public class SubAccountPresenter2 extends BaseWorkerPresenter<SubAccountPresenter2.SubAccountView2> {

    public interface SubAccountView2 {
        void showLoading();

        void onSubAccountUpdated(SubAccountInfo accountInfo);

        void onSubAccountUpdateFailed();
    }

    public SubAccountPresenter2(SubAccountView2 view) {
        super(view);
    }

    public void saveSubAccount(final String altId, final String nickName, final SubAccountInfo accountInfo) {
        data.showLoading();
        AsyncHelper.runAsync(new AsyncHelper.Task<AltNameUpdateRequest>() {
            @Override
            public AltNameUpdateRequest call() {
                return new AltNameUpdateRequest().updateAltName(altId, nickName);
            }
        }, new AsyncHelper.ResultCallback<AltNameUpdateRequest>() {
            @Override
            public void onResult(AltNameUpdateRequest result) {
                if (result != null && result.isSuccess()) {
                    // The local object is changed only after the server accepts the new name, so a
                    // failed request leaves it untouched.
                    accountInfo.setNickName(nickName);
                    data.onSubAccountUpdated(accountInfo);
                } else {
                    // Concatenating "" turns a null message into the text "null" instead of
                    // throwing.
                    ToastUtil.show(result.getMessage() + "");
                    data.onSubAccountUpdateFailed();
                }
            }
        });
    }
}
