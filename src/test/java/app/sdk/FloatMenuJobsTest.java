/*
 * Checks the float menu that the SDK adds over a landscape game activity, driving login and the
 * sub-account choice through AppDriver lookups by view id or text. setUp clears stored user data
 * and starts a new process state before the float view watches the application again. Each test
 * starts a bare Activity to act as the game.
 */
package app.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.brivivia.android.R;
import com.brivivia.sdk.ui.activity.LoginActivity;
import com.brivivia.sdk.ui.activity.PersonalSettingActivity;
import com.brivivia.sdk.ui.activity.SdkServiceMsgActivity;

import java.time.Duration;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.dialog3.MinePageDialog;
import app.user.UserStorage;
import sdk.btgo.BTGoSdk;
import start.AppDriver;
import stubserver.StubServer;

/** The SDK's float menu on a game in landscape: the icon the sub-account choice shows, and the side panel it opens. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w760dp-h360dp-land-xhdpi")
public class FloatMenuJobsTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = StubServer.start();
        AppDriver.useSdkConfig();
        // Stored user data is deleted before newProcess, so login starts without an account kept
        // from an earlier test.
        UserStorage.deleteAllUserData();
        AppDriver.newProcess();
        FloatView.receiver = null; // held by an earlier test's application
        FloatView.watch(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        AppDriver.reset(server);
    }

    @Test
    public void subAccountChoiceShowsTheFloatIconThatOpensThePanelAndTheSettingHidesIt() {
        AppDriver app = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), Activity.class));
        Activity game = app.current();
        BTGoSdk.onActivityCreate(game);
        game.startActivity(new Intent(game, LoginActivity.class));
        // The SMS code is only known once the request has reached the server, so its smsCodes map
        // is polled before the code is typed.
        app.settle().type("et_phone", "13800000001").tap("tv_get_sms_code");
        AppDriver.idleUntil(() -> server.smsCodes.containsKey("13800000001"));
        app.type("et_sms_code", server.smsCodes.get("13800000001")).find("cb_agreement").performClick();
        // A sub-account is added under the typed name and then chosen by tapping that name; the
        // one-second waits let each step settle.
        app.tap("btn_login").tap("add_sub_account").type("sub_account_name_input", "星河新兵").tap("确定");
        app.waitFor(Duration.ofSeconds(1)).tap("星河新兵").waitFor(Duration.ofSeconds(1));

        if (app.current() != game) {
            app.tap("关闭"); // the events notice the login may open over the game
        }
        // Tapping the icon must open the panel with the uid and customer-service entries; the
        // assertion message lists every visible text when it fails.
        List<String> panel = app.tap("iv_float_icon").visibleTexts();
        assertTrue(panel.toString(), panel.contains("uid：10001") && panel.contains("联系客服"));
        // each balance under its own name: no coin bought, the seed's 5 welfare coins
        assertEquals(List.of("GO币", "0", "福利币", "5"), panel.subList(panel.indexOf("GO币"), panel.indexOf("GO币") + 4));

        app.back(); // closes the panel
        // Turning the switch off in the settings screen must remove the icon view from the game
        // activity.
        AppDriver.start(new Intent(game, PersonalSettingActivity.class)).tap("switch_float_icon");
        assertNull(game.findViewById(R.id.iv_float_icon));
    }

    @Test
    public void tappingThePanelsMessageOpensTheMessagesAtIt() {
        AppDriver app = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), Activity.class));
        BTGoSdk.onActivityCreate(app.current());
        // The dialog is shown directly on the game, without the float icon; tapping the message
        // text must open SdkServiceMsgActivity for message m1.
        new MinePageDialog(app.current()).show();
        Activity page = app.settle().tap("新服双线3服今日10:00开启").current();
        assertTrue(String.valueOf(page), page instanceof SdkServiceMsgActivity);
        assertEquals("m1", ((SdkServiceMsgActivity) page).msgInfo.getId());
    }
}
