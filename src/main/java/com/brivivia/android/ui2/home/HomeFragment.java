/*
 * Keeps two parallel lists, tabInfos and pages, in which index i of each is the same tab; the tab
 * strip and the pager both read them, and currentIndex ties the strip's highlight to the pager.
 * Tabs come from loadTabs when the view is created and can be replaced later through refreshTabs.
 * A strip tap goes through selectSubTab, which moves the pager; a swipe arrives through the page
 * listener; both end in onSubTabSelected, which restyles the strip and posts whether the recommend
 * page is showing. Skipping the guide records the skip and then notifies completion.
 */
package com.brivivia.android.ui2.home;

import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Parcel;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.brivivia.android.R;
import com.brivivia.android.databinding.AppFragmentMainHomeBinding;
import com.brivivia.android.databinding.AppViewGuideNewVerBinding;
import com.brivivia.android.ui2.home.bean.HomeTabInfo;
import com.brivivia.android.ui2.home.bean.HomeTopTabCache;
import com.brivivia.framework.base.BaseFragment;
import com.google.gson.Gson;

import java.util.ArrayList;

import app.bus.EventBus;
import app.core.JumpNavigator;
import app.core.PromptPreference;
import app.guide.CompleteNotifier;
import app.helper.AppUtils;
import app.homedata.HomeDataCache;
import app.util2.AppCacheManager;

/**
 * The home tab: the server's top tabs (10239) over a pager with one page per tab, and on the first
 * start the home guide, whose end lets the main screen go on with its launch steps.
 */
public class HomeFragment extends BaseFragment {

    /**
     * Set in createContentView; refreshTabs and selectSubTab return early while it is still null.
     */
    public AppFragmentMainHomeBinding binding;
    public AppViewGuideNewVerBinding guideBinding;
    /**
     * tabInfos and pages are parallel lists: refreshTabs adds to both or to neither, so index i
     * names the same tab in each.
     */
    public final ArrayList<HomeTabInfo> tabInfos = new ArrayList<>();
    public final ArrayList<Fragment> pages = new ArrayList<>();
    public TabAdapter tabAdapter;
    public PagerAdapter pagerAdapter;
    /**
     * TabAdapter reads this to choose the highlighted tab, and onTabReselected reads it to find
     * the page to scroll.
     */
    public int currentIndex;

    public static HomeFragment newInstance() {
        HomeFragment fragment = new HomeFragment();
        fragment.setPageInfo("首页", "");
        return fragment;
    }

