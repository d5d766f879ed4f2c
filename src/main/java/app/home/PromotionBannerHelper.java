/*
 * Shows or hides the home bottom promotion banner in the main activity binding and moves the
 * floating layout's bottom margin to make room for it. hasPromotionBanner is the shared test for
 * whether the promotion config holds a first item; FloatBannerController also calls it so that it
 * stays hidden while that banner exists. loadPromotionBanner picks hidden or visible through
 * setBannerVisibility, then loads the first item's icon with Glide.
 */
package app.home;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.brivivia.android.databinding.AppActivityMainBinding;
import com.brivivia.framework.base.BaseApplication;
import com.brivivia.sdk.R;
import com.brivivia.sdk.common.entity.BannerMsgInfo;
import com.brivivia.sdk.common.entity.PromotionConfigItem;
import com.bumptech.glide.Glide;

import app.helper.AppUtils;

import log.Logger;

import stats.JumpHandler;

import app.util2.PromotionManager;

/**
 * 首页底部浮层banner加载
 */
public class PromotionBannerHelper {
    /**
     * Static, so it holds for the whole process. It is set only by a dismissal with byUser
     * true and is never cleared here, so later loadPromotionBanner calls keep the banner hidden.
     */
    public static boolean closedByUser;

    /**
     * 是否有首页底部活动banner数据
     */
    public static boolean hasPromotionBanner() {
        // The first item of this config is what loadPromotionBanner shows; a null or empty value
        // at any level means there is nothing to show.
        PromotionConfigItem promotionConfigItem = PromotionManager.getConfig(13);
        if (promotionConfigItem == null || promotionConfigItem.getItems() == null || promotionConfigItem.getItems().size() == 0 || promotionConfigItem.getItems().get(0) == null) {
            return false;
        }
        return true;
    }

    public static void setBannerVisibility(AppActivityMainBinding binding, int visibility, boolean byUser) {
        binding.layoutPromotionBanner.getRoot().setVisibility(visibility);
        // A close by the user lasts for the rest of the process, because loadPromotionBanner
        // checks this flag first.
        if (byUser) {
            closedByUser = true;
        }

        if (visibility == View.VISIBLE) {
            JumpHandler.onEvent("box_app_promotion_home_bottom_banner_show");
        } else if (byUser) {
            JumpHandler.onEvent("box_app_promotion_home_bottom_banner_show");
        }
        try {
            // A failed cast or any other exception is printed, and the margin stays as it was.
            ViewGroup.MarginLayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.llFloat.getLayoutParams();
            // Bottom margin of the floating layout: 48dp base, or 76dp while the bar shows a
            // notice; a visible promotion banner adds 40dp, giving 88dp or 116dp.
            int baseMarginDp = 48;
            if (binding.viewBottomBar.isNoticeShowing()) {
                // 底部栏显示公告时，向上偏移28dp
                baseMarginDp += 28;
            }
            if (visibility == View.GONE) {
                // 将活动banner隐藏
                layoutParams.bottomMargin = AppUtils.dpToPx(baseMarginDp);
            } else {
                // 将活动banner显示
                layoutParams.bottomMargin = AppUtils.dpToPx(baseMarginDp + 40);
                // 显示活动banner时隐藏悬浮banner
                FloatBannerController.hideBannerIfShown();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void loadPromotionBanner(AppActivityMainBinding binding) {
        try {
            if (closedByUser) {
                Logger.log("setPromotionBannerView", "已经关闭过banner");
                setBannerVisibility(binding, View.GONE, false);
                return;
            }
            if (!hasPromotionBanner()) {
                Logger.log("setPromotionBannerView", "数据为空");
                // 隐藏 banner
                setBannerVisibility(binding, View.GONE, false);
                return;
            }

            // The config is fetched again; hasPromotionBanner has just confirmed that its first
            // item is not null.
            BannerMsgInfo bannerMsgInfo = PromotionManager.getConfig(13).getItems().get(0);

            // 显示 banner
            setBannerVisibility(binding, View.VISIBLE, false);
            // The placeholder and the error drawable are the same, so a slow or failed icon load
            // shows that background.
            Glide.with(BaseApplication.getAppContext())
                    .load(bannerMsgInfo.getIcon())
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .placeholder(R.drawable.ppx_bg_radius8_white_solid)
                    .error(R.drawable.ppx_bg_radius8_white_solid)
                    .into(binding.layoutPromotionBanner.ivPromotionBanner);

        } catch (Exception e) {
            e.printStackTrace();
            Logger.log("setPromotionBannerView", "error = " + e.getMessage());
        }
    }

}
