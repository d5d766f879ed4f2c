/*
 * Runs the personalisation requests on a background thread through AsyncHelper and BusRequest, and
 * reports each outcome on EventBus as (success, payload) so that pages listening on the keys can
 * update. loadList only reads. changeUse sends the switch, then updates the SyritiaItemInfo it was
 * given and the current UserInfo in place before posting, so listeners already see the new state.
 * The volatile changing flag is the one piece of shared state, and it keeps a second change from
 * starting while one is in flight.
 */
package app.api2;

import com.brivivia.android.ui2.syritia.bean.SyritiaItemInfo;
import com.brivivia.sdk.common.user.UserInfo;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import app.bus.BusRequest;
import app.bus.EventBus;
import app.http.ResponseStore;
import app.sdk.AsyncHelper;
import app.user.UserManager;

/**
 * 个性化 requests: the user titles (type 1) or head frames (type 2) the user may use, with their
 * state (cmd 13115, posted on BUS_GET_SYRITIA_LIST_ and the type), and using or no longer using
 * one of them (cmd 13116, posted on BUS_CHANGE_USER_TITLE_REQUEST / BUS_CHANGE_HEAD_FRAME_REQUEST
 * with the item in its new state). One change runs at a time.
 */
public class SyritiaApi {

    public static final int CMD_LIST = 13115;
    public static final int CMD_USE = 13116;

    /**
     * Set on the calling thread before the request starts, and cleared on the worker as soon as
     * the response returns, before anything is posted, so a listener may start another change from
     * its callback.
     */
    public static volatile boolean changing;

    public static void loadList(final int type) {
        AsyncHelper.execute(new Runnable() {
            @Override
            public void run() {
                ResponseStore store = new BusRequest(CMD_LIST, new TypeToken<ArrayList<SyritiaItemInfo>>() {
                }.getType()).addParam("type", type).build();
                if (store.isSuccess(CMD_LIST)) {
                    // The key carries the type, so type 2 posts on BUS_GET_SYRITIA_LIST_2 and a
                    // list page hears only its own type. Success sends the parsed ArrayList;
                    // failure puts the server message in the same slot.
                    EventBus.post("BUS_GET_SYRITIA_LIST_" + type, true, store.getData(CMD_LIST));
                } else {
                    EventBus.post("BUS_GET_SYRITIA_LIST_" + type, false, store.getMessage(CMD_LIST));
                }
            }
        });
    }

    /**
     * use true puts the item on (status 2), false takes it off (status 1); on success the current
     * user's title or frame follows.
     */
    public static void changeUse(final int type, final SyritiaItemInfo info, final boolean use) {
        // A null item, or a change already running, drops the call with no post, so the caller
        // gets no answer on the bus.
        if (info == null || changing) {
            return;
        }
        changing = true;
        // Any type other than the head frame type posts on the title key.
        final String target = type == SyritiaItemInfo.TYPE_CMD_HEAD_FRAME_REQUEST
                ? "BUS_CHANGE_HEAD_FRAME_REQUEST" : "BUS_CHANGE_USER_TITLE_REQUEST";
        AsyncHelper.execute(new Runnable() {
            @Override
            public void run() {
                // The status sent to the server is 1 to put the item on and 0 to take it off;
                // these are not the isUse values stored on the item below.
                ResponseStore store = new BusRequest(CMD_USE)
                        .addParam("type", type)
                        .addParam("id", info.getId())
                        .addParam("status", use ? 1 : 0)
                        .build();
                changing = false;
                if (store.isSuccess(CMD_USE)) {
                    info.setIsUse(use ? 2 : 1);
                    UserInfo user = UserManager.getCurrentUser();
                    if (user != null && type == SyritiaItemInfo.TYPE_CMD_HEAD_FRAME_REQUEST) {
                        // Taking an item off sets the user's url to an empty string, not null.
                        user.setHeadFrameUrl(use ? info.getUrl() : "");
                    } else if (user != null) {
                        user.setUserTitleUrl(use ? info.getUrl() : "");
                    }
                    EventBus.post(target, true, info, store.getMessage(CMD_USE));
                } else {
                    EventBus.post(target, false, info, store.getMessage(CMD_USE));
                }
            }
        });
    }
}
