package util;

import app.util2.JsonUtils;

/**
 * Whether two beans hold the same data: the same object, equal, or the same fields (compared by
 * their JSON form).
 */
public class EqualsUtils {

    public static boolean isEqual(Object first, Object second) {
        if (first == second) {
            return true;
        }
        if (first == null || second == null) {
            return false;
        }
        return first.equals(second) || JsonUtils.toJson(first).equals(JsonUtils.toJson(second));
    }
}
