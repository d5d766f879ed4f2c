/*
 * Offers the VIP connection banner when the global config's VIP service has a banner, the relation
 * status is not 1, and both reminder settings still allow it. canShow() checks these conditions,
 * and show() builds the dialog on the SDK's current activity with the given picture. Callers run
 * canShow() first, because show() does not check these conditions itself.
 */
package popup;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import app.core2.SdkState;
import app.dialog3.VipBannerDialog;
import app.util2.SdkSettings;

import com.brivivia.sdk.common.core.SdkGlobalConfig;
import com.brivivia.sdk.common.entity.VipServiceConfigInfo;
import com.brivivia.sdk.common.utils.ResourceIds;

/**
 * The VIP connection pop-up: the VIP service's banner from the global config, shown to a user not
 * yet linked to the VIP service (relation status other than 1).
 */
public class VipConnectDialog extends VipBannerDialog {

    public VipConnectDialog(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return ResourceIds.LayoutIds.vipBannerDialog;
    }

    @Override
    public boolean shouldShowBanner() {
        return false;
    }

    /**
     * The global config carries a VIP service with a banner, the user is not linked to it, and
     * neither reminder setting holds it back.
     */
    public static boolean canShow() {
        // The scattered config can be null. Then info stays null and canShow() returns false.
        VipServiceConfigInfo info = SdkGlobalConfig.getInstance().getOtherScatteredConfigInfo() != null
                ? SdkGlobalConfig.getInstance().getOtherScatteredConfigInfo().getVipServiceConfigInfo() : null;
        // All four conditions must hold. For example, status 1 returns false whatever the
        // settings; status 0 with a banner and both reminder flags true returns true.
        return info != null && info.getRelationStatus() != 1 && !TextUtils.isEmpty(info.getServiceNewQrBackground())
                && SdkSettings.getAppInstance().isBuildConnectionVipTodayReminderNeeded()
                && SdkSettings.getAppInstance().isBuildConnectionVipReminderNeeded();
    }

    /**
     * Shows the pop-up over the SDK's current activity with the banner at imageUrl.
     */
    public static void show(String imageUrl) {
        Activity activity = SdkState.getCurrentActivity();
        // With no current activity, or one that is finishing, nothing is built, because the dialog
        // needs a live activity.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        VipConnectDialog dialog = new VipConnectDialog(activity);
        // An empty url skips the load but still passes the dialog on.
        if (!TextUtils.isEmpty(imageUrl)) {
            dialog.imageLoader.loadImage(dialog.bannerImage, -1, -1, imageUrl);
        }
        // showIfAllowed makes the final decision whether the dialog appears.
        VipBannerDialog.showIfAllowed(dialog);
    }
}
