/*
 * Lists coupons of one type and handles coupon sharing. When onCouponShared reports an id, the
 * matching list item is sent to the presenter to be shared. On success, after a 3-second delay,
 * the progress dialog is dismissed, two broadcasts are sent, and the welfare screen is opened:
 * right away if the fragment is resumed, or on the next onResume through the pending fields.
 */
package com.brivivia.android.ui.fragment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.brivivia.android.R;
import com.brivivia.android.ui2.coupon.adapter.AppCouponListAdapter;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListFragment;
import com.brivivia.sdk.common.core.SDKActions;
import com.brivivia.sdk.common.entity.CouponInfo;
import com.brivivia.sdk.common.utils.SdkUtil;

import util.BroadcastHelper;
import app.presenter.CouponPresenter;

public class AppCouponFragment extends BaseListFragment<CouponPresenter, CouponInfo>
implements CouponPresenter.CouponView {

  /**
   * Read from the arguments before super.onCreate, so it is already set if the base class builds
   * the adapter or presenter there.
   */
  public int type;
  //是否resume标志
  public boolean isResumed;
  //是否有待显示代金卷标志
  public boolean hasPendingCoupon;
  //待显示的代金卷数据
  public CouponInfo pendingCoupon;
  public ProgressDialog progressDialog;

  public static Fragment newInstance(int type, String pageSource, String pageTitle) {
    AppCouponFragment fragment = new AppCouponFragment();
    Bundle bundle = fragment.initArguments(pageSource, pageTitle);
    // The "type" key must match the one read in onCreate, which falls back to 0 when it is absent.
    bundle.putInt("type", type);
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  public int getLayoutId() {
    return R.layout.ppx_fragment_list_gray_bg;
  }

  @Nullable
  @Override
  public BaseRecyclerAdapter<CouponInfo, ?> createAdapter() {
    return new AppCouponListAdapter(type, getPageSource());
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    type = getArguments().getInt("type", 0);
    super.onCreate(savedInstanceState);
    // The dialog is created here; showLoading and the share callbacks use it without checking for
    // null, so they depend on onCreate having run.
    progressDialog = new ProgressDialog(getActivity());
    progressDialog.setMessage("正在请求服务器...");
    progressDialog.setCancelable(false);
  }

  @Override
  public void showLoading() {
    progressDialog.show();
  }

  @Override
  public void onItemClick(int position, CouponInfo itemData) {
  }

  @Override
  public void onPause() {
    super.onPause();
    isResumed = false;
  }

  @Override
  public void onResume() {
    super.onResume();
    isResumed = true;
    // A deferred coupon is shown once and then cleared, so later resumes do not open the welfare
    // screen again.
    if (hasPendingCoupon && pendingCoupon != null) {
      SdkUtil.showWelfareActivity(pendingCoupon.getCouponTitle(), 2);
      hasPendingCoupon = false;
      pendingCoupon = null;
    }
  }

  @Override
  public CouponPresenter createPresenter() {
    return new CouponPresenter(this, type);
  }

  @Override
  public void onShareCouponFailed() {
    progressDialog.dismiss();
    showToast("上传数据失败，请重新分享获取代金券");
  }

  @Override
  public void onShareCouponSuccess(final CouponInfo coupon) {
    if (getView() == null) {
      return;
    }
    // When there is no view, nothing is posted and the success result is dropped. Otherwise the
    // work runs 3000 ms later on the view's message queue.
    getView().postDelayed(new Runnable() {
      @Override
      public void run() {
        progressDialog.dismiss();
        BroadcastHelper.send(new Intent(SDKActions.GET_MINE_INFO));
        //发送分享代金百任务反馈分享结果广播
        BroadcastHelper.send(new Intent(SDKActions.SHARE_COUPON_TASK_FEEDBACK_SUCCESS));
        // Resumed state is checked when the delayed task runs, not when the callback arrived, so
        // pausing during the delay defers the screen.
        if (isResumed) {
          SdkUtil.showWelfareActivity(coupon.getCouponTitle(), 2);
        } else {
          pendingCoupon = coupon;
          hasPendingCoupon = true;
        }
      }
    }, 3000);
  }

  @Override
  public void onCouponShared(String couponId) {
    // couponId is matched against the list items' keys; a result with no matching item is ignored.
    CouponInfo couponInfo = adapter.findItemByKey(couponId);
    if (couponInfo != null) {
      presenter.shareCoupon(couponInfo);
    }
  }
}
