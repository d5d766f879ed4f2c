/*
 * Uploads an image file as a multipart form to command 833 and parses the reply as ImageInfo.
 * uploadCompressedImage first writes a JPEG copy into the cache directory and uploads that copy.
 * UploadResult carries either an error message or a URL list back to callers such as the feedback
 * upload.
 */
package app.sdk.api;

import android.graphics.Bitmap;

import app.http.ApiExecutor;
import app.http.ApiRequest;
import app.http.ResponseStore;
import app.params.RequestBuilder;
import util.FileUtils;
import util.ImageSaver;
import app.util2.CacheBase;

import com.brivivia.sdk.common.entity.ImageInfo;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ImageUploadApi {

    public static ResponseStore uploadImage(String imgFilePath) {
        File file = new File(imgFilePath);
        String validFileName = FileUtils.getFileName(file.getAbsolutePath());
        // The MIME type is taken from the file path, and the single form part is named file and
        // carries the file's own name.
        RequestBody requestFile = RequestBody.create(MediaType.parse(FileUtils.getMimeType(file.getAbsolutePath())), file);
        MultipartBody multipartBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", validFileName, requestFile)
                .build();
        // Uses type two with a multipart body, unlike the parameter-only requests that use type
        // one.
        ApiRequest apiRequest = RequestBuilder.createCloudBuilder().
                setTypeTwo().ensureCmd(833).
                setBody(multipartBody).build();
        ApiExecutor.ExecutorBuilder executorBuilder = new ApiExecutor.ExecutorBuilder();
        return executorBuilder.setRequest(apiRequest).
                addType(833, ImageInfo.class).
                build().execute();

    }

    /**
     * The target path is fixed as temp.jpg under CacheBase.cachePath, so every call writes to the
     * same file before uploading it.
     */
    public static ResponseStore uploadCompressedImage(String sourceFilePath) {
        // compress to a JPEG in the cache directory before uploading
        return uploadImage(ImageSaver.compressToFile(sourceFilePath, CacheBase.cachePath + "temp.jpg", Bitmap.CompressFormat.JPEG, true));
    }

    /**
     * By default success is false, the message is empty and the URL list is null. ofError keeps
     * the null list and ofUrls keeps the empty message, so callers must check success before
     * reading either.
     */
    public static class UploadResult {
        public boolean success = false;
        public String message = "";
        public List<String> imageUrls = null;

        public static UploadResult ofError(String message) {
            UploadResult ret = new UploadResult();
            ret.success = false;
            ret.message = message;
            return ret;
        }

        public static UploadResult ofUrls(List<String> urls) {
            UploadResult ret = new UploadResult();
            ret.success = true;
            ret.imageUrls = urls;
            return ret;
        }
    }
}
