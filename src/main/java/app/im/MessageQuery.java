/*
 * Runs message queries against the Tencent IM SDK: a page of group history, a local keyword
 * search, the first local message of a day, a local image and video search, and the total unread
 * count. Each method builds query options, mostly through MessageQueryParams, starts one
 * asynchronous SDK call and converts the reply through ImConverter. Queries that take a resultTag
 * copy it into the success result and into the error's ext data, and the date query does the same
 * with the requested time. The only shared state is the singleton and a static date format.
 */
package app.im;

import com.brivivia.android.imlib.base.bean.IMErrorInfo;
import com.brivivia.android.imlib.base.bean.IMMessageInfo;
import com.brivivia.android.imlib.base.bean.bus.IMGetSingleMessageResult;
import com.brivivia.android.imlib.base.bean.bus.IMSearchResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMMessageListGetOption;
import com.tencent.imsdk.v2.V2TIMMessageSearchParam;
import com.tencent.imsdk.v2.V2TIMMessageSearchResult;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import app.message.ImConverter;
import app.message.MessageQueryParams;
import app.imdata.ImDataStore;
import log.Logger;
import imapi.MessageOperations;
import app.bus.EventBus;

/**
 * Message queries against Tencent IM. Every result or failure is posted through EventBus under
 * a per-query action, never returned to the caller.
 */
public class MessageQuery implements MessageOperations<V2TIMMessage> {

    /**
     * Created on first use by getInstance.
     */
    public static MessageQuery instance;

    /**
     * The null check runs inside a lock on the class, so concurrent first calls through this
     * method build a single object.
     */
    public static MessageQuery getInstance() {
        synchronized (MessageQuery.class) {
            if (instance == null) {
                instance = new MessageQuery();
            }
        }
        return instance;
    }

    /**
     * Unlike GroupManager, construction registers nothing on EventBus; the methods here only post.
     */
    public MessageQuery() {

    }

