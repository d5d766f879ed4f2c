package app.presenter2;

import com.brivivia.android.common.entity.InviteRankInfo;

import java.util.List;

import app.api2.RankingBus;

/**
 * The invite ranking (jump 21): the inviters page by page (10203) with whether the user shows his
 * name on it (10204), sorted by coins or by people; showing or hiding the name (10204 set).
 */
public class InviteRankPresenter extends RankNamePresenter<InviteRankPresenter.InviteRankView, InviteRankInfo> {

    public interface InviteRankView extends RankNamePresenter.RankNameView<InviteRankInfo> {
    }

    /**
     * 0 sorts by coins, 1 by the number of people invited.
     */
    public int rankType = 0;

    public InviteRankPresenter(InviteRankView view) {
        super(view);
    }

    public void setRankType(int rankType) {
        this.rankType = rankType;
    }

    /**
     * Sorts the shown list by coins, highest first.
     */
    public void sortByCoin(List<InviteRankInfo> list) {
        RankingBus.sortByCoin(list);
    }

    /**
     * Sorts the shown list by people invited, most first.
     */
    public void sortByCount(List<InviteRankInfo> list) {
        RankingBus.sortByCount(list);
    }

    public void setShowNameType(int type) {
        RankingBus.setRankName(type);
    }

    @Override
    public void doLoad(String target, int nextPageIndex, String cursor) {
        RankingBus.loadRankings(target, true, 0, 1, rankType, nextPageIndex, cursor, 10);
    }
}
