package com.brivivia.sdk.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import app.user.UserManager;
import app.user.UserStorage;
import app.util2.SdkSettings;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import sdk.btgo.BTGoSdk;
import start.AppDriver;
import stubserver.StubServer;

/** The SDK's login screen as a game opens it, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class SdkLoginJobsTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = StubServer.start();
        AppDriver.useSdkConfig();
        UserStorage.deleteAllUserData(); // a game on a phone where no account has logged in yet
        AppDriver.newProcess();
    }

    @After
    public void tearDown() {
        AppDriver.reset(server);
    }

    @Test
    public void phoneLoginHandsOffToTheSubAccountChooser() {
        AppDriver app = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        app.type("et_phone", "13800000001").tap("tv_get_sms_code");
        for (int i = 0; i < 100 && !server.smsCodes.containsKey("13800000001"); i++) {
            app.settle();
        }
        app.type("et_sms_code", server.smsCodes.get("13800000001")).find("cb_agreement").performClick(); // ticks the box (a box answers a tap with no listener of its own)
        app.tap("btn_login");

        assertEquals("player01", UserManager.getUserName());
        assertTrue(app.current().getClass().getName(), app.current() instanceof ChooseSubAccountActivity);
    }

    /** A stored user with auto login off (the server's is_auto_login 0) gets the password page: the stand-in checks it. */
    @Test
    public void storedUserWithAutoLoginOffLogsInByPassword() {
        phoneLoginHandsOffToTheSubAccountChooser(); // player01 is stored on this phone
        AppDriver app = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class).putExtra("intent_key_isauto_loading", false));
        app.type("et_password", "wrong999").tap("btn_login");
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        app.type("et_password", "pass1234").tap("btn_login");
        assertTrue(app.current().getClass().getName(), app.current() instanceof ChooseSubAccountActivity);
    }

    /** The game asks the SDK whether its user is logged in: the user agreed to the privacy policy, and is logged in only after the login. */
    @Test
    public void gameIsToldTheUserIsLoggedInOnlyAfterTheLogin() {
        SdkSettings.getAppInstance().setHasConfirmPrivacyPolicy(true);
        assertFalse(BTGoSdk.isLoggedIn());
        phoneLoginHandsOffToTheSubAccountChooser();
        assertTrue(BTGoSdk.isLoggedIn());
    }
}
