/*
 * Builds the server URLs from a root that is read on every call, so a changed property takes
 * effect at the next request. Within this class, the env type feeds only the cache key tag.
 */
package app.config;

import app.util2.SdkSettings;

/**
 * Server addresses of the two request paths. The root comes from one setting, the system property
 * "brivivia.api.url" (the start command and the tests point it at the stand-in server); without it
 * the stand-in's default port on this machine is used.
 */
public class ApiConfig {
    public static final String URL_PROPERTY = "brivivia.api.url";
    public static final String DEFAULT_URL = "http://127.0.0.1:18080";

    /**
     * 0 test1, 1 formal, 2 test2 (SdkSettings' server host type; unset means formal).
     */
    public static int getEnvType() {
        int type = SdkSettings.getAppInstance().getServerHostType();
        // Any negative host type is read as 1.
        return type < 0 ? 1 : type;
    }

    private static String getRootUrl() {
        String url = System.getProperty(URL_PROPERTY);
        if (url == null || url.length() == 0) {
            url = DEFAULT_URL;
        }
        // One trailing slash is dropped, so a root set with one trailing slash gives the same URLs
        // as a root without it.
        return url.endsWith("/") ? url.substring(0, url.length() - 1) : url;
    }

    /**
     * URL of BaseRequest's cmd requests; the query is appended to it.
     */
    public static String getApiUrl() {
        return getRootUrl() + "/";
    }

    /**
     * URL of ApiRequest's cmd requests. It ends in "/?": pages under the server are made by
     * removing that suffix.
     */
    public static String getBaseUrl() {
        return getRootUrl() + "/?";
    }

    /**
     * Returns the same URL as getBaseUrl.
     */
    public static String getCloudBaseUrl() {
        return getBaseUrl();
    }

    /**
     * Part of the cache keys, so that each environment keeps its own cache.
     */
    public static String getCacheKeyTag() {
        return String.valueOf(getEnvType());
    }
}