    /**
     * Arguments pass unchanged to MessageQueryParams. resultTag and isFromLast also go to the
     * converter, so the posted IMSearchResult shows which request and direction it answers.
     */
    @Override
    public void getHistoryMessages(final String resultTag, String groupId,
                                   List<Integer> elemType, long startTime,
                                   long endTime, boolean isFromLast, boolean needFirst,
                                   long lastSeq, int count) {
        V2TIMMessageListGetOption v2TIMMessageListGetOption = MessageQueryParams.buildMessageListOption(groupId,
                elemType, startTime, endTime, isFromLast, needFirst,
                lastSeq, count);
        V2TIMManager.getMessageManager().getHistoryMessageList(v2TIMMessageListGetOption, new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> v2TIMMessages) {
                // 异步处理
                IMSearchResult historyResult = ImConverter.toHistoryResult(resultTag, groupId,
                        isFromLast, v2TIMMessages);
                EventBus.post("ACTION_GET_GROUP_HISTORY_MESSAGE_RESULT",
                        historyResult);
                // This loop runs after the post and inside a try, so a failure while describing a
                // message is swallowed without reaching listeners. A message with image content is
                // logged as an image, otherwise one with video content as a video, otherwise as
                // text.
                try {
                    // 印日志
                    List<IMMessageInfo> searchList = historyResult.getSearchList();
                    Logger.log("ACTION_GET_GROUP_HISTORY_MESSAGE_RESULT", "groupId = " + groupId + " lastSeq = " + historyResult.getLastSeq());
                    for (int i = 0; i < searchList.size(); i++) {
                        IMMessageInfo groupMessageInfo = searchList.get(i);
                        if (groupMessageInfo == null) {
                            continue;
                        }
                        IMMessageInfo.IMImageMsgInfo imageMsgContent = groupMessageInfo.getImageMsgContent();
                        if (imageMsgContent != null) {
                            String imgUrl = imageMsgContent.getImgUrl();
                            Logger.log("ACTION_GET_GROUP_HISTORY_MESSAGE_RESULT", "groupId = " + groupId + " seq = " + groupMessageInfo.getSeq() + " msg = "
                                    + "imgUrl = " + imgUrl);
                        } else {
                            IMMessageInfo.IMVideoMsgInfo videoMsgContent = groupMessageInfo.getVideoMsgContent();
                            if (videoMsgContent != null) {
                                String videoPath = videoMsgContent.getVideoPath();
                                String imgUrl = videoMsgContent.getSnapshotPath();
                                Logger.log("ACTION_GET_GROUP_HISTORY_MESSAGE_RESULT", "groupId = " + groupId + " seq = " + groupMessageInfo.getSeq() + " msg = "
                                        + "videoUrl = " + videoPath + " imgUrl = " + imgUrl);
                            } else {
                                Logger.log("ACTION_GET_GROUP_HISTORY_MESSAGE_RESULT", "groupId = " + groupId + " seq = " + groupMessageInfo.getSeq() + " msg = "
                                        + "text = " + groupMessageInfo.getTextMsgContent());
                            }
                        }
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onError(int code, String desc) {
                // Putting resultTag in ext data lets a listener tell which history request failed.
                IMErrorInfo errorInfo = new IMErrorInfo(code, desc, groupId);
                errorInfo.setExtData(resultTag);
                EventBus.postError("ACTION_GET_GROUP_HISTORY_MESSAGE_RESULT",
                        desc, errorInfo);
                Logger.log("ACTION_GET_GROUP_HISTORY_MESSAGE_RESULT", "groupId = " + groupId + " error code = " + code + " desc = " + desc);
            }
        });
    }

    /**
     * Handles resultTag as getHistoryMessages does, but the success path posts the converted
     * result without logging.
     */
    @Override
    public void searchLocalMessages(final String resultTag, final String groupId, String keywords, List<String> senderList,
                                    long startTime, long endTime) {
        V2TIMMessageSearchParam v2TIMMessageSearchParam = MessageQueryParams.buildKeywordSearchParam(groupId, keywords, senderList,
                startTime, endTime);
        V2TIMManager.getMessageManager().searchLocalMessages(v2TIMMessageSearchParam, new V2TIMValueCallback<V2TIMMessageSearchResult>() {
            @Override
            public void onSuccess(V2TIMMessageSearchResult v2TIMMessageSearchResult) {
                // 异步处理
                EventBus.post("ACTION_GET_LOCAL_GROUP_MESSAGE_RESULT",
                        ImConverter.toSearchResult(resultTag, groupId, v2TIMMessageSearchResult));
            }

            @Override
            public void onError(int code, String desc) {
                IMErrorInfo errorInfo = new IMErrorInfo(code, desc, groupId);
                errorInfo.setExtData(resultTag);
                EventBus.postError("ACTION_GET_LOCAL_GROUP_MESSAGE_RESULT",
                        desc, errorInfo);
                Logger.log("ACTION_GET_LOCAL_GROUP_MESSAGE_RESULT", "groupId = " + groupId + " error code = " + code + " desc = " + desc);

            }
        });
    }

    /**
     * Reads at most one locally stored message newer than the day's begin time, so the day
     * containing time, a millisecond timestamp, yields its earliest stored message.
     */
    @Override
    public void getFirstMessageByDate(String groupId, long time) {
        V2TIMMessageListGetOption v2TIMMessageListGetOption = new V2TIMMessageListGetOption();
        v2TIMMessageListGetOption.setGroupID(groupId);
        v2TIMMessageListGetOption.setCount(1);
        v2TIMMessageListGetOption.setGetType(V2TIMMessageListGetOption.V2TIM_GET_LOCAL_NEWER_MSG);
        try {
            // 取当天零点作为起始时间，查询一天内的第一条消息
            String format = dateFormat.format(time);
            Date date = dateFormat.parse(format);
            // The SDK takes seconds, so milliseconds are divided by 1000. The period of 24*60*60 =
            // 86400 seconds reaches the next midnight, so a timestamp at 15:30 local time searches
            // the whole day from 00:00.
            v2TIMMessageListGetOption.setGetTimeBegin(date.getTime() / 1000);
            v2TIMMessageListGetOption.setGetTimePeriod(24 * 60 * 60);
        } catch (ParseException e) {
            // A parse failure is rethrown unchecked on the caller's thread before any SDK call, so
            // no event is posted for it.
            throw new RuntimeException(e);
        }
        V2TIMManager.getMessageManager().getHistoryMessageList(v2TIMMessageListGetOption, new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> list) {
                // A null or empty list, or a null first entry, is reported through postError with
                // code -1000001 and "No Msg", carrying the requested time as ext data like the SDK
                // error path.
                if (list == null || list.size() == 0 || list.get(0) == null) {
                    IMErrorInfo errorInfo = new IMErrorInfo(-1000001, "No Msg", groupId);
                    errorInfo.setExtData("" + time);
                    EventBus.postError("ACTION_GET_FIRST_MESSAGE_BY_DATE_RESULT",
                            "No Msg", errorInfo);
                    Logger.log("ACTION_GET_FIRST_MESSAGE_BY_DATE_RESULT", "groupId = " + groupId + " time = " + time + " error code = " + -1000001 + " desc = " + "No Msg");
                    return;
                }
                V2TIMMessage v2TIMMessage = list.get(0);
                // The result holds both the converted message and the raw V2TIMMessage, together
                // with its seq and the group ID.
                IMGetSingleMessageResult<V2TIMMessage> result = new IMGetSingleMessageResult<>();
                result.setSeq(v2TIMMessage.getSeq());
                result.setMessage(ImConverter.toMessageInfo(v2TIMMessage));
                result.setGroupId(groupId);
                result.setSdkMessage(v2TIMMessage);
                EventBus.post("ACTION_GET_FIRST_MESSAGE_BY_DATE_RESULT",
                        result);
                Logger.log("ACTION_GET_FIRST_MESSAGE_BY_DATE_RESULT", "groupId = " + groupId + " time = " + time + " success seq = " + v2TIMMessage.getSeq());
            }

            @Override
            public void onError(int code, String desc) {
                IMErrorInfo errorInfo = new IMErrorInfo(code, desc, groupId);
                errorInfo.setExtData("" + time);
                EventBus.postError("ACTION_GET_FIRST_MESSAGE_BY_DATE_RESULT",
                        desc, errorInfo);
                Logger.log("ACTION_GET_FIRST_MESSAGE_BY_DATE_RESULT", "groupId = " + groupId + " time = " + time + " error code = " + code + " desc = " + desc);
            }
        });
    }

    /**
     * The result is tagged with the fixed TAG_IMAGE_VIDEO_SEARCH instead of a caller tag, and the
     * error info carries no ext data.
     */
    @Override
    public void searchVideoImageMessages(final String groupId) {
        V2TIMMessageSearchParam v2TIMMessageSearchParam = MessageQueryParams.buildSearchParam(groupId, -1, -1);
        V2TIMManager.getMessageManager().searchLocalMessages(v2TIMMessageSearchParam, new V2TIMValueCallback<V2TIMMessageSearchResult>() {
            @Override
            public void onSuccess(V2TIMMessageSearchResult v2TIMMessageSearchResult) {
                // 异步处理
                EventBus.post("ACTION_GET_LOCAL_ALL_GROUP_VIDEO_IMAGE_MESSAGE_RESULT",
                        ImConverter.toSearchResult("TAG_IMAGE_VIDEO_SEARCH", groupId, v2TIMMessageSearchResult));

            }

            @Override
            public void onError(int code, String desc) {
                EventBus.postError("ACTION_GET_LOCAL_ALL_GROUP_VIDEO_IMAGE_MESSAGE_RESULT",
                        desc, new IMErrorInfo(code, desc, groupId));
                Logger.log("ACTION_GET_LOCAL_ALL_GROUP_VIDEO_IMAGE_MESSAGE_RESULT", "groupId = " + groupId + " error code = " + code + " desc = " + desc);
            }
        });
    }

    /**
     * The count is saved in ImDataStore before it is posted, so a listener reacting to the event
     * can already read the stored value. The error info carries no group ID.
     */
    @Override
    public void getTotalUnreadCount() {
        V2TIMManager.getConversationManager().getTotalUnreadMessageCount(new V2TIMValueCallback<Long>() {
            @Override
            public void onSuccess(Long count) {
                Logger.log("ACTION_GET_ALL_UNREAD_COUNT_RESULT", "success count = " + count);
                ImDataStore.saveTotalUnread(count);
                EventBus.post("ACTION_GET_ALL_UNREAD_COUNT_RESULT", count);
            }

            @Override
            public void onError(int code, String desc) {
                Logger.log("ACTION_GET_ALL_UNREAD_COUNT_RESULT", "error code = " + code + " desc = " + desc);
                EventBus.postError("ACTION_GET_ALL_UNREAD_COUNT_RESULT",
                        desc, new IMErrorInfo(code, desc));
            }
        });
    }

    /**
     * Only the date part uses pattern letters; 00:00:00 is literal text. Formatting a timestamp
     * and parsing that string back therefore gives local midnight of that day. The one static
     * instance serves every getFirstMessageByDate call.
     */
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd 00:00:00");
}
