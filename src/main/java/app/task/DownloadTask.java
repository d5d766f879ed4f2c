/*
 * A plain request for one download. The caller fills the fields through the setters, and the
 * manager's addTask copies them into a new DownloadFile record. The app fields go into ext1 to
 * ext9, and the displayed name is appName, or fileName when appName is empty. getKey decides under
 * which key the record and its listener are kept.
 */
package app.task;

/**
 * What one download is asked for: the file (hash as key, url, path, name, size, first state) and
 * the app it installs, kept as the record's ext fields.
 */
public class DownloadTask {

    public String fileHash;
    public String downloadUrl;
    public String filePath;
    public String fileName;
    /**
     * Copied only as a new record's first size. The worker replaces it with the server's length
     * once that length is known.
     */
    public long size;
    /**
     * Becomes a new record's first state only. startTask sets the state to waiting anyway.
     */
    public int state;
    public String appId;
    public String appName;
    public String packageName;
    public String versionCode;
    public String versionName;
    public String icon;
    public String className;
    public String virtualProgress;
    public String animKey;

    /**
     * The download key is the file hash; a task without one is keyed by its url.
     */
    public String getKey() {
        // An empty hash counts as missing: hash "" and url "u" give key "u". With neither field
        // set, the key is null or empty, and addTask ignores the task.
        return fileHash != null && fileHash.length() > 0 ? fileHash : downloadUrl;
    }

    public String getTaskId() {
        // Returns the same value as getKey, so task id and download key never differ.
        return getKey();
    }

    public void setFileHash(String fileHash) {
        this.fileHash = fileHash;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public void setVirtualProgress(String virtualProgress) {
        this.virtualProgress = virtualProgress;
    }

    public void setAnimKey(String animKey) {
        this.animKey = animKey;
    }
}
