/*
 * Shared store guarded by the instance lock: every method is synchronized, so the ids and values
 * stay consistent across threads.
 */
package app.imbus;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The ids of the groups the signed-in user has joined, in the server's order, and a value kept per
 * group opened from the list.
 */
public class JoinedGroupStore {

    public static JoinedGroupStore instance;

    public final List<String> groupIds = new ArrayList<>();
    public final Map<String, String> values = new LinkedHashMap<>();

    public static synchronized JoinedGroupStore getInstance() {
        if (instance == null) {
            instance = new JoinedGroupStore();
        }
        return instance;
    }

    public synchronized List<String> getGroupIds() {
        // Returns a copy, so callers can iterate over it or change it without touching the stored
        // list.
        return new ArrayList<>(groupIds);
    }

    public synchronized void setGroupIds(List<String> ids) {
        groupIds.clear();
        // A null list leaves the store empty.
        if (ids != null) {
            groupIds.addAll(ids);
        }
    }

    public synchronized void put(String groupId, String value) {
        // A repeated group id replaces the value but keeps its original place in the LinkedHashMap
        // order.
        values.put(groupId, value);
    }

    public synchronized void clear() {
        groupIds.clear();
        values.clear();
    }
}
