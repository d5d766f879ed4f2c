/*
 * Turns image sources into Android Bitmaps and returns null instead of throwing when a source
 * cannot be decoded. loadBitmap is the widest entry point. It downloads web addresses and decodes
 * the stream, and passes anything else to decodeBitmap. decodeBitmap handles raw Base64 text and,
 * through decodeDataUrl, data URLs. decodeFile and decodeScaledFile read local files;
 * decodeScaledFile first reads only the bounds to choose a sample size, then stretches the result
 * to the exact requested size.
 */
package app.util2;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Base64;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import util.FileUtils;

public class BitmapUtils {
    public static Bitmap decodeBitmap(String imageBase64) {
        if (TextUtils.isEmpty(imageBase64)) {
            return null;
        }

        try {
            // Data URLs go straight to the comma split; plain text is tried as raw Base64 first.
            if (imageBase64.startsWith("data:")) {
                return decodeDataUrl(imageBase64);
            }

            byte[] decode = Base64.decode(imageBase64, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(decode, 0 ,decode.length);
        } catch (Exception e) {
            // Base64.decode throws on malformed input. The fallback then tries the text as a data
            // URL, which gives null when the text has no comma.
            return decodeDataUrl(imageBase64);
        }
    }

    public static Bitmap decodeDataUrl(String dataUrl) {
        if (TextUtils.isEmpty(dataUrl)) {
            return null;
        }

        try {
            // Keeps the piece after the first comma, which drops the data URL header. With no
            // comma, index 1 is out of bounds and the catch returns null.
            dataUrl = dataUrl.split(",")[1];
            byte[] decode = Base64.decode(dataUrl, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(decode, 0 ,decode.length);
        } catch (Exception e) {
            return null;
        }
    }

    public static Bitmap decodeFile(String file) {
        // Returns null without decoding when FileUtils reports that the path does not exist.
        if (FileUtils.exists(file)) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inPurgeable = true;
            options.inInputShareable = true;
            options.inPreferredConfig = Bitmap.Config.ALPHA_8;
            options.inDither = true;
            return BitmapFactory.decodeFile(file, options);
        }

        return null;
    }

    public static Bitmap decodeScaledFile(String filePath, int requestWidth, int requestHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Bounds-only pass: it fills outWidth and outHeight without allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);

        float srcWidth  = options.outWidth;
        float srcHeight = options.outHeight;
        int inSampleSize = 1;

        // Subsampling applies only when both sides exceed the request; otherwise the full image is
        // decoded with a sample size of 1.
        if (srcHeight > requestHeight && srcWidth > requestWidth) {
            // Picks the smaller of the two ratios so neither side drops below the request. For a
            // 4000x3000 source and a 1000x500 request, 3,000,000 > 2,000,000, so the sample size
            // is floor(4000/1000) = 4 rather than floor(3000/500) = 6.
            inSampleSize = (int) ( (srcHeight * requestWidth) > (srcWidth * requestHeight) ? Math.floor(srcWidth / requestWidth) : Math.floor(srcHeight / requestHeight) );
        }

        options.inJustDecodeBounds = false;

        // Decode bitmap with inSampleSize set
        options.inSampleSize = inSampleSize;
        Bitmap newBitmap = BitmapFactory.decodeFile(filePath, options);

        if (newBitmap != null) {
            // Stretches to exactly requestWidth by requestHeight, so the source aspect ratio is
            // not kept.
            newBitmap = Bitmap.createScaledBitmap(newBitmap, requestWidth, requestHeight, true);
        }

        return newBitmap;
    }

    /**
     * An image from a web address (downloaded, so not on the main thread), else from a data URL or
     * Base64 text; null when it can't be had.
     */
    public static Bitmap loadBitmap(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            return decodeBitmap(url);
        }
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            // Fifteen-second limits for connecting and for each read, so a stalled server ends in
            // the catch and returns null.
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            try (InputStream in = connection.getInputStream()) {
                // try-with-resources closes the stream; decodeStream returns null for data it
                // cannot decode.
                return BitmapFactory.decodeStream(in);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (connection != null) {
                // Runs in finally, so the connection is released on success and on failure alike.
                connection.disconnect();
            }
        }
    }
}
