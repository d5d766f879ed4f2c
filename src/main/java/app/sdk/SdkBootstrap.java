package app.sdk;

import java.io.File;

import app.core2.SdkState;
import app.util2.CacheBase;

/**
 * The SDK's first start-up step: makes the folders the SDK writes to (cached images, downloads)
 * and starts watching the float icon switch.
 */
public class SdkBootstrap {

    public static void init() {
        new File(CacheBase.imageCachePath).mkdirs();
        new File(CacheBase.DOWNLOAD_DIR).mkdirs();
        FloatView.watch(SdkState.getAppContext());
    }
}
