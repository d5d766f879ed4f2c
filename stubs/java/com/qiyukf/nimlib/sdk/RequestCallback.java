// Stand-in for the QiYu customer-service SDK: no service desk on this machine, so opening the chat opens nothing.
package com.qiyukf.nimlib.sdk;

public interface RequestCallback<T> {

    void onSuccess(T param);

    void onFailed(int code);

    void onException(Throwable exception);
}
