/*
 * Counts the user's group conversations through the Tencent IM SDK and publishes the count
 * asynchronously under ACTION_GET_ALL_GROUP_CONVERSATION_COUNT_RESULT. A query for group
 * conversations runs first. When it yields zero, the joined-group list is fetched, each group's
 * recent history is requested, and the number of joined groups is posted instead. Callers get no
 * return value and must listen for that action. An error from the first query is posted as an
 * error event, while a failed fallback posts 0.
 */
package app.im;

import com.brivivia.android.imlib.base.bean.IMErrorInfo;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationListFilter;
import com.tencent.imsdk.v2.V2TIMConversationResult;
import com.tencent.imsdk.v2.V2TIMGroupInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.text.SimpleDateFormat;
import java.util.List;

import log.Logger;

import app.imapi.ImConversationApi;

import app.bus.EventBus;

public class ImConversationCounter implements ImConversationApi {

    public static ImConversationCounter instance;
    public static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /**
     * Creates the shared instance on the first call, and later calls return the same object.
     */
    public static ImConversationCounter getInstance() {
        if (instance == null) {
            synchronized (ImConversationCounter.class) {
                instance = new ImConversationCounter();
            }
        }
        return instance;
    }

    @Override
    public void countGroupConversations() {
        V2TIMConversationListFilter filter = new V2TIMConversationListFilter();
        filter.setConversationType(V2TIMConversation.V2TIM_GROUP);
        // A starting sequence of 0 with a count of Integer.MAX_VALUE asks for the whole filtered
        // list in one page, with no paging.
        V2TIMManager.getConversationManager().getConversationListByFilter(filter, 0, Integer.MAX_VALUE, new V2TIMValueCallback<V2TIMConversationResult>() {
            @Override
            public void onSuccess(V2TIMConversationResult v2TIMConversationResult) {
                int count = 0;
                // If the result or its list is null, the exception is swallowed and count stays 0,
                // which sends control into the joined-group fallback below.
                try {
                    count = v2TIMConversationResult.getConversationList().size();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (count == 0) {
                    // No group conversations yet: load recent history of every joined group and report the group count
                    V2TIMManager.getGroupManager().getJoinedGroupList(new V2TIMValueCallback<List<V2TIMGroupInfo>>() {
                        @Override
                        public void onSuccess(List<V2TIMGroupInfo> v2TIMGroupInfos) {
                            if (v2TIMGroupInfos != null && v2TIMGroupInfos.size() > 0) {
                                // Each non-null group gets a request for its latest 10 history
                                // messages. With a null last message and a null callback the
                                // replies are not waited for, so the count is posted before they
                                // arrive.
                                for (int i = 0; i < v2TIMGroupInfos.size(); i++) {
                                    V2TIMGroupInfo groupInfo = v2TIMGroupInfos.get(i);
                                    if (groupInfo == null) continue;
                                    V2TIMManager.getMessageManager().getGroupHistoryMessageList(groupInfo.getGroupID(), 10, null, null);
                                }
                                // The posted number is the list size, so null entries skipped
                                // above still count: three entries with one null give two history
                                // requests and a count of 3.
                                Logger.log("ACTION_GET_ALL_GROUP_CONVERSATION_COUNT_RESULT", "success count = " + v2TIMGroupInfos.size());
                                EventBus.post("ACTION_GET_ALL_GROUP_CONVERSATION_COUNT_RESULT", v2TIMGroupInfos.size());
                            } else {
                                Logger.log("ACTION_GET_ALL_GROUP_CONVERSATION_COUNT_RESULT", "success count = " + 0);
                                EventBus.post("ACTION_GET_ALL_GROUP_CONVERSATION_COUNT_RESULT", 0);
                            }
                        }

                        @Override
                        public void onError(int code, String desc) {
                            Logger.log("ACTION_GET_ALL_GROUP_CONVERSATION_COUNT_RESULT", "success count = " + 0);
                            EventBus.post("ACTION_GET_ALL_GROUP_CONVERSATION_COUNT_RESULT", 0);
                        }
                    });
                } else {
                    Logger.log("ACTION_GET_ALL_GROUP_CONVERSATION_COUNT_RESULT", "success count = " + count);
                    EventBus.post("ACTION_GET_ALL_GROUP_CONVERSATION_COUNT_RESULT", count);
                }
            }

            @Override
            public void onError(int code, String desc) {
                Logger.log("ACTION_GET_ALL_GROUP_CONVERSATION_COUNT_RESULT", "error code = " + code + " desc = " + desc);
                IMErrorInfo errorInfo = new IMErrorInfo(code, desc);
                EventBus.postError("ACTION_GET_ALL_GROUP_CONVERSATION_COUNT_RESULT", desc, errorInfo);
            }
        });
    }

}
