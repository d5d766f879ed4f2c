/*
 * Loads a group's notice list page by page through GroupNoticeApi, with the group id added to each
 * request. It also records how far the user has read, and that stored read time only ever moves
 * forward.
 */
package app.imgroup;

import com.brivivia.android.ui2.im_group.bean.GroupNoticeInfo;

import app.groupapi.GroupNoticeApi;
import app.groupstore.GroupReadTimeStore;

/**
 * 功能：群公告
 */
public class GroupNoticePresenter extends GroupEventPresenter<GroupEventPresenter.GroupEventView<GroupNoticeInfo>, GroupNoticeInfo> {

    public interface GroupNoticeView extends GroupEventPresenter.GroupEventView<GroupNoticeInfo> {
    }

    public GroupNoticePresenter(GroupNoticeView view, String groupId) {
        super(view);
        // Set right after super, so doLoad can use it on later page loads.
        this.groupId = groupId;
    }

    public void updateReadTime(String groupId, long time) {
        long lastReadTime = GroupReadTimeStore.getInstance().getReadTime(groupId);
        // Keeps the newest time: with 200 stored, 150 returns early, while 200 or 250 is saved.
        if (lastReadTime > time) {
            return;
        }
        GroupReadTimeStore.getInstance().saveReadTime(groupId, time);
    }

    @Override
    public void doLoad(String target, int page, String lastId) {
        // The list target, page and cursor come from ListPresenter, and the group id is sent with
        // them.
        GroupNoticeApi.requestNoticeList(target, page, lastId, groupId);
    }

    public String groupId;

}
