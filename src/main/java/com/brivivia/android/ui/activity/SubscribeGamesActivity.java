/*
 * Shows one user's reserved games as a paged list, with an optional HTML tip header and a
 * long-press delete for games already online. The user id comes from the launching intent, and an
 * empty id or the logged-in user's own id makes the list read as the viewer's own. That choice
 * changes the empty-state text and whether the empty view links to new games.
 * SubscribeListProvider builds the header and empty views and writes the header's text view back
 * into the activity, where showTip updates it after every load or refresh. The view callbacks
 * showDeleteProgress, onDeleteFailed and onDeleteSuccess drive the loading dialog and remove the
 * deleted row.
 */
package com.brivivia.android.ui.activity;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.core.JumpNavigator;
import app.core.LoadingDialogManager;
import app.dialog.MessageDialog;
import app.sdk.LoadingHelper;
import app.net.model.PageResult;
import app.presenter2.SubscribeMsgPresenter;
import app.user.UserManager;

import com.brivivia.android.R;
import com.brivivia.android.ui.adapter.MyGamesListAdapter;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListActivity;
import com.brivivia.sdk.common.base.list.ListContract;
import com.brivivia.sdk.common.entity.AppInfo;

import holder.BaseEmptyHolder;

import java.lang.ref.SoftReference;

/**
 * 游戏预约记录页
 */
