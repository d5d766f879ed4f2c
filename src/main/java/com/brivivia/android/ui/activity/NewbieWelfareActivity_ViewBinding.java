/*
 * Binds NewbieWelfareActivity's views by id and sends clicks on its four clickable views to the
 * activity's onClick. The constructor looks up each required view and casts it to the field's
 * type. It also keeps the clickable views, so unbind can detach their listeners after clearing the
 * activity's fields. unbind is single-use: after the first call, target is null and a second call
 * throws.
 */
package com.brivivia.android.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.container.NewbieCouponListHView;
import com.brivivia.android.ui.widget.container.NewbieWelfareGridAppListView;
import com.brivivia.sdk.ui.widget.button.AlphaButton;

public class NewbieWelfareActivity_ViewBinding implements Unbinder {
    /**
     * Set to null in unbind. A null value marks the bindings as already cleared.
     */
    public NewbieWelfareActivity target;

    /**
     * Held apart from the activity's typed fields, so the listener can still be removed after
     * those fields are nulled.
     */
    public View viewBtnNewbieCouponGet;

    public View viewBtnAppGiftGet;

    public View viewTvBannerTips;

    public View viewIvBanner;

    @UiThread
    public NewbieWelfareActivity_ViewBinding(final NewbieWelfareActivity target,
                                             View view) {
        this.target = target;
        // findRequiredView throws if the id is missing from the layout, and the quoted description
        // names the field in the error message.
        target.mViewStatus = Utils.findRequiredView(view, R.id.view_status, "field 'mViewStatus'");
        target.mLayoutTitle = Utils.findRequiredViewAsType(view, R.id.layout_title, "field 'mLayoutTitle'", LinearLayout.class);
        target.mViewScroll = Utils.findRequiredViewAsType(view, R.id.view_scroll, "field 'mViewScroll'", NestedScrollView.class);
        target.mCollectionNewbieCoupon = Utils.findRequiredViewAsType(view, R.id.collection_newbie_coupon, "field 'mCollectionNewbieCoupon'", NewbieCouponListHView.class);
        // This view is both a field and a click target. A single lookup as a plain View serves
        // both, and castView then checks it is a Button.
        View view1 = Utils.findRequiredView(view, R.id.btn_newbie_coupon_get, "field 'mBtnNewbieCouponGet' and method 'onClick'");
        target.mBtnNewbieCouponGet = Utils.castView(view1, R.id.btn_newbie_coupon_get, "field 'mBtnNewbieCouponGet'", Button.class);
        viewBtnNewbieCouponGet = view1;
        // DebouncingOnClickListener drops rapid repeat taps. All four listeners call the same
        // target.onClick, which branches on the view id.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mCollectionAppList = Utils.findRequiredViewAsType(view, R.id.collection_app_list, "field 'mCollectionAppList'", NewbieWelfareGridAppListView.class);
        target.mTvCouponList = Utils.findRequiredViewAsType(view, R.id.tv_coupon_list, "field 'mTvCouponList'", TextView.class);
        View view2 = Utils.findRequiredView(view, R.id.btn_app_gift_get, "field 'mBtnAppGiftGet' and method 'onClick'");
        target.mBtnAppGiftGet = Utils.castView(view2, R.id.btn_app_gift_get, "field 'mBtnAppGiftGet'", Button.class);
        viewBtnAppGiftGet = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view3 = Utils.findRequiredView(view, R.id.tv_banner_tips, "field 'mTvBannerTips' and method 'onClick'");
        target.mTvBannerTips = Utils.castView(view3, R.id.tv_banner_tips, "field 'mTvBannerTips'", AlphaButton.class);
        viewTvBannerTips = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mTvRuleTips = Utils.findRequiredViewAsType(view, R.id.tv_rule_tips, "field 'mTvRuleTips'", TextView.class);
        View view4 = Utils.findRequiredView(view, R.id.iv_banner, "field 'mIvBanner' and method 'onClick'");
        target.mIvBanner = Utils.castView(view4, R.id.iv_banner, "field 'mIvBanner'", ImageView.class);
        viewIvBanner = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The local copy lets this.target be cleared first while the fields are still reachable.
        // The null check is what makes a second unbind throw.
        NewbieWelfareActivity target = this.target;
        if (target != null) {
            this.target = null;
            target.mViewStatus = null;
            target.mLayoutTitle = null;
            target.mViewScroll = null;
            target.mCollectionNewbieCoupon = null;
            target.mBtnNewbieCouponGet = null;
            target.mCollectionAppList = null;
            target.mTvCouponList = null;
            target.mBtnAppGiftGet = null;
            target.mTvBannerTips = null;
            target.mTvRuleTips = null;
            target.mIvBanner = null;
            // Removes the listeners, whose anonymous classes capture target, so the views no
            // longer reach the activity.
            this.viewBtnNewbieCouponGet.setOnClickListener(null);
            this.viewBtnNewbieCouponGet = null;
            this.viewBtnAppGiftGet.setOnClickListener(null);
            this.viewBtnAppGiftGet = null;
            this.viewTvBannerTips.setOnClickListener(null);
            this.viewTvBannerTips = null;
            this.viewIvBanner.setOnClickListener(null);
            this.viewIvBanner = null;
        } else {
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
