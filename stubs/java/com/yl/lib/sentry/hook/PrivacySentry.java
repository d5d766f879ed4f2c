// Stand-in for the PrivacySentry library: keeps the visitor-mode setting and watches no calls (no hooks on this machine).
package com.yl.lib.sentry.hook;

import android.app.Application;

public class PrivacySentry {

    /** The library's single entry. */
    public static class Privacy {

        public static final Privacy INSTANCE = new Privacy();

        boolean visitorModel;
        boolean privacyShown;

        public void init(Application application, PrivacySentryBuilder builder) {
            visitorModel = builder != null && builder.visitorModel;
        }

        /** The privacy policy has been shown to the user. */
        public void updatePrivacyShow() {
            privacyShown = true;
        }

        public void closeVisitorModel() {
            visitorModel = false;
        }
    }
}
