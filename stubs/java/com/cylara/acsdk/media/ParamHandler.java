// Stand-in for the cloud-player SDK: no cloud device on this machine, so it streams, decodes and renders nothing.
package com.cylara.acsdk.media;

/** Handles one named parameter change sent to a player. */
public interface ParamHandler {

    void handle(Object param);
}
