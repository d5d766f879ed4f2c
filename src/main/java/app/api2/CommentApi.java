/*
 * Client calls for comments: deleting a comment, fetching reply templates, paging a comment's
 * replies with its detail, listing an app's comments, and sending a new comment with images. The
 * build methods return a ResponseStore from BusRequest.build. The request and handle methods turn
 * that store into EventBus events or callback calls, and the public entry points at the bottom
 * wrap those in AsyncHelper.execute. Results go to fixed bus keys such as BUS_SEND_COMMENT or to a
 * caller tag, and deletion reports through CommentCallback on the main looper.
 */
package app.api2;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.ArrayMap;

import com.brivivia.android.common.entity.CommentInfo;
import com.brivivia.android.common.entity.CommentTemplateInfo;
import com.google.gson.reflect.TypeToken;

import app.bus.BusRequest;
import app.bus.EventBus;
import model.CommentTemplateResult;
import app.http.ApiExecutor;
import app.http.ApiRequest;
import app.http.ResponseStore;
import app.list.AppListApi;
import app.net.model.PageResult;
import app.params.RequestBuilder;
import app.sdk.AsyncHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.MultipartBody;

import org.json.JSONArray;

/** 客户端评论请求 API */
public class CommentApi {

    public static ResponseStore buildDeleteCommentRequest(String commentId) {
        // A null id is sent as an empty string instead of being left out.
        return new BusRequest(10905)
                .addParam("commentid", commentId == null ? "" : commentId)
                .build();
    }

    // 获取评论模板
    public static ResponseStore buildCommentTemplateRequest(String appId) {
        // The TypeToken gives the reply a list of CommentTemplateInfo as its type, which
        // requestCommentTemplate later casts from getCurrentData.
        return new BusRequest(10919, new TypeToken<ArrayList<CommentTemplateInfo>>() {}.getType())
                .addParam("id", appId)
                .build();
    }

    public static void requestDeleteComment(String commentId, final CommentCallback callback) {
        final ResponseStore responseStore = buildDeleteCommentRequest(commentId);
        // The request has already run on the calling thread; only the callback is moved to the
        // main looper, so onSuccess and onFailure run on the Android main thread.
        new Handler(Looper.getMainLooper())
                .post(
                        new Runnable() {
                            public void run() {
                                // A null store is reported as a failure with an empty message, and
                                // a null callback simply drops the result.
                                if (responseStore == null) {
                                    if (callback != null) {
                                        callback.onFailure("");
                                    }
                                } else if (callback != null) {
                                    if (responseStore.hasSuccessResponse()) {
                                        callback.onSuccess();
                                    } else {
                                        callback.onFailure(responseStore.getCurrentMessage());
                                    }
                                }
                            }
                        });
    }

    public static void requestCommentTemplate(String appId) {
        ResponseStore responseStore = buildCommentTemplateRequest(appId);
        // Unlike deletion, a null store here is posted as a success without a result object.
        if (responseStore == null) {
            EventBus.postSuccess("BUS_GET_COMMENT_TEMPLATE");
        } else if (responseStore.hasSuccessResponse()) {
            CommentTemplateResult result = new CommentTemplateResult();
            result.setTemplates((List<CommentTemplateInfo>) responseStore.getCurrentData());
            EventBus.postSuccess("BUS_GET_COMMENT_TEMPLATE", result);
        } else {
            EventBus.postError(
                    "BUS_GET_COMMENT_TEMPLATE", responseStore.getCurrentMessage());
        }
    }

    public static void handleCommentDetailResult(
            String commentId, int pageIndex, String lastId, int pageSize, String tag) {
        ResponseStore responseStore =
                buildCommentDetailRequest(commentId, pageIndex, lastId, pageSize);
        // A missing store, a failed reply or a null page all post the bare tag as the failure
        // signal.
        if (responseStore == null || !responseStore.hasSuccessResponse()) {
            EventBus.post(tag);
            return;
        }
        PageResult<CommentInfo> listInfo =
                (PageResult<CommentInfo>) responseStore.getData(10908);
        if (listInfo == null) {
            EventBus.post(tag);
            return;
        }
        // Command 10907 carries the comment's own detail and is only added on page 1. Any
        // exception while reading or parsing its raw JSON falls back to posting the page alone.
        try {
            String json =
                    responseStore.getResponse(10907).getRawData();
            if (!TextUtils.isEmpty(json)) {
                CommentInfo info = CommentInfo.fromJson(json);
                EventBus.post(tag, listInfo, info);
            }
        } catch (Exception e) {
            e.printStackTrace();
            EventBus.post(tag, listInfo);
        }
    }

