// Stand-in for the PrivacySentry library: the record of one privacy-sensitive call, as its callers name it.
package com.yl.lib.sentry.hook.printer;

public class PrivacyFunBean {
}
