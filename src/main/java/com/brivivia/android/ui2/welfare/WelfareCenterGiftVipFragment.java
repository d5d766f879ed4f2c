/*
 * Lists VIP gift apps from the "vipList" argument in a vertical RecyclerView and links to the full
 * VIP gift list. The "lastVipGiftId" argument is read alongside it, and both click paths hand that
 * id to PromptPreference before opening the full list with this page's source. The adapter, tip
 * texts and click listeners exist only when a list was passed. Exposure tracking follows the same
 * bind, start and stop cycle as WelfareCenterGift648Fragment.
 */
package com.brivivia.android.ui2.welfare;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.core.JumpNavigator;
import app.core.PromptPreference;
import app.lifecycle.ExposureTracker;

import com.brivivia.android.databinding.AppFragmentWelfareCenterGiftVipBinding;
import com.brivivia.android.ui2.welfare.adapter.WelfareCenterGiftVipAdapter;
import com.brivivia.android.ui2.welfare.model.GiftVipAppEntity;
import com.brivivia.framework.base.BaseFragment;
import com.brivivia.sdk.ui.widget.LoadingDialog;

import java.util.List;

public class WelfareCenterGiftVipFragment extends BaseFragment {
    public AppFragmentWelfareCenterGiftVipBinding binding;
    public List<GiftVipAppEntity> vipList = null;
    public WelfareCenterGiftVipAdapter vipAdapter;
    public LoadingDialog loadingDialog;
    /**
     * Never null: the getString default keeps it "" when the key is absent.
     */
    public String lastVipGiftId="";

    public WelfareCenterGiftVipFragment() {
    }

    @Override
    public void onUserVisible(boolean isVisible, boolean isFirstVisible) {
        super.onUserVisible(isVisible, isFirstVisible);
        ExposureTracker.startExposure(this);
    }

    @Override
    public View createContentView() {
        binding = AppFragmentWelfareCenterGiftVipBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
        // initView reads vipList, and the click handlers read lastVipGiftId, so the arguments must
        // be read first.
        readArguments();
        initView();
    }

    public final void readArguments() {
        if (getArguments() != null) {
            vipList = getArguments().getParcelableArrayList("vipList");
            lastVipGiftId = getArguments().getString("lastVipGiftId","");
        }
    }

    @SuppressLint("SetTextI18n")
    public final void initView() {
        loadingDialog = new LoadingDialog(getContext());
        loadingDialog.setMessage("正在请求服务器...");
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setCancelable(false);

        // A fixed size tells RecyclerView that item changes do not resize the list view itself;
        // with nested scrolling off, the outer layout does the scrolling.
        binding.rcvView.setHasFixedSize(true);
        binding.rcvView.setNestedScrollingEnabled(false);
        LinearLayoutManager llm = new LinearLayoutManager(getContext());
        binding.rcvView.setLayoutManager(llm);
        // A null list leaves no adapter, the layout's default texts and no click handling; an
        // empty but non-null list still gets an adapter and the links.
        if (vipList != null) {
            // The adapter gets this fragment's report source and page for its own reporting.
            vipAdapter = new WelfareCenterGiftVipAdapter(getReportSource(), getReportPage());
            vipAdapter.setData(vipList);
            binding.rcvView.setAdapter(vipAdapter);

            binding.tvGiftTips.setText("每周免费提供限量福利！");
            binding.tvGiftMore.setText("查看完整礼包列表");

            binding.tvGiftMore.setOnClickListener(this::onMoreClick);
            vipAdapter.setOnGiftClickListener(this::onGiftClick);
        }

        ExposureTracker.bindExposure(this, binding.rcvView);

    }

    @Override
    public void onDestroy() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        super.onDestroy();

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ExposureTracker.stopExposure(this);
    }

    private void onMoreClick(View view) {
        // Passes the id even when it is empty, which onGiftClick does not do.
        PromptPreference.getInstance().setWelfareCenterGiftVipId(lastVipGiftId);
        JumpNavigator.openGiftVipAllList(getPageSource());
    }

    private void onGiftClick(View view) {
        // An empty id skips the save, and the full list opens either way.
        if(!TextUtils.isEmpty(lastVipGiftId)){
            PromptPreference.getInstance().setWelfareCenterGiftVipId(lastVipGiftId);
        }

        JumpNavigator.openGiftVipAllList(getPageSource());
    }
}
