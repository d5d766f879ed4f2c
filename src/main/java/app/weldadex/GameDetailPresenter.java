/*
 * Runs the secondary parts of a game detail screen: QA list, comments, a talent player,
 * recommended games, group chat history, group joining and gift bags. Fixed bus actions are
 * registered in the constructor. Actions keyed by an id are registered only when setGroupId or
 * setRecGameId runs, so these setters must come before loadGroupHistory or requestRecGames for
 * their results to be heard. Two broadcasts are added in onRegisterActions: a submitted QA reloads
 * the QA list, and a claimed gift bag is shown.
 */
package app.weldadex;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.bus.EventBus;

import com.brivivia.android.common.core.Actions;
import com.brivivia.android.common.entity.CommentInfo;
import com.brivivia.android.common.entity.QaInfo;
import com.brivivia.android.ui2.gamedetail.bean.GamePlayUserInfo;
import com.brivivia.android.ui2.im_group.loader.IMGroupChatDL;
import com.brivivia.sdk.common.core.SDKActions;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.entity.GiftInfo;
import com.brivivia.sdk.common.utils.SdkUtil;

import app.api2.QaApi;
import app.gameapi.RecGameApi;
import app.groupapi.GroupChatApi;
import app.net.model.ChatMessage;
import app.net.model.PageResult;
import app.page.BaseWorkerPresenter;

import java.util.ArrayList;
import java.util.List;

import app.result.ApiResult;
import app.result.ResultParser;

/**
 * 功能：游戏详情
 */
public class GameDetailPresenter extends BaseWorkerPresenter<GameDetailPresenter.GameDetailView> {

    /**
     * Set only through setGroupId; it also forms part of the history bus action name.
     */
    public String groupId;

    /**
     * Only the four fixed-name actions are registered here; keyed actions wait for their setters.
     */
    public GameDetailPresenter(GameDetailView view)
    {
        super(view);
        EventBus.register(this, "BUS_GAME_DETAIL_QA_LIST");
        EventBus.register(this, "BUS_SEND_COMMENT_LIST");
        EventBus.register(this, "BUS_GET_TALENT_PLAYER");
        EventBus.register(this, "BUS_JOIN_GROUP_CHAT_RESULT");
    }

    /**
     * Each method receives one section's data or an error message from onBusCall or
     * onBroadcastReceived.
     */
    public interface GameDetailView {

        void showError(String error);
        void showQaList(PageResult<QaInfo> qaInfoPageResult);
        void showCommentList(PageResult<CommentInfo> commentInfoPageResult);
        void showRecGames(List<AppInfo> appInfoList);
        void showTalentPlayer(GamePlayUserInfo gamePlayUserInfo);
        void showGroupHistory(List<ChatMessage> chatMessageList);
        void onJoinGroupChatSuccess(IMGroupChatDL.JoinGroupChatBusInfo data);
        void showGiftBag(GiftInfo giftInfo);
    }

    @Override
    public void onRegisterActions(ArrayList<String> actions)
    {
        super.onRegisterActions(actions);
        // Both actions are answered in onBroadcastReceived.
        actions.add(Actions.SUBMIT_QA_SUCCESS);
        actions.add(SDKActions.GET_GIFTBAG_SUCCESS);
    }

    @Override
    public void onBroadcastReceived(Context context, Intent intent)
    {
        super.onBroadcastReceived(context, intent);
        if (TextUtils.equals(Actions.SUBMIT_QA_SUCCESS, intent.getAction())){
            // A newly submitted question reloads the QA list for the current recGameId.
            loadQaList();
        }else if (TextUtils.equals(SDKActions.GET_GIFTBAG_SUCCESS, intent.getAction())){
            // Read as a Parcelable extra named "giftInfo"; a missing extra or a view that is no
            // longer alive shows nothing.
            GiftInfo giftInfo = intent.getParcelableExtra("giftInfo");
            if(giftInfo != null && SdkUtil.isAlive(view)){
                view.showGiftBag(giftInfo);
            }
        }
    }

