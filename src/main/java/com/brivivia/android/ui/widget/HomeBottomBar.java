/*
 * A four-tab bottom bar inflated from a layout: init picks brand-specific titles and colours,
 * builds the tab list and draws every tab unselected. Each updateTab call stores the tab's index
 * as a string tag on its container and registers this bar as the click handler, so onClick can
 * parse the index back, tell the listener, then re-highlight through selectTab. The title arrays
 * are static, so applyBrandTitles replaces them for every instance. Tab 0 can show a back-to-top
 * icon and title, and tab 2 may load a remote icon.
 */
package com.brivivia.android.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;

import com.brivivia.android.R;
import com.brivivia.framework.base.BaseApplication;
import com.bumptech.glide.Glide;

import app.ContextHolder;

import config.BrandUtils;
import config.ConfigManager;

import constants.AppConstants;

import utils.FormatUtils;

import java.util.ArrayList;
import java.util.List;

public class HomeBottomBar extends RelativeLayout implements View.OnClickListener {

    /**
     * 底部 Tab 的标题
     * */
    public static String[] titles = new String[]{"首页", "游戏大厅", "福利中心", "我的"};
    /**
     * Used in place of titles when FormatUtils.isOpenServerMode() is true at the time buildTabList
     * runs; only the third entry differs.
     */
    public static String[] openServerTitles = new String[]{"首页", "游戏大厅", "开服", "我的"};

    /**
     * Tab 的图标
     */
    public int[] icons = new int[]{
            R.drawable.app_ic_tab_home,
            R.drawable.app_ic_tab_game_hub,
            R.drawable.app_ic_tab_welfare,
            R.drawable.app_ic_tab_mine
    };

    /**
     * Tab 的选中图标
     */
    public int[] selectedIcons = new int[]{
            R.drawable.app_ic_tab_home_selected,
            R.drawable.app_ic_tab_game_hub_selected,
            R.drawable.app_ic_tab_welfare_selected,
            R.drawable.app_ic_tab_mine_selected
    };

    /**
     * onClick returns at once while this is null, so without a listener a tap does not switch the
     * highlighted tab either.
     */
    public OnTabClickListener listener;

    public int normalTextColor;
    public int selectTextColor;

    /**
     * Only changes tab 0 while it is selected; setting it redraws nothing until the next updateTab
     * call on that tab.
     */
    public boolean homeCanToTop;

    /**
     * Tab的集合
     */
    public List<TabItem> tabList = new ArrayList<>();

    /**
     * Tab的父容器集合
     */
    public int[] tabViewIds = new int[]{
            R.id.view_tab0,
            R.id.view_tab1,
            R.id.view_tab2,
            R.id.view_tab3
    };

    /**
     * Assigned inside the posted runnable, so right after selectTab returns this still holds the
     * previous index.
     */
    public int currentTabId;

    public HomeBottomBar(Context context) {
        super(context);
        init(context);
    }

    public HomeBottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Branches are checked in order and the first match wins, e.g. a brand that is both a
     * title-colour brand and a ranking brand gets ppx_text_title. Resources come from
     * ContextHolder, so no view instance is needed.
     */
    @ColorInt
    public static int getSelectTextColorByBrand() {
        if (BrandUtils.isTitleColorBrand()) {
            return ContextHolder.getContext().getResources().getColor(R.color.ppx_text_title);
        } else if (BrandUtils.isLightTextBrand() ||
                BrandUtils.isLightTextChannel() ||
                BrandUtils.isLightTextFlavor() ||
                BrandUtils.isLightTextEdition() ||
                BrandUtils.isLightTextVariant()) {
            return ContextHolder.getContext().getResources().getColor(R.color.ppx_text_light);
        } else if (BrandUtils.isRankingBrand() || BrandUtils.isDiscoverBrand() || BrandUtils.isDiscoverChannel()) {
            return ContextHolder.getContext().getResources().getColor(R.color.ppx_indicator_color);
        } else {
            return ContextHolder.getContext().getResources().getColor(R.color.ppx_theme);
        }
    }

    /**
     * 获取当前Tab的ID
     */
    public int getCurrentTabId() {
        return currentTabId;
    }

    /**
     * 底部bar 切到某个 tab
     */
    public void selectTab(final int index) {
        // Runs later on the view's message queue, so the redraw and the currentTabId update happen
        // after the caller returns.
        post(new Runnable() {
            @Override
            public void run() {
                // Index 2 is the welfare tab.
                if (index == 2) {
                    ConfigManager.getInstance().markWelfareTabVisited();
                }
                // Clearing every tab first leaves only the chosen one highlighted.
                resetTabs();
                updateTab(index, true);
                currentTabId = index;
            }
        });
    }

    /**
     * 设置首页点击后能否回到顶部
     * @param homeCanToTop true 能 false 不能
     */
    public void setHomeCanToTop(boolean homeCanToTop) {
        this.homeCanToTop = homeCanToTop;
    }

    /**
     * 还原所有 tab 的相关UI
     */
    public final void resetTabs() {
        // Loops over titles.length (4), which must not exceed the sizes of tabViewIds and tabList,
        // since updateTab indexes both.
        for (int i = 0; i < titles.length; i++) {
            updateTab(i, false);
        }
    }

    /**
     * Index i pairs titles (or openServerTitles), icons and selectedIcons, so the three arrays
     * must stay in the same order.
     */
    public final void buildTabList() {
        List<TabItem> tabList = new ArrayList<>();
        for (int i = 0; i < titles.length; i++) {
            TabItem item = new TabItem();
            if (FormatUtils.isOpenServerMode()){
                item.setTitle(openServerTitles[i]);
            }else {
                item.setTitle(titles[i]);
            }

            item.setIconRes(icons[i]);
            item.setSelectedIconRes(selectedIcons[i]);
            tabList.add(item);
        }

        // A list built here always has titles.length items, so setTabList accepts it as long as
        // titles is not empty.
        setTabList(tabList);
    }

