/*
 * Searches the locally stored messages of one group and fetches the first message from a given
 * date, reporting both to its view. Each request goes out through ImDataStore, and the answer
 * comes back later on a bus action that this class registers for next to the inherited group
 * events. Because every instance may hear results meant for others, onBusCall keeps only results
 * whose group id matches its own. Search results must also carry the search tag.
 */
package app.imgroup;

import android.text.TextUtils;

import app.bus.EventBus;

import com.brivivia.android.imlib.base.bean.IMErrorInfo;
import com.brivivia.android.imlib.base.bean.IMMessageInfo;
import com.brivivia.android.imlib.base.bean.bus.IMGetSingleMessageResult;
import com.brivivia.android.imlib.base.bean.bus.IMSearchResult;
import com.tencent.imsdk.v2.V2TIMMessage;

import java.util.ArrayList;
import java.util.List;

import app.imdata.ImDataStore;
import app.imbus.BusArgs;

/**
 * The group-event handling inherited from the base still runs, so the search screen also learns of
 * kicks, dismissals and logins.
 */
public class GroupMessageSearchPresenter
        extends GroupEventBasePresenter<GroupMessageSearchPresenter.GroupMessageSearchView> {

    public interface GroupMessageSearchView extends GroupEventBasePresenter.GroupEventBaseView {

        void showSearchResult(List<IMMessageInfo> messageInfoList);

        void showFirstMessage(IMMessageInfo<V2TIMMessage> messageInfo);

        void onSearchError(String error, int code);

        void onFirstMessageError(String error, int code);

    }

    /**
     * Used both as the query target and as the filter for incoming results.
     */
    public String groupId;

    public GroupMessageSearchPresenter(GroupMessageSearchView data, String groupId) {
        super(data);
        this.groupId = groupId;
        // These two result actions are added on top of the six group actions the superclass
        // constructor has already registered.
        EventBus.register(this, "ACTION_GET_LOCAL_GROUP_MESSAGE_RESULT");
        EventBus.register(this, "ACTION_GET_FIRST_MESSAGE_BY_DATE_RESULT");
    }

    @Override
    public void onBusCall(String action, Object... args) {
        // Lets the base class handle group and login events before the search-specific branches.
        super.onBusCall(action, args);

        if ("ACTION_GET_LOCAL_GROUP_MESSAGE_RESULT".equals(action)) {
            // 本地群消息搜索结果
            IMSearchResult searchResult = BusArgs.getSearchResult(args);
            // A null search result means the bus carried an error instead, so the error info is
            // read from the same arguments.
            if (searchResult == null) {
                IMErrorInfo errorInfo = BusArgs.getErrorInfo(args);
                String groupId = errorInfo.getGroupId();
                // An error naming another group is ignored, but an error with no group id passes:
                // with this.groupId "g1", an error for "g2" returns and one for "" goes on.
                if (!TextUtils.isEmpty(groupId) && !groupId.equals(this.groupId)) {
                    return;
                }
                // Only errors tagged with the key that searchMessages sends are shown, so searches
                // started elsewhere do not raise errors here.
                if (!"TAG_KEY_SEARCH".equals(errorInfo.getExtData())) {
                    return;
                }
                if (view != null) {
                    view.onSearchError(errorInfo.getDesc(), errorInfo.getCode());
                }
            } else {
                // Successful results must carry both the search tag and this group's id before the
                // list is shown.
                if (!"TAG_KEY_SEARCH".equals(searchResult.getResultTag())) {
                    return;
                }
                if (!searchResult.getGroupId().equals(this.groupId)) {
                    return;
                }
                if (view != null) {
                    view.showSearchResult(searchResult.getSearchList());
                }
            }
        } else if ("ACTION_GET_FIRST_MESSAGE_BY_DATE_RESULT".equals(action)) {
            IMGetSingleMessageResult messageResult = BusArgs.parseFirstMessage(args);
            if (messageResult == null) {
                // For first-message errors only the group id is checked; no tag is compared.
                IMErrorInfo errorInfo = BusArgs.getErrorInfo(args);
                String groupId = errorInfo.getGroupId();
                if (!TextUtils.isEmpty(groupId) && !groupId.equals(this.groupId)) {
                    return;
                }
                if (view != null) {
                    view.onFirstMessageError(errorInfo.getDesc(), errorInfo.getCode());
                }
            } else {
                // A first message for another group is discarded.
                if (!messageResult.getGroupId().equals(this.groupId)) {
                    return;
                }
                if (view != null) {
                    view.showFirstMessage(messageResult.getMessage());
                }
            }
        }
    }

    public void loadFirstMessage(long date) {
        // The message arrives later through ACTION_GET_FIRST_MESSAGE_BY_DATE_RESULT and is handled
        // in onBusCall.
        ImDataStore.queryFirstMessage(groupId, date);
    }

    /**
     * The search tag sent here is the one onBusCall compares before showing results or errors.
     */
    public void searchMessages(String searchInfo) {
        // 搜索聊天记录
        ImDataStore.searchLocal(
                "TAG_KEY_SEARCH",
                groupId, searchInfo, new ArrayList<>(), -1L, -1L);
    }

}
