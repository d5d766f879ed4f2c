/*
 * Loads one group's detail and passes the outcome to the view, and loads it again after a
 * successful result for marking all notices read. Both bus actions are registered with the group
 * id appended, so each presenter hears only its own group's answers. loadGroupConfig only starts
 * the request, and the result arrives later through onBusCall.
 */
package app.imgroup;

import app.bus.EventBus;

import com.brivivia.android.ui2.im_group.loader.IMGroupChatDL;

import im.GroupDetail;
import app.result.ApiResult;
import app.result.ResultParser;

public class GroupChatConfigPresenter extends GroupEventBasePresenter<GroupChatConfigPresenter.GroupChatConfigView> {
    public String groupId;

    public interface GroupChatConfigView extends GroupEventBasePresenter.GroupEventBaseView {

        void onConfigLoaded(GroupDetail config);

        void onConfigError(String message);
    }

    public GroupChatConfigPresenter(GroupChatConfigView data, String groupId) {
        super(data);
        this.groupId = groupId;
        // Adding the group id to the action keeps presenters for different groups apart; onBusCall
        // must build the same strings to match, e.g. group "g1" listens on
        // "BUS_IM_GROUP_CHAT_CONFIG" + "g1".
        EventBus.register(this, "BUS_IM_GROUP_CHAT_CONFIG" + this.groupId);
        EventBus.register(this, "BUS_SET_ALL_NOTICE_READ_RESULT" + this.groupId);
    }

    @Override
    public void onBusCall(String action, Object... args) {
        super.onBusCall(action, args);
        // With no view attached, both results are dropped, including the reload after marking
        // notices read.
        if (data == null) {
            return;
        }
        if (("BUS_IM_GROUP_CHAT_CONFIG" + groupId).equals(action)) {
            ApiResult apiResult = ResultParser.parse(args);
            if (apiResult.isSuccess()) {
                data.onConfigLoaded((GroupDetail) apiResult.getData());
            } else {
                data.onConfigError(apiResult.getMessage());
            }

        } else if (("BUS_SET_ALL_NOTICE_READ_RESULT" + groupId).equals(action)) {
            ApiResult apiResult = ResultParser.parse(args);
            // A failed mark-all-read result leaves the shown config as it is; only success
            // triggers a reload, so the view receives the updated detail through onConfigLoaded.
            if (!apiResult.isSuccess()) {
                return;
            }

            loadGroupConfig();

        }
    }

    public void loadGroupConfig() {
        IMGroupChatDL.loadGroupConfig(groupId);
    }
}
