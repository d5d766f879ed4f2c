/*
 * Submits a feedback issue. Attached image files are first compressed and uploaded one at a time,
 * and their large-image URLs are collected. A command 807 request then carries contact, content,
 * type and those URLs as a JSON array string. Everything runs on an AsyncHelper thread, and the
 * outcome is posted under SDKISSUEDL_BUS_TARGET_SUBMIT_ISSUE, with the error message on failure.
 * The uploads must finish before the submit because the URLs become one of its parameters.
 */
package app.sdk.api;

import android.text.TextUtils;

import app.bus.EventBus;
import app.http.ApiExecutor;
import app.http.ApiRequest;
import app.http.ResponseStore;
import app.params.RequestBuilder;
import app.sdk.AsyncHelper;
import app.sdk.api.ImageUploadApi.UploadResult;

import com.brivivia.sdk.common.entity.ImageInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class FeedbackApi {
    public static UploadResult uploadIssueImages(final List<String> fileList) {
        // A null or empty list counts as success with a null URL list, so an issue without images
        // is still submitted.
        if (fileList == null || fileList.isEmpty())
            return UploadResult.ofUrls(null);
        List<String> imageUrls = new ArrayList<>();
        // Uploads stop at the first failed reply. For three files where the second fails, the
        // third is never uploaded and the issue is not submitted.
        for (String s : fileList) {
            try {
                ResponseStore responseStore = ImageUploadApi.uploadCompressedImage(s);
                if (responseStore.hasSuccessResponse()) {
                    ImageInfo imageInfo = (ImageInfo) responseStore.getCurrentData();
                    if (imageInfo == null || TextUtils.isEmpty(imageInfo.getBigImageUrl())) {
                        return UploadResult.ofError("上传图片异常");
                    }
                    imageUrls.add(imageInfo.getBigImageUrl());
                } else {
                    // 上传失败
                    return UploadResult.ofError(responseStore.getCurrentMessage());
                }
            } catch (Exception e) {
                // An exception only skips that file and the loop goes on, so the URL list can end
                // up shorter than fileList.
                e.printStackTrace();
            }
        }

        return UploadResult.ofUrls(imageUrls);
    }

    public static void submitIssue(final String type, final String contact,
                                   final String content, final List<String> fileList) {
        AsyncHelper.execute(new Runnable() {
            @Override
            public void run() {
                UploadResult result = uploadIssueImages(fileList);
                if (!result.success) {
                    EventBus.postError("SDKISSUEDL_BUS_TARGET_SUBMIT_ISSUE", result.message);
                    return;
                }
                // On Android's org.json a null list gives an empty array, so imagelist is sent as
                // [] when there were no images.
                JSONArray images = new JSONArray(result.imageUrls);
                ApiRequest apiRequest = RequestBuilder.createCloudBuilder()
                        .setTypeOne()
                        .ensureCmd(807)
                        .putParam("contact", contact)
                        .putParam("content", content)
                        .putParam("imagelist", images.toString())
                        .putParam("type", type)
                        .build();
                ResponseStore responseStore = new ApiExecutor.ExecutorBuilder().setRequest(apiRequest).build().execute();
                if (responseStore.hasSuccessResponse()) {
                    EventBus.postSuccess("SDKISSUEDL_BUS_TARGET_SUBMIT_ISSUE");
                } else {
                    //提交失败
                    EventBus.postError("SDKISSUEDL_BUS_TARGET_SUBMIT_ISSUE", responseStore.getCurrentMessage());
                }
            }
        });
    }
}
