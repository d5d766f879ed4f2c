/*
 * Builds a MessageDialog with a title, a cancel label and an open-game button for the game given
 * by its AppInfo.
 */
package dialog;

import android.app.Activity;
import android.view.View;

import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.utils.SdkUtil;

import app.dialog.MessageDialog;
import util.ToastUtil;

/**
 * Code gifts (types 18 and 19) are handed out inside the game: the dialog says so and opens the
 * installed game.
 */
public class CodeGiftHelper {

    public static void showDialog(final Activity activity, final AppInfo appInfo) {
        // With no activity or no app there is nothing to show or launch, so the method returns
        // silently.
        if (activity == null || appInfo == null) {
            return;
        }
        MessageDialog dialog = new MessageDialog(activity, "该礼包需在游戏内领取，请进入游戏后在福利活动中领取礼包码。");
        dialog.setTitle("游戏内领取");
        dialog.setCancelText("取消");
        dialog.setConfirmButton("打开游戏", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Installation is checked at tap time, so a game installed while the dialog is
                // open still launches; otherwise a toast asks the user to install it first.
                if (SdkUtil.isPackageInstalled(appInfo.getPackageName())) {
                    SdkUtil.launchPackage(activity, appInfo.getPackageName());
                } else {
                    ToastUtil.show("请先下载安装游戏");
                }
            }
        });
        dialog.show();
    }
}