public class SubscribeGamesActivity extends BaseListActivity<SubscribeMsgPresenter, AppInfo>
        implements SubscribeMsgPresenter.SubscribeMsgView {

    /**
     * Owner of the list. It is null or empty when the intent has no id, and the provider then
     * treats the list as the logged-in user's own.
     */
    private String userId;

    /**
     * Text view of the list header. SubscribeListProvider.createHeaderView assigns it; this
     * class's own setup does not.
     */
    private TextView tipView;

    /**
     * 初始化列表配置
     */
    @Override
    public ListContract.EmptyViewProvider createListConfig() {
        return new SubscribeListProvider(this);
    }

    /**
     * 创建适配器
     */
    @Nullable
    @Override
    public BaseRecyclerAdapter<AppInfo, ?> createAdapter() {
        return new MyGamesListAdapter();
    }

    /**
     * 创建P层
     */
    @Override
    public SubscribeMsgPresenter createPresenter() {
        // Passes userId, so userId must already be set from the intent when the presenter is
        // built.
        return new SubscribeMsgPresenter(this, userId);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Read before super.onCreate so userId is in place if the base setup calls createPresenter
        // or builds the provider, both of which read it.
        userId = getIntent().getStringExtra("INTENT_KEY_USER_ID");
        super.onCreate(savedInstanceState);
        setTitleText("游戏预约");

        // Returning false for a null item leaves the long press unconsumed; every non-null item
        // returns true.
        adapter.setLongClickListener(new BaseRecyclerAdapter.OnItemLongClickListener<AppInfo>() {
            @Override
            public boolean onItemLongClick(int position, AppInfo data) {
                if (data == null) {
                    return false;
                }
                // Only games already online offer deletion. Any other non-null item still consumes
                // the long press, with no dialog.
                if (data.getState() == AppInfo.STATE_ONLINE) {
                    MessageDialog messageDialog = new MessageDialog(SubscribeGamesActivity.this, "确定从当前列表中删除该游戏？");
                    messageDialog.setCancelText("取消");
                    messageDialog.setConfirmButton("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Deletes by app id; onDeleteSuccess later removes the row whose key
                            // is that same id.
                            presenter.deleteSubscribeMsg(data.getAppId());
                        }
                    });
                    messageDialog.show();
                }
                return true;
            }
        });
    }

    @Override
    public void onLoadData(PageResult<AppInfo> pageResult, boolean isLastPage) {
        super.onLoadData(pageResult, isLastPage);
        // Runs after the base class has applied the page, so the header tip follows the newest
        // page, and a page without tips hides it.
        showTip(pageResult);
    }

    @Override
    public void onRefreshData(PageResult<AppInfo> pageResult, boolean isLastPage) {
        super.onRefreshData(pageResult, isLastPage);
        showTip(pageResult);
    }

    /**
     * 显示列表Tip
     */
    private void showTip(PageResult<AppInfo> pageResult) {
        // A null page or empty tips hides the header text; otherwise the tips are parsed as HTML
        // markup before display.
        if (pageResult != null && !TextUtils.isEmpty(pageResult.getTips())) {
            tipView.setVisibility(View.VISIBLE);
            tipView.setText(Html.fromHtml(pageResult.getTips()));
        } else {
            tipView.setVisibility(View.GONE);
        }
    }

    /**
     * 显示删除进度
     */
    @Override
    public void showDeleteProgress() {
        LoadingDialogManager.getInstance().show("正在删除中...");
    }

    @Override
    public void onDeleteFailed() {
        // Only closes the dialog opened by showDeleteProgress; the list is left unchanged.
        LoadingDialogManager.getInstance().dismiss();
    }

    @Override
    public void onDeleteSuccess(String appId) {
        LoadingDialogManager.getInstance().dismiss();
        // Removes the row keyed by the deleted app id, so the list updates without a reload.
        adapter.removeItemByKey(appId);
        showToast("删除成功");
    }

    @Override
    public void onItemClick(int realPos, AppInfo data) {
        if (data != null) {
            JumpNavigator.openGameDetailWithSource(data.getAppId(), data.getAppName(), getPageSource());
        }
    }

    public static class SubscribeListProvider extends BaseEmptyHolder<AppInfo> {

        /**
         * Soft reference, so the provider holds no strong reference to the activity; once it is
         * cleared, each factory falls back to the base view.
         */
        private final SoftReference<SubscribeGamesActivity> activityRef;

        public SubscribeListProvider(SubscribeGamesActivity activity) {
            super(activity.recyclerView, activity.listCallback);
            // The list counts as the viewer's own when logged in and either no user id was passed
            // or it equals the logged-in user's id suffix. Example: logged in with an empty userId
            // gives the invitation text; logged out gives the other-user text.
            boolean showAction = UserManager.isLoggedIn() &&
                    (TextUtils.isEmpty(activity.userId) || TextUtils.equals(UserManager.getUserIdSuffix(), activity.userId));
            setEmptyText(showAction ? "没有预约的游戏，快去看看新游吧>>" : "TA没有预约过游戏哦");
            activityRef = new SoftReference<>(activity);
        }

        @Override
        public View createHeaderView() {
            SubscribeGamesActivity activity = activityRef.get();
            if (activity == null) {
                return super.createHeaderView();
            }
            View headerView = LayoutInflater.from(activity).inflate(R.layout.app_view_header_simple_text,
                    activity.recyclerView, false);
            // Hands the header's text view to the activity so showTip can fill or hide it.
            activity.tipView = headerView.findViewById(R.id.tv_content);
            return headerView;
        }

        @Override
        public View createEmptyView() {
            SubscribeGamesActivity activity = activityRef.get();
            if (activity == null) {
                return super.createEmptyView();
            }
            // Recomputed with the same rule as the constructor, so the click action matches the
            // login state at the time the empty view is built.
            boolean showAction = UserManager.isLoggedIn() &&
                    (TextUtils.isEmpty(activity.userId) || TextUtils.equals(UserManager.getUserIdSuffix(), activity.userId));
            // Only the viewer's own list gets a click listener that opens the new-games page;
            // other users' lists get none.
            return LoadingHelper.EmptyViewBuilder.create(1)
                    .setRecyclerView(activity.recyclerView)
                    .setTip(this.getEmptyText())
                    .setOnClickListener(showAction ? new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            JumpNavigator.openNewGameDefault(activity.getPageSource());
                        }
                    } : null)
                    .build();
        }
    }
}
