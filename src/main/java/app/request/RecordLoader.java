/*
 * Fetches one page of records for command 10310 and publishes it on the event bus. loadRecords
 * runs the request through AsyncHelper and reads the raw JSON of the response. It parses the list,
 * days and coin fields, then posts key with the result, days and coin; any failure posts key
 * alone.
 */
package app.request;

import app.bus.EventBus;

import com.brivivia.sdk.common.utils.PackageUtils;

import java.util.List;

import app.http.ResponseStore;
import app.net.model.PageResult;
import app.sdk.AsyncHelper;

import app.bus.BusRequest;

import org.json.JSONObject;

import entity.SignRecordItem;

public class RecordLoader {

    /**
     * page, pageSize and lastId go straight into the command's paging parameters.
     */
    public static ResponseStore buildRecordRequest(int page, String lastId, int pageSize) {
        return new BusRequest(10310)
                .setPaginationWithLastId(10310, page, pageSize, lastId)
                .setResultClass(SignRecordItem.class)
                .build();
    }

    public static ResponseStore requestRecords(int page, String lastId, int pageSize) {
        return buildRecordRequest(page, lastId, pageSize);
    }

    public static void loadRecords(String key, int page, String lastId, int pageSize) {
        AsyncHelper.execute(new Runnable() {
            @Override
            public void run() {
                ResponseStore response = requestRecords(page, lastId, pageSize);
                if (response == null || !response.hasSuccessResponse()) {
                    // 请求失败
                    EventBus.post(key);
                    return;
                }
                try {
                    // The raw JSON is read instead of a parsed object, so the fields are pulled
                    // out by name; optString gives an empty string for a missing field.
                    String result = response.getResponse(10310).getRawData();
                    JSONObject jsonObject = new JSONObject(result);
                    List<SignRecordItem> list = SignRecordItem.parseList(jsonObject.optString("list"));
                    // The "days" field goes out as the second bus argument, before the coin.
                    String days = jsonObject.optString("days");
                    String coin = jsonObject.optString("coin");

                    // Only the list is set; no paging fields are copied into the result.
                    PageResult<SignRecordItem> pageResult = new PageResult<>();
                    pageResult.setList(list);
                    try {
                        // A value that is not a number, including the empty string from a missing
                        // field, throws here and leaves coin as the server sent it.
                        coin = PackageUtils.formatNumber(Double.parseDouble(coin), 3);
                    } catch (Exception e) {
                        // 解析失败时保留原值
                    }

                    // 请求成功
                    EventBus.post(key, pageResult, days, coin);
                } catch (Exception e) {
                    // A parsing failure ends in the same key-only post as a failed request, so
                    // listeners tell success apart by the extra arguments.
                    e.printStackTrace();
                    // 数据解析失败，当做请求失败处理
                    EventBus.post(key);
                }
            }
        });
    }

}
