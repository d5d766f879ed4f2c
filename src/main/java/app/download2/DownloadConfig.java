/*
 * A configuration object that only carries the BaseDownloadService it was built for; it adds no
 * settings of its own beyond the IDownloadConfig type.
 */
package app.download2;

import com.brivivia.framework.download.BaseDownloadService;

import downloadbase.IDownloadConfig;

/**
 * The app's download configuration, made for its download service; the download folder and the
 * number of files running at once stay with the service (getDownloadDir) and DownloadTaskManager.
 */
public class DownloadConfig implements IDownloadConfig {

    /**
     * Set once by the constructor and never reassigned, so every reader of this config sees the
     * same service.
     */
    public final BaseDownloadService service;

    public DownloadConfig(BaseDownloadService service) {
        this.service = service;
    }
}
