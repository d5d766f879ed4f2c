// Stand-in for the Tengtren pay plugin: no pay channel on this machine, so every payment comes back cancelled (unpaid).
package com.tengtren.api.dto;

/** A payment to make: the server's pay data, order number, pay type and channel ("ALI" or "WX"). */
public class ReqParams {

    public String payData;
    public String orderNo;
    public String payType;
    public String payChannel;
}
