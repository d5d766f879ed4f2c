/*
 * Loads a page of coupons in the background through the shared list loader, using command 303 with
 * an optype parameter and CouponInfo items, and posts the result under the caller's eventKey.
 */
package app.sdk.api;

import android.util.ArrayMap;

import app.list.AppListApi;
import app.sdk.AsyncHelper;

import com.brivivia.sdk.common.entity.CouponInfo;

public class CouponApi {
    public static void loadCoupons(final String eventKey, final int optype, final int page, final String lastId, final int pageSize) {
        AsyncHelper.execute(new Runnable() {
            @Override
            public void run() {
                ArrayMap<String, Object> params = new ArrayMap<>();
                params.put("optype", optype);
                AppListApi.requestList(eventKey, page, lastId, 303, pageSize,
                        CouponInfo.class, true, params);
            }
        });
    }
}
