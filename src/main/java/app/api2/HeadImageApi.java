/*
 * Uploads a head image file and reports the outcome under BUS_UPLOAD_HEAD_IMG from a background
 * thread. The file is read from a local path and sent through a cloud builder on cmd 116 as a
 * multipart form holding its extension and its Base64 content. The response is typed to ImageInfo.
 */
package app.api2;

import app.helper.AppUtils;
import app.http.ApiExecutor;
import app.http.ApiRequest;
import app.http.ResponseStore;
import app.params.RequestBuilder;
import app.sdk.AsyncHelper;
import util.FileUtils;
import com.brivivia.sdk.common.entity.ImageInfo;
import java.io.File;
import app.bus.EventBus;
import okhttp3.MultipartBody;

public class HeadImageApi {

    // 请求：上传头像文件（cmd=116）
    private static ResponseStore requestUploadHeadImage(String headImgPath) {

        File file = new File(headImgPath);

        // The file travels as a Base64 string in a form field, not as a binary part, so the whole
        // file is held in memory as text.
        MultipartBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("fileext", FileUtils.getFileExt(file.getAbsolutePath()))
                .addFormDataPart("filestream", AppUtils.readFileAsBase64(file.getAbsolutePath()))
                .build();

        ApiRequest apiRequest = RequestBuilder.createCloudBuilder()
                .setTypeTwo()
                .ensureCmd(116)
                .setBody(requestBody)
                .build();

        ApiExecutor executor = new ApiExecutor.ExecutorBuilder()
                .setRequest(apiRequest)
                .addType(116, ImageInfo.class)
                .build();

        return executor.execute();
    }

    // 异步上传头像，完成后发送 BUS_UPLOAD_HEAD_IMG
    public static void uploadHeadImageAsync(final String headImgPath) {

        AsyncHelper.execute(new Runnable() {
            @Override
            public void run() {
                ResponseStore response = requestUploadHeadImage(headImgPath);

                if (response.hasSuccessResponse()) {
                    // Success posts no payload; the ImageInfo in the store is not passed on.
                    EventBus.postSuccess("BUS_UPLOAD_HEAD_IMG");
                } else {
                    EventBus.postError("BUS_UPLOAD_HEAD_IMG", response.getCurrentMessage());
                }
            }
        });
    }
}
