/*
 * Reports a status for one data id through command 10801 and returns the outcome as a ReportResult
 * instead of posting an event.
 */
package app.api2;

import app.http.ApiExecutor;
import app.http.ApiRequest;
import app.http.ResponseStore;
import app.params.RequestBuilder;

/** 上报数据状态 Api */
public class DataStatusApi {

    /**
     * Defaults to failure with an empty message until requestOrder fills both fields from the
     * response store.
     */
    public static class ReportResult {
        public String message = "";
        public boolean success = false;

        public String getMessage() {
            return this.message;
        }

        public boolean isSuccess() {
            return this.success;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setSuccess(boolean success) {
            this.success = success;
        }
    }

    /**
     * Runs the request on the calling thread and returns only after execute gives back the store.
     * The message is copied even on success, so callers should check isSuccess first.
     */
    public static ReportResult requestOrder(String dataId, int type) {
        ApiRequest request =
                RequestBuilder.newBuilder()
                        .setTypeOne()
                        .ensureCmd(10801)
                        .putParam("dataid", dataId)
                        .putParam("type", type)
                        .build();
        ResponseStore responseStore =
                new ApiExecutor.ExecutorBuilder().setRequest(request).build().execute();
        ReportResult result = new ReportResult();
        result.setSuccess(responseStore.hasSuccessResponse());
        result.setMessage(responseStore.getCurrentMessage());
        return result;
    }
}
