// Stand-in for the Tengtren pay plugin: no pay channel on this machine, so every payment comes back cancelled (unpaid).
package com.tengtren.core.enums;

/** Kinds of failure the plugin reports. */
public enum ExceptionType {
    TaskExecutorException
}
