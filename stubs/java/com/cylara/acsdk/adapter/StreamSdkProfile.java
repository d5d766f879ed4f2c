// Stand-in for the cloud-player SDK: no cloud device on this machine, so it streams, decodes and renders nothing.
package com.cylara.acsdk.adapter;

/** The stream profile (quality) asked for when a stream starts. */
public class StreamSdkProfile {

    static int defaultProfile;

    public static void setDefaultProfile(int profile) {
        defaultProfile = profile;
    }
}
