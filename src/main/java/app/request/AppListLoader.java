package app.request;

import app.bus.EventBus;

import com.brivivia.sdk.common.entity.AppInfo;

import java.util.List;

import app.http.ResponseStore;
import app.net.model.PageResult;
import app.sdk.AsyncHelper;

import app.bus.BusRequest;


public class AppListLoader {

    /**
     * Command 10231 with a fixed modid of 25; page, num and maxId are passed through for paging.
     */
    public static ResponseStore buildAppListRequest(int page, String maxId, int num) {
        return new BusRequest(10231, PageResult.listParameterizedType(AppInfo.class))
                .setPaginationWithLastId(10231, page, num, maxId)
                .addParam("modid", 25)
                .build();
    }

    public static ResponseStore requestAppList(int page, String maxId, int num) {
        return buildAppListRequest(page, maxId, num);
    }

    public static void loadAppList(String key, int page, String maxId, int num) {
        AsyncHelper.execute(new Runnable() {
            @Override
            public void run() {
                ResponseStore response = requestAppList(page, maxId, num);
                // A null or failed response posts the key with no payload; listeners detect
                // failure by the missing argument.
                if (response == null || !response.hasSuccessResponse()) {
                    // 请求失败
                    EventBus.post(key);
                    return;
                }
                try {
                    PageResult<AppInfo> info = response.getCurrentData();
                    List<AppInfo> appList = info.getList();
                    // Only the list is copied; the other PageResult fields keep their defaults.
                    PageResult<AppInfo> result = new PageResult<>();
                    result.setList(appList);
                    // 请求成功
                    EventBus.post(key, result);
                } catch (Exception e) {
                    e.printStackTrace();
                    // 数据解析失败，当做请求失败处理
                    EventBus.post(key);
                }
            }
        });
    }

}
