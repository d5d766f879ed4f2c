// Stand-in for the PrivacySentry library: keeps the visitor-mode setting and watches no calls (no hooks on this machine).
package com.yl.lib.sentry.hook;

/** Told the result of a watch; the stand-in watches nothing, so it is never called. */
public interface PrivacyResultCallBack {

    void onResultCallBack(String msg);
}
