/*
 * Supplies a group's image and video messages as one list page, grouped under a header row for
 * each day. doLoad remembers the list tag and requests the group's media from ImDataStore. Either
 * of two search-result actions is turned into rows by filterMediaMessages, wrapped in a
 * PageResult, and posted on the bus under the remembered tag. resultTarget is the only link
 * between request and answer, so a later doLoad redirects any result still pending.
 */
package app.imgroup;

import app.bus.EventBus;

import com.brivivia.android.imlib.base.bean.IMMessageInfo;
import com.brivivia.android.imlib.base.bean.bus.IMSearchResult;
import com.brivivia.sdk.common.base.list.ListPresenter;

import app.net.model.PageResult;
import app.imbus.BusArgs;
import app.imdata.ImDataStore;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class GroupMediaPresenter extends ListPresenter<GroupMediaPresenter.GroupMediaView, IMMessageInfo> {

    /**
     * The pattern keeps only the day, so two messages share a header only when they format to the
     * same day in the default time zone.
     */
    public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd");

    public String groupId;

    /**
     * Empty until the first doLoad sets it to the list's tag.
     */
    public String resultTarget = "";

    public GroupMediaPresenter(GroupMediaView data, String groupId) {
        super(data);
        this.groupId = groupId;
        EventBus.register(this, "ACTION_GET_GROUP_HISTORY_MESSAGE_RESULT");
        EventBus.register(this, "ACTION_GET_LOCAL_ALL_GROUP_VIDEO_IMAGE_MESSAGE_RESULT");
    }

    @Override
    public void onBusCall(String action, Object... args) {
        super.onBusCall(action, args);
        // Results are not checked against groupId; every result of these two actions is posted to
        // the current resultTarget.
        if ("ACTION_GET_GROUP_HISTORY_MESSAGE_RESULT".equals(action)
                || "ACTION_GET_LOCAL_ALL_GROUP_VIDEO_IMAGE_MESSAGE_RESULT".equals(action)) {
            IMSearchResult result = BusArgs.getSearchResult(args);
            PageResult<IMMessageInfo> pageResult = new PageResult<>();
            // A hasNext of 0 marks this page as the last one, so the whole result is delivered as
            // a single page.
            pageResult.setHasNext(0);
            pageResult.setList(filterMediaMessages(result));
            EventBus.post(resultTarget, pageResult);
        }

    }

    // keeps element types 3 and 5, inserting a date header (type -10000) before each new day
    public static List<IMMessageInfo> filterMediaMessages(IMSearchResult result) {
        List<IMMessageInfo> messageInfos = new ArrayList<>();
        if (result == null) {
            return messageInfos;
        }

        List<IMMessageInfo> list = result.getSearchList();
        // Null or empty input returns an empty list, never null.
        if (list == null || list.size() <= 0) {
            return messageInfos;
        }

        // dateText starts empty, so the first kept message always gets a header. Example: two
        // images on one day and a video on the next give header, image, image, header, video. A
        // header is a new IMMessageInfo with only the timestamp and the -10000 type set.
        String dateText = "";
        for (int i = 0; i < list.size(); i++) {
            IMMessageInfo info = list.get(i);
            if (info == null) {
                continue;
            }
            if (info.getElemType() != IMMessageInfo.MSG_TYPE_IMAGE
                    && info.getElemType() != IMMessageInfo.MSG_TYPE_VIDEO) {
                continue;
            }
            String date = DATE_FORMAT.format(new Date(info.getTimestamp()));
            if (!dateText.equals(date)) {
                IMMessageInfo messageInfo = new IMMessageInfo();
                messageInfo.setTimestamp(info.getTimestamp());
                messageInfo.setElemType(-10000);
                messageInfos.add(messageInfo);
                dateText = date;
            }
            messageInfos.add(info);
        }
        return messageInfos;
    }

    @Override
    public void doLoad(String tag, int page, String offset) {
        // The tag is stored before the request so the answer, which arrives on the bus, can be
        // routed back to this list.
        resultTarget = tag;
        ImDataStore.requestGroupMediaMessages(groupId);
    }

    public interface GroupMediaView extends ListPresenter.ListView<IMMessageInfo> {
    }
}
