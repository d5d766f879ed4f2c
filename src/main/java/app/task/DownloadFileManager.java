/*
 * Holds an in-memory map from key to download record. init() fills it from the manager's records,
 * and put and remove then keep it current. All access except init goes through the class lock.
 */
package app.task;

import com.brivivia.framework.download.core.DownloadFile;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * The download records the app's lists show, by key, in the order they were added; init() takes
 * the ones the download manager already knows (kept from earlier runs).
 */
public class DownloadFileManager {

    /**
     * LinkedHashMap keeps first-insertion order. Putting an existing key replaces the value but
     * keeps its place, so getAll lists records in the order they first appeared.
     */
    public static final LinkedHashMap<String, DownloadFile> files = new LinkedHashMap<>();

    public static void init() {
        for (DownloadFile file : DownloadTaskManager.getAllTasks()) {
            put(file.getKey(), file);
        }
    }

    public static synchronized DownloadFile get(String key) {
        return key == null ? null : files.get(key);
    }

    /**
     * A null file (no task under the key) is not kept.
     */
    public static synchronized void put(String key, DownloadFile file) {
        if (key != null && file != null) {
            files.put(key, file);
        }
    }

    public static synchronized void remove(String key) {
        files.remove(key);
    }

    public static synchronized ArrayList<DownloadFile> getAll() {
        // Returns a fresh list, so callers can iterate over it while another thread changes the
        // map.
        return new ArrayList<>(files.values());
    }
}
