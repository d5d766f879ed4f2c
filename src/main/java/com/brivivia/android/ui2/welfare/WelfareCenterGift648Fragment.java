/*
 * Shows a collection view of 648 gift apps handed over in the "648List" argument, with a page
 * indicator tied to it. Both views are hidden when the list is missing or empty. A tap on any gift
 * or on the more link opens the full 648 gift list with this page's source. Exposure tracking is
 * bound to the collection in initView, started on each visibility callback and stopped in
 * onDestroyView.
 */
package com.brivivia.android.ui2.welfare;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.core.JumpNavigator;
import app.lifecycle.ExposureTracker;

import com.brivivia.android.databinding.AppFragmentWelfareCenterGift648Binding;
import com.brivivia.framework.base.BaseFragment;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.ui.widget.LoadingDialog;

import java.util.List;

public class WelfareCenterGift648Fragment extends BaseFragment
{
    public AppFragmentWelfareCenterGift648Binding binding;
    /**
     * Stays null until readArguments runs and the argument holds a list.
     */
    public List<AppInfo> giftList = null;
    public LoadingDialog loadingDialog;

    public WelfareCenterGift648Fragment()
    {
    }

    @Override
    public void onUserVisible(boolean isVisible, boolean isFirstVisible)
    {
        super.onUserVisible(isVisible, isFirstVisible);
        // Called on every visibility change, whatever isVisible holds.
        ExposureTracker.startExposure(this);
    }

    @Override
    public View createContentView()
    {
        binding = AppFragmentWelfareCenterGift648Binding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle bundle)
    {
        super.onViewCreated(view, bundle);
        // The order matters: initView sets visibility from giftList, which readArguments fills.
        readArguments();
        initView();
    }

    public final void readArguments()
    {
        if (getArguments() != null)
        {
            giftList = getArguments().getParcelableArrayList("648List");
        }
    }

    @SuppressLint("SetTextI18n")
    public final void initView()
    {
        loadingDialog = new LoadingDialog(getContext());
        loadingDialog.setMessage("正在请求服务器...");
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setCancelable(false);

        // A null or empty list hides both views, but the click listeners below are still attached.
        if (giftList != null && giftList.size() > 0)
        {
            binding.viewIndicator.setVisibility(View.VISIBLE);
            binding.viewCollection.setVisibility(View.VISIBLE);

            binding.viewCollection.setDatas(giftList);
            // The indicator is linked only after the data is set, and only when there is data.
            binding.viewIndicator.setPageGameRecycleView(binding.viewCollection);
        }
        else
        {
            binding.viewIndicator.setVisibility(View.GONE);
            binding.viewCollection.setVisibility(View.GONE);
        }

        binding.viewCollection.setOnGiftClickListener(this::onGiftClick);
        binding.tvGiftMore.setOnClickListener(this::onMoreClick);

        // Exposure reporting is tied to the collection view even when that view is hidden.
        ExposureTracker.bindExposure(this, binding.viewCollection);

    }

    @Override
    public void onDestroy()
    {
        // Guarded because onDestroy can run without initView having created the dialog, for
        // example when the view was never created.
        if (loadingDialog != null)
        {
            loadingDialog.dismiss();
        }
        super.onDestroy();
    }



    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        ExposureTracker.stopExposure(this);
    }

    private void onGiftClick(View view){
        // Ignores which gift was tapped and opens the same full list as the more link.
        JumpNavigator.openGift648AllList(getPageSource());
    }

    private void onMoreClick(View view)
    {
        JumpNavigator.openGift648AllList(getPageSource());
    }
}
