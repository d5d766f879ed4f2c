// Stand-in for the Bytedance AppLog attribution SDK: reports nothing (no attribution server on this machine).
package com.bytedance.applog;

/** The SDK's resource holder; it has no init, so the app's reflective call finds none. */
public final class R {
}
