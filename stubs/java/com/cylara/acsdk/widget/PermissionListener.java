// Stand-in for the cloud-player SDK: no cloud device on this machine, so it streams, decodes and renders nothing.
package com.cylara.acsdk.widget;

/** Told the outcome of a permission request. */
public interface PermissionListener {
}
