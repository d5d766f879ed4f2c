/*
 * Static helpers with no state. A conversation id is the fixed prefix plus the group id,
 * filterByKeyword matches members by lowercase substring, and groupByRole splits members into
 * owner, admin and normal lists in that fixed order.
 */
package app.message;

import android.text.TextUtils;

import com.brivivia.android.imlib.base.bean.IMUserInfo;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Group conversation ids ("group_" + group id) and the member list helpers of the member screen.
 */
public class ConversationIds {

    public static final String GROUP_PREFIX = "group_";

    public static String toConversationId(String groupId) {
        // E.g. group id 123 gives "group_123"; a null id gives "group_null", because string
        // concatenation prints null.
        return GROUP_PREFIX + groupId;
    }

    /**
     * The members whose name, remark or user id contains the text (case-insensitive).
     */
    public static List<IMUserInfo> filterByKeyword(String text, List<IMUserInfo> members) {
        List<IMUserInfo> result = new ArrayList<>();
        // A null or empty keyword returns an empty list, not every member.
        if (members == null || TextUtils.isEmpty(text)) {
            return result;
        }
        String key = text.toLowerCase();
        // The loop walks a copy, so the caller's list is not iterated directly while matching.
        for (IMUserInfo member : new ArrayList<>(members)) {
            if (member != null && (contains(member.getUserName(), key) || contains(member.getFriendRemark(), key)
                    || contains(member.getUserId(), key))) {
                result.add(member);
            }
        }
        return result;
    }

    static boolean contains(String value, String key) {
        return value != null && value.toLowerCase().contains(key);
    }

    /**
     * The members by role, owner first, then admins, then ordinary members; each role keeps the
     * list's order.
     */
    public static LinkedHashMap<Integer, List<IMUserInfo>> groupByRole(List<IMUserInfo> members) {
        LinkedHashMap<Integer, List<IMUserInfo>> map = new LinkedHashMap<>();
        // Putting all three roles in first fixes the map's iteration order and gives each role a
        // list, even an empty one.
        map.put(IMUserInfo.GROUP_OWNER_USER_ROLE, new ArrayList<>());
        map.put(IMUserInfo.GROUP_ADMIN_USER_ROLE, new ArrayList<>());
        map.put(IMUserInfo.GROUP_NORMAL_USER_ROLE, new ArrayList<>());
        if (members != null) {
            for (IMUserInfo member : members) {
                if (member == null) {
                    continue;
                }
                List<IMUserInfo> list = map.get(member.getUserRole());
                // A role other than the three keys is filed with the ordinary members.
                if (list == null) {
                    list = map.get(IMUserInfo.GROUP_NORMAL_USER_ROLE);
                }
                list.add(member);
            }
        }
        return map;
    }
}
