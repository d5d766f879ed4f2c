/*
 * parseConfig fills SdkPromotionConfig from the raw cmd data, and getConfig searches that list by
 * slot type, so a slot is visible only after a successful parse. A failed parse keeps the previous
 * list, because the exception comes before the set.
 */
package app.util2;

import com.brivivia.sdk.common.core.SdkPromotionConfig;
import com.brivivia.sdk.common.entity.PromotionConfigItem;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * The promotion slots of the server's promotion config (cmd 821), kept in SdkPromotionConfig: the
 * data is an array of {type, items}, one entry per slot type (5 the home promotion float, 13 the
 * home bottom banner, ...).
 */
public class PromotionManager {

    /**
     * Replaces the slots with those of the cmd's raw data; invalid JSON throws.
     */
    public static void parseConfig(String rawData) {
        // Gson needs the TypeToken subclass to keep the List's element type; null or empty data
        // gives a null list, which getConfig treats as no slots.
        List<PromotionConfigItem> items = new Gson().fromJson(rawData, new TypeToken<List<PromotionConfigItem>>() {
        }.getType());
        SdkPromotionConfig.getInstance().setPromotionConfigItemList(items);
    }

    /**
     * The slot of this type, or null when the config has none.
     */
    public static PromotionConfigItem getConfig(int type) {
        List<PromotionConfigItem> items = SdkPromotionConfig.getInstance().getPromotionConfigItemList();
        if (items != null) {
            for (PromotionConfigItem item : items) {
                // Null entries are skipped, and when two entries share a type the first one wins.
                if (item != null && item.getType() == type) {
                    return item;
                }
            }
        }
        return null;
    }
}
