// Stand-in for the cloud-player SDK: no cloud device on this machine, so it streams, decodes and renders nothing.
package com.cylara.utils;

public class BSLog {

    static int level;

    public static void setup() {
    }

    public static void setLevel(int value) {
        level = value;
    }
}
