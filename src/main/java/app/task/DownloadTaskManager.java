/*
 * Downloads files over HTTP into local paths and keeps a record for each. addTask only creates or
 * refreshes a record, and startTask puts it in the queue. schedule then moves keys from waiting to
 * running while fewer than maxTasks run, giving each a Worker on the thread pool. A Worker reports
 * through onProgress, onFinished and onFailed, which act only while that worker is still the one
 * running for its key, so late reports from a paused or removed download are dropped. Shared maps
 * and lists are guarded by lock, and listeners are collected under it but called on the main
 * thread. Records load from DownloadRecordStore on first use and are written back on each state
 * change.
 */
package app.task;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import com.brivivia.framework.download.core.DownloadFile;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import app.download.DownloadListener;
import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The download manager: fetches each task's url over HTTP into its file path (resuming a partial
 * file with a Range request), at most maxTasks at once, the rest waiting in order. Records are
 * kept in DownloadRecordStore. Listeners are told on the main thread.
 * States: 1 waiting, 3 downloading, 4 paused (also after a failure), 5 finished, 6 removed.
 */
public class DownloadTaskManager {

    public static final int STATE_WAITING = 1;
    public static final int STATE_DOWNLOADING = 3;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_FINISHED = 5;
    public static final int STATE_REMOVED = 6;

    /**
     * Progress is reported at most this often while a file downloads.
     */
    public static final long PROGRESS_INTERVAL_MS = 300;

    public interface Listener {
        /**
         * The download service was started.
         */
        void onReady();
    }

    /**
     * The started download service, whose notification names the running downloads.
     */
    public static class TaskHandle {
        public final Context context;

        public TaskHandle(Context context) {
            this.context = context;
        }
    }

    /**
     * Guards files, waiting, running, the listener collections, maxTasks and client. Notifications
     * are posted after the lock is released, so listeners can call back into the manager.
     */
    public static final Object lock = new Object();
    /**
     * Holds every known record by key in insertion order. ensureLoaded fills it once from disk.
     */
    public static final LinkedHashMap<String, DownloadFile> files = new LinkedHashMap<>();
    /**
     * A FIFO of keys ready to start. A key is never in both waiting and running, because startTask
     * refuses keys found in either and schedule moves each key across.
     */
    public static final ArrayList<String> waiting = new ArrayList<>();
    /**
     * Maps each downloading key to its Worker. The callbacks compare against this entry to tell
     * whether a worker is still current.
     */
    public static final HashMap<String, Worker> running = new HashMap<>();
    /**
     * Holds one listener per key, set by addTask. A later addTask replaces it, and removeTask
     * drops it.
     */
    public static final HashMap<String, DownloadListener> taskListeners = new HashMap<>();
    public static final ArrayList<DownloadListener> downloadListeners = new ArrayList<>();
    public static final ArrayList<ApkDownloadTask.ApkDownloadListener> apkListeners = new ArrayList<>();
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static final ExecutorService executor = Executors.newCachedThreadPool();
    public static OkHttpClient client;
    /**
     * Read and set only inside ensureLoaded, whose callers all hold lock.
     */
    public static boolean loaded;
    public static int maxTasks = 2;
    public static final String SERVICE_CLASS = "com.brivivia.sdk.common.download.DownloadService";
    public static int notificationIcon;
    public static Listener taskListener;
    public static TaskHandle taskHandle;

    // ---- set-up ----

    public static void setMaxTasks(int max) {
        synchronized (lock) {
            // Values below 1 become 1, so setMaxTasks(0) still allows one download. schedule runs
            // afterwards, so a raised limit starts waiting tasks at once.
            maxTasks = Math.max(1, max);
        }
        schedule();
    }

    public static void setNotificationIcon(int iconId) {
        notificationIcon = iconId;
    }

    public static void setTaskListener(Listener listener) {
        taskListener = listener;
    }

    public static void registerDownloadListener(DownloadListener listener) {
        synchronized (lock) {
            if (listener != null && !downloadListeners.contains(listener)) {
                downloadListeners.add(listener);
            }
        }
    }

