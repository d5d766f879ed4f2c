package app.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.SystemClock;
import android.text.TextUtils;

import com.brivivia.framework.base.BaseApplication;

import java.io.File;
import java.util.HashMap;

import app.helper.AppUtils;

/**
 * Hands APK files to the system installer and knows which packages are being installed: from
 * install() until the package is added, or at most INSTALL_TIMEOUT_MS when the user leaves the
 * installer without installing.
 */
public class InstallManager {

    public interface OnInstallStateListener {
        /**
         * @param state 1 installing, 2 installed
         */
        void onInstallStateChanged(String packageName, int state);
    }

    public static final long INSTALL_TIMEOUT_MS = 60 * 1000;

    public static InstallManager instance;

    public Context context;
    public OnInstallStateListener listener;
    public final HashMap<String, Long> installing = new HashMap<>();

    public static synchronized InstallManager getInstance() {
        if (instance == null) {
            instance = new InstallManager();
        }
        return instance;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setOnInstallStateListener(OnInstallStateListener listener) {
        this.listener = listener;
    }

    public Context getContext() {
        return context != null ? context : BaseApplication.getAppContext();
    }

    public void install(String filePath) {
        if (TextUtils.isEmpty(filePath) || !new File(filePath).exists()) {
            return;
        }
        Context ctx = getContext();
        PackageInfo archive = ctx.getPackageManager().getPackageArchiveInfo(filePath, 0);
        if (archive != null) {
            synchronized (installing) {
                installing.put(archive.packageName, SystemClock.elapsedRealtime());
            }
            notifyState(archive.packageName, 1);
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(AppUtils.getFileUri(ctx, new File(filePath)), "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        ctx.startActivity(intent);
    }

    public boolean isInstalling(String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }
        synchronized (installing) {
            Long since = installing.get(packageName);
            return since != null && SystemClock.elapsedRealtime() - since < INSTALL_TIMEOUT_MS;
        }
    }

    /**
     * Called when the system reports the package added or replaced.
     */
    public void onPackageInstalled(String packageName) {
        boolean wasInstalling;
        synchronized (installing) {
            wasInstalling = installing.remove(packageName) != null;
        }
        if (wasInstalling) {
            notifyState(packageName, 2);
        }
    }

    public void notifyState(String packageName, int state) {
        if (listener != null) {
            listener.onInstallStateChanged(packageName, state);
        }
    }
}
