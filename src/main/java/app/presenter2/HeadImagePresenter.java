/*
 * Uploads a new profile image. The chosen file is compressed to a temporary JPEG and sent
 * asynchronously. The upload result returns as a bus event that shows a toast and, on success,
 * tells the view the image was uploaded.
 */
package app.presenter2;

import android.graphics.Bitmap;

import app.api2.HeadImageApi;
import app.helper.ImageCacheConfig;
import app.page.BaseWorkerPresenter;
import app.result.ApiResult;
import app.result.ResultParser;
import app.bus.EventBus;
import util.ImageSaver;
import util.ToastUtil;

public class HeadImagePresenter extends BaseWorkerPresenter<HeadImagePresenter.HeadImageView> {
    public HeadImagePresenter(HeadImageView data) {
        super(data);
        EventBus.register(this, "BUS_UPLOAD_HEAD_IMG");
    }

    @Override
    public void onBusCall(String action, Object... args) {
        super.onBusCall(action, args);
        if ("BUS_UPLOAD_HEAD_IMG".equals(action)){
            ApiResult apiResult = ResultParser.parse(args);
            if (apiResult.isSuccess()){
                // Success shows a fixed message and then notifies the view; failure shows the
                // server message and does not notify the view.
                ToastUtil.show("\u5934\u50cf\u4e0a\u4f20\u6210\u529f");
                data.onHeadImageUploaded();
            }else {
                ToastUtil.show(apiResult.getMessage());
            }
        }
    }

    public void uploadHeadImage(String originalImagePath) {
        // Compression runs on the calling thread, as the argument is evaluated before the async
        // upload starts. Every call targets the same ImageCacheConfig.tempJpgPath.
        HeadImageApi.uploadHeadImageAsync(ImageSaver.compressToFile(originalImagePath, ImageCacheConfig.tempJpgPath, Bitmap.CompressFormat.JPEG, true));
    }

    public interface HeadImageView {

        void onHeadImageUploaded();
    }
}
