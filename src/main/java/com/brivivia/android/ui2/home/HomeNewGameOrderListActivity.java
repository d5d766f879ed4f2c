/*
 * Activity showing a new-game reservation list, with a title-bar search button, a sort hint above
 * the list and exposure tracking turned on. It supplies the adapter, presenter and header provider
 * through the create methods it overrides. It adds adapter-level text scrolling after the base
 * start and pause steps, and opens a game's detail page when a row is tapped.
 */
package com.brivivia.android.ui2.home;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.brivivia.android.R;
import com.brivivia.android.common.base.BaseAppGameListActivity;
import com.brivivia.android.databinding.AppActivityHomeNewGameOrderListBinding;
import com.brivivia.android.ui.widget.player.VideoPlayerView;
import com.brivivia.android.ui2.home.adapter.HomeNewGameOrderListAdapter;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.ListContract;
import com.brivivia.sdk.common.entity.AppInfo;

import context.AppContext;
import app.core.JumpNavigator;
import app.helper.AppUtils;
import app.home2.OrderListPresenter;
import holder.BaseEmptyHolder;

import java.lang.ref.SoftReference;

/**
 * 新游预约列表
 */
public class HomeNewGameOrderListActivity extends BaseAppGameListActivity<OrderListPresenter, AppInfo>
        implements OrderListPresenter.Callback {

    public AppActivityHomeNewGameOrderListBinding binding;
    public HomeNewGameOrderListAdapter orderAdapter;

    @Override
    public void onTextScrollStart() {
        // The base step runs first, then the adapter's own text scroll; adapter errors are printed
        // and ignored.
        super.onTextScrollStart();
        try {
            if (orderAdapter != null) {
                orderAdapter.startScroll();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText("新游预约");
        // The search icon opens the app search page with this screen's source info.
        showTitleIcon(R.id.iv_title_search, this::onSearchClick);
    }

    @Override
    public View createContentView() {
        binding = AppActivityHomeNewGameOrderListBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    private void onSearchClick(View v) {
        JumpNavigator.openAppSearch(getSourceInfo());
    }

    public void onSearch(String searchStr) {
        // orderAdapter is used without a null check, so createAdapter must already have run. This
        // passes true, while onLoadMore passes false for the same query, and that flag is the only
        // difference between the two.
        orderAdapter.search(searchStr, true);
    }

    @Override
    public ListContract.EmptyViewProvider createListConfig() {
        return new SortHintViewProvider(this);
    }

    @Override
    public boolean isExposureEnabled() {
        return true;
    }

    public static class SortHintViewProvider extends BaseEmptyHolder<AppInfo> {
        /**
         * Held softly, so this provider does not by itself keep the activity reachable.
         * createHeaderView checks it on each call.
         */
        public final SoftReference<HomeNewGameOrderListActivity> activityRef;

        public SortHintViewProvider(HomeNewGameOrderListActivity activity) {
            super(activity.recyclerView, activity.listCallback);
            activityRef = new SoftReference<>(activity);
        }

        @Override
        public View createHeaderView() {
            HomeNewGameOrderListActivity activity = activityRef.get();
            // If the activity is gone, the base header is used instead of the sort hint.
            if (activity == null) {
                return super.createHeaderView();
            }
            TextView tv = new TextView(getContext());
            tv.setText("根据上线时间先后排序");
            // Uses 12 dp text and 16 dp padding above and below, centred across the full list
            // width.
            tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12.0F);
            tv.setTextColor(AppContext.getContext().getResources().getColor(R.color.ppx_text_hint));
            tv.setBackgroundColor(AppContext.getContext().getResources().getColor(R.color.ppx_view_bg_f9));
            tv.setGravity(Gravity.CENTER);
            tv.setPadding(0, AppUtils.dpToPx(16.0F), 0, AppUtils.dpToPx(16.0F));
            tv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return tv;
        }
    }

    @Override
    public void onTextScrollPause() {
        super.onTextScrollPause();
        try {
            if (orderAdapter != null) {
                // When no adapter exists, all players are stopped through the static
                // VideoPlayerView.stopAll.
                orderAdapter.stopScroll();
            } else {
                //释放播放器
                VideoPlayerView.stopAll();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onLoadMore(String searchStr) {
        orderAdapter.search(searchStr, false);
    }

    @Override
    @Nullable
    public BaseRecyclerAdapter<AppInfo, ?> createAdapter() {
        // Kept in a field so the search, load-more and scroll calls all reach this same adapter.
        orderAdapter = new HomeNewGameOrderListAdapter(recyclerView);
        return orderAdapter;
    }

    @Override
    public OrderListPresenter createPresenter() {
        return new OrderListPresenter(this);
    }

    @Override
    public void onItemClick(int pos, AppInfo appInfo) {
        if (appInfo == null) {
            return;
        }
        JumpNavigator.openGameDetailWithSource(appInfo.getAppId(), appInfo.getAppName(), getSourceInfo());
    }
}
