/*
 * Implemented by the IM login manager that ImDataStore holds; login and logout report back on the
 * event bus rather than returning a result.
 */
package app.imapi;

import android.content.Context;

/**
 * The IM account: login and logout (results on the bus as ACTION_LOGIN_RESULT /
 * ACTION_LOGOUT_RESULT), the signed-in user and a per-user duration.
 */
public interface ImAccountApi {

    String getUserId();

    void login(Context context, String userId, String userSign, int imAppId);

    int getDuration();

    void setDuration(long duration);

    boolean isLoggedIn();

    void logout();
}
