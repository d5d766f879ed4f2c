/*
 * Refreshes user info in the view when the USER_INFO_CHANGED broadcast arrives. One source is
 * AccountLoginPresenter, which sends it after storing a logged-in user.
 */
package app.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.page.BaseReceiverPresenter;

import com.brivivia.sdk.common.core.SDKActions;

import java.util.ArrayList;

/**
 * 功能：用户信息Presenter
 */
public class UserInfoPresenter extends BaseReceiverPresenter<UserInfoPresenter.UserInfoView> {

    public UserInfoPresenter(UserInfoView view) {
        super(view);
    }

    @Override
    public void onBroadcastReceived(Context context, Intent intent) {
        super.onBroadcastReceived(context, intent);
        if (TextUtils.equals(intent.getAction(), SDKActions.USER_INFO_CHANGED)
                && isViewReady()) {
            data.refreshUserInfo();
        }
    }

    @Override
    public void onRegisterActions(ArrayList<String> list) {
        super.onRegisterActions(list);
        list.add(SDKActions.USER_INFO_CHANGED);
    }

    /**
     * True only when the view is non-null and its shouldRefresh returns true; otherwise the
     * broadcast is ignored.
     */
    public final boolean isViewReady() {
        if (data != null && data.shouldRefresh()) {
            return true;
        }
        return false;
    }

    public interface UserInfoView {
        void refreshUserInfo();

        boolean shouldRefresh();
    }
}
