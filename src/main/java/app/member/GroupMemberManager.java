/*
 * Keeps one shared static list of group members and answers two per-user questions against it:
 * whether a user holds the owner role, and whether a flag in that user's extra parameters is set.
 * setMemberList must run first; until then both lookups return false.
 */
package app.member;

import android.text.TextUtils;

import com.brivivia.android.imlib.base.bean.GroupUserExtInfo;
import com.brivivia.android.imlib.base.bean.IMUserInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.util2.JsonUtils;
import log.Logger;

/**
 * 群成员管理类
 */
public class GroupMemberManager {
    public static final String TAG = "";

    /**
     * 群成员列表数据
     */
    public static List<IMUserInfo> memberList = new ArrayList<>();


    /**
     * 群成员列表数据
     */
    public static void setMemberList(List<IMUserInfo> memberInfoList) {
        // The list is refilled in place, so any other holder of memberList sees the new contents.
        // A null argument throws from addAll after the list has already been cleared.
        memberList.clear();
        memberList.addAll(memberInfoList);
        Logger.log(TAG, "memberInfoList=" + memberList + ",size=" + (memberList != null ? memberList.size() : 0));
    }

    public static boolean hasExtFlag(Map<String, String> userOtherParams) {
        if (userOtherParams != null && userOtherParams.size() > 0) {
            try {
                // Any parse or cast failure lands in the catch and yields false, and a null parse
                // result also yields false.
                GroupUserExtInfo info = (GroupUserExtInfo) JsonUtils.fromJson(userOtherParams.get(""), GroupUserExtInfo.class);
                if (info != null) {
                    // Only the value 1 counts as set; 0, 2 or any other number returns false.
                    return info.getOpenRalnoRio() == 1;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * 指定用户是否是群主（角色为 2）
     */
    public static boolean isOwnerById(String userId) {
        if (TextUtils.isEmpty(userId)) {
            return false;
        }
        if (memberList == null || memberList.size() <= 0) {
            return false;
        }
        boolean isOwner = false;
        // The first member with a matching id decides and later duplicates are never checked. An
        // id that is not in the list gives false.
        for (IMUserInfo infoBean : memberList) {
            if (userId.equals(infoBean.getUserId())) {
                isOwner = (infoBean.getUserRole() == IMUserInfo.GROUP_OWNER_USER_ROLE);
                break;
            }
        }
        return isOwner;
    }

    /**
     * 指定用户的扩展参数中是否开启了标记
     */
    public static boolean isExtEnabledForUser(String userId) {
        if (TextUtils.isEmpty(userId)) {
            return false;
        }
        if (memberList == null || memberList.size() <= 0) {
            return false;
        }
        for (IMUserInfo infoBean : memberList) {
            if (userId.equals(infoBean.getUserId())) {
                return hasExtFlag(infoBean.getUserOtherParams());
            }
        }
        return false;
    }
}
