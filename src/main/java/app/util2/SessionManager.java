/*
 * A single instance made on first use. clearSession turns auto-login off in SdkSettings first and
 * then logs out through UserManager.
 */
package app.util2;

import app.user.UserManager;

/**
 * The SDK login session of this device. Clearing it (a sub-account kicked out by the server)
 * logs the user out (LOGOUT_SUCCESS is broadcast) and stops the next start from logging in by
 * itself.
 */
public class SessionManager {

    private static SessionManager instance;

    public static synchronized SessionManager getInstance() {
        if (instance == null) {
            instance = new SessionManager();
        }
        return instance;
    }

    public void clearSession() {
        // Turned off before logout, so the setting is already stored when the logout happens.
        SdkSettings.getAppInstance().setUserAutoLogin(false);
        UserManager.logout();
    }
}
