/*
 * Pulls the data value out of one reply entry and hands its JSON text to PayTypeInfo.parseList.
 */
package app.pay;

import com.brivivia.sdk.common.pay.entity.PayTypeInfo;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the pay config out of a whole cmd 208 reply entry ({cmd, code, message, data}).
 */
public class PayDataParser {

    /**
     * The entry's data array of {paytype, state}; null when it has none.
     */
    public static List<PayTypeInfo> parsePayTypeList(String entryJson) throws JSONException {
        // Malformed entry text throws JSONException to the caller.
        Object data = new JSONObject(entryJson).opt("data");
        // opt gives null for a missing key and JSONObject.NULL for an explicit null; both mean no
        // config, which setPayTypeList then ignores.
        if (data == null || data == JSONObject.NULL) {
            return null;
        }
        return PayTypeInfo.parseList(data.toString());
    }
}
