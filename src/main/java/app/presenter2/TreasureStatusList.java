/*
 * Provides paged treasure entries filtered by a status value. doLoad sends the current status as
 * the "status" parameter with each page request through AppListApi under the target key.
 */
package app.presenter2;

import android.util.ArrayMap;

import app.list.AppListApi;
import com.brivivia.android.common.entity.SeizeTreasureBaseInfo;
import com.brivivia.sdk.common.base.list.ListPresenter;

public class TreasureStatusList extends ListPresenter<TreasureStatusList.TreasureStatusView, SeizeTreasureBaseInfo> {

    /**
     * status is public and not final, and it is read on every doLoad. Changing it affects the
     * pages requested after the change.
     */
    public int status;
    /**
     * The status constants are public static ints that are not final, with values 0 to 3. The
     * constructor does not check status against them.
     */
    public static int STATUS_UNKNOWN = 0;
    public static int STATUS_ONGOING = 1;
    public static int STATUS_FINISHED = 2;
    public static int STATUS_CANCELLED = 3;

    @Override
    public void doLoad(String target, int pageIndex, String cursor) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        // A new map is built for each load, so each page request carries the status value current
        // at that moment.
        params.put("status", status);
        AppListApi.requestList(target, pageIndex, cursor, 11119,
                10, SeizeTreasureBaseInfo.class, false, params);
    }

    public TreasureStatusList(TreasureStatusView view, int status) {
        super(view);
        this.status = status;
    }

    public interface TreasureStatusView extends ListView<SeizeTreasureBaseInfo> {

    }
}
