/*
 * Shows the user's coupons for one status, given as the "type" argument. That value is read in
 * onCreate before the base onCreate runs, and then passed to both the adapter and the presenter.
 * Each visibility change reports a page name chosen from the status. A shared coupon's JSON is
 * parsed and added to the list.
 */
package com.brivivia.sdk.ui.fragment;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListFragment;
import com.brivivia.sdk.common.entity.CouponInfo;
import com.brivivia.sdk.ui.adapter.SdkMyCouponListAdapter;

import app.presenter.CouponPresenter;
import app.util2.JsonUtils;

import stat.StatReporter;

/**
 * 代金券界面
 */

public class SdkCouponFragment extends BaseListFragment<CouponPresenter, CouponInfo> implements CouponPresenter.CouponView {

    /**
     * From the report names below: 1 is used, 2 is expired, and any other value, including the
     * default 0, is unused.
     */
    public int couponType;//代金卷状态

    @Override
    public void onVisibilityChanged(boolean visible, boolean firstLaunch) {
        // The visible flag is not checked, so a report is sent on both show and hide.
        super.onVisibilityChanged(visible, firstLaunch);
        int type = this.couponType;
        String name = type == 1 ? "我的代金券-已使用"
                : type == 2 ? "我的代金券-已过期"
                : "我的代金券-未使用";
        StatReporter.report(getSourceInfo(), getPageSource(), name);
    }

    public static Fragment newInstance(int status, String pageName, String pageSource) {
        SdkCouponFragment fragment = new SdkCouponFragment();
        // The base class builds the bundle with page name and source; the status is added under
        // "type".
        Bundle bundle = fragment.initArguments(pageName, pageSource);
        bundle.putInt("type", status);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // getArguments must be non-null, as newInstance ensures; a missing "type" falls back to 0.
        couponType = getArguments().getInt("type", 0);
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public BaseRecyclerAdapter<CouponInfo, ?> createAdapter() {
        return new SdkMyCouponListAdapter(couponType);
    }

    @Override
    public CouponPresenter createPresenter() {
        return new CouponPresenter(this, couponType);
    }

    @Override
    public void onItemClick(int position, CouponInfo info) {
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void onShareCouponFailed() {
    }

    @Override
    public void onCouponShared(String couponId) {
        // An id that parses to null adds no item.
        CouponInfo couponInfo = (CouponInfo) JsonUtils.fromJson(couponId, CouponInfo.class);
        if (couponInfo != null) {
            adapter.addItem(couponInfo);
        }
    }

    @Override
    public void onShareCouponSuccess(CouponInfo info) {

    }
}
