// Stand-in for the number-auth (one-key login) SDK: no carrier gateway on this machine, so it runs no request and one-key login is not available.
package com.mobile.auth.gatewayauth.model;

/** One carrier's access settings. */
public class VendorConfig {

    String requestId;
    String vendorAccessId;
    String vendorAccessSecret;
    String vendorKey;

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public void setVendorAccessId(String vendorAccessId) {
        this.vendorAccessId = vendorAccessId;
    }

    public void setVendorAccessSecret(String vendorAccessSecret) {
        this.vendorAccessSecret = vendorAccessSecret;
    }

    public String getVendorKey() {
        return vendorKey;
    }

    public void setVendorKey(String vendorKey) {
        this.vendorKey = vendorKey;
    }
}
