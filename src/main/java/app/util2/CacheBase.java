/*
 * Every path is computed once when the class loads, from BaseApplication's context, so the
 * application must exist before first use. initCache and clearCache empty folders with
 * deleteChildren and then recreate them with mkdirs.
 */
package app.util2;

import android.content.Context;
import android.os.Environment;

import com.brivivia.framework.base.BaseApplication;

import java.io.File;

/**
 * The app's storage folders, from the application context: the base folder on external storage
 * (internal when there is none), the cache folder Glide also writes to, the user-data copies on
 * external and internal storage, downloads and APKs, saved images and temporary files. Folder
 * paths end with "/" except cacheDir, which callers join with a separator.
 */
public class CacheBase {

    public static final String baseDir = folder(externalRoot(), "");
    /**
     * Internal storage, unlike the external folders; cachePath lies inside it.
     */
    public static final String cacheDir = context().getCacheDir().getAbsolutePath();
    public static final String cachePath = cacheDir + "/temp/";
    public static final String sdCardDir = folder(externalRoot(), "users");
    public static final String internalDir = folder(context().getFilesDir(), "users");
    public static final String DOWNLOAD_DIR = folder(externalRoot(), "download");
    /**
     * APKs go to the download folder, so both names hold one path.
     */
    public static final String apkDir = DOWNLOAD_DIR;
    public static final String imageCachePath = folder(externalRoot(), "images");

    public static Context context() {
        return BaseApplication.getAppContext();
    }

    public static File externalRoot() {
        File dir = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                ? context().getExternalFilesDir(null) : null;
        return dir != null ? dir : context().getFilesDir();
    }

    public static String folder(File root, String name) {
        String path = root.getAbsolutePath() + "/";
        // Example: root /x/files with name "users" gives "/x/files/users/", and an empty name
        // gives "/x/files/".
        return name.isEmpty() ? path : path + name + "/";
    }

    /**
     * Empties the cache (the folder whose size the settings page shows: cached images and data,
     * temporary files) and makes the folders again: the settings page's "clear cache".
     */
    public static void initCache() {
        deleteChildren(new File(cacheDir));
        deleteChildren(new File(imageCachePath));
        // Runs last because emptying cacheDir also deletes the temp folder inside it, which
        // clearCache makes again.
        clearCache();
    }

    /**
     * Run at start: removes the temporary files a former run left and makes the folders that are
     * written to without a check.
     */
    public static void clearCache() {
        deleteChildren(new File(cachePath));
        for (String path : new String[]{baseDir, cachePath, sdCardDir, internalDir, DOWNLOAD_DIR, imageCachePath}) {
            new File(path).mkdirs();
        }
    }

    public static void deleteChildren(File dir) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            // A folder's contents are removed before the folder itself, because File.delete fails
            // on a non-empty folder.
            if (file.isDirectory()) {
                deleteChildren(file);
            }
            file.delete();
        }
    }
}
