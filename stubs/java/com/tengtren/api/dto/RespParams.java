// Stand-in for the Tengtren pay plugin: no pay channel on this machine, so every payment comes back cancelled (unpaid).
package com.tengtren.api.dto;

import com.tengtren.api.enums.ErrorCode;
import com.tengtren.api.enums.PayStatus;

/** A payment's outcome. */
public class RespParams {

    public PayStatus payStatus;
    public ErrorCode errorCode;
    public String errorMsg;
}
