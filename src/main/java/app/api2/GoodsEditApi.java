/*
 * Fetches goods details for editing, asks the server for a point award by money amount, and
 * submits edited goods after uploading images, reporting each outcome on the event bus. The plain
 * load and submit methods block on the network; the Async variants at the end run them through
 * AsyncHelper. Submission is two-stage: images are uploaded first, and the edit request is sent
 * only if that upload succeeds, carrying the returned URLs.
 */
package app.api2;

import com.brivivia.android.common.entity.GoodsInfo;

import app.bus.BusRequest;
import app.bus.EventBus;
import app.http.ApiExecutor;
import app.http.ApiRequest;
import app.http.ResponseStore;
import app.model.PointResult;
import app.params.RequestBuilder;
import app.sdk.AsyncHelper;

import java.util.List;

import org.json.JSONArray;

public class GoodsEditApi {

  public static ResponseStore requestGoodsInfo(String goodsId) {
    RequestBuilder.ParamsBuilder builder = RequestBuilder.newBuilder();
    builder.setTypeOne().ensureCmd(12107).putParam("goodsid", goodsId);
    ApiRequest request = builder.build();
    ApiExecutor.ExecutorBuilder executorBuilder = new ApiExecutor.ExecutorBuilder();
    // Registering GoodsInfo for 12107 lets getCurrentData return a GoodsInfo that the caller
    // casts.
    executorBuilder.setRequest(request).addType(12107, GoodsInfo.class);
    return executorBuilder.build().execute();
  }

  public static void loadGoodsInfoForEdit(String goodsId) {
    ResponseStore store = requestGoodsInfo(goodsId);
    String message = store.getCurrentMessage();
    if (store.hasSuccessResponse()) {
      GoodsInfo info = (GoodsInfo) store.getCurrentData();
      // A successful response with no data still falls through to the error post, using the server
      // message.
      if (info != null) {
        EventBus.postResult("BUS_EDIT_SALE_INFO", true, message, info);
        return;
      }
    }
    EventBus.postError("BUS_EDIT_SALE_INFO", message);
  }

  public static ResponseStore requestPointAward(int money) {
    return new BusRequest(12105, PointResult.class).addParam("money", money).build();
  }

  public static void loadPointResult(int money, boolean isAwarded) {
    ResponseStore store = requestPointAward(money);
    PointResult data;
    if (store.hasSuccessResponse()) {
      data = (PointResult) store.getCurrentData();
    } else {
      // On failure an empty PointResult is built, so subscribers still receive an object that
      // carries the awarded flag.
      data = new PointResult();
    }
    // isAwarded comes from the caller and is stamped onto both fresh and server data.
    data.setAwarded(isAwarded);
    EventBus.postResult("BUS_POINT_RESULT", store.hasSuccessResponse(), store.getCurrentMessage(), data);
  }

  public static void submitEditInfo(List imagePaths,
                                    String smsCode, String goodsId, String dataId, String altId,
                                    String serverName, String goodsPrice, String goodsTitle, String goodsDesc, String secretInfo) {
    // Upload happens first; on failure the upload's own message is posted and the edit request is
    // never sent.
    ImageUploader.UploadResult result = ImageUploader.uploadImages(imagePaths);
    if (result.success) {
      List<String> retList = result.imageUrls;
      // Every text field is sent, with null turned into an empty string, so the request always
      // carries all nine keys.
      ApiRequest.Builder builder = RequestBuilder.newBuilder().setTypeOne().ensureCmd(12106)
              .putParam("smscode", (smsCode == null) ? "" : smsCode)
              .putParam("goodsid", (goodsId == null) ? "" : goodsId)
              .putParam("dataid", (dataId == null) ? "" : dataId)
              .putParam("altid", (altId == null) ? "" : altId)
              .putParam("servername", (serverName == null) ? "" : serverName)
              .putParam("goodsprice", (goodsPrice == null) ? "" : goodsPrice)
              .putParam("goodstitle", (goodsTitle == null) ? "" : goodsTitle)
              .putParam("goodsdesc", (goodsDesc == null) ? "" : goodsDesc)
              .putParam("secretinfo", (secretInfo == null) ? "" : secretInfo);

      // photolist is sent as a JSON array string, e.g. URLs a and b become ["a","b"]; it is
      // omitted when no URLs came back.
      if (retList != null && retList.size() > 0) {
        JSONArray photo = new JSONArray();
        for (String url : retList) {
          photo.put(url);
        }
        builder.putParam("photolist", photo.toString());
      }
      ApiRequest request = builder.build();
      ResponseStore store = new ApiExecutor.ExecutorBuilder().setRequest(request).build().execute();
      if (store.hasSuccessResponse()) {
        // On success the server message is forwarded along with the success post.
        EventBus.postSuccess("BUS_SUBMIT_EDIT_INFO", store.getCurrentMessage());
      } else {
        EventBus.postError("BUS_SUBMIT_EDIT_INFO", store.getCurrentMessage());
      }
    } else {
      EventBus.postError("BUS_SUBMIT_EDIT_INFO", result.message);
    }
  }

  public static void loadGoodsInfoAsync(final String goodsId) {
    AsyncHelper.execute(() -> loadGoodsInfoForEdit(goodsId));
  }

  public static void loadPointResultAsync(final int money, final boolean isAwarded) {
    AsyncHelper.execute(() -> loadPointResult(money, isAwarded));
  }

  public static void submitEditInfoAsync(String smsCode, String goodsId, String dataId, String altId,
                                         String serverName, String goodsPrice, String goodsTitle, String goodsDesc, String secretInfo,
                                         List<String> imagePaths) {
    // The argument order differs from submitEditInfo: image paths come last here and first there.
    AsyncHelper.execute(() -> submitEditInfo(imagePaths, smsCode, goodsId, dataId, altId,
            serverName, goodsPrice, goodsTitle, goodsDesc, secretInfo));
  }
}
