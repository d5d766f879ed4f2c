/*
 * Paged coupon list backed by AppListApi. Each loaded or refreshed page goes through filterCoupons
 * before the base list shows it. The first page and every refresh also store the "lasttime" value
 * from the page's ext JSON as the red-dot time under key 13. The title bar gets a "我的代金券" action
 * unless AgreementState hides it.
 */
package com.brivivia.sdk.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.RequestPresenter;
import com.brivivia.sdk.common.base.list.BaseSideListActivity;
import com.brivivia.sdk.common.core.SdkGlobalConfig;
import com.brivivia.sdk.common.entity.CouponInfo;
import com.brivivia.sdk.common.utils.ResourceIds;
import com.brivivia.sdk.ui.adapter.SdkCouponListAdapter;

import app.net.model.PageResult;

import app.util2.SdkSettings;
import app.sdk.AgreementState;
import app.sdk.AppContextHolder;

import app.list.AppListApi;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import stat.StatReporter;

public class SdkCouponCenterActivity extends BaseSideListActivity<AppListApi<CouponInfo>, CouponInfo> implements RequestPresenter.RequestView<CouponInfo> {
	
	/**
	 * Works only when the special shield flag equals 1 or shield mode is on. Otherwise the page is
	 * left untouched. The list is replaced in place by a copy without null entries and without
	 * type "1". Example: types "1", "2" and a null entry leave just the "2" coupon. An exception
	 * on one entry skips only that entry.
	 */
	public final void filterCoupons(PageResult<CouponInfo> result){

		if(SdkGlobalConfig.getInstance().getSpecialShieldGamebox() ==1 || AgreementState.isShieldMode()){
			if(result == null){ return;}
			try{
                if(result.getList() != null){
                    List<CouponInfo> validCouponInfos = new ArrayList<>();
                    for(int i = 0; i < result.getList().size(); i++){
						try{
							CouponInfo couponInfo = result.getList().get(i);
							if(couponInfo == null){continue;}
							if(!"1".equals(couponInfo.getType())){
								validCouponInfos.add(couponInfo);
							}
						}catch(Exception e){
                            e.printStackTrace();
                        }
                    }
                    result.setList(validCouponInfos);
                }
            }catch(Exception e){
                e.printStackTrace();
            }

        }
    }


    /**
     * A missing "lasttime" key gives optLong's 0, and 0 is then stored. JSON that cannot be parsed
     * throws, and the error is caught without storing anything.
     */
    public void saveLastTime(String json){
        try {
            JSONObject jsonObject = new JSONObject(json);
            long lasttime = jsonObject.optLong("lasttime");
            SdkSettings.getAppInstance().setRedDotLastTime(13, lasttime);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The filter must run before super so the adapter receives the reduced list. The time is saved
     * only while the adapter is on page 1.
     */
    @Override
    public void onLoadData(PageResult<CouponInfo> data, boolean isLastPage) {
        filterCoupons(data);
        super.onLoadData(data, isLastPage);
        if (adapter.getCurrentPage() == 1) {
            saveLastTime(data.getExt());
        }
    }

    /**
     * Unlike onLoadData, every refresh saves the time.
     */
    @Override
    public void onRefreshData(PageResult<CouponInfo> data, boolean isLastPage) {
        filterCoupons(data);
        super.onRefreshData(data, isLastPage);
        saveLastTime(data.getExt());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText("代金券");
        setBackVisible(false);
        if(!AgreementState.isMyCouponHidden()){
         addTitleAction(ResourceIds.IdRes2.btn_title_right, "我的代金券",new View.OnClickListener() {
             @Override
             public void onClick(View v) {
                 StatReporter.report(getPageName(), getPageSource(), "SDK我的代金券按钮");
                 AppContextHolder.openMyCoupons();
             }
         });
        }
    }

    @Nullable
    @Override
    public BaseRecyclerAdapter<CouponInfo, ?> createAdapter() {
        return new SdkCouponListAdapter();
    }

    @Override
    public void onItemClick(int position, CouponInfo data) {

    }

    @Override
    public AppListApi<CouponInfo> createPresenter() {
      return new AppListApi<>(this, CouponInfo.class, 305, true);
    }

}
