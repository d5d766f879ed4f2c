/*
 * Persists download records in a private SharedPreferences file, one JSON string per key, written
 * by put, deleted by remove and read back through fromJson. get prefers the manager's live record
 * and falls back to the stored copy, while getAll reads only from disk. The manager calls getAll
 * once when it first loads. The single instance is created lazily from the application context.
 */
package app.task;

import android.content.Context;
import android.content.SharedPreferences;

import com.brivivia.framework.base.BaseApplication;
import com.brivivia.framework.download.core.DownloadFile;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Map;

/**
 * Keeps the download records on disk (one JSON entry per key), so finished and paused downloads
 * are still known after the app restarts.
 */
public class DownloadRecordStore {

    public static DownloadRecordStore instance;

    public final SharedPreferences prefs;

    /**
     * Synchronized so that two threads asking at the same time do not build two instances over the
     * same preferences file.
     */
    public static synchronized DownloadRecordStore getInstance() {
        if (instance == null) {
            instance = new DownloadRecordStore(BaseApplication.getAppContext());
        }
        return instance;
    }

    public DownloadRecordStore(Context context) {
        prefs = context.getSharedPreferences("download_records", Context.MODE_PRIVATE);
    }

    public DownloadFile get(String key) {
        if (key == null) {
            return null;
        }
        // The live record carries current progress and state, while the stored copy holds only the
        // values from the last put.
        DownloadFile file = DownloadTaskManager.getDownloadFile(key);
        return file != null ? file : fromJson(prefs.getString(key, null));
    }

    public ArrayList<DownloadFile> getAll() {
        ArrayList<DownloadFile> files = new ArrayList<>();
        // Every entry is treated as a record. A value that fails to parse makes fromJson return
        // null, and that entry is skipped.
        for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
            DownloadFile file = fromJson(String.valueOf(entry.getValue()));
            if (file != null) {
                files.add(file);
            }
        }
        return files;
    }

    public void put(DownloadFile file) {
        // Any exception while building the JSON is printed and nothing is written, so the previous
        // stored copy stays.
        try {
            JSONObject json = new JSONObject();
            json.put("key", file.getKey());
            json.put("url", file.getResUrl());
            json.put("path", file.getFilePath());
            json.put("name", file.getDisplayName());
            json.put("size", file.getFileSize());
            json.put("read", file.getHaveRead());
            json.put("state", file.getState());
            json.put("delete", file.isDelete());
            json.put("ext1", file.getExt1());
            json.put("ext2", file.getExt2());
            json.put("ext3", file.getExt3());
            json.put("ext4", file.getExt4());
            json.put("ext5", file.getExt5());
            json.put("ext6", file.getExt6());
            json.put("ext7", file.getExt7());
            json.put("ext8", file.getExt8());
            json.put("ext9", file.getExt9());
            json.put("ext10", file.getExt10());
            // The key is the record's key, so a second put for the same key overwrites the first.
            // apply() returns before the disk write ends, but reads through this prefs object
            // already see the new value.
            prefs.edit().putString(file.getKey(), json.toString()).apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void remove(String key) {
        if (key != null) {
            prefs.edit().remove(key).apply();
        }
    }

    public static DownloadFile fromJson(String text) {
        // Missing fields fall back to defaults: strings to null, numbers to 0. A partly written
        // entry therefore still loads. Speed and progress statistics are not part of the JSON, so
        // a loaded record starts without them.
        if (text == null) {
            return null;
        }
        try {
            JSONObject json = new JSONObject(text);
            DownloadFile file = new DownloadFile();
            // optString without a fallback gives an empty string when the field is absent, unlike
            // the other string fields, which give null.
            file.setKey(json.optString("key"));
            file.setResUrl(json.optString("url", null));
            file.setFilePath(json.optString("path", null));
            file.setDisplayName(json.optString("name", null));
            file.setFileSize(json.optLong("size"));
            file.setHaveRead(json.optLong("read"));
            file.setState(json.optInt("state"));
            file.setDelete(json.optInt("delete"));
            file.setExt1(json.optString("ext1", null));
            file.setExt2(json.optString("ext2", null));
            file.setExt3(json.optString("ext3", null));
            file.setExt4(json.optString("ext4", null));
            file.setExt5(json.optString("ext5", null));
            file.setExt6(json.optString("ext6", null));
            file.setExt7(json.optString("ext7", null));
            file.setExt8(json.optString("ext8", null));
            file.setExt9(json.optString("ext9", null));
            file.setExt10(json.optString("ext10", null));
            return file;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
