package com.evtarix.emuclicklib.base;

import android.content.BroadcastReceiver;

/**
 * 广播的抽象父类
 */
public abstract class BaseReceiver extends BroadcastReceiver {
}
