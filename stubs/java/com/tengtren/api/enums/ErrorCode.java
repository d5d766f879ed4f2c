// Stand-in for the Tengtren pay plugin: no pay channel on this machine, so every payment comes back cancelled (unpaid).
package com.tengtren.api.enums;

/** Why a payment failed; the stand-in fails none. */
public enum ErrorCode {
}
