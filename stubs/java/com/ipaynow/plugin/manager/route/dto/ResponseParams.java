// Stand-in for the iPaynow pay plugin: no pay channel on this machine, so every payment comes back cancelled (unpaid).
package com.ipaynow.plugin.manager.route.dto;

/** A payment's outcome: respCode "00" paid, "02" cancelled, others failed. */
public class ResponseParams {

    public String respCode;
    public String errorCode;
    public String respMsg;
}
