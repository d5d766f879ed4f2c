/*
 * Loads a user's comments page by page and keeps the list current. doLoad sends the sort type and
 * user id. Each load or refresh result updates the total count on the view, and the first load
 * result is also posted once on the event bus. Login and logout refresh at once. Deleting,
 * praising or sending a comment refreshes two seconds later, but only when the comment matches
 * this user or no comment is attached.
 */
package app.presenter2;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import app.api2.CommentApi;
import app.net.model.PageResult;
import app.bus.EventBus;
import com.brivivia.android.common.core.Actions;
import com.brivivia.android.common.entity.CommentInfo;
import com.brivivia.sdk.common.base.list.ListPresenter;
import com.brivivia.sdk.common.core.SDKActions;
import com.brivivia.sdk.common.utils.SdkUtil;

import java.util.ArrayList;

/**
 * 用户评论列表
 */

public class UserCommentListPresenter extends ListPresenter<UserCommentListPresenter.UserCommentListView, CommentInfo> {
    public String userId;
    /**
     * 是否为首次加载
     */
    public boolean firstLoad = true;

    /**
     * 0 until setSortType changes it; it is sent with each doLoad.
     */
    public int sortType = 0;

    public UserCommentListPresenter(UserCommentListView view, String userId) {
        super(view);
        this.userId = userId;
    }

    /**
     * 广播监听
     */
    @Override
    public void onBroadcastReceived(Context context, Intent intent) {
        super.onBroadcastReceived(context, intent);
        String action = intent.getAction();
        if (TextUtils.equals(SDKActions.LOGOUT_SUCCESS, action)
                || TextUtils.equals(SDKActions.LOGIN_SUCCESS, action)) {
            refresh();
        } else if (TextUtils.equals(Actions.DELETE_COMMENT_SUCCESS, action)
                || TextUtils.equals(Actions.PRAISE_COMMENT_SUCCESS, action)
                || TextUtils.equals(Actions.SEND_COMMENT_SUCCESS, action)) {

            // A missing extra gives null, and null also leads to a refresh. A comment without
            // AppInfo is ignored; otherwise userId is compared with the app id in the comment's
            // AppInfo.
            CommentInfo commentInfo = intent.getParcelableExtra("commentInfo");

            //如果这个ID属于当前用户就进行刷新，否则忽略
            if (commentInfo == null
                    || (commentInfo.getAppInfo() != null
                    && TextUtils.equals(userId, commentInfo.getAppInfo().getAppId()))) {

                // The Handler uses the Looper of the thread that receives the broadcast.
                new Handler().postDelayed(new Runnable() {//2秒之后刷新
                    @Override
                    public void run() {
                        refresh();
                    }
                }, 2000L);
            }
        }
    }

    @Override
    public void onBusCall(String targetName, Object... args) {
        super.onBusCall(targetName, args);
        if (loadTarget.equals(targetName) || refreshTarget.equals(targetName)) {
            Object loadResult = null;
            if (args != null && args.length > 0) {
                loadResult = args[0];
            }
            if (!(loadResult instanceof PageResult)) {
                return;
            }
            // Results whose first argument is not a PageResult are skipped before the view is
            // touched. The view is cast to Fragment, so it must be one.
            PageResult<CommentInfo> result = (PageResult) loadResult;
            if (!SdkUtil.isAlive((Fragment) data)) {
                return;
            }
            data.showCount(result.getTotalNum());
            if (loadTarget.equals(targetName) && firstLoad) {
                EventBus.post("BUS_SEND_COMMENT_LIST", result);
                firstLoad = false;
            }
        }
    }

    /**
     * 注册广播监听
     */
    @Override
    public void onRegisterActions(ArrayList actions) {
        actions.add(Actions.SEND_COMMENT_SUCCESS);
        actions.add(Actions.DELETE_COMMENT_SUCCESS);
        actions.add(Actions.PRAISE_COMMENT_SUCCESS);
        actions.add(SDKActions.LOGIN_SUCCESS);
        actions.add(SDKActions.LOGOUT_SUCCESS);
    }

    /**
     * 设置排序类型
     */
    public void setSortType(int sortType) {
        this.sortType = sortType;
        refresh();
    }

    /**
     * 加载评论数据
     */
    @Override
    public void doLoad(String targetName, int targetPage, String cursor) {
        CommentApi.loadCommentList(targetName, sortType, userId, targetPage,
                cursor, 10);
    }

    public interface UserCommentListView extends ListView<CommentInfo> {

        void showCount(int count);
    }

    /**
     * Changes the user id without reloading, unlike setSortType; the new id is first sent on the
     * next doLoad.
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }
}
