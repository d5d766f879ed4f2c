/*
 * Reads and changes two settings for one group, do-not-disturb and pinned to top, and reports the
 * outcome of leaving a group. refreshSettings asks for both current values, and setNotDisturb and
 * setChatTop ask for changes. Get and set results for a setting share one branch, and the view
 * learns which one arrived through the isSet flag. Because no action carries a group suffix,
 * results are matched to this presenter by groupId. Exit results are shown only as a toast.
 */
package app.imgroup;

import android.text.TextUtils;

import app.bus.EventBus;
import util.ToastUtil;

import com.brivivia.android.imlib.base.bean.IMErrorInfo;
import com.brivivia.android.imlib.base.bean.IMGroupNotDisturbInfo;
import com.brivivia.android.imlib.base.bean.IMTopChatInfo;
import com.brivivia.android.ui2.im_group.loader.IMGroupChatDL;

import app.imbus.BusArgs;
import app.imdata.ImDataStore;
import app.result.ApiResult;
import app.result.ResultParser;

public class GroupSettingPresenter extends GroupEventBasePresenter<GroupSettingPresenter.GroupSettingView> {

    public String groupId;

    public GroupSettingPresenter(GroupSettingView data, String groupId) {
        super(data);
        this.groupId = groupId;
        // These actions are not tied to a group, so this presenter also receives results for other
        // groups; GroupListPresenter registers the same set results.
        EventBus.register(this, "ACTION_GET_GROUP_NOT_DISTURB_RESULT");
        EventBus.register(this, "ACTION_SET_GROUP_NOT_DISTURB_RESULT");
        EventBus.register(this, "ACTION_GET_GROUP_CHAT_TOP_RESULT");
        EventBus.register(this, "ACTION_SET_GROUP_CHAT_TOP_RESULT");
        EventBus.register(this, "BUS_EXIT_GROUP_CHAT_RESULT");
    }

    @Override
    public void onBusCall(String action, Object... args) {
        super.onBusCall(action, args);
        if ("ACTION_GET_GROUP_NOT_DISTURB_RESULT".equals(action)
                || "ACTION_SET_GROUP_NOT_DISTURB_RESULT".equals(action)) {
            IMGroupNotDisturbInfo groupNotDisturbInfo = BusArgs.getNotDisturbInfo(args);
            // A null info means failure. An error naming a different non-empty group is dropped,
            // while one with an empty group id still reaches the view.
            if (groupNotDisturbInfo == null) {
                IMErrorInfo errorInfo = BusArgs.getErrorInfo(args);
                String curGroupId = errorInfo.getGroupId();
                if (!TextUtils.isEmpty(curGroupId) && !curGroupId.equals(groupId)) {
                    return;
                }
                if (data != null) {
                    data.onNotDisturbError(errorInfo.getDesc(), errorInfo.getCode());
                }
                return;
            }
            // Successful results for other groups are ignored here.
            if (!groupNotDisturbInfo.getGroupId().equals(groupId)) {
                return;
            }
            if (data != null) {
                // isSet is true only for the SET action. A refresh result, for example, arrives as
                // onNotDisturbSet(false, currentValue).
                data.onNotDisturbSet("ACTION_SET_GROUP_NOT_DISTURB_RESULT"
                        .equals(action), groupNotDisturbInfo.isNotDisturb());
            }
        } else if ("ACTION_GET_GROUP_CHAT_TOP_RESULT".equals(action)
                || "ACTION_SET_GROUP_CHAT_TOP_RESULT".equals(action)) {
            IMTopChatInfo topChatInfo = BusArgs.getTopChatInfo(args);
            // Same matching rules as the not-disturb branch: errors with an empty group id pass,
            // and results for other groups are dropped.
            if (topChatInfo == null) {
                IMErrorInfo errorInfo = BusArgs.getErrorInfo(args);
                String curGroupId = errorInfo.getGroupId();
                if (!TextUtils.isEmpty(curGroupId) && !curGroupId.equals(groupId)) {
                    return;
                }
                if (data != null) {
                    data.onChatTopError(errorInfo.getDesc(), errorInfo.getCode());
                }
                return;
            }
            if (!topChatInfo.getGroupId().equals(groupId)) {
                return;
            }
            if (data != null) {
                // isSet is true only for the SET action; GET results report the current pinned
                // state with isSet false.
                data.onChatTopSet("ACTION_SET_GROUP_CHAT_TOP_RESULT"
                        .equals(action), topChatInfo.isTop());
            }
        } else if ("BUS_EXIT_GROUP_CHAT_RESULT".equals(action)) {
            // The exit result is not checked against groupId and never reaches the view; it is
            // shown as a toast even when data is null.
            ApiResult apiResult = ResultParser.parse(args);
            IMGroupChatDL.ExitGroupChatBusInfo exitGroupChatBusInfo =
                    (IMGroupChatDL.ExitGroupChatBusInfo) apiResult.getData();
            if (exitGroupChatBusInfo == null) {
                return;
            }
            // On success the toast names the group; on failure it shows the message from the
            // result.
            if (exitGroupChatBusInfo.isSuccess()) {
                ToastUtil.show("退出群聊 " + exitGroupChatBusInfo.getGroupName() + " 成功");

            } else {
                ToastUtil.show(exitGroupChatBusInfo.getMessage());
            }
        }
    }

    //请求设置和群聊置顶状态
    public void refreshSettings() {
        // The two requests are independent and their answers may arrive in either order; each one
        // is handled by its own branch.
        ImDataStore.requestGroupNotDisturb(groupId);
        ImDataStore.requestGroupChatTop(groupId);
    }

    public void setNotDisturb(boolean notDisturb) {
        // The view learns the new value only from the later SET result, not from this call.
        ImDataStore.setGroupNotDisturb(groupId, notDisturb);
    }

    public void setChatTop(boolean top) {
        ImDataStore.setGroupChatTop(groupId, top);
    }

    public interface GroupSettingView extends GroupEventBasePresenter.GroupEventBaseView {

        void onChatTopError(String desc, int code);

        void onNotDisturbError(String desc, int code);

        void onNotDisturbSet(boolean isSet, boolean notDisturb);

        void onChatTopSet(boolean isSet, boolean top);
    }
}