    @Override
    public View createContentView() {
        binding = AppFragmentMainHomeBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.ivSearch.setOnClickListener(v -> JumpNavigator.openAppSearch(getPageName()));
        tabAdapter = new TabAdapter();
        binding.rvTabs.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        binding.rvTabs.setAdapter(tabAdapter);
        // Swipes reach onSubTabSelected through this listener, while strip taps go through
        // selectSubTab.
        binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                onSubTabSelected(position);
            }
        });
        refreshTabs(loadTabs());
        showGuideIfNeeded();
    }

    /**
     * The tabs the splash request brought, else the ones cached from an earlier start, else the
     * recommend tab alone.
     */
    public final ArrayList<HomeTabInfo> loadTabs() {
        // The in-memory list itself is returned, not a copy; refreshTabs only reads from it.
        if (HomeDataCache.sHomeTabInfos != null && HomeDataCache.sHomeTabInfos.size() > 0) {
            return HomeDataCache.sHomeTabInfos;
        }
        // Any failure while reading or unparcelling the cache is printed and falls through to the
        // single default tab.
        try {
            Parcel parcel = AppCacheManager.getInstance(requireContext()).getParcel("KEY_SPLASH_PREPARE_LOAD_HOME_TOP_TAB_DATA");
            if (parcel != null) {
                HomeTopTabCache cache = HomeTopTabCache.CREATOR.createFromParcel(parcel);
                // An empty cached list counts as missing.
                if (cache != null && cache.getHomeTabInfos() != null && cache.getHomeTabInfos().size() > 0) {
                    return cache.getHomeTabInfos();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        ArrayList<HomeTabInfo> tabs = new ArrayList<>();
        // Gson fills the title and the type from the JSON text; because the type is TYPE_REC,
        // createPage turns this tab into the recommend page.
        tabs.add(new Gson().fromJson("{\"title\":\"推荐\",\"type\":" + HomeTabInfo.TYPE_REC + "}", HomeTabInfo.class));
        return tabs;
    }

    public ArrayList<HomeTabInfo> getTabInfos() {
        return tabInfos;
    }

    /**
     * Rebuilds the tabs and their pages; a tab type this screen has no page for is left out.
     */
    public void refreshTabs(ArrayList<HomeTabInfo> tabs) {
        // With no view yet, or no list, nothing changes, and the old tabs are kept.
        if (binding == null || tabs == null) {
            return;
        }
        tabInfos.clear();
        pages.clear();
        // For example, tabs of types REC, an unknown type and DISCOUNT give two pages at positions
        // 0 and 1; the dropped tab leaves no gap in either list.
        for (HomeTabInfo info : tabs) {
            Fragment page = createPage(info);
            if (page != null) {
                tabInfos.add(info);
                pages.add(page);
            }
        }
        pagerAdapter = new PagesAdapter(getChildFragmentManager());
        binding.viewPager.setAdapter(pagerAdapter);
        // Keeps every page alive off screen so that switching tabs does not recreate them; with 5
        // pages the limit is 5, and it is at least 1 even when there are no pages.
        binding.viewPager.setOffscreenPageLimit(Math.max(1, pages.size()));
        // Reset to -1 so that the onSubTabSelected(0) that follows is not skipped as a repeat of
        // the old selection.
        currentIndex = -1;
        // With no pages, index 0 is out of range, so the call returns and currentIndex stays at
        // -1.
        onSubTabSelected(0);
    }

    /**
     * The page of a top tab by its type, or null.
     */
    public Fragment createPage(HomeTabInfo info) {
        if (info == null) {
            return null;
        }
        // Only these five types can yield a page; any other type returns null, as does a web tab
        // with an empty url, and refreshTabs drops such tabs.
        switch (info.getType()) {
            case HomeTabInfo.TYPE_REC:
                return HomeRecommendFragment.newInstance(info.getTabName(), getPageName());
            case HomeTabInfo.TYPE_GAME_WEB:
                return TextUtils.isEmpty(info.getWebUrl()) ? null
                        : HomeGameWebFragment.newInstance(info.getWebUrl(), info.getTabName(), "", info.getTabName());
            case HomeTabInfo.TYPE_DISCOUNT:
                return HomeDiscountFragment.newInstance(info.getTabName(), getPageName());
            case HomeTabInfo.TYPE_NEWGAME:
                return HomeNewGameFragment.newInstance(info.getTabName(), getPageName());
            case HomeTabInfo.TYPE_MUSTPLAY:
                return HomeRankFragment.newInstance(info.getTabName(), getPageName());
            default:
                return null;
        }
    }

    /**
     * index is a top-tab position; one out of range (such as -1) leaves the current tab.
     */
    public void selectSubTab(int index) {
        // The bounds are checked against pages, which always has the same size as tabInfos.
        if (binding == null || index < 0 || index >= pages.size()) {
            return;
        }
        // setCurrentItem can already fire onPageSelected and with it onSubTabSelected; the direct
        // call after it then returns at once, because currentIndex already equals index.
        binding.viewPager.setCurrentItem(index);
        onSubTabSelected(index);
    }

    public final void onSubTabSelected(int index) {
        // A repeat of the current tab returns early, so the strip redraw and the event happen once
        // for each change.
        if (index < 0 || index >= tabInfos.size() || index == currentIndex) {
            return;
        }
        currentIndex = index;
        // The whole strip is rebound, because both the old and the new tab change style.
        tabAdapter.notifyDataSetChanged();
        binding.rvTabs.scrollToPosition(index);
        // The main screen shows its home floats only on the recommend page.
        EventBus.post("MSG_CURR_IS_RECOMMEND_PAGE", tabInfos.get(index).getType() == HomeTabInfo.TYPE_REC);
    }

    /**
     * A second tap on the home tab scrolls the current page back to its top.
     */
    @Override
    public void onTabReselected() {
        // currentIndex is -1 before any selection and when there are no pages, so in those cases
        // nothing is scrolled.
        if (currentIndex < 0 || currentIndex >= pages.size()) {
            return;
        }
        // A page whose view has not been created yet is skipped.
        View view = pages.get(currentIndex).getView();
        if (view != null) {
            scrollToTop(view);
        }
    }

    /**
     * On the first start the guide lies over the home screen until it is skipped; then, or at once
     * when it was shown before, the main screen is told.
     */
    public final void showGuideIfNeeded() {
        // In this class the flag is written only by finishGuide, so the guide is added on every
        // view creation until it has been skipped once.
        if (PromptPreference.getInstance().isMainPagerGuideShown()) {
            return;
        }
        // Inflated with layoutCover as the parent for its layout params but not attached to it;
        // addView then attaches it at full size.
        guideBinding = AppViewGuideNewVerBinding.inflate(getLayoutInflater(), binding.layoutCover, false);
        guideBinding.btnSkip.setText("跳过");
        guideBinding.btnSkip.setOnClickListener(v -> finishGuide());
        binding.layoutCover.addView(guideBinding.getRoot(), new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        binding.layoutCover.setVisibility(View.VISIBLE);
    }

    public final void finishGuide() {
        // On a second call guideBinding is null, so the removal is skipped, but the flag is set
        // and completion is notified again.
        if (guideBinding != null) {
            binding.layoutCover.removeView(guideBinding.getRoot());
            guideBinding = null;
        }
        // The flag is stored before the notification, so anything that reacts to completion
        // already sees the guide as shown.
        PromptPreference.getInstance().setMainPagerGuideShown(true);
        CompleteNotifier.notifyComplete();
    }

    /**
     * Serves the pages list directly; BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT holds off-screen pages
     * at STARTED, so only the visible page is resumed.
     */
    public class PagesAdapter extends FragmentStatePagerAdapter {

        public PagesAdapter(FragmentManager fm) {
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // Returns the fragment that was already created instead of building a new one.
            return pages.get(position);
        }

        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // POSITION_NONE makes every notifyDataSetChanged remove the pages and add them again,
            // so a changed pages list is not shown stale.
            return POSITION_NONE;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabInfos.get(position).getTabName();
        }
    }

    /**
     * The top tab strip: the selected tab in the theme colour and bold.
     */
    public class TabAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView textView = new TextView(parent.getContext());
            int padding = AppUtils.dpToPx(12);
            // Vertical padding is half the side padding, using integer division, so 35 px of side
            // padding gives 17 px at the top and bottom.
            textView.setPadding(padding, padding / 2, padding, padding / 2);
            textView.setGravity(Gravity.CENTER);
            textView.setTextSize(16);
            return new RecyclerView.ViewHolder(textView) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            TextView textView = (TextView) holder.itemView;
            // The highlight follows currentIndex, so notifyDataSetChanged after currentIndex
            // changes restyles both the old tab and the new one.
            boolean selected = position == currentIndex;
            textView.setText(tabInfos.get(position).getTabName());
            textView.setTextColor(getResources().getColor(selected ? R.color.ppx_theme : R.color.ppx_text_content));
            textView.setTypeface(selected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            // The position is read when the tap happens, not captured at bind time; a row that is
            // being removed gives -1, which selectSubTab ignores.
            textView.setOnClickListener(v -> selectSubTab(holder.getAdapterPosition()));
        }

        @Override
        public int getItemCount() {
            return tabInfos.size();
        }
    }
}
