// Stand-in for the cloud-player SDK: no cloud device on this machine, so it streams, decodes and renders nothing.
package com.zallevan.client.api;

/** Outcome of a request to the cloud service. */
public interface IRequestListener {

    void onSuccess(String data);

    void onError(String error);

    default void onProgress(String id, float progress) {
    }
}
