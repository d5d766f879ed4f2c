/*
 * Loads one page of apps for a cmsid on a background thread and reports it through the event bus
 * under a target the caller chooses. The request uses last-id pagination on cmd 10211. The raw
 * response body is parsed twice: once as JSON to read imageurl, and once into a PageResult of
 * AppInfo.
 */
package app.api2;

import app.http.ResponseStore;
import app.net.model.PageResult;
import app.sdk.AsyncHelper;
import app.bus.EventBus;
import com.brivivia.sdk.common.entity.AppInfo;
import app.bus.BusRequest;
import org.json.JSONObject;

public class AppInfoApi {

    // 请求：应用分页列表（cmd=10211）
    private static ResponseStore requestAppInfoPage(String cmsid, int pageIndex, String lastid, int pagesize) {
        // No result class is given to this request, and the page is parsed by hand from the raw
        // body below.
        BusRequest busRequest = new BusRequest(10211)
                .addParam("cmsid", cmsid)
                .setPaginationWithLastId(10211, pageIndex, pagesize, lastid);

        return busRequest.build();
    }

    // 异步加载应用分页列表，第一页额外带上 imageurl
    public static void loadAppInfoPageAsync(final String target, final String cmsid, final int pageIndex, final String lastid, final int pagesize) {
        AsyncHelper.execute(new Runnable() {
            @Override
            public void run() {
                ResponseStore response = requestAppInfoPage(cmsid, pageIndex, lastid, pagesize);
                // Every failure path below posts target with no payload, so each call yields
                // exactly one event.
                if (response != null && response.hasSuccessResponse()) {
                    try {
                        String body = response.getCurrentResponse().getRawData();
                        JSONObject jsonObject = new JSONObject(body);
                        // optString yields an empty string when the key is absent, so the first
                        // page may carry "" as imageurl.
                        String imageurl = jsonObject.optString("imageurl");
                        PageResult<AppInfo> pageResult = PageResult.parsePage(body, AppInfo.class);
                        if (pageResult != null) {
                            // Only page 1 posts imageurl as a second payload; for example,
                            // pageIndex 2 posts just the page.
                            if (pageIndex == 1) {
                                EventBus.post(target, pageResult, imageurl);
                            } else {
                                EventBus.post(target, pageResult);
                            }
                        } else {
                            EventBus.post(target);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        EventBus.post(target);
                    }
                } else {
                    EventBus.post(target);
                }
            }
        });
    }
}
