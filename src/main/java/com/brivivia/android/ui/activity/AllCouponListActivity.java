/*
 * Shows a paged list of per-game coupon entries under a header that holds a coupon strip. The base
 * list activity loads pages through CouponListPresenter. The ext string of each load or refresh
 * result is parsed by showCoupons into the header's CouponListVView. CouponHeaderAdapter inflates
 * the header, and the base class gets it through createListConfig; the header views are stored
 * back on the activity. onCouponObtained marks matching coupons as received in the adapter's data
 * and redraws the list.
 */
package com.brivivia.android.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.AppCouponListInfo;
import com.brivivia.android.ui.adapter.AllCouponListAdapter;
import com.brivivia.android.ui.widget.container.CouponListVView;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListActivity;
import com.brivivia.sdk.common.base.list.ListContract;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.entity.CouponInfo;

import app.core.JumpNavigator;

import holder.BaseEmptyHolder;

import app.net.model.PageResult;

import statistics.ActionStatistics;

import app.presenter2.CouponListPresenter;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.List;

/**
 * @包名: com.brivivia.android.ui.activity
 * @类描述: 全部代金券
 */
public class AllCouponListActivity extends BaseListActivity<CouponListPresenter, AppCouponListInfo> implements CouponListPresenter.CouponListView {
    /**
     * Set by CouponHeaderAdapter.createHeaderView; null until the header is created.
     */
    public View headerView;
    public CouponListVView couponListView;
    public AllCouponListAdapter mAdapter;

    @Override
    public void reportStayDuration() {
        super.reportStayDuration();

        HashMap<String, String> params = new HashMap<>();
        params.put("entranceID", "78");
        params.put("entranceName", "每日送券");
        params.put("duration", String.valueOf(stayDuration));
        ActionStatistics.report("NEW_ACTION_DURATION_HOME_NAVIGATE_ENTRANCE", params);
    }

    @Override
    public void onLoadData(PageResult<AppCouponListInfo> result, boolean isLastPage) {
        super.onLoadData(result, isLastPage);
        // Every page's ext can replace the header strip; an empty ext leaves the header as it is.
        showCoupons(result.getExt());
    }

    @Override
    public void onRefreshData(PageResult<AppCouponListInfo> result, boolean isLastPage) {
        super.onRefreshData(result, isLastPage);
        showCoupons(result.getExt());
    }

    @Override
    public void onItemClick(int position, AppCouponListInfo data) {
        if (data != null) {
            AppInfo appInfo = data.getAppInfo();
            if (appInfo != null) { // 点击跳转到游戏详情
                JumpNavigator.openGameDetailWithSource(appInfo.getAppId(), appInfo.getAppName(), getPageSource());
            }
        }
    }

    public final void showCoupons(String data) {
        if (!TextUtils.isEmpty(data)) {
            try {
                // Any exception is caught and printed, leaving the header unchanged. This covers a
                // parse failure and a call made before couponListView is set.
                List<CouponInfo> couponList = CouponInfo.parseList(data);
                couponListView.setDatas(couponList);
                couponListView.setVisibility(View.VISIBLE);
                couponListView.setPageSource(this.getPageSource());

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onCouponObtained(String appId, int amount) {
        if (mAdapter == null) {
            return;
        }
        if (TextUtils.isEmpty(appId)) {
            return;
        }
        // Matching is by app id, then by coupon value. Every coupon in that entry whose value
        // equals amount is marked received; with amount 10, both coupons of value 10 get marked.
        // The list is redrawn once per match.
        AppCouponListInfo data = mAdapter.findItemById(appId);
        if (data == null) {
            return;
        }
        List<CouponInfo> couponInfoList = data.getCouponList();
        if (couponInfoList == null) {
            return;
        }
        if (couponInfoList.size() <= 0) {
            return;
        }
        for (CouponInfo couponInfo : couponInfoList) {
            if (couponInfo.getValue() == amount) {
                couponInfo.setIsReceived(1);
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText("领券专区");
        addTitleAction(R.id.tv_title_text, "我的代金券", this::onMyCouponClick);
    }

    @Nullable
    @Override
    public BaseRecyclerAdapter<AppCouponListInfo, ?> createAdapter() {
        // Also kept in mAdapter so onCouponObtained can find items by app id.
        return mAdapter = new AllCouponListAdapter(this.getPageSource());
    }

    @Override
    public ListContract.EmptyViewProvider createListConfig() {
        return new CouponHeaderAdapter(this);
    }

    private void onMyCouponClick(View v) {
        JumpNavigator.openAppCoupon(getPageSource());
    }

    public static class CouponHeaderAdapter extends BaseEmptyHolder<AppCouponListInfo> {

        /**
         * If the reference has been cleared, createHeaderView returns the base header, and the
         * activity's header fields stay unset.
         */
        public final SoftReference<AllCouponListActivity> activityRef;

        public CouponHeaderAdapter(AllCouponListActivity activity) {
            // Reads recyclerView and listCallback from the activity, so both must be set before
            // createListConfig is called.
            super(activity.recyclerView, activity.listCallback);
            activityRef = new SoftReference<>(activity);
        }

        @Override
        public View createHeaderView() {
            AllCouponListActivity activity = activityRef.get();
            if (activity == null) {
                return super.createHeaderView();
            }
            activity.headerView = LayoutInflater.from(activity).inflate(R.layout.app_view_all_coupon_header, null);
            activity.couponListView = activity.headerView.findViewById(R.id.collection_common_list);
            return activity.headerView;
        }
    }

    @Override
    public CouponListPresenter createPresenter() {
        return new CouponListPresenter(this);
    }

}
