/*
 * Reduces each package broadcast to its package name, tells the install manager (and, for a fresh
 * install, the download tracker), then re-broadcasts the event under the app's own action.
 */
package com.brivivia.android.common.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.brivivia.android.common.core.Actions;

import app.lifecycle.DownloadTracker;
import app.sdk.InstallManager;
import util.BroadcastHelper;

/**
 * Turns the system's package added, replaced and removed broadcasts into the app's APP_INSTALL,
 * APP_REPLACE and APP_REMOVE broadcasts (extra packageName), and ends the install in progress.
 */
public class AppStateReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Uri data = intent.getData();
        // For a data URI package:com.example the scheme-specific part is com.example; a broadcast
        // with no data or no name is dropped.
        String packageName = data != null ? data.getSchemeSpecificPart() : null;
        if (packageName == null) {
            return;
        }
        String action;
        if (Intent.ACTION_PACKAGE_ADDED.equals(intent.getAction())) {
            action = Actions.APP_INSTALL;
            InstallManager.getInstance().onPackageInstalled(packageName);
            DownloadTracker.reportDownloadByPackage(packageName);
        } else if (Intent.ACTION_PACKAGE_REPLACED.equals(intent.getAction())) {
            action = Actions.APP_REPLACE;
            InstallManager.getInstance().onPackageInstalled(packageName);
        } else if (Intent.ACTION_PACKAGE_REMOVED.equals(intent.getAction())) {
            // A removal only re-broadcasts; the install manager and download tracker hear nothing.
            action = Actions.APP_REMOVE;
        } else {
            // Any other action stops here and nothing is sent.
            return;
        }
        Intent out = new Intent(action);
        out.putExtra("packageName", packageName);
        BroadcastHelper.send(out);
    }
}
