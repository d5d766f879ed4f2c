// Stand-in for the TUIKit chat UI over the in-memory Tencent IM stand-in on this machine.
package com.tencent.qcloud.tuicore.interfaces;

/** Outcome of a TUILogin call, on the main thread. */
public interface TUICallback {

    void onSuccess();

    void onError(int errorCode, String errorMessage);
}
