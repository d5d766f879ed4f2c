/*
 * Configures a PointConfirmDialog as type 1 with a single 知道了 confirm label, the shared common
 * content layout and a separate message layout.
 */
package app.dialog;

import android.content.Context;
import android.os.Bundle;

import com.brivivia.android.R;

import app.dialog3.PointConfirmDialog;

public class MessageDialog extends PointConfirmDialog {

    public MessageDialog(Context context, String msg) {
        super(context, msg);
        setType(1);
        setConfirmText("知道了");
        setMessage("");
        setContentLayout(R.layout.app_dialog_common);
        setMessageLayout(R.layout.app_dialog_common_message);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

}
