package app.presenter2;

import android.content.Context;
import android.content.Intent;

import com.brivivia.android.common.entity.InviteRankInfo;
import com.brivivia.sdk.common.base.list.ListPresenter;
import com.brivivia.sdk.common.core.SDKActions;

import java.util.ArrayList;
import java.util.List;

import app.api2.RankingBus;
import app.bus.EventBus;

/**
 * The invite ranking (jump 21): the inviters page by page (10203) with whether the user shows
 * his name on it (10204), sorted by coins or by people; showing or hiding the name (10204 set).
 */
public class InviteRankPresenter extends ListPresenter<InviteRankPresenter.InviteRankView, InviteRankInfo> {

    public static final String BUS_SET_RANK_NAME = "BUS_RECHARGE_RANKINGS_SET_RANK_NAME";

    public interface InviteRankView extends ListPresenter.ListView<InviteRankInfo> {
        /** The user's name state on the ranking: 1 shown, 2 hidden. */
        void showRank(int type);

        void onSetRankNameFailed();

        void logout();
    }

    /**
     * 0 sorts by coins, 1 by the number of people invited.
     */
    public int rankType = 0;

    public InviteRankPresenter(InviteRankView view) {
        super(view);
        EventBus.register(this, BUS_SET_RANK_NAME);
    }

    @Override
    public void onRegisterActions(ArrayList<String> actions) {
        super.onRegisterActions(actions);
        actions.add(SDKActions.LOGOUT_SUCCESS);
    }

    @Override
    public void onBroadcastReceived(Context context, Intent intent) {
        if (view != null && SDKActions.LOGOUT_SUCCESS.equals(intent.getAction())) {
            view.logout();
        }
    }

    public void setRankType(int rankType) {
        this.rankType = rankType;
    }

    /**
     * Sorts the shown list by coins, highest first.
     */
    public void submitInviteRanks(List<InviteRankInfo> list) {
        RankingBus.sortByScore(list);
    }

    /**
     * Sorts the shown list by people invited, most first.
     */
    public void exportInviteRanks(List<InviteRankInfo> list) {
        RankingBus.sortByCount(list);
    }

    public void setShowNameType(int type) {
        RankingBus.setRankName(type);
    }

    @Override
    public void doLoad(String target, int nextPageIndex, String cursor) {
        RankingBus.loadRankings(target, true, 0, 1, rankType, nextPageIndex, cursor, 10);
    }

    @Override
    public void onBusCall(String target, Object... obj) {
        if (BUS_SET_RANK_NAME.equals(target)) {
            if (view == null) {
                return;
            }
            if (obj != null && obj.length > 0 && obj[0] instanceof Integer && (Integer) obj[0] > 0) {
                view.showRank((Integer) obj[0]);
            } else {
                view.onSetRankNameFailed();
            }
            return;
        }
        super.onBusCall(target, obj);
        if (view != null && obj != null && obj.length > 1 && obj[1] instanceof Integer && (Integer) obj[1] > 0) {
            view.showRank((Integer) obj[1]);
        }
    }
}
