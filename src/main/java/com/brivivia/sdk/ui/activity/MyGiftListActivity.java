/*
 * Lists the user's gifts using the generic list activity, loaded through an AppListApi set up with
 * GiftInfo, the value 601, true and a qtype parameter. A click on a view carrying a gift copies
 * the gift's code to the clipboard when its type is 2. onItemClick does nothing.
 */
package com.brivivia.sdk.ui.activity;

import android.view.View;

import androidx.annotation.Nullable;

import app.list.AppListApi;
import app.api.GiftListRequest;
import util.ToastUtil;

import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListActivity;
import com.brivivia.sdk.common.entity.GiftInfo;
import com.brivivia.sdk.common.utils.SdkUtil;
import com.brivivia.sdk.ui.adapter.GiftListAdapter;

public class MyGiftListActivity extends BaseListActivity<AppListApi<GiftInfo>, GiftInfo> {

    @Override
    public AppListApi<GiftInfo> createPresenter() {
        AppListApi<GiftInfo> api = new AppListApi<>(this, GiftInfo.class, 601, true);
        api.addParam("qtype", GiftListRequest.qType);
        return api;
    }

    @Override
    public void initView() {
        super.initView();
        setTitleText("我的礼包");

    }

    @Nullable
    @Override
    public BaseRecyclerAdapter<GiftInfo, ?> createAdapter() {
        return new GiftListAdapter(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The clicked view must carry its GiftInfo as tag. A null tag, or any type other
                // than 2, leaves the clipboard unchanged and shows no toast.
                GiftInfo info = (GiftInfo) v.getTag();
                if (info != null && info.getType() == 2) {
                    String giftCode = info.getCode();
                    SdkUtil.copyToClipboard(giftCode);
                    ToastUtil.show("已复制");
                }
            }
        });
    }

    @Override
    public void onItemClick(int position, GiftInfo giftInfo) {

    }
}
