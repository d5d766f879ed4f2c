package app.request;

import model.SearchHotGameBean;
import com.brivivia.android.ui2.weldadex.bean.WeldaDexClassInfo;

import app.bus.EventBus;

import com.brivivia.sdk.common.entity.AppInfo;

import java.util.List;

import app.http.ResponseStore;
import app.net.model.PageResult;
import app.sdk.AsyncHelper;

import app.bus.BusRequest;


public class AppListLoader {

    /**
     * Command 10231 with a fixed modid of 25; page, pageSize and lastId are passed through for
     * paging.
     */
    public static ResponseStore buildAppListRequest(int page, String lastId, int pageSize) {
        return new BusRequest(10231, PageResult.listParameterizedType(AppInfo.class))
                .setPaginationWithLastId(10231, page, pageSize, lastId)
                .addParam("modid", 25)
                .build();
    }

    public static ResponseStore requestAppList(int page, String lastId, int pageSize) {
        return buildAppListRequest(page, lastId, pageSize);
    }

    public static void loadAppList(String key, int page, String lastId, int pageSize) {
        AsyncHelper.execute(new Runnable() {
            @Override
            public void run() {
                ResponseStore response = requestAppList(page, lastId, pageSize);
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


    /**
     * The search page's hot games (10231, modid 25, first page) as one card: posts key with the
     * SearchHotGameBean, or key alone when the request fails.
     */
    public static void loadHotGames(final String key) {
        AsyncHelper.execute(new Runnable() {
            @Override
            public void run() {
                ResponseStore response = new BusRequest(10231, SearchHotGameBean.class)
                        .setPaginationWithLastId(10231, 1, 10, "0")
                        .addParam("modid", 25)
                        .build();
                if (response == null || !response.isSuccess(10231)) {
                    EventBus.post(key);
                    return;
                }
                SearchHotGameBean bean = response.getData(10231);
                EventBus.post(key, bean);
            }
        });
    }

    /**
     * The game classes the search page offers as hot tags: the game library's classes (10245,
     * "class_list"). Posts key with the list, or key alone when the request fails.
     */
    public static void loadHotClasses(final String key) {
        AsyncHelper.execute(new Runnable() {
            @Override
            public void run() {
                ResponseStore response = new BusRequest(10245, WeldaDexClassInfo.class).build();
                WeldaDexClassInfo info = response != null && response.isSuccess(10245) ? response.getData(10245) : null;
                if (info == null || info.getClassList() == null) {
                    EventBus.post(key);
                    return;
                }
                EventBus.post(key, info.getClassList());
            }
        });
    }
}
