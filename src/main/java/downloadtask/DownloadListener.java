/*
 * Each status change recounts the running files into downloading and waiting, then passes the two
 * counts and the notification icon to the service. A finished file with an app id in ext1 also
 * gets its own notification. That notification is keyed by the hash of the file key, so a repeat
 * finish replaces it.
 */
package downloadtask;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import com.brivivia.android.service.WifiDownloadFinishReceiver;
import com.brivivia.framework.download.core.DownloadFile;
import com.brivivia.sdk.common.download.DownloadService;
import com.brivivia.sdk.common.utils.ResourceIds;

import app.task.DownloadTaskManager;

/**
 * The download service's listener: keeps its notification's counts up to date and, when a game
 * finishes downloading, posts a notification whose tap installs it (WifiDownloadFinishReceiver).
 */
public class DownloadListener implements app.download.DownloadListener {

    public final DownloadService service;

    public DownloadListener(DownloadService service) {
        this.service = service;
    }

    @Override
    public void onStatusChanged(DownloadFile file, int newStatus) {
        int downloading = 0;
        int waiting = 0;
        // Example: three running files, one of them downloading, give counts of 1 and 2; with no
        // running files both counts are 0.
        for (DownloadFile running : DownloadTaskManager.getRunningFiles()) {
            if (DownloadTaskManager.isDownloading(running.getKey())) {
                downloading++;
            } else {
                waiting++;
            }
        }
        service.onTaskCountChanged(downloading, waiting, DownloadTaskManager.notificationIcon);
        // ext1 holds the app id that the receiver is handed, so a file without one gets no install
        // notification.
        if (newStatus == DownloadTaskManager.STATE_FINISHED && !TextUtils.isEmpty(file.getExt1())) {
            showFinishedNotification(file);
        }
    }

    @Override
    public void onDownloadError(DownloadFile file, int errorCode) {
    }

    public final void showFinishedNotification(DownloadFile file) {
        Intent intent = new Intent(service, WifiDownloadFinishReceiver.class);
        intent.putExtra("fileKey", file.getKey());
        intent.putExtra("appId", file.getExt1());
        intent.putExtra("appName", file.getExt2());
        // The same hash serves as both request code and notification id, and FLAG_UPDATE_CURRENT
        // swaps in this file's extras if a matching intent already exists; newer Android releases
        // require one of the mutability flags on pending intents.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(service, file.getKey().hashCode(), intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        Notification.Builder builder = new Notification.Builder(service)
                .setSmallIcon(DownloadTaskManager.notificationIcon > 0 ? DownloadTaskManager.notificationIcon : ResourceIds.DrawableIds.default_notification_icon)
                .setContentTitle(file.getDisplayName())
                .setContentText("下载完成，点击安装")
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // the channel DownloadService creates for its own notification
            builder.setChannelId("btgo_chl_01");
        }
        ((NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE)).notify(file.getKey().hashCode(), builder.build());
    }
}
