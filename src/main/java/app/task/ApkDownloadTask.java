/*
 * Wraps one listener so it can join the download manager's apk listener list in start() and leave
 * it in stop(). Calling start twice adds the listener once, because the manager skips a listener
 * already in its list.
 */
package app.task;

import com.brivivia.framework.download.core.DownloadFile;

/**
 * Hands the download manager's events to one listener between start() and stop().
 */
public class ApkDownloadTask {

    public interface ApkDownloadListener {
        /**
         * A download stopped without finishing: paused (state 4) or failed (state 7).
         */
        void onDownloadStateChange(DownloadFile downloadFile, int state);

        /**
         * A download moved on: waiting (1), progress while downloading (3), finished (5) or
         * removed (6).
         */
        void onDownloadUpdate(DownloadFile downloadFile, int state);
    }

    /**
     * The same object is added and removed, so stop() takes off exactly what start() put on.
     */
    public final ApkDownloadListener listener;

    public ApkDownloadTask(ApkDownloadListener listener) {
        this.listener = listener;
    }

    public void start() {
        DownloadTaskManager.addApkListener(listener);
    }

    public void stop() {
        DownloadTaskManager.removeApkListener(listener);
    }
}
