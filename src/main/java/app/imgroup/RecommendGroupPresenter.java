/*
 * Pages through recommended groups and joins one of them. doLoad passes the list tag, page and
 * offset straight to IMGroupChatDL.loadRecommendGroups. joinGroup sends a join request, and its
 * BUS_JOIN_GROUP_CHAT_RESULT answer reaches the view either as join info on success or as the
 * failure message.
 */
package app.imgroup;

import app.bus.EventBus;

import com.brivivia.android.ui2.im_group.bean.RecommendGroupChatInfo;
import com.brivivia.android.ui2.im_group.loader.IMGroupChatDL;
import com.brivivia.sdk.common.base.list.ListPresenter;

import app.result.ApiResult;
import app.result.ResultParser;

public class RecommendGroupPresenter extends ListPresenter<RecommendGroupPresenter.RecommendGroupView, RecommendGroupChatInfo> {

    public RecommendGroupPresenter(RecommendGroupView data) {
        super(data);
        EventBus.register(this, "BUS_JOIN_GROUP_CHAT_RESULT");
    }

    @Override
    public void onBusCall(String action, Object... args) {
        super.onBusCall(action, args);
        if ("BUS_JOIN_GROUP_CHAT_RESULT".equals(action)) {
            // With no view attached, the join result is dropped.
            if (data == null) {
                return;
            }
            ApiResult apiResult = ResultParser.parse(args);
            if (apiResult.isSuccess()) {
                // On success the result's data is cast to JoinGroupChatBusInfo before it is passed
                // to the view.
                data.onJoinSucceeded((IMGroupChatDL.JoinGroupChatBusInfo) apiResult.getData());
            } else {
                data.onJoinFailed(apiResult.getMessage());
            }
        }

    }


    public interface RecommendGroupView extends ListPresenter.ListView<RecommendGroupChatInfo> {

        void onJoinSucceeded(IMGroupChatDL.JoinGroupChatBusInfo busInfo);

        void onJoinFailed(String message);
    }

    //请求加群接口
    public void joinGroup(RecommendGroupChatInfo groupChatInfo) {
        // A null group is ignored silently, so no join callback follows.
        if (groupChatInfo != null) {
            String appId = groupChatInfo.getAppId();
            IMGroupChatDL.joinGroup(groupChatInfo.getGroupId(), appId);
        }
    }

    @Override
    public void doLoad(String tag, int page, String offset) {
        // No paging state is kept here; the tag, page and offset are passed through unchanged.
        IMGroupChatDL.loadRecommendGroups(tag, page, offset);
    }
}
