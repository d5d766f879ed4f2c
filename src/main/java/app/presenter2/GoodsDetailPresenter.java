/*
 * Shows one goods item's details and cancels or deletes its trades. Each request goes out through
 * GoodsTrade, and its result comes back as an EventBus call on one of the three targets registered
 * in the constructor. onBusCall parses those with ResultParser and maps success or failure to view
 * callbacks. Login, logout and role-purchase broadcasts trigger a reload of the details.
 */
package app.presenter2;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;

import app.api2.GoodsTrade;
import app.page.BaseWorkerPresenter;

import util.BroadcastHelper;
import app.bus.EventBus;
import app.result.ApiResult;
import app.result.ResultParser;

import com.brivivia.android.common.core.Actions;
import com.brivivia.android.common.entity.GoodsInfo;
import com.brivivia.sdk.common.core.SDKActions;

import java.util.ArrayList;

public class GoodsDetailPresenter extends BaseWorkerPresenter<GoodsDetailPresenter.GoodsDetailView> {

    public String goodsId;

    public GoodsDetailPresenter(GoodsDetailView view, String goodsId) {
        super(view);
        this.goodsId = goodsId;
        // These target strings must match the ones compared in onBusCall, because results are
        // routed by target name.
        EventBus.register(this, "BUS_GET_GOODS_DETAIL_INFO");
        EventBus.register(this, "BUS_CANCLE_GOODS_TRADE");
        EventBus.register(this, "BUS_DELETE_GOODS_TRADE");
    }

    public void refreshGoodsDetail() {
        data.showDetailProgress();
        // Appending "" turns a null goodsId into the string "null" instead of passing null.
        GoodsTrade.requestGoodsDetail(goodsId + "");
    }

    public void cancelTrade(String id) {
        data.showCancelProgress();
        // The view stays in its cancel progress state until the BUS_CANCLE_GOODS_TRADE result
        // arrives.
        GoodsTrade.requestCancelTrade(id);
    }

    public void deleteTrade(String id) {
        data.showDeleteProgress();
        GoodsTrade.requestDeleteTrade(id);
    }

    @Override
    public void onBroadcastReceived(Context context, Intent intent) {
        super.onBroadcastReceived(context, intent);
        // Login and logout both reload the details.
        if (TextUtils.equals(SDKActions.LOGIN_SUCCESS, intent.getAction())) {
            refreshGoodsDetail();
        } else if (TextUtils.equals(SDKActions.LOGOUT_SUCCESS, intent.getAction())) {
            refreshGoodsDetail();
        } else if (TextUtils.equals(Actions.BUY_ROLE_SUCCESS, intent.getAction())
                || TextUtils.equals(Actions.MODIFY_ROLE_NAME_SUCCESS_AFTER_BUY, intent.getAction())) {

            // Only a broadcast whose "goodsId" extra equals this presenter's goodsId triggers a
            // reload. TextUtils.equals treats two nulls as equal, so a null goodsId matches a
            // missing extra.
            if (TextUtils.equals(goodsId, intent.getStringExtra("goodsId"))) {
                //购买角色成功、用户已填写游戏角色名称
                //延位2秒,等等
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshGoodsDetail();
                    }
                }, 2000);
            }
        }
    }

    @Override
    public void onBusCall(String target, Object... results) {
        super.onBusCall(target, results);
        if ("BUS_GET_GOODS_DETAIL_INFO".equals(target)) {
            ApiResult parseInfo = ResultParser.parse(results);
            if (parseInfo.isSuccess()) {
                // The parsed data is cast to GoodsInfo, and a payload of another type throws
                // ClassCastException.
                data.showGoodsDetail((GoodsInfo) parseInfo.getData());
            } else {
                data.onGoodsDetailFailed();
            }
        } else if ("BUS_CANCLE_GOODS_TRADE".equals(target)) {
            ApiResult parseInfo = ResultParser.parse(results);
            if (parseInfo.isSuccess()) {
                data.onCancelTradeSuccess();
            } else {
                showToast(parseInfo.getMessage());
                data.onCancelTradeFailure();
            }
        } else if ("BUS_DELETE_GOODS_TRADE".equals(target)) {
            ApiResult parseInfo = ResultParser.parse(results);
            if (parseInfo.isSuccess()) {
                // On success, a DELETE_GOODS_TRADE_SUCCESS broadcast is sent before the view is
                // told. It carries the parsed data, cast to String, under "goods_id".
                Intent intent = new Intent(Actions.DELETE_GOODS_TRADE_SUCCESS);
                intent.putExtra("goods_id", (String) parseInfo.getData());
                BroadcastHelper.send(intent);
                data.onDeleteTradeSuccess();
            } else {
                showToast(parseInfo.getMessage());
                data.onDeleteTradeFailure();
            }
        }
    }

    @Override
    public void onRegisterActions(ArrayList<String> actions) {
        super.onRegisterActions(actions);
        // These are the actions onBroadcastReceived compares against, added after the base class's
        // own.
        actions.add(SDKActions.LOGIN_SUCCESS);
        actions.add(SDKActions.LOGOUT_SUCCESS);
        actions.add(Actions.BUY_ROLE_SUCCESS);
        actions.add(Actions.MODIFY_ROLE_NAME_SUCCESS_AFTER_BUY);
    }

    public interface GoodsDetailView {
        void showGoodsDetail(GoodsInfo goodsInfo);

        void onGoodsDetailFailed();

        void showDeleteProgress();

        void onCancelTradeSuccess();

        void onCancelTradeFailure();

        void showCancelProgress();

        void onDeleteTradeSuccess();

        void onDeleteTradeFailure();

        void showDetailProgress();
    }
}
