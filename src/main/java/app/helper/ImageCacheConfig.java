/*
 * Builds image file paths from CacheBase's baseDir and cacheDir and passes init and clear straight
 * to CacheBase.
 */
package app.helper;

import app.util2.CacheBase;

public class ImageCacheConfig extends CacheBase {

    // 临时Jpg文件路径
    public static final String tempJpgPath = baseDir + "temp.jpg";

    /**
     * Both path constants are computed once when this class loads, from the values baseDir and
     * cacheDir hold at that moment.
     */
    public static final String imageDiskCacheDir = cacheDir + "/image_manager_disk_cache/";

    public static void initCache() {
        CacheBase.initCache();
    }

    public static void clearCache() {
        CacheBase.clearCache();
    }
}