    public static void addApkListener(ApkDownloadTask.ApkDownloadListener listener) {
        synchronized (lock) {
            if (listener != null && !apkListeners.contains(listener)) {
                apkListeners.add(listener);
            }
        }
    }

    public static void removeApkListener(ApkDownloadTask.ApkDownloadListener listener) {
        synchronized (lock) {
            apkListeners.remove(listener);
        }
    }

    /**
     * Starts the download service and keeps its handle; the listener hears onReady.
     */
    public static TaskHandle createTask(Context context, Listener listener) {
        // onReady is called right away on the caller's thread, even when starting the service
        // threw. The handle is kept either way, so isTaskRunning becomes true.
        TaskHandle handle = new TaskHandle(context);
        try {
            context.startService(new Intent().setClassName(context, SERVICE_CLASS));
        } catch (Exception e) {
            // a service may not be started while the app is in the background
            e.printStackTrace();
        }
        taskHandle = handle;
        if (listener != null) {
            listener.onReady();
        }
        return handle;
    }

    public static boolean isTaskRunning() {
        return taskHandle != null;
    }

    public static void removeTask(TaskHandle handle) {
        // Only the handle last made by createTask stops the service. An older handle is ignored.
        if (handle != null && handle == taskHandle) {
            taskHandle = null;
            handle.context.stopService(new Intent().setClassName(handle.context, SERVICE_CLASS));
        }
    }

    // ---- queries ----

    public static DownloadFile getDownloadFile(String key) {
        if (key == null) {
            return null;
        }
        synchronized (lock) {
            ensureLoaded();
            return files.get(key);
        }
    }

    public static ArrayList<DownloadFile> getAllTasks() {
        synchronized (lock) {
            ensureLoaded();
            return new ArrayList<>(files.values());
        }
    }

    /**
     * The downloads that are running or waiting.
     */
    public static ArrayList<DownloadFile> getRunningFiles() {
        // Running records come first, in HashMap order rather than start order. Waiting records
        // follow, in queue order.
        ArrayList<DownloadFile> result = new ArrayList<>();
        synchronized (lock) {
            for (String key : running.keySet()) {
                result.add(files.get(key));
            }
            for (String key : waiting) {
                result.add(files.get(key));
            }
        }
        return result;
    }

    public static boolean isDownloading(String key) {
        synchronized (lock) {
            return key != null && running.containsKey(key);
        }
    }

    public static boolean isQueued(String key) {
        synchronized (lock) {
            return key != null && waiting.contains(key);
        }
    }

    public static boolean isPaused(String key) {
        DownloadFile file = getDownloadFile(key);
        // Paused means the stored state is 4 and the key is in neither running nor waiting. Each
        // of the three checks takes the lock separately.
        return file != null && file.getState() == STATE_PAUSED && !isDownloading(key) && !isQueued(key);
    }

    // ---- tasks ----

    /**
     * Adds the task's record, or refreshes the url and path of a record already kept under its
     * key; the task does not start.
     */
    public static void addTask(DownloadTask task, DownloadListener listener) {
        // An existing record keeps its state, size, name and ext fields. Only the url and path are
        // refreshed and the delete flag is cleared, and the record is saved to disk either way.
        String key = task.getKey();
        if (TextUtils.isEmpty(key)) {
            return;
        }
        synchronized (lock) {
            ensureLoaded();
            DownloadFile file = files.get(key);
            if (file == null) {
                file = new DownloadFile();
                file.setKey(key);
                file.setState(task.state);
                file.setFileSize(task.size);
                file.setDisplayName(TextUtils.isEmpty(task.appName) ? task.fileName : task.appName);
                file.setExt1(task.appId);
                file.setExt2(task.appName);
                file.setExt3(task.packageName);
                file.setExt4(task.versionCode);
                file.setExt5(task.versionName);
                file.setExt6(task.icon);
                file.setExt7(task.className);
                file.setExt8(task.virtualProgress);
                file.setExt9(task.animKey);
                files.put(key, file);
                // Without this delete, the worker would see the leftover file's length and send a
                // Range request from there, appending this download to unrelated bytes.
                if (!TextUtils.isEmpty(task.filePath)) {
                    // a file already at the path belongs to another download (an older version)
                    new File(task.filePath).delete();
                }
            }
            if (!TextUtils.isEmpty(task.downloadUrl)) {
                file.setResUrl(task.downloadUrl);
            }
            if (!TextUtils.isEmpty(task.filePath)) {
                file.setFilePath(task.filePath);
            }
            file.setDelete(0);
            if (listener != null) {
                // Replaces any earlier listener for this key.
                taskListeners.put(key, listener);
            }
            DownloadRecordStore.getInstance().put(file);
        }
    }

