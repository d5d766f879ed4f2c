/*
 * Keeps one-time flags about page clicks and shown screens in the preference file
 * "btgo_intercept_register", with one boolean key per setter and getter pair. Each setter writes
 * the key that its matching getter reads. Every getter returns false until its key has been
 * written, so a fresh store reports all flags as cleared.
 */
package app.core;

import android.content.Context;

import com.brivivia.framework.base.BaseApplication;

import app.page.PreferenceStore;

/*
 * 页面点击行为的标志记录
 */
public class InterceptPrefs extends PreferenceStore {
    /**
     * Set on the first getInstance call and reused after that, so all callers share one store
     * bound to the application context.
     */
    public static InterceptPrefs instance;

    /**
     * Synchronized so that two threads calling it first cannot each build an instance; the
     * application context lives as long as the process.
     */
    public static synchronized InterceptPrefs getInstance() {
        if (instance == null) {
            instance = new InterceptPrefs(BaseApplication.getAppContext(), "btgo_intercept_register");
        }
        return instance;
    }

    /**
     * Public, so other code can open a store on another preference name, while getInstance always
     * uses the fixed name.
     */
    public InterceptPrefs(Context context, String prefName) {
        super(context, prefName);
    }

    public void setAlreadyClickDownloadGameButton(boolean isAlreadyClickDownloadGameButton) {
        putBoolean("is_already_click_download_game_button", isAlreadyClickDownloadGameButton);
    }

    public boolean isAlreadyClickDownloadGameButton() {
        return getBoolean("is_already_click_download_game_button", false);
    }

    public void setAlreadyClickLoginButton(boolean isAlreadyClickLoginButton) {
        putBoolean("is_already_click_login_button", isAlreadyClickLoginButton);
    }

    public boolean isAlreadyClickLoginButton() {
        return getBoolean("is_already_click_login_button", false);
    }

    public void setAlreadyClickLoginPageBanner(boolean isAlreadyClickLoginPageBanner) {
        putBoolean("is_already_click_login_page_banner", isAlreadyClickLoginPageBanner);
    }

    public boolean isAlreadyClickLoginPageBanner() {
        return getBoolean("is_already_click_login_page_banner", false);
    }

    public void setAlreadyOpenBox(boolean isAlreadyOpenBox) {
        putBoolean("is_already_open_box", isAlreadyOpenBox);
    }

    public boolean isAlreadyOpenBox() {
        return getBoolean("is_already_open_box", false);
    }

    /**
     * Uses a different key from setAlreadyShowedConnectionGuidePage, so activating the connection
     * guide and showing it are tracked separately.
     */
    public void setAlreadyActivationConnectionGuidePage(boolean isAlreadyActivationConnectionGuidePage) {
        putBoolean("is_already_activation_connection_guide_page", isAlreadyActivationConnectionGuidePage);
    }

    public boolean isAlreadyActivationConnectionGuidePage() {
        return getBoolean("is_already_activation_connection_guide_page", false);
    }

    public void setAlreadyShowPhoneLoginPage(boolean isAlreadyShowPhoneLoginPage) {
        putBoolean("is_already_show_phone_login_page", isAlreadyShowPhoneLoginPage);
    }

    public boolean isAlreadyShowPhoneLoginPage() {
        return getBoolean("is_already_show_phone_login_page", false);
    }

    public void setAlreadyShowExitDialog(boolean isAlreadyShowExitDialog) {
        putBoolean("is_already_show_exit_dialog", isAlreadyShowExitDialog);
    }

    public boolean isAlreadyShowExitDialog() {
        return getBoolean("is_already_show_exit_dialog", false);
    }

    /**
     * Independent of the activation flag above: setting one leaves the other at its stored value
     * or its default.
     */
    public void setAlreadyShowedConnectionGuidePage(boolean isAlreadyShowedConnectionGuidePage) {
        putBoolean("is_already_showed_connection_guide_page", isAlreadyShowedConnectionGuidePage);
    }

    public boolean isAlreadyShowedConnectionGuidePage() {
        return getBoolean("is_already_showed_connection_guide_page", false);
    }
}
