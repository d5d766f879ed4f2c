// Stand-in for the iPaynow pay plugin: no pay channel on this machine, so every payment comes back cancelled (unpaid).
package com.ipaynow.plugin.manager.route.impl;

import com.ipaynow.plugin.manager.route.dto.ResponseParams;

/** Receives a payment's outcome. */
public interface ReceivePayResult {

    void onIpaynowTransResult(ResponseParams response);

    void onPluginError(Throwable throwable);
}
