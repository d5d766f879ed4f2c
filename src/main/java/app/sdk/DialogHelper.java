/*
 * Decides which promotional or service dialog to show, using global config and server requests.
 * showNoticeDialog fetches the game-activity list through AsyncHelper. Its callback either opens
 * the notice activity or falls back to showPopupDialogs. That method picks exactly one of three:
 * the VIP banner, the VIP connect dialog, or showActivityPopup, which fetches a popup and shows a
 * jump dialog on the current activity. createSdkDialog stands apart and is gated by canShowDialog.
 */
package app.sdk;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import app.api.ActivityPopupRequest;
import app.api.PagedRequest;
import util.BroadcastHelper;
import app.core2.SdkState;
import app.dialog3.ConnectionDialog;
import app.dialog3.JumpAdDialog;
import app.dialog3.VipBannerDialog;
import popup.VipConnectDialog;
import log.Logger;
import app.util2.SdkSettings;
import com.brivivia.sdk.common.core.SdkGlobalConfig;
import com.brivivia.sdk.common.entity.ActivityPopup;
import com.brivivia.sdk.common.entity.GameActivityInfo;
import com.brivivia.sdk.common.entity.JumpInfo;
import com.brivivia.sdk.common.entity.SdkConnectionInfo;
import com.brivivia.sdk.common.entity.VipServiceConfigInfo;
import com.brivivia.sdk.ui.activity.GameActivityNoticeActivity;

import java.util.List;

public class DialogHelper {
    /**
     * Returns null when canShowDialog is false or there is no activity, so callers must check the
     * result. Links default to empty strings and jumpInfo to null.
     */
    public static ConnectionDialog createSdkDialog(Activity activity) {
        if (!canShowDialog())
            return null;
        if (activity == null)
            return null;
        // 获取服务器数据
        SdkConnectionInfo info = SdkGlobalConfig.getInstance().getSdkConnectionInfo();
        boolean shouldSitLeft = false;
        String link = "";
        String portraitLink = "";
        JumpInfo jumpInfo = null;
        if (info != null) {
            // Only showType 1 places the dialog on the left; any other value gives false.
            shouldSitLeft = info.getShowType() == 1;
            jumpInfo = info.getJumpInfo();
            // Both URLs are passed on whatever the orientation is, although canShowDialog checks
            // only the one for the current orientation.
            link = info.getUrl();
            portraitLink = info.getAltUrl();
        }
        // 创建弹窗
        return ConnectionDialog.create(activity, shouldSitLeft, link, portraitLink, jumpInfo);
    }

    /**
     * The order is strict. The banner wins; the VIP connect dialog is considered only when the
     * banner cannot show; the activity popup only when neither can. If the VIP connect dialog can
     * show but its config is missing, the method returns without trying the activity popup.
     */
    public static void showPopupDialogs() {
        if (VipBannerDialog.canShowDialog()) {
            Logger.debug("sdkdialoghelper", "显示====余量弹窗");
            VipBannerDialog.downloadAndShow(SdkGlobalConfig.getInstance().getOtherScatteredConfigInfo().getPrivacyCode().getImageUrl());
        }else if (VipConnectDialog.canShow()) {
            VipServiceConfigInfo vipServiceConfig = null;
            if (SdkGlobalConfig.getInstance().getOtherScatteredConfigInfo() != null) {
                vipServiceConfig = SdkGlobalConfig.getInstance().getOtherScatteredConfigInfo().getVipServiceConfigInfo();
            }
            if (vipServiceConfig == null) {
                return;
            }
            Logger.debug("sdkdialoghelper", "显示====vip建联弹窗");
            VipConnectDialog.show(vipServiceConfig.getServiceNewQrBackground());
        }else{
            Logger.debug("sdkdialoghelper","不显示vip建联弹窗， 去检查活动弹窗数据====");
            showActivityPopup();
        }
    }

    /**
     * Needs connection info, jump info and a non-empty URL for the configured orientation.
     * Orientation 1 checks altUrl and any other value checks url. For example, orientation 1 with
     * only url set returns false.
     */
    public static boolean canShowDialog() {
        // 获取服务器数据
        SdkConnectionInfo info = SdkGlobalConfig.getInstance().getSdkConnectionInfo();
        if (info == null) {
            return false;
        }
        if (info.getJumpInfo() == null) {
            return false;
        }
        // 判断弹窗类型是否可以弹窗
        if (SdkState.getConfigOrientation() == 1) {
            if (!TextUtils.isEmpty(info.getAltUrl())) {
                return true;
            }
        } else {
            if (!TextUtils.isEmpty(info.getUrl())) {
                return true;
            }
        }
        return false;
    }

    /**
     * 显示游戏活动通知界面
     */
    public static void showNoticeDialog() {
        // The task's Boolean reaches onResult. It is true only when the request succeeds and
        // returns a non-null, non-empty list.
        AsyncHelper.runAsync(new AsyncHelper.Task<Boolean>() {
            @Override
            public Boolean call() {
                // 请求游戏活动数据
                PagedRequest<GameActivityInfo> req = new PagedRequest<>();
                req = req.request(814, 1, "0", 1, GameActivityInfo.class);
                if (req.isSuccess()) {
                    List<GameActivityInfo> list = req.getResult().getList();
                    return list != null && list.size() > 0;
                }
                return false;
            }
        }, new AsyncHelper.ResultCallback<Boolean>() {
            @Override
            public void onResult(Boolean result) {
                // The notice activity opens only when there are activities and the settings flag
                // asks for the reminder. In every other case the popup chain runs and
                // ACTION_FLOAT_VIEW_SET_HALF is broadcast; that broadcast is not sent when the
                // notice activity opens.
                boolean reminderNeeded = SdkSettings.getAppInstance().isGameActivityNoticeReminderNeeded();
                if (result && reminderNeeded) {
                    GameActivityNoticeActivity.launch();// 打开---游戏活动通知界面
                } else {
                    showPopupDialogs();// 检查余量、vip建联、活动等弹窗，并显示
                    BroadcastHelper.send(new Intent("ACTION_FLOAT_VIEW_SET_HALF"));
                }
            }
        });
    }

    /**
     * 活动弹窗
     */
    public static void showActivityPopup() {
        AsyncHelper.runAsync(new AsyncHelper.Task<ActivityPopup>() {
            @Override
            public ActivityPopup call() {
                // 请求活动弹窗数据
                ActivityPopupRequest req = new ActivityPopupRequest();
                // requestPopup returns the request object, which is reassigned. A failed request
                // yields null, and onResult then shows nothing.
                req = req.requestPopup(1);
                if (req.isSuccess()) {
                    return req.getPopup();
                }
                return null;
            }
        }, new AsyncHelper.ResultCallback<ActivityPopup>() {
            @Override
            public void onResult(ActivityPopup result) {
                if (result != null) {
                    String id = result.getId();
                    // A null id becomes an empty string before it is passed to setImageData.
                    if (id == null) {
                        id = "";
                    }

                    // The dialog attaches to whichever activity is current when the result
                    // arrives, not when the request was made. If there is none, the popup is
                    // dropped.
                    Activity top = SdkState.getCurrentActivity();
                    if (top == null) {
                        return;
                    }
                    Logger.debug("sdkdialoghelper", "显示====活动弹窗");
                    new JumpAdDialog(top)
                            .setImageData(id, result.getIcon())
                            .setJumpInfo(result.getActObj())
                            .show();
                }
            }
        });
    }
}
