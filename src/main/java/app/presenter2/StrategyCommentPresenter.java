/*
 * Runs the comment list of one strategy article together with its favourite and praise actions.
 * Pages are loaded through StrategyBus with the current sortType. When a load or refresh result
 * carries the StrategyInfo as its second argument, that sort type is recorded as applied and the
 * article goes to the view. Favourite and praise results are handled under the tags registered in
 * the constructor. Sending a comment, logging in or logging out reloads the list.
 */
package app.presenter2;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.api2.PraiseApi;
import app.api2.StrategyBus;
import app.bus.EventBus;
import util.ToastUtil;
import app.result.ApiResult;
import app.result.ResultParser;

import com.brivivia.android.common.core.Actions;
import com.brivivia.android.common.entity.CommentInfo;
import com.brivivia.android.common.entity.StrategyInfo;
import com.brivivia.sdk.common.base.list.ListPresenter;
import com.brivivia.sdk.common.core.SDKActions;

import java.util.ArrayList;

/**
 * 攻略评论列表
 */
public class StrategyCommentPresenter extends ListPresenter<StrategyCommentPresenter.StrategyCommentView, CommentInfo> {

    public StrategyCommentPresenter(StrategyCommentView view, String strategyId) {
        super(view);
        this.strategyId = strategyId;
        // The initial order is copied from StrategyBus.defaultSortType at construction, so later
        // changes to that static value do not affect an existing presenter.
        this.sortType = StrategyBus.defaultSortType;
        // 收藏回调
        EventBus.register(this, "BUS_CHANGE_FAVOR_STRATEGY");
        // 点赞攻略回调
        EventBus.register(this, "PraiseDL_BUS_TARGET_PRAISE_STRATEGY");
    }

    public final String strategyId;
    public int sortType;
    /**
     * Lags behind sortType: it takes sortType's value only when a load or refresh result with
     * StrategyInfo arrives. For example, after setSortType(2) from 1, getAppliedSortType() still
     * returns 1 until the reload answers.
     */
    public int appliedSortType;

    public void setSortType(int type) {
        this.sortType = type;
        // refresh() reloads with the new order at once, while appliedSortType follows only when
        // the result arrives.
        refresh();
    }

    /**
     * 点赞
     */
    public void praiseStrategy(String strategyId) {
        // Uses the strategyId argument, not the field, so the caller chooses which strategy is
        // praised.
        PraiseApi.submitPraiseStrategyAsync(strategyId);
    }

    // ================回调函数======================

    @Override
    public void doLoad(String loadTag, int page, String cursor) {
        StrategyBus.loadStrategyComments(loadTag, strategyId, sortType, page, cursor, 10);
    }

    @Override
    public void onBroadcastReceived(Context context, Intent intent) {
        super.onBroadcastReceived(context, intent);
        String action = intent.getAction();
        if (TextUtils.equals(action, Actions.SEND_COMMENT_SUCCESS)
                || TextUtils.equals(action, SDKActions.LOGIN_SUCCESS)
                || TextUtils.equals(action, SDKActions.LOGOUT_SUCCESS)) {
            refresh();
        }
    }

    @Override
    public void onBusCall(String name, Object... args) {
        super.onBusCall(name, args);
        if (loadTarget.equals(name) || refreshTarget.equals(name)) {
            // 加载或者刷新
            // 攻略信息
            Object object = args != null && args.length > 1 ? args[1] : null;
            if (!(object instanceof StrategyInfo)) {
                return;
            }
            this.appliedSortType = this.sortType;
            data.onStrategyLoaded((StrategyInfo) object);
        } else if ("BUS_CHANGE_FAVOR_STRATEGY".equals(name)) {
            ApiResult<Boolean> jsonData = ResultParser.parse(args);
            if (jsonData.isSuccess()) {
                // On success, the view receives the favourite state from the result data.
                data.setFavored(jsonData.getData());
            } else {
                // Favourite failures use the presenter's showToast, while praise failures below
                // call ToastUtil directly.
                showToast(jsonData.getMessage());
            }
        } else if ("PraiseDL_BUS_TARGET_PRAISE_STRATEGY".equals(name)) {
            ApiResult<Boolean> jsonData = ResultParser.parse(args);
            if (jsonData.isSuccess()) {
                data.onPraiseSucceeded();
            } else {
                ToastUtil.show(jsonData.getMessage());
            }
        }
    }

    @Override
    public void onRegisterActions(ArrayList<String> actions) {
        // The base onRegisterActions is not called here, so the actions added are exactly these
        // three.
        actions.add(Actions.SEND_COMMENT_SUCCESS);
        actions.add(SDKActions.LOGIN_SUCCESS);
        actions.add(SDKActions.LOGOUT_SUCCESS);
    }

    public void setStrategyFavor(String strategyId, boolean isFavored) {
        // isFavored is the requested state; the view is updated only from the favourite bus
        // result, not here.
        StrategyBus.changeFavorStrategy(strategyId, isFavored);
    }

    public int getAppliedSortType() {
        // Reports the order the shown comments were loaded with, which can differ from sortType
        // while a reload is pending.
        return appliedSortType;
    }

    public interface StrategyCommentView extends ListPresenter.ListView<CommentInfo> {
        void onStrategyLoaded(StrategyInfo strategyInfo);

        void setFavored(boolean isFavored);

        /**
         * 点赞成功
         */
        void onPraiseSucceeded();
    }

}
