/*
 * Shows the benefits of one VIP goods item, which newInstance passes in through the fragment
 * arguments and readArguments reads back. Once the view exists, initView puts the benefit count in
 * the title, lists at most four benefits until the user asks for more, and shows the first
 * benefit's detail. Tapping a listed benefit switches the detail view to that benefit.
 */
package com.brivivia.android.ui2.vip;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivivia.android.databinding.AppFragmentVipDetailBinding;
import com.brivivia.android.ui2.vip.bean.VipEquityDetailInfo;
import com.brivivia.android.ui2.vip.bean.VipEquityItem;
import com.brivivia.android.ui2.vip.bean.VipGoodsItemInfo;
import com.brivivia.framework.base.BaseMvpFragment;

import java.util.List;

import app.page.BaseReceiverPresenter;

public class VipDetailFragment extends BaseMvpFragment {

    public AppFragmentVipDetailBinding binding;
    public List<VipEquityItem> equityItems;
    public VipGoodsItemInfo goodsInfo;

    public static VipDetailFragment newInstance(VipGoodsItemInfo goodsItemInfo) {
        VipDetailFragment fragment = new VipDetailFragment();
        Bundle bundle = new Bundle();
        // The key must match the one readArguments reads back.
        bundle.putParcelable("VipGoodsItemInfo", goodsItemInfo);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View createContentView() {
        binding = AppFragmentVipDetailBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public BaseReceiverPresenter createPresenter() {
        return null;
    }

    @Override
    public void readArguments() {
        super.readArguments();

        Bundle arguments = getArguments();
        // Without arguments, goodsInfo stays null and initView leaves the page unfilled.
        if (arguments != null) {
            goodsInfo = arguments.getParcelable("VipGoodsItemInfo");
        }
    }

    @SuppressLint("SetTextI18n")
    public final void initView() {
        if (goodsInfo == null) return;

        // 数据赋值
        equityItems = goodsInfo.getVipRightInfoList();
        if (equityItems != null) {
            binding.titleText.setText(equityItems.size() + "项可享权益");

            // The first benefit is marked selected to match the detail shown for it below; an
            // empty list marks nothing.
            VipEquityItem equityItem = equityItems.isEmpty() ? null : equityItems.get(0);
            if (equityItem != null) {
                equityItem.setSelected(true);
            }
        }

        // 显示VIP权益列表, 需要进行显示数量的控制
        if (equityItems != null && equityItems.size() > 4) {
            // With more than four benefits, only the first four show until the show-more row is
            // tapped: with six benefits, items 0 to 3 appear first, and the tap shows all six and
            // hides the row.
            List<VipEquityItem> subItem = equityItems.subList(0, 4);
            binding.equityEntranceView.setDatas(subItem);

            binding.showMoreLayout.setVisibility(View.VISIBLE);
            binding.showMoreLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // 显示后取消可见性
                    binding.equityEntranceView.setDatas(equityItems);
                    binding.showMoreLayout.setVisibility(View.GONE);
                }
            });
        } else {
            // Four or fewer benefits show in full with no show-more row, and a null list is passed
            // through as it is.
            binding.showMoreLayout.setVisibility(View.GONE);
            binding.equityEntranceView.setDatas(equityItems);
        }

        // 设置权益列表的点击事件
        binding.equityEntranceView.setIsAllowClick(true);
        binding.equityEntranceView.setOnClickCallback(this::onEquityItemClick);

        // 默认显示第一个权益
        if (equityItems != null && !equityItems.isEmpty() && equityItems.get(0) != null) {
            showEquityDetail(equityItems.get(0));
        }
    }

    public final void showEquityDetail(VipEquityItem item) {
        if (item == null) return;

        VipEquityDetailInfo detailInfo = item.getVipEquityDetailInfo();
        // Page type, detail info and refresh are applied in this order so the view redraws with
        // the new benefit's data.
        binding.equityDetailView.setPageType(0);
        binding.equityDetailView.setEquityDetailInfo(detailInfo);
        binding.equityDetailView.refreshView();
    }

    // 设置权益点击时的响应事件
    private void onEquityItemClick(VipEquityItem item) {
        showEquityDetail(item);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after the view exists, since initView uses the binding inflated in createContentView.
        initView();
    }
}
