/*
 * Shows one game's gifts in a vertical list, with an empty-state layout and an optional footer,
 * from data the host passes to setData. setData can run before or after the view exists: it stores
 * appInfo, giftList and showActionButton, and initView applies those same fields once the view is
 * created. Item taps and button taps both go to GiftClickHandler. Depending on gift type and
 * status, it navigates, shows a toast, opens a code dialog, copies a code, or asks GiftPresenter2
 * to claim the gift. When a claimed gift comes back through setGiftInfo, it replaces the matching
 * entry in giftList and the adapter, then a GiftCodeDialog shows its code.
 */
package com.brivivia.android.ui2.gamedetail;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import util.BroadcastHelper;
import util.ToastUtil;

import com.brivivia.android.databinding.AppFragmentGameGiftListBinding;
import com.brivivia.android.ui2.gamedetail.adapter.GameGiftListAdapter;
import com.brivivia.framework.base.BaseMvpFragment;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.core.SDKActions;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.entity.GiftInfo;
import com.brivivia.sdk.common.utils.SdkUtil;

import app.core.JumpNavigator;

import dialog.CodeGiftHelper;
import dialog.GiftCodeDialog;

import app.lifecycle.GeneralTracker;

import app.presenter2.GiftPresenter2;
import stack.ActivityStack;
import stat.StatReporter;
import app.user.UserManager;

import java.lang.ref.WeakReference;
import java.util.List;

public class GameGiftListFragment extends BaseMvpFragment<GiftPresenter2> implements GiftPresenter2.GiftView {

    public AppFragmentGameGiftListBinding binding;
    public AppInfo appInfo;
    /**
     * Shared by setData, initView and replaceGift; replaceGift overwrites entries of this list in
     * place when a claimed gift returns.
     */
    public List<GiftInfo> giftList;
    /**
     * Read by initView and setData to choose whether the footer is visible.
     */
    public boolean showActionButton = false;

    public GameGiftListAdapter adapter;

    public static GameGiftListFragment newInstance(String pageName, String pageSource) {
        GameGiftListFragment fragment = new GameGiftListFragment();
        fragment.initArguments(pageName, pageSource);
        return fragment;
    }

    @Override
    public View createContentView() {
        binding = AppFragmentGameGiftListBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView runs only here, so any data given to setData before the view existed is shown
        // at this point.
        initView();
    }

    public final void initView() {
        // A null list and an empty list are treated alike: both hide the list and show the empty
        // layout.
        if (giftList == null || giftList.size() == 0) {
            binding.recyclerView.setVisibility(View.GONE);
            binding.layoutEmpty.setVisibility(View.VISIBLE);
        } else {
            binding.recyclerView.setVisibility(View.VISIBLE);
            binding.layoutEmpty.setVisibility(View.GONE);
        }
        // One handler serves both item and button clicks. It holds the fragment through a
        // WeakReference, so the adapter's listeners don't keep the fragment reachable.
        GiftClickHandler clickHandler = new GiftClickHandler(this);
        adapter = new GameGiftListAdapter();
        adapter.addData(giftList);
        adapter.setOnBtnClickListener(clickHandler);
        adapter.setItemClickListener(clickHandler);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);

