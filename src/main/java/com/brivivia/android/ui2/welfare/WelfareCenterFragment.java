/*
 * A welfare center screen: the presenter fetches a WelfareCenterEntity, and showWelfareCenter
 * passes each part to a renderer for the time list, banners, sift grid, hot items or gift pager.
 * Each renderer hides its section when it has no data. Loads start from a visibility change,
 * pull-to-refresh or a tap on the error view; loadData shows the spinner, and showWelfareCenter or
 * showLoadError hides it. The gift pager's two child fragments are created on the first non-empty
 * gift data and updated in place after that. The code relies on the fragments list keeping the 648
 * page first and the VIP page second.
 */
package com.brivivia.android.ui2.welfare;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.RollMsgInfo;
import com.brivivia.android.databinding.AppFragmentWelfareCenterBinding;
import com.brivivia.android.ui2.welfare.adapter.WelfareCenterHotAdapter;
import com.brivivia.android.ui2.welfare.adapter.WelfareCenterSiftAdapter;
import com.brivivia.android.ui2.welfare.adapter.WelfareCenterTimeAdapter;
import com.brivivia.android.ui2.welfare.model.GiftVipAppEntity;
import com.brivivia.android.ui2.welfare.model.GiftVipEntity;
import com.brivivia.android.ui2.welfare.model.WelfareCenterEntity;
import com.brivivia.android.ui2.welfare.model.WelfareCenterItem;
import com.brivivia.framework.base.BaseMvpFragment;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.entity.JumpInfo;
import com.brivivia.sdk.ui.adapter.MainFragmentPagerAdapter;

import g4.WelfareItemBinder;

import i4.WelfareCenterPresenter;

import j5.WelfareStatistics;

import java.util.ArrayList;
import java.util.List;

import m1.AgreementState;
import m1.IntentRouter;
import m1.UserManager;

import m5.AppConfig;

import q1.ViewUtils;

/**
 * Acts as the presenter's view and as the item click listener for all three adapters.
 */
public class WelfareCenterFragment extends BaseMvpFragment<WelfareCenterPresenter> implements WelfareCenterPresenter.View, BaseRecyclerAdapter.OnItemClickListener<WelfareCenterItem> {
    /**
     * Inflated in createView; every other method reads views through it, so they need createView
     * to have run first.
     */
    public AppFragmentWelfareCenterBinding binding;
    /**
     * Empty until showGiftPages first builds the pager, then holds the 648 fragment at index 0 and
     * the VIP fragment at index 1.
     */
    public final ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Set on the first non-null entity and not reset in this class; once set, a load error only
     * stops the spinner and keeps the content.
     */
    public boolean hasData = false;

    public static WelfareCenterFragment newInstance() {
        return new WelfareCenterFragment();
    }

    @Override
    public WelfareCenterPresenter createPresenter() {
        return new WelfareCenterPresenter(this);
    }

    public void scrollToTop() {
        binding.scrollView.scrollTo(0, 0);
    }

    /**
     * Created on the first non-empty list, so its layout manager and click listener are set up
     * only once.
     */
    public WelfareCenterTimeAdapter timeAdapter;

    public final void showTimeItems(List<WelfareCenterItem> items) {
        if (items == null || items.size() == 0) {
            binding.layoutTime.setVisibility(View.GONE);
            return;
        } else {
            binding.layoutTime.setVisibility(View.VISIBLE);
        }
        if (timeAdapter == null) {
            timeAdapter = new WelfareCenterTimeAdapter();
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            binding.recyclerViewTime.setLayoutManager(layoutManager);
            binding.recyclerViewTime.setAdapter(timeAdapter);
            timeAdapter.setOnItemClickListener(this);
        }
        timeAdapter.setDataList(items);
    }

    public WelfareCenterSiftAdapter siftAdapter;

    /**
     * The restricted check comes first, so a restricted state hides the whole section whatever the
     * items are.
     */
    public final void showSiftItems(List<WelfareCenterItem> items) {
        if (ViewUtils.isRestricted()) {
            binding.layoutSift.setVisibility(View.GONE);
            return;
        } else {
            binding.layoutSift.setVisibility(View.VISIBLE);
        }

        // An empty list hides only the grid, and the section layout stays visible.
        if (items == null || items.size() == 0) {
            binding.recyclerViewSift.setVisibility(View.GONE);
            return;
        } else {
            binding.recyclerViewSift.setVisibility(View.VISIBLE);
        }
        if (siftAdapter == null) {
            siftAdapter = new WelfareCenterSiftAdapter();
            GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
            binding.recyclerViewSift.setLayoutManager(layoutManager);
            binding.recyclerViewSift.setAdapter(siftAdapter);
            siftAdapter.setOnItemClickListener(this);
        }
        siftAdapter.setDataList(items);
    }

