/*
 * Exercises entry from other apps and analytics reporting against a StubServer, using waitFor to
 * poll until asynchronous work shows its effect. setUp points AppContext and SdkState at the
 * Robolectric application before useSdkConfig runs. tearDown resets the static StatisSdk flags
 * that the tests set, so they do not carry into later tests.
 */
package app.statis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import app.core2.SdkState;
import app.user.UserManager;
import app.util.CryptoUtil;

import com.brivivia.android.ui.activity.AuthActivity;
import com.brivivia.android.ui.activity.CollectionActivity;
import com.brivivia.sdk.common.user.UserInfo;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import context.AppContext;

import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;
import start.AppDriver;

/**
 * Entry from other apps (a game's stats relayed through the box, an outside game authorised) and
 * analytics reporting (the stats cmd 901).
 */
@RunWith(RobolectricTestRunner.class)
public class StatsJobsTest {
    private StubServer server;
    private Application app;

    @Before
    public void setUp() {
        server = StubServer.start();
        app = RuntimeEnvironment.getApplication();
        AppContext.init(app);
        SdkState.appContext = app;
        AppDriver.useSdkConfig();
    }

    @After
    public void tearDown() {
        AppDriver.reset(server);
        StatisSdk.started = false;
        StatisSdk.fromSdk = false;
    }

    @Test
    public void downloadClickIsReportedToTheServer() {
        // The event id 18 and data id "2001" are what the report found below must carry.
        StatisReporter.report(18, "2001");

        // The wait ends once any stats entry mentions "2001"; the loop then keeps the last entry
        // whose id is 18, or null if none has it.
        waitFor(() -> server.seed.has("stats") && server.seed.get("stats").toString().contains("2001"));
        JsonObject report = null;
        for (JsonElement stat : server.seed.getAsJsonArray("stats")) {
            // the app's own start report (id 1) may come before or after it
            report = stat.getAsJsonObject().get("id").getAsInt() == 18 ? stat.getAsJsonObject() : report;
        }
        assertNotNull(report);
        assertEquals("2001", report.get("dataid").getAsString());
    }

    @Test
    public void gamePurchaseRelayedThroughTheBoxReachesTheAttributionHub() {
        StatisSdk.started = true;
        Intent intent = new Intent(app, CollectionActivity.class);
        intent.putExtra("key_event", "event_purchase");
        intent.putExtra("payType", 33);
        intent.putExtra("isSuccess", true);
        intent.putExtra("currencyAmount", 600);

        // Creating the activity with the purchase extras relays the event, after which
        // getRealMoney must read 600, isFromSdk true and getPayType 33.
        Robolectric.buildActivity(CollectionActivity.class, intent).create();

        waitFor(() -> StatisSdk.getRealMoney() == 600);
        assertTrue(StatisSdk.isFromSdk());
        assertEquals(33, StatisSdk.getPayType());
    }

    @Test
    public void authorisedOutsideGameIsSentTheUser() {
        // The token is encrypted with CryptoUtil before it goes into the user JSON that parseGson
        // reads.
        UserManager.setCurrentUser(UserInfo.parseGson("{\"userid\":\"10001\",\"username\":\"player01\",\"token\":\""
                + CryptoUtil.encrypt("t-auth") + "\"}"));

        AuthActivity.sendAuthResult(1, "com.example.game", true);

        // The auth result is taken as the last broadcast sent; it must be aimed at the calling
        // package and carry user info holding the user id.
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        Intent result = sent.get(sent.size() - 1);
        assertEquals("lingdiangamecom.brivivia.android.ACTION_AUTH_RESULT", result.getAction());
        assertEquals("com.example.game", result.getPackage());
        assertNotNull(result.getStringExtra("userInfo"));
        assertTrue(result.getStringExtra("userInfo").contains("10001"));
    }

    /**
     * Fails with "timed out" when AppDriver.idleUntil returns false because the condition never
     * held.
     */
    private static void waitFor(BooleanSupplier condition) {
        assertTrue("timed out", AppDriver.idleUntil(condition));
    }
}
