package app.api2;

import android.util.ArrayMap;

import com.brivivia.android.common.entity.IssueInfo;

import app.list.AppListApi;

public class IssueList {

    public static void requestIssueList(
            final String dataid,
            final int typeid,
            final int pageNo,
            final String uid,
            final int actionCode
    ) {
        ArrayMap<String, Object> extras = new ArrayMap<>();
        extras.put("typeid", typeid);
        // typeid travels as an extra, 16101 is the list command, and rows parse as IssueInfo.
        AppListApi.requestList(dataid, pageNo, uid, 16101, actionCode, IssueInfo.class, false, extras);
    }

}
