/*
 * Applies the same IM group event handling as GroupEventBasePresenter, but on top of
 * ListPresenter. Its view is therefore also a ListPresenter.ListView of M, and one presenter can
 * serve a paged list and group events together. The constructor subscribes to the six group bus
 * actions, and onBusCall parses each payload and calls the matching view method. The account-block
 * broadcast is added in onRegisterActions and answered in onBroadcastReceived.
 */
package app.imgroup;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.bus.EventBus;

import com.brivivia.android.imlib.base.bean.bus.IMGroupDismissedResult;
import com.brivivia.sdk.common.base.list.ListPresenter;
import com.brivivia.sdk.common.core.SDKActions;

import java.util.ArrayList;

import app.result.ApiResult;
import app.result.ResultParser;
import app.imbus.BusArgs;

/**
 * 说明: IM 群相关的消息事件监听
 */
public abstract class GroupEventPresenter<V extends GroupEventPresenter.GroupEventView<M>, M> extends ListPresenter<V, M> {

    /**
     * Extends the list view with login and group-change callbacks, so list screens can close or
     * refresh when the group or the session changes.
     */
    public interface GroupEventView<M> extends ListPresenter.ListView<M> {

        /**
         * 功能：被踢下线
         */
        void onKickedOffline();

        /**
         * 功能：登录成功的回调
         */
        void onLoginSuccess();

        /**
         * 功能：登录失败的回调
         */
        void onLoginFailed(String error);

        /**
         * 功能：账号被封的回调
         */
        void onAccountBlocked(String error);

        /**
         * 功能：群解散的回调
         *
         * @param groupId 群id
         */
        void onGroupDismissed(String groupId);

        /**
         * 功能：群成员被踢的回调
         *
         * @param userId 被踢的userId
         */
        void onMemberKicked(String userId);

        /**
         * 功能：有成员离开群聊
         *
         * @param userId 离开的userId
         */
        void onMemberLeft(String userId);

    }

    /**
     * The registration method is final, so this call in the constructor cannot be redirected by a
     * subclass.
     */
    public GroupEventPresenter(V view) {
        super(view);
        // 注册 bus 事件
        registerBusEvents();
    }

    @Override
    public void onBroadcastReceived(Context context, Intent intent) {
        // The list superclass handles the broadcast first; the account-block check follows.
        super.onBroadcastReceived(context, intent);
        if (TextUtils.equals(SDKActions.LOGOUT_SUCCESS_BY_ACCOUNT_BLOCK, intent.getAction())) {
            if (view != null) {
                // No message comes with the broadcast, so the view gets an empty string.
                view.onAccountBlocked("");
            }
        }
    }

    @Override
    public void onBusCall(String action, Object... args) {
        // Calling super first keeps whatever bus handling ListPresenter does, such as its own list
        // results, ahead of the group dispatch.
        super.onBusCall(action, args);
        if ("ACTION_KICKED_OFFLINE".equals(action)) {
            // 被踢下线的通知
            if (view != null) {
                view.onKickedOffline();
            }
        } else if ("ACTION_GROUP_DISMISS_NOTICE".equals(action)) {
            // 监听群解散的通知
            IMGroupDismissedResult dismissedResult = BusArgs.parseGroupDismissed(args);
            if (view != null) {
                // An unparsable dismiss payload becomes groupId "", so the view is still told the
                // group is gone.
                String groupId = dismissedResult == null ? "" : dismissedResult.getGroupID();
                view.onGroupDismissed(groupId);
            }
        } else if ("ACTION_LOGIN_RESULT".equals(action)) {
            // 监听 IM 登录的通知
            ApiResult apiResult = ResultParser.parse(args);
            // ApiResult success selects onLoginSuccess; otherwise the parsed message is passed to
            // onLoginFailed.
            if (apiResult.isSuccess()) {
                view.onLoginSuccess();
            } else {
                view.onLoginFailed(apiResult.getMessage());
            }
        } else if ("ACTION_GROUP_MEMBER_KICKED_NOTICE".equals(action)) {
            // 监听群成员被踢的通知
            String kickedUserId = BusArgs.parseKickedUserId(args);
            // Null or empty kicked ids are ignored because TextUtils.isEmpty covers both.
            if (view != null && !TextUtils.isEmpty(kickedUserId)) {
                view.onMemberKicked(kickedUserId);
            }
        } else if ("ACTION_GROUP_MEMBER_LEAVE_NOTICE".equals(action)) {
            // 监听群里有人退群的通知
            String leftUserId = BusArgs.parseLeaveUserId(args);
            // As with kicks, a leave notice needs a non-empty user id to reach the view.
            if (view != null && !TextUtils.isEmpty(leftUserId)) {
                view.onMemberLeft(leftUserId);
            }
        } else if ("ACTION_GROUP_SELF_LEAVE_NOTICE".equals(action)) {
            // 监听自己退出群聊的通知
            String groupId = BusArgs.parseSelfLeaveGroupId(args);
            if (view != null && !TextUtils.isEmpty(groupId)) {
                view.onMemberLeft(groupId);
            }
        }
    }

    @Override
    public void onRegisterActions(ArrayList<String> actions) {
        super.onRegisterActions(actions);
        // Appended after the superclass's actions, so list-related broadcasts stay registered.
        actions.add(SDKActions.LOGOUT_SUCCESS_BY_ACCOUNT_BLOCK);
    }

    /**
     * 功能：注册 bus 事件
     */
    public final void registerBusEvents() {
        // 注册被踢下线事件
        EventBus.register(this, "ACTION_KICKED_OFFLINE");
        // 注册群被解散的事件
        EventBus.register(this, "ACTION_GROUP_DISMISS_NOTICE");
        // 注册群聊成员被踢的事件
        EventBus.register(this, "ACTION_GROUP_MEMBER_KICKED_NOTICE");
        // 注册 IM 登录事件
        EventBus.register(this, "ACTION_LOGIN_RESULT");
        // 注册群聊成员退出的事件
        EventBus.register(this, "ACTION_GROUP_MEMBER_LEAVE_NOTICE");
        // 注册自己退出群聊的事件
        EventBus.register(this, "ACTION_GROUP_SELF_LEAVE_NOTICE");
    }

}
