/*
 * Drives the account, phone, registration and password-recovery screens through AppDriver, typing
 * into views and tapping them by id, then checks UserManager's state, user names and toasts. Each
 * test starts a StubServer, a new process and empty user storage, so nothing carries over. smsCode
 * settles the app until the server has recorded a code for the phone, letting phone tests type the
 * code the server issued. Every login taps the licence view before the login button.
 */
package com.brivivia.android.ui2.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import org.robolectric.RuntimeEnvironment;

import app.user.UserManager;
import app.user.UserStorage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import start.AppDriver;
import stubserver.StubServer;

/**
 * Log in on the app's login screens against the stand-in server: account and password, phone and
 * SMS code, register from the login screen; then the rules the login rests on.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = StubServer.start();
        AppDriver.useSdkConfig();
        AppDriver.newProcess();
        UserStorage.deleteAllUserData(); // and no account saved by an earlier test
    }

    @After
    public void tearDown() {
        AppDriver.reset(server);
    }

    /** The code the stand-in sent to the phone, once the request has come back. */
    private String smsCode(AppDriver app, String phone) {
        // Up to 100 settle rounds; the code shows in smsCodes only once the request reached the
        // server, and null is returned if it never does.
        for (int i = 0; i < 100 && !server.smsCodes.containsKey(phone); i++) {
            app.settle();
        }
        return server.smsCodes.get(phone);
    }

    private static AppDriver loginScreen() {
        return AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), LoginByAccountActivity.class));
    }

    @Test
    public void accountAndPasswordLogIn() {
        AppDriver app = loginScreen();
        // On success the login screen finishes and UserManager holds the typed name.
        app.type("et_user_name", "player01").type("et_pwd", "pass1234").tap("tv_register_licence").tap("btn_login");

        assertTrue(UserManager.isLoggedIn());
        assertEquals("player01", UserManager.getUserName());
        assertTrue(app.current().isFinishing());
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        AppDriver app = loginScreen();
        app.type("et_user_name", "player01").type("et_pwd", "wrong123").tap("tv_register_licence").tap("btn_login");

        assertFalse(UserManager.isLoggedIn());
        // The toast must carry the server's rejection text, and no user is logged in.
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emptyPasswordIsRefusedBeforeAnyRequest() {
        AppDriver app = loginScreen();
        // An empty password must fail the length rule's toast with no login.
        app.type("et_user_name", "player01").type("et_pwd", "").tap("tv_register_licence").tap("btn_login");

        assertFalse(UserManager.isLoggedIn());
        assertEquals("请输入4-16位密码", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void phoneAndSmsCodeLogIn() {
        AppDriver app = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), LoginByPhoneActivity.class));
        app.type("et_phone", "13800000001").tap("layout_get_verify_code");
        // The code is read from the server after the request, so typing must wait for smsCode.
        app.type("et_verify_code", smsCode(app, "13800000001")).tap("tv_register_licence").tap("btn_login");

        assertTrue(UserManager.isLoggedIn());
        assertEquals("player01", UserManager.getUserName());
    }

    @Test
    public void registerFromTheLoginScreenLogsTheNewAccountIn() {
        AppDriver app = loginScreen().tap("layout_reg_account");
        app.type("ppx_et_username", "newbie01").type("ppx_et_pwd", "abcd1234")
                .tap("ppx_tv_register_licence").tap("ppx_btn_register");

        assertTrue(UserManager.isLoggedIn());
        assertEquals("newbie01", UserManager.getUserName());
        // The registered user is flagged new with value 1.
        assertEquals(1, UserManager.currentUser.getIsNewUser());
    }

    @Test
    public void savedAccountWhoseTokenTheServerNoLongerKnowsMustLogInAgain() {
        // Logs in once so the account is saved, then drops the in-memory user and restarts the
        // server, which no longer has the saved token.
        loginScreen().type("et_user_name", "player01").type("et_pwd", "pass1234").tap("tv_register_licence").tap("btn_login");
        UserManager.currentUser = null;
        server.stop();
        server = StubServer.start();

        AppDriver app = loginScreen();
        // The user name is prefilled from storage and no password is typed, so this login rests on
        // the saved token alone.
        assertEquals("player01", ((EditText) app.find("et_user_name")).getText().toString());
        app.tap("tv_register_licence").tap("btn_login");

        assertFalse(UserManager.isLoggedIn());
        assertEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast());
        // The rejected saved login also empties the password field.
        assertEquals("", ((EditText) app.find("et_pwd")).getText().toString());
    }

    @Test
    public void foundPasswordIsTheOneThatLogsInAfter() {
        AppDriver app = loginScreen().tap("layout_find_pwd");
        app.type("et_phone", "13800000001").tap("layout_get_verify_code");
        app.type("et_verify_code", smsCode(app, "13800000001")).type("et_new_pwd", "newpass1").tap("btn_submit");

        // After a successful reset the screen returns to the account login, where the new password
        // must work.
        assertTrue(app.current() instanceof LoginByAccountActivity);
        app.type("et_user_name", "player01").type("et_pwd", "newpass1").tap("tv_register_licence").tap("btn_login");
        assertEquals("player01", UserManager.getUserName());
    }

    @Test
    public void oneKeyLoginWithoutNumberAuthOpensTheSmsLogin() {
        // In this environment the one-key entry falls back to LoginByPhoneActivity and logs nobody
        // in.
        AppDriver app = loginScreen().tap("layout_quick_phone_login");

        assertTrue(app.current() instanceof LoginByPhoneActivity);
        assertFalse(UserManager.isLoggedIn());
    }
}