    /**
     * Puts the task in line unless it is running, waiting or finished with its file on disk.
     */
    public static void startTask(String key) {
        DownloadFile file;
        synchronized (lock) {
            ensureLoaded();
            file = files.get(key);
            // A null or unknown key, or one already running or queued, is ignored without any
            // notification.
            if (file == null || running.containsKey(key) || waiting.contains(key)) {
                return;
            }
            // A finished download whose file still exists is left alone.
            if (file.getState() == STATE_FINISHED && file.getFilePath() != null && new File(file.getFilePath()).exists()) {
                return;
            }
            if (file.getState() == STATE_FINISHED) {
                // finished before, but the file is gone: download it again
                file.setHaveRead(0);
            }
            file.setState(STATE_WAITING);
            waiting.add(key);
            // The waiting state is saved to disk. If the app ends before the download finishes,
            // ensureLoaded turns it into paused on the next load.
            DownloadRecordStore.getInstance().put(file);
        }
        // Listeners hear waiting first, and schedule may start the task at once, so downloading
        // can follow immediately.
        notifyStatus(file, STATE_WAITING);
        schedule();
    }

    /**
     * Adds or refreshes the task's record and starts it.
     */
    public static void updateRecord(DownloadTask task, DownloadListener listener) {
        addTask(task, listener);
        // If addTask skipped the task for an empty key, startTask finds no record and does
        // nothing.
        startTask(task.getKey());
    }

    /**
     * Downloads a url into a path; the url is the key.
     */
    public static void startDownload(String url, String filePath, DownloadListener listener) {
        DownloadTask task = new DownloadTask();
        task.setDownloadUrl(url);
        task.setFilePath(filePath);
        // filePath must not be null, because the file name is taken from it here.
        task.setFileName(new File(filePath).getName());
        // The task has no hash, so getKey gives the url, and that url becomes the record's key.
        task.setState(STATE_WAITING);
        updateRecord(task, listener);
    }

    public static void pause(String key) {
        DownloadFile file;
        synchronized (lock) {
            file = files.get(key);
            Worker worker = running.remove(key);
            boolean wasWaiting = waiting.remove(key);
            // A key that is neither running nor waiting is left as it is and no notification is
            // sent, so finished records cannot be paused.
            if (file == null || (worker == null && !wasWaiting)) {
                return;
            }
            if (worker != null) {
                // Cancelling stops the HTTP call, and the worker's later callbacks are ignored
                // because it is no longer in running. The partial file stays, so a resume
                // continues from its length.
                worker.cancel();
            }
            file.setState(STATE_PAUSED);
            file.getStatis().setSpeed(0);
            DownloadRecordStore.getInstance().put(file);
        }
        // errorCode 0 marks a user pause, so listeners get no onDownloadError.
        notifyStopped(file, STATE_PAUSED, 0);
        schedule();
    }

    public static void resume(String key) {
        // Restarts only records that are paused and not queued. Finished or removed records are
        // not restarted here.
        if (isPaused(key)) {
            startTask(key);
        }
    }

