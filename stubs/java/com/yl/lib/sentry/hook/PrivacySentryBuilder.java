// Stand-in for the PrivacySentry library: keeps the visitor-mode setting and watches no calls (no hooks on this machine).
package com.yl.lib.sentry.hook;

/** The library's settings; the stand-in keeps whether visitor mode starts on. */
public class PrivacySentryBuilder {

    boolean visitorModel;

    /**
     * This setter and the ones below ignore their arguments here, unlike PrivacySentry, whose
     * builder keeps them for the watch and its result file.
     */
    public PrivacySentryBuilder configResultFileName(String name) {
        return this;
    }

    public PrivacySentryBuilder configVisitorModel(boolean visitorModel) {
        this.visitorModel = visitorModel;
        return this;
    }

    public PrivacySentryBuilder enableFileResult(boolean enable) {
        return this;
    }

    public PrivacySentryBuilder configWatchTime(long watchTimeMs) {
        return this;
    }

    public PrivacySentryBuilder configResultCallBack(PrivacyResultCallBack callBack) {
        return this;
    }

    public void setDebug(boolean debug) {
    }
}
