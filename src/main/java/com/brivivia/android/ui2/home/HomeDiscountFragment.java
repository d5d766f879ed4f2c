/*
 * Discount home tab: reuses the base card feed with a DiscountPresenter and the same empty
 * message. The bottom tip is swapped for a second tip whose click opens the main tab screen at a
 * fixed index with a subTabType argument.
 */
package com.brivivia.android.ui2.home;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivivia.android.databinding.AppFragmentHomeBaseCardviewBinding;

import app.core.JumpNavigator;

import app.home2.DiscountPresenter;

/**
 * 首页 - 折扣
 */
public class HomeDiscountFragment extends BaseCardViewFragment<DiscountPresenter> {

    @Override
    public String getEmptyMessage() {
        return "界面搭建中，敬请期待";
    }

    @Override
    public void showEmptyPlaceholder() {
        super.showEmptyPlaceholder();
    }

    @Override
    public DiscountPresenter createPresenter() {
        return new DiscountPresenter(this);
    }

    public static void onDiscountClick(View view) {
        Bundle bundle = new Bundle();
        // Opens main tab index 2 and passes subTabType 6 in the bundle.
        bundle.putInt("subTabType", 6);
        // 跳转到折扣分类
        JumpNavigator.openMainTabDefault(2, bundle);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // super runs initView, so the binding is ready before the tips are changed.
        super.onViewCreated(view, savedInstanceState);
        AppFragmentHomeBaseCardviewBinding binding = getBinding();
        binding.tvBottomTips.setVisibility(View.GONE);
        binding.tvBottomTips2.setVisibility(View.VISIBLE);
        binding.tvBottomTips2.setOnClickListener(HomeDiscountFragment::onDiscountClick);
    }

    public HomeDiscountFragment() {

    }

    public HomeDiscountFragment(String pageTag,String pageSource){
        super(pageTag,pageSource);
    }

    /**
     * Passes tag and source through to the base constructor, which stores them as arguments.
     */
    public static HomeDiscountFragment newInstance(String pageTag,String pageSource) {
        return new HomeDiscountFragment(pageTag,pageSource);
    }
}
