/*
 * Wraps an optional ConfigRule from a config fetch. The rule stays null when the one-argument
 * constructor is used. isResultTimeout reports false regardless of the timeout flag.
 */
package com.mobile.auth.response;

import com.mobile.auth.gatewayauth.ExceptionProcessor;
import com.mobile.auth.gatewayauth.model.ConfigRule;
import com.nirvana.tools.requestqueue.TimeoutResponse;

public class ConfigResponse extends TimeoutResponse {

    private ConfigRule configRule;

    public ConfigResponse(boolean timeout) {
        super(timeout);
    }

    public ConfigResponse(boolean timeout, ConfigRule configRule) {
        super(timeout);
        this.configRule = configRule;
    }

    public ConfigRule getConfigRule() {
        try {
            // Null when built with the one-argument constructor.
            return configRule;
        } catch (Throwable e) {
            try {
                ExceptionProcessor.processException(e);
            } catch (Throwable e1) {
                ExceptionProcessor.processException(e1);
            }
            return null;
        }
    }

    @Override
    public boolean isResultTimeout() {
        return false;
    }
}
