/*
 * Loads a paged list of goods filtered by app, class and price range, and passes any class list
 * found in load results to the view. Changing the app or the filters stores the new values and
 * refreshes, so doLoad sends them with the next request. A sale-app search broadcast selects the
 * app only when the static activeSearchTag equals this instance's searchSource, so among several
 * instances only the one whose searchSource matches reacts.
 */
package app.presenter2;

import android.content.Context;
import android.content.Intent;

import app.api2.GoodsTrade;
import log.Logger;
import com.brivivia.android.common.core.Actions;
import com.brivivia.android.common.entity.ClassInfo;
import com.brivivia.android.common.entity.GoodsInfo;
import com.brivivia.sdk.common.base.list.ListPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品搜索列表
 */
public class GoodsSearchPresenter2 extends ListPresenter<GoodsSearchPresenter2.GoodsSearchView, GoodsInfo> {
    public String classId;
    /**
     * Both bounds are -1 until filterByPriceAndClass sets them, and they are sent as they are with
     * each request.
     */
    public int minMoney = -1;
    public int maxMoney = -1;
    /**
     * Sent with each request and compared with activeSearchTag to decide whether this instance
     * answers search broadcasts; it is 0 unless the constructor sets it.
     */
    public int searchSource = 0;

    public String searchAppId;

    public interface GoodsSearchView extends ListView<GoodsInfo> {

        void onSearchAppSelected(int appid,String appname);
        void showClasses(List<ClassInfo> classes);
    }

    public GoodsSearchPresenter2(GoodsSearchView view) {
        super(view);
    }

    public GoodsSearchPresenter2(GoodsSearchView view,int searchSource) {
        super(view);
        this.searchSource = searchSource;
    }

    public void setSearchAppId(String searchAppId) {
        this.searchAppId = searchAppId;
        refresh();
    }

    /**
     * Static, so a single value is shared by every instance; the last setSearchTag call decides
     * which searchSource reacts.
     */
    public static int activeSearchTag = 0;

    public static void setSearchTag(int tag) {
        activeSearchTag = tag;
    }

    public int getMinMoney() {
        return minMoney;
    }

    public int getMaxMoney() {
        return maxMoney;
    }


    public void filterByPriceAndClass(int minMoney, int maxMoney, String classId) {
        Logger.info("筛选+关键字 搜索。searchMinMoney=" + minMoney + ",searchMaxMoney=" + maxMoney + ",classId=" + classId);
        this.minMoney = minMoney;
        this.maxMoney = maxMoney;
        this.classId = classId;

        refresh();
    }

    public String getPriceRange() {
        // A maximum of 0 or below is written as -1. For example, min 10 and max 0 give "10--1",
        // and min -1 and max 50 give "-1-50".
        return minMoney + "-" + (maxMoney > 0 ? maxMoney : -1);
    }

    public String getClassId() {
        return classId;
    }

    @Override
    public void onRegisterActions(ArrayList<String> actions) {
        super.onRegisterActions(actions);
        actions.add(Actions.SEARCH_SALE_APP_SUCCESS);
    }

    @Override
    public void onBroadcastReceived(Context context, Intent intent) {
        super.onBroadcastReceived(context, intent);
        String action = intent.getAction();
        if (Actions.SEARCH_SALE_APP_SUCCESS.equals(action)) {
            if(activeSearchTag!=searchSource){
                return;
            }
            // A missing search type reads as -1 and a missing appid as 0, so only type 2 with a
            // positive id is acted on.
            int searchfor = intent.getIntExtra("search_for_key", -1);
            if (searchfor == 2) {
                int appid = intent.getIntExtra("appid", 0);
                String appname = intent.getStringExtra("appname");
                if(appid>0){
                    // The app id, as text, becomes searchAppId and the list refreshes before the
                    // view is told.
                    setSearchAppId(String.valueOf(appid));
                    data.onSearchAppSelected(appid,appname);
                }
            }
        }
    }

    @Override
    public void onBusCall(String target, Object... args) {
        super.onBusCall(target, args);
        if (loadTarget.equals(target) || refreshTarget.equals(target)) {
            Object loadResult = null;
            if (args != null && args.length > 1) {
                loadResult = args[1];
            }
            // args[1] is used only when it is a non-empty List, and it is taken to hold ClassInfo.
            // The list is changed in place: an entry with class id "0" is inserted at the front
            // before it goes to showClasses.
            if (loadResult instanceof List) {
                List<ClassInfo> classList = (List<ClassInfo>) loadResult;
                if (classList != null && classList.size() > 0) {
                    ClassInfo all = new ClassInfo();
                    all.setClassId("0");
                    classList.add(0, all);
                    data.showClasses(classList);
                }
            }
        }
    }

    @Override
    public void doLoad(String targetName, int targetPage, String cursor) {
        GoodsTrade.requestGoodsListWithRules(targetName, searchAppId, classId, minMoney, maxMoney, targetPage, cursor, 10, searchSource);
    }
}
