/*
 * Builds an AlertDialog without showing it. The positive button calls the listener's confirm, and
 * the negative button only closes the dialog.
 */
package app.dialog3;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;

/**
 * 登录/注册前未勾选协议时的确认弹窗：同意即视为勾选并继续原来的操作
 */
public class AgreementDialog {

    /**
     * The caller must show the returned dialog. With a null listener the positive button just
     * closes it.
     */
    public static Dialog create(Activity activity, final AgreementConfirmListener listener) {
        return new AlertDialog.Builder(activity)
                .setTitle("用户协议与隐私政策")
                .setMessage("请阅读并同意《用户协议》和《隐私政策》后继续")
                .setNegativeButton("不同意", null)
                .setPositiveButton("同意并继续", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) {
                            listener.confirm();
                        }
                    }
                })
                .create();
    }

    /**
     * Called once per tap on the positive button, after which AlertDialog closes itself.
     */
    public interface AgreementConfirmListener {
        void confirm();
    }
}
