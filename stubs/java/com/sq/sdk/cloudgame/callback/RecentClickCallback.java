// Stand-in for the cloud-game SDK helpers: no cloud device on this machine; these are the plain helpers its code calls.
package com.sq.sdk.cloudgame.callback;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/** Tells when the user presses the recents or home key, from the system's close-dialogs broadcast. */
public class RecentClickCallback {

    public interface Listener {
        void onRecentClick();

        void onHomeClick();
    }

    public final Context context;
    public BroadcastReceiver receiver;

    public RecentClickCallback(Context context, final Listener listener) {
        this.context = context;
        this.receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                String reason = intent.getStringExtra("reason");
                if ("recentapps".equals(reason)) {
                    listener.onRecentClick();
                } else if ("homekey".equals(reason)) {
                    listener.onHomeClick();
                }
            }
        };
        context.registerReceiver(receiver, new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
    }
}
