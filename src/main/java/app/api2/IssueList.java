/*
 * Requests one page of issues of a given type through AppListApi.requestList with command 16101,
 * decoding items as IssueInfo and passing typeid as the only extra parameter.
 */
package app.api2;

import android.util.ArrayMap;

import com.brivivia.android.common.entity.IssueInfo;

import app.list.AppListApi;

public class IssueList {

    public static void requestIssueList(
            final String target,
            final int typeid,
            final int pageNo,
            final String cursor,
            final int pageSize
    ) {
        ArrayMap<String, Object> extras = new ArrayMap<>();
        extras.put("typeid", typeid);
        AppListApi.requestList(target, pageNo, cursor, 16101, pageSize, IssueInfo.class, false, extras);
    }

}
