/*
 * Binds each AppCouponListInfo to a row with the game's icon and name over a nested vertical list
 * of its coupons. Each GameHolder creates its own AppCouponListAdapter once, with this adapter's
 * page source, and onBindViewHolder only swaps that inner adapter's data, so recycled rows reuse
 * the nested list. findItemById lets callers locate a game's row by app id.
 */
package com.brivivia.android.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.AppCouponListInfo;
import com.brivivia.android.ui2.coupon.adapter.AppCouponListAdapter;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.entity.CouponInfo;
import com.bumptech.glide.Glide;

/**
 * The coupon zone: one row per game, the game's icon and name over its coupons, each claimed in
 * place (AppCouponListAdapter); a tap on the row goes to the list's item click.
 */
public class AllCouponListAdapter extends BaseRecyclerAdapter<AppCouponListInfo, AllCouponListAdapter.GameHolder> {

    /**
     * The page source is stored in the base adapter and handed to every nested coupon adapter when
     * holders are created.
     */
    public AllCouponListAdapter(String pageSource) {
        setPageSource(pageSource);
    }

    /**
     * The row of the game with this app id, or null.
     */
    public AppCouponListInfo findItemById(String appId) {
        for (AppCouponListInfo info : getDataList()) {
            // Rows without AppInfo are skipped, and the first row whose app id matches is
            // returned.
            if (info.getAppInfo() != null && appId.equals(info.getAppInfo().getAppId())) {
                return info;
            }
        }
        return null;
    }

    @NonNull
    @Override
    public GameHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new GameHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.app_item_all_coupon, parent, false), getPageSource());
    }

    @Override
    public void onBindViewHolder(@NonNull GameHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        AppCouponListInfo info = getItem(position);
        AppInfo appInfo = info.getAppInfo();
        if (appInfo != null) {
            Glide.with(holder.itemView.getContext()).load(appInfo.getIcon())
                    .placeholder(R.drawable.app_img_default_icon).into(holder.iconView);
            holder.nameView.setText(appInfo.getAppName());
            // Each coupon lacking its own AppInfo is given the row's game, set in place on the
            // shared list, so every coupon handed to the nested adapter carries a game; coupons
            // that already have one keep it.
            if (info.getCouponList() != null) {
                for (CouponInfo coupon : info.getCouponList()) {
                    if (coupon.getAppInfo() == null) {
                        coupon.setAppInfo(appInfo);
                    }
                }
            }
        }
        // This runs even when AppInfo is null, so the inner list is always reset and a recycled
        // row never keeps the previous game's coupons; the icon and name are left as they were in
        // that case.
        holder.couponAdapter.setData(info.getCouponList());
    }

    public static class GameHolder extends RecyclerView.ViewHolder {
        public final ImageView iconView;
        public final TextView nameView;
        public final AppCouponListAdapter couponAdapter;

        public GameHolder(View view, String pageSource) {
            super(view);
            iconView = view.findViewById(R.id.iv_icon);
            nameView = view.findViewById(R.id.tv_name);
            RecyclerView coupons = view.findViewById(R.id.rv_coupons);
            coupons.setLayoutManager(new LinearLayoutManager(view.getContext()));
            couponAdapter = new AppCouponListAdapter(pageSource);
            coupons.setAdapter(couponAdapter);
        }
    }
}
