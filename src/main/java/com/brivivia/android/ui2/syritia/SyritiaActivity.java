/*
 * Shows the current user's avatar with its frame and nickname with its title, and below them a
 * two-page pager: a three-column grid of head frames and a vertical list of user titles. onCreate
 * builds both pages, links the pager with the tab indicator, registers for the bus replies and
 * asks SyritiaApi for both lists. Replies arrive in onBusCall: a list reply fills the matching
 * adapter, and a successful change reply reloads that kind's list and rebinds the user header.
 * canOperate is a static check that callers run before a use or cancel request.
 */
package com.brivivia.android.ui2.syritia;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.brivivia.android.databinding.AppActivitySyritiaBinding;
import com.brivivia.android.ui2.syritia.adapter.SyritiaHeadFrameAdapter;
import com.brivivia.android.ui2.syritia.adapter.SyritiaUserTitleAdapter;
import com.brivivia.android.ui2.syritia.bean.SyritiaItemInfo;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.BaseTitleActivity;

import java.util.List;

import app.api2.SyritiaApi;
import app.bus.EventBus;
import app.core.JumpNavigator;
import app.page.BaseReceiverPresenter;
import app.result.ApiResult;
import app.result.ResultParser;
import app.syritia.dialog.HeadFrameDetailDialog;
import app.syritia.dialog.UserTitleDetailDialog;
import app.user.UserManager;
import helper.UserViewBinder;
import util.ToastUtil;

/**
 * 个性化设置: the user's head with its frame and name with its title on top, and two tabs below,
 * head frames and user titles (SyritiaApi), each item with its use / cancel button; a tap on an
 * item shows its detail.
 */
public class SyritiaActivity extends BaseTitleActivity<BaseReceiverPresenter> implements EventBus.BusListener {

    /**
     * Tab titles in page order: index 0 is the frame grid and index 1 the title list, matching the
     * pages array in onCreate.
     */
    public static final String[] TABS = {"头像框", "称号"};

    public AppActivitySyritiaBinding binding;
    public final SyritiaHeadFrameAdapter headFrameAdapter = new SyritiaHeadFrameAdapter();
    public final SyritiaUserTitleAdapter userTitleAdapter = new SyritiaUserTitleAdapter();

    /**
     * Whether a use or cancel tap may act now: the user is logged in and no other change runs.
     */
    public static boolean canOperate() {
        // A logged-out user gets a toast and the login page, and the tap is refused.
        if (!UserManager.isLoggedIn()) {
            ToastUtil.show("请先登录");
            JumpNavigator.openLogin();
            return false;
        }
        // SyritiaApi.changing is shared static state; while it is true, taps are refused without a
        // message.
        return !SyritiaApi.changing;
    }

    @Override
    public View createContentView() {
        binding = AppActivitySyritiaBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public BaseReceiverPresenter createPresenter() {
        // No presenter is made; loading goes through SyritiaApi and the bus.
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText("个性化设置");
        headFrameAdapter.setItemClickListener((position, item) -> HeadFrameDetailDialog.showDialog(item));
        userTitleAdapter.setItemClickListener((position, item) -> UserTitleDetailDialog.showDialog(item));
        // Both pages are built once and kept, so instantiateItem and destroyItem only add and
        // remove the same views and the adapters keep their data.
        final RecyclerView[] pages = {
                newPage(headFrameAdapter, new GridLayoutManager(this, 3)),
                newPage(userTitleAdapter, new LinearLayoutManager(this))};
        binding.ppxViewpager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.length;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // Each page object is the page view itself.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                container.addView(pages[position]);
                return pages[position];
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        binding.simpleViewPagerIndicator.setTitles(TABS);
        // Indicator taps move the pager and the page listener below moves the indicator, keeping
        // both in step in either direction.
        binding.simpleViewPagerIndicator.setOnIndicatorItemClickListener(binding.ppxViewpager::setCurrentItem);
        binding.ppxViewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                binding.simpleViewPagerIndicator.onPageScrolled(position, positionOffset);
            }

            @Override
            public void onPageSelected(int position) {
                binding.simpleViewPagerIndicator.onPageSelected(position);
            }
        });
        // A list key is this prefix plus the request type; onBusCall splits it again with
        // startsWith and endsWith.
        EventBus.register(this, "BUS_GET_SYRITIA_LIST_" + SyritiaItemInfo.TYPE_CMD_HEAD_FRAME_REQUEST);
        EventBus.register(this, "BUS_GET_SYRITIA_LIST_" + SyritiaItemInfo.TYPE_CMD_USER_TITLE_REQUEST);
        EventBus.register(this, "BUS_CHANGE_HEAD_FRAME_REQUEST");
        EventBus.register(this, "BUS_CHANGE_USER_TITLE_REQUEST");
        // The header is bound from UserManager's current values before any request returns.
        bindUser();
        SyritiaApi.loadList(SyritiaItemInfo.TYPE_CMD_HEAD_FRAME_REQUEST);
        SyritiaApi.loadList(SyritiaItemInfo.TYPE_CMD_USER_TITLE_REQUEST);
    }

    public final RecyclerView newPage(BaseRecyclerAdapter<?, ?> adapter, RecyclerView.LayoutManager manager) {
        RecyclerView page = new RecyclerView(this);
        page.setLayoutManager(manager);
        page.setAdapter(adapter);
        return page;
    }

    public final void bindUser() {
        UserViewBinder.bindHeadImage(binding.appIvUserhead, UserManager.getUserHeadUrl(), UserManager.getAvatarUrl());
        UserViewBinder.bindNickname(binding.userTitleView, UserManager.getNickName(), UserManager.getUserTitleUrl(), -1, false, false);
    }

    @Override
    public void onBusCall(String key, Object... args) {
        // Every reply is parsed the same way before its key is checked.
        ApiResult<Object> result = ResultParser.parse(args);
        if (key.startsWith("BUS_GET_SYRITIA_LIST_")) {
            if (!result.isSuccess()) {
                ToastUtil.show(result.getMessage());
                return;
            }
            @SuppressWarnings("unchecked")
            List<SyritiaItemInfo> list = (List<SyritiaItemInfo>) result.getData();
            // Any list key that does not end in the frame type fills the title list.
            if (key.endsWith(String.valueOf(SyritiaItemInfo.TYPE_CMD_HEAD_FRAME_REQUEST))) {
                headFrameAdapter.setData(list);
            } else {
                userTitleAdapter.setData(list);
            }
        } else if (result.isSuccess()) {
            // Using one item takes the others of its kind off, so the list is read again.
            SyritiaApi.loadList("BUS_CHANGE_HEAD_FRAME_REQUEST".equals(key)
                    ? SyritiaItemInfo.TYPE_CMD_HEAD_FRAME_REQUEST : SyritiaItemInfo.TYPE_CMD_USER_TITLE_REQUEST);
            // Rebinds the header from UserManager after a successful change.
            bindUser();
        } else {
            // Any failed change reply shows the server message.
            ToastUtil.show(result.getMessage());
        }
    }

    @Override
    public void onDestroy() {
        EventBus.unregister(this);
        super.onDestroy();
    }
}
