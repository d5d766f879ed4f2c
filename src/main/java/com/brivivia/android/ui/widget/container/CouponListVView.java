/*
 * Shows CouponInfo rows through the coupon list adapter created below. A tap opens the detail of
 * the coupon's game, tagged with this view's page source.
 */
package com.brivivia.android.ui.widget.container;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.brivivia.android.ui2.coupon.adapter.AppCouponListAdapter;
import com.brivivia.android.ui2.coupon.adapter.CommonCouponListAdapter;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.entity.CouponInfo;
import com.brivivia.sdk.ui.widget.container.ItemCollectionView;

import app.core.JumpNavigator;

/**
 * A vertical list of coupons, claimed in place. A tap on a game's coupon opens that game.
 */
public class CouponListVView extends ItemCollectionView<CouponInfo, CommonCouponListAdapter.AppViewHolder> {

    public CouponListVView(Context context) {
        super(context);
    }

    public CouponListVView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The rows of AppCouponListAdapter, each with its claim button (a general coupon has no game).
     */
    @Override
    public BaseRecyclerAdapter<CouponInfo, CommonCouponListAdapter.AppViewHolder> createAdapter() {
        return new AppCouponListAdapter(null);
    }

    @Override
    public void onItemClick(int position, CouponInfo item) {
        // A null item and a coupon without a game both give null, and then the tap opens nothing,
        // so a general coupon's row stays where it is.
        AppInfo appInfo = item != null ? item.getAppInfo() : null;
        if (appInfo != null) {
            JumpNavigator.openGameDetailWithSource(appInfo.getAppId(), appInfo.getAppName(), getPageSource());
        }
    }
}
