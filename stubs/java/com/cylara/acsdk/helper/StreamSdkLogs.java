// Stand-in for the cloud-player SDK: no cloud device on this machine, so it streams, decodes and renders nothing.
package com.cylara.acsdk.helper;

import java.io.File;

public class StreamSdkLogs {

    /** The zipped SDK log: the stand-in writes no log, so there is none. */
    public static File zipLogFile() {
        return null;
    }
}