    /**
     * Stops and forgets the download; with deleteFile its file is deleted too.
     */
    public static void removeTask(DownloadFile file, boolean deleteFile) {
        // The passed record supplies the path to delete, and it is the record notified when
        // nothing was kept under its key.
        if (file == null) {
            return;
        }
        String key = file.getKey();
        DownloadFile kept;
        synchronized (lock) {
            Worker worker = running.remove(key);
            if (worker != null) {
                worker.cancel();
            }
            waiting.remove(key);
            kept = files.remove(key);
            DownloadRecordStore.getInstance().remove(key);
        }
        if (deleteFile && file.getFilePath() != null) {
            new File(file.getFilePath()).delete();
        }
        DownloadFile removed = kept != null ? kept : file;
        removed.setState(STATE_REMOVED);
        // The listeners are collected here, before the task's own listener is removed just below,
        // so that listener still hears about the removal.
        notifyStatus(removed, STATE_REMOVED);
        synchronized (lock) {
            taskListeners.remove(key);
        }
        schedule();
    }

    /**
     * Pauses everything running or waiting (the app is closing).
     */
    public static void clearTasks() {
        // The keys are copied first because pause changes running and waiting. A waiting key that
        // schedule starts during this loop is still in the copy, so its own pause call then
        // cancels it, and every key ends paused.
        ArrayList<String> keys = new ArrayList<>();
        synchronized (lock) {
            keys.addAll(running.keySet());
            keys.addAll(waiting);
        }
        for (String key : keys) {
            pause(key);
        }
    }

    // ---- the work ----

    public static void ensureLoaded() {
        if (loaded) {
            return;
        }
        loaded = true;
        for (DownloadFile file : DownloadRecordStore.getInstance().getAll()) {
            // a download that was running when the app ended waits for the user to resume it
            if (file.getState() != STATE_FINISHED) {
                // Any unfinished record is loaded as paused: a record saved as 3 (downloading)
                // loads as 4.
                file.setState(STATE_PAUSED);
            }
            // Records enter the map in whatever order the preferences map gives them.
            files.put(file.getKey(), file);
        }
    }

    public static OkHttpClient getClient() {
        synchronized (lock) {
            // One shared client is built lazily under lock: 15 s to connect and 30 s allowed
            // between reads.
            if (client == null) {
                client = new OkHttpClient.Builder()
                        .connectTimeout(15, TimeUnit.SECONDS)
                        .readTimeout(30, TimeUnit.SECONDS)
                        .build();
            }
            return client;
        }
    }

    /**
     * Starts waiting tasks while fewer than maxTasks run.
     */
    public static void schedule() {
        ArrayList<DownloadFile> started = new ArrayList<>();
        synchronized (lock) {
            // Example: with maxTasks 2, one task running and three waiting, only the first waiting
            // key starts.
            while (running.size() < maxTasks && !waiting.isEmpty()) {
                String key = waiting.remove(0);
                DownloadFile file = files.get(key);
                // A key without a record is dropped from the queue rather than started.
                if (file == null) {
                    continue;
                }
                Worker worker = new Worker(file);
                running.put(key, worker);
                // Downloading is set in memory only, and reaches disk with the next put.
                file.setState(STATE_DOWNLOADING);
                started.add(file);
                // The worker is in running before it executes, so its first callback passes the
                // identity check.
                executor.execute(worker);
            }
        }
        for (DownloadFile file : started) {
            notifyStatus(file, STATE_DOWNLOADING);
        }
    }

    public static void onProgress(Worker worker, long read, long total, int speedKb) {
        DownloadFile file = worker.file;
        synchronized (lock) {
            // Reports from a worker that was paused, removed or replaced are dropped here.
            if (running.get(file.getKey()) != worker) {
                return;
            }
            file.setHaveRead(read);
            if (total > 0) {
                file.setFileSize(total);
                // Example: 512 KB read of 2048 KB gives 25. An unknown total of -1 keeps the old
                // size and percent. Progress is not saved to disk, and a later resume uses the
                // file length instead.
                file.getStatis().setProgress((int) (read * 100 / total));
            }
            file.getStatis().setSpeed(speedKb);
        }
        // Only apk listeners hear progress; DownloadListeners do not.
        notifyProgress(file);
    }

