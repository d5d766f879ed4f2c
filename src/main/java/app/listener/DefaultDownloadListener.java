/*
 * Turns download callbacks into app-wide signals. Each status change is broadcast with error code
 * 0, and a finished download is also passed to DownloadTracker with the file's statis data. An
 * error is broadcast with the file's current state and the error code, then posted on the bus as a
 * single text.
 */
package app.listener;

import com.brivivia.framework.download.core.DownloadFile;

import app.bus.EventBus;
import app.download.DownloadHelper;
import app.download.DownloadListener;
import app.lifecycle.DownloadTracker;
import app.task.DownloadTaskManager;
import util.BroadcastHelper;

/**
 * The app-wide download listener: every state change and failure goes out as the
 * DOWNLOAD_STATE_CHANGED broadcast, a finished download is reported, and a failure is handed to
 * the failure log report.
 */
public class DefaultDownloadListener implements DownloadListener {

    @Override
    public void onStatusChanged(DownloadFile file, int newStatus) {
        BroadcastHelper.send(DownloadHelper.buildStateIntent(file.getKey(), newStatus, 0));
        if (newStatus == DownloadTaskManager.STATE_FINISHED) {
            DownloadTracker.reportDownloadComplete(DownloadHelper.toAppInfo(file), file.getStatis());
        }
    }

    @Override
    public void onDownloadError(DownloadFile file, int errorCode) {
        BroadcastHelper.send(DownloadHelper.buildStateIntent(file.getKey(), file.getState(), errorCode));
        // The text is comma-separated, e.g. key=k1,url=u1,errorCode=5 for key k1, url u1 and code
        // 5.
        EventBus.post("BUS_REPORT_GAME_DOWNLOAD_FAILED_EVENT",
                "key=" + file.getKey() + ",url=" + file.getResUrl() + ",errorCode=" + errorCode);
    }
}
