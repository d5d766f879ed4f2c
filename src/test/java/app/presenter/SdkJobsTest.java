/*
 * Robolectric tests of the SDK's rebate, auto-rebate history, exchange code, feedback, sub-account
 * and permission features against a StubServer. setUp signs in user 10001 for every test, and
 * tearDown resets the driver with the server. Most tests drive a presenter with an anonymous view
 * that stores the outcome in an AtomicReference, either the returned data or a marker string. The
 * tests then check that value, the latest toast or the server's account records. Rebate, history
 * and permission tests start activities through AppDriver instead.
 */
package app.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static start.AppDriver.await;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;

import com.brivivia.android.ui.activity.AppRebateListActivity;
import com.brivivia.sdk.common.entity.ExchangeCodeInfo;
import com.brivivia.sdk.common.entity.RebateRecordInfo;
import com.brivivia.sdk.common.entity.SubAccountInfo;
import com.brivivia.sdk.common.entity.VipInfo;
import com.brivivia.sdk.permission.FilePermissionActivity;
import com.brivivia.sdk.permission.PermissionActivity;
import com.brivivia.sdk.ui.activity.SdkAutoRebateHistoryActivity;
import com.google.gson.Gson;
import com.google.gson.JsonParser;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;
import start.AppDriver;

/** The SDK's rebates, exchange code and feedback through their presenters against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class SdkJobsTest {
    /**
     * A new stub server for each test; several assertions read its accounts directly.
     */
    private StubServer server;

    @Before
    public void setUp() {
        server = StubServer.start();
        AppDriver.useSdkConfig();
        // Every test runs as user 10001; the server's first account holds this user's feedback and
        // rebate records.
        AppDriver.signIn(server, "{\"userid\":\"10001\",\"username\":\"player01\"}");
    }

    @After
    public void tearDown() {
        AppDriver.reset(server);
    }

    /** Applied for from the app's form (确定 on the list, 否 to a combined apply), listed in the history (703); a second apply is refused. */
    @Test
    public void rebateIsAppliedOnceAndListedInTheHistory() {
        AppDriver.newProcess();
        AppDriver app = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), AppRebateListActivity.class))
                .tap("确定").tap("否").type("et_nickname", "双线1服").type("et_account", "勇者").tap("提交");
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // The jump opens the rebate history, which must show the applied activity and the role
        // name that was typed in.
        assertTrue(app.jump("{\"actid\":16}").visibleTexts().containsAll(Arrays.asList("单日充值满100元", "角色名称：勇者")));

        AtomicReference<Object> result = new AtomicReference<>();
        // A second apply for the same server and role goes through the presenter, which must
        // report failure.
        new RebatePresenter(rebateView(result)).submitRebate("R1", record("双线1服", "勇者"), 1, null);
        assertEquals("failed", await(result));
        // the worker toasts the server's message after it hands on the failure
        AppDriver.idleUntil(() -> !"提交成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("该活动已申请，请勿重复提交", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rebateWithoutRoleNameIsRefusedBeforeAnyRequest() {
        AtomicReference<Object> result = new AtomicReference<>();
        // A role name of only spaces counts as missing, so the presenter refuses it without
        // sending a request.
        new RebatePresenter(rebateView(result)).submitRebate("R1", record("双线1服", "  "), 1, null);
        // Idling the main looper runs the posted toast; result stays null because neither view
        // callback was reached.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("请输入角色名", ShadowToast.getTextOfLatestToast());
        assertNull(result.get());
    }

    /** An auto-rebate application record (832) in the history: time, role name, amount, status and note each in its view. */
    @Test
    public void autoRebateHistoryShowsEachFieldOfTheRecordInItsView() {
        // The record is added to the first account before the activity starts, so its first load
        // already includes it.
        server.accounts().get(0).getAsJsonObject().add("auto_rebate_records", JsonParser.parseString(
                "[{\"inserttime\":\"2026-11-01 10:00\",\"rolename\":\"勇者\",\"role\":\"30.00\",\"status\":\"已发放\",\"ext\":\"首充返利\"}]"));
        List<String> texts = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), SdkAutoRebateHistoryActivity.class)).visibleTexts();
        int row = texts.indexOf("2026-11-01 10:00");
        // The five fields must appear next to each other in this order, starting at the time. If
        // the time is missing, row is -1 and subList throws.
        assertEquals(texts.toString(), Arrays.asList("2026-11-01 10:00", "勇者", "30.00", "已发放", "首充返利"),
                texts.subList(row, row + 5));
    }

    @Test
    public void exchangeCodeWorksOnce() {
        AtomicReference<Object> result = new AtomicReference<>();
        ExchangeCodePresenter presenter = new ExchangeCodePresenter(new ExchangeCodePresenter.ExchangeCodeView() {
            @Override
            public void showLoading() {
            }

            @Override
            public void onExchangeSuccess(List<ExchangeCodeInfo> giftList) {
                result.set(giftList);
            }

            @Override
            public void onExchangeError(String message) {
                result.set(message);
            }
        });
        presenter.exchangeCode("VIP2024");
        // The first exchange returns one gift.
        assertEquals(1, ((List<?>) await(result)).size());

        // Clearing the reference makes the await below wait for the second attempt's result.
        result.set(null);
        presenter.exchangeCode("VIP2024");
        assertEquals("该兑换码已使用", await(result));
    }

    @Test
    public void feedbackIsTakenAndEmptyContentRefused() {
        AtomicReference<Object> result = new AtomicReference<>();
        ContactPresenter presenter = new ContactPresenter(new ContactPresenter.ContactView() {
            @Override
            public void showLoading() {
            }

            @Override
            public void onSuccess() {
                result.set("sent");
            }

            @Override
            public void onFailure() {
                result.set("failed");
            }
        });
        presenter.submit("13800000001", "充值没到账");
        assertEquals("sent", await(result));
        // Checks that the server stored exactly one feedback for the signed-in account.
        assertEquals(1, server.accounts().get(0).getAsJsonObject().getAsJsonArray("feedbacks").size());

        result.set(null);
        presenter.submit("13800000001", "");
        // After idling, a null result shows that neither onSuccess nor onFailure ran for the empty
        // content.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(result.get());
    }

    @Test
    public void subAccountIsAddedUpToTheCap() {
        AtomicReference<Object> result = new AtomicReference<>();
        SubAccountPresenter presenter = new SubAccountPresenter(new SubAccountPresenter.SubAccountView2() {
            @Override
            public void onSubAccountAdded(SubAccountInfo subAccount) {
                result.set(subAccount);
            }

            @Override
            public void showLoading() {
            }

            @Override
            public void showError() {
                result.set("error");
            }
        });
        presenter.addSubAccount("小号一");
        assertEquals("小号一", ((SubAccountInfo) await(result)).getNickName());

        // One add above plus nine here gives ten sub-accounts, named "小号一" and then "小号0" to
        // "小号8", so the next add is the eleventh.
        for (int i = 0; i < 9; i++) {
            result.set(null);
            presenter.addSubAccount("小号" + i);
            await(result);
        }
        result.set(null);
        presenter.addSubAccount("第十一个");
        assertEquals("error", await(result));
        assertEquals("小号数量已达上限", ShadowToast.getTextOfLatestToast());
    }

    /** A permission asked again on each refusal (retryWhenDenied) but refused for good (the manifest doesn't ask for it): the refusal is reported. */
    @Test
    public void permissionRefusedForGoodIsReportedDenied() {
        AtomicReference<Object> result = new AtomicReference<>();
        // The activity is configured through static fields, which are set before it is started.
        PermissionActivity.permissions = new String[]{Manifest.permission.READ_CONTACTS};
        PermissionActivity.retryWhenDenied = true;
        PermissionActivity.resultCallback = new FilePermissionActivity.PermissionResultCallback() {
            @Override
            public void onGranted() {
                result.set("granted");
            }

            @Override
            public void onDenied() {
                result.set("denied");
            }

            @Override
            public void onResult(boolean granted) {
                result.set(granted);
            }
        };
        // The wait gives the request, refusal and retry cycle time to run.
        AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), PermissionActivity.class)).waitFor(Duration.ofSeconds(10));
        // The static flag is cleared again so the retry setting does not stay on for code that
        // runs later.
        PermissionActivity.retryWhenDenied = false;

        // Read with get rather than await, since the callback must have run during the wait. A
        // final onResult(false) would leave Boolean false here instead of "denied".
        assertEquals("denied", result.get());
    }

    /**
     * Builds a rebate record from JSON with Gson, filling rebate_id, server and role_name.
     */
    private static RebateRecordInfo record(String serverName, String roleName) {
        return new Gson().fromJson("{\"rebate_id\":\"R1\",\"server\":\"" + serverName + "\",\"role_name\":\"" + roleName + "\"}",
                RebateRecordInfo.class);
    }

    /**
     * The two outcomes become "applied" and "failed", so tests compare strings; the loading
     * callback does nothing.
     */
    private static RebatePresenter.RebateView rebateView(AtomicReference<Object> out) {
        return new RebatePresenter.RebateView() {
            @Override
            public void showRebateLoading() {
            }

            @Override
            public void onRebateSubmitted(VipInfo vipInfo) {
                out.set("applied");
            }

            @Override
            public void onRebateFailed() {
                out.set("failed");
            }
        };
    }
}
