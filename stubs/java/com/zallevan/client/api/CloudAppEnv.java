// Stand-in for the cloud-player SDK: no cloud device on this machine, so it streams, decodes and renders nothing.
package com.zallevan.client.api;

/** Which cloud cluster the client talks to. */
public enum CloudAppEnv {
    PRO_CLUSTER
}
