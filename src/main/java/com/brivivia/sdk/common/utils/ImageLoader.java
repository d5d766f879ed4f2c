/*
 * Offers two independent image paths. loadImage hands a URL to Glide, which loads it
 * asynchronously into an ImageView. download copies a URL's bytes to a file synchronously on the
 * calling thread and reports the outcome through DownloadCallback. Neither method keeps state
 * between calls, so one ImageLoader can serve any number of requests.
 */
package com.brivivia.sdk.common.utils;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * The SDK's image loading: URLs into views (through Glide) and plain downloads to a file.
 */
public class ImageLoader {

    public interface DownloadCallback {
        void onSuccess(String imgPath);

        void onFail(String imgPath);
    }

    /**
     * Shows the image at url in view; placeholder while loading, error when it fails (0 for none).
     */
    public void loadImage(ImageView view, int placeholder, int error, String url) {
        // A null view ends the call quietly, because Glide.with needs the view's context.
        if (view == null) {
            return;
        }
        Glide.with(view.getContext()).load(url).placeholder(placeholder).error(error).into(view);
    }

    /**
     * Downloads url to savePath on the calling thread (not the main thread).
     */
    public void download(String url, String savePath, DownloadCallback callback) {
        HttpURLConnection connection = null;
        // Created before the try so that the catch block can delete the file at savePath.
        File file = new File(savePath);
        try {
            File dir = file.getParentFile();
            // Missing parent folders are created first so that FileOutputStream can open the path.
            // If mkdirs fails, the error appears later, when the file is opened, and ends in
            // onFail.
            if (dir != null && !dir.exists()) {
                dir.mkdirs();
            }
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            // Any status other than 200 is thrown as an IOException. Redirect and error responses
            // therefore reach onFail, and no error page is saved as the image.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new java.io.IOException("HTTP " + connection.getResponseCode());
            }
            // try-with-resources closes both streams before the callback runs, so onSuccess sees a
            // fully flushed file. Copying in 8 KB chunks keeps memory use fixed whatever the image
            // size.
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            }
            if (callback != null) {
                callback.onSuccess(savePath);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Deletes the file at savePath, including any partial download, so no truncated image
            // stays behind. The path is still passed to onFail.
            file.delete();
            if (callback != null) {
                callback.onFail(savePath);
            }
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
