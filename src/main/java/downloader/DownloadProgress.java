/*
 * A mutable holder filled in by the download code; only setSpeed does more than store, keeping
 * track of the peak speed as it goes.
 */
package downloader;

/**
 * A download's running figures (DownloadFile.getStatis()): speed now, best and average (KB/s),
 * progress in percent and time spent downloading (ms).
 */
public class DownloadProgress {

    public int speed;
    public int maxSpeed;
    public int averageSpeed;
    public int progress;
    public long downloadTime;

    public int getSpeed() {
        return speed;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
        // maxSpeed only rises: speeds of 120, 300 and 80 leave it at 300, and there is no setter
        // to reset it.
        maxSpeed = Math.max(maxSpeed, speed);
    }

    public int getMaxSpeed() {
        return maxSpeed;
    }

    public int getAverageSpeed() {
        return averageSpeed;
    }

    public void setAverageSpeed(int averageSpeed) {
        // Stored as given; nothing here derives it from speed or time.
        this.averageSpeed = averageSpeed;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public long getDownloadTime() {
        return downloadTime;
    }

    public void setDownloadTime(long downloadTime) {
        this.downloadTime = downloadTime;
    }
}
