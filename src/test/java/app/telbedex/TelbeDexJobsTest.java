package app.telbedex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.brivivia.android.ui2.play_without_worry.TelbeDexSingleGameActivity;
import com.brivivia.android.ui2.play_without_worry.bean.TelbeDexSingleGameConfigInfo;
import com.brivivia.sdk.common.entity.AppInfo;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;
import start.AppDriver;

/**
 * Play without worry, one game as its page drives it: the game shows refundable (20301), an SMS
 * code is sent to the bound phone (401) and the refund with it (20302) leaves the game refunded.
 */
@RunWith(RobolectricTestRunner.class)
public class TelbeDexJobsTest {
    private static final String GAME = "com.example.stargame";
    private StubServer server;

    @Before
    public void setUp() {
        server = StubServer.start();
        AppDriver.useSdkConfig();
        AppDriver.signIn(server, "{\"userid\":\"10001\",\"username\":\"player01\",\"phone\":\"13800000001\"}");
    }

    @After
    public void tearDown() {
        AppDriver.reset(server);
    }

    @Test
    public void refundWithTheSmsCodeLeavesTheGameRefunded() {
        AtomicReference<Object> mode = new AtomicReference<>();
        TelbeDexGameConfigPresenter game = new TelbeDexGameConfigPresenter(configView(mode), GAME);
        game.reloadConfig();
        TelbeDexSingleGameConfigInfo config = (TelbeDexSingleGameConfigInfo) await(mode, "mode 1");
        assertEquals("80.00", config.getReturnAmount());

        AtomicReference<Object> sms = new AtomicReference<>();
        TelbeDexSmsPresenter refund = new TelbeDexSmsPresenter(smsView(sms), GAME);
        refund.requestSmsCode(false);
        assertEquals("sent", await(sms, null));

        sms.set(null);
        mode.set(null);
        refund.returnGame(config, server.smsCodes.get("13800000001"));
        assertEquals("returned", await(sms, null));
        await(mode, "mode 2");
        mode.set(null);
        await(mode, "mode 2");
    }

    @Test
    public void aWrongSmsCodeIsRefusedAndTheGameStaysRefundable() {
        AtomicReference<Object> mode = new AtomicReference<>();
        new TelbeDexGameConfigPresenter(configView(mode), GAME).reloadConfig();
        TelbeDexSingleGameConfigInfo config = (TelbeDexSingleGameConfigInfo) await(mode, "mode 1");

        AtomicReference<Object> sms = new AtomicReference<>();
        new TelbeDexSmsPresenter(smsView(sms), GAME).returnGame(config, "000000");
        assertEquals("failed: 验证码错误", await(sms, null));
    }

    @Test
    public void aGamePastItsRefundTimeSaysSo() {
        AppInfo game = new AppInfo();
        game.setPackageName("com.example.mountain"); // paid 30 days ago, refundable for 7
        AppDriver app = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), TelbeDexSingleGameActivity.class)
                .putExtra("KEY_APP_INFO", game));
        if (app.visibleTexts().contains("我知道了")) {
            app.tap("我知道了");
        }
        assertTrue(app.visibleTexts().toString(), app.visibleTexts().contains("已超过可退还时间"));
    }

    /** The value the view got once it is the expected mode (a config), else fails. */
    private static Object await(AtomicReference<Object> ref, String mode) {
        Object value = AppDriver.await(ref);
        if (mode == null) {
            return value;
        }
        Object[] got = (Object[]) value;
        assertEquals(mode, got[0]);
        return got[1];
    }

    private static TelbeDexGameConfigPresenter.TelbeDexGameConfigView configView(AtomicReference<Object> mode) {
        return new TelbeDexGameConfigPresenter.TelbeDexGameConfigView() {
            @Override
            public void showModeOne(TelbeDexSingleGameConfigInfo configInfo) {
                mode.set(new Object[]{"mode 1", configInfo});
            }

            @Override
            public void showModeTwo(TelbeDexSingleGameConfigInfo configInfo) {
                mode.set(new Object[]{"mode 2", configInfo});
            }

            @Override
            public void onConfigError() {
                mode.set(new Object[]{"error", null});
            }

            @Override
            public void onConfigLoading() {
            }

            @Override
            public void showModeZero(TelbeDexSingleGameConfigInfo configInfo) {
                mode.set(new Object[]{"mode 0", configInfo});
            }

            @Override
            public void showModeThree(TelbeDexSingleGameConfigInfo configInfo) {
                mode.set(new Object[]{"mode 3", configInfo});
            }
        };
    }

    private static TelbeDexSmsPresenter.TelbeDexSmsView smsView(AtomicReference<Object> sms) {
        return new TelbeDexSmsPresenter.TelbeDexSmsView() {
            @Override
            public void onCountdownFinished() {
            }

            @Override
            public void onCountdownUpdate(int i) {
            }

            @Override
            public void onSmsSendFailed(String message) {
                sms.set("sms failed: " + message);
            }

            @Override
            public void onSmsSent() {
                sms.set("sent");
            }

            @Override
            public void onReturnSucceeded() {
                sms.set("returned");
            }

            @Override
            public void onReturnFailed(String message) {
                sms.set("failed: " + message);
            }

            @Override
            public void onReturnRequested(TelbeDexSingleGameConfigInfo configInfo) {
            }
        };
    }
}
