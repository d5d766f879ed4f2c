/*
 * Submits a game report. Images are uploaded first, and then the returned URLs and the text fields
 * are sent as command 10618. If the upload fails, the method stops before the request and posts
 * the upload message on the same tag that reports the request result.
 */
package app.api2;

import app.bus.EventBus;
import app.http.ApiExecutor;
import app.http.ApiRequest;
import app.http.ResponseStore;
import app.params.RequestBuilder;
import app.sdk.AsyncHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class ReportBus {

    public static void sendReport(List<String> imagePaths, String gameName, String
            platformName, String gameUrl, String discount, String contact) {
        // This runs on the calling thread. sendReportAsync moves the whole method onto
        // AsyncHelper.execute.
        final ImageUploader.UploadResult uploadResult = ImageUploader.uploadImages(imagePaths);
        if (!uploadResult.success) {
            EventBus.postError("SendReportDL_TARGET_SEND_REPORT", uploadResult.message);
            return;
        }
        List<String> imgList = new ArrayList<>();
        // A successful upload with a null URL list falls back to an empty list, so img is sent as
        // an empty JSON array.
        if (uploadResult.imageUrls != null) {
            imgList = uploadResult.imageUrls;
        }
        ApiRequest request = RequestBuilder.newBuilder()
                .setTypeOne()
                .ensureCmd(10618)
                .putParam("gamename", gameName == null ? "" : gameName)
                .putParam("platformname", platformName == null ? "" : platformName)
                .putParam("url", gameUrl == null ? "" : gameUrl)
                .putParam("discount", discount == null ? "" : discount)
                .putParam("contact", contact == null ? "" : contact)
                .putParam("img", new JSONArray(imgList).toString())
                .build();
        // No reply type is registered, so only the success flag and the message are read.
        ResponseStore responseStore = new ApiExecutor.ExecutorBuilder()
                .setRequest(request)
                .build().execute();
        if (responseStore.hasSuccessResponse()) {
            EventBus.postSuccess("SendReportDL_TARGET_SEND_REPORT");
        } else {
            EventBus.postError("SendReportDL_TARGET_SEND_REPORT", responseStore.getCurrentMessage());
        }
    }

    /**
     * The parameter order differs from sendReport: imagePaths comes last here and first there.
     */
    public static void sendReportAsync(final String gameName, final String
            platformName, final String gameUrl, final String discount, final String contact,List<String> imagePaths){
        AsyncHelper.execute(()->{
            ReportBus.sendReport(imagePaths,gameName,platformName,gameUrl,discount,contact);
        });
    }
}
