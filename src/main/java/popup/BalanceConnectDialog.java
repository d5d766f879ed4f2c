/*
 * Loads the balance connection picture from the global config into the VIP banner dialog's banner
 * image and uses the VIP banner layout. When the scattered config, its balance connection info or
 * that info's picture is missing, nothing is loaded here.
 */
package popup;

import android.content.Context;
import android.text.TextUtils;

import app.dialog3.VipBannerDialog;

import com.brivivia.sdk.common.core.SdkGlobalConfig;
import com.brivivia.sdk.common.entity.VipServiceConfigInfo;
import com.brivivia.sdk.common.utils.ResourceIds;

/**
 * The balance connection pop-up: the VIP banner dialog showing the balance service's picture
 * (the global config's balance connection info) instead of the VIP service's banner.
 */
public class BalanceConnectDialog extends VipBannerDialog {

    public BalanceConnectDialog(Context context) {
        super(context);
        // The scattered config may be null, so it is checked first. A null config or null balance
        // info leaves info null, and the image load below is skipped.
        VipServiceConfigInfo info = SdkGlobalConfig.getInstance().getOtherScatteredConfigInfo() != null
                ? SdkGlobalConfig.getInstance().getOtherScatteredConfigInfo().getBalanceConnectInfo() : null;
        if (info != null && !TextUtils.isEmpty(info.getServiceNewQrBackground())) {
            imageLoader.loadImage(bannerImage, -1, -1, info.getServiceNewQrBackground());
        }
    }

    @Override
    public int getLayoutId() {
        return ResourceIds.LayoutIds.vipBannerDialog;
    }

    @Override
    public boolean shouldShowBanner() {
        return false;
    }
}
