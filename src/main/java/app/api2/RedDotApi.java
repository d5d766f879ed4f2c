/*
 * Queries red-dot entries with cmd 10602 on the calling thread and returns them in a RedDotResult
 * with the request's success flag and message. The request sends four values from the caller as
 * stime, ptime, paytime and commentlastid.
 */
package app.api2;

import app.http.ApiExecutor;
import app.http.ApiRequest;
import app.http.ResponseStore;
import app.params.RequestBuilder;
import com.brivivia.android.common.entity.RedDotInfo;
import com.google.gson.reflect.TypeToken;
import java.util.ArrayList;
import java.util.List;

public class RedDotApi {

    public RedDotApi() {
    }

    public RedDotResult fetchRedDots(String systemMsgTime, String personalMsgTime, String payTime, String commentLastId) {
        RequestBuilder.ParamsBuilder paramsBuilder = RequestBuilder.newBuilder();
        // All four values go to putParam as given, with no null or empty check here.
        paramsBuilder.setTypeOne().ensureCmd(10602)
                .putParam("stime", systemMsgTime)
                .putParam("ptime", personalMsgTime)
                .putParam("paytime", payTime)
                .putParam("commentlastid", commentLastId);
        ApiRequest apiRequest = paramsBuilder.build();

        ApiExecutor.ExecutorBuilder execBuilder = new ApiExecutor.ExecutorBuilder();

        execBuilder.setRequest(apiRequest).addType(
                10602, new TypeToken<ArrayList<RedDotInfo>>() {
                }.getType());

        ApiExecutor executor = execBuilder.build();
        ResponseStore response = executor.execute();

        RedDotResult result = new RedDotResult();

        // Success and message are recorded before the data is read, so they survive a failed cast.
        result.setSuccess(response.hasSuccessResponse());
        result.setMessage(response.getCurrentMessage());
        try {
            // The element type is unchecked. If the data is not a List at all, the
            // ClassCastException is caught and redDots stays null.
            List<RedDotInfo> list = (List<RedDotInfo>) response.getCurrentData();
            result.setRedDots(list);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Plain holder; redDots is null until set and message starts empty.
     */
    public static class RedDotResult {

        public boolean isSuccess = false;

        public List<RedDotInfo> redDots;

        public String message = "";

        public List<RedDotInfo> getRedDots() {
            return redDots;
        }

        public boolean isSuccess() {
            return isSuccess;
        }

        public void setRedDots(List<RedDotInfo> redDots) {
            this.redDots = redDots;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setSuccess(boolean success) {
            isSuccess = success;
        }
    }
}
