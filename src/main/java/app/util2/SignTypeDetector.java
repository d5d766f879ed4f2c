/*
 * Opens the file as a zip to confirm it is an APK, then reads its signing-block layout through
 * ChannelWriter and looks for the v3 and v2 block IDs among its pairs. Any exception, including
 * one for a file that is not a zip, gives 0.
 */
package app.util2;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.zip.ZipFile;

import app.apk.ChannelWriter;

/**
 * Which signature scheme an APK carries: 1 v1 (jar) only, 2 v2, 3 v3; 0 when the file is not an
 * APK.
 */
public class SignTypeDetector {

    public static final int V2_BLOCK_ID = 0x7109871a;
    public static final int V3_BLOCK_ID = 0xf05368c0;

    public static int getSignType(String filePath) {
        if (filePath == null || !new File(filePath).exists()) {
            return 0;
        }
        try (ZipFile ignored = new ZipFile(filePath); RandomAccessFile raf = new RandomAccessFile(filePath, "r")) {
            ChannelWriter.ApkLayout layout = ChannelWriter.readLayout(raf);
            if (layout == null) {
                // A null layout is taken as no signing block and reported as 1.
                return 1;
            }
            // v3 is checked first, because an APK can carry both v3 and v2 blocks.
            if (layout.pairs.containsKey(V3_BLOCK_ID)) {
                return 3;
            }
            return layout.pairs.containsKey(V2_BLOCK_ID) ? 2 : 1;
        } catch (Exception e) {
            return 0;
        }
    }
}
