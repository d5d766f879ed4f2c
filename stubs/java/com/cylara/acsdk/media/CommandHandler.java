// Stand-in for the cloud-player SDK: no cloud device on this machine, so it streams, decodes and renders nothing.
package com.cylara.acsdk.media;

/** Handles one named command sent to a stream component. */
public interface CommandHandler {

    void handle(Object msg);
}
