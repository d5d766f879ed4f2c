package com.brivivia.framework.download;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

/**
 * Base of the app's download service: a subclass supplies the download configuration, the
 * listener of download events and the download folder, and hears when the number of running and
 * waiting tasks changes (to keep its notification up to date).
 */
public abstract class BaseDownloadService extends Service {

    public Object downloadConfig;
    public Object downloadListener;
    public String downloadDir;
    public final IBinder binder = new LocalBinder();

    public class LocalBinder extends Binder {
        public BaseDownloadService getService() {
            return BaseDownloadService.this;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        downloadConfig = createDownloadConfig();
        downloadListener = createDownloadListener();
        downloadDir = getDownloadDir();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    /**
     * The download core's configuration (the subclass returns its own type).
     */
    public abstract Object createDownloadConfig();

    /**
     * The listener of download events (the subclass returns its own type).
     */
    public abstract Object createDownloadListener();

    public abstract String getDownloadDir();

    /**
     * Whether the base shows its own notification; the app's service shows its own.
     */
    public boolean useDefaultNotification() {
        return true;
    }

    /**
     * The number of downloading and waiting tasks changed; tipId is the notification icon.
     */
    public void onTaskCountChanged(int downloadingNum, int waitingNum, int tipId) {
    }
}