    public static void onFinished(Worker worker, long read) {
        DownloadFile file = worker.file;
        synchronized (lock) {
            if (running.get(file.getKey()) != worker) {
                return;
            }
            running.remove(file.getKey());
            file.setHaveRead(read);
            // The size becomes the bytes actually read, replacing any expected size.
            file.setFileSize(read);
            file.getStatis().setProgress(100);
            file.getStatis().setSpeed(0);
            long elapsed = SystemClock.elapsedRealtime() - worker.startTime;
            file.getStatis().setDownloadTime(elapsed);
            // Counts only the bytes of this run. Example: starting at 0 and reading 1,048,576
            // bytes in 2000 ms gives 1,048,576 × 1000 / 1024 / 2000 = 512 KB/s. elapsed runs from
            // when schedule built the Worker.
            file.getStatis().setAverageSpeed(elapsed > 0 ? (int) ((read - worker.startRead) * 1000 / 1024 / elapsed) : 0);
            file.setState(STATE_FINISHED);
            DownloadRecordStore.getInstance().put(file);
        }
        notifyStatus(file, STATE_FINISHED);
        schedule();
    }

    public static void onFailed(Worker worker, int errorCode) {
        DownloadFile file = worker.file;
        synchronized (lock) {
            if (running.get(file.getKey()) != worker) {
                return;
            }
            running.remove(file.getKey());
            // A failure ends as paused and is saved to disk with the partial file kept, so the
            // user can resume it.
            file.setState(STATE_PAUSED);
            file.getStatis().setSpeed(0);
            DownloadRecordStore.getInstance().put(file);
        }
        // The error code is -1 for a missing url or path or an IO error, -2 for a short body, or
        // otherwise the HTTP status.
        notifyStopped(file, STATE_PAUSED, errorCode);
        // Frees the slot so the next waiting task starts.
        schedule();
    }

    /**
     * Fetches one file; appends to a partial file when the server honours the Range request.
     */
    public static class Worker implements Runnable {
        /**
         * The url and path are captured when the Worker is built, so a later addTask that changes
         * the record does not affect a running worker.
         */
        public final DownloadFile file;
        public final String url;
        public final String path;
        public final long startTime = SystemClock.elapsedRealtime();
        public volatile long startRead;
        /**
         * Set from the pausing thread and read on the worker thread, hence volatile.
         */
        public volatile boolean cancelled;
        public volatile Call call;

        public Worker(DownloadFile file) {
            this.file = file;
            this.url = file.getResUrl();
            this.path = file.getFilePath();
        }

        public void cancel() {
            // The flag is set before call is read, and the worker assigns call before checking the
            // flag. So either cancel sees the call and cancels it, or the worker sees the flag and
            // never sends the request.
            cancelled = true;
            Call c = call;
            if (c != null) {
                c.cancel();
            }
        }

