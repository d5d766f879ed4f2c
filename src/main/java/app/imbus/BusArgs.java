/*
 * Turns the raw argument array of an IM bus post into typed values. Every getter runs it through
 * ResultParser.parse, and data keeps the payload only on success and only when it matches the
 * expected class. Most getters are one-line wrappers over data. The kicked, leave and error
 * readers go one level further into the payload.
 */
package app.imbus;

import com.brivivia.android.imlib.base.bean.IMErrorInfo;
import com.brivivia.android.imlib.base.bean.IMGroupNoticeInfo;
import com.brivivia.android.imlib.base.bean.IMGroupNotDisturbInfo;
import com.brivivia.android.imlib.base.bean.IMTopChatInfo;
import com.brivivia.android.imlib.base.bean.bus.IMGetSingleMessageResult;
import com.brivivia.android.imlib.base.bean.bus.IMGroupDismissedResult;
import com.brivivia.android.imlib.base.bean.bus.IMGroupUserResult;
import com.brivivia.android.imlib.base.bean.bus.IMMemberKickedResult;
import com.brivivia.android.imlib.base.bean.bus.IMMemberLeaveResult;
import com.brivivia.android.imlib.base.bean.bus.IMSearchResult;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo;

import java.util.List;

import app.result.ApiResult;
import app.result.ResultParser;

/**
 * Reads the arguments of the IM's bus posts: the typed result of a success (null when the post is
 * a failure or carries another type) or the error info of a failure.
 */
public class BusArgs {

    /**
     * The success data when it is of the given type, else null.
     */
    public static <T> T data(Object[] args, Class<T> type) {
        // parse runs on every call; nothing is cached between reads.
        ApiResult<Object> result = ResultParser.parse(args);
        Object data = result.getData();
        // isInstance is false for null, so a success without data also gives null.
        return result.isSuccess() && type.isInstance(data) ? type.cast(data) : null;
    }

    /**
     * The error of a failed post; never null (a failure without details gives code -1 and the
     * message).
     */
    public static IMErrorInfo getErrorInfo(Object... args) {
        ApiResult<Object> result = ResultParser.parse(args);
        // Unlike data, this does not check isSuccess: any IMErrorInfo payload is returned.
        if (result.getData() instanceof IMErrorInfo) {
            return (IMErrorInfo) result.getData();
        }
        // The fallback spares callers a null check.
        return new IMErrorInfo(-1, result.getMessage());
    }

    public static IMGroupNotDisturbInfo getNotDisturbInfo(Object... args) {
        return data(args, IMGroupNotDisturbInfo.class);
    }

    public static IMTopChatInfo getTopChatInfo(Object... args) {
        return data(args, IMTopChatInfo.class);
    }

    public static IMSearchResult getSearchResult(Object... args) {
        return data(args, IMSearchResult.class);
    }

    public static IMGroupUserResult getGroupUserResult(Object... args) {
        return data(args, IMGroupUserResult.class);
    }

    public static IMGroupNoticeInfo getGroupNoticeInfo(Object... args) {
        return data(args, IMGroupNoticeInfo.class);
    }

    public static IMGetSingleMessageResult parseFirstMessage(Object... args) {
        return data(args, IMGetSingleMessageResult.class);
    }

    public static List getJoinedGroupList(Object... args) {
        // Raw List: the element type is not checked, so callers cast each item.
        return data(args, List.class);
    }

    /**
     * A count posted as a number (int or long); 0 when there is none.
     */
    public static int getInt(Object... args) {
        Number number = data(args, Number.class);
        // intValue keeps only the low 32 bits of a long, so 5000000000 comes out as 705032704.
        return number == null ? 0 : number.intValue();
    }

    public static IMGroupDismissedResult parseGroupDismissed(Object... args) {
        return data(args, IMGroupDismissedResult.class);
    }

    /**
     * The first kicked member's user id, or null.
     */
    public static String parseKickedUserId(Object... args) {
        IMMemberKickedResult result = data(args, IMMemberKickedResult.class);
        // A null result, a null list and an empty list all give null.
        if (result == null || result.getKickedUserList() == null || result.getKickedUserList().isEmpty()) {
            return null;
        }
        // Only the first member is read; any further kicked members are ignored.
        V2TIMGroupMemberInfo member = result.getKickedUserList().get(0);
        return member == null ? null : member.getUserID();
    }

    public static String parseLeaveUserId(Object... args) {
        IMMemberLeaveResult result = data(args, IMMemberLeaveResult.class);
        // Null when the payload or its user is missing.
        return result == null || result.getUser() == null ? null : result.getUser().getUserID();
    }

    /**
     * The id of the group the signed-in user left (posted as the group id).
     */
    public static String parseSelfLeaveGroupId(Object... args) {
        // Null when the payload is not a String.
        return data(args, String.class);
    }
}
