// Stand-in for the cloud-player SDK: no cloud device on this machine, so it streams, decodes and renders nothing.
package com.cylara.acsdk.media;

/** Told about a renderer's surface. */
public interface RenderCallback {
}
