/*
 * Fetches the MineConfigResp with cmd 13101 on the calling thread and copies the success flag,
 * message and typed data into a MineConfigResult.
 */
package app.api2;

import app.http.ApiExecutor;
import app.http.ApiRequest;
import app.http.ResponseStore;
import app.params.RequestBuilder;
import com.brivivia.android.data.bean.MineConfigResp;

public class MineConfigApi {

    public MineConfigApi() {
    }

    /**
     * Blocks until the response is back; unlike the async methods elsewhere, it starts no thread
     * of its own.
     */
    public MineConfigResult fetchMineConfig() {

        // 构建参数
        RequestBuilder.ParamsBuilder paramsBuilder = RequestBuilder.newBuilder();
        paramsBuilder.setTypeOne().ensureCmd(13101);
        ApiRequest apiRequest = paramsBuilder.build();

        // 执行请求
        ApiExecutor.ExecutorBuilder execBuilder = new ApiExecutor.ExecutorBuilder();
        execBuilder.setRequest(apiRequest)
                .addType(13101, MineConfigResp.class);

        ApiExecutor executor = execBuilder.build();
        ResponseStore response = executor.execute();

        MineConfigResult result = new MineConfigResult();

        result.setSuccess(response.hasSuccessResponse());
        result.setMessage(response.getCurrentMessage());
        // The data is read whatever the outcome, so config can be set or null independently of
        // isSuccess.
        result.setConfig((MineConfigResp)response.getCurrentData());
        return result;
    }

    /**
     * Plain holder with public fields; message starts empty and isSuccess false until they are
     * set.
     */
    public static class MineConfigResult {

        public boolean isSuccess = false;

        public String message = "";

        public MineConfigResp config;

        public MineConfigResp getConfig() {
            return config;
        }

        public void setConfig(MineConfigResp config) {
            this.config = config;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setSuccess(boolean success) {
            isSuccess = success;
        }
    }
}
