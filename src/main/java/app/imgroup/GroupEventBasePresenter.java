/*
 * Turns IM bus events and the account-block broadcast into callbacks on a group-aware view. The
 * constructor subscribes to six bus actions through registerBusEvents. onBusCall then matches each
 * incoming action string, parses its arguments with BusArgs or ResultParser, and forwards the
 * outcome to the view. The account-block broadcast arrives through onBroadcastReceived once
 * onRegisterActions has added its action to the collected list. Member-event callbacks fire only
 * when the parsed id is non-empty.
 */
package app.imgroup;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.bus.EventBus;

import com.brivivia.android.imlib.base.bean.bus.IMGroupDismissedResult;
import com.brivivia.sdk.common.core.SDKActions;

import java.util.ArrayList;

import app.page.BaseReceiverPresenter;
import app.result.ApiResult;
import app.result.ResultParser;
import app.imbus.BusArgs;

/**
 * 说明: IM 群相关的消息事件监听
 */
public abstract class GroupEventBasePresenter<V extends GroupEventBasePresenter.GroupEventBaseView>
        extends BaseReceiverPresenter<V> {

    /**
     * Callbacks a screen implements to react to login state and to changes in the group it shows;
     * subclasses extend it with their own methods.
     */
    public interface GroupEventBaseView {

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
     * registerBusEvents is final, so calling it here cannot run subclass code before the subclass
     * fields are set.
     */
    public GroupEventBasePresenter(V data) {
        super(data);
        // 注册 bus 事件
        registerBusEvents();
    }


    @Override
    public void onBroadcastReceived(Context context, Intent intent) {
        // The superclass runs first so its own broadcast handling is kept before this class checks
        // for the account-block action.
        super.onBroadcastReceived(context, intent);
        // TextUtils.equals copes with a null action, which simply fails to match.
        if (TextUtils.equals(SDKActions.LOGOUT_SUCCESS_BY_ACCOUNT_BLOCK, intent.getAction())) {
            if (view != null) {
                // The broadcast carries no reason text here, so an empty message is passed.
                view.onAccountBlocked("");
            }
        }
    }

    @Override
    public void onBusCall(String action, Object... args) {
        // The superclass sees every bus call first, and subclasses calling super still reach the
        // dispatch below.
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
                // A dismiss notice whose arguments cannot be parsed still reaches the view, with
                // "" as the group id.
                String groupId = dismissedResult == null ? "" : dismissedResult.getGroupID();
                view.onGroupDismissed(groupId);
            }
        } else if ("ACTION_LOGIN_RESULT".equals(action)) {
            // 监听 IM 登录的通知
            ApiResult apiResult = ResultParser.parse(args);
            // ResultParser turns the bus arguments into an ApiResult; on failure its message is
            // handed to onLoginFailed.
            if (apiResult.isSuccess()) {
                view.onLoginSuccess();
            } else {
                view.onLoginFailed(apiResult.getMessage());
            }
        } else if ("ACTION_GROUP_MEMBER_KICKED_NOTICE".equals(action)) {
            // 监听群成员被踢的通知
            String kickedUserId = BusArgs.parseKickedUserId(args);
            // TextUtils.isEmpty treats null and "" alike, so a kick notice without a user id is
            // dropped.
            if (view != null && !TextUtils.isEmpty(kickedUserId)) {
                view.onMemberKicked(kickedUserId);
            }
        } else if ("ACTION_GROUP_MEMBER_LEAVE_NOTICE".equals(action)) {
            // 监听群里有人退群的通知
            String leftUserId = BusArgs.parseLeaveUserId(args);
            // A leave notice without a user id is dropped in the same way.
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
        // The superclass list is filled first, then the account-block action is appended so it is
        // delivered to onBroadcastReceived.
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
