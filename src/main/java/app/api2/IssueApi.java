/*
 * Loads the issue feedback form config and submits an issue with attached images, posting each
 * outcome on the event bus. Submission runs in order: uploadIssueImages uploads each picture path
 * and replaces the picture entries in param with the uploaded URLs. Only if every upload succeeds
 * does submitIssue send cmd 16103 with each param entry and the typeid. The param map is shared
 * and changed in place, so callers see the rewritten values afterwards.
 */
package app.api2;

import android.text.TextUtils;
import androidx.annotation.NonNull;
import app.http.ApiExecutor;
import app.http.ApiRequest;
import app.http.ResponseStore;
import app.params.RequestBuilder;
import app.sdk.AsyncHelper;
import com.brivivia.android.common.entity.IssueConfigInfo;
import com.brivivia.sdk.common.entity.ImageInfo;
import com.google.gson.reflect.TypeToken;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import app.bus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;

public class IssueApi {

    // 请求：问题反馈配置（cmd=16102）
    public static ResponseStore requestIssueFormConfig(String typeId) {
        RequestBuilder.ParamsBuilder paramsBuilder = RequestBuilder.newBuilder();
        // A null typeId is sent as an empty string here, while submitIssue passes its typeId
        // through as given.
        paramsBuilder.setTypeOne().ensureCmd(16102).putParam("typeid", typeId == null ? "" : typeId);
        ApiRequest apiRequest = paramsBuilder.build();

        ApiExecutor.ExecutorBuilder execBuilder = new ApiExecutor.ExecutorBuilder();
        execBuilder.setRequest(apiRequest)
                .addType(16102, new TypeToken<ArrayList<IssueConfigInfo>>() {
                }.getType());

        return execBuilder.build().execute();
    }

    // 加载问题反馈配置，完成后发送 IssueDL_BUS_GET_ISSUE_FORM_CONFIG
    public static void loadIssueFormConfig(final String typeId) {
        ResponseStore response = requestIssueFormConfig(typeId);
        if (response.hasSuccessResponse()) {
            EventBus.postSuccess("IssueDL_BUS_GET_ISSUE_FORM_CONFIG", (ArrayList<IssueConfigInfo>) response.getCurrentData());
        } else {
            EventBus.postError("IssueDL_BUS_GET_ISSUE_FORM_CONFIG", response.getCurrentMessage());
        }
    }

    public static void submitIssue(HashMap<String, String> param, HashMap<String, String> pictureParam, final String typeId) {
        // 图片上传
        ImageUploader.UploadResult uploadResult = uploadIssueImages(param, pictureParam);
        // The first upload failure stops here with its message, and the form itself is not sent.
        if (!uploadResult.success) {
            EventBus.postError("IssueDL_BUS_TARGET_SUBMIT_ISSUE", uploadResult.message);
            return;
        }

        RequestBuilder.ParamsBuilder paramsBuilder = RequestBuilder.newBuilder();
        paramsBuilder.setTypeOne().ensureCmd(16103).putParam("typeid", typeId);

        // Each param entry becomes a request param, and picture keys now hold JSON arrays of URLs
        // instead of local paths.
        for (String key : param.keySet()) {
            paramsBuilder.putParam(key, param.get(key));
        }

        ApiRequest apiRequest = paramsBuilder.build();

        ApiExecutor.ExecutorBuilder execBuilder = new ApiExecutor.ExecutorBuilder();
        execBuilder.setRequest(apiRequest);
        ApiExecutor executor = execBuilder.build();

        ResponseStore response = executor.execute();
        if (response.hasSuccessResponse()) {
            EventBus.postSuccess("IssueDL_BUS_TARGET_SUBMIT_ISSUE");
        } else {
            EventBus.postError("IssueDL_BUS_TARGET_SUBMIT_ISSUE", response.getCurrentMessage());
        }
    }

    /**
     * Returns success with no data when there are no pictures or when all uploads finish. It
     * returns failure on the first failed upload or on an image result that lacks a big URL. Each
     * pictureParam value must be a JSON array of local paths. For example, key "pics" mapped to a
     * two-path array makes two uploads, and param "pics" then holds the two big image URLs as a
     * JSON array string.
     */
    public static ImageUploader.UploadResult uploadIssueImages(@NonNull HashMap<String, String> param, HashMap<String, String> pictureParam) {
        // 没有图片时直接返回成功
        if (pictureParam == null || pictureParam.size() == 0) {
            return ImageUploader.UploadResult.ofSuccess(null);
        }

        Set<String> sets = pictureParam.keySet();
        for (String key : sets) {
            try {
                String jsonStr = pictureParam.get(key);
                // A value that is not a valid JSON array throws here. The exception is logged,
                // that key's param is left unchanged, and the loop moves on to the next key.
                JSONArray pathArray = new JSONArray(jsonStr);
                List<String> urlList = new ArrayList<>();
                for (int i = 0; i < pathArray.length(); i++) {
                    String imagePath = pathArray.optString(i);
                    ResponseStore response = ImageUploader.uploadImage(imagePath);
                    if (!response.hasSuccessResponse()) {
                        // Returning mid-loop leaves the keys already processed rewritten in param.
                        return ImageUploader.UploadResult.ofFailure(response.getCurrentMessage());
                    }
                    ImageInfo imageInfo = (ImageInfo) response.getCurrentData();
                    if (imageInfo == null || TextUtils.isEmpty(imageInfo.getBigImageUrl())) {
                        return ImageUploader.UploadResult.ofFailure("上传图片异常");
                    }
                    urlList.add(imageInfo.getBigImageUrl());
                }
                // 更新请求参数
                param.put(key, new JSONArray(urlList).toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return ImageUploader.UploadResult.ofSuccess(null);
    }

    // 异步加载问题反馈配置
    public static void loadIssueFormConfigAsync(final String typeid) {
        AsyncHelper.execute(() -> loadIssueFormConfig(typeid));
    }

    // 异步提交问题反馈
    public static void submitIssueAsync(final String typeid, @NonNull HashMap<String, String> params, final HashMap<String, String> pictureParam) {
        AsyncHelper.execute(() -> submitIssue(params, pictureParam, typeid));
    }
}
