/*
 * Lists the gifts of one class in a BaseListFragment: createPresenter builds an AppListApi request
 * with qtype and classid, createAdapter wires each row's button to receiveGift, and onItemClick
 * opens SdkBagDetailActivity. receiveGift runs the claim request through AsyncHelper and, on
 * success, broadcasts GET_GIFTBAG_SUCCESS with the new GiftInfo. giftReceiver, registered in
 * onCreate and unregistered in onDestroy, takes that broadcast in every live instance and replaces
 * the matching row.
 */
package com.brivivia.sdk.ui.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListFragment;
import com.brivivia.sdk.common.core.SDKActions;
import com.brivivia.sdk.common.entity.GiftInfo;
import com.brivivia.sdk.common.utils.SdkUtil;
import com.brivivia.sdk.ui.activity.SdkBagDetailActivity;
import com.brivivia.sdk.ui.adapter.GiftListAdapter;

import app.api.GiftDetailRequest;
import app.api.GiftListRequest;
import app.dialog3.CopyableMessageDialog;
import app.list.AppListApi;
import app.sdk.AsyncHelper;
import util.BroadcastHelper;
import util.ToastUtil;

/**
 * One tab of the SDK's gift page: the game's gifts of one class (cmd 601). The row's button
 * claims a gift (cmd 602, its code then shown to copy) or copies the code of one already claimed;
 * a tap on the row opens the gift's detail.
 */
public class GiftListFragment extends BaseListFragment<AppListApi<GiftInfo>, GiftInfo> {

    /**
     * Gift class sent as the classid parameter; it falls back to GiftListRequest.classId when the
     * arguments hold none.
     */
    public int classId;

    /** Keeps a row in step when its gift is claimed here or on the detail page. */
    public final BroadcastReceiver giftReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            GiftInfo gift = intent.getParcelableExtra("giftInfo");
            // The adapter may still be null if a broadcast arrives before the list is built; a
            // negative position is taken to mean the gift is not in this tab, which then ignores
            // it.
            if (gift != null && adapter != null) {
                int position = adapter.findPosition(gift.getGiftId());
                if (position >= 0) {
                    adapter.updateItem(position, gift);
                }
            }
        }
    };

    public static Fragment newInstance(int classId, String title, String source) {
        GiftListFragment fragment = new GiftListFragment();
        Bundle bundle = fragment.initArguments(title, source);
        bundle.putInt("classid", classId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Claims the gift (a claimed one has its code copied); the code is then shown to copy and the
     * claim is broadcast (GET_GIFTBAG_SUCCESS with the updated gift).
     */
    public static void receiveGift(final Activity activity, final GiftInfo gift) {
        if (gift == null) {
            return;
        }
        // With status 2 the code already held is copied with no request; any status other than 1
        // or 2 does nothing at all.
        if (gift.getStatus() == 2) {
            SdkUtil.copyToClipboard(gift.getCode());
            ToastUtil.show("已复制");
            return;
        }
        if (gift.getStatus() != 1) {
            return;
        }
        // queryGift runs inside an AsyncHelper task; its GiftDetailRequest comes back to onResult,
        // which treats a null result like a failed one.
        AsyncHelper.runAsync(new AsyncHelper.Task<GiftDetailRequest>() {
            @Override
            public GiftDetailRequest call() {
                return new GiftDetailRequest().queryGift(gift.getGiftId());
            }
        }, new AsyncHelper.ResultCallback<GiftDetailRequest>() {
            @Override
            public void onResult(GiftDetailRequest result) {
                if (result == null || !result.isSuccess() || result.getGift() == null) {
                    // With a response, its message is shown; because of the "" + prefix a null
                    // message appears as the text null. A null result shows the fixed failure
                    // text.
                    ToastUtil.show(result != null ? "" + result.getMessage() : "领取失败");
                    return;
                }
                GiftInfo received = result.getGift();
                Intent intent = new Intent(SDKActions.GET_GIFTBAG_SUCCESS);
                intent.putExtra("giftInfo", received);
                BroadcastHelper.send(intent);
                BroadcastHelper.send(new Intent(SDKActions.GET_MINE_INFO));
                // Even when the activity is gone or finishing, the claim is still broadcast; only
                // the code dialog is skipped.
                if (activity != null && !activity.isFinishing()) {
                    new CopyableMessageDialog(activity, received.getCode(), received.getDescription()).show();
                }
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // classId is set before super.onCreate runs; a missing arguments bundle or missing key
        // both fall back to GiftListRequest.classId.
        classId = getArguments() != null ? getArguments().getInt("classid", GiftListRequest.classId) : GiftListRequest.classId;
        super.onCreate(savedInstanceState);
        BroadcastHelper.register(giftReceiver, new IntentFilter(SDKActions.GET_GIFTBAG_SUCCESS));
    }

    @Override
    public void onDestroy() {
        // Unregistering before super.onDestroy stops the receiver from touching the adapter of a
        // destroyed fragment.
        BroadcastHelper.unregister(giftReceiver);
        super.onDestroy();
    }

    @Override
    public AppListApi<GiftInfo> createPresenter() {
        AppListApi<GiftInfo> api = new AppListApi<>(this, GiftInfo.class, 601, true);
        api.addParam("qtype", GiftListRequest.qType);
        api.addParam("classid", classId);
        return api;
    }

    @Nullable
    @Override
    public BaseRecyclerAdapter<GiftInfo, ?> createAdapter() {
        GiftListAdapter giftAdapter = new GiftListAdapter(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The clicked view's tag is taken as the row's GiftInfo; receiveGift returns at
                // once when it is null.
                receiveGift(getActivity(), (GiftInfo) v.getTag());
            }
        });
        giftAdapter.activity = getActivity();
        return giftAdapter;
    }

    @Override
    public void onItemClick(int position, GiftInfo gift) {
        // Taps are ignored while detached or when the row holds no gift; the detail page gets the
        // gift as intent_key_gift.
        if (getActivity() == null || gift == null) {
            return;
        }
        Intent intent = new Intent(getActivity(), SdkBagDetailActivity.class);
        intent.putExtra("intent_key_gift", gift);
        startActivity(intent);
    }
}
