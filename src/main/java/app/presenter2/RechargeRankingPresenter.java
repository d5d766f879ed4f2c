/*
 * Ties the shared ranking presenter to user rows: list pages and the name toggle both go out
 * through RankingBus, and their answers come back through the bus handling in RankNamePresenter.
 */
package app.presenter2;

import com.brivivia.sdk.common.user.UserInfo;

import app.api2.RankingBus;

/**
 * The recharge ranking (jump 13): the users page by page (10202) with whether the user shows his
 * name on it (10204); showing or hiding the name (10204 set).
 */
public class RechargeRankingPresenter extends RankNamePresenter<RechargeRankingPresenter.RechargeRankingView, UserInfo> {

    public interface RechargeRankingView extends RankNamePresenter.RankNameView<UserInfo> {
    }

    public RechargeRankingPresenter(RechargeRankingView view) {
        super(view);
    }

    public void setRankShowName(int type) {
        RankingBus.setRankName(type);
    }

    @Override
    public void doLoad(String target, int nextPageIndex, String cursor) {
        // The target, page index and cursor are passed on as ListPresenter hands them to doLoad.
        RankingBus.loadRankings(target, true, 0, 0, 0, nextPageIndex, cursor, 10);
    }
}
