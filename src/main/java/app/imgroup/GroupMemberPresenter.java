/*
 * Loads one group's members, shows them in sections by role, and searches them by keyword off the
 * main thread. requestMembers asks ImDataStore for the members. The result action, checked against
 * groupId, refills memberList and sends a role-sectioned list to the view. showMembers reuses
 * memberList when it has entries and requests otherwise. searchMembers filters that same cached
 * list on a background task and posts the matches back to the main looper. memberList is written
 * by the bus callback and read by the search task.
 */
package app.imgroup;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import app.bus.EventBus;

import com.brivivia.android.imlib.base.bean.IMErrorInfo;
import com.brivivia.android.imlib.base.bean.IMUserInfo;
import com.brivivia.android.imlib.base.bean.bus.IMGroupUserResult;
import com.brivivia.android.ui2.im_group.bean.GroupUserBean;

import app.member.GroupMemberManager;
import app.message.ConversationIds;
import app.sdk.AsyncHelper;
import app.imbus.BusArgs;
import app.imdata.ImDataStore;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class GroupMemberPresenter extends GroupEventBasePresenter<GroupMemberPresenter.GroupMemberView> {

    public String groupId;
    /**
     * Null until the first matching result arrives; later results clear and refill the same list
     * object.
     */
    public List<IMUserInfo> memberList;

    public GroupMemberPresenter(GroupMemberView data, String groupId) {
        super(data);
        this.groupId = groupId;

        EventBus.register(this, "ACTION_GET_GROUP_ALL_USERINFO_RESULT");
    }

    /**
     * Flattens a role-to-members map into rows: for each role, a header row carrying the role,
     * then one row per non-null member. The LinkedHashMap's insertion order decides the section
     * order. A null map returns null, while an empty map returns an empty list. Example: {1: [a,
     * b], 2: []} gives header(1), a, b; role 2 is skipped because it has no members.
     */
    @Nullable
    public static List<GroupUserBean> buildGroupUserList(
            LinkedHashMap<Integer, List<IMUserInfo>> memberMap) {
        List<GroupUserBean> rows = new ArrayList<>();
        if (memberMap == null) {
            return null;
        }

        Iterator<Map.Entry<Integer, List<IMUserInfo>>> entries = memberMap.entrySet().iterator();
        while (entries.hasNext()) {
            Map.Entry<Integer, List<IMUserInfo>> entry = entries.next();
            if (entry == null) {
                continue;
            }
            if (entry.getValue() == null
                    || entry.getValue().size() == 0) {
                continue;
            }
            // role header row followed by the members of that role
            GroupUserBean titleItem = new GroupUserBean();
            titleItem.setTitle(true);
            titleItem.setRole(entry.getKey());
            rows.add(titleItem);
            List<IMUserInfo> userInfoList = entry.getValue();
            for (int i = 0; i < userInfoList.size(); i++) {
                IMUserInfo userInfo = userInfoList.get(i);
                if (userInfo != null) {
                    GroupUserBean groupUserBean = new GroupUserBean();
                    groupUserBean.setTitle(false);
                    groupUserBean.setUserInfo(userInfo);
                    groupUserBean.setRalnoRio(GroupMemberManager.hasExtFlag(userInfo.getUserOtherParams()));
                    rows.add(groupUserBean);
                }

            }

        }

        return rows;
    }

    /**
     * Runs on the AsyncHelper task. The rows are flat, with no header rows, and each carries its
     * own role, unlike buildGroupUserList. The finished list is handed to the main looper so the
     * view callback runs on the UI thread.
     */
    private void filterMembers(final String text) {
        final List<IMUserInfo> searchList = ConversationIds.filterByKeyword(text, memberList);

        final ArrayList<GroupUserBean> beans = new ArrayList<>();
        if (searchList != null) {
            if (searchList.size() >= 0) {
                for (int i = 0; i < searchList.size(); i++) {
                    IMUserInfo userInfo = searchList.get(i);
                    if (userInfo != null) {
                        GroupUserBean groupUserBean = new GroupUserBean();
                        groupUserBean.setUserInfo(userInfo);
                        groupUserBean.setRole(userInfo.getUserRole());
                        groupUserBean.setRalnoRio(GroupMemberManager.hasExtFlag(userInfo.getUserOtherParams()));
                        beans.add(groupUserBean);
                    }
                }
            }
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                notifyFilteredMembers(text, beans);
            }
        });

    }

    private void notifyFilteredMembers(String text, ArrayList<GroupUserBean> beans) {
        // data is checked when the posted task runs, since that happens after the background
        // filtering.
        if (data != null) {
            data.onFilteredMembers(text, beans);
        }
    }

    public void showMembers() {
        // A cached list answers at once. A null or empty cache sends a request whose answer
        // arrives later through onBusCall.
        if (memberList != null && memberList.size() > 0) {
            data.onMembersLoaded(buildGroupUserList(ConversationIds.groupByRole(memberList)));
        } else {
            requestMembers();
        }
    }

    public void searchMembers(String text) {
        // Empty text returns without any callback, so clearing the search produces no view update
        // from here.
        if (TextUtils.isEmpty(text)) {
            return;
        }

        AsyncHelper.execute(new Runnable() {
            @Override
            public void run() {
                filterMembers(text);

            }
        });
    }

    @Override
    public void onBusCall(String action, Object... args) {
        super.onBusCall(action, args);
        if ("ACTION_GET_GROUP_ALL_USERINFO_RESULT".equals(action)) {
            IMGroupUserResult userInfoResult = BusArgs.getGroupUserResult(args);
            // A null result is treated as an error and sent to the view before any group check, so
            // errors for other groups also reach this view.
            if (userInfoResult == null) {
                IMErrorInfo errorInfo = BusArgs.getErrorInfo(args);
                data.onMembersError(errorInfo.getDesc(), errorInfo.getCode());
                return;
            }
            // Results for another group, or any result while groupId is empty, are ignored.
            if (TextUtils.isEmpty(groupId) || !groupId.equals(userInfoResult.getGroupId())) {
                return;
            }
            List<IMUserInfo> userInfoList = userInfoResult.getUserInfoList();
            if (memberList == null) {
                memberList = new ArrayList<>();
            } else {
                // The list is cleared and refilled instead of replaced, so anyone holding
                // memberList sees the new members.
                memberList.clear();
            }
            memberList.addAll(userInfoList);
            data.onMembersLoaded(buildGroupUserList(ConversationIds.groupByRole(userInfoList)));
        }
    }

    //请求刷新群成员列表
    public void requestMembers() {
        // The answer arrives as ACTION_GET_GROUP_ALL_USERINFO_RESULT and is matched against
        // groupId in onBusCall.
        ImDataStore.requestGroupMembers(groupId);
    }

    public interface GroupMemberView extends GroupEventBasePresenter.GroupEventBaseView {

        void onMembersLoaded(List<GroupUserBean> memberList);

        void onMembersError(String desc, int errorCode);

        void onFilteredMembers(String text, List<GroupUserBean> beans);
    }
}
