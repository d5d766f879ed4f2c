/*
 * Searches sale apps through AppListApi.requestList, choosing the command from isinpool, myrole
 * and AppConfig.isOriginalRecycle; searchSaleAppsAsync runs the same search on AsyncHelper's
 * thread with its parameters in a different order.
 */
package app.api2;

import app.config.AppConfig;

import android.util.ArrayMap;

import com.brivivia.android.common.entity.SaleAppInfo;

import app.list.AppListApi;

import app.sdk.AsyncHelper;

public class SaleSearch {

    public static void searchSaleApps(
            final int isinpool,
            final int myrole,
            final String keyword,
            final String target,
            final int pageNo,
            final String cursor,
            final int pageSize
    ) {
        ArrayMap<String, Object> extras = new ArrayMap<>();

        int code = 12102;

        // isinpool other than 2 gives 12102; isinpool 2 gives 12118, or 19106 when
        // isOriginalRecycle is 1 and myrole is 0. Example: isinpool 2, myrole 0, isOriginalRecycle
        // 1 gives 19106.
        if (isinpool == 2) {
            code = 12118;

            if (AppConfig.isOriginalRecycle == 1 && myrole == 0) {
                code = 19106;
            }
        }

        // A null keyword is sent as an empty string.
        extras.put("keyword", (keyword == null ? "" : keyword));

        AppListApi.requestList(
                target,
                pageNo,
                cursor,
                code,
                pageSize,
                SaleAppInfo.class,
                false,
                extras);
    }

    public static void searchSaleAppsAsync(
            final String target,
            final int isinpool,
            final String keyword,
            final int pageNo,
            final String cursor,
            final int pageSize,
            final int myrole
    ) {
        AsyncHelper.execute(() -> searchSaleApps(isinpool, myrole, keyword, target, pageNo, cursor, pageSize));
    }

}
