/*
 * Plain holder for the two game lists. Setters fill it rather than Gson, so each list stays null
 * until it is set.
 */
package model;

import com.brivivia.android.common.entity.StrategyAppInfo;
import com.brivivia.sdk.common.entity.AppInfo;

import java.util.List;

/**
 * The games a strategy can be written for (cmd 13102, the user's games) and the recommended ones
 * (cmd 10914), posted by StrategyBus on BUS_GET_COLLECT_STRATEGY.
 */
public class CollectStrategyResult {
    private List<AppInfo> appList;
    private List<StrategyAppInfo> strategyList;

    public List<AppInfo> getAppList() {
        return appList;
    }

    public void setAppList(List<AppInfo> appList) {
        this.appList = appList;
    }

    public List<StrategyAppInfo> getStrategyList() {
        return strategyList;
    }

    public void setStrategyList(List<StrategyAppInfo> strategyList) {
        this.strategyList = strategyList;
    }
}
