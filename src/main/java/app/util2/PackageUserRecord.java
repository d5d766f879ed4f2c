/*
 * Keeps a Java properties file named package_users in the shared users folder. Every get reads the
 * whole file afresh, and every set reads it, changes one key and rewrites the whole file. Package
 * names and the two cloud flags share the file as keys. All public methods synchronize on the
 * single instance, so reads and rewrites in this process never interleave.
 */
package app.util2;

import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

/**
 * Which user-data file each package last saved, kept in the shared user folder
 * (CacheBase.sdCardDir) so that the box and the games on the device find the user a package
 * logged in with, and the device's cloud-container flags.
 */
public class PackageUserRecord {

    private static final String FILE_NAME = "package_users";
    private static final String KEY_CLOUD_ID = "custom_cloud_id";
    private static final String KEY_CLOUD_HOOK_ID = "custom_cloud_hook_id";
    /**
     * Made on the first getInstance call; it holds no data of its own, because the file is the
     * record.
     */
    private static PackageUserRecord instance;

    public static synchronized PackageUserRecord getInstance() {
        if (instance == null) {
            instance = new PackageUserRecord();
        }
        return instance;
    }

    /**
     * The user-data file name last recorded for the package, or null.
     */
    public synchronized String getUserFileName(String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return null;
        }
        // Read from disk on each call, so a change written since the last call is seen.
        return read().getProperty(packageName);
    }

    /**
     * Records the user-data file the package saved last.
     */
    public synchronized void setUserFileName(String packageName, String fileName) {
        // Empty names are ignored, so a blank key or blank file name never reaches the file.
        if (TextUtils.isEmpty(packageName) || TextUtils.isEmpty(fileName)) {
            return;
        }
        put(packageName, fileName);
    }

    /** "1" once this device was found to run the games in a cloud container (CloudGameHelper). */
    public synchronized String getCustomCloudId() {
        // A missing flag reads as "" rather than null.
        return read().getProperty(KEY_CLOUD_ID, "");
    }

    public synchronized void setCustomCloudId(String flag) {
        put(KEY_CLOUD_ID, flag);
    }

    /** "1" once this device was found to run the games in a hooked cloud container (CloudHookHelper). */
    public synchronized String getCustomCloudHookId() {
        return read().getProperty(KEY_CLOUD_HOOK_ID, "");
    }

    public synchronized void setCustomCloudHookId(String flag) {
        put(KEY_CLOUD_HOOK_ID, flag);
    }

    private void put(String key, String value) {
        Properties record = read();
        // Properties cannot hold null, so a null flag is stored as "", which reads back the same
        // as no flag.
        record.setProperty(key, value == null ? "" : value);
        File file = new File(CacheBase.sdCardDir, FILE_NAME);
        // The folder is made again in case it does not exist yet.
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            record.store(out, null);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private Properties read() {
        Properties record = new Properties();
        File file = new File(CacheBase.sdCardDir, FILE_NAME);
        // With no file yet the record is empty, so every lookup gives null or its default.
        if (file.isFile()) {
            try (InputStream in = new FileInputStream(file)) {
                record.load(in);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return record;
    }
}
