/*
 * Shows first-recharge coupons passed in the arguments and lets the user claim them through
 * AccountBindPresenter. A click on a coupon needs a logged-in user. If the coupon is already
 * received, the game is launched when installed, or its detail page is opened when not. If it is
 * not yet received, a bound phone number is required before claimCoupon is sent. The presenter
 * then calls showClaimLoading, followed by onCouponClaimed or onClaimFailed, and these show and
 * dismiss the shared progress dialog.
 */
package com.brivivia.android.ui.fragment;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import util.ToastUtil;

import butterknife.BindView;

import com.brivivia.android.R;
import com.brivivia.android.ui.adapter.FirstPayCouponAdapter;
import com.brivivia.framework.base.BaseMvpFragment;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.entity.CouponInfo;
import com.brivivia.sdk.common.utils.SdkUtil;

import app.core.JumpNavigator;
import app.presenter2.AccountBindPresenter;
import app.user.UserManager;

import java.util.ArrayList;

@Deprecated
public class FirstPayCouponFragment extends BaseMvpFragment<AccountBindPresenter> implements AccountBindPresenter.AccountBindView {

    @BindView(R.id.recycler_view)
    public RecyclerView mRecyclerView;

    /**
     * Holds the list read from the arguments; onCouponClaimed edits items in place and the adapter
     * shares the same list.
     */
    public ArrayList<CouponInfo> coupons;
    public FirstPayCouponAdapter couponAdapter;

    public ProgressDialog progressDialog;

    @Override
    public void onViewCreated(View rootView, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);
        // 从参数中取出数据
        coupons = getArguments().getParcelableArrayList("couponInfos");
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("正在请求服务器...");
        progressDialog.setCanceledOnTouchOutside(false);
        // The user cannot cancel it; only onCouponClaimed or onClaimFailed dismisses it.
        progressDialog.setCancelable(false);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setHasFixedSize(false);
        mRecyclerView.setNestedScrollingEnabled(false);

        couponAdapter = new FirstPayCouponAdapter(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The clicked view's tag must be a CouponInfo or null; a null tag, or a coupon
                // without an app, falls through with no action.
                CouponInfo couponInfo = (CouponInfo) v.getTag();
                if (!UserManager.isLoggedIn()) {
                    ToastUtil.show("请先登录");
                    JumpNavigator.openLogin();
                    return;
                }
                if (couponInfo != null && couponInfo.getAppInfo() != null) {
                    AppInfo appInfo = couponInfo.getAppInfo();
                    // 1 marks the coupon as already received; any other value leads to the claim
                    // path.
                    boolean received = couponInfo.getIsReceived() == 1; //领取了优惠券
                    if (received) {
                        if (SdkUtil.isPackageInstalled(appInfo.getPackageName())) {
                            SdkUtil.launchPackage(getActivity(), appInfo.getPackageName());
                            ToastUtil.show("首充券已领取，请进入游戏使用");
                        } else {
                            JumpNavigator.openGameDetailWithSource(appInfo.getAppId(), appInfo.getAppName(), getSourceInfo());
                            ToastUtil.show("首充券已领取，请下载游戏使用");
                        }
                    } else {
                        if (!UserManager.isLoggedIn()) {
                            JumpNavigator.openLogin();
                            ToastUtil.show("请先登录");
                            return;
                        }
                        // A null or empty bound number sends the user to phone binding instead of
                        // claiming.
                        if (TextUtils.isEmpty(UserManager.getCurrentUser().getBindPhoneNum())) {
                            JumpNavigator.openBindPhone();
                            ToastUtil.show("请先绑定手机号");
                            return;
                        }
                        // The outcome arrives in onCouponClaimed or onClaimFailed, both of which
                        // close the progress dialog.
                        presenter.claimCoupon(couponInfo.getType(), appInfo.getAppId(), couponInfo.getRuleId());
                    }
                }
            }
        });
        // The adapter is given the argument list directly, so flags set in onCouponClaimed show up
        // after a notify.
        couponAdapter.setData(coupons);
        mRecyclerView.setAdapter(couponAdapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_fragment_first_pay_coupon;
    }

    @Override
    public AccountBindPresenter createPresenter() {
        return new AccountBindPresenter(this);
    }


    @Override
    public void onCouponClaimed(String appId) {
        // Dismissed first, so the dialog closes even when the result is ignored below.
        progressDialog.dismiss();
        // An empty app id or an empty coupon list leaves every coupon unchanged.
        if (TextUtils.isEmpty(appId) || coupons == null || coupons.size() == 0) {
            return;
        }
        int size = coupons.size();
        // The loop does not stop at the first match. Every coupon whose app id equals appId is
        // marked received and triggers its own launch or detail jump. With two coupons for the
        // same app, that is two jumps.
        for (int i = 0; i < size; i++) {
            CouponInfo couponInfo = coupons.get(i);
            AppInfo curAppInfo = couponInfo.getAppInfo();
            if (curAppInfo != null && TextUtils.equals(appId, curAppInfo.getAppId())) {
                couponInfo.setIsReceived(1);
                if (SdkUtil.isPackageInstalled(curAppInfo.getPackageName())) {
                    SdkUtil.launchPackage(getActivity(), curAppInfo.getPackageName());
                    ToastUtil.show("首充券领取成功，请进入游戏使用");
                } else {
                    JumpNavigator.openGameDetailWithSource(curAppInfo.getAppId(), curAppInfo.getAppName(), getSourceInfo());
                    ToastUtil.show("首充券领取成功，请下载游戏使用");
                }
                // Redraws the rows so the received state appears.
                couponAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onClaimFailed() {
        progressDialog.dismiss();
    }

    @Override
    public void showClaimLoading() {
        // The dialog cannot be cancelled, so it stays up until one of the two result callbacks
        // dismisses it.
        progressDialog.show();
    }

}
