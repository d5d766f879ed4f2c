/*
 * Shows a list of apps with their gift packs and handles the result when a gift code is claimed.
 * The adapter gets the presenter, so rows can start a claim, and the presenter reports the claimed
 * gift back through onGiftCodeReceived. That callback finds the app's row by app id and swaps in
 * the returned gift entry by gift id, then refreshes the adapter. It then shows a dialog with the
 * code and its usage and broadcasts a request for the profile page to reload.
 */
package com.brivivia.android.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import app.core.JumpNavigator;
import app.dialog3.GiftDetailDialog;
import app.presenter2.GiftCodeMessagePresenter;
import util.BroadcastHelper;

import com.brivivia.android.R;
import com.brivivia.android.common.core.Actions;
import com.brivivia.android.ui.adapter.AppGiftListAdapter;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListActivity;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.entity.GiftInfo;

import java.util.List;

/**
 * 全部礼包
 */
public class AppAllGiftListActivity extends BaseListActivity<GiftCodeMessagePresenter, AppInfo> implements
        GiftCodeMessagePresenter.GiftCodeMessageView {

    @Override
    public GiftCodeMessagePresenter createPresenter() {
        return new GiftCodeMessagePresenter(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //显示标题栏
        setTitleText("礼包");
        // The title-bar service icon opens the service center and passes this page's name.
        showTitleIcon(R.id.iv_title_service, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumpNavigator.openServiceCenter(getPageName());
            }
        });
    }

    @Nullable
    @Override
    public BaseRecyclerAdapter<AppInfo, ?> createAdapter() {
        // The presenter is passed in so that claims started from a row come back to this activity
        // through onGiftCodeReceived.
        return new AppGiftListAdapter(presenter);
    }

    @Override
    public void onItemClick(int position, AppInfo data) {
    }

    /**
     * Replaces each gift in the app's list whose id equals the claimed gift's id, then gives the
     * same list to the adapter. Nothing happens if either argument is null. If the app has no gift
     * list, updateGifts still runs and receives null.
     */
    public final void replaceGiftInList(AppInfo appInfo, GiftInfo giftInfo) {
        if (appInfo != null && giftInfo != null) {
            List<GiftInfo> list = appInfo.getGiftInfos();
            if (list != null) {
                for (int i = 0; i < list.size(); i++) {
                    GiftInfo listedGift = list.get(i);
                    // TextUtils.equals treats two null ids as equal, so a claimed gift without an
                    // id matches any listed gift that also has no id.
                    if (TextUtils.equals(giftInfo.getGiftId(), listedGift.getGiftId())) {
                        // The loop goes on after a match, so every entry with a duplicate id is
                        // replaced.
                        list.set(i, giftInfo);
                    }
                }
            }

            ((AppGiftListAdapter) adapter).updateGifts(list);
        }
    }

    @Override
    public void onGiftCodeReceived(GiftInfo giftInfo) {
        if (giftInfo != null) {
            // The gift's app id locates the row whose AppInfo holds the gift list to update.
            int index = adapter.findPosition(giftInfo.getAppId());
            //替换列表中的信息
            replaceGiftInList(adapter.getItem(index), giftInfo);

            //显示领取成功礼包详情弹窗
            GiftDetailDialog dialog = new GiftDetailDialog(this, giftInfo.getCode(), giftInfo.getUsage());
            // The dialog opens after the list update, so the row already shows the claimed state
            // behind it.
            dialog.show();

            // 通知我的主页信息更新
            BroadcastHelper.send(new Intent(Actions.GET_MINE_INFO));
        }
    }
}
