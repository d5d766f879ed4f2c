/*
 * Drives a goods sale editing screen: loading existing sale info, getting a point value for a
 * price, and submitting edits. Each of these is a GoodsEditApi async call whose result returns as
 * an EventBus call on one of the three targets registered in the constructor. A
 * SELECT_GAME_ROLE_DONE broadcast passes the chosen app and role to the view. Unlike most
 * presenters here, its broadcast, bus and register overrides don't call super.
 */
package app.presenter2;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.api2.GoodsEditApi;
import app.model.PointResult;
import app.page.BaseWorkerPresenter;

import app.bus.EventBus;
import app.result.ApiResult;
import app.result.ResultParser;

import com.brivivia.android.common.core.Actions;
import com.brivivia.android.common.entity.GoodsInfo;
import com.brivivia.sdk.common.entity.AccountRoleInfo;
import com.brivivia.sdk.common.entity.AppInfo;

import java.util.ArrayList;
import java.util.List;

public class SaleInfoPresenter extends BaseWorkerPresenter<SaleInfoPresenter.SaleInfoView> {

    public SaleInfoPresenter(SaleInfoView view) {
        super(view);
        EventBus.register(this, "BUS_EDIT_SALE_INFO");
        EventBus.register(this, "BUS_POINT_RESULT");
        EventBus.register(this, "BUS_SUBMIT_EDIT_INFO");
    }

    public void loadSaleInfo(String goodsId) {
        // The sale info stays hidden until the BUS_EDIT_SALE_INFO result shows it or reports
        // failure.
        data.hideSaleInfo();
        GoodsEditApi.loadGoodsInfoAsync(goodsId);
    }

    @Override
    public void onBroadcastReceived(Context context, Intent intent) {
        String action = intent.getAction();
        if (TextUtils.equals(Actions.SELECT_GAME_ROLE_DONE, action)) {
            // Either extra may be absent and come back null, and it is passed to the view as is.
            AppInfo appInfo = intent.getParcelableExtra("appInfo");
            AccountRoleInfo roleInfo = intent.getParcelableExtra("roleInfo");
            data.onRoleSelected(appInfo, roleInfo);
        }
    }

    @Override
    public void onBusCall(String target, Object... results) {
        // super.onBusCall is not called, so only these three targets are handled.
        if ("BUS_EDIT_SALE_INFO".equals(target)) {
            ApiResult parseInfo = ResultParser.parse(results);
            if (parseInfo.isSuccess()) {
                // On success the result message is passed as the view's second argument.
                data.showSaleInfo((GoodsInfo) parseInfo.getData(), parseInfo.getMessage());
            } else {
                data.onSaleInfoFailed();
            }
        } else if ("BUS_POINT_RESULT".equals(target)) {
            ApiResult parseInfo = ResultParser.parse(results);
            if (parseInfo.isSuccess()) {
                // The parsed data must be a PointResult, or the cast throws ClassCastException.
                int point = ((PointResult) parseInfo.getData()).getPoint();
                data.showPointResult(point);
            } else {
                // The message is toasted only when failure data exists and asks for it. In every
                // failure case the view is shown 0 points.
                if (parseInfo.getData() != null && ((PointResult) parseInfo.getData()).needShowMessage()) {
                    showToast(parseInfo.getMessage());
                }
                data.showPointResult(0);
            }
        } else if ("BUS_SUBMIT_EDIT_INFO".equals(target)) {
            ApiResult parseInfo = ResultParser.parse(results);
            if (parseInfo.isSuccess()) {
                data.onEditSuccess(parseInfo.getMessage());
            } else {
                showToast(parseInfo.getMessage());
                data.onEditFailed();
            }
        }
    }

    public void loadPointResult(String price, boolean isAwarded) {
        // An empty or null price skips the request and reports 0 at once.
        if (!TextUtils.isEmpty(price)) {
            // price must be a decimal int string, for example "42" becomes 42. Anything else
            // throws NumberFormatException.
            int money = Integer.parseInt(price);
            // The point result comes back later on BUS_POINT_RESULT.
            GoodsEditApi.loadPointResultAsync(money, isAwarded);
        } else {
            data.showPointResult(0);
        }
    }

    public void submitEditInfo(String smsCode, String goodsId, String appId, String altId, String serverName,
                               String goodsPrice, String goodsTitle, String goodsDesc, String secretInfo,
                               List<String> screenShots) {
        // The view stays in edit progress until the BUS_SUBMIT_EDIT_INFO result arrives. All
        // arguments are passed through unchanged.
        data.showEditProgress();
        GoodsEditApi.submitEditInfoAsync(smsCode, goodsId, appId, altId, serverName, goodsPrice, goodsTitle, goodsDesc, secretInfo,
                screenShots);
    }

    public interface SaleInfoView {
        void showSaleInfo(GoodsInfo goodsInfo, String errorMsg);

        void onEditSuccess(String message);

        void onEditFailed();

        void showEditProgress();

        void onSaleInfoFailed();

        void hideSaleInfo();

        void showPointResult(int point);

        void onRoleSelected(AppInfo appInfo, AccountRoleInfo accountRoleInfo);
    }

    @Override
    public void onRegisterActions(ArrayList<String> actions) {
        // SELECT_GAME_ROLE_DONE is the only action added, and super is not called, so no base
        // actions are added here.
        actions.add(Actions.SELECT_GAME_ROLE_DONE);
    }
}
