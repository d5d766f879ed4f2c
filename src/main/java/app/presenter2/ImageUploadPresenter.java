/*
 * Uploads a batch of local images one by one on a worker thread and collects the big-image URLs
 * they return. The uploading flag is set before the work starts and cleared only in the result
 * callback, so a second call made while a batch is running returns at once. The callback ignores
 * the returned request and decides from the shared urls list alone.
 */
package app.presenter2;

import android.graphics.Bitmap;
import android.text.TextUtils;

import upload.ImageUploadRequest;
import app.helper.ImageCacheConfig;
import app.page.BaseWorkerPresenter;
import app.sdk.AsyncHelper;
import util.ImageSaver;
import com.brivivia.sdk.common.entity.ImageInfo;

import java.util.ArrayList;
import java.util.List;

public class ImageUploadPresenter extends BaseWorkerPresenter<ImageUploadPresenter.ImageUploadView> {
    public boolean uploading;

    public ImageUploadPresenter(ImageUploadView view) {
        super(view);
    }

    public void uploadImages(final List<String> paths) {
        if (uploading) {
            return;
        }
        uploading = true;
        view.showUploading();
        final List<String> urls = new ArrayList<>();
        AsyncHelper.runAsync(new AsyncHelper.Task<ImageUploadRequest>() {
            @Override
            public ImageUploadRequest call() {
                ImageUploadRequest request = null;
                for (String path : paths) {
                    // Every path is compressed to the same temp JPEG path, so each upload reads
                    // the file written just before it in this loop.
                    request = new ImageUploadRequest().withFile(ImageSaver.compressToFile(path, ImageCacheConfig.tempJpgPath, Bitmap.CompressFormat.JPEG, true));
                    if (request.isSuccess()) {
                        ImageInfo imageInfo = request.getImageInfo();
                        if (imageInfo == null || TextUtils.isEmpty(imageInfo.getBigImageUrl())) {
                            showToast("上传图片异常");
                            continue;
                        }
                        urls.add(imageInfo.getBigImageUrl());
                    } else {
                        showToast(request.getMessage());
                    }
                }
                // Only the last request is returned. With an empty path list it is null, urls
                // stays empty and the callback calls onUploadFailed.
                return request;
            }
        }, new AsyncHelper.ResultCallback<ImageUploadRequest>() {
            @Override
            public void onResult(ImageUploadRequest result) {
                // Only two or more URLs reach showUploadedImages. One or zero URLs call
                // onUploadFailed, which receives no URL.
                if (urls.size() > 1) {
                    view.showUploadedImages(urls);
                } else {
                    view.onUploadFailed();
                }
                uploading = false;
            }
        });
    }

    public interface ImageUploadView {
        void onUploadFailed();

        void showUploadedImages(List<String> urls);

        void showUploading();
    }
}
