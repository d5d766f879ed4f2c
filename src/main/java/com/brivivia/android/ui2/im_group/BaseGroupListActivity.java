package com.brivivia.android.ui2.im_group;

import com.brivivia.sdk.common.base.list.BaseListActivity;
import com.brivivia.sdk.common.base.list.ListPresenter;

import app.imgroup.GroupEventPresenter;
import app.net.model.PageResult;
import util.ToastUtil;

/**
 * A paged group list with the title bar and the shared group events (see BaseGroupActivity).
 * onPageLoaded is told of every page that arrives.
 */
public abstract class BaseGroupListActivity<P extends ListPresenter<?, M>, M> extends BaseListActivity<P, M>
        implements GroupEventPresenter.GroupEventView<M> {

    public void setPageTitle(String title) {
        setTitleText(title);
    }

    public void onPageLoaded(PageResult<M> result, boolean isRefresh) {
    }

    @Override
    public void onRefreshData(PageResult<M> result, boolean isLastPage) {
        super.onRefreshData(result, isLastPage);
        onPageLoaded(result, true);
    }

    @Override
    public void onLoadData(PageResult<M> result, boolean isLastPage) {
        super.onLoadData(result, isLastPage);
        onPageLoaded(result, false);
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
