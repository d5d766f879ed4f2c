/*
 * Loads leaderboards and sets how the user's name shows on them. loadRankings picks an invite list
 * or a user list by type and can batch the set-name command 10204 with it. It then reads both the
 * list and the set state from the same ResponseStore. Invite lists are sorted on the client by
 * coin or by count before they are posted. setRankName sends 10204 on its own. On failure, each
 * loader posts its tag with no arguments.
 */
package app.api2;

import com.brivivia.android.common.entity.InviteRankInfo;
import com.brivivia.sdk.common.user.UserInfo;

import app.bus.BusRequest;
import app.bus.EventBus;
import app.http.ResponseStore;
import app.net.model.PageResult;
import app.sdk.AsyncHelper;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONObject;

public class RankingBus {
    public static void loadRankings(final String tag, final boolean setRankName, final int setRankType,
                                    final int type, final int dataType, final int page,
                                    final String lastId, final int pageSize) {
        AsyncHelper.execute(new Runnable() {
            @Override
            public void run() {
                // type 1 selects the invite ranking (10203, InviteRankInfo); any other value
                // selects the user ranking (10202, UserInfo).
                Type resultType;
                int cmd;
                if (type == 1) {
                    resultType = InviteRankInfo.class;
                    cmd = 10203;
                } else {
                    resultType = UserInfo.class;
                    cmd = 10202;
                }
                ResponseStore responseStore = buildRankRequest(cmd, 10204, setRankName, setRankType,
                        resultType, page, lastId, pageSize);
                // Any failure, including a null store, posts the bare tag.
                if (responseStore == null || !responseStore.hasSuccessResponse()) {
                    EventBus.post(tag);
                    return;
                }
                if (type == 1) {
                    PageResult<InviteRankInfo> result = (PageResult<InviteRankInfo>) responseStore.getData(cmd);
                    if (result != null) {
                        // The state is read from the 10204 response in the same batch;
                        // parseSetState turns any read failure into -1.
                        int state = parseSetState(10204, responseStore);
                        // Sorting happens before posting, so subscribers see the reordered page. A
                        // dataType of 0 sorts by coin; any other value sorts by total.
                        sortRankResult(result, dataType);
                        EventBus.post(tag, result, state);
                    } else {
                        EventBus.post(tag);
                    }
                } else if (type == 0) {
                    // User rankings are posted in the order the server returned them, with no
                    // client sort.
                    PageResult<UserInfo> result = (PageResult<UserInfo>) responseStore.getData(cmd);
                    if (result != null) {
                        int state = parseSetState(10204, responseStore);
                        EventBus.post(tag, result, state);
                    } else {
                        EventBus.post(tag);
                    }
                }
            }
        });
    }

    public static ResponseStore buildRankRequest(int listCmd, int setRankCmd, boolean setRankName, int setRankType,
                                                 Type itemType, int page, String lastId, int pageSize) {
        BusRequest batchRequest = new BusRequest()
                .add(listCmd, PageResult.listParameterizedType(itemType))
                .setPaginationWithLastId(listCmd, page, pageSize, lastId);
        if (setRankName) {
            // The set-name command joins the batch only when requested, with setRankType as its set
            // value.
            batchRequest.withCmd(setRankCmd).addParam(setRankCmd, "set", setRankType);
        }
        return batchRequest.build();
    }

    public static void setRankName(final int type) {
        AsyncHelper.execute(new Runnable() {
            @Override
            public void run() {
                ResponseStore responseStore = buildSetRankRequest(type);
                if (responseStore != null && responseStore.hasSuccessResponse()) {
                    try {
                        String raw = responseStore.getCurrentResponse().getRawData();
                        // state defaults to 0 when the key is absent. A body that is not JSON, or
                        // a missing response, falls into the catch and posts the message instead.
                        int setState = new JSONObject(raw).optInt("state", 0);
                        EventBus.post("BUS_RECHARGE_RANKINGS_SET_RANK_NAME", setState);
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        EventBus.post("BUS_RECHARGE_RANKINGS_SET_RANK_NAME", responseStore.getCurrentMessage());
                        return;
                    }
                }
                // Reached only on failure or a null store, and posts the tag with no arguments.
                EventBus.post("BUS_RECHARGE_RANKINGS_SET_RANK_NAME");
            }
        });
    }

    public static ResponseStore buildSetRankRequest(int type) {
        // Uses the same 10204 command and set key as the batched form in buildRankRequest.
        return new BusRequest(10204)
                .addParam("set", type)
                .build();
    }

    // -1 when the response for cmd cannot be read
    public static int parseSetState(int cmd, ResponseStore responseStore) {
        int state = 0;
        try {
            String raw = responseStore.getResponse(cmd).getRawData();
            // A readable body without a state key yields 0.
            state = new JSONObject(raw).optInt("state", 0);
        } catch (Exception e) {
            e.printStackTrace();
            state = -1;
        }
        return state;
    }

    public static void sortRankResult(PageResult<InviteRankInfo> result, int type) {
        try {
            // Null or empty lists are left alone. Any exception during sorting is printed, and the
            // page keeps its order.
            if (result.getList() != null && result.getList().size() > 0) {
                if (type == 0) {
                    sortByCoin(result.getList());
                } else {
                    sortByCount(result.getList());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void sortByCoin(List<InviteRankInfo> list) {
        if (list != null && list.size() > 0) {
            Collections.sort(list, new Comparator<InviteRankInfo>() {
                @Override
                public int compare(InviteRankInfo first, InviteRankInfo second) {
                    // Sorts descending by coin: the sign of second minus first maps to 1, 0 or -1.
                    // For example, coins 5 and 9 give 4, so the result is 1 and the entry with 9
                    // moves ahead.
                    return (second.getCoin() - first.getCoin()) > 0 ? 1 : (second.getCoin() - first.getCoin()) == 0 ? 0 : -1;
                }
            });
        }
    }

    public static void sortByCount(List<InviteRankInfo> list) {
        if (list != null && list.size() > 0) {
            Collections.sort(list, new Comparator<InviteRankInfo>() {
                @Override
                public int compare(InviteRankInfo first, InviteRankInfo second) {
                    // Sorts descending by total: totals 3 and 7 give 7-3=4, so the second item
                    // sorts ahead.
                    return second.getTotal() - first.getTotal();
                }
            });
        }
    }
}
