package strategy;

import android.text.TextUtils;

import com.brivivia.android.common.entity.StrategyInfo;

import app.bus.BusRequest;
import app.http.ApiResponse;
import app.http.ResponseStore;

/**
 * One strategy's detail (cmd 10902, id), loaded on the calling thread: load, then isSuccess and
 * getResult.
 */
public class StrategyDetailRequest {
    public boolean success;
    public String message = "";
    public StrategyInfo result;

    public StrategyDetailRequest load(String strategyId) {
        ResponseStore store = new BusRequest(10902).addParam("id", strategyId).build();
        ApiResponse<?> response = store.getResponse(10902);
        success = store.hasSuccessResponse() && response != null;
        message = store.getCurrentMessage();
        if (success) {
            try {
                String json = response.getRawData();
                result = TextUtils.isEmpty(json) ? null : StrategyInfo.parse(json);
            } catch (Exception e) {
                e.printStackTrace();
                result = null;
            }
            success = result != null;
        }
        return this;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public StrategyInfo getResult() {
        return result;
    }
}