    public WelfareCenterHotAdapter hotAdapter;

    /**
     * The first three items go into fixed views and the rest into the recycler; for 5 items, items
     * 0 to 2 fill layoutHotItem1 to 3 and subList(3, 5) gives the adapter two rows.
     */
    public final void showHotItems(List<WelfareCenterItem> items) {
        if (ViewUtils.isRestricted()) {
            binding.layoutHot.setVisibility(View.GONE);
            return;
        }
        if (items == null || items.size() == 0) {
            binding.layoutHot.setVisibility(View.GONE);
            return;
        } else {
            binding.layoutHot.setVisibility(View.VISIBLE);
        }

        WelfareCenterItem item = items.get(0);
        WelfareItemBinder.bindItem(item, binding.layoutHotItem1, binding.hotItem1Icon, binding.hotItem1Title, binding.hotItem1Desc);
        // The tag is how the fixed-item click handlers get their item back.
        binding.layoutHotItem1.setTag(items.get(0));

        // Each early return hides the slots that have no item, so a shorter list after a longer
        // one does not leave old items showing.
        if (items.size() == 1) {
            binding.recyclerViewHot.setVisibility(View.GONE);
            binding.layoutHotItem2.setVisibility(View.GONE);
            binding.layoutHotItem3.setVisibility(View.GONE);
            return;
        } else {
            binding.layoutHotItem2.setVisibility(View.VISIBLE);
        }
        item = items.get(1);
        WelfareItemBinder.bindItem(item, binding.layoutHotItem2, binding.hotItem2Icon, binding.hotItem2Title, binding.hotItem2Desc);
        binding.layoutHotItem2.setTag(items.get(1));

        if (items.size() == 2) {
            binding.recyclerViewHot.setVisibility(View.GONE);
            binding.layoutHotItem3.setVisibility(View.GONE);
            return;
        } else {
            binding.layoutHotItem3.setVisibility(View.VISIBLE);
        }
        item = items.get(2);
        WelfareItemBinder.bindItem(item, binding.layoutHotItem3, binding.hotItem3Icon, binding.hotItem3Title, binding.hotItem3Desc);
        binding.layoutHotItem3.setTag(items.get(2));

        if (items.size() == 3) {
            binding.recyclerViewHot.setVisibility(View.GONE);
            return;
        } else {
            binding.recyclerViewHot.setVisibility(View.VISIBLE);
        }
        // subList is a view over items, not a copy.
        List<WelfareCenterItem> subItems = items.subList(3, items.size());

        if (hotAdapter == null) {
            hotAdapter = new WelfareCenterHotAdapter();
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            binding.recyclerViewHot.setLayoutManager(layoutManager);
            binding.recyclerViewHot.setAdapter(hotAdapter);
            hotAdapter.setOnItemClickListener(this);
        }
        hotAdapter.setDataList(subItems);
    }

    /**
     * The time and hot sections stay hidden until data arrives.
     */
    public final void initViews() {
        binding.layoutTime.setVisibility(View.GONE);
        binding.layoutHot.setVisibility(View.GONE);

        binding.swipeRefreshLayout.setProgressViewEndTarget(false, 100);
        binding.swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light,
                android.R.color.holo_green_light,
                android.R.color.holo_red_light,
                android.R.color.holo_purple);
        binding.swipeRefreshLayout.setProgressViewOffset(false, 0, 250);
        binding.swipeRefreshLayout.setDistanceToTriggerSync(100);
        // Pull-to-refresh runs the same loadData path as a visibility change.
        binding.swipeRefreshLayout.setOnRefreshListener(this::loadData);

        // The agreement state only picks the image; the click handler is set either way.
        if (AgreementState.isAgreed()) {
            binding.ivSignEntrance.setImageResource(R.drawable.app_ic_sign_entrance_btgo);
        }
        binding.ivSignEntrance.setOnClickListener(WelfareCenterFragment::onSignEntranceClick);
        binding.btnRule.setOnClickListener(WelfareCenterFragment::onRuleClick);

        binding.layoutHotItem1.setOnClickListener(this::onFirstItemClick);
        binding.layoutHotItem2.setOnClickListener(this::onSecondItemClick);
        binding.layoutHotItem3.setOnClickListener(this::onThirdItemClick);

