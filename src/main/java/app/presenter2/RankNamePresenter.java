package app.presenter2;

import android.content.Context;
import android.content.Intent;

import com.brivivia.sdk.common.base.list.ListPresenter;
import com.brivivia.sdk.common.core.SDKActions;

import java.util.ArrayList;

import app.bus.EventBus;

/**
 * What the recharge and invite rankings share: their list, whether the user shows his name on the
 * ranking (10204, with the list and after setting it) and leaving on logout.
 */
public abstract class RankNamePresenter<V extends RankNamePresenter.RankNameView<M>, M> extends ListPresenter<V, M> {

    public static final String BUS_SET_RANK_NAME = "BUS_RECHARGE_RANKINGS_SET_RANK_NAME";

    public interface RankNameView<M> extends ListPresenter.ListView<M> {
        /** The user's name state on the ranking: 1 shown, 2 hidden. */
        void showRank(int type);

        void onSetRankNameFailed();

        void logout();
    }

    public RankNamePresenter(V view) {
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

    @Override
    public void onBusCall(String target, Object... args) {
        if (BUS_SET_RANK_NAME.equals(target)) {
            if (view == null) {
                return;
            }
            if (args != null && args.length > 0 && args[0] instanceof Integer && (Integer) args[0] > 0) {
                view.showRank((Integer) args[0]);
            } else {
                view.onSetRankNameFailed();
            }
            return;
        }
        super.onBusCall(target, args);
        if (view != null && args != null && args.length > 1 && args[1] instanceof Integer && (Integer) args[1] > 0) {
            view.showRank((Integer) args[1]);
        }
    }
}
