/*
 * Builds a two-item list dialog once in the constructor and passes the tapped item's index (0 or
 * 1, in item order) to the listener; show only displays that prebuilt dialog.
 */
package app.agreement;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

/**
 * Asks which package of a game to download: the normal one (choice 0) or the quicken one
 * (choice 1).
 */
public class ChoiceDialog {

    public interface OnChoiceListener {
        void onChoice(int choice);
    }

    public final AlertDialog dialog;

    public ChoiceDialog(Activity activity, final OnChoiceListener listener) {
        dialog = new AlertDialog.Builder(activity)
                .setTitle("选择下载版本")
                .setItems(new String[]{"普通版", "加速版"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        // A null listener is allowed; the tap then only closes the list.
                        if (listener != null) {
                            listener.onChoice(which);
                        }
                    }
                })
                .create();
    }

    public void show() {
        dialog.show();
    }
}