    public final int getIconRes(int viewId, boolean selected) {
        if (viewId == 0 && selected && homeCanToTop) {
            // 首页选中且可回到顶部时，换成回到顶部的图标
            return R.drawable.app_ic_tab_home_to_top;
        }
        // viewId must be within tabList; an index of 4 or more throws IndexOutOfBoundsException.
        TabItem tab = tabList.get(viewId);
        return selected ? tab.getSelectedIconRes() : tab.getIconRes();
    }

    public final String getTitle(int viewId, boolean selected) {
        if (viewId == 0 && selected && homeCanToTop) {
            // 首页选中且可回到顶部时，换成回到顶部的标题
            return "回到顶部";
        }
        return tabList.get(viewId).getTitle();
    }

    public final int getTextColor(int viewId, boolean selected) {
        if (viewId == 0 && selected && homeCanToTop) {
            // 首页选中且可回到顶部时
            return selectTextColor;
        }
        return selected ? selectTextColor : normalTextColor;
    }

    /**
     * The order matters: titles must be set before buildTabList reads them, and the colours and
     * tabList must exist before resetTabs, because updateTab reads both.
     */
    public final void init(Context context) {
        View.inflate(getContext(), R.layout.app_view_bottom_bar, this);

        applyBrandTitles();
        setNormalTextColor(getResources().getColor(R.color.ppx_text_title));
        setSelectTextColor(getSelectTextColorByBrand());
        buildTabList();

        // 初始化 tab
        resetTabs();
    }

    /**
     * The ranking check returns first, so a brand that is both ranking and discover gets the
     * ranking titles; with neither, the defaults stay as they are.
     */
    public final void applyBrandTitles() {
        if (BrandUtils.isRankingBrand()) {
            titles = new String[]{"首页", "游戏榜单", "福利中心", "我的"};
            openServerTitles = new String[]{"首页", "游戏榜单", "开服", "我的"};
            return;
        }
        if (BrandUtils.isDiscoverBrand() || BrandUtils.isDiscoverChannel()) {
            titles = new String[]{"首页", "发现", "福利中心", "我的"};
            openServerTitles = new String[]{"首页", "发现", "开服", "我的"};
        }
    }

    /**
     * The tag set here is the only source of the index that onClick parses.
     */
    public final void updateTab(int viewId, boolean selected) {
        View tabView = findViewById(tabViewIds[viewId]);
        tabView.setTag(String.valueOf(viewId));
        tabView.setOnClickListener(this);

        TextView titleView = (TextView) tabView.findViewById(R.id.tv_title);
        ImageView iconView = (ImageView) tabView.findViewById(R.id.iv_icon);
        View redPointView = tabView.findViewById(R.id.red_point);


        iconView.setImageResource(getIconRes(viewId, selected));
        titleView.setText(getTitle(viewId, selected));
        titleView.setTextColor(getTextColor(viewId, selected));

        // Called after the default icon is set, so a loaded remote image replaces it only when the
        // config allows.
        if (viewId == 2) {
            // 加载福利 Tab 的图标
            loadWelfareIcon();
        }
    }

    /**
     * Plain holder pairing a tab's title with its normal and selected drawable ids.
     */
    public static class TabItem {
        /**
         * 标题
         */
        public String title;

        /**
         * 图标资源
         */
        public int iconRes;

        /**
         * 选中图标资源
         */
        public int selectedIconRes;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getIconRes() {
            return iconRes;
        }

        public void setIconRes(int iconRes) {
            this.iconRes = iconRes;
        }

        public int getSelectedIconRes() {
            return selectedIconRes;
        }

        public void setSelectedIconRes(int selectedIconRes) {
            this.selectedIconRes = selectedIconRes;
        }
    }

    /**
     * Receives the tapped index (0 to 3) before the bar re-highlights the tab itself.
     */
    public interface OnTabClickListener {
        void onTabClick(int tabId);
    }

    public void setNormalTextColor(int normalTextColor) {
        this.normalTextColor = normalTextColor;
    }

    public void setSelectTextColor(int selectTextColor) {
        this.selectTextColor = selectTextColor;
    }

    /**
     * A null or empty list is ignored, so the previous tabList remains.
     */
    public void setTabList(List<TabItem> tabList) {
        if (tabList == null || tabList.size() == 0) {
            return;
        }
        this.tabList = tabList;
    }

    public void setOnItemClickListener(OnTabClickListener listener) {
        this.listener = listener;
    }

    /**
     * Glide is given the application context, so the request follows the app's lifecycle rather
     * than this view's host; the default welfare drawable is passed through V.
     */
    public void loadWelfareIcon() {
        String url = AppConstants.welfareTabIconUrl;
        if (ConfigManager.getInstance().shouldShowWelfareIcon(url)) {
            ImageView iconView = (ImageView) findViewById(tabViewIds[2]).findViewById(R.id.iv_icon);
            Glide.with(BaseApplication.getAppContext())
                    .load(url)
                    .g(c7.c_2.c)
                    .V(R.drawable.app_ic_tab_welfare)
                    .into(iconView);
        }
    }

    @Override
    public void onClick(View v) {
        if (listener == null) {
            return;
        }
        // The listener is told first; the tab switch itself is posted later by selectTab.
        listener.onTabClick(Integer.parseInt((String) v.getTag()));
        selectTab(Integer.parseInt((String) v.getTag()));
    }
}