        binding.layoutError.setOnClickListener(this::onRetryClick);
        binding.layoutError.setBackgroundColor(Color.TRANSPARENT);
    }

    /**
     * Every visibility change starts a reload, whatever the two flags are.
     */
    @Override
    public void onVisibleChanged(boolean outter, boolean inner) {
        super.onVisibleChanged(outter, inner);
        loadData();
    }

    /**
     * The three fixed-item handlers are the same and read the item from the tag set in
     * showHotItems.
     */
    private void onFirstItemClick(View view) {
        WelfareCenterItem item = (WelfareCenterItem) view.getTag();
        IntentRouter.openJump(item.getJumpInfo());
        // Unlike onItemClick, this does not set the jump's source name.
        WelfareStatistics.trackItemClick(getStatPage(), getStatModule(), item.getStatName());
    }

    private void onSecondItemClick(View view) {
        WelfareCenterItem item = (WelfareCenterItem) view.getTag();
        IntentRouter.openJump(item.getJumpInfo());
        WelfareStatistics.trackItemClick(getStatPage(), getStatModule(), item.getStatName());
    }

    private void onThirdItemClick(View view) {
        WelfareCenterItem item = (WelfareCenterItem) view.getTag();
        IntentRouter.openJump(item.getJumpInfo());
        WelfareStatistics.trackItemClick(getStatPage(), getStatModule(), item.getStatName());
    }

    /**
     * Shows the spinner at once, then reloads.
     */
    private void onRetryClick(View view) {
        binding.swipeRefreshLayout.setRefreshing(true);
        loadData();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setPageTitle("福利中心");
        initViews();
    }

    @Override
    public View createView() {
        // initViews runs from onViewCreated, which comes after this inflate.
        binding = AppFragmentWelfareCenterBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onItemClick(int position, WelfareCenterItem item) {
        // The handler is shared by the time, sift and hot adapters.
        if (item == null) return;

        JumpInfo jumpInfo = item.getJumpInfo();
        // The jump is tagged with this page's source before routing.
        jumpInfo.setSourceName(getPageSource());
        IntentRouter.openJump(jumpInfo);
        WelfareStatistics.trackItemClick(getStatPage(), getStatModule(), item.getStatName());
    }

    public void loadData() {
        binding.swipeRefreshLayout.setRefreshing(true);
        if (this.presenter != null) {
            ((WelfareCenterPresenter) this.presenter).fetchData();
        }
        // This runs only once the pager exists. It compares the logged-in user id with the id
        // stored in the VIP fragment and shows the dot when they differ. It returns early if index
        // 1 is not the VIP fragment.
        if (fragments.size() >= 2) {
            Fragment fragment = fragments.get(1);
            if (!(fragment instanceof WelfareCenterGiftVipFragment)) return;
            String beanUserId = UserManager.getInstance().getUserId();
            String netUserId = ((WelfareCenterGiftVipFragment) fragment).getUserId();
            if (!beanUserId.equals(netUserId)) {
                binding.viewVipDot.setVisibility(View.VISIBLE);
            } else {
                binding.viewVipDot.setVisibility(View.GONE);
            }
        }
    }

    public static void onSignEntranceClick(View view) {
        IntentRouter.openSignIn();
    }

    public static void onRuleClick(View view) {
        IntentRouter.openRule();
    }

    @Override
    public void showWelfareCenter(WelfareCenterEntity entity) {
        // The spinner is cleared even for a null entity, which leaves the screen as it was.
        binding.swipeRefreshLayout.setRefreshing(false);
        if (entity == null) {
            return;
        }
        binding.layoutError.setVisibility(View.GONE);
        binding.layoutContent.setVisibility(View.VISIBLE);

        // Set before rendering, so a later load error keeps this content.
        hasData = true;
        showTimeItems(entity.getTimeItems());
        showBanners(entity.getBanners());
        showSiftItems(entity.getSiftItems());
        showHotItems(entity.getHotItems());
        showGiftPages(entity.getGift648Apps(), entity.getGiftVip());
    }

    private void onGiftTabClick(View view) {
        selectTab(0);
    }

    private void onVipTabClick(View view) {
        selectTab(1);
    }

    /**
     * Also called from the pager's page listener. Page 0 selects the 648 images and background,
     * and any other page selects the VIP ones.
     */
    public final void selectTab(int page) {
        binding.viewPagerGift.setCurrentItem(page);
        if (page == 0) {
            binding.ivTabGift648.setImageResource(R.drawable.app_ic_welfare_center_gift_648_sel);
            binding.ivTabGiftVip.setImageResource(R.drawable.app_ic_welfare_center_gift_vip_def);
            binding.layoutGiftTab.setBackgroundResource(R.drawable.app_ic_welfare_center_gift_bg1);
        } else {
            binding.ivTabGift648.setImageResource(R.drawable.app_ic_welfare_center_gift_648_def);
            binding.ivTabGiftVip.setImageResource(R.drawable.app_ic_welfare_center_gift_vip_sel);
            binding.layoutGiftTab.setBackgroundResource(R.drawable.app_ic_welfare_center_gift_bg2);
        }
        // Setting the same params again requests a new layout pass for the pager.
        ViewGroup.LayoutParams params = binding.viewPagerGift.getLayoutParams();
        binding.viewPagerGift.setLayoutParams(params);
    }

    /**
     * vip is read before any null check, so it must be non-null; null app lists are treated as
     * empty.
     */
    public final void showGiftPages(ArrayList<AppInfo> apps, GiftVipEntity vip) {
        ArrayList<GiftVipAppEntity> vipApps = vip.getVipApps();
        if (apps == null) {
            apps = new ArrayList<>();
        }
        if (vipApps == null) {
            vipApps = new ArrayList<>();
        }
        // When both lists are empty the section is hidden and the pager is not built.
        if (apps.size() == 0 && vipApps.size() == 0) {
            binding.layoutGift.setVisibility(View.GONE);
            return;
        } else {
            binding.layoutGift.setVisibility(View.VISIBLE);
        }
        String beanUserId = UserManager.getInstance().getUserId();
        String vipUserId = vip.getUserId();
        // The dot shows when the logged-in user id differs from the user id on the VIP data.
        if (!beanUserId.equals(vipUserId)) {
            binding.viewVipDot.setVisibility(View.VISIBLE);
        } else {
            binding.viewVipDot.setVisibility(View.GONE);
        }

        // After the first build, the existing fragments get the new data in place, and the early
        // return keeps the adapter and listeners from being added again.
        if (fragments.size() >= 2) {
            Fragment fragment = fragments.get(0);
            if (fragment instanceof WelfareCenterGift648Fragment) {
                ((WelfareCenterGift648Fragment) fragment).setAppList(apps);
            }

            fragment = fragments.get(1);
            if (fragment instanceof WelfareCenterGiftVipFragment) {
                ((WelfareCenterGiftVipFragment) fragment).setVipAppList(vipApps);
                ((WelfareCenterGiftVipFragment) fragment).setUserId(vipUserId);
            }
            return;
        }
        // First build: both fragments get the page source and their lists, and the adapter gets a
        // copy of the list.
        String excessSource = getPageSource();
        fragments.add(WelfareCenterGift648Fragment.newInstance(apps, excessSource));
        fragments.add(WelfareCenterGiftVipFragment.newInstance(vipApps, vipUserId, excessSource));
        ArrayList<Fragment> fragmentList = new ArrayList<>(fragments);
        MainFragmentPagerAdapter adapter = new MainFragmentPagerAdapter(getChildFragmentManager(), fragmentList);
        binding.viewPagerGift.setAdapter(adapter);
        binding.viewPagerGift.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        binding.ivTabGift648.setOnClickListener(this::onGiftTabClick);
        binding.ivTabGiftVip.setOnClickListener(this::onVipTabClick);
        // The pager starts on the 648 tab.
        selectTab(0);
    }

    public final void showBanners(List<RollMsgInfo> infos) {
        if (infos == null || infos.size() == 0) {
            binding.bannerView.setVisibility(View.GONE);
            return;
        } else {
            binding.bannerView.setVisibility(View.VISIBLE);
        }
        binding.bannerView.setViewBannerInfos(infos);
        // The listener captures this infos list, and the banner position indexes into it.
        binding.bannerView.setOnBannerItemClickListener(position -> onBannerItemClick(infos, position));
    }

    private void onBannerItemClick(List<RollMsgInfo> infos, int position) {
        RollMsgInfo info = infos.get(position);
        if (info == null) return;
        JumpInfo jumpInfo = info.getJumpInfo();
        if (jumpInfo == null) return;

        // The source name gets a fixed suffix, and the same text is sent to statistics.
        jumpInfo.setSourceName(getPageSource() + "》胶囊banner");
        IntentRouter.openJump(jumpInfo);
        WelfareStatistics.trackBannerClick(getStatPage(), getStatModule(), "胶囊banner", info.getTitle(), info.getImageUrl(), position);
    }

    @Override
    public void showLoadError() {
        binding.swipeRefreshLayout.setRefreshing(false);
        // The error view replaces content only when nothing has loaded yet.
        if (!hasData) {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) binding.layoutError.getLayoutParams();
            // The error view fills the space under the header; for example, a 1600 px refresh
            // layout with a 400 px header gives 1200 px.
            params.height = binding.swipeRefreshLayout.getHeight() - binding.layoutHeader.getHeight();
            binding.layoutError.setLayoutParams(params);
            binding.layoutError.setVisibility(View.VISIBLE);
            binding.layoutContent.setVisibility(View.GONE);
            // Any exception while setting the tips text and margin is ignored, so the error view
            // is still shown.
            try {
                TextView tvTips = binding.layoutError.findViewById(R.id.ppx_tv_app_tips);
                if (tvTips != null) {
                    tvTips.setText("Tips：" + AppConfig.getInstance().getTips());
                }
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) tvTips.getLayoutParams();
                lp.bottomMargin = 0;
                tvTips.setLayoutParams(lp);
            } catch (Exception ignore) {
            }
        }
    }
}
