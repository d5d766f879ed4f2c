/*
 * Base for vendor-query results, holding the raw JSON text and the secret given at construction.
 * Subclasses set a request id and success flag while parsing. They must also turn the JSON into
 * vendor configurations keyed by an integer vendor type through getVendorConfigs, and the stored
 * secret is available to them for decrypting fields.
 */
package com.mobile.auth.response;

import android.util.SparseArray;

import com.mobile.auth.gatewayauth.ExceptionProcessor;
import com.mobile.auth.gatewayauth.model.VendorConfig;
import com.nirvana.tools.requestqueue.TimeoutResponse;

public abstract class BaseVendorResponse extends TimeoutResponse {

    /**
     * Null until a subclass calls setRequestId.
     */
    private String requestId;
    private String json;
    private String secret;
    /**
     * False until a subclass marks its parse as successful.
     */
    private boolean success;

    /**
     * No parsing happens here; subclass constructors run after this call returns, so getJson and
     * getSecret already hold the given values when a subclass parses.
     */
    public BaseVendorResponse(boolean timeout, String json, String secret) {
        super(timeout);
        this.json = json;
        this.secret = secret;
    }

    /**
     * Keys are vendor type ids; each subclass decides which types appear.
     */
    public abstract SparseArray<VendorConfig> getVendorConfigs();


    public void setRequestId(String requestId) {
        try {
            this.requestId = requestId;
        } catch (Throwable e) {
            try {
                ExceptionProcessor.processException(e);
            } catch (Throwable e1) {
                ExceptionProcessor.processException(e1);
            }
        }
    }

    public void setSuccess(boolean success) {
        try {
            this.success = success;
        } catch (Throwable e) {
            try {
                ExceptionProcessor.processException(e);
            } catch (Throwable e1) {
                ExceptionProcessor.processException(e1);
            }
        }
    }

    public boolean isSuccess() {
        try {
            return success;
        } catch (Throwable e) {
            try {
                ExceptionProcessor.processException(e);
            } catch (Throwable e1) {
                ExceptionProcessor.processException(e1);
            }
            return false;
        }
    }

    public String getRequestId() {
        try {
            // A missing id is mapped to an empty string, so callers get a non-null value before
            // any id has been parsed.
            return requestId != null ? requestId : "";
        } catch (Throwable e) {
            try {
                ExceptionProcessor.processException(e);
            } catch (Throwable e1) {
                ExceptionProcessor.processException(e1);
            }
            // Only reached if the read throws, giving null rather than the empty string.
            return null;
        }
    }

    public String getJson() {
        try {
            return json;
        } catch (Throwable e) {
            try {
                ExceptionProcessor.processException(e);
            } catch (Throwable e1) {
                ExceptionProcessor.processException(e1);
            }
            return null;
        }
    }

    public String getSecret() {
        try {
            return secret;
        } catch (Throwable e) {
            try {
                ExceptionProcessor.processException(e);
            } catch (Throwable e1) {
                ExceptionProcessor.processException(e1);
            }
            return null;
        }
    }
}
