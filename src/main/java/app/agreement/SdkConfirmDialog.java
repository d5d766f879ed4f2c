/*
 * Builds a confirm dialog from the game's account and the current account text. The confirm button
 * is wired to SdkJumpHandler's auto-login, and the cancel button to running the pending jump.
 */
package app.agreement;

import android.content.Context;

import app.core.SdkJumpHandler;
import app.dialog3.ConfirmDialog;
import app.user.UserManager;

/**
 * Asked when a game hands the user over to the box logged in as another account than the box's
 * (or while the box has none): log in with the game's account and then open the page the game
 * asked for, or stay as is (the page opens for the account logged in, if any).
 */
public class SdkConfirmDialog extends ConfirmDialog {

    public SdkConfirmDialog(Context context, String sdkUser, String currentAccountText) {
        super(context, messageOf(sdkUser, currentAccountText));
        // The message dialog clears the message it is built with.
        setMessage(messageOf(sdkUser, currentAccountText));
        setConfirmButton("切换", v -> SdkJumpHandler.getInstance().prepareAutoLogin());
        setNegativeButton("取消", v -> {
            // Without a logged-in user, cancel starts no jump.
            if (UserManager.isLoggedIn()) {
                SdkJumpHandler.getInstance().executeJump();
            }
        });
    }

    public static String messageOf(String sdkUser, String currentAccountText) {
        // Three lines joined with \n: the game account, the caller's account text as given, then
        // the switch question.
        return "游戏登录账号：" + sdkUser + "\n" + currentAccountText + "\n是否切换为游戏账号？";
    }
}
