// Stand-in for the cloud-game SDK helpers: no cloud device on this machine; these are the plain helpers its code calls.
package com.sq.api;

import java.util.HashMap;
import java.util.Map;

/** The API servers' settings by name. */
public class ApiConfigManager {

    static final ApiConfigManager INSTANCE = new ApiConfigManager();

    final Map<String, ApiConfig> configs = new HashMap<>();

    public static ApiConfigManager getInstance() {
        return INSTANCE;
    }

    public synchronized void addConfig(ApiConfig config) {
        configs.put(config.getName(), config);
    }

    public synchronized ApiConfig getConfig(String name) {
        return configs.get(name);
    }
}
