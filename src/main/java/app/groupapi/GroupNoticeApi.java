/*
 * Builds the notice-list request by adding the group id to the shared paged list loader; paging,
 * parsing and delivery all happen inside AppListApi.requestList.
 */
package app.groupapi;

import com.brivivia.android.ui2.im_group.bean.GroupNoticeInfo;

import java.util.HashMap;
import java.util.Map;

import app.list.AppListApi;

/**
 * One page of a group's notices (cmd 14107, a page of GroupNoticeInfo whose ext carries the
 * newest notice time as {"lasttime": seconds}), posted on the list's target.
 */
public class GroupNoticeApi {

    public static final int CMD_NOTICE_LIST = 14107;

    /**
     * Pages hold 20 notices; lastId goes on as the paging cursor, and the trailing false is passed
     * on unchanged.
     */
    public static void requestNoticeList(String target, int page, String lastId, String groupId) {
        Map<String, Object> params = new HashMap<>();
        params.put("group_id", groupId);
        AppListApi.requestList(target, page, lastId, CMD_NOTICE_LIST, 20, GroupNoticeInfo.class, false, params);
    }
}
