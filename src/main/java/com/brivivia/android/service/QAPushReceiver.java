/*
 * Handles a broadcast by reading the appId and qaId string extras and passing them to
 * JumpNavigator.openQaDetail. A missing extra is passed on as null.
 */
package com.brivivia.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.core.JumpNavigator;

public class QAPushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String appId = intent.getStringExtra("appId");
        String qaId = intent.getStringExtra("qaId");
        JumpNavigator.openQaDetail(appId, qaId);
    }
}
