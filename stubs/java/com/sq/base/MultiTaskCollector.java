// Stand-in for the cloud-game SDK helpers: no cloud device on this machine; these are the plain helpers its code calls.
package com.sq.base;

import java.util.HashMap;
import java.util.Map;

/** Which task shows which cloud phone: phone id to task id. */
public class MultiTaskCollector {

    public static final Map<String, String> tasks = new HashMap<>();
    static final MultiTaskCollector INSTANCE = new MultiTaskCollector();

    public static MultiTaskCollector getInstance() {
        return INSTANCE;
    }
}
