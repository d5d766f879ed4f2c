/*
 * A JumpAdDialog subclass whose create picks the picture from the SDK's configured orientation.
 * After the parent builds the window, onCreate pins it to one side of the screen, vertically
 * centred.
 */
package app.dialog3;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Gravity;

import androidx.annotation.NonNull;

import app.core2.SdkState;

import com.brivivia.sdk.common.entity.JumpInfo;

/**
 * The SDK's forced connection pop-up (the global config's force_conn): the ad dialog with the
 * configured picture (the alternative one when the game runs in portrait, orientation 1), on the
 * left or right side, whose tap follows the configured jump.
 */
public class ConnectionDialog extends JumpAdDialog {

    /**
     * Read in onCreate, so it must be set before the dialog is shown. create sets it.
     */
    public boolean sitLeft;

    public ConnectionDialog(@NonNull Activity activity) {
        super(activity);
    }

    public static ConnectionDialog create(Activity activity, boolean sitLeft, String link, String portraitLink, JumpInfo jumpInfo) {
        ConnectionDialog dialog = new ConnectionDialog(activity);
        dialog.sitLeft = sitLeft;
        // The portrait link is used only when the configured orientation is portrait. Any other
        // value, including undefined, takes the landscape link.
        dialog.setImageData("强制建联弹窗", SdkState.getConfigOrientation() == Configuration.ORIENTATION_PORTRAIT ? portraitLink : link);
        dialog.setJumpInfo(jumpInfo);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getWindow() != null) {
            // The gravity is set after super.onCreate so it is applied once the parent has set up
            // the window.
            getWindow().setGravity((sitLeft ? Gravity.START : Gravity.END) | Gravity.CENTER_VERTICAL);
        }
    }
}
