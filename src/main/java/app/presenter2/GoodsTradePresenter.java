/*
 * Pages the user's goods-trade entries of one selectType and changes an entry's trade state. Page
 * requests go through AppListApi with list code 12108, ten per page. State changes go through
 * GoodsTrade, and their replies return on the BUS_CHANGE_GOODS_TRADE_STATE key registered in the
 * constructor. A DELETE_GOODS_TRADE_SUCCESS broadcast carrying a goods_id removes that entry from
 * the view.
 */
package app.presenter2;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.api2.GoodsTrade;
import app.list.AppListApi;
import app.bus.EventBus;
import app.result.ApiResult;
import app.result.ResultParser;
import app.model.GoodsTradeResp;
import com.brivivia.android.common.core.Actions;
import com.brivivia.android.common.entity.GoodsInfo;
import com.brivivia.sdk.common.base.list.ListPresenter;

import java.util.ArrayList;
import java.util.HashMap;

public class GoodsTradePresenter extends ListPresenter<GoodsTradePresenter.GoodsTradeView, GoodsInfo> {
    public final int selectType;

    public interface GoodsTradeView extends ListPresenter.ListView<GoodsInfo> {
        void onGoodsRemoved(String goodsId);

        void onGoodsTradeStateChanged(String goodsId, int state);

        void onTradeError();

        void showDeleteLoading();
    }

    public GoodsTradePresenter(GoodsTradeView goodsTradeView, int selectType) {
        super(goodsTradeView);
        this.selectType = selectType;
        // Registering here means replies to removeGoods reach onBusCall from the moment the
        // presenter exists.
        EventBus.register(this, "BUS_CHANGE_GOODS_TRADE_STATE");
    }

    @Override
    public void onBroadcastReceived(Context context, Intent intent) {
        super.onBroadcastReceived(context, intent);
        if (TextUtils.equals(Actions.DELETE_GOODS_TRADE_SUCCESS, intent.getAction()) && this.view != null) {
            String goodsId = intent.getStringExtra("goods_id");
            // A broadcast without a goods_id, or with an empty one, is ignored.
            if (!TextUtils.isEmpty(goodsId)) {
                this.view.onGoodsRemoved(goodsId);
            }
        }
    }

    @Override
    public void onRegisterActions(ArrayList<String> actions) {
        super.onRegisterActions(actions);
        actions.add(Actions.DELETE_GOODS_TRADE_SUCCESS);
    }

    @Override
    public void doLoad(String target, int nextPageIndex, String cursor) {
        HashMap params = new HashMap();
        params.put("selecttype", Integer.valueOf(this.selectType));
        AppListApi.requestList(target, nextPageIndex, cursor, 12108, 10, GoodsInfo.class, false, params);
    }

    /**
     * status is sent as the new trade state. The reply arrives as BUS_CHANGE_GOODS_TRADE_STATE and
     * ends in onGoodsTradeStateChanged or onTradeError.
     */
    public void removeGoods(String goodsId, int status) {
        this.view.showDeleteLoading();
        GoodsTrade.requestChangeTradeState(goodsId, status);
    }

    @Override
    public void onBusCall(String key, Object... args) {
        super.onBusCall(key, args);
        if ("BUS_CHANGE_GOODS_TRADE_STATE".equals(key)) {
            ApiResult result = ResultParser.parse(args);
            if (result.isSuccess()) {
                GoodsTradeResp goodsTradeResp = (GoodsTradeResp) result.getData();
                this.view.onGoodsTradeStateChanged(goodsTradeResp.getGoodsId(), goodsTradeResp.getState());
                return;
            }
            // On failure the server message is shown before the view is told.
            showError(result.getMessage());
            this.view.onTradeError();
        }
    }
}
