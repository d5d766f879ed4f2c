/*
 * Drives the cloud-player screens with Robolectric alone: each test builds MultiTaskActivity from
 * a start intent, fires its first layout so it starts CloudPlayerActivity, and builds the player
 * from the intent it started. No cloud service runs, so each launch fails with code -1, and the
 * tests move the main looper on by RETRY_DELAY_MS to step through the retries to the final failure
 * and its alert. A host's StartConfig is set on the CloudSdk singleton before the task opens, and
 * the player's dialog config can be changed before the failure that reads it.
 */
package com.sq.sdk.cloudgame.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.sq.sdk.cloudgame.CloudSdk;
import com.sq.sdk.cloudgame.ICloudSdkApi;
import com.sq.sdk.cloudgame.R;
import com.sq.sdk.cloudgame.StartConfig;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The cloud-player session: the player screen opens for a device, says it is connecting,
 * retries when the cloud client fails (no cloud service on this machine) and then tells why in
 * an alert whose exit button closes it.
 */
@RunWith(RobolectricTestRunner.class)
public class CloudPlayerSessionTest {

    /** The device's task (MultiTaskActivity) as CloudLauncher starts it; it opens the player after its first layout. */
    static CloudPlayerActivity open() {
        return openWith(null);
    }

    /** The same, after the host set its start config (null: none, as in a new process), as ICloudSdkApi offers it. */
    static CloudPlayerActivity openWith(StartConfig host) {
        // Set before the task opens; openWith(null) also clears a config an earlier test left on
        // the singleton.
        CloudSdk.getInstance().setStartConfig(host);
        Intent task = new Intent(RuntimeEnvironment.getApplication(), MultiTaskActivity.class)
                .putExtra("method", "start")
                .putExtra("userPhoneId", "10001-1")
                .putExtra("taskName", "云设备1")
                .putExtra("deviceId", "dev-10001-1");
        MultiTaskActivity multiTask = Robolectric.buildActivity(MultiTaskActivity.class, task).setup().get();
        // Fires the layout listeners by hand, so the player is started now and its intent can be
        // taken.
        multiTask.screenshotView.getViewTreeObserver().dispatchOnGlobalLayout();
        Intent started = shadowOf(multiTask).getNextStartedActivity();
        assertEquals(CloudPlayerActivity.class.getName(), started.getComponent().getClassName());
        // Built from the intent the task started, so the player gets the task's extras.
        return Robolectric.buildActivity(CloudPlayerActivity.class, started).setup().get();
    }

    @Test
    public void aFailedLaunchIsRetriedThenShownAndTheAlertClosesThePlayer() {
        CloudPlayerActivity player = open();
        TextView state = player.findViewById(R.id.sq_cloudplay_loading_text);
        // The start config now carries the task's userPhoneId.
        assertEquals("10001-1", ((CloudSdk) CloudSdk.getInstance()).getStartConfig().getUserPhoneId());
        // The first failure already shows right after setup, with a retry announced.
        assertEquals("连接失败，正在重试（-1 : no cloud service on this machine）", state.getText().toString());
        assertEquals(View.GONE, player.findViewById(R.id.sq_cloudplay_ctrl_panel).getVisibility());

        // One delay uses up the retries and a second brings the final failure, which is why the
        // other tests wait 2 * RETRY_DELAY_MS.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(CloudPlayerActivity.RETRY_DELAY_MS));
        assertEquals(CloudPlayerActivity.LaunchListener.MAX_RETRIES, player.launchListener.retries);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(CloudPlayerActivity.RETRY_DELAY_MS));

        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(alert.isShowing());
        assertEquals("启动游戏失败\n-1 : no cloud service on this machine", shadowOf(alert).getMessage().toString());
        assertEquals("no cloud service on this machine", state.getText().toString());
        // The negative button is the exit; idling runs what its click posted.
        alert.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(player.isFinishing());
    }

    @Test
    public void aLaunchFailedForGoodShowsTheHostsExitText() {
        CloudPlayerActivity player = open();
        // Changed before the final failure, so the alert built then takes the host's exit text.
        player.dialogUIConfig.alertTextDefine = new StartConfig.AlertTextDefine();
        player.dialogUIConfig.alertTextDefine.btn_exit = "返回大厅";
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2 * CloudPlayerActivity.RETRY_DELAY_MS));

        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("返回大厅", alert.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
    }

    @Test
    public void aHostThatDisablesTheInnerErrorDialogGetsNoAlert() {
        StartConfig host = new StartConfig(null);
        host.dialogUIConfig.isDisableInnerErrMsgDialog = true;
        openWith(host);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2 * CloudPlayerActivity.RETRY_DELAY_MS));
        // With the inner error dialog off, the final failure shows no alert.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void theHostsStartQualityIsAppliedWhenThePhoneHasNone() {
        StartConfig host = new StartConfig(null);
        host.floatUIConfig.qualityLevelCfg = ICloudSdkApi.QualityLevel.HD;
        CloudPlayerActivity player = openWith(host);
        // Calls the launch success directly to reach the connected state; the quality control then
        // shows the HD label.
        player.launchListener.onLaunchSuccess();
        assertEquals("高清", ((TextView) player.findViewById(R.id.sq_cloudplay_ctrl_quality)).getText().toString());
    }

    @Test
    public void theExitButtonClosesThePlayerWhileItConnects() {
        CloudPlayerActivity player = open();
        // Exit closes the player even before any launch succeeds.
        player.findViewById(R.id.sq_cloudplay_ctrl_exit).performClick();
        assertTrue(player.isFinishing());
    }
}
