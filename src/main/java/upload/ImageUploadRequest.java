package upload;

import android.text.TextUtils;

import app.config.ApiConfig;
import app.dialog2.BaseRequest;
import app.dialog2.CmdResponse;

import com.brivivia.sdk.common.entity.ImageInfo;
import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * @desc 上传一张图片（cmd 10613，POST 表单字段 file），成功时返回图片地址
 */
public class ImageUploadRequest extends CmdResponse {

    public ImageInfo imageInfo;

    public ImageUploadRequest withFile(String filePath) {
        ArrayList<HashMap<String, Object>> paramList = new ArrayList<>();
        HashMap<String, Object> params = new HashMap<>();
        params.put("cmd", 10613);
        paramList.add(params);
        sendRequest(new Config(filePath), paramList);
        return this;
    }

    @Override
    public boolean onSuccess(int cmd, String data, String msg) {
        if (cmd == 10613) {
            setMessage(msg);
            setSuccess(true);
            if (!TextUtils.isEmpty(data) && data.startsWith("{")) {
                imageInfo = new Gson().fromJson(data, ImageInfo.class);
            }
        }
        return true;
    }

    public ImageInfo getImageInfo() {
        return imageInfo;
    }

    public static class Config extends BaseRequest {

        public final String filePath;

        public Config(String filePath) {
            this.filePath = filePath;
        }

        @Override
        public String getBaseUrl() {
            return ApiConfig.getApiUrl();
        }

        @Override
        public int getRequestMethod() {
            return 2;
        }

        @Override
        public RequestBody getRequestBody() {
            File file = new File(filePath == null ? "" : filePath);
            return new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("image/jpeg"), file))
                    .build();
        }
    }
}
