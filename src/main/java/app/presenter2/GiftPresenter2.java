/*
 * Presenter that requests gift bag details by id and shares the result with other screens through
 * a broadcast. requestGiftBag runs the query through AsyncHelper. On success it updates its own
 * view and broadcasts the gift tagged as coming from GameDetailGiftPresenter. onBroadcastReceived
 * shows a broadcast gift only when that tag is absent or different. On failure it either opens a
 * login guide for one response code or shows the server message.
 */
package app.presenter2;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.brivivia.sdk.common.core.SDKActions;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.entity.GiftInfo;
import com.brivivia.sdk.common.utils.SdkUtil;

import java.util.ArrayList;

import app.api.GiftDetailRequest;
import util.BroadcastHelper;
import app.core.AppInstallHelper;
import log.Logger;
import app.page.BaseWorkerPresenter;
import app.sdk.AsyncHelper;

/**
 * 获取礼包信息
 */
public class GiftPresenter2 extends BaseWorkerPresenter<GiftPresenter2.GiftView> {
    /**
     * Used only to build the login guide title; stays empty when the one-argument constructor is
     * used.
     */
    public String gameTitle = "";

    public GiftPresenter2(GiftView data, String gameTitle) {
        this(data);
        this.gameTitle = gameTitle;
    }

    public GiftPresenter2(GiftView data) {
        super(data);
    }

    @Override
    public void onBroadcastReceived(Context context, Intent intent) {
        super.onBroadcastReceived(context, intent);
        if (TextUtils.equals(SDKActions.GET_GIFTBAG_SUCCESS, intent.getAction())) {
            //礼包信息
            String dataFrom = intent.getStringExtra("data_from");
            // Every GiftPresenter2 tags its broadcast the same way, so no instance shows its own
            // or another instance's result again through showGiftInfo. Gifts from other senders
            // still reach it.
            if (TextUtils.isEmpty(dataFrom) || !dataFrom.equals("GameDetailGiftPresenter")) { //数据不是GameDetailGIftPresenter传递过来的
                GiftInfo giftInfo = intent.getParcelableExtra("giftInfo");
                if (giftInfo != null && SdkUtil.isAlive(data)) {
                    data.showGiftInfo(giftInfo);
                }
            }
        }
    }

    @Override
    public void onRegisterActions(ArrayList<String> actions) {
        super.onRegisterActions(actions);
        // 获取礼包信息成功
        actions.add(SDKActions.GET_GIFTBAG_SUCCESS);
    }

    public void requestGiftBag(final AppInfo appInfo, final String giftId) {

        AsyncHelper.runAsync(new AsyncHelper.Task<GiftDetailRequest>() {
            @Override
            public GiftDetailRequest call() {
                return new GiftDetailRequest().queryGift(giftId);
            }
        }, new AsyncHelper.ResultCallback<GiftDetailRequest>() {
            @Override
            public void onResult(GiftDetailRequest respInfo) {
                if (data == null) {
                    return;
                }
                // A result that arrives after the fragment is detached, or while its activity is
                // finishing, is dropped with no UI update or broadcast.
                if (data instanceof Fragment) {
                    Fragment fragment = (Fragment) data;
                    if (fragment.isDetached() || fragment.getActivity() == null || fragment.getActivity().isFinishing()) {
                        return;
                    }
                }
                if (respInfo.isSuccess()) {
                    // 更新礼包信息
                    GiftInfo giftInfo = respInfo.getGift();
                    data.setGiftInfo(giftInfo);

                    // 发广播
                    Intent intent = new Intent(SDKActions.GET_GIFTBAG_SUCCESS);
                    intent.putExtra("giftInfo", giftInfo);
                    intent.putExtra("data_from", "GameDetailGiftPresenter");
                    BroadcastHelper.send(intent);
                } else {
                    Logger.log("游戏详情。礼包领取接口回调，code=" + respInfo.getCode()
                            + ",respMsg=" + respInfo.getMessage() + ",appinfo=" + appInfo);
                    // This branch also needs a non-null appInfo; without one, the same code falls
                    // through to showError.
                    if (respInfo.getCode() == 300043 && appInfo != null) {
                        // Example: a gameTitle of Star gives Star》礼包领取失败弹窗, and an empty gameTitle
                        // makes the text start at 》.
                        String loginTypeTitle = gameTitle + "》礼包领取失败弹窗";
                        AppInstallHelper.showGameLoginGuide(appInfo, loginTypeTitle);
                    } else {
                        showError(respInfo.getMessage());
                    }
                }
            }
        });
    }

    public interface GiftView {
        void setGiftInfo(GiftInfo giftInfo);

        void showGiftInfo(GiftInfo giftInfo);
    }
}
