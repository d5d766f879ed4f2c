/*
 * Lists the user's coupons for a given amount and returns the chosen one to the caller. The
 * presenter is a list API built with the username, the encrypted token and the "money" extra, and
 * the adapter highlights the coupon whose id arrived as "couponid". Tapping a row, the adapter's
 * choose callback and the "暂不使用" title action all end in onCouponChoosed. That method puts the
 * coupon under "couponinfo" (null for the title action) and finishes with RESULT_OK. A nested
 * factory supplies a coupon-specific empty view.
 */
package com.brivivia.sdk.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.util.CryptoUtil;

import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseSideListActivity;
import com.brivivia.sdk.common.base.list.ListContract;
import com.brivivia.sdk.common.entity.CouponInfo;
import com.brivivia.sdk.common.utils.ResourceIds;
import com.brivivia.sdk.ui.adapter.CouponChooseAdapter;

import app.list.AppListApi;

import java.lang.ref.SoftReference;

import app.user.UserManager;

public class CouponChooseActivity extends BaseSideListActivity<AppListApi<CouponInfo>, CouponInfo>
    implements CouponChooseAdapter.OnCouponChoosedListener {

  @Override
  public int getLayoutId() {
    return ResourceIds.LayoutIds.activity_coupon_choose;
  }

  @Nullable
  @Override
  public BaseRecyclerAdapter<CouponInfo, ?> createAdapter() {
    CouponChooseAdapter adapter = new CouponChooseAdapter();
    adapter.setOnCouponChoosedListener(this);

    // A missing extra gives null, which is passed on to the adapter as the selected id.
    String selectedCouponId = getIntent().getStringExtra("couponid");
    adapter.setSelectedCouponId(selectedCouponId);
    return adapter;
  }

  @Override
  public AppListApi<CouponInfo> createPresenter() {
    // money is 0.0 when the caller passes no amount.
    double money = getIntent().getDoubleExtra("money", 0.0);
    AppListApi<CouponInfo> api = new AppListApi<>(this, CouponInfo.class, 302, true);
    api.addParam("username", UserManager.getUserName());
    // The token is encrypted with CryptoUtil before it is added as a request parameter. The
    // username is sent as is.
    api.addParam("token", CryptoUtil.encrypt(UserManager.getToken()));
    api.addParam("money", money);
    return api;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initViews();
  }

  public final void initViews() {
    setBackVisible(false);
    setTitleText("代金券");
    addTitleAction(
        ResourceIds.IdRes2.tv_title_action,
        "暂不使用",
        new View.OnClickListener() {

          @Override
          public void onClick(View v) {
            // Passing null still returns RESULT_OK, but the result carries no coupon.
            CouponChooseActivity.this.onCouponChoosed(null);
          }
        });
  }

  @Override
  public void onItemClick(int pos, CouponInfo couponInfo) {
    onCouponChoosed(couponInfo);
  }

  @Override
  public void onCouponChoosed(CouponInfo couponInfo) {
    Intent intent = new Intent();
    intent.putExtra("couponinfo", couponInfo);
    setResult(RESULT_OK, intent);
    finish();
  }

  /**
   * These static accessors hand the activity's recyclerView and listCallback to the nested
   * factory's super call, which must run before the factory can store its own reference.
   */
  public static RecyclerView getRecyclerView(CouponChooseActivity activity) {
    return activity.recyclerView;
  }

  public static ListContract.ListCallback getListCallback(CouponChooseActivity activity) {
    return activity.listCallback;
  }

  @Override
  public ListContract.EmptyViewProvider createListConfig() {
    return new CouponListViewFactory(this);
  }

  public static class CouponListViewFactory extends holder.BaseEmptyHolder<CouponInfo> {

    /**
     * A soft reference, so the factory does not keep the activity strongly reachable. If it has
     * been cleared, createEmptyView falls back to the base empty view.
     */
    public final SoftReference<CouponChooseActivity> activityRef;

    public CouponListViewFactory(CouponChooseActivity activity) {
      super(
          CouponChooseActivity.getRecyclerView(activity),
          CouponChooseActivity.getListCallback(activity));
      // Paging through load-more is switched off for the coupon list.
      setLoadMoreEnabled(false);
      activityRef = new SoftReference<>(activity);
    }

    @Override
    public View createEmptyView() {
      CouponChooseActivity activity = activityRef.get();
      if (activity == null) {
        return super.createEmptyView();
      }
      // Inflated with no parent, so layout params on the root of the layout file are not applied
      // at this point.
      return LayoutInflater.from(activity).inflate(ResourceIds.LayoutIds.view_coupon_empty, null);
    }
  }
}
