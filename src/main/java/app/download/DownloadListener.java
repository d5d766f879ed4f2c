/*
 * Callback contract for download progress: implementers receive each status change and each
 * failure code for one DownloadFile.
 */
package app.download;

import com.brivivia.framework.download.core.DownloadFile;

/**
 * Told of a download's state changes (state 1 waiting, 3 downloading, 4 paused, 5 finished,
 * 6 removed) and of its failures; called on the main thread.
 */
public interface DownloadListener {

    void onStatusChanged(DownloadFile file, int newStatus);

    void onDownloadError(DownloadFile file, int errorCode);
}
