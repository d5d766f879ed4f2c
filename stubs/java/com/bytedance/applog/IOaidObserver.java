// Stand-in for the Bytedance AppLog attribution SDK: reports nothing (no attribution server on this machine).
package com.bytedance.applog;

/** Told the device's OAID once known; the stand-in knows none, so it never calls. */
public interface IOaidObserver {

    class Oaid {
        public String id;
    }

    void onOaidLoaded(Oaid oaid);
}
