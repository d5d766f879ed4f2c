/*
 * Drives the logged-in user's screens through AppDriver against a StubServer and checks the result
 * in the screens and the server. Each test gets a new server and process from setUp, which then
 * logs in as player01 through a real PasswordLoginRequest. tearDown hands that same server to
 * AppDriver.reset. Helpers open a screen by class, wait for a texted code to show up in
 * server.smsCodes, and read a TextView's text by id. Checks go to the server's stored accounts, to
 * later logins, to toasts, or to EventBus.listeners when a test is about a closed screen or dialog
 * no longer listening.
 */
package com.brivivia.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.brivivia.android.R;
import com.brivivia.android.ui.fragment.HomeMineNewFragment;
import com.brivivia.android.ui2.personal.NewPersonalCenterActivity;
import com.brivivia.android.ui2.syritia.SyritiaActivity;
import com.brivivia.sdk.ui.fragment.PersonalMsgFragment;

import com.brivivia.android.data.bean.MineConfigResp;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import app.api.PasswordLoginRequest;
import app.bus.EventBus;
import app.presenter2.MineInfoReceiver;
import app.syritia.dialog.HeadFrameDetailDialog;
import app.syritia.dialog.UserTitleDetailDialog;
import app.user.UserManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import start.AppDriver;
import stubserver.StubServer;