    @Override
    public void onBusCall(String action, Object... args)
    {
        super.onBusCall(action, args);
        if("BUS_GAME_DETAIL_QA_LIST".equals(action)){ //问答列表
            // Only the QA branch checks that the view is alive before using it.
            if (!SdkUtil.isAlive(view))
                return;
            ApiResult apiResult = ResultParser.parse(args);
            // The data is cast to a page of QaInfo and passed on without looking at isSuccess.
            PageResult<QaInfo> result = (PageResult<QaInfo>) apiResult.getData();
            view.showQaList(result);
        }else if("BUS_SEND_COMMENT_LIST".equals(action)){ //评论列表
            ApiResult apiResult = ResultParser.parse(args);
            PageResult<CommentInfo> pageResult = (PageResult<CommentInfo>) apiResult.getData();
            view.showCommentList(pageResult);
        }else if("BUS_GET_TALENT_PLAYER".equals(action)){
            ApiResult apiResult = ResultParser.parse(args);
            GamePlayUserInfo gamePlayUserInfo = (GamePlayUserInfo) apiResult.getData();
            view.showTalentPlayer(gamePlayUserInfo);
        }else if(("BUS_GET_IM_GROUP_HISTORY_MSG_LIST" + groupId).equals(action)){
            ApiResult apiResult = ResultParser.parse(args);
            List<ChatMessage> chatMessageList = (List<ChatMessage>) apiResult.getData();
            view.showGroupHistory(chatMessageList);
        }else if("BUS_JOIN_GROUP_CHAT_RESULT".equals(action)){
            if (view == null) {
                return;
            }
            ApiResult apiResult = ResultParser.parse(args);
            IMGroupChatDL.JoinGroupChatBusInfo joinGroupChatBusInfo = (IMGroupChatDL.JoinGroupChatBusInfo) apiResult.getData();
            // On success the join info goes to onJoinGroupChatSuccess; otherwise the result
            // message goes to the view's showError.
            if (apiResult.isSuccess()) {
                view.onJoinGroupChatSuccess(joinGroupChatBusInfo);
            } else {
                view.showError(apiResult.getMessage());
            }
        } else if (("BUS_GET_GAME_DETAIL_REC_GAME_LIST" + recGameId).equals(action)) {
            if (view == null) {
                return;
            }
            ApiResult apiResult = ResultParser.parse(args);
            // A failed recommendation request leaves the view untouched.
            if (apiResult.isSuccess()) {
                List<AppInfo> appInfoList = (List<AppInfo>) apiResult.getData();
                view.showRecGames(appInfoList);
            }
        }
    }

    //查询问答列表
    public void loadQaList(){
        // The QA list is requested for recGameId, so that id must be set first.
        QaApi.requestQaList(recGameId);
    }

    public void joinGroupChat(String imGroupId, String appId) {
        // The presenter listens for the join outcome on BUS_JOIN_GROUP_CHAT_RESULT.
        IMGroupChatDL.joinGroup(imGroupId, "");
    }

    public void setGroupId(String groupId) {
        // An empty id is ignored, so the earlier group id and its registration stay in place.
        if (TextUtils.isEmpty(groupId)) {
            return;
        }
        this.groupId = groupId;
        // Each new id adds a registration for its own history action name.
        EventBus.register(this, "BUS_GET_IM_GROUP_HISTORY_MSG_LIST" + this.groupId);
    }

    public void loadGroupHistory() {
        // No history request is sent until setGroupId has stored a non-empty id.
        if (TextUtils.isEmpty(groupId)) {
            return;
        }
        GroupChatApi.request(groupId);
    }

    public String recGameId;

    public void setRecGameId(String recGameId) {
        this.recGameId = recGameId;
        // Unlike setGroupId, no empty check is made here, so an empty id still registers a key.
        EventBus.register(this, "BUS_GET_GAME_DETAIL_REC_GAME_LIST" + this.recGameId);
    }

    public void requestRecGames() {
        // Recommendations are requested only for a non-empty recGameId.
        if (TextUtils.isEmpty(recGameId)) {
            return;
        }
        RecGameApi.requestRecGames(recGameId);
    }
}
