/*
 * Handles question-and-answer requests for a game: the question list, and the answer list for one
 * question. Both builders use last-id paging and, on page 1 only, add a header command 15106 with
 * app-level info; the answer builder also adds 15104 for the question itself. The load methods run
 * on AsyncHelper, read the typed page by its command id, and parse the header JSON by hand. They
 * post to EventBus under the caller's tag, falling back to list-only or tag-only posts when parts
 * are missing.
 */
package app.api2;

import android.text.TextUtils;

import com.brivivia.android.common.entity.AnswerInfo;
import com.brivivia.android.common.entity.QaInfo;
import com.brivivia.sdk.common.entity.AppInfo;

import app.bus.EventBus;
import app.bus.BusRequest;
import app.http.ResponseStore;
import app.net.model.PageResult;
import app.sdk.AsyncHelper;

import org.json.JSONObject;

/** 问答相关Api */
public class QaApi {

    // 获取问题列表
    public static ResponseStore buildQaListRequest(
            String appId, int pageIndex, String lastId, int pageSize) {
        // Command 15101 carries the paged QaInfo list, the app id and the paging values.
        BusRequest builder =
                new BusRequest()
                        .add(
                                15101,
                                PageResult.listParameterizedType(QaInfo.class))
                        .addParam(15101, "id", appId)
                        .setPaginationWithLastId(
                                15101, pageIndex, pageSize, lastId);
        // The header command is added only on the first page, so later pages have no 15106
        // response.
        if (pageIndex == 1) {
            builder.withCmd(15106)
                    .addParam(
                            15106, "id", appId);
        }
        return builder.build();
    }

    // 获取问题回复列表
    public static ResponseStore buildQaReplyRequest(
            String appId, String commentId, int pageIndex, String lastId, int pageSize) {
        // A null comment id is sent as an empty string.
        BusRequest builder =
                new BusRequest()
                        .add(15103, PageResult.listParameterizedType(AnswerInfo.class))
                        .addParam(
                                15103,
                                "commentid",
                                commentId == null ? "" : commentId)
                        .setPaginationWithLastId(
                                15103, pageIndex, pageSize, lastId);
        // The first page adds both the app header 15106 and the question 15104 to the same batched
        // request.
        if (pageIndex == 1) {
            builder.withCmd(15106)
                    .addParam(
                            15106,
                            "id",
                            appId == null ? "" : appId);
            builder.withCmd(15104)
                    .addParam(
                            15104, "commentid", commentId == null ? "" : commentId);
        }
        return builder.build();
    }

    public static ResponseStore qaListRequest(String appId, int pageIndex, String lastId, int pageSize) {
        return buildQaListRequest(appId, pageIndex, lastId, pageSize);
    }

    public static ResponseStore qaReplyRequest(String appId, String commentId, int pageIndex, String lastId, int pageSize) {
        return buildQaReplyRequest(appId, commentId, pageIndex, lastId, pageSize);
    }

    public static void requestQaList(final String appId) {
        AsyncHelper.execute(
                new Runnable() {
                    public void run() {
                        // Always asks for the first page with an empty last id and a page size of
                        // 2, so at most two questions are listed.
                        ResponseStore responseStore = qaListRequest(appId, 1, "", 2);
                        // A null store posts success with no list.
                        if (responseStore == null) {
                            EventBus.postSuccess("BUS_GAME_DETAIL_QA_LIST");
                        } else if (responseStore.hasSuccessResponse()) {
                            PageResult<QaInfo> listInfo =
                                    (PageResult<QaInfo>)
                                            responseStore.getData(15101);
                            EventBus.postSuccess(
                                    "BUS_GAME_DETAIL_QA_LIST", listInfo);
                        } else {
                            EventBus.postError(
                                    "BUS_GAME_DETAIL_QA_LIST",
                                    responseStore.getCurrentMessage());
                        }
                    }
                });
    }

    public static void loadQaDetail(
            String tag, String appId, String commentId, int pageIndex, String lastId,
            int pageSize) {
        AsyncHelper.execute(
                new Runnable() {
                    public void run() {
                        ResponseStore responseStore =
                                qaReplyRequest(appId, commentId, pageIndex, lastId, pageSize);
                        // A failed request, or a missing page below, posts only the tag.
                        if (responseStore != null && responseStore.hasSuccessResponse()) {
                            PageResult<AnswerInfo> listInfo =
                                    (PageResult<AnswerInfo>)
                                            responseStore.getData(15103);
                            if (listInfo != null) {
                                try {
                                    // Any exception in this block, such as unreadable header JSON,
                                    // falls through to the outer catch, which posts the page
                                    // alone.
                                    String headJson =
                                            responseStore
                                                    .getResponse(15106)
                                                    .getRawData();
                                    JSONObject joHead = new JSONObject(headJson);
                                    String appJson =
                                            joHead.optString("appinfo");
                                    AppInfo appInfo = AppInfo.parseAppInfo(appJson);
                                    String regardingAsk = joHead.optString("regardingask");
                                    // optInt returns 0 when askcount is missing.
                                    int totalCount = joHead.optInt("askcount");
                                    QaInfo qaInfo = null;
                                    // The question part has its own try, so a failure there leaves
                                    // qaInfo null but still posts the header data.
                                    try {
                                        String qaJson =
                                                responseStore
                                                        .getResponse(15104)
                                                        .getRawData();
                                        qaInfo = QaInfo.fromJson(qaJson);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    // The full post needs appInfo; without it only the list is
                                    // sent.
                                    if (appInfo != null) {
                                        EventBus.post(
                                                tag, listInfo, appInfo, qaInfo, regardingAsk, totalCount);
                                    } else {
                                        EventBus.post(tag, listInfo);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    EventBus.post(tag, listInfo);
                                }
                            } else {
                                EventBus.post(tag);
                            }
                        } else {
                            EventBus.post(tag);
                        }
                    }
                });
    }

    public static void loadQaSummary(
            String tag, String appId, int pageIndex, String lastId, int pageSize) {
        AsyncHelper.execute(
                new Runnable() {
                    public void run() {
                        ResponseStore responseStore =
                                qaListRequest(appId, pageIndex, lastId, pageSize);
                        if (responseStore != null && responseStore.hasSuccessResponse()) {
                            PageResult<QaInfo> listInfo =
                                    (PageResult<QaInfo>)
                                            responseStore.getData(15101);
                            if (listInfo != null) {
                                try {
                                    String json =
                                            responseStore
                                                    .getResponse(15106)
                                                    .getRawData();
                                    // The full post with header values is made only when the
                                    // header JSON is non-empty.
                                    if (!TextUtils.isEmpty(json)) {
                                        JSONObject jo = new JSONObject(json);
                                        AppInfo appInfo =
                                                AppInfo.parseAppInfo(
                                                        jo.optString("appinfo"));
                                        String regardingAsk = jo.optString("regardingask");
                                        int totalCount = jo.optInt("askcount");
                                        // askreplycount is read only here; the detail path posts
                                        // its totals without it.
                                        int answerCount = jo.optInt("askreplycount");
                                        EventBus.post(
                                                tag,
                                                listInfo,
                                                appInfo,
                                                regardingAsk,
                                                totalCount,
                                                answerCount);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    // Header parsing failed, so the page is posted on its own.
                                    EventBus.post(tag, listInfo);
                                }
                            } else {
                                EventBus.post(tag);
                            }
                        } else {
                            EventBus.post(tag);
                        }
                    }
                });
    }
}
