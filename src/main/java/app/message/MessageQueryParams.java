/*
 * Builds query objects for the V2TIM IM SDK: a search param limited to two message types with
 * optional paging, a message-list option whose fetch type and time window depend on direction and
 * source, and a keyword search param. Times are divided by 1000 before they are passed to the SDK.
 * Both search params pass the conversation ID through ConversationIds.toConversationId, while the
 * list option sets the raw ID as a group ID.
 */
package app.message;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.tencent.imsdk.v2.V2TIMMessageListGetOption;
import com.tencent.imsdk.v2.V2TIMMessageSearchParam;

import java.util.ArrayList;
import java.util.List;

/**
 * Helpers for IM message query parameter construction.
 */
public class MessageQueryParams {
    /**
     * 构建搜索参数
     *
     * @param conversationID 会话 ID
     * @param pageCount      每页多少条消息（不大于 0 时不分页）
     * @param page           索引页（小于 0 时不分页）
     * @return 搜索参数
     */
    public static V2TIMMessageSearchParam buildSearchParam(String conversationID, int pageCount, int page) {
        V2TIMMessageSearchParam searchParam = new V2TIMMessageSearchParam();
        // 只搜索图片和视频消息
        ArrayList<Integer> typeList = new ArrayList<>();
        typeList.add(3);
        typeList.add(5);
        searchParam.setMessageTypeList(typeList);
        // Paging needs both values: pageCount 20 and page 0 asks for the first 20 messages, while
        // pageCount 0 or page -1 leaves both unset.
        if (pageCount > 0 && page >= 0) {
            searchParam.setPageIndex(page);
            searchParam.setPageSize(pageCount);
        }
        searchParam.setConversationID(ConversationIds.toConversationId(conversationID));
        return searchParam;
    }

    @NonNull
    public static V2TIMMessageListGetOption buildMessageListOption(String conversationID,
                                                                   List<Integer> msgTypeList,
                                                                   long startTime,
                                                                   long endTime,
                                                                   boolean hasMore,
                                                                   boolean hasRefresh,
                                                                   long lastMsgSeq,
                                                                   int pageCount) {
        V2TIMMessageListGetOption option = new V2TIMMessageListGetOption();
        option.setGroupID(conversationID);
        int getMsgOption;
        if (hasMore) {
            // hasMore picks older messages and hasRefresh picks local storage over the cloud. The
            // window needs both times non-negative and is sent divided by 1000: start 1000000 and
            // end 1060000 give a period of 60, with a begin of 1060 when fetching older and 1000
            // when fetching newer.
            getMsgOption = hasRefresh ? V2TIMMessageListGetOption.V2TIM_GET_LOCAL_OLDER_MSG : V2TIMMessageListGetOption.V2TIM_GET_CLOUD_OLDER_MSG;
            if (startTime >= 0 && endTime >= 0) {
                option.setGetTimeBegin(endTime / 1000);
                option.setGetTimePeriod((endTime - startTime) / 1000);
            }
        } else {
            getMsgOption = hasRefresh ? V2TIMMessageListGetOption.V2TIM_GET_LOCAL_NEWER_MSG : V2TIMMessageListGetOption.V2TIM_GET_CLOUD_NEWER_MSG;
            if (startTime >= 0 && endTime >= 0) {
                option.setGetTimeBegin(startTime / 1000);
                option.setGetTimePeriod((endTime - startTime) / 1000);
            }
        }
        option.setGetType(getMsgOption);
        if (msgTypeList != null && msgTypeList.size() > 0) {
            option.setMessageTypeList(msgTypeList);
        }
        // Sequence numbers of zero or below are not sent.
        if (lastMsgSeq > 0) {
            option.setLastMsgSeq(lastMsgSeq);
        }
        if (pageCount > 0) {
            option.setCount(pageCount);
        } else {
            // A page size of zero or below sets no count limit from this side.
            option.setCount(Integer.MAX_VALUE);
        }
        return option;
    }

    @NonNull
    public static V2TIMMessageSearchParam buildKeywordSearchParam(String conversationID, String keyword, List<String> senderList, long startTime, long endTime) {
        V2TIMMessageSearchParam param = new V2TIMMessageSearchParam();
        if (!TextUtils.isEmpty(keyword)) {
            List<String> keywordList = new ArrayList<>();
            // At most one keyword is sent; a null or empty keyword sets no keyword list.
            keywordList.add(keyword);
            param.setKeywordList(keywordList);
        }
        if (senderList != null && senderList.size() > 0) {
            param.setSenderUserIDList(senderList);
        }
        if (startTime >= 0 && endTime >= 0) {
            // Same window as the list option's older case: the position is endTime / 1000 and the
            // period is the difference divided by 1000.
            param.setSearchTimePosition(endTime / 1000);
            param.setSearchTimePeriod((endTime - startTime) / 1000);
        }
        param.setConversationID(ConversationIds.toConversationId(conversationID));
        return param;
    }
}
