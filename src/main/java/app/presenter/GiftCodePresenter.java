/*
 * Drives a paged gift list for one gift bag and the claiming of single gifts. Pages are requested
 * through GiftApi with the bag id, and replies arrive on EventBus. A list reply ends the load
 * state. A claim reply clears the loading flag and either shows its text as a toast or hands a
 * GiftInfo to the view. A receive-all reply is parsed into a gift list or a toast. A
 * GET_DETAIL_GIFTBAG_SUCCESS broadcast triggers refresh.
 */
package app.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.api.GiftListRequest;
import app.result.ApiResult;
import app.result.ResultParser;
import app.sdk.api.GiftApi;
import app.bus.EventBus;
import util.ToastUtil;
import com.brivivia.sdk.common.base.list.ListPresenter;
import com.brivivia.sdk.common.core.SDKActions;
import com.brivivia.sdk.common.entity.GiftInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 礼包礼券列表业务控制器
 */
public class GiftCodePresenter extends ListPresenter<GiftCodePresenter.GiftCodeView, GiftInfo> {

    public final int bagId;
    /**
     * receiveGift sets this flag, and it is cleared only when a BUS_GET_GIFT_CODE_MSG_LOAD reply
     * arrives. Until then, further claims through this presenter only show the please-wait toast.
     */
    public boolean loading = false;


    public GiftCodePresenter(GiftCodeView view, int id) {
        super(view);
        bagId = id;
        EventBus.register(this, "BUS_GET_GIFT_CODE_MSG_LOAD");
        // The receive-all tag carries the bag id, so bag 42 listens on BUS_TAG_RECEIVE_ALL_GIFT42.
        // onBusCall builds the same string to match it.
        EventBus.register(this, "BUS_TAG_RECEIVE_ALL_GIFT" + id);
    }

    @Override
    public void onRegisterActions(ArrayList<String> actions) {
        super.onRegisterActions(actions);
        actions.add(SDKActions.GET_DETAIL_GIFTBAG_SUCCESS);
    }

    @Override
    public void onBroadcastReceived(Context context, Intent intent) {
        super.onBroadcastReceived(context, intent);
        if (TextUtils.equals(SDKActions.GET_DETAIL_GIFTBAG_SUCCESS, intent.getAction())) {
            refresh();
        }
    }

    @Override
    public void onBusCall(String action, Object... args) {
        super.onBusCall(action, args);
        if (loadTarget.equals(action) || refreshTarget.equals(action)) {
            // loadTarget and refreshTarget come from ListPresenter. Either reply ends the view's
            // load state, and its args are not read.
            finishLoad(args);
        } else if("BUS_GET_GIFT_CODE_MSG_LOAD".equals(action)){
            loading = false;
            if(args != null && args.length >0 ){
                Object reply = args[0];
                if(reply instanceof String){
                    ToastUtil.show((String) reply);
                }else if(reply instanceof GiftInfo){
                    data.onGiftCodeReceived((GiftInfo) reply);
                }
            }
        }else if( ("BUS_TAG_RECEIVE_ALL_GIFT"+bagId).equals(action)){
            ApiResult result = ResultParser.parse(args);
            if(result.isSuccess()){
                // Success alone is not enough: a null payload or an empty giftList falls through
                // to the conditions-not-met toast.
                if(result.getData() != null && ((GiftApi.GiftListResp) result.getData()).giftList != null && ((GiftApi.GiftListResp) result.getData()).giftList.size() >0 ){
                    if(data != null){
                        data.onGiftsReceived(((GiftApi.GiftListResp) result.getData()).giftList);
                    }
                }else{
                    ToastUtil.show("未满足领取条件");
                }
            }else{
                ToastUtil.show(result.getMessage());
            }
        }
    }

    public final void finishLoad(Object[] args) {
        if (data != null) {
            data.onLoadStateChanged(false, 0);
        }
    }

    public void reset() {
    }

    @Override
    public void doLoad(String target, int nextPageIndex, String cursor) {
        GiftApi.loadGiftClassList(target, GiftListRequest.bagQType, bagId, nextPageIndex, cursor, 10);
    }

    public void receiveGift( String giftId){
        if(loading){
            ToastUtil.show("领取中，请稍等");
            return;
        }
        loading = true;
        GiftApi.loadGiftCode(giftId);
    }

    public interface GiftCodeView extends ListPresenter.ListView<GiftInfo> {

        void onLoadStateChanged(boolean isFinish, int message);

        void onGiftsReceived(List<GiftInfo> giftList);

        void onGiftCodeReceived(GiftInfo giftInfo);
    }
}
