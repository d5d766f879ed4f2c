/*
 * Tests the medal flows against a local StubServer that each test starts and signs user 10001
 * into, and that tearDown resets through AppDriver. The first test drives the presenters directly:
 * each callback stores its result in an AtomicReference read back through await, so every step
 * checks what the server answered before the next call. It loads the wall, loads medal 9001's
 * detail, wears it, then reloads to see that the worn state was kept. The two screen tests launch
 * MedalDetailActivity with a MedalInfo parsed from a bare JSON id and check the texts shown.
 */
package ui.medal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static start.AppDriver.await;

import android.content.Intent;

import com.brivivia.android.ui2.medal.MedalDetailActivity;
import com.brivivia.android.ui2.medal.bean.UserMedalWallInfo;
import com.brivivia.sdk.common.entity.MedalInfo;
import com.google.gson.Gson;

import java.util.concurrent.atomic.AtomicReference;

import medal.entity.MedalDetailInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import start.AppDriver;
import stubserver.StubServer;

/** Medals: a user's medal wall, and wearing a medal got, through the medal presenters against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class MedalJobsTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = StubServer.start();
        // The server is started first because signIn needs it.
        AppDriver.signIn(server, "{\"userid\":\"10001\"}");
    }

    @After
    public void tearDown() {
        AppDriver.reset(server);
    }

    @Test
    public void theWallCountsTheMedalsGotAndAMedalGotIsWornButNotOneMissing() {
        AtomicReference<UserMedalWallInfo> wall = new AtomicReference<>();
        // The success flag is ignored; only the wall info is kept, so a failed load leaves nothing
        // for await to return.
        MedalWallPresenter wallPresenter = new MedalWallPresenter((ok, info) -> wall.set(info));
        wallPresenter.setUserId("10001");
        wallPresenter.onResume();
        // The seed gives user 10001 two medals got.
        assertEquals(2, await(wall).getMedalCount());

        AtomicReference<Object> worn = new AtomicReference<>();
        AtomicReference<MedalDetailInfo> detail = new AtomicReference<>();
        MedalDetailPresenter presenter = new MedalDetailPresenter(new MedalDetailPresenter.MedalDetailView() {
            @Override
            public void onMedalDetailLoaded(boolean isSuccess, MedalDetailInfo info) {
                detail.set(info);
            }

            @Override
            public void onMedalWorn(boolean isSuccess, MedalInfo medal, String errorMsg) {
                // worn holds the MedalInfo on success and the error text otherwise, hence the cast
                // below.
                worn.set(isSuccess ? medal : errorMsg);
            }

            @Override
            public void setSelectPos(int position) {
            }
        });
        presenter.requestMedalDetail("10001", 9001);
        MedalInfo got = await(detail).getMedalList().get(0);
        assertEquals(MedalInfo.MEDAL_STATE_HAD_GET, got.getStatus());

        presenter.changeWearState(1, got);
        assertEquals(MedalInfo.MEDAL_STATE_HAD_WEAR, ((MedalInfo) await(worn)).getStatus());
        // Cleared so the next await cannot return the detail from the first load.
        detail.set(null);
        presenter.requestMedalDetail("10001", 9001);
        assertEquals(MedalInfo.MEDAL_STATE_HAD_WEAR, await(detail).getMedalList().get(0).getStatus());

        // one not got: the screen sends nothing for it, and the server refuses it too
        worn.set(null);
        // worn was cleared just before, so the assertion sees only the outcome of this call for
        // medal 9002.
        medal.api.MedalApi.changeWearState(9002, 1);
        assertEquals("还未获得该勋章", await(worn));
    }

    /** A medal whose detail holds only itself is worn from its screen, which shows no list for it. */
    @Test
    public void aSingleMedalIsWornFromItsDetailScreen() {
        AppDriver.newProcess();
        AppDriver app = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), MedalDetailActivity.class)
                .putExtra("KEY_USER_ID", "10001").putExtra("KEY_MEDAL_INFO", new Gson().fromJson("{\"id\":9001}", MedalInfo.class)));
        // Tapping the wear button should switch its label to the cancel-wear text.
        assertTrue(app.tap("立即佩戴").visibleTexts().contains("取消佩戴"));
    }

    /** A medal not got shows the user's progress towards it. */
    @Test
    public void aMedalNotGotShowsTheProgressTowardsIt() {
        AppDriver.newProcess();
        AppDriver app = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), MedalDetailActivity.class)
                .putExtra("KEY_USER_ID", "10001").putExtra("KEY_MEDAL_INFO", new Gson().fromJson("{\"id\":9002}", MedalInfo.class)));
        // The message lists every visible text when the progress line is missing.
        assertTrue(app.visibleTexts().toString(), app.visibleTexts().contains("当前进度：300/1000"));
    }
}
