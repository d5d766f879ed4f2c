/*
 * Runs downloads on BaseDownloadService, supplying its config, listener and directory, and keeps a
 * foreground notification in step with the task count. While tasks remain it joins the running
 * file names and, once SdkPermissionHelper reports a grant, posts the notification through
 * startForeground. When no tasks remain it leaves the foreground and removes the notification.
 */
package com.brivivia.sdk.common.download;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;

import com.brivivia.framework.download.BaseDownloadService;
import com.brivivia.framework.download.core.DownloadFile;
import com.brivivia.sdk.common.helper.SdkPermissionHelper;
import com.brivivia.sdk.common.utils.ResourceIds;

import app.task.DownloadTaskManager;
import downloadtask.DownloadListener;

import java.util.ArrayList;

import app.util2.CacheBase;

import app.download2.DownloadConfig;

import downloadbase.IDownloadConfig;

public class DownloadService extends BaseDownloadService {

    /**
     * One fixed id, so every startForeground call replaces the same notification rather than
     * adding another.
     */
    public final int notificationId = 1;

    @Override
    public void onTaskCountChanged(int downloadingNum, int waitingNum, int tipId) {
        super.onTaskCountChanged(downloadingNum, waitingNum, tipId);
        // Waiting tasks count too: with 0 running and 2 waiting the notification still shows, but
        // its text is empty because names come only from running files.
        if ((downloadingNum + waitingNum) > 0) {
            StringBuilder stringBuilder = new StringBuilder();
            ArrayList<DownloadFile> runnings = DownloadTaskManager.getRunningFiles();
            if (runnings != null) {
                int count = runnings.size();
                for (int i = 0; i < count; i++) {
                    DownloadFile file = runnings.get(i);
                    stringBuilder.append(file.getDisplayName());
                    // Separators go only between names, so files A, B and C give A，B，C with no
                    // trailing separator.
                    if ((i + 1) < count) {
                        stringBuilder.append("，");
                    }
                }
            }
            // 通知栏设置
            showNotificationWithPermission("正在下载", stringBuilder.toString(), tipId);

        } else {
            try {
                // Passing true also removes the notification; any failure is printed so that this
                // callback does not throw.
                stopForeground(true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public final void showNotificationWithPermission(final String title, final String content, final int iconId) {
        SdkPermissionHelper.getInstance().requestNotificationPermission(new SdkPermissionHelper.PermissionCallback() {
            @Override
            public void onResult(boolean granted) {
                // On denial nothing is shown, so the service is not promoted to the foreground for
                // this change.
                if (granted) {
                    try {
                        showNotificationFor(DownloadService.this, title, content, iconId);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    public final void showNotification(String title, String content, int iconId) {
        // A non-positive iconId falls back to the default drawable, since a notification needs a
        // valid small icon.
        Notification.Builder builder = new Notification.Builder(this)
                .setSmallIcon(iconId > 0 ? iconId : ResourceIds.DrawableIds.default_notification_icon)
                .setContentTitle(title)
                .setContentText(content);
        // From Android O a notification needs a channel, so the channel is created before
        // startForeground. Within this branch channelId always equals the id set on the builder.
        if(android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            builder.setChannelId("btgo_chl_01");
            String channelId = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? "btgo_chl_01" : "";
            NotificationChannel channel = new NotificationChannel(channelId, "btgo_chl_download", NotificationManager.IMPORTANCE_DEFAULT);
            channel.enableLights(false);//如果使用中的设备支持通知灯，则说明此通知通道是否应显示灯
            channel.enableVibration(false);//是否应该为此通知通道启用振动
            channel.setShowBadge(false);//是否显示角标
            channel.setLockscreenVisibility(Notification.VISIBILITY_SECRET);
            ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).createNotificationChannel(channel);
        }
        startForeground(notificationId,builder.build());
    }

    //显示notification
    public static void showNotificationFor(DownloadService context, String title, String content, int iconId) {
        context.showNotification(title, content, iconId);
    }

    @Override
    public IDownloadConfig createDownloadConfig() {
        return new DownloadConfig(this);
    }

    @Override
    public app.download.DownloadListener createDownloadListener() {
        return new DownloadListener(this);
    }

    @Override
    public String getDownloadDir() {
        return CacheBase.DOWNLOAD_DIR;
    }

    @Override
    public boolean useDefaultNotification() {
        // Answers false to the base class's default-notification query; the notification here
        // comes from onTaskCountChanged instead.
        return false;
    }
}
