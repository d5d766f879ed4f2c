/*
 * Builds four fixed kinds each time the view is created, keeping tabs and pages parallel, and
 * wires the title strip and the pager to them. selectTab is the only place where the selection
 * changes: it marks one tab bean, moves the pager if needed, redraws the strip and reports the tab
 * shown. Strip taps and swipes both go through selectTab, and currentIndex stops a repeat from
 * reporting twice.
 */
package com.brivivia.android.ui2.home;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.brivivia.android.R;
import com.brivivia.android.databinding.AppFragmentHomeNewGameBinding;
import com.brivivia.android.ui2.home.bean.HomeNewGameClassBean;
import com.brivivia.framework.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import app.helper.AppUtils;
import app.lifecycle.GeneralTracker;

/**
 * The home tab's new-games page (top tab type 3): a strip of its kinds over a pager, one page
 * each: recently launched (10109), start tests (10103), reservations (10105), open servers (10104).
 */
public class HomeNewGameFragment extends BaseFragment {

    public AppFragmentHomeNewGameBinding binding;
    public final List<HomeNewGameClassBean> tabs = new ArrayList<>();
    public final List<Fragment> pages = new ArrayList<>();
    /**
     * Starts at -1, so the first selectTab(0) is not taken as a repeat.
     */
    public int currentIndex = -1;

    public static HomeNewGameFragment newInstance(String name, String source) {
        HomeNewGameFragment fragment = new HomeNewGameFragment();
        fragment.initArguments(name, source);
        return fragment;
    }

    @Override
    public View createContentView() {
        binding = AppFragmentHomeNewGameBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Cleared first so that a rebuilt view does not add the four kinds again after the old
        // ones.
        tabs.clear();
        pages.clear();
        // The order of these calls is the tab order: index 0, the recently launched kind, is
        // selected first.
        addTab(HomeNewGameClassBean.TYPE_RECENTLY_LAUNCHED, "最近上线");
        addTab(HomeNewGameClassBean.TYPE_START_TEST, "开测表");
        addTab(HomeNewGameClassBean.TYPE_NEWGAME_ORDER, "新游预约");
        addTab(HomeNewGameClassBean.TYPE_OPEN_SERVER, "开服表");
        binding.titleRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        binding.titleRecyclerView.setAdapter(new TabAdapter());
        // This behaviour holds off-screen pages below RESUMED, so only the visible kind is
        // resumed.
        binding.viewPager.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager(),
                FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return pages.get(position);
            }

            @Override
            public int getCount() {
                return pages.size();
            }
        });
        // A limit of 4 keeps all four pages alive around whichever page is selected.
        binding.viewPager.setOffscreenPageLimit(pages.size());
        binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        selectTab(0);
    }

    public final void addTab(int type, String title) {
        HomeNewGameClassBean tab = new HomeNewGameClassBean();
        tab.setType(type);
        tab.setTitle(title);
        // Each page receives this fragment's source info as its own source.
        String source = getSourceInfo();
        Fragment page;
        switch (type) {
            case HomeNewGameClassBean.TYPE_START_TEST:
                page = HomeNewGameStartTestFragment.newInstance(title, source);
                break;
            case HomeNewGameClassBean.TYPE_NEWGAME_ORDER:
                page = HomeNewGameOrderTabFragment.newInstance(title, source);
                break;
            case HomeNewGameClassBean.TYPE_OPEN_SERVER:
                page = HomeNewGameOpenServerFragment.newInstance(title, source);
                break;
            // Any type not listed above, TYPE_RECENTLY_LAUNCHED included, gets the recently
            // launched page.
            default:
                page = HomeNewGameRecentlyLaunchedFragment.newInstance(title, source);
                break;
        }
        // Added together, so tabs.get(i) and pages.get(i) are always the same kind.
        tabs.add(tab);
        pages.add(page);
    }

    public final void selectTab(int index) {
        // Out-of-range indices return early, including the -1 from a tap on a row that is being
        // removed, and so does a repeat of the current tab; nothing is reported twice.
        if (index < 0 || index >= tabs.size() || index == currentIndex) {
            return;
        }
        // Set before the pager moves: setCurrentItem fires onPageSelected, which comes back here
        // and returns at the check above instead of reporting a second time.
        currentIndex = index;
        for (int i = 0; i < tabs.size(); i++) {
            // Exactly one bean is marked as selected, and TabAdapter reads that mark for the
            // highlight.
            tabs.get(i).setSelected(i == index);
        }
        // After a swipe the pager is already at index, so only a tap moves it.
        if (binding.viewPager.getCurrentItem() != index) {
            binding.viewPager.setCurrentItem(index);
        }
        RecyclerView.Adapter<?> adapter = binding.titleRecyclerView.getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        // Reported once per real change, with the tab's title and its position.
        GeneralTracker.reportNewGameTabShow(getSourceInfo(), tabs.get(index).getTitle(), index);
    }

    public class TabAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView textView = new TextView(parent.getContext());
            int padding = AppUtils.dpToPx(12);
            textView.setPadding(padding, padding / 2, padding, padding / 2);
            textView.setGravity(Gravity.CENTER);
            textView.setTextSize(14);
            return new RecyclerView.ViewHolder(textView) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            TextView textView = (TextView) holder.itemView;
            HomeNewGameClassBean tab = tabs.get(position);
            textView.setText(tab.getTitle());
            // The style comes from the bean's selected flag, which selectTab sets, rather than
            // from currentIndex.
            textView.setTextColor(getResources().getColor(tab.isSelected() ? R.color.ppx_theme : R.color.ppx_text_content));
            textView.setTypeface(tab.isSelected() ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            // The position is read at tap time, so it matches the row's current place in the list.
            textView.setOnClickListener(v -> selectTab(holder.getAdapterPosition()));
        }

        @Override
        public int getItemCount() {
            return tabs.size();
        }
    }
}
