/*
 * Lists the coupons for one game. getIntentData reads the game's AppInfo and id, and
 * createContentView inflates the binding. onCreate sets up the title, list and loading state, then
 * asks the presenter to load. The presenter answers through showCoupons or onLoadFailed.
 */
package com.brivivia.android.ui2.gamedetail;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.weldadex.CouponListPresenter;

import app.sdk.LoadingHelper;

import app.core.JumpNavigator;

import com.brivivia.android.R;
import com.brivivia.android.databinding.AppGamedetailGameCouponListBinding;
import com.brivivia.android.ui2.coupon.adapter.AppCouponListAdapter;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.entity.CouponInfo;

import java.util.List;

public class GameDetailCouponListActivity extends BaseTitleActivity<CouponListPresenter> implements CouponListPresenter.CouponListView {
    public AppGamedetailGameCouponListBinding binding;
    /**
     * Stays empty until getIntentData finds an AppInfo; createPresenter passes whatever value it
     * holds at that time.
     */
    public String appId = "";
    public AppInfo appInfo;
    public AppCouponListAdapter adapter;
    public LoadingHelper loadingHelper;

    @Override
    public void showCoupons(List<CouponInfo> coupons) {
        // Loading is hidden first, so a null or empty result leaves the previous list in place
        // with no loading indicator.
        loadingHelper.showContent();
        if (coupons == null || coupons.size() <= 0) {
            return;
        }
        // Each coupon gets the page's AppInfo before the adapter's data is replaced as a whole.
        for (CouponInfo couponInfo : coupons) {
            couponInfo.setAppInfo(appInfo);
        }
        adapter.clear();
        adapter.addData(coupons);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void getIntentData() {
        appInfo = getIntent().getParcelableExtra("KEY_APPINFO");
        if (appInfo != null) {
            appId = appInfo.getAppId();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // binding and presenter are used right after this call, so the base class must have run
        // createContentView and createPresenter by then.
        super.onCreate(savedInstanceState);
        setTitleText("代金券领取");
        binding.layoutTitle.tvTitlebarName.setTextColor(getResources().getColor(R.color.ppx_text_title));
        addTitleAction(R.id.tv_title_text, "我的代金券", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumpNavigator.openAppCoupon(getPageName());
            }
        });
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AppCouponListAdapter(getPageName());
        binding.recyclerView.setAdapter(adapter);
        loadingHelper = new LoadingHelper(binding.scrollView);
        loadingHelper.showLoading();
        presenter.loadCoupons();
    }

    @Override
    public View createContentView() {
        binding = AppGamedetailGameCouponListBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public CouponListPresenter createPresenter() {
        return new CouponListPresenter(this, appId);
    }

    @Override
    public void onLoadFailed() {
        // A failure only hides the loading state; no error view is shown.
        loadingHelper.showContent();
    }
}
