/*
 * Feeds one JSON share request into ShareHelper.share and checks its three outcomes. With share
 * platforms initialised and the target app installed, an ACTION_SEND intent is started for that
 * package. With platforms initialised but no app, a toast is shown and nothing is started. With no
 * initialisation, the text and link go to the clipboard. tearDown clears the static ready flag on
 * PlatformShareHelper, so a later test sees platforms uninitialised unless it calls init itself.
 */
package app.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;

import app.helper.ShareHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import start.AppDriver;

/** Share from a web page's share call: to the platform's app, or copied for pasting. */
@RunWith(RobolectricTestRunner.class)
public class ShareJobsTest {
    /**
     * The app field selects the target; intro and url are joined with a newline into the shared
     * text, as every assertion below expects.
     */
    private static final String SHARE = "{\"app\":\"qq\",\"title\":\"好游戏\",\"intro\":\"快来一起玩\",\"url\":\"https://game.example/1\"}";
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        AppDriver.newProcess(); // with no screen of an earlier test on top to share from
    }

    @After
    public void tearDown() {
        PlatformShareHelper.ready = false;
    }

    @Test
    public void shareToQqHandsTitleTextAndLinkToQq() {
        PlatformShareHelper.init(true);
        PackageInfo qq = new PackageInfo();
        // Installing a package info under the helper's own constant makes the package-manager
        // shadow report that app as present.
        qq.packageName = PlatformShareHelper.PKG_QQ;
        shadowOf(app.getPackageManager()).installPackage(qq);

        ShareHelper.share(SHARE);

        Intent sent = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("com.tencent.mobileqq", sent.getPackage());
        assertEquals("好游戏", sent.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("快来一起玩\nhttps://game.example/1", sent.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void shareToQqWithoutQqInstalledSaysSoAndSendsNothing() {
        PlatformShareHelper.init(true);

        ShareHelper.share(SHARE);
        // Idling the main looper lets any posted work, including the toast, run before the toast
        // is read.
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals("您没有安装QQ，请先安装", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withoutSharePlatformsTheTextAndLinkAreCopiedForPasting() {
        // There is no init call here, so the test relies on ready being false, as tearDown leaves
        // it.
        ShareHelper.share(SHARE);

        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("快来一起玩\nhttps://game.example/1", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
