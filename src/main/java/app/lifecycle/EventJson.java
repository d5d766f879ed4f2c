/*
 * Each method passes one kind of event subject to ModelJson.toJson and returns that JSONObject
 * unchanged, so the payload of every event about these objects comes from that one converter. The
 * class keeps no state, and the methods can be called in any order.
 */
package app.lifecycle;

import com.brivivia.android.common.entity.SaveMoneyCardInfo;
import com.brivivia.android.ui2.home.bean.HomeGameClassBean;
import com.brivivia.android.ui2.ralnorio.model.RalnoRioItemInfo;
import com.brivivia.sdk.common.entity.HomeFloatInfo;
import com.brivivia.sdk.common.entity.ImageInfo;

import org.json.JSONObject;

import tracking.ModelJson;

/**
 * The objects an event is about (a game class, the float ball, a detail image, a money card) as
 * the JSON the event carries.
 */
public class EventJson {

    /**
     * What a null argument yields is decided by ModelJson.toJson, not here.
     */
    public static JSONObject toClassJson(HomeGameClassBean classInfo) {
        return ModelJson.toJson(classInfo);
    }

    public static JSONObject toFloatViewJson(HomeFloatInfo floatInfo) {
        return ModelJson.toJson(floatInfo);
    }

    public static JSONObject toImageJson(ImageInfo imageInfo) {
        return ModelJson.toJson(imageInfo);
    }

    public static JSONObject toRalnoRioJson(RalnoRioItemInfo itemInfo) {
        return ModelJson.toJson(itemInfo);
    }

    public static JSONObject toSaveMoneyCardJson(SaveMoneyCardInfo cardInfo) {
        return ModelJson.toJson(cardInfo);
    }
}