        @Override
        public void run() {
            // Without a url or path the download fails with -1 and makes no request.
            if (TextUtils.isEmpty(url) || TextUtils.isEmpty(path)) {
                onFailed(this, -1);
                return;
            }
            File target = new File(path);
            File dir = target.getParentFile();
            if (dir != null) {
                // A failed mkdirs surfaces later as an IOException when the file is opened, which
                // reports -1.
                dir.mkdirs();
            }
            // The length already on disk is the resume point: 1000 bytes there gives the header
            // "bytes=1000-".
            long start = target.exists() ? target.length() : 0;
            Request.Builder builder = new Request.Builder().url(url);
            if (start > 0) {
                builder.header("Range", "bytes=" + start + "-");
            }
            try {
                call = getClient().newCall(builder.build());
                // Covers a cancel that came before call was assigned.
                if (cancelled) {
                    return;
                }
                try (Response response = call.execute()) {
                    // Any status outside 200–299 ends the download as paused, with that status as
                    // the error code.
                    if (!response.isSuccessful()) {
                        onFailed(this, response.code());
                        return;
                    }
                    // A 206 means the server sent only the rest, so the file is appended to. A 200
                    // means the full body, so the file is rewritten from byte 0.
                    boolean append = response.code() == 206;
                    long read = append ? start : 0;
                    startRead = read;
                    ResponseBody body = response.body();
                    // Example: 1000 bytes on disk plus a 3000-byte partial body gives 4000. An
                    // unknown length gives -1.
                    long total = body.contentLength() >= 0 ? read + body.contentLength() : -1;
                    byte[] buffer = new byte[16 * 1024];
                    long lastReport = SystemClock.elapsedRealtime();
                    long lastRead = read;
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(target, append)) {
                        int n;
                        while ((n = in.read(buffer)) != -1) {
                            if (cancelled) {
                                // Returns without any callback, because the manager has already
                                // moved the record on.
                                return;
                            }
                            out.write(buffer, 0, n);
                            read += n;
                            long now = SystemClock.elapsedRealtime();
                            if (now - lastReport >= PROGRESS_INTERVAL_MS) {
                                // Speed covers the interval since the last report. Example:
                                // 153,600 bytes in 300 ms gives 153,600 × 1000 / 1024 / 300 = 500
                                // KB/s.
                                int speedKb = (int) ((read - lastRead) * 1000 / 1024 / (now - lastReport));
                                onProgress(this, read, total, speedKb);
                                lastReport = now;
                                lastRead = read;
                            }
                        }
                    }
                    // A body that ended early fails with -2. The bytes already written stay, so a
                    // resume continues after them.
                    if (total > 0 && read < total) {
                        onFailed(this, -2);
                        return;
                    }
                    onFinished(this, read);
                }
            } catch (IOException e) {
                // A cancelled call also ends up here as an IOException, and this check keeps a
                // user pause from being reported as a failure.
                if (!cancelled) {
                    onFailed(this, -1);
                }
            }
        }
    }

    // ---- telling the listeners, on the main thread ----

    public static ArrayList<DownloadListener> listenersFor(String key) {
        synchronized (lock) {
            // Copied under lock so listeners can register during delivery. The shared listeners
            // come first, then the task's own.
            ArrayList<DownloadListener> list = new ArrayList<>(downloadListeners);
            DownloadListener own = taskListeners.get(key);
            if (own != null) {
                list.add(own);
            }
            return list;
        }
    }

    public static ArrayList<ApkDownloadTask.ApkDownloadListener> apkListeners() {
        synchronized (lock) {
            return new ArrayList<>(apkListeners);
        }
    }

    public static void notifyStatus(final DownloadFile file, final int state) {
        // DownloadListeners are fixed when the notification is posted, while apk listeners are
        // read when it is delivered.
        final ArrayList<DownloadListener> listeners = listenersFor(file.getKey());
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (DownloadListener listener : listeners) {
                    listener.onStatusChanged(file, state);
                }
                for (ApkDownloadTask.ApkDownloadListener listener : apkListeners()) {
                    listener.onDownloadUpdate(file, state);
                }
            }
        });
    }

    public static void notifyProgress(final DownloadFile file) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (ApkDownloadTask.ApkDownloadListener listener : apkListeners()) {
                    listener.onDownloadUpdate(file, STATE_DOWNLOADING);
                }
            }
        });
    }

    /**
     * A download stopped: paused by the user (errorCode 0) or failed.
     */
    public static void notifyStopped(final DownloadFile file, final int state, final int errorCode) {
        final ArrayList<DownloadListener> listeners = listenersFor(file.getKey());
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (DownloadListener listener : listeners) {
                    // Each listener hears the state change before any error.
                    listener.onStatusChanged(file, state);
                    if (errorCode != 0) {
                        listener.onDownloadError(file, errorCode);
                    }
                }
                for (ApkDownloadTask.ApkDownloadListener listener : apkListeners()) {
                    listener.onDownloadStateChange(file, state);
                }
            }
        });
    }
}
