/*
 * Binds the home service screen's views onto a HomeServiceFragment and clears them again. The
 * constructor looks up each view by resource id inside source and stores it on the fragment. For
 * the ten tappable views it also keeps the view in a field of its own and attaches a debounced
 * listener that forwards the click to the fragment's onViewClicked. unbind reverses this: it nulls
 * every fragment field, detaches those ten listeners and drops the kept views. The two steps must
 * run in that order and only once each, because a second unbind throws.
 */
package com.brivivia.android.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.SmallBannerLayout;
import com.brivivia.sdk.ui.widget.button.AlphaButton;
import com.brivivia.sdk.ui.widget.button.AlphaLinearLaoyut;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class HomeServiceFragment_ViewBinding implements Unbinder {
    /**
     * Fragment being bound. The constructor sets it and unbind nulls it, and that null is how a
     * repeated unbind is detected.
     */
    public HomeServiceFragment target;

    /**
     * Kept only so unbind can remove the click listener from this view. The layout fields below
     * serve the same purpose.
     */
    public View viewBtnMyList;

    public View viewLayout1;

    public View viewLayout2;

    public View viewLayout3;

    public View viewLayout4;

    public View viewLayout5;

    public View viewLayout6;

    public View viewLayout7;

    public View viewLayoutHumanService;

    public View viewLayout8;

    /**
     * Must run on the UI thread after the fragment's layout has been inflated into source. Each
     * lookup throws IllegalStateException naming the quoted field or method if the id is missing,
     * and castView throws if the view is not of the requested class. A layout change that drops or
     * retypes one of these views therefore fails here, and any listeners attached before the
     * failure stay attached.
     */
    @UiThread
    public HomeServiceFragment_ViewBinding(final HomeServiceFragment target, View source) {
        this.target = target;

        // Reused holder for each view that both fills a fragment field and gets a click listener.
        View view;
        view = Utils.findRequiredView(source, R.id.layout1, "field 'mLayout1' and method 'onViewClicked'");
        target.mLayout1 = Utils.castView(view, R.id.layout1, "field 'mLayout1'", AlphaLinearLaoyut.class);
        viewLayout1 = view;
        // The debounced listener drops clicks that arrive before a re-enable step, posted by the
        // previous accepted click, has run on the main thread. A quick double tap therefore
        // reaches onViewClicked once, and passing the view on lets onViewClicked tell the sources
        // apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // layout2 through layout8 follow the same steps: look up, cast to AlphaLinearLaoyut,
        // remember for unbind, forward clicks.
        view = Utils.findRequiredView(source, R.id.layout2, "field 'mLayout2' and method 'onViewClicked'");
        target.mLayout2 = Utils.castView(view, R.id.layout2, "field 'mLayout2'", AlphaLinearLaoyut.class);
        viewLayout2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout3, "field 'mLayout3' and method 'onViewClicked'");
        target.mLayout3 = Utils.castView(view, R.id.layout3, "field 'mLayout3'", AlphaLinearLaoyut.class);
        viewLayout3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout4, "field 'mLayout4' and method 'onViewClicked'");
        target.mLayout4 = Utils.castView(view, R.id.layout4, "field 'mLayout4'", AlphaLinearLaoyut.class);
        viewLayout4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout5, "field 'mLayout5' and method 'onViewClicked'");
        target.mLayout5 = Utils.castView(view, R.id.layout5, "field 'mLayout5'", AlphaLinearLaoyut.class);
        viewLayout5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout6, "field 'mLayout6' and method 'onViewClicked'");
        target.mLayout6 = Utils.castView(view, R.id.layout6, "field 'mLayout6'", AlphaLinearLaoyut.class);
        viewLayout6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout7, "field 'mLayout7' and method 'onViewClicked'");
        target.mLayout7 = Utils.castView(view, R.id.layout7, "field 'mLayout7'", AlphaLinearLaoyut.class);
        viewLayout7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout8, "field 'mLayout8' and method 'onViewClicked'");
        target.mLayout8 = Utils.castView(view, R.id.layout8, "field 'mLayout8'", AlphaLinearLaoyut.class);
        viewLayout8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // This button is cast to AlphaButton rather than AlphaLinearLaoyut, so the layout must
        // declare that widget type for btn_my_list.
        view = Utils.findRequiredView(source, R.id.btn_my_list, "field 'mBtnMyList' and method 'onViewClicked'");
        target.mBtnMyList = Utils.castView(view, R.id.btn_my_list, "field 'mBtnMyList'", AlphaButton.class);
        viewBtnMyList = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // This is the last of the tappable views, and like the others its click goes through the
        // shared onViewClicked.
        view = Utils.findRequiredView(source, R.id.layout_human_service, "field 'mLayoutHumanService' and method 'onViewClicked'");
        target.mLayoutHumanService = Utils.castView(view, R.id.layout_human_service, "field 'mLayoutHumanService'", AlphaLinearLaoyut.class);
        viewLayoutHumanService = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // The views from here on are only looked up and typed. They get no listener, so unbind
        // needs no separate field for them.
        target.mTvOnlineTime = Utils.findRequiredViewAsType(source, R.id.tv_online_time, "field 'mTvOnlineTime'", TextView.class);

        target.mTvTitlebarName = Utils.findRequiredViewAsType(source, R.id.tv_titlebar_name, "field 'mTvTitlebarName'", TextView.class);

        target.mBtBack = Utils.findRequiredViewAsType(source, R.id.btn_titlebar_back, "field 'mBtBack'", ImageView.class);

        target.mIvServiceBanner = Utils.findRequiredViewAsType(source, R.id.iv_service_banner, "field 'mIvServiceBanner'", ImageView.class);

        target.mRlServiceBanner = Utils.findRequiredViewAsType(source, R.id.rl_service_banner, "field 'mRlServiceBanner'", RelativeLayout.class);

        target.mTvServiceBannerTime = Utils.findRequiredViewAsType(source, R.id.tv_service_banner_time, "field 'mTvServiceBannerTime'", TextView.class);

        target.mLlMenu = Utils.findRequiredViewAsType(source, R.id.ll_menu, "field 'mLlMenu'", LinearLayout.class);

        target.mLlQqServiceMenu = Utils.findRequiredViewAsType(source, R.id.ll_qq_service_menu, "field 'mLlQqServiceMenu'", LinearLayout.class);

        // No cast is requested here, so any View type is accepted for layout_vip_customer. The
        // same holds for the red point view below.
        target.mLayoutVipCustomer = Utils.findRequiredView(source, R.id.layout_vip_customer, "field 'mLayoutVipCustomer'");

        target.mIvVipCustomerIcon = Utils.findRequiredViewAsType(source, R.id.iv_vip_customer_icon, "field 'mIvVipCustomerIcon'", ImageView.class);

        target.mTvVipCustomerName = Utils.findRequiredViewAsType(source, R.id.tv_vip_customer_title, "field 'mTvVipCustomerName'", TextView.class);

        target.mVipCustomerRedPoint = Utils.findRequiredView(source, R.id.vip_customer_red_point, "field 'mVipCustomerRedPoint'");

        // The cast fails if the layout declares a class other than SmallBannerLayout for
        // layout_ad_banner.
        target.mAdBannerLayout = Utils.findRequiredViewAsType(source, R.id.layout_ad_banner, "field 'mAdBannerLayout'", SmallBannerLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The local copy lets the method keep clearing the fragment after this.target is nulled.
        // Nulling first makes a second call throw instead of clearing twice.
        HomeServiceFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field the constructor set on the fragment is nulled, so the fragment no longer
        // holds references to these views.
        target.mLayout1 = null;
        target.mLayout2 = null;
        target.mLayout3 = null;
        target.mLayout4 = null;
        target.mLayout5 = null;
        target.mLayout6 = null;
        target.mLayout7 = null;
        target.mLayout8 = null;
        target.mBtnMyList = null;
        target.mLayoutHumanService = null;
        target.mTvOnlineTime = null;
        target.mTvTitlebarName = null;
        target.mBtBack = null;
        target.mIvServiceBanner = null;
        target.mRlServiceBanner = null;
        target.mTvServiceBannerTime = null;
        target.mLlMenu = null;
        target.mLlQqServiceMenu = null;
        target.mLayoutVipCustomer = null;
        target.mIvVipCustomerIcon = null;
        target.mTvVipCustomerName = null;
        target.mVipCustomerRedPoint = null;
        target.mAdBannerLayout = null;

        // Each listener is detached before its kept view is dropped. Otherwise the view would keep
        // forwarding clicks to a fragment whose view fields are now null.
        viewLayout1.setOnClickListener(null);
        viewLayout1 = null;
        viewLayout2.setOnClickListener(null);
        viewLayout2 = null;
        viewLayout3.setOnClickListener(null);
        viewLayout3 = null;
        viewLayout4.setOnClickListener(null);
        viewLayout4 = null;
        viewLayout5.setOnClickListener(null);
        viewLayout5 = null;
        viewLayout6.setOnClickListener(null);
        viewLayout6 = null;
        viewLayout7.setOnClickListener(null);
        viewLayout7 = null;
        viewLayout8.setOnClickListener(null);
        viewLayout8 = null;
        viewBtnMyList.setOnClickListener(null);
        viewBtnMyList = null;
        viewLayoutHumanService.setOnClickListener(null);
        viewLayoutHumanService = null;
    }
}
