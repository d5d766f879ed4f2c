/*
 * Copies a bundled asset into memory 4 KB at a time and returns it as trimmed UTF-8 text, turning
 * every failure into an empty string.
 */
package assets;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Reads a text file the app ships in its assets (channel and version configs).
 */
public class AssetReader {

    /**
     * The whole file as UTF-8 text; "" when the context is missing or the app ships no such file.
     */
    public static String read(Context context, String fileName) {
        if (context == null) {
            return "";
        }
        try (InputStream in = context.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            // trim removes leading and trailing whitespace, so a file ending in a newline reads
            // the same as its bare content.
            return new String(out.toByteArray(), StandardCharsets.UTF_8).trim();
        } catch (Exception e) {
            return "";
        }
    }
}
