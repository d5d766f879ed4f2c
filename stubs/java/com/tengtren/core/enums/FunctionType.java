// Stand-in for the Tengtren pay plugin: no pay channel on this machine, so every payment comes back cancelled (unpaid).
package com.tengtren.core.enums;

/** What a plugin task does: place an order or query its result. */
public enum FunctionType {
    ORDER, QUERY_RESULT
}
