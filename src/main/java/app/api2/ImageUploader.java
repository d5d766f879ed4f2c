/*
 * Uploads local images to the server and collects the resulting image URLs. uploadImages walks the
 * paths in order and skips empty entries. It keeps paths that already start with http and sends
 * the rest through uploadImage, which compresses each to JPEG at a shared temp path. uploadFile
 * then posts it as a multipart form to command 10613, with the reply typed as ImageInfo. The first
 * failed upload ends the whole batch with a failure result, discarding URLs gathered so far.
 */
package app.api2;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.brivivia.sdk.common.entity.ImageInfo;

import app.helper.ImageCacheConfig;
import app.http.ApiExecutor;
import app.http.ApiRequest;
import app.http.ResponseStore;
import app.params.RequestBuilder;
import util.FileUtils;
import util.ImageSaver;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ImageUploader {

    /**
     * 上传的结果。
     */
    public static class UploadResult {
        /**
         * Defaults describe a failure with an empty message and no URLs, and each factory sets
         * only the fields that matter for its case.
         */
        public boolean success = false;
        public String message = "";
        public List<String> imageUrls = null;
        
        public static UploadResult ofSuccess(List<String> imageUrls) {
            UploadResult result = new UploadResult();
            result.success = true;
            result.imageUrls = imageUrls;
            return result;
        }
        
        public static UploadResult ofFailure(String message) {
            UploadResult result = new UploadResult();
            result.success = false;
            result.message = message;
            return result;
        }
    }
    
    /**
     * 上传一个文件。
     */
    public static ResponseStore uploadFile(String filePath) {
        File file = new File(filePath);
        String fileName = FileUtils.getFileName(file.getAbsolutePath());
        String mimeType = FileUtils.getMimeType(file.getAbsolutePath());
        RequestBody fileBody = RequestBody.create(MediaType.parse(mimeType), file);

        // 构建请求体。
        MultipartBody multipartBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", fileName, fileBody)
                .build();

        ApiRequest apiRequest = RequestBuilder.newBuilder()
                .setTypeTwo()
                .ensureCmd(10613)
                .setBody(multipartBody)
                .build();

        // addType ties command 10613 to ImageInfo, and uploadImages relies on this when it casts
        // getCurrentData to ImageInfo.
        ApiExecutor executor = new ApiExecutor.ExecutorBuilder()
                .setRequest(apiRequest)
                .addType(10613, ImageInfo.class)
                .build();

        return executor.execute();
    }

    /**
     * 上传图片。
     */
    public static ResponseStore uploadImage(String imagePath) {
        // 压缩图片后上传。
        String targetPath = ImageCacheConfig.tempJpgPath;
        String compressImagePath = ImageSaver.compressToFile(
                imagePath, targetPath, Bitmap.CompressFormat.JPEG, true);

        // Uploads the compressed copy whose path compressToFile returns, not the original file.
        return uploadFile(compressImagePath);
    }

    /**
     * 上传图片列表，返回上传后的网络地址。
     */
    public static UploadResult uploadImages(List<String> imagePaths) {
        // A null or empty input counts as success with a null URL list, not an empty one, so
        // callers must handle null imageUrls.
        if (imagePaths == null || imagePaths.size() == 0) {
            return UploadResult.ofSuccess(null);
        }

        // 上传后的网络地址。
        List<String> onlinePaths = new ArrayList<String>();

        // 逐个上传图片。
        for (String path : imagePaths) {
            if (TextUtils.isEmpty(path)) {
                continue;
            }

            // 地址有可能本来就是网络地址。
            if (path.startsWith("http")) {
                onlinePaths.add(path);
                continue;
            }

            // 上传图片。
            ResponseStore response = uploadImage(path);
            // A successful reply still fails the batch if it carries no ImageInfo or an empty big
            // image URL, and only the big image URL is collected.
            if (response.hasSuccessResponse()) {
                ImageInfo imageInfo = (ImageInfo) response.getCurrentData();
                if (imageInfo != null) {
                    // 保存返回的网络地址。
                    if (!TextUtils.isEmpty(imageInfo.getBigImageUrl())) {
                        onlinePaths.add(imageInfo.getBigImageUrl());
                        continue;
                    }
                }
                return UploadResult.ofFailure("上传图片异常");
            } else {
                // Returns at the first failure. For example, with paths a, b and c where b fails,
                // the result is a failure with b's message, and a's uploaded URL is dropped.
                return UploadResult.ofFailure(response.getCurrentMessage());
            }
        }

        // URLs appear in input order, minus the skipped empty paths.
        return UploadResult.ofSuccess(onlinePaths);
    }
}