        if (showActionButton) {
            binding.layoutFooter.setVisibility(View.VISIBLE);
        } else {
            binding.layoutFooter.setVisibility(View.GONE);
        }
        // The listener is set even when the footer is hidden; onActionClick does nothing while
        // appInfo is null.
        binding.layoutFooter.setOnClickListener(GameGiftListFragment.this::onActionClick);
    }

    /**
     * The fields are stored before the binding check, so a call made before onViewCreated is not
     * lost: initView reads them later.
     */
    public void setData(AppInfo appInfo, List<GiftInfo> giftList, boolean showActionButton) {
        this.appInfo = appInfo;
        this.giftList = giftList;
        this.showActionButton = showActionButton;
        if (binding == null) {
            return;
        }
        if (giftList == null || giftList.size() == 0) {
            binding.recyclerView.setVisibility(View.GONE);
            binding.layoutEmpty.setVisibility(View.VISIBLE);
        } else {
            binding.recyclerView.setVisibility(View.VISIBLE);
            binding.layoutEmpty.setVisibility(View.GONE);
            // The adapter is refreshed only for a non-empty list; an empty list only switches
            // which view is visible.
            if (adapter != null) {
                adapter.setData(giftList);
            }
        }

        if (this.showActionButton) {
            binding.layoutFooter.setVisibility(View.VISIBLE);
        } else {
            binding.layoutFooter.setVisibility(View.GONE);
        }
    }

    /**
     * Returns true only for type 18 or 19. A null gift, or an exception thrown by getType, gives
     * false.
     */
    public static boolean isCodeGift(GiftInfo gift) {
        if (gift == null) {
            return false;
        }
        try {
            return gift.getType() == 18 || gift.getType() == 19;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static class GiftClickHandler implements View.OnClickListener, BaseRecyclerAdapter.OnItemClickListener<GiftInfo> {
        public final WeakReference<GameGiftListFragment> fragmentRef;

        public GiftClickHandler(GameGiftListFragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void onItemClick(int position, GiftInfo gift) {
            if (gift == null) {
                return;
            }
            GameGiftListFragment fragment = fragmentRef.get();
            // Stops when the fragment has been collected or SdkUtil.isAlive rejects it.
            if (!SdkUtil.isAlive(fragment)) {
                return;
            }
            if (gift.getType() == 11) {
                JumpNavigator.openGiftVipAllList(fragment.getPageSource());
                return;
            }
            if ((gift.getType() != 10 && gift.getType() != 9) || gift.getStatus() == 2) {
                JumpNavigator.openGiftBagDetail(gift, fragment.appInfo);
                return;
            }
            ToastUtil.show("请先点击领取");
        }

        @Override
        public void onClick(View view) {
            GameGiftListFragment fragment = fragmentRef.get();
            if (!SdkUtil.isAlive(fragment)) {
                return;
            }
            if (!UserManager.isLoggedIn()) {
                ToastUtil.show("请先登录");
                JumpNavigator.openLogin();
                return;
            }
            GiftInfo giftInfo = (GiftInfo) view.getTag();
            if (giftInfo == null) {
                return;
            }
            if (giftInfo.getType() == 11) {
                JumpNavigator.openGiftVipAllList(fragment.getPageSource());
                return;
            }
            // Type 9 gifts are stopped with a toast while the game is in WARM_UP_STATE_CAN_ORDER,
            // before the code-gift and status checks can run.
            if (giftInfo.getType() == 9 && fragment.appInfo.getWarmUpState() == AppInfo.WARM_UP_STATE_CAN_ORDER) {
                ToastUtil.show("预约游戏领取专属预约礼包");
                return;
            }
            if (GameGiftListFragment.isCodeGift(giftInfo)) {
                CodeGiftHelper.showDialog(ActivityStack.getInstance().getTopActivity(), fragment.appInfo);
                return;
            }
            // Status 2 copies the gift's existing code. Status 1 asks the presenter to claim it.
            // Any other status does nothing.
            if (giftInfo.getStatus() == 2) {
                SdkUtil.copyToClipboard(giftInfo.getCode());
                ToastUtil.show("已复制");
            } else if (giftInfo.getStatus() == 1) {
                if (fragment.presenter != null) {
                    fragment.presenter.requestGiftBag(fragment.appInfo, giftInfo.getGiftId());
                }
                // The click stat is sent when the claim is requested, not when it succeeds. Only
                // types 9 and 10 report it.
                if (giftInfo.getType() == 10 || giftInfo.getType() == 9) {
                    reportGiftClick(fragment, giftInfo);
                }
            }
        }

        /**
         * Sends the stat only for status 1; the onClick path reaches this call only with status 1.
         */
        public final void reportGiftClick(GameGiftListFragment fragment, GiftInfo giftInfo) {
            if (giftInfo == null) {
                return;
            }
            if (giftInfo.getStatus() == 1) {
                StatReporter.report(fragment.getPageName(), fragment.getPageId(), "648礼包领取", "礼包领取按钮", giftInfo, giftInfo.getName());
            }
        }
    }

    @Override
    public GiftPresenter2 createPresenter() {
        return new GiftPresenter2(this, this.getPageSource());
    }

    @Override
    public void setGiftInfo(GiftInfo giftInfo) {
        if (giftInfo != null) {
            showGiftInfo(giftInfo);
            if (giftInfo.getType() == 10 || giftInfo.getType() == 9) {
                // 发送礼包领取成功广播
                Intent intent = new Intent(SDKActions.GET_GIFTBAG_SUCCESS);
                intent.putExtra("giftInfo", giftInfo);
                intent.putExtra("data_from", "GameGiftListFragment_648");
                BroadcastHelper.send(intent);

                StatReporter.report(getPageName(), getPageId(), "648礼包领取", true, giftInfo, appInfo);
            } else {
                GeneralTracker.reportGiftGet();
            }
            new GiftCodeDialog(getContext(), appInfo, giftInfo.getCode(), giftInfo.getUsage()).show();
        }
    }

    @Override
    public void showGiftInfo(GiftInfo giftInfo) {
        if (giftInfo != null) {
            replaceGift(giftInfo, giftList);
            int pos = adapter.findPosition(giftInfo.getGiftId());
            adapter.updateItem(pos, giftInfo);
            adapter.notifyItemChanged(pos);
        }
    }

    /**
     * Every entry whose id equals the new gift's id is replaced, not only the first.
     * TextUtils.equals also counts two null ids as equal. For example, in a list of ids [a, b, a],
     * all three entries are checked and both "a" entries are replaced.
     */
    public final void replaceGift(GiftInfo giftInfo, List<GiftInfo> giftList) {
        if (giftInfo == null || giftList == null || giftList.size() == 0) {
            return;
        }
        int size = giftList.size();
        for (int i = 0; i < size; i++) {
            GiftInfo info = giftList.get(i);
            if (TextUtils.equals(info.getGiftId(), giftInfo.getGiftId())) {
                giftList.set(i, giftInfo);
            }
        }
    }

    private void onActionClick(View view) {
        if (appInfo != null) {
            JumpNavigator.openGameActivityList(appInfo.getAppId(), getPageSource());
        }
    }
}
