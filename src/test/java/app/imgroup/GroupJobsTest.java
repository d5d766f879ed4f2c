/*
 * Robolectric tests of IM group chat flows, run against a StubServer and the in-memory IM, which
 * keeps its state between tests. Each test starts a fresh process and server, and tearDown quits
 * group g2001 before resetting. The login helper signs in with a real-name flag and then starts
 * the IM session. recommended() refreshes the recommended groups and returns the page. joinedChat
 * combines login, join, openChat and send, so the later tests start inside a chat that already
 * holds "大家好". From there each test taps through the chat, settings and notice activities with
 * AppDriver and checks the texts shown on screen, toasts or the server's seed.
 */
package app.imgroup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static start.AppDriver.await;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupMenu;

import app.group.dialog.GroupExitDialog;
import app.imchat.GroupChatActivity;
import app.imchat.GroupChatLauncher;
import app.net.model.PageResult;
import app.share.model.ChatMessageItem;
import app.user.UserManager;

import com.brivivia.android.ui2.im_group.GroupNoticeListActivity;
import com.brivivia.android.ui2.im_group.GroupSettingActivity;
import com.brivivia.android.ui2.im_group.GroupUserListActivity;
import com.brivivia.android.ui2.im_group.MyGroupListActivity;
import com.brivivia.android.ui2.im_group.bean.RecommendGroupChatInfo;
import com.brivivia.android.ui2.im_group.loader.IMGroupChatDL;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import com.tencent.imsdk.v2.V2TIMManager;

import start.AppDriver;
import start.ListRecorder;
import stubserver.StubServer;

