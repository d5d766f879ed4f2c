/*
 * Loads danmu message pages for an app and submits new ones, both off the calling thread.
 * loadDanmuListAsync checks the config first. loadDanmuList then walks pages 1 to maxPage with cmd
 * 10918 and posts each non-empty page of strings to BUS_DANMU_MSG_LOAD. submitDanmu sends cmd
 * 10920 and posts the raw store, with the sent text, to BUS_DANMU_MSG_SUBMIT.
 */
package app.api2;

import android.text.TextUtils;
import app.http.ApiExecutor;
import app.http.ApiRequest;
import app.http.ResponseStore;
import app.net.model.PageResult;
import app.params.RequestBuilder;
import app.sdk.AsyncHelper;
import app.bus.EventBus;
import com.brivivia.sdk.common.entity.DanmuConfig;
import java.util.List;

public class DanmuApi {

    // 请求：弹幕列表（cmd=10918）
    public static ResponseStore requestDanmuList(int page, int pageSize, String appId) {
        RequestBuilder.ParamsBuilder builder = RequestBuilder.newBuilder();
        builder.setTypeOne()
                .setPagination(10918, page, pageSize)
                .putParam("id", appId)
                .putParam("type", 2);

        ApiRequest apiRequest = builder.build();

        ApiExecutor.ExecutorBuilder execBuilder = new ApiExecutor.ExecutorBuilder();
        execBuilder.setRequest(apiRequest).addType(
                10918, PageResult.listParameterizedType(String.class));

        return execBuilder.build().execute();
    }

    // 加载弹幕列表，完成后发送 BUS_DANMU_MSG_LOAD
    public static void loadDanmuList(final DanmuConfig danmuConfig, final String appId) {
        // 循环加载，直到数据全部加载完成，或者达到最大页数；同一页连续失败 3 次则停止
        int maxPage = danmuConfig.getMaxPage();
        int pageSize = danmuConfig.getPageSize();

        int failureCount = 0;
        for (int i = 0; i < maxPage; i++) {
            int page = i + 1;
            ResponseStore response = requestDanmuList(page, pageSize, appId);
            if (response.hasSuccessResponse()) {
                PageResult<String> pageResult = (PageResult<String>) response.getCurrentData();

                List<String> list = pageResult.getList();

                // An empty or missing list is taken as the end of the data and stops the loop,
                // even before maxPage is reached.
                if (list == null || list.size() <= 0) {
                    return;
                }
                EventBus.post("BUS_DANMU_MSG_LOAD", list);
                // Resetting the count here means the limit counts only failures in a row, not
                // failures across the whole load.
                failureCount = 0;
            } else {
                failureCount++;
                // Decrementing i makes the next pass retry the same page. For example, a failure
                // on page 3 moves i from 2 to 1, the loop raises it back to 2, and page 3 is
                // requested again after a one-second pause.
                i--;

                if (failureCount >= 3) {
                    return;
                }

                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    // An interrupt only cuts the pause short; the retry still goes ahead.
                    e.printStackTrace();
                }
            }
        }
    }

    // 异步加载弹幕列表
    public static void loadDanmuListAsync(final DanmuConfig danmuConfig, final String appId) {
        // A missing config, an isOpen value other than 1, or a non-positive maxPage or pageSize
        // skips loading and posts nothing.
        if (danmuConfig == null || danmuConfig.getIsOpen() != 1
                || danmuConfig.getMaxPage() <= 0 || danmuConfig.getPageSize() <= 0) {
            return;
        }
        AsyncHelper.execute(() -> loadDanmuList(danmuConfig, appId));
    }

    // 发送弹幕（cmd=10920）
    public static void submitDanmu(String appId, String msgContent) {
        ApiRequest.Builder danMuHttpPostBuilder = RequestBuilder.newBuilder();
        danMuHttpPostBuilder.putParam("cmd", 10920);
        danMuHttpPostBuilder.putParam("id", appId);
        danMuHttpPostBuilder.putParam("content", msgContent);

        ApiRequest apiRequest = danMuHttpPostBuilder.build();

        ApiExecutor.ExecutorBuilder execBuilder = new ApiExecutor.ExecutorBuilder();
        execBuilder.setRequest(apiRequest);
        ApiExecutor executor = execBuilder.build();

        ResponseStore response = executor.execute();
        // The whole store is posted, so receivers decide success for themselves.
        EventBus.post("BUS_DANMU_MSG_SUBMIT", response, msgContent);
    }

    // 提交弹幕
    public static void submitDanmuAsync(String msgContent, String appId) {
        if (TextUtils.isEmpty(msgContent)) {
            return;
        }
        // The arguments are given in the opposite order here to submitDanmu, which takes appId
        // first.
        AsyncHelper.execute(() -> submitDanmu(appId, msgContent));
    }
}
