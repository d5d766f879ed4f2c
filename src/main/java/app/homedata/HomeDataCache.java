package app.homedata;

import com.brivivia.android.common.entity.SplashInfo;
import com.brivivia.android.ui2.home.bean.HomeBottomBarInfo;
import com.brivivia.android.ui2.home.bean.HomeTabInfo;
import com.brivivia.sdk.common.entity.AppInfo;

import java.util.ArrayList;

/**
 * The start data the splash request brought (SplashPresenter writes it), read by the main screen:
 * null until the request answered, and then the main screen falls back to the parcel caches.
 */
public class HomeDataCache {
    /**
     * Splash ads (10610).
     */
    public static ArrayList<SplashInfo> sSplashInfos;
    /**
     * Home top tabs (10239).
     */
    public static ArrayList<HomeTabInfo> sHomeTabInfos;
    /**
     * Bottom bar tabs (the app config's bottom tabs, duplicates by type removed).
     */
    public static ArrayList<HomeBottomBarInfo> sBottomBarInfos;
    /**
     * The game popped on first launch (10620).
     */
    public static AppInfo sPopAppInfo;
}
