/*
 * Fetches boss bill info with cmd 19100 and reports it under TARGET_BOSS_BILL_INFO. On success it
 * posts the typed data; on failure it posts the store's message.
 */
package app.api2;

import app.http.ApiExecutor;
import app.http.ApiRequest;
import app.http.ResponseStore;
import app.params.RequestBuilder;
import app.sdk.AsyncHelper;
import com.brivivia.android.common.entity.BossBillInfo;
import app.bus.EventBus;

public class BossBillApi {

    // 请求：Boss 账单信息（cmd=19100）
    public static void requestBossBill() {

        // Runs on the calling thread and blocks until the response is back; loadBossBillAsync is
        // the background wrapper around it.
        RequestBuilder.ParamsBuilder builder = RequestBuilder.newBuilder();
        builder.setTypeOne().ensureCmd(19100);
        ApiRequest apiRequest = builder.build();

        ApiExecutor.ExecutorBuilder execBuilder = new ApiExecutor.ExecutorBuilder();

        execBuilder.setRequest(apiRequest)
                .addType(19100, BossBillInfo.class);

        ApiExecutor executor = execBuilder.build();
        ResponseStore response = executor.execute();

        // Each call posts exactly one of success or error.
        if (response.hasSuccessResponse()) {
            EventBus.postSuccess("TARGET_BOSS_BILL_INFO",response.getCurrentData());
        } else {
            EventBus.postError("TARGET_BOSS_BILL_INFO", response.getCurrentMessage());
        }
    }

    // 异步加载 Boss 账单，完成后发送 TARGET_BOSS_BILL_INFO
    public static void loadBossBillAsync() {
        AsyncHelper.execute(() -> requestBossBill());
    }
}