    public static void sendComment(
            List<String> images,
            int type,
            String id,
            String templateId,
            String tocommentid,
            String title,
            float score,
            String content) {
        // Images are uploaded before the comment request is built, and an upload failure stops the
        // send with the uploader's message.
        ImageUploader.UploadResult uploadResult = ImageUploader.uploadImages(images);
        if (!uploadResult.success) {
            EventBus.postError("BUS_SEND_COMMENT", uploadResult.message);
            return;
        }
        List<String> imageUrls = uploadResult.imageUrls;
        ApiRequest.Builder builder =
                RequestBuilder.newBuilder()
                        .setTypeTwo()
                        .ensureCmd(10904)
                        .putParam("type", type)
                        .putParam("id", id == null ? "" : id)
                        .putParam("template_id", templateId)
                        .putParam("tocommentid", tocommentid == null ? "" : tocommentid)
                        .putParam("title", title)
                        .putParam("score", score);
        MultipartBody.Builder multipartBuilder = new MultipartBody.Builder();
        multipartBuilder.setType(MultipartBody.FORM);
        // The comment text goes in a multipart form part, while the other fields are set as
        // parameters.
        multipartBuilder.addFormDataPart("content", content);
        builder.setBody(multipartBuilder.build());
        if (imageUrls != null) {
            // The uploaded URLs are joined into one JSON array string; for example, two URLs a and
            // b become ["a","b"].
            JSONArray photolist = new JSONArray();
            Iterator<String> it = imageUrls.iterator();
            while (it.hasNext()) {
                photolist.put(it.next());
            }
            builder.putParam("photolist", photolist.toString());
        }
        ApiRequest request = builder.build();
        ResponseStore responseStore =
                new ApiExecutor.ExecutorBuilder().setRequest(request).build().execute();
        if (responseStore.hasSuccessResponse()) {
            EventBus.postSuccess("BUS_SEND_COMMENT");
        } else {
            EventBus.postError("BUS_SEND_COMMENT", responseStore.getCurrentMessage());
        }
    }

    public static ResponseStore buildCommentDetailRequest(
            String commentId, int pageIndex, String lastId, int pageSize) {
        // Replies are paged by command 10908 with the caller's page size and lastId cursor.
        BusRequest builder =
                new BusRequest()
                        .add(10908, PageResult.listParameterizedType(CommentInfo.class))
                        .addParam(10908, "commentid", commentId)
                        .setPaginationWithLastId(
                                10908, pageIndex, pageSize, lastId);
        // The first page also asks for command 10907, so the detail comes back in the same store,
        // where handleCommentDetailResult reads it.
        if (pageIndex == 1) {
            builder.withCmd(10907);
        }
        return builder.build();
    }

    public static void loadCommentList(
            String tag, int appType, String appId, int pageIndex, String lastId, int pageSize) {
        // Both values are turned into strings before going into the extra map that
        // AppListApi.requestList sends with command 10906.
        ArrayMap<String, String> extra = new ArrayMap<>();
        extra.put("id", "" + appId);
        extra.put("type", "" + appType);
        AppListApi.requestList(
                tag, pageIndex, lastId, 10906, pageSize,
                CommentInfo.class, false, extra);
    }

    public static void deleteComment(final String commentId, final CommentCallback callback) {
        AsyncHelper.execute(
                () -> requestDeleteComment(commentId, callback));
    }

    public static void loadCommentTemplate(final String appId) {
        AsyncHelper.execute(
                () -> requestCommentTemplate(appId));
    }

    public static void fetchCommentDetail(
            String tag, String commentId, int pageIndex, String lastId, int pageSize) {
        AsyncHelper.execute(
                () -> handleCommentDetailResult(commentId, pageIndex, lastId, pageSize, tag));
    }

    /**
     * Reorders its arguments into sendComment's order, so appType becomes type and appId becomes
     * id.
     */
    public static void sendCommentAsync(
            int appType, String appId, String tocommentid, String title, String content,
            List<String> images, float score, String templateId) {
        AsyncHelper.execute(
                () -> sendComment(images, appType, appId, templateId, tocommentid, title, score, content));
    }

    /**
     * Receives the outcome of deleteComment; onFailure gets the reply message, or an empty string
     * when no store came back.
     */
    public interface CommentCallback {
        void onSuccess();

        void onFailure(String message);
    }
}
