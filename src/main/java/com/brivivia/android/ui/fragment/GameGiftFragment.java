/*
 * Shows a game's gift packs in one list with two tabs, free and recharge, and writes gifts changed
 * by the presenter back into that list. The host passes the app and both gift lists through
 * setGiftData. refreshGiftView then picks the active tab from showFreeGifts, reloads the adapter
 * from the matching list and styles the two tab titles. When the presenter returns an updated
 * gift, showGiftInfo patches the adapter row and the held list of that gift's type, so a later tab
 * switch rebuilds from current data. onViewCreated must run initView before refreshGiftView,
 * because the refresh writes into the adapter that initView creates.
 */
package com.brivivia.android.ui.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import util.ToastUtil;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.android.ui.activity.MockActivity;
import com.brivivia.android.ui.adapter.GameDetailGiftListAdapter;
import com.brivivia.framework.base.BaseMvpFragment;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.entity.GiftInfo;
import com.brivivia.sdk.common.utils.SdkUtil;

import app.core.JumpNavigator;

import app.dialog3.GiftDetailDialog;

import app.presenter2.GiftPresenter2;

import app.user.UserManager;

import java.util.List;

public class GameGiftFragment extends BaseMvpFragment<GiftPresenter2> implements GiftPresenter2.GiftView, View.OnClickListener {

    public static GameGiftFragment newInstance() {
        return new GameGiftFragment();
    }

    @Override
    public GiftPresenter2 createPresenter() {
        return new GiftPresenter2(this);
    }

    @BindView(R.id.recycler_view_gift)
    public RecyclerView mRecyclerViewGift;
    @BindView(R.id.ll_gift)
    public LinearLayout mLlGift;
    @BindView(R.id.tv_free_gift)
    public TextView mTvFreeGift;
    @BindView(R.id.view_gift_title_dot)
    public View mViewGiftTitleDot;
    @BindView(R.id.tv_recharge_gift)
    public TextView mTvRechargeGift;
    @BindView(R.id.view_indicator_free)
    public View mViewIndicatorFree;
    @BindView(R.id.view_indicator_recharge)
    public View mViewIndicatorRecharge;

