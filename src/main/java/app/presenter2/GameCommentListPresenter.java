/*
 * Presents a paged list of AppInfo whose request type depends on commentType, and also receives
 * comment lists over the event bus. Paging goes through ListPresenter.doLoad. Comment results
 * posted under the registered bus target are parsed and handed to showComments with their next
 * cursor. A praise-refresh broadcast reaches the view only when commentType is 1.
 */
package app.presenter2;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.api2.CouponList;
import app.api3.AppListApi;
import app.entity.CommentListResult;
import app.event.EventBus;
import app.result.ApiResult;
import app.result.ResultParser;
import com.brivivia.android.common.core.Actions;
import com.brivivia.android.common.entity.CommentInfo;
import com.brivivia.sdk.common.base.list.ListPresenter;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.utils.SdkUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 游戏评论列表
 */
public class GameCommentListPresenter extends ListPresenter<GameCommentListPresenter.GameCommentListView, AppInfo> {

    /**
     * 游戏评论列表视图
     *
     */
    public interface GameCommentListView extends ListView<AppInfo> {

        /**
         * 显示最新的评论结果
         *
         * @param cursor   下一次获取的游标
         * @param comments 评论列表
         */
        void showComments(String cursor, List<CommentInfo> comments);

        /**
         * 刷新点赞
         */
        void onPraiseRefresh();
    }

    /**
     * Chooses the request number in doLoad and gates onPraiseRefresh. Only the value 1 is treated
     * specially; every other value takes the other branch.
     */
    public int commentType;

    public GameCommentListPresenter(GameCommentListView view, int commentType) {
        super(view);
        this.commentType = commentType;
        EventBus.register(this, "BUS_GET_COMMENTS_LIST");
    }

    @Override
    public void onRegisterActions(ArrayList actions) {
        super.onRegisterActions(actions);
        actions.add(Actions.REFRESH_PRAISED_GAME_VIDEO);
    }

    @Override
    public void onBroadcastReceived(Context context, Intent intent) {
        super.onBroadcastReceived(context, intent);
        if (TextUtils.equals(Actions.REFRESH_PRAISED_GAME_VIDEO, intent.getAction()) && commentType == 1) {
            // 点赞发生变化的时候刷新视图
            data.onPraiseRefresh();
        }
    }

    @Override
    public void onBusCall(String target, Object... args) {
        super.onBusCall(target, args);
        // Checks the presenter itself, not the view, and ignores bus results once it is no longer
        // alive. Failed comment results are also dropped, with no view callback.
        if (!SdkUtil.isAlive(this)) {
            return;
        }
        if ("BUS_GET_COMMENTS_LIST".equals(target)) {
            ApiResult result = ResultParser.parse(args);
            if (result.isSuccess()) {
                CommentListResult commentResult = (CommentListResult) result.getData();
                data.showComments(commentResult.getCursor(), commentResult.getComments());
            }
        }
    }

    @Override
    public void doLoad(String targetName, int targetPage, String cursor) {
        // With commentType 1 the request number is 10916, otherwise 10915; each page asks for 10
        // items, parsed as AppInfo.
        AppListApi.loadAppList(targetName, targetPage, cursor
                , commentType == 1 ? 10916 : 10915
                , 10, AppInfo.class, false);
    }

    /**
     * 获取评论详情
     *
     * @param gameKey 游戏key
     */
    public void loadCommentDetail(String gameKey) {
        CouponList.requestCouponList(gameKey);
    }
}
