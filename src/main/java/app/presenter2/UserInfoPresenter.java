/*
 * Sends edits to the user's profile and keeps the screen in step with them. Each update method
 * starts an async API call. Its result returns as a bus event, which onBusCall routes to one of
 * three handlers, and every successful result broadcasts USER_INFO_CHANGED. The presenter adds
 * that action to its registered broadcast actions, and a received USER_INFO_CHANGED calls
 * onUserInfoChanged on the view.
 */
package app.presenter2;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.brivivia.sdk.common.core.SDKActions;

import java.util.ArrayList;

import app.api2.UserInfoApi;
import app.page.BaseWorkerPresenter;
import app.result.ApiResult;
import app.result.ResultParser;
import util.BroadcastHelper;
import app.bus.EventBus;
import util.ToastUtil;

public class UserInfoPresenter extends BaseWorkerPresenter<UserInfoPresenter.UserInfoView> {
    public UserInfoPresenter(UserInfoView data) {
        super(data);
        EventBus.register(this, "BUS_UPDATE_SEX");
        EventBus.register(this, "BUS_UPDATE_NICKNAME");
        EventBus.register(this, "BUS_UPDATE_AREA");
        EventBus.register(this, "BUS_UPDATE_BIRTH");

        EventBus.register(this, "BUS_CHANGE_HEAD_FRAME_REQUEST");
        EventBus.register(this, "BUS_CHANGE_USER_TITLE_REQUEST");
    }

    @Override
    public void onBroadcastReceived(Context context, Intent intent) {
        super.onBroadcastReceived(context, intent);
        // TextUtils.equals accepts a null action, which simply does not match.
        if (TextUtils.equals(SDKActions.USER_INFO_CHANGED,intent.getAction())){
            data.onUserInfoChanged();
        }
    }

    @Override
    public void onBusCall(String action, Object... args) {
        super.onBusCall(action, args);
        if ("BUS_UPDATE_SEX".equals(action)){
            handleSimpleResult(args);
        }else if("BUS_UPDATE_NICKNAME".equals(action)){
            handleNicknameResult(args);
        }else if ("BUS_UPDATE_AREA".equals(action)){
            handleSimpleResult(args);
        }else if ("BUS_UPDATE_BIRTH".equals(action)){
            handleSimpleResult(args);
        }else if ("BUS_CHANGE_HEAD_FRAME_REQUEST".equals(action)){
            // Head frame and title results broadcast on success but show no success toast.
            handleProfileResult(args,false);
        }else if ("BUS_CHANGE_USER_TITLE_REQUEST".equals(action)){
            handleProfileResult(args,false);
        }
    }

    @Override
    public void onRegisterActions(ArrayList<String> actions) {
        super.onRegisterActions(actions);
        // super runs first so the base actions are kept; adding this action is what lets
        // onBroadcastReceived see USER_INFO_CHANGED.
        actions.add(SDKActions.USER_INFO_CHANGED);
    }

    public void updateArea(String province,String city) {
        UserInfoApi.updateAreaAsync(province, city);
    }

    public void updateBirth(String birth) {
        UserInfoApi.updateBirthAsync(birth);
    }

    public void updateNickname(String nickName) {
        UserInfoApi.updateNicknameAsync(nickName);
    }

    /**
     * The int is passed through unchecked; its meaning is defined by the API.
     */
    public void updateSex(int sex) {
        UserInfoApi.updateSexAsync(sex);
    }

    public final void handleNicknameResult(Object[] args) {
        ApiResult result = ResultParser.parse(args);
        // With a null view, even a successful result takes the else branch: it only shows the
        // result's message and sends no broadcast.
        if (result.isSuccess() && data != null){
            data.onNicknameUpdated();
            ToastUtil.show("");

            // Sent after the view callback, so every receiver of USER_INFO_CHANGED, including this
            // presenter's onBroadcastReceived, hears of the new nickname.
            BroadcastHelper.send(new Intent(SDKActions.USER_INFO_CHANGED));
        }else {
            ToastUtil.show(result.getMessage());
        }
    }

    public final void handleSimpleResult(Object[] args) {
        handleProfileResult(args, true);
    }

    /**
     * On every success the broadcast is sent, and toastOnSuccess only decides whether a success
     * toast is shown as well. Failures always show the server message. Sex, area and birth pass
     * true; head frame and title pass false.
     */
    public final void handleProfileResult(Object[] args,boolean toastOnSuccess) {
        ApiResult result = ResultParser.parse(args);
        if (result.isSuccess()){
            if (toastOnSuccess){
                ToastUtil.show("");
            }
            BroadcastHelper.send(new Intent(SDKActions.USER_INFO_CHANGED));
        }else {
            ToastUtil.show(result.getMessage());
        }
    }

    public interface UserInfoView {

        void onUserInfoChanged();

        void onNicknameUpdated();
    }
}
