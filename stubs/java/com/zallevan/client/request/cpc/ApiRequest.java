// Stand-in for the cloud-player SDK: no cloud device on this machine, so it streams, decodes and renders nothing.
package com.zallevan.client.request.cpc;

/** A client API of the cloud service. */
public interface ApiRequest {

    String getApiName();

    void initApiConfig(boolean devMode);
}
