/*
 * A VipBannerDialog that always shows its banner and uses the shared vipBannerDialog layout;
 * everything else, including how the banner is loaded, comes from VipBannerDialog.
 */
package app.dialog3;

import android.content.Context;

import com.brivivia.sdk.common.utils.ResourceIds;

/**
 * The balance promotion pop-up: its banner is the picture downloadAndShow saved to a local file.
 */
public class VipPromoDialog extends VipBannerDialog {

    public VipPromoDialog(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return ResourceIds.LayoutIds.vipBannerDialog;
    }

    @Override
    public boolean shouldShowBanner() {
        return true;
    }
}
