/*
 * Glide target that reveals a home-screen float once its image has loaded, then wires its click
 * and close handlers. The delivered drawable is not used: onResourceReady starts a second load of
 * the same URL into the ImageView, so the first load only gates visibility. Which float this is
 * gets decided by comparing layout ids against MainActivity's binding. Closing sets that float's
 * closed flag on the activity, so later config refreshes keep it hidden.
 */
package com.brivivia.android.ui.activity;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.user.UserManager;

import com.brivivia.framework.base.BaseApplication;
import com.brivivia.sdk.common.entity.HomeFloatInfo;
import com.brivivia.sdk.common.utils.SdkUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public class FloatImageTarget extends CustomTarget<Drawable> {
    public final MainActivity activity;
    public final HomeFloatInfo info;
    public final ImageView imageView;
    public final RelativeLayout layout;
    public final ImageView closeView;

    public FloatImageTarget(MainActivity activity, HomeFloatInfo info, ImageView imageView, RelativeLayout layout, ImageView close) {
        this.activity = activity;
        this.info = info;
        this.imageView = imageView;
        this.layout = layout;
        this.closeView = close;
    }

    @Override
    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
        // The load can finish after the activity is gone; nothing is touched then.
        if (!SdkUtil.isAlive(activity)) {
            return;
        }
        Glide.with(BaseApplication.getAppContext())
                .load(info.getImgUrl())
                .into(imageView);
        // 已登录时新人福利浮标由倒计时状态决定是否显示
        if (UserManager.isLoggedIn() && MainActivity.getBinding(activity).rlFloatViewNewbieWelfare.getId() == layout.getId()) {
            activity.refreshNewbieFloat();
        } else {
            layout.setVisibility(View.VISIBLE);
            // banner浮窗只在推荐页显示
            if (MainActivity.getBinding(activity).rlFloatViewBanner.getId() == layout.getId()) {
                if (!MainActivity.isRecommendPageShown(activity)) {
                    layout.setVisibility(View.GONE);
                }
            }
        }
        // Listeners are attached on each successful load, replacing earlier ones.
        layout.setOnClickListener(new FloatClickListener(this));
        closeView.setOnClickListener(view -> closeFloat(layout, view));
    }

    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {
        // A cleared request leaves the float hidden until the next successful load.
        layout.setVisibility(View.GONE);
    }


    /**
     * Layout ids decide which closed flag is set; a layout matching none of the four is still
     * hidden and passed to the click stat.
     */
    private void closeFloat(RelativeLayout layout, View view) {
        layout.setVisibility(View.GONE);
        if (MainActivity.getBinding(activity).rlFloatViewNewbieWelfare.getId() == layout.getId()) {
            MainActivity.setNewbieFloatClosed(activity, true);
        } else if (MainActivity.getBinding(activity).rlFloatViewActivity.getId() == layout.getId()) {
            MainActivity.setActivityFloatClosed(activity, true);
        } else if (MainActivity.getBinding(activity).rlFloatViewBanner.getId() == layout.getId()) {
            MainActivity.setHomeFloatClosed(activity, true);
        } else if (MainActivity.getBinding(activity).rlFloatViewVideo.getId() == layout.getId()) {
            MainActivity.setWelfareFloatClosed(activity, true);
        }
        MainActivity.reportFloatClickStat(activity, layout.getId(), "点击关闭");

    }
}
