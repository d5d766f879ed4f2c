// Stand-in for the cloud-player SDK: no cloud device on this machine, so it streams, decodes and renders nothing.
package com.cylara.acsdk.helper;

import java.io.File;

/** The SDK's working folder. */
public class HomeDirHelper {

    /** Makes the folder if it is missing. */
    public static void prepare(File home) {
        if (home != null && !home.exists()) {
            home.mkdirs();
        }
    }

    /** Empties the folder when asked to clear it, then prepares it. */
    public static void reset(File home, boolean clear) {
        if (clear && home != null) {
            File[] files = home.listFiles();
            if (files != null) {
                for (File file : files) {
                    if (file.isFile()) {
                        file.delete();
                    }
                }
            }
        }
        prepare(home);
    }
}
