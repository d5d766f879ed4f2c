// Stand-in for the cloud-player SDK: no cloud device on this machine, so it streams, decodes and renders nothing.
package com.cylara.acsdk;

/** The SDK's switches for this app. */
public class SdkSettings {

    static final SdkSettings APP = new SdkSettings();

    boolean inputDisabled;

    public static SdkSettings getAppInstance() {
        return APP;
    }

    public boolean isInputDisabled() {
        return inputDisabled;
    }
}
