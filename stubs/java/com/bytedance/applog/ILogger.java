// Stand-in for the Bytedance AppLog attribution SDK: reports nothing (no attribution server on this machine).
package com.bytedance.applog;

public interface ILogger {

    void log(String content, Throwable throwable);
}
