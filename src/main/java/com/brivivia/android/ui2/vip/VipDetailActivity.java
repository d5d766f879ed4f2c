/*
 * Shows the VIP goods read from the launching intent as a row of tabs above a pager with one page
 * per goods item, plus a bottom pay button. onCreate runs initData, which builds the tab models
 * and the starting index, then buildFragments, then initView, which wires the tab row, the pager
 * and the button. Each step reads the lists filled by the one before it. Tab index, page index and
 * goods index all point to the same item, and the pager's page-change listener keeps the tab row,
 * the pager and selectedGoods in step.
 */
package com.brivivia.android.ui2.vip;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.android.databinding.AppActivityVipDetailBinding;
import com.brivivia.android.ui2.home.widget.cardview.base.BaseBannerCardView;
import com.brivivia.android.ui2.home.helper.CenterLinearLayoutManager;
import com.brivivia.android.ui2.vip.adapter.VipTabAdapter;
import com.brivivia.android.ui2.vip.bean.VipGoodsItemInfo;
import com.brivivia.android.ui2.vip.bean.VipHomeResp;
import com.brivivia.android.ui2.vip.bean.VipTabInfo;
import com.brivivia.sdk.ui.adapter.MainFragmentPagerAdapter;

import app.vip.VipPayHelper;

import app.page.BaseReceiverPresenter;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class VipDetailActivity extends BaseTitleActivity {

    public AppActivityVipDetailBinding binding;
    public VipTabAdapter tabAdapter;
    public List<VipTabInfo> tabInfos;
    public ArrayList<Fragment> fragments;
    public VipHomeResp homeResp;
    public List<VipGoodsItemInfo> goodsItems;
    public VipPayHelper payHelper;
    public VipGoodsItemInfo selectedGoods;
    /**
     * Index of the goods item shown first; it stays 0 unless initData finds an item flagged
     * selected.
     */
    public int selectedIndex = 0;

    /**
     * Only moves the pager; the page-change listener then updates the tab highlight, the tab
     * scroll and the selected goods.
     */
    private void selectTab(int index, Object item) {
        try {
            binding.viewPager.setCurrentItem(index);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onPurchaseClick(View view) {
        // With no goods loaded, selectedGoods stays null, so tapping pay does nothing.
        if (payHelper != null && selectedGoods != null) {
            payHelper.pay(selectedGoods, getPageSource());
        }
    }

    public final void buildFragments() {
        // With a null or empty goods list, fragments is left as it was, and initPager then skips
        // setting up the pager.
        if (goodsItems != null && !goodsItems.isEmpty()) {
            if (fragments == null) {
                fragments = new ArrayList<>();
            }

            fragments.clear();

            for (VipGoodsItemInfo goods : goodsItems) {
                VipDetailFragment fragment = VipDetailFragment.newInstance(goods);
                fragments.add(fragment);
            }
        }
    }

    public final void initTabList() {
        tabAdapter = new VipTabAdapter();
        binding.rvTabs.setAdapter(tabAdapter);
        LinearLayoutManager manager = new CenterLinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.rvTabs.setLayoutManager(manager);

        // Swap in a custom scroller for the pager
        try {
            // Replaces the pager's private scroller field by reflection so page switches use
            // FixedDurationScroller; if the field can't be set, the exception is caught and the
            // default scroller stays.
            Field scrollerField = ViewPager.class.getDeclaredField("mScroller");
            scrollerField.setAccessible(true);
            BaseBannerCardView.FixedDurationScroller scroller = new BaseBannerCardView.FixedDurationScroller(binding.viewPager.getContext());
            scrollerField.set(binding.viewPager, scroller);
        } catch (Exception e) {
            e.printStackTrace();
        }

        tabAdapter.setItemClickListener((index, item) -> {
            selectTab(index, item);
        });
    }

    public final void initPager() {
        if (fragments == null || fragments.isEmpty()) return;
        MainFragmentPagerAdapter adapter = new MainFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        adapter.clear();
        binding.viewPager.setOffscreenPageLimit(1);
        binding.viewPager.setAdapter(adapter);
        // The pager neither saves nor restores its own state; the pages and the position are
        // rebuilt from homeResp in onCreate.
        binding.viewPager.setSaveEnabled(false);

        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                updateTabState(position);

                try {
                    binding.rvTabs.smoothScrollToPosition(position);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                updateGoodsSelection(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // setCurrentItem does not fire onPageSelected when the pager is already on that page, as
        // with the default index 0, so the goods selection and the button text are set directly
        // here.
        try {
            binding.viewPager.setCurrentItem(selectedIndex);
            updateGoodsSelection(selectedIndex);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getIntentData() {
        super.getIntentData();

        try {
            // initData returns early while homeResp is null, which leaves no tabs or pages.
            homeResp = getIntent().getParcelableExtra("INTENT_VIP_DETAIL_INFO");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void updateTabState(int index) {
        // index must lie within tabInfos; every tab is cleared first so that only the tab at index
        // stays highlighted.
        if (tabInfos == null || tabInfos.isEmpty()) return;
        for (VipTabInfo t : tabInfos) {
            t.setSelected(false);
        }
        tabInfos.get(index).setSelected(true);
        tabAdapter.notifyDataSetChanged();
    }

    public final void updateGoodsSelection(int index) {
        if (goodsItems == null || goodsItems.isEmpty()) return;
        selectedGoods = goodsItems.get(index);
        if (payHelper != null) {
            payHelper.setPayButtonText(binding.btnSubmitBottom, selectedGoods);
        }
    }

    public final void initData() {
        if (homeResp == null) return;
        goodsItems = homeResp.getVipGoodsItemInfoList();
        if (goodsItems == null || goodsItems.isEmpty()) return;
        // One tab per goods item, in the same order, and each tab copies its item's title and
        // selected flag.
        tabInfos = new ArrayList<>();
        for (int i = 0; i < goodsItems.size(); i = i + 1) {
            VipGoodsItemInfo goodsItemInfo = goodsItems.get(i);
            VipTabInfo tabInfo = new VipTabInfo();
            tabInfo.setName(goodsItemInfo.getTitle());
            tabInfo.setSelected(goodsItemInfo.isSelected());
            // If several items are flagged selected, the last one wins: flags false, true, true
            // give selectedIndex 2.
            if (goodsItemInfo.isSelected()) {
                selectedIndex = i;
            }
            tabInfos.add(tabInfo);
        }
    }

    public final void initView() {
        initTabList();
        // refreshTabs needs the adapter that initTabList creates, so these calls must keep this
        // order.
        refreshTabs();
        initPager();
        binding.btnSubmitBottom.setOnClickListener(v -> onPurchaseClick(v));
    }

    public final void refreshTabs() {
        if (tabInfos == null || tabInfos.isEmpty()) return;
        tabAdapter.setData(tabInfos);
        tabAdapter.notifyDataSetChanged();
    }

    @Override
    public BaseReceiverPresenter createPresenter() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleBarStyle(false, null);
        payHelper = new VipPayHelper();
        initData();
        buildFragments();
        initView();
    }

    @Override
    public View createContentView() {
        binding = AppActivityVipDetailBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            if (fragments != null) {
                // Drops the activity's references to the page fragments once the activity is
                // destroyed.
                fragments.clear();
                fragments = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
