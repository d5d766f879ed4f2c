/*
 * Hosts the intro screen: a header image, a tips list, an optional promotion banner and up to two
 * TelbeDexGameListFragment tabs. onCreate builds the views, the banner and both fragments
 * synchronously, then asks the presenter to load config. The presenter reports through
 * onConfigLoading, onConfigLoaded and onConfigError, which switch the LoadingHelper between
 * loading, content and error. onConfigLoaded fills the header and tips and builds the pager from
 * two flags. setupTabs does its work at most once, guarded by pagerInitialized, so a later load
 * cannot add duplicate tabs.
 */
package com.brivivia.android.ui2.play_without_worry;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.brivivia.android.R;
import com.brivivia.android.databinding.AppActivityTelbeDexMainBinding;
import com.brivivia.android.ui2.play_without_worry.adapter.TelbeDexTipsListAdapter;
import com.brivivia.android.ui2.play_without_worry.bean.TelbeDexTipsItemInfo;
import com.brivivia.framework.base.BaseApplication;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.common.entity.BannerMsgInfo;
import com.brivivia.sdk.common.entity.JumpInfo;
import com.brivivia.sdk.common.entity.PromotionConfigItem;
import com.brivivia.sdk.ui.adapter.MainFragmentPagerAdapter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import app.core.JumpNavigator;

import app.telbedex.TelbeDexConfigPresenter;

import app.sdk.LoadingHelper;

import app.util2.PromotionManager;

import app.helper.AppUtils;

import image.ImageOptions;

import context.AppContext;

import stats.JumpHandler;

import java.util.ArrayList;
import java.util.List;

