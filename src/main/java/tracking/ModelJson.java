package tracking;

import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.entity.JumpInfo;
import com.brivivia.sdk.common.entity.VipOptionInfo;
import com.google.gson.Gson;

import org.json.JSONObject;

/**
 * The app's models as the JSON objects the analytics events carry: each model with the keys it
 * has on the server's side; null for a null model or one that can't be written.
 */
public class ModelJson {

    public static JSONObject appInfoToJson(AppInfo appInfo) {
        return toJson(appInfo);
    }

    public static JSONObject jumpInfoToJson(JumpInfo jumpInfo) {
        return toJson(jumpInfo);
    }

    public static JSONObject vipOptionToJson(VipOptionInfo vipOptionInfo) {
        return toJson(vipOptionInfo);
    }

    public static JSONObject toJson(Object model) {
        if (model == null) {
            return null;
        }
        try {
            return new JSONObject(new Gson().toJson(model));
        } catch (Exception e) {
            return null;
        }
    }
}
