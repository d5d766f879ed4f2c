/*
 * Checks both request paths against a StubServer started and stopped for each test. RequestBuilder
 * puts a JSON array of cmd objects in the params query and adds an MD5 sign over it.
 * ApiExecutor.ExecutorBuilder maps each cmd to a Gson type, so ResponseStore.getData hands back
 * typed results from one reply. Refusals from the server show up as error state with the server's
 * message.
 */
package app.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.api.TokenLoginRequest;
import app.core2.SdkState;
import app.params.RequestBuilder;
import app.user.UserManager;
import app.util.CryptoUtil;

import com.brivivia.android.common.entity.SplashInfo;
import com.brivivia.android.ui2.home.bean.HomeTabInfo;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.user.UserInfo;
import com.google.gson.reflect.TypeToken;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.List;

import okhttp3.HttpUrl;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** The two request paths against the stand-in server: query and sign, per-cmd parsing, refusals. */
@RunWith(RobolectricTestRunner.class)
public class RequestPipelineTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = StubServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void queryCarriesTheParamsJsonSignedWithAppKeyAppIdAndChannel() throws Exception {
        // One cmd with one param gives an array of length 1 whose object holds both the cmd and
        // stime.
        ApiRequest request = RequestBuilder.newBuilder().ensureCmd(10602).putParam("stime", "7").build();

        HttpUrl url = HttpUrl.parse(request.getFullUrl());
        String json = url.queryParameter("params");
        JSONArray params = new JSONArray(json);
        assertEquals(1, params.length());
        assertEquals(10602, params.getJSONObject(0).getInt("cmd"));
        assertEquals("7", params.getJSONObject(0).getString("stime"));
        // The sign is the MD5 hex of the app key, app id 1000, the channelid query value and the
        // exact params string, joined in that order.
        assertEquals(md5("stub-app-key" + 1000 + url.queryParameter("channelid") + json), url.queryParameter("sign"));
    }

    @Test
    public void eachCmdOfAReplyIsParsedIntoItsRegisteredType() {
        ApiRequest request = RequestBuilder.newBuilder().setTypeOne()
                .ensureCmd(10610).ensureCmd(10620).ensureCmd(10239).build();
        // Each cmd of the request is given its own target type, and the anonymous TypeToken
        // subclasses keep the List element types at runtime.
        ResponseStore store = new ApiExecutor.ExecutorBuilder().setRequest(request)
                .addType(10610, new TypeToken<List<SplashInfo>>() {}.getType())
                .addType(10620, AppInfo.class)
                .addType(10239, new TypeToken<List<HomeTabInfo>>() {}.getType())
                .build().execute();

        AppInfo game = store.getData(10620);
        assertEquals("星河远征", game.getAppName());
        List<SplashInfo> splash = store.getData(10610);
        // The splash jump id matching the game id shows that both results come from the same
        // seeded data.
        assertEquals(game.getAppId(), splash.get(0).getJumpInfo().getId());
        List<HomeTabInfo> tabs = store.getData(10239);
        assertEquals("推荐", tabs.get(0).getTabName());
    }

    @Test
    public void aWrongSignIsRefusedAsAFailedRequest() {
        // A different app key changes the sign, so the server refuses the request; the store then
        // holds the error, no data and the server's message.
        SdkState.config.setAppKey("another-key");
        ResponseStore store = new ApiExecutor.ExecutorBuilder()
                .setRequest(RequestBuilder.newBuilder().ensureCmd(10620).build())
                .addType(10620, AppInfo.class)
                .build().execute();

        assertTrue(store.isError());
        assertNull(store.getCurrentData());
        assertEquals("签名错误", store.getCurrentMessage());
    }

    @Test
    public void tokenLoginWithATokenTheServerDoesNotKnowIsReportedAsInvalid() {
        // The token is passed through CryptoUtil.encrypt before parsing, so the user carries a
        // token the server does not know.
        UserInfo user = UserInfo.parseGson("{\"userid\":\"10001\",\"username\":\"player01\",\"token\":\""
                + CryptoUtil.encrypt("stale-token") + "\"}");
        UserManager.setCurrentUser(user);

        // login() runs the request and returns it, so its state can be read straight away.
        TokenLoginRequest request = new TokenLoginRequest().login();

        assertFalse(request.isSuccess());
        assertTrue(request.isTokenInvalid());
    }

    private static String md5(String text) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
        // Signum 1 keeps the digest positive, and %032x pads it to 32 hex digits so that leading
        // zero bytes are kept.
        return String.format("%032x", new BigInteger(1, digest));
    }
}