    /**
     * While this is null, refreshGiftView does nothing, so the list stays as the layout leaves it
     * until setGiftData supplies an app.
     */
    public AppInfo appInfo;
    public List<GiftInfo> freeGifts;
    public List<GiftInfo> rechargeGifts;
    /**
     * The value persists across refreshes. refreshGiftView forces it to false when there are no
     * free gifts, and only a tap on the free title sets it back to true.
     */
    public boolean showFreeGifts = true; // false表示显示充值礼包
    public GameDetailGiftListAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.app_fragment_game_gift;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // refreshGiftView runs here as well as in setGiftData, so data given before the views
        // existed is still shown once they are bound.
        initView();
        refreshGiftView();
    }

    public final void initView() {
        mRecyclerViewGift.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter gets appInfo and presenter as they are at this moment; a later setGiftData
        // does not hand a new appInfo to this adapter.
        adapter = new GameDetailGiftListAdapter(appInfo, presenter);
        mRecyclerViewGift.setAdapter(adapter);
        adapter.setItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<GiftInfo>() {
            @Override
            public void onItemClick(int pos, GiftInfo data) {
                onGiftItemClick(pos, data);
            }
        });
    }

    /**
     * Keeps the caller's list references as they are. showGiftInfo later writes updated entries into
     * these same lists.
     */
    public void setGiftData(AppInfo appInfo, List<GiftInfo> freeGifts, List<GiftInfo> rechargeGifts) {
        this.appInfo = appInfo;
        this.freeGifts = freeGifts;
        this.rechargeGifts = rechargeGifts;
        refreshGiftView();
    }

    public final void refreshGiftView() {
        // Needs an app, a live fragment and bound views, so calls made before binding or after
        // teardown return without touching views.
        if (appInfo == null || !SdkUtil.isAlive(this) || mLlGift == null) {
            return;
        }
        // With this static flag set, only the free list is shown and onGiftCountChanged is not
        // called.
        if (MockActivity.onlyShowFreeGift) {
            showFreeGiftList();
            return;
        }

        boolean hasFreeGift = freeGifts != null && freeGifts.size() > 0;
        boolean hasRechargeGift = rechargeGifts != null && rechargeGifts.size() > 0;

        // Reports the total of both lists; for example, 2 free and 3 recharge gifts give 5, and a
        // null list counts as 0.
        onGiftCountChanged((hasFreeGift ? freeGifts.size() : 0) + (hasRechargeGift ? rechargeGifts.size() : 0));

        if (!hasFreeGift && !hasRechargeGift) {
            mLlGift.setVisibility(View.GONE);
            return;
        }
        mLlGift.setVisibility(View.VISIBLE);

        // The dot between the titles appears only when both tabs do, for example not with 2 free
        // and 0 recharge gifts.
        mViewGiftTitleDot.setVisibility(hasFreeGift && hasRechargeGift ? View.VISIBLE : View.GONE);
        mTvFreeGift.setVisibility(hasFreeGift ? View.VISIBLE : View.GONE);
        mTvRechargeGift.setVisibility(hasRechargeGift ? View.VISIBLE : View.GONE);

        // With only recharge gifts, the hidden free tab cannot stay selected, so the recharge list
        // is shown instead.
        if (!hasFreeGift) {
            showFreeGifts = false;
        }
        // Clears the adapter's list before adding, so switching tabs replaces the rows instead of
        // appending to them.
        adapter.getDataList().clear();
        if (showFreeGifts) {
            adapter.addData(freeGifts);
        } else {
            adapter.addData(rechargeGifts);
        }
        adapter.notifyDataSetChanged();

        // The active tab's title gets the title colour and bold type, and the other gets the
        // content colour and normal type.
        mTvFreeGift.setTextColor(getResources().getColor(showFreeGifts ? R.color.ppx_text_title : R.color.ppx_text_content));
        mTvRechargeGift.setTextColor(getResources().getColor(showFreeGifts ? R.color.ppx_text_content : R.color.ppx_text_title));
        mTvFreeGift.setTypeface(Typeface.defaultFromStyle(showFreeGifts ? Typeface.BOLD : Typeface.NORMAL));
        mTvRechargeGift.setTypeface(Typeface.defaultFromStyle(showFreeGifts ? Typeface.NORMAL : Typeface.BOLD));
    }

    /**
     * Empty hook that receives the total gift count on each full refresh; subclasses can override
     * it.
     */
    public void onGiftCountChanged(int giftCount) {

    }

    /**
     * Called only from refreshGiftView after its null and liveness checks have passed, so the
     * views and adapter exist here.
     */
    public final void showFreeGiftList() {
        boolean hasFreeGift = freeGifts != null && freeGifts.size() > 0;
        if (!hasFreeGift) {
            mLlGift.setVisibility(View.GONE);
            return;
        }

        mLlGift.setVisibility(View.VISIBLE);
        mViewGiftTitleDot.setVisibility(View.GONE);
        mTvFreeGift.setVisibility(View.VISIBLE);
        mTvRechargeGift.setVisibility(View.GONE);

        adapter.getDataList().clear();
        adapter.addData(freeGifts);
        adapter.notifyDataSetChanged();
    }

    /**
     * Replaces, in place, every entry whose gift id matches, so duplicates are all updated and the
     * list size stays the same.
     */
    public final void replaceGiftInList(GiftInfo giftInfo, List<GiftInfo> gifts) {
        if (giftInfo == null || gifts == null || gifts.size() == 0) {
            return;
        }
        for (int i = 0, size = gifts.size(); i < size; i++) {
            if (TextUtils.equals(gifts.get(i).getGiftId(), giftInfo.getGiftId())) {
                gifts.set(i, giftInfo);
            }
        }
    }

    private void onGiftItemClick(int pos, GiftInfo data) {
        if (data != null) {
            JumpNavigator.openGiftBagDetail(data, appInfo);
        }

    }

    @Override
    public void setGiftInfo(GiftInfo giftInfo) {
        if (giftInfo != null) {
            showGiftInfo(giftInfo);
            new GiftDetailDialog(getActivity(), giftInfo.getName(), giftInfo.getCode()).show();
        }
    }

    @Override
    public void showGiftInfo(GiftInfo giftInfo) {
        if (giftInfo != null) {
            // 更新列表
            adapter.updateItem(adapter.findPosition(giftInfo.getGiftId()), giftInfo);
            adapter.notifyDataSetChanged();
            // 更新两个数据集，类型3表示充值礼包
            if (giftInfo.getType() == 3) {
                replaceGiftInList(giftInfo, rechargeGifts);
            } else {
                replaceGiftInList(giftInfo, freeGifts);
            }
        }
    }

    @OnClick({R.id.tv_free_gift, R.id.tv_recharge_gift, R.id.layout_my_gift_bag})
    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        // Opening the user's own gift list needs a login; without one the login screen opens and a
        // toast asks the user to log in.
        if (viewId == R.id.layout_my_gift_bag) {
            if (!UserManager.isLoggedIn()) {
                JumpNavigator.openLogin();
                ToastUtil.show("请先登录");
            } else {
                JumpNavigator.openMyGiftList();
            }
        } else if (viewId == R.id.tv_free_gift) {
            showFreeGifts = true;
            refreshGiftView();

        } else if (viewId == R.id.tv_recharge_gift) {
            showFreeGifts = false;
            refreshGiftView();
        }
    }
}
