/*
 * Drives the joined-group list screen through a chain of two requests. loadGroupList asks for the
 * group conversation count. A zero count reports an empty list at once, and any other count
 * requests the joined group list. That list is reduced to group ids, written to the shared
 * JoinedGroupStore when they differ, and the view is told to refresh. Other actions forward
 * new-group notices and ready-made empty or non-empty signals, while the not-disturb and chat-top
 * results are only checked here.
 */
package app.imgroup;

import app.bus.EventBus;

import com.brivivia.android.imlib.base.bean.IMGroupInfo;
import com.brivivia.android.imlib.base.bean.IMGroupNoticeInfo;
import com.tencent.imsdk.v2.V2TIMMessage;

import app.imbus.BusArgs;
import app.imbus.JoinedGroupStore;
import app.imdata.ImDataStore;

import java.util.ArrayList;
import java.util.List;

public class GroupListPresenter extends GroupEventBasePresenter<GroupListPresenter.GroupListView> {

    public interface GroupListView extends GroupEventBasePresenter.GroupEventBaseView {

        void onGroupListEmpty();

        void onGroupListUpdated();

        void onNewGroupNotice(IMGroupNoticeInfo<V2TIMMessage> info);

    }

    /**
     * None of the seven actions carries a group suffix, so this presenter receives these results
     * for every group.
     */
    public GroupListPresenter(GroupListView data) {
        super(data);
        EventBus.register(this, "ACTION_SET_GROUP_NOT_DISTURB_RESULT");
        EventBus.register(this, "ACTION_SET_GROUP_CHAT_TOP_RESULT");
        EventBus.register(this, "ACTION_GET_ALL_GROUP_CONVERSATION_COUNT_RESULT");
        EventBus.register(this, "ACTION_HAS_NEW_GROUP_NOTICE");
        EventBus.register(this, "ACTION_GET_ALL_JOINED_GROUP_LIST_RESULT");
        EventBus.register(this, "ACTION_MY_GROUP_LIST_IS_NULL");
        EventBus.register(this, "ACTION_MY_GROUP_LIST_NOT_NULL");
    }

    @Override
    public void onBusCall(String action, Object... args) {
        super.onBusCall(action, args);
        // When the info is present, this branch and the chat-top branch fall through and do
        // nothing more in this presenter.
        if ("ACTION_SET_GROUP_NOT_DISTURB_RESULT".equals(action)) {
            if (BusArgs.getNotDisturbInfo(args) == null) {
                BusArgs.getErrorInfo(args);
                return;
            }

        } else if ("ACTION_SET_GROUP_CHAT_TOP_RESULT".equals(action)) {
            if (BusArgs.getTopChatInfo(args) == null) {
                BusArgs.getErrorInfo(args);
                return;
            }
        } else if ("ACTION_GET_ALL_GROUP_CONVERSATION_COUNT_RESULT".equals(action)) {
            if (data == null) {
                return;
            }
            int conversationCountResult = BusArgs.getInt(args);
            // A zero count ends the chain here, so the joined-group list is never requested for a
            // user with no group conversations.
            if (conversationCountResult == 0) {
                data.onGroupListEmpty();
                return;
            }
            ImDataStore.requestJoinedGroupList();
        } else if ("ACTION_HAS_NEW_GROUP_NOTICE".equals(action)) {
            if (data == null) {
                return;
            }
            IMGroupNoticeInfo info = BusArgs.getGroupNoticeInfo(args);
            if (info != null) {
                data.onNewGroupNotice(info);
            }
        } else if ("ACTION_GET_ALL_JOINED_GROUP_LIST_RESULT".equals(action)) {
            if (data == null) {
                return;
            }
            // The raw list's elements are cast to IMGroupInfo and null entries are skipped. A list
            // holding only nulls therefore yields an empty id list but still reports an update
            // rather than an empty list.
            List groupInfoList = BusArgs.getJoinedGroupList(args);
            if (groupInfoList != null && groupInfoList.size() > 0) {
                ArrayList<String> groupIds = new ArrayList<>();
                for (int i = 0; i < groupInfoList.size(); i++) {
                    IMGroupInfo groupInfo = (IMGroupInfo) groupInfoList.get(i);
                    if (groupInfo != null) {
                        groupIds.add(groupInfo.getGroupId());
                    }
                }
                // List.equals compares order as well as content, e.g. stored [a, b] against new
                // [b, a] counts as a change and replaces the store. The view is notified in both
                // cases.
                if (groupIds.equals(JoinedGroupStore.getInstance().getGroupIds())) {
                    data.onGroupListUpdated();
                } else {
                    JoinedGroupStore.getInstance().setGroupIds(groupIds);
                    data.onGroupListUpdated();
                }
            } else {
                // Both a null and an empty joined list end as an empty-list callback.
                data.onGroupListEmpty();
            }
        } else if ("ACTION_MY_GROUP_LIST_IS_NULL".equals(action)) {

            if (data != null) {
                data.onGroupListEmpty();
            }
        } else if ("ACTION_MY_GROUP_LIST_NOT_NULL".equals(action)) {
            if (data != null) {
                data.onGroupListUpdated();
            }
        }

    }

    //请求列表数据
    public void loadGroupList() {
        // Starts the chain; the answer comes back as
        // ACTION_GET_ALL_GROUP_CONVERSATION_COUNT_RESULT and is handled in onBusCall.
        ImDataStore.requestGroupConversationCount();
    }



}