/**
 * My groups: IM login, a recommended group joined (14104), its chat (jump 101's page) where a
 * text sent through the IM stand-in is listed back, the group in my groups (jump 100), and leaving
 * it (14105) offers it again.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupJobsTest {
    /**
     * A new stub server for each test; report checks read its seed directly.
     */
    private StubServer server;

    @Before
    public void setUp() {
        server = StubServer.start();
        AppDriver.newProcess();
        AppDriver.useSdkConfig();
    }

    @After
    public void tearDown() {
        // the in-memory IM outlives a test: leave the group joined
        V2TIMManager.getInstance().quitGroup("g2001", null);
        AppDriver.reset(server);
    }

    @Test
    public void joinedGroupListsASentMessageAndLeavingOffersItAgain() {
        login(1);
        // The first recommended group is the one every test joins; its id is g2001.
        RecommendGroupChatInfo group = recommended().getList().get(0);
        assertEquals("星河远征玩家群", group.getName());

        AtomicReference<Object> joined = new AtomicReference<>();
        new RecommendGroupPresenter(new RecommendView(new AtomicReference<>(), joined)).joinGroup(group);
        assertEquals("g2001", ((IMGroupChatDL.JoinGroupChatBusInfo) await(joined)).getGroupInfo().getGroupId());
        // One group is left in the recommendations after the join, and 336 waits for two again
        // after leaving, so the joined group is dropped from the list while it is joined.
        assertEquals(1, recommended().getList().size());

        AppDriver chat = openChat("g2001", group.getName());
        send(chat, "大家好");
        // Sent texts are listed as "im_<user id>: text"; the login made the user 10001.
        assertTrue(chat.visibleTexts().toString(), chat.visibleTexts().contains("im_10001: 大家好"));
        AppDriver mine = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), MyGroupListActivity.class));
        // A row in my groups shows the group's name and its last message, joined by a newline.
        assertTrue(mine.visibleTexts().toString(), mine.visibleTexts().contains("星河远征玩家群\n大家好"));

        GroupExitDialog.showGroupExit(chat.current(), "g2001", group.getName());
        // tv_exit is the exit dialog's confirm button; leaving happens after the tap, so the next
        // line polls for it.
        chat.tap("tv_exit");
        // Each poll calls recommended(), which sends a new refresh, until the list is back to two
        // groups or idleUntil gives up.
        waitUntil(() -> recommended().getList().size() == 2);
    }

    @Test
    public void aMessageFromAnAccountWithoutRealNameIsNotSent() {
        // isreg 0 signs in an account without a real name, so the send below is expected to be
        // refused.
        login(0);
        AtomicReference<Object> joined = new AtomicReference<>();
        new RecommendGroupPresenter(new RecommendView(new AtomicReference<>(), joined))
                .joinGroup(recommended().getList().get(0));
        await(joined);

        AppDriver chat = openChat("g2001", "星河远征玩家群");
        send(chat, "没实名也想说");
        assertEquals("请先实名认证", ShadowToast.getTextOfLatestToast());
        assertFalse(chat.visibleTexts().toString().contains("没实名也想说"));
    }

    @Test
    public void joiningFromMyGroupsOpensTheChatWithTheGroupsGiftCode() {
        login(1);
        AppDriver app = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), MyGroupListActivity.class));
        // The wait gives the join and the move to the chat page time to finish before the checks.
        app.tap("加入").waitFor(Duration.ofSeconds(2));

        assertEquals(GroupChatActivity.class, app.current().getClass());
        assertTrue(app.visibleTexts().toString(), app.visibleTexts().contains("礼包码：RQ9001-10001"));
        app.tap("一键复制");
        assertEquals("已复制", ShadowToast.getTextOfLatestToast());
        // back on my groups, the joined group stands in place of the recommended list
        List<String> texts = app.back().visibleTexts();
        // contains on the joined string finds the name even inside a longer row text. contains on
        // the list needs an exact "加入" entry, so it tells whether a join button is shown.
        assertTrue(texts.toString(), texts.toString().contains("星河远征玩家群") && !texts.contains("加入"));
    }

    @Test
    public void theSettingsShowTheGroupsRuleAndMembers() {
        // The chat's title-right button opens the group settings.
        AppDriver app = joinedChat().tap("iv_title_right");
        assertEquals(GroupSettingActivity.class, app.current().getClass());

        assertTrue(app.tap("群规").visibleTexts().contains("文明交流，禁止广告。"));
        // back returns to the settings page before the members entry is tapped.
        app.back().tap("群成员");
        assertEquals(GroupUserListActivity.class, app.current().getClass());
        assertTrue(app.visibleTexts().toString(), app.visibleTexts().contains("im_10001"));
    }

    @Test
    public void messageSearchFindsASentMessageByKeyword() {
        AppDriver app = joinedChat().tap("iv_title_right").tap("查找聊天记录");
        app.type("et_keyword", "大家").tap("tv_search");

        assertTrue(app.visibleTexts().toString(), app.visibleTexts().contains("大家好"));
    }

    @Test
    public void theNoticesOfTheGroupAreListedNewestFirst() {
        AppDriver app = joinedChat().tap("群公告");

        assertEquals(GroupNoticeListActivity.class, app.current().getClass());
        List<String> texts = app.visibleTexts();
        // Both notices must be present: if "欢迎入群" were missing its index would be -1, and the
        // first index (at least 0) could not be smaller.
        assertTrue(texts.toString(), texts.indexOf("版本更新公告") >= 0 && texts.indexOf("版本更新公告") < texts.indexOf("欢迎入群"));
    }

    @Test
    public void noticesAllMarkedReadClearTheChatsNoticeRedPoint() {
        AppDriver app = joinedChat();
        // The view is found before leaving the chat, so the check after back reads the same chat
        // view.
        View redPoint = app.find("view_red_point");

        // On the notice list, title-right is the action the test expects to mark every notice
        // read, before back returns to the chat.
        app.tap("群公告").tap("iv_title_right").back();
        assertEquals(View.GONE, redPoint.getVisibility());
    }

    @Test
    public void aMessageReportedWithAReasonIsKeptByTheServer() {
        AppDriver app = joinedChat();
        // A long press on the sent message opens its popup menu.
        app.find("im_10001: 大家好").performLongClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // The menu listener is called directly with the item whose id is 2, as a tap on that item
        // would call it.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(2));
        // settle lets the report page appear before the reason "广告" is chosen and confirmed.
        app.settle().tap("广告").tap("btn_confirm");

        // The server keeps reports in its seed under im_reports; the first report's content must
        // be the chosen reason.
        assertEquals("广告", server.seed.getAsJsonArray("im_reports").get(0).getAsJsonObject().get("content").getAsString());
    }

    /** Logged in with real name, joined to 星河远征玩家群, in its chat with "大家好" sent. */
    private AppDriver joinedChat() {
        login(1);
        AtomicReference<Object> joined = new AtomicReference<>();
        new RecommendGroupPresenter(new RecommendView(new AtomicReference<>(), joined)).joinGroup(recommended().getList().get(0));
        await(joined);
        AppDriver chat = openChat("g2001", "星河远征玩家群");
        send(chat, "大家好");
        return chat;
    }

    /** Logs in to the box and then, as the app does on login, to the IM with the server's credentials. */
    private void login(int realName) {
        // realName becomes isreg in the sign-in JSON: 1 lets the user send, 0 gets the real-name
        // toast.
        AppDriver.signIn(server, "{\"userid\":\"10001\",\"username\":\"player01\",\"isreg\":" + realName + "}");
        AtomicReference<Object> im = new AtomicReference<>();
        new ImLoginPresenter(new ImLoginPresenter.ImLoginView() {
            @Override
            public void onImLoginFailed(String desc) {
                im.set("failed: " + desc);
            }

            @Override
            public void onImLoginSucceeded() {
                im.set("ok");
            }
        }).startImSession(UserManager.getUserIdSuffix());
        // On failure the reference holds "failed: <desc>", which the assertion message shows.
        assertEquals("ok", await(im));
    }

    /**
     * Each call builds a new presenter and sends a new refresh, so the page reflects the server's
     * current state.
     */
    private PageResult<RecommendGroupChatInfo> recommended() {
        AtomicReference<Object> page = new AtomicReference<>();
        new RecommendGroupPresenter(new RecommendView(page, new AtomicReference<>())).refresh();
        return (PageResult<RecommendGroupChatInfo>) await(page);
    }

    /** The group chat page as GroupChatLauncher opens it for jump 101 (id the group id, title its name). */
    private static AppDriver openChat(String groupId, String name) {
        ChatMessageItem item = new ChatMessageItem();
        // The chat launcher reads the group id from the title and the group name from the
        // subtitle.
        item.setTitle(groupId);
        item.setSubtitle(name);
        return AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), GroupChatActivity.class)
                .putExtra("chatInfo", GroupChatLauncher.toGroupInfo(item)));
    }

    private static void send(AppDriver chat, String text) {
        // The first EditText in the window is taken to be the message input; if there is none,
        // setText throws.
        firstEditText(chat.current().getWindow().getDecorView()).setText(text);
        chat.settle().tap("发送");
    }

    /**
     * Depth-first search in child order; it returns the first EditText it meets, or null when the
     * subtree has none.
     */
    private static EditText firstEditText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = firstEditText(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Page results go to the reference ListRecorder holds; the join outcome goes to joined, with
     * "failed: " before the message of a failed join.
     */
    private static class RecommendView extends ListRecorder<RecommendGroupChatInfo> implements RecommendGroupPresenter.RecommendGroupView {
        final AtomicReference<Object> joined;

        RecommendView(AtomicReference<Object> page, AtomicReference<Object> joined) {
            super(page);
            this.joined = joined;
        }

        @Override
        public void onJoinSucceeded(IMGroupChatDL.JoinGroupChatBusInfo busInfo) {
            joined.set(busInfo);
        }

        @Override
        public void onJoinFailed(String message) {
            joined.set("failed: " + message);
        }
    }

    /**
     * Fails with "timed out" when idleUntil returns false, that is when the condition never became
     * true.
     */
    private static void waitUntil(java.util.function.BooleanSupplier condition) {
        assertTrue("timed out", AppDriver.idleUntil(condition));
    }
}
