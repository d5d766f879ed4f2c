// Stand-in for the cloud-player SDK: no cloud device on this machine, so it streams, decodes and renders nothing.
package com.cylara.https;

public class HttpsConfig {

    public static void configure(boolean verify, int connectTimeout, int readTimeout) {
    }
}
