/*
 * Sends the medal commands from background tasks and passes their answers to the bus. The wall,
 * detail and wear calls post to fixed keys through postResult. The two paged lists post a
 * PageResult under the caller's key, or a post with no data when the answer fails. The record list
 * differs: its body is parsed by hand into header and medal rows before posting.
 */
package medal.api;

import android.text.TextUtils;

import app.bus.BusRequest;
import app.bus.EventBus;
import app.http.ResponseStore;
import app.medal.MedalListBuilder;
import app.net.model.PageResult;
import app.sdk.AsyncHelper;

import com.brivivia.android.ui2.medal.bean.UserMedalWallInfo;
import com.brivivia.sdk.common.entity.MedalInfo;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import medal.MedalItem;
import medal.MedalYearInfo;
import medal.entity.MedalDetailInfo;

import org.json.JSONObject;

/**
 * The medal requests: the wall of a user (13110), a user's medals of one kind (13111), the medals
 * the user got by date (13112), a medal's detail (13113) and wearing or taking off a medal
 * (13114). Each runs on a background thread and posts its result on the bus; the lists post a
 * page (PageResult) under the list's own key, or nothing on failure.
 */
public class MedalApi {
    public static final int CMD_WALL = 13110;
    public static final int CMD_LIST = 13111;
    public static final int CMD_RECORDS = 13112;
    public static final int CMD_DETAIL = 13113;
    public static final int CMD_WEAR = 13114;
    /**
     * Fixed at 20 items per page for both paged lists.
     */
    public static final int PAGE_SIZE = 20;

    public static void requestMedalWall(final String userId) {
        // userId is sent as "uid". The answer is read as UserMedalWallInfo and posted to
        // BUS_MEDAL_WALL_REQUEST.
        AsyncHelper.execute(() -> EventBus.postResult(new BusRequest(CMD_WALL, UserMedalWallInfo.class)
                .addParam("uid", userId).build(), "BUS_MEDAL_WALL_REQUEST"));
    }

    /**
     * The medals of a kind (1 achievement, 2 activity) as the user holds them; MedalListFragment hands
     * its user and kind to MedalListPresenter, which passes them on here.
     */
    public static void requestMedalList(final String target, final String userId, final int type,
                                        final int page, final String lastId) {
        AsyncHelper.execute(() -> {
            // build() runs inside the background task and yields the store. The store is then
            // queried by the same command number.
            ResponseStore store = new BusRequest(CMD_LIST)
                    .addParam("uid", userId)
                    .addParam("type", type)
                    .setPaginationWithLastId(CMD_LIST, page, PAGE_SIZE, lastId)
                    .setResultClass(MedalInfo.class)
                    .build();
            // Only a successful answer is unpacked. A failed answer and a successful one with no
            // data both end in a post with no data, so the listener hears back either way.
            PageResult<MedalInfo> result = store.isSuccess(CMD_LIST) ? store.getData(CMD_LIST) : null;
            if (result != null) {
                EventBus.post(target, result);
            } else {
                EventBus.post(target);
            }
        });
    }

    /**
     * The medals got, a page at a time, as the rows of MedalListBuilder (year and month headers
     * with the medals under them).
     */
    public static void requestMedalRecordList(final String target, final int page, final String lastId) {
        AsyncHelper.execute(() -> {
            // Only the paging values are sent. The medals are grouped later from the body, not by
            // the server.
            ResponseStore store = new BusRequest(CMD_RECORDS)
                    .setPaginationWithLastId(CMD_RECORDS, page, PAGE_SIZE, lastId)
                    .build();
            try {
                if (!store.isSuccess(CMD_RECORDS)) {
                    EventBus.post(target);
                    return;
                }
                // Read from the raw body because the list and the years arrive as two separate
                // arrays that are merged into one row list below.
                String raw = store.getResponse(CMD_RECORDS).getRawData();
                JSONObject json = new JSONObject(raw);
                Gson gson = new Gson();
                // The default "[]" makes a missing "list" an empty list rather than a parse error.
                // The same holds for "years".
                List<MedalInfo> medals = gson.fromJson(json.optString("list", "[]"),
                        new TypeToken<List<MedalInfo>>() {
                        }.getType());
                List<MedalYearInfo> years = gson.fromJson(json.optString("years", "[]"),
                        new TypeToken<List<MedalYearInfo>>() {
                        }.getType());
                PageResult<MedalItem> result = new PageResult<>();
                result.setList(MedalListBuilder.buildMedalItems(medals, years));
                // This falls back to the requested page. For example, asking for page 2 and
                // getting no "page" key gives a result on page 2.
                result.setPage(json.optInt("page", page));
                // A missing "hasnext" or "total" reads as 0.
                result.setHasNext(json.optInt("hasnext"));
                result.setTotalNum(json.optInt("total"));
                // Set only when the answer carries a non-empty lastid. Otherwise the PageResult
                // keeps whatever it starts with.
                if (!TextUtils.isEmpty(json.optString("lastid"))) {
                    result.setLastId(json.optString("lastid"));
                }
                EventBus.post(target, result);
            } catch (Exception e) {
                e.printStackTrace();
                EventBus.post(target);
            }
        });
    }

    public static void requestMedalDetail(final String userId, final int medalId) {
        // medalId is sent as "id", and the answer is read as MedalDetailInfo.
        AsyncHelper.execute(() -> EventBus.postResult(new BusRequest(CMD_DETAIL, MedalDetailInfo.class)
                .addParam("uid", userId)
                .addParam("id", medalId).build(), "BUS_MEDAL_DETAIL_REQUEST"));
    }

    /**
     * state 1 wears the medal, 2 takes it off; the answer is the medal as it is now.
     */
    public static void changeWearState(final int medalId, final int state) {
        // The wear and take-off answers share the BUS_MEDAL_DETAIL_WEAR_REQUEST key, so a listener
        // tells them apart by the medal it gets back.
        AsyncHelper.execute(() -> EventBus.postResult(new BusRequest(CMD_WEAR, MedalInfo.class)
                .addParam("id", medalId)
                .addParam("state", state).build(), "BUS_MEDAL_DETAIL_WEAR_REQUEST"));
    }
}
