/*
 * Game-detail version of the coupon list adapter: it overrides the hooks of
 * CommonCouponListAdapter so the list knows when it sits on GameDetailCouponListActivity, opens
 * game pages tagged with its page source, and claims coupons through CouponReturn. A claim first
 * requires login, then a bound phone, then runs the request in AsyncHelper and handles the result
 * in a callback. On success it marks the coupon received, rebinds the list, shows a toast,
 * broadcasts GET_COUPON_SUCCESS with the app id and value, and reports to GeneralTracker. On
 * failure it logs, then either shows a game login guide or toasts the server message.
 */
package com.brivivia.android.ui2.coupon.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import util.BroadcastHelper;
import util.ToastUtil;

import com.brivivia.android.common.core.Actions;
import com.brivivia.android.ui2.gamedetail.GameDetailCouponListActivity;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.entity.CouponInfo;

import app.core.AppInstallHelper;
import app.core.JumpNavigator;
import app.lifecycle.GeneralTracker;
import app.sdk.AsyncHelper;
import app.api2.CouponReturn;
import app.user.UserManager;

import log.Logger;
import stack.ActivityStack;

/**
 * 游戏详情-代金券 适配器
 */
public class AppCouponListAdapter extends CommonCouponListAdapter {

    /**
     * Only the parent's no-arg constructor runs here, so status stays at its default 0 and cards
     * are styled as the unused tab.
     */
    public AppCouponListAdapter(String pageSource) {
        setPageSource(pageSource);
    }

    /**
     * The status is passed to the parent as the tab status.
     */
    public AppCouponListAdapter(int status, String pageSource) {
        super(status);
        setPageSource(pageSource);
    }

    @Override
    public boolean isGameDetailPage() {
        // Decides from whatever activity ActivityStack reports on top at call time, so the answer
        // can differ between binds and clicks.
        Activity topActivity = ActivityStack.getInstance().getTopActivity();
        if (topActivity == null || !(topActivity instanceof GameDetailCouponListActivity)) {
            return false;
        }
        return true;
    }

    @Override
    public void openAppDetail(String appId, String appName) {
        // Forwards the page source given to the constructor along with the id and name.
        JumpNavigator.openGameDetailWithSource(appId, appName, getPageSource());
    }

    @Override
    public void receiveCoupon(final CouponInfo coupon) {
        if (coupon != null) {
            // Login is checked before the phone binding; the base receiveCoupon only checks the
            // phone.
            if (!UserManager.isLoggedIn()) {
                JumpNavigator.openLogin();
                ToastUtil.show("请先登录");
                return;
            }
            if (TextUtils.isEmpty(UserManager.getCurrentUser().getBindPhoneNum())) {
                JumpNavigator.openBindPhone();
                ToastUtil.show("请先绑定手机号");
                return;
            }
            final AppInfo appInfo = coupon.getAppInfo();
            // A coupon with no app is claimed with an empty string as app id, and that same value
            // goes into the broadcast.
            final String appId = (appInfo != null ? appInfo.getAppId() : "");
            AsyncHelper.runAsync(
                    new AsyncHelper.Task<CouponReturn.CouponResult>() {
                        @Override
                        public CouponReturn.CouponResult call() {
                            return new CouponReturn()
                                    .fetchReturnCouponResult(coupon.getType(), appId, coupon.getRuleId());
                        }
                    },
                    new AsyncHelper.ResultCallback<CouponReturn.CouponResult>() {
                        @Override
                        public void onResult(CouponReturn.CouponResult result) {
                            // Sets the received flag to 1, so on rebind onBindViewHolder shows the
                            // use time and the use or got state instead of the claim button.
                            if (result.isSuccess()) {
                                coupon.setUseTimeStr(result.getUpdateTime());
                                coupon.setIsReceived(1);
                                notifyDataSetChanged();

                                // The toast depends only on whether the coupon is tied to an app.
                                if (coupon.getAppInfo() == null) {
                                    ToastUtil.show("已存入我的代金券，再次进入领券专区时通用券消失");
                                } else {
                                    ToastUtil.show("领取成功，请前往“我的-代金券”查看");
                                }

                                // 发送广播
                                Intent intent = new Intent(Actions.GET_COUPON_SUCCESS);
                                // Receivers of GET_COUPON_SUCCESS read the extras appId and quota.
                                intent.putExtra("appId", appId);
                                intent.putExtra("quota", coupon.getValue());
                                BroadcastHelper.send(intent);

                                // 埋点记录
                                GeneralTracker.reportCouponGet();
                            } else {
                                // 领取失败
                                Logger.log("游戏详情。代金券接口回调，code=" + result.getCode() + ",respMsg=" + result.getMessage() + ",appinfo=" +  appInfo);
                                // The guide is shown only for this code and only when the coupon
                                // has an app; every other failure, including this code on an
                                // app-less coupon, shows the server message instead.
                                if (result.getCode() == 300043 && appInfo != null) {
                                    // 领取失败弹窗
                                    String source = getPageSource();

                                    // For example, a page source of "X" yields "X》代金券领取失败弹窗".
                                    String text = source + "》代金券领取失败弹窗";

                                    AppInstallHelper.showGameLoginGuide(appInfo, text);
                                } else {
                                    ToastUtil.show(result.getMessage());
                                }

                            }
                        }
                    });
        }
    }
}
