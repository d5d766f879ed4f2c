// Stand-in for the cloud-game SDK helpers: no cloud device on this machine; these are the plain helpers its code calls.
package com.sq.api.core.util;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class MapUtil {

    /** The same headers under lower-case names (a null name stays null). */
    public static Map<String, List<String>> toLowerCaseKeys(Map<String, List<String>> map) {
        Map<String, List<String>> result = new HashMap<>();
        for (Map.Entry<String, List<String>> entry : map.entrySet()) {
            String key = entry.getKey() == null ? null : entry.getKey().toLowerCase(Locale.ROOT);
            result.put(key, entry.getValue());
        }
        return result;
    }
}
