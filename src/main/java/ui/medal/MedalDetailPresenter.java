/*
 * Connects the medal detail screen to MedalApi. The constructor registers for two bus keys.
 * Results that arrive under those keys in onBusCall are parsed by ResultParser and passed to the
 * view if one is attached. requestMedalDetail and changeWearState only send requests and never
 * return data. For a wear change, the view first records the list position, so that the later
 * onMedalWorn call knows which item to update.
 */
package ui.medal;

import android.content.Intent;

import com.brivivia.sdk.common.core.SDKActions;
import com.brivivia.sdk.common.entity.MedalInfo;

import util.BroadcastHelper;
import app.bus.EventBus;
import app.page.BaseReceiverPresenter;
import app.result.ApiResult;
import app.result.ResultParser;
import medal.api.MedalApi;
import medal.entity.MedalDetailInfo;
import app.lifecycle.AvatarMedalTracker;

/**
 * =========================================
 * 勋章详情Presenter
 * ==========================================
 */
public class MedalDetailPresenter extends BaseReceiverPresenter<MedalDetailPresenter.MedalDetailView> {


    public MedalDetailPresenter(MedalDetailView data) {
        super(data);
        EventBus.register(this, "BUS_MEDAL_DETAIL_REQUEST");
        EventBus.register(this, "BUS_MEDAL_DETAIL_WEAR_REQUEST");
    }

    @Override
    public void onBusCall(String key, Object... args) {
        if ("BUS_MEDAL_DETAIL_REQUEST".equals(key)) {
            ApiResult result = ResultParser.parse(args);
            if (data != null) {
                // The parsed data must be a MedalDetailInfo or null, or the cast throws.
                data.onMedalDetailLoaded(result.isSuccess(), (MedalDetailInfo) result.getData());
            }
        } else if ("BUS_MEDAL_DETAIL_WEAR_REQUEST".equals(key)) {
            ApiResult result = ResultParser.parse(args);
            if (data != null) {
                data.onMedalWorn(result.isSuccess(), (MedalInfo) result.getData(), result.getMessage());
                // The user info broadcast goes out after every wear result, whether it succeeded
                // or failed, but only while a view is attached.
                BroadcastHelper.send(new Intent(SDKActions.USER_INFO_CHANGED));
            }
        }

    }

    /**
     * 某个勋章佩戴数量/状态发生改变，需要修改勋章数据
     *
     * @param position     勋章在列表中的位置
     * @param medalInfo    勋章信息
     */
    public void changeWearState(int position, MedalInfo medalInfo) {
        // A null medal, or one the user does not have, sends no request and leaves the selected
        // position unchanged.
        if (medalInfo == null) {
            return;
        }
        if (medalInfo.getStatus() == MedalInfo.MEDAL_STATE_NOT_GET) {
            return;
        }

        if (data != null) {
            // The view keeps the medal's list position; onMedalWorn updates that item.
            data.setSelectPos(position);
        }

        // A medal that is currently worn sends 2, and any other owned medal sends 1. The usage
        // report gets the opposite flag: a worn medal reports false and an unworn one reports
        // true.
        MedalApi.changeWearState(medalInfo.getId(),
                medalInfo.getStatus() == MedalInfo.MEDAL_STATE_HAD_WEAR ? 2 : 1);
        AvatarMedalTracker.reportMedalUse(medalInfo.getId(), medalInfo.getStatus() != MedalInfo.MEDAL_STATE_HAD_WEAR);
    }


    /**
     * 请求勋章详情数据
     *
     * @param medalId 勋章id
     */
    public void requestMedalDetail(String userId, int medalId) {
        // The user id and medal id are passed on unchanged. The view only updates later, when
        // onBusCall receives the result.
        MedalApi.requestMedalDetail(userId, medalId);
    }

    public interface MedalDetailView {
        void onMedalDetailLoaded(boolean isSuccess, MedalDetailInfo detailInfo);

        /**
         * 勋章佩戴/卸下结果
         */
        void onMedalWorn(boolean isSuccess, MedalInfo medalInfo, String errorMsg);

        /**
         * 选中勋章的列表位置
         *
         * @param position 勋章在列表中的位置
         */
        void setSelectPos(int position);


    }


}