/**
 * The logged-in user's screens against the stand-in server: user info, settings and account
 * settings, game preference, personal centre and messages.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest {
    /**
     * Made in setUp and read by the tests and the code helper, so each test sees only the codes
     * and accounts from its own run.
     */
    private StubServer server;

    @Before
    public void setUp() {
        server = StubServer.start();
        AppDriver.useSdkConfig();
        // The user is set only after the driver is prepared, so each test starts logged in as
        // player01 unless it logs in again itself.
        AppDriver.newProcess();
        // Logged in as the login screen does it.
        UserManager.setCurrentUser(new PasswordLoginRequest().login("player01", "pass1234").getUser());
    }

    @After
    public void tearDown() {
        // JUnit runs this after every test, even a failed one, so one test's server state does not
        // carry into the next.
        AppDriver.reset(server);
    }

    private static AppDriver open(Class<?> screen) {
        // Builds an explicit intent from the Robolectric application to the given activity class.
        // Unlike TradeScreensTest.open, it does not settle afterwards.
        return AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    /** The code the stand-in sent to the phone, once the request has come back. */
    private String code(AppDriver app, String phone) {
        // Settles the app at most 100 times and stops as soon as the server has a code for the
        // phone. If no code comes, the map lookup below gives nothing for that key, and the test
        // fails at the step that types it.
        for (int i = 0; i < 100 && !server.smsCodes.containsKey(phone); i++) {
            app.settle();
        }
        return server.smsCodes.get(phone);
    }

    private static String text(AppDriver app, String id) {
        // Throws ClassCastException if the view found for the id is not a TextView.
        return ((TextView) app.find(id)).getText().toString();
    }

    @Test
    public void editedNicknameIsShownAfter() {
        // The mine tab's receiver, which refreshes the user (13101) when the profile screen asks.
        AtomicReference<MineConfigResp> mine = new AtomicReference<>();
        new MineInfoReceiver(new MineInfoReceiver.MineInfoView() {
            @Override
            public void showMineInfo(MineConfigResp config) {
                mine.set(config);
            }

            @Override
            public void onUserInfoChanged() {
            }
        });
        AppDriver app = open(UserInfoActivity.class);
        assertEquals("玩家一号", text(app, "app_tv_nickname"));
        app.tap("app_layout_nickname").type("app_et_nickname", "新的昵称").tap("确定");

        assertEquals("新的昵称", mine.get().getUserInfo().getNickName());
        // A fresh UserInfoActivity reads the nickname again, so this checks that the change was
        // stored and not just kept in the first screen's view.
        assertEquals("新的昵称", text(open(UserInfoActivity.class), "app_tv_nickname"));
    }

    @Test
    public void logoutInSettingsClearsTheUser() {
        AppDriver app = open(SettingActivity.class).tap("ll_logout");

        assertFalse(UserManager.isLoggedIn());
        // The settings screen is expected to close itself after logout. The check is on the
        // activity that is current after the tap.
        assertTrue(app.current().isFinishing());
    }

    @Test
    public void debugPageShowsTheFormalServerWhenNoneIsChosen() {
        // Settings' debug page (five taps on the bottom tips) on a fresh install: env type 1, the formal server.
        AppDriver app = open(SettingActivity.class).tap("tv_bottom_tips").tap("tv_bottom_tips")
                .tap("tv_bottom_tips").tap("tv_bottom_tips").tap("tv_bottom_tips");

        // The five taps have to leave DebugActivity on top. Otherwise this cast throws and the
        // test fails before any assertion.
        DebugActivity debug = (DebugActivity) app.current();
        assertTrue(debug.binding.rbtnUrlOnline.isChecked());
        assertEquals(View.GONE, debug.binding.openAccountLayout.getVisibility());
    }

    @Test
    public void changedPasswordIsTheOneThatLogsInAfter() {
        // A phone-bound account changes it with the code sent to its phone.
        AppDriver app = open(AccountSettingActivity.class).tap("app_layout_pwd").tap("tv_get_code");
        app.type("et_code", server.smsCodes.get("13800000001")).type("et_pwd", "newpass1").tap("btn_submit");

        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // Both logins go to the server, so the old password failing and the new one working shows
        // the change reached the account and not just the UI.
        assertFalse(new PasswordLoginRequest().login("player01", "pass1234").isSuccess());
        assertTrue(new PasswordLoginRequest().login("player01", "newpass1").isSuccess());
    }

    @Test
    public void reboundPhoneIsTheUsersPhoneAfter() {
        AppDriver app = open(AccountSettingActivity.class).tap("app_layout_bindphone").tap("tv_send_original_code");
        // Each code is awaited for its own phone: first the original number to prove ownership,
        // then the new number. The new code can only be read after tv_send_new_code has been
        // tapped.
        app.type("et_original_code", code(app, "13800000001")).type("et_new_phone", "13900000009").tap("tv_send_new_code");
        app.type("et_new_code", code(app, "13900000009")).tap("btn_submit");

        assertEquals("新手机号绑定成功", ShadowToast.getTextOfLatestToast());
        assertEquals("13900000009", UserManager.getUserPhoneNumber());
    }

    @Test
    public void cancelledAccountCanNoLongerLogIn() {
        AppDriver app = open(AccountSettingActivity.class).tap("app_layout_cancellation").tap("btn_apply")
                .tap("tv_agreement").tap("btn_next").tap("tv_get_code");
        // The one-second wait comes between the code step and the confirm tap, which is needed
        // when the confirm button does not appear right away. The visible texts are passed as the
        // failure message so a miss shows what was on screen.
        app.type("et_code", code(app, "13800000001")).tap("btn_next").waitFor(Duration.ofSeconds(1)).tap("确认注销");

        assertTrue(app.visibleTexts().toString(), app.visibleTexts().contains("账号已注销"));
        assertFalse(new PasswordLoginRequest().login("player01", "pass1234").isSuccess());
    }

    @Test
    public void realNameTakenInSettingsIsStoredForTheUser() {
        // Logging in as player02 replaces the player01 user from setUp for this test only.
        UserManager.setCurrentUser(new PasswordLoginRequest().login("player02", "secret99").getUser());
        AppDriver app = open(SettingActivity.class).tap("app_layout_identity");
        app.type("et_name", "张三").type("et_id_card", "11010119900307123X").tap("btn_submit");

        // Reads the second entry of server.accounts(), the account this test expects to be
        // player02's, and checks the ID number typed above.
        assertEquals("11010119900307123X", server.accounts().get(1).getAsJsonObject().get("idcard").getAsString());
    }

    @Test
    public void bankCardWithIdPhotosIsSavedForTheUser() throws IOException {
        // The intent JumpNavigator.openBindBankCard() builds (UserInfoActivity hides its row).
        AppDriver app = open(BindBankCardActivity.class).tap("app_layout_bankcard").tap("招商银行");
        app.type("et_name", "玩家一号").type("et_idcard", "11010119900307123X").tap("tv_region").tap("app_tv_confirm");
        app.type("et_card_num", "6214000011112222").type("et_card_num2", "6214000011112222").tap("tv_get_code");
        app.type("et_verify_code", code(app, "13800000001")).tap("layout_upload_idcard");
        // Each side as the album hands a picked photo back (request code 2).
        for (String side : new String[]{"layout_head", "layout_back"}) {
            // The photo is written to the current activity's cache directory, and each side gets
            // its own file name.
            File photo = new File(app.current().getCacheDir(), side + ".jpg");
            try (FileOutputStream out = new FileOutputStream(photo)) {
                // A 40 by 30 ARGB_8888 bitmap is compressed to JPEG at quality 90, which gives a
                // real image file for the upload screen to read.
                Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            ((UploadIdcardActivity) app.tap(side).back().current()).onActivityResult(2, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        }
        // The upload button only comes after both sides have a result. The loop above gives two
        // photos, and that is what the idcard_photos count of 2 checks.
        app.tap("btn_upload").tap("btn_bind");

        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        // The first account's first settleaccount entry is where the server is expected to have
        // stored the card just bound.
        JsonObject card = server.accounts().get(0).getAsJsonObject().getAsJsonArray("settleaccount").get(0).getAsJsonObject();
        assertEquals("招商银行 6214000011112222", card.get("accountinfo").getAsString());
        assertEquals(2, card.getAsJsonArray("idcard_photos").size());
    }

    @Test
    public void savedGamePreferencesAreCheckedWhenOpenedAgain() {
        open(GamePreferenceActivity.class).tap("卡牌").tap("仙侠").tap("btn_submit");
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());

        AppDriver app = open(GamePreferenceActivity.class);
        // A tag counts as selected when its text color equals the theme color. The third tag,
        // which was never tapped, has to keep a different color.
        int checked = ContextCompat.getColor(app.current(), R.color.ppx_theme);
        assertEquals(checked, ((TextView) app.find("卡牌")).getCurrentTextColor());
        assertEquals(checked, ((TextView) app.find("仙侠")).getCurrentTextColor());
        assertNotEquals(checked, ((TextView) app.find("策略")).getCurrentTextColor());
    }

    @Test
    public void mineTabOfAClosedMainScreenTakesNoMoreUnreadCounts() {
        AppDriver app = open(MainActivity.class).tap("我的");
        // Keeps the mine tab fragment from the first MainActivity. findFirst().get() throws if no
        // HomeMineNewFragment is in the list.
        Object mine = ((MainActivity) app.current()).fragments.stream().filter(f -> f instanceof HomeMineNewFragment).findFirst().get();
        app.relaunch();

        // After relaunch, the old fragment must have left the unread-count listener list, so it
        // does not react to counts for a screen that is gone.
        assertFalse(EventBus.listeners.get("ACTION_UNREAD_COUNT_CHANGE").contains(mine));
    }

    @Test
    public void mineTabAndPersonalCentreShowTheLoggedInUser() {
        List<String> texts = open(MainActivity.class).tap("我的").waitFor(Duration.ofSeconds(1)).visibleTexts();
        assertTrue(texts.toString(), texts.containsAll(List.of("玩家一号", "uid：10001")));

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewPersonalCenterActivity.class);
        // The personal centre is opened with the logged-in user's id suffix, the same way a caller
        // would pass the current user.
        AppDriver app = AppDriver.start(intent.putExtra("INTENT_KEY_USER_ID", UserManager.getUserIdSuffix()));

        assertTrue(app.visibleTexts().toString(), app.visibleTexts().contains("玩家一号"));
    }

    @Test
    public void personalCentreReusedForAnotherUserShowsThatUser() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewPersonalCenterActivity.class);
        // The copy keeps the started activity's intent separate from intent, which gets the second
        // user id below before it goes to onNewIntent.
        AppDriver app = AppDriver.start(new Intent(intent).putExtra("INTENT_KEY_USER_ID", "10001"));

        ((NewPersonalCenterActivity) app.current()).onNewIntent(intent.putExtra("INTENT_KEY_USER_ID", "10002"));

        // settle() runs before the texts are read, so the reload that onNewIntent starts has time
        // to finish.
        assertTrue(app.settle().visibleTexts().toString(), app.visibleTexts().contains("玩家二号"));
    }

    @Test
    public void aClosedHeadFrameDetailTakesNoMoreFrameResults() {
        AppDriver app = open(SyritiaActivity.class).tap("tv_name#1");
        assertTrue(app.visibleTexts().toString(), app.visibleTexts().contains("头像框说明：人人可用"));
        app.tap("iv_close");

        // The detail dialog opened from the frame list must leave the head-frame request listeners
        // once iv_close is tapped.
        assertFalse(EventBus.listeners.get("BUS_CHANGE_HEAD_FRAME_REQUEST").stream()
                .anyMatch(listener -> listener instanceof HeadFrameDetailDialog));
    }

    @Test
    public void aClosedTitleDetailTakesNoMoreTitleResults() {
        AppDriver app = open(SyritiaActivity.class).tap("称号").tap("tv_name#3");
        assertTrue(app.visibleTexts().toString(), app.visibleTexts().contains("称号说明：注册即得"));
        app.tap("iv_close");

        // Same rule as for head frames, but for the title tab and the user-title request
        // listeners.
        assertFalse(EventBus.listeners.get("BUS_CHANGE_USER_TITLE_REQUEST").stream()
                .anyMatch(listener -> listener instanceof UserTitleDetailDialog));
    }

    @Test
    public void messagesShowPersonalSystemAndCommentMessages() {
        AppDriver app = open(MsgActivity.class);
        // The first fragment of MsgActivity is taken as the personal message list, and its
        // adapter's first item is checked directly.
        PersonalMsgFragment personal = (PersonalMsgFragment) ((MsgActivity) app.current()).fragments.get(0);
        assertEquals("您的礼包已发放，请在我的礼包中查看。", personal.listController.adapter.getItem(0).getContent());
        assertTrue(app.visibleTexts().toString(), app.visibleTexts().contains("系统公告"));

        // The comment messages are on a second tab, so they are only looked for after that tab
        // label is tapped.
        app.tap("评价互动");
        assertTrue(app.visibleTexts().toString(), app.visibleTexts().contains("同意，剧情很好。"));
    }
}
