// Stand-in for the cloud-game SDK helpers: no cloud device on this machine; these are the plain helpers its code calls.
package com.sq.api;

import com.sq.api.sign.Signer;

import java.util.HashMap;
import java.util.Map;

/** One API server's settings: where it is, the app's credentials and the user's tokens. */
public class ApiConfig {

    public final String name;
    public String host;
    public String baseUrl;
    public String appId;
    public String appSecret;
    public String appVersion;
    public Signer signer;
    public Map<String, String> headers = new HashMap<>();
    public String userToken;
    public String userId;
    public String accessToken;
    public String secretKey;

    ApiConfig(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setHeaders(Map<String, String> headers) {
        this.headers = headers;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setSecretKey(String secretKey) {
        this.secretKey = secretKey;
    }

    public static class Builder {
        final ApiConfig config;

        public Builder(String name) {
            config = new ApiConfig(name);
        }

        public Builder setHost(String host) {
            config.host = host;
            return this;
        }

        public Builder setBaseUrl(String baseUrl) {
            config.baseUrl = baseUrl;
            return this;
        }

        public Builder setAppId(String appId) {
            config.appId = appId;
            return this;
        }

        public Builder setAppSecret(String appSecret) {
            config.appSecret = appSecret;
            return this;
        }

        public Builder setAppVersion(String appVersion) {
            config.appVersion = appVersion;
            return this;
        }

        public Builder setSigner(Signer signer) {
            config.signer = signer;
            return this;
        }

        public ApiConfig build() {
            return config;
        }
    }
}
