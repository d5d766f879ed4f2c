package com.brivivia.android.ui2.im_group;

import com.brivivia.sdk.common.base.BaseTitleActivity;

import app.imgroup.GroupEventBasePresenter;
import app.page.BaseReceiverPresenter;
import util.ToastUtil;

/**
 * A group screen with the title bar. It takes the shared group events: being kicked offline or
 * blocked closes it; the other events are left to the screens that care.
 */
public abstract class BaseGroupActivity<P extends BaseReceiverPresenter> extends BaseTitleActivity<P>
        implements GroupEventBasePresenter.GroupEventBaseView {

    public void setPageTitle(String title) {
        setTitleText(title);
    }

    @Override
    public void onKickedOffline() {
        finish();
    }

    @Override
    public void onLoginSuccess() {
    }

    @Override
    public void onLoginFailed(String error) {
        ToastUtil.show(error);
    }

    @Override
    public void onAccountBlocked(String error) {
        finish();
    }

    @Override
    public void onGroupDismissed(String groupId) {
    }

    @Override
    public void onMemberKicked(String userId) {
    }

    @Override
    public void onMemberLeft(String userId) {
    }
}
