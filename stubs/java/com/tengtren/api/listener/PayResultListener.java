// Stand-in for the Tengtren pay plugin: no pay channel on this machine, so every payment comes back cancelled (unpaid).
package com.tengtren.api.listener;

import com.tengtren.api.dto.RespParams;

public interface PayResultListener {

    void onPayResult(RespParams respParams);
}