public class TelbeDexMainActivity
        extends BaseTitleActivity<TelbeDexConfigPresenter>
        implements TelbeDexConfigPresenter.TelbeDexConfigView {

    /**
     * Filled in createContentView; initView dereferences it right after super.onCreate, so it
     * relies on the base class having inflated the content by then.
     */
    public AppActivityTelbeDexMainBinding binding;

    /**
     * Wraps stickyNavLayout and is created in initView; the config callbacks check for null in
     * case they arrive before that.
     */
    public LoadingHelper stateView;
    public TelbeDexTipsListAdapter tipsAdapter;
    /** 第一个页面，游戏列表 */
    public TelbeDexGameListFragment downloadFragment = null;
    /** 第二个页面，预约游戏列表 */
    public TelbeDexGameListFragment reservationFragment = null;
    /** fragment集合 */
    public ArrayList<Fragment> fragments;
    /** 标题列表 */
    public List<String> tabTitles = new ArrayList<>();

    /**
     * Index selected when the pager is built; it is not reassigned in this class, so the first tab
     * opens.
     */
    public int currentTab = 0;
    /**
     * Set only after a successful pager setup; it stays false when both flags were false.
     */
    public boolean pagerInitialized = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPageName("无忧试玩");
        setTitleText("无忧试玩");
        initView();
        // Runs after initView so that stateView, tipsAdapter and both fragments exist when the
        // presenter calls back.
        presenter.loadConfig();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The banner show event sent in loadPromotionBanner is sent again here whenever the banner
        // is still visible at destroy.
        if (binding.ppxLayoutBanner.getVisibility() == View.VISIBLE) {
            JumpHandler.onEvent("box_app_promotion_wuyou_introductionpage_banner_show");
        }
    }

    @Override
    public TelbeDexConfigPresenter createPresenter() {
        return new TelbeDexConfigPresenter(this);
    }

    @Override
    public View createContentView() {
        binding = AppActivityTelbeDexMainBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onConfigLoaded(String topImgUrl,
                               final List<TelbeDexTipsItemInfo> itemInfoList,
                               final boolean hasDownload,
                               final boolean hasReservation) {
        if (stateView != null) {
            stateView.showContent();
        }

        // An empty URL leaves the header on whatever the layout shows.
        if (!TextUtils.isEmpty(topImgUrl)) {
            loadTopBackground(topImgUrl);
        }

        // A null or empty tips list keeps the current tips instead of clearing them.
        if (itemInfoList != null && itemInfoList.size() > 0) {
            tipsAdapter.clear();
            tipsAdapter.setData(itemInfoList);
            tipsAdapter.notifyDataSetChanged();
        }

        // Runs on every successful load but builds tabs only the first time.
        setupTabs(hasDownload, hasReservation);
    }


    /**
     * 加载数据失败
     */
    @Override
    public void onConfigError() {
        if (stateView != null) {
            // Retry calls loadConfig again, which goes back through the loading, content or error
            // callbacks.
            stateView.showError(this::onRetry);
        }
    }

    @Override
    public void onConfigLoading() {
        if (stateView != null) {
            stateView.showLoading();
        }
    }

    private void onRetry(View view) {
        presenter.loadConfig();
    }

    public final void initView() {
        binding.stickyNavLayout.setDisableScoll(false);
        binding.stickyNavLayout.setDonotToScrollDistance(AppUtils.dpToPx(48.0f));
        stateView = new LoadingHelper(binding.stickyNavLayout);
        setupTipsList();

        // The banner comes from PromotionManager config 18, not from the presenter, so it can show
        // before or without a successful config load.
        loadPromotionBanner();

        // Both fragments are created up front; setupTabs only chooses which of them to add.
        createFragments();
    }

    /**
     * 加载运营位banner：id 18
     */
    public final void loadPromotionBanner() {
        PromotionConfigItem configItem
                = PromotionManager.getConfig(18);

        // Only the first banner item is used, and only if it has a non-empty icon; otherwise the
        // banner layout keeps its layout visibility.
        if (configItem == null || configItem.getItems() == null || configItem.getItems().isEmpty()) {
            return;
        }

        if (configItem.getItems().get(0) == null
                || TextUtils.isEmpty(configItem.getItems().get(0).getIcon())) {
            return;
        }

        final BannerMsgInfo targetBanner = configItem.getItems().get(0);
        String imageUrl = targetBanner.getIcon();

        binding.ppxLayoutBanner.setVisibility(View.VISIBLE);
        JumpHandler.onEvent("box_app_promotion_wuyou_introductionpage_banner_show");
        Glide.with(AppContext.getContext())
                .load(imageUrl)
                .diskCacheStrategy(ImageOptions.DEFAULT)
                .placeholder(R.drawable.ppx_img_bg_default_icon)
                .error(R.drawable.ppx_img_bg_default_icon)
                .into(binding.ppxIvBanner);

        binding.ppxLayoutBanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (targetBanner == null) {
                    return;
                }

                JumpInfo jumpData = targetBanner.getJumpData();
                if (jumpData == null) {
                    return;
                }

                // The click event is logged only when jump data exists, and right before
                // dispatching it.
                JumpHandler.onEvent("无忧试玩介绍页banner推广-转跳");
                JumpNavigator.dispatchJump(jumpData);
            }
        });
    }

    public final void setupTipsList() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.rvTips.setLayoutManager(linearLayoutManager);
        tipsAdapter = new TelbeDexTipsListAdapter(false);
        binding.rvTips.setAdapter(tipsAdapter);
    }

    public final void setupTabs(boolean hasDownload, boolean hasReservation) {
        if (pagerInitialized) {
            return;
        }


        // When both flags are false, the pager and indicator are hidden and pagerInitialized stays
        // false, so a later onConfigLoaded can still build the tabs.
        fragments = new ArrayList<>();
        if (!hasDownload && !hasReservation) {
            binding.indicator.setVisibility(View.GONE);
            binding.viewPager.setVisibility(View.GONE);
            return;
        } else {
            binding.viewPager.setVisibility(View.VISIBLE);
        }

        // Order is fixed, download then reservation; with only reservation enabled, it becomes
        // page 0.
        if (hasDownload) {
            tabTitles.add("无忧新游下载");
            fragments.add(downloadFragment);
        }
        if (hasReservation) {
            tabTitles.add("无忧新游预约");
            fragments.add(reservationFragment);
        }

        // The indicator is shown only with two tabs; a single tab shows its list without a tab
        // strip.
        if (tabTitles.size() > 1) {
            binding.indicator.setVisibility(View.VISIBLE);
        } else {
            binding.indicator.setVisibility(View.GONE);
        }

        binding.indicator.setTitles(tabTitles.toArray(new String[tabTitles.size()]));

        MainFragmentPagerAdapter pagerAdapter = new MainFragmentPagerAdapter(getSupportFragmentManager(), fragments);

        binding.indicator.setOnIndicatorItemClickListener(position -> selectTab(position));
        binding.viewPager.setAdapter(pagerAdapter);
        // The offscreen limit equals the tab count, so with two tabs both fragments stay alive
        // while switching.
        binding.viewPager.setOffscreenPageLimit(fragments.size());

        binding.viewPager.setCurrentItem(currentTab);


        // Swipes update the indicator through this listener, while indicator clicks move the pager
        // through selectTab, keeping both in step.
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                binding.indicator.onPageScrolled(position, positionOffset);
            }

            @Override
            public void onPageSelected(int position) {
                binding.indicator.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        pagerInitialized = true;
    }

    /**
     * tab切换
     */
    private void selectTab(int position) {
        binding.viewPager.setCurrentItem(position);
    }

    public final void createFragments() {
        if (downloadFragment == null) {
            downloadFragment = TelbeDexGameListFragment.newGameListFragment();
            // Gives the fragment this activity's source info, which it passes on in onItemClick
            // when opening game details.
            downloadFragment.setPageSource(getSourceInfo());
        }

        if (reservationFragment == null) {
            reservationFragment =  TelbeDexGameListFragment.newReservationListFragment();
            reservationFragment.setPageSource(getSourceInfo());
        }
    }

    /**
     * 加载头部背景
     */
    public final void loadTopBackground(final String imgUrl) {
        if (TextUtils.isEmpty(imgUrl)) {
            return;
        }

        Glide.with(BaseApplication.getAppContext())
                .asBitmap()
                .load(imgUrl)
                .diskCacheStrategy(ImageOptions.DEFAULT)
                .placeholder(R.drawable.app_bg_without_play_top)
                .error(R.drawable.app_bg_without_play_top)
                .listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        if (resource != null) {
                            adjustTopImageHeight(resource.getWidth(), resource.getHeight());
                        }
                        return false;
                    }
                })
                .into(binding.ivWithoutBg);
    }

    /**
     * 根据图片尺寸调整头部高度
     */
    public final void adjustTopImageHeight(int width, int height) {
        // A zero dimension would divide by zero in the height formula, so the view is left as is.
        if (width == 0 || height == 0) {
            return;
        }

        try {
            ViewGroup.LayoutParams layoutParams = binding.ivWithoutBg.getLayoutParams();
            // Height is the first getScreenSize value scaled by the image ratio: 1080 and a
            // 750x400 image give 1080*400/750 = 576.
            layoutParams.height = (int) (AppUtils.getScreenSize()[0] * height / width * 1.0f);
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            binding.ivWithoutBg.setLayoutParams(layoutParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
