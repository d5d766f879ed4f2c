/*
 * Each callback builds a fresh INSTALL_STATE_CHANGED intent, puts the package name and the integer
 * state under the extras packageName and state, and sends it through BroadcastHelper; receivers
 * must read those exact keys.
 */
package app.listener;

import android.content.Intent;

import com.brivivia.android.common.core.Actions;

import app.sdk.InstallManager;
import util.BroadcastHelper;

/**
 * Sends each install state change as the INSTALL_STATE_CHANGED broadcast (packageName, state).
 */
public class DefaultInstallStateListener implements InstallManager.OnInstallStateListener {

    @Override
    public void onInstallStateChanged(String packageName, int state) {
        Intent intent = new Intent(Actions.INSTALL_STATE_CHANGED);
        intent.putExtra("packageName", packageName);
        intent.putExtra("state", state);
        BroadcastHelper.send(intent);
    }
}
