/*
 * Searches the locally stored messages that one user sent in one group and passes the matches or
 * an error to the view. searchUserMessages sends a local search marked with the "TAG_USER_SEARCH"
 * tag. onBusCall accepts only results that carry that tag and this groupId, because the same
 * action also delivers other searches' results.
 */
package app.imgroup;

import android.text.TextUtils;

import app.bus.EventBus;

import com.brivivia.android.imlib.base.bean.IMErrorInfo;
import com.brivivia.android.imlib.base.bean.IMMessageInfo;
import com.brivivia.android.imlib.base.bean.bus.IMSearchResult;

import app.imbus.BusArgs;
import app.imdata.ImDataStore;

import java.util.ArrayList;
import java.util.List;

public class GroupMessageSearchPresenter2 extends GroupEventBasePresenter<GroupMessageSearchPresenter2.GroupMessageSearchView> {

    public String groupId;

    public GroupMessageSearchPresenter2(GroupMessageSearchView data, String groupId) {
        super(data);
        this.groupId = groupId;
        EventBus.register(this, "ACTION_GET_LOCAL_GROUP_MESSAGE_RESULT");
    }

    @Override
    public void onBusCall(String action, Object... args) {
        super.onBusCall(action, args);
        if ("ACTION_GET_LOCAL_GROUP_MESSAGE_RESULT".equals(action)) {
            IMSearchResult result = BusArgs.getSearchResult(args);
            if (result == null) {
                // On the error path, an error naming another group is dropped. An error with an
                // empty group id passes this check and must then carry the search tag in its extra
                // data.
                IMErrorInfo errorInfo = BusArgs.getErrorInfo(args);
                String curGroupId = errorInfo.getGroupId();
                if (!TextUtils.isEmpty(curGroupId) && !curGroupId.equals(groupId)) {
                    return;
                }

                if (!"TAG_USER_SEARCH".equals(errorInfo.getExtData())) {
                    return;
                }

                if (data != null) {
                    data.onSearchError(errorInfo.getDesc(), errorInfo.getCode());
                }
                return;
            }
            // The tag is checked before the group id, so results of other searches in this same
            // group are ignored as well.
            if (!"TAG_USER_SEARCH".equals(result.getResultTag())) {
                return;
            }
            // Tagged results for other groups are dropped, which keeps several open search screens
            // apart.
            if (!result.getGroupId().equals(groupId)) {
                return;
            }
            if (data != null) {
                data.onSearchResult(result.getSearchList());
            }
        }

    }

    public void searchUserMessages(String userId) {
        // The user list holds this single id, which restricts the search to messages from that
        // user.
        ArrayList<String> userList = new ArrayList<>();
        userList.add(userId);
        // Requests only messages from userId in this group. The tag is what lets onBusCall
        // recognise the answer.
        ImDataStore
                .searchLocal("TAG_USER_SEARCH", groupId, "", userList, -1L, -1L);
    }

    public interface GroupMessageSearchView extends GroupEventBasePresenter.GroupEventBaseView {

        void onSearchResult(List<IMMessageInfo> searchList);

        void onSearchError(String desc, int code);

    }
}
