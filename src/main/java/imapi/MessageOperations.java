package imapi;

import java.util.List;

/**
 * Message queries of the IM, M being the SDK's message type. Results come back on the event bus.
 */
public interface MessageOperations<M> {

    void getHistoryMessages(String resultTag, String groupId, List<Integer> elemType, long startTime,
                            long endTime, boolean isFromLast, boolean needFirst, long lastSeq, int count);

    void searchLocalMessages(String resultTag, String groupId, String keywords, List<String> senderList,
                              long startTime, long endTime);

    void getFirstMessageByDate(String groupId, long time);

    void searchVideoImageMessages(String groupId);

    void getTotalUnreadCount();
}
