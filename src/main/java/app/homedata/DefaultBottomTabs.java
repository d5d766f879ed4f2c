/*
 * Builds the fallback bottom bar from three parallel arrays, one HomeBottomBarInfo per entry.
 */
package app.homedata;

import com.brivivia.android.R;
import com.brivivia.android.ui2.home.bean.HomeBottomBarInfo;

import java.util.ArrayList;

/**
 * The bottom bar used until the app config has sent one and none is cached: home, game hall,
 * welfare and mine (tab types 1 to 4), with the app's own icons.
 */
public class DefaultBottomTabs {

    /**
     * NAMES, ICONS and SELECTED_ICONS are read at the same index, so all three need the same
     * length and order; NAMES sets the count.
     */
    public static final String[] NAMES = {"首页", "游戏大厅", "福利中心", "我的"};
    public static final int[] ICONS = {R.drawable.app_ic_tab_home, R.drawable.app_ic_tab_game_hub,
            R.drawable.app_ic_tab_welfare, R.drawable.app_ic_tab_mine};
    public static final int[] SELECTED_ICONS = {R.drawable.app_ic_tab_home_selected, R.drawable.app_ic_tab_game_hub_selected,
            R.drawable.app_ic_tab_welfare_selected, R.drawable.app_ic_tab_mine_selected};

    public static ArrayList<HomeBottomBarInfo> create() {
        ArrayList<HomeBottomBarInfo> tabs = new ArrayList<>();
        for (int i = 0; i < NAMES.length; i++) {
            HomeBottomBarInfo info = new HomeBottomBarInfo();
            // Types count from 1 and positions from 0, so the first tab gets type 1 at position 0
            // and the last gets type 4 at position 3.
            info.setType(i + 1);
            info.setName(NAMES[i]);
            info.setPosition(i);
            info.setNormalIconDrawableId(ICONS[i]);
            info.setSelectIconDrawableId(SELECTED_ICONS[i]);
            tabs.add(info);
        }
        return tabs;
    }
}
