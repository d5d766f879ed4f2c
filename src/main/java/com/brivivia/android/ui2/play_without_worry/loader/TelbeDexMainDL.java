/*
 * Runs the feature's network calls off the main thread and reports the results over EventBus under
 * fixed string keys. Each Async method hands its synchronous counterpart to AsyncHelper.execute,
 * and the synchronous versions wait on BusRequest.build() before posting a success or error event.
 * loadConfig combines two list-count requests with the locally cached AppConfig.wuyouConfig into a
 * Parcelable TelbeDexConfigInfo. The SMS and welfare methods send codes and post per-game results,
 * and markGlobalConfigRead updates the cached config only after the server accepts the status
 * request.
 */
package com.brivivia.android.ui2.play_without_worry.loader;

import app.config.AppConfig;

import android.os.Parcel;
import android.os.Parcelable;

import app.sdk.api.SmsApi;

import com.brivivia.android.ui2.play_without_worry.bean.TelbeDexSingleGameConfigInfo;
import com.brivivia.android.ui2.play_without_worry.bean.TelbeDexTipsItemInfo;
import com.brivivia.sdk.common.entity.AppInfo;
import com.google.gson.annotations.SerializedName;

import app.http.ResponseStore;

import java.util.ArrayList;
import java.util.List;

import app.bus.EventBus;
import app.bus.BusRequest;

import app.net.model.PageResult;

import app.sdk.AsyncHelper;

import app.user.UserManager;

/**
 * 无忧试玩主页数据加载
 */

public class TelbeDexMainDL {


    /**
     * 通用配置
     */
    public static void loadConfigAsync() {
        // Runs on AsyncHelper's worker, so callers must listen for the config event instead of
        // using a return value.
        AsyncHelper.execute(new Runnable() {
            @Override
            public void run() {
                loadConfig();
            }
        });
    }

    public static void loadConfig() {

        // 游戏列表
        boolean hasNewList = getTypeCount(1) > 0;
        boolean hasOrderList = getTypeCount(2) > 0;

        // 通用配置
        TelbeDexConfigInfo telbeDexConfigInfo = new TelbeDexConfigInfo();

        telbeDexConfigInfo.setHasNewGameList(hasNewList);
        telbeDexConfigInfo.setHasOrderGameList(hasOrderList);

        // When AppConfig.wuyouConfig is null, listeners still receive a non-null URL and an empty
        // tips list.
        String imgUrl = "";
        List<TelbeDexTipsItemInfo> tipsList = new ArrayList<>();
        if (AppConfig.wuyouConfig != null) {
            imgUrl = AppConfig.wuyouConfig.getBannerImgUrl();
            // Tips are copied into a new list, so the posted object does not share the cached
            // config's list.
            tipsList.addAll(AppConfig.wuyouConfig.getTipsList());
        }
        telbeDexConfigInfo.setImgUrl(imgUrl);
        telbeDexConfigInfo.setTipsList(tipsList);

        // 返回
        EventBus.post("BUS_LOAD_PLAY_WITHOUT_WORRY_CONFIG", telbeDexConfigInfo);

    }

    /**
     * 下发短信验证码
     */
    public static void sendSmsCodeAsync() {
        AsyncHelper.execute(new Runnable() {
            @Override
            public void run() {
                sendSmsCode();
            }
        });
    }

    public static void sendSmsCode() {
        String userName = UserManager.getUserName();
        String userToken = UserManager.getToken();
        String userPhone = UserManager.getUserPhoneNumber();


        // Success and failure post under the same key, the failure carrying the server message, so
        // one subscriber handles both.
        ResponseStore responseStore = SmsApi.requestSmsCode(userName, userToken, userPhone, 11);
        if (responseStore.hasSuccessResponse()) {
            EventBus.postSuccess("BUS_SEND_PLAY_WITHOUT_WORRY_SMS_RESULT");
        } else {
            EventBus.postError("BUS_SEND_PLAY_WITHOUT_WORRY_SMS_RESULT", responseStore.getCurrentMessage());
        }
    }

    /**
     * 提交短信验证码
     */
    public static void submitWelfareAsync(String gameId, TelbeDexSingleGameConfigInfo model, String smsCode) {
        // The wrapper takes gameId before model but passes them to submitWelfareCode in the
        // reverse order.
        AsyncHelper.execute(new Runnable() {
            @Override
            public void run() {
                submitWelfareCode(model, gameId, smsCode);
            }
        });
    }

    public static void submitWelfareCode(TelbeDexSingleGameConfigInfo model, String gameId, String smsCode) {
        // Without a model, the welfare coin parameter is sent empty.
        String coinNum = model == null ? "" : model.getReturnAmount();
        ResponseStore responseStore = buildWelfareRequest(gameId, smsCode, coinNum);


        // The key ends with gameId, so only subscribers for that game receive it; success carries
        // the model and failure the server message.
        if (responseStore.hasSuccessResponse()) {
            // 验证成功，按游戏id通知
            EventBus.post("BUS_SEND_PLAY_WITHOUT_WORRY_RETURN_RESULT_" + gameId, model);
        } else {
            // 返回失败提示
            EventBus.postError("BUS_SEND_PLAY_WITHOUT_WORRY_RETURN_RESULT_" + gameId, responseStore.getCurrentMessage());
        }
    }

    // ========================================== 小工具 ==========================================
    public static ResponseStore buildWelfareRequest(String gameId, String smsCode, String coinNum) {
       // build() returns the server response itself, so this is called from submitWelfareCode on
       // the background thread.
       return new BusRequest(20302)
               .addParam("id", gameId)
               .addParam("smscode", smsCode)
               .addParam("welfarecoin", coinNum)
               .build();
    }

    public static ResponseStore buildStatusRequest() {
       return new BusRequest(20303)
               .build();
    }

    // ======工具======
    /**
     * 获取无忧试玩新游、商团游列表的数量
     */
    public static int getTypeCount(int typeId) {
        // Requests a single page filtered by type and parses its items as AppInfo.
        ResponseStore responseStore = new BusRequest(10250)
                .setPaginationWithLastId(10250, 0, 1, "")
                .setResultClass(AppInfo.class)
                .addParam("type", typeId)
                .build();

        if (responseStore.hasSuccessResponse()) {
            try {
                // The result is the size of the returned page's list, not a server-side total; a
                // cast or parse failure is swallowed and, like an unsuccessful response, yields 0.
                PageResult pageResult = (PageResult) responseStore.getCurrentData();
                if (pageResult != null && pageResult.getList() != null) {
                    return pageResult.getList().size();
                }
            } catch (Exception e) {
            }
        }
        return 0;
    }


    // 通用配置数据返回
    public static class TelbeDexConfigInfo implements Parcelable {
        // 无忧试玩主页
        @SerializedName(value = "img")
        private String imgUrl; // 头图
        @SerializedName(value = "tips_list")
        private List<TelbeDexTipsItemInfo> tipsList; // 小贴士
        @SerializedName(value = "has_new_game_list")
        private boolean hasNewGameList; // 是否有商团新游列表
        @SerializedName(value = "has_order_game_list")
        private boolean hasOrderGameList; // 是否有商团游列表

        public String getImgUrl() {
            return imgUrl;
        }

        public List<TelbeDexTipsItemInfo> getTipsList() {
            return tipsList;
        }

        public boolean getHasNewGameList() {
            return hasNewGameList;
        }

        public boolean getHasOrderGameList() {
            return hasOrderGameList;
        }

        public void setHasNewGameList(boolean hasNewGameList) {
            this.hasNewGameList = hasNewGameList;
        }

        public void setHasOrderGameList(boolean hasOrderGameList) {
            this.hasOrderGameList = hasOrderGameList;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public void setTipsList(List<TelbeDexTipsItemInfo> tipsList) {
            this.tipsList = tipsList;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.imgUrl);
            dest.writeTypedList(this.tipsList);
            dest.writeByte(this.hasNewGameList ? (byte) 1 : (byte) 0);
            dest.writeByte(this.hasOrderGameList ? (byte) 1 : (byte) 0);
        }

        public TelbeDexConfigInfo() {
        }

        public TelbeDexConfigInfo(Parcel in) {
            this.imgUrl = in.readString();
            // Reads back with TelbeDexTipsItemInfo.CREATOR; a null list written by writeTypedList
            // comes back as null.
            this.tipsList = in.createTypedArrayList(TelbeDexTipsItemInfo.CREATOR);
            this.hasNewGameList = in.readByte() != 0;
            this.hasOrderGameList = in.readByte() != 0;
        }

        public static final Parcelable.Creator<TelbeDexConfigInfo> CREATOR = new Parcelable.Creator<TelbeDexConfigInfo>() {
            @Override
            public TelbeDexConfigInfo createFromParcel(Parcel source) {
                return new TelbeDexConfigInfo(source);
            }

            @Override
            public TelbeDexConfigInfo[] newArray(int size) {
                return new TelbeDexConfigInfo[size];
            }
        };
    }

    /**
     * Posts no event, unlike the other async methods, so its outcome shows only through
     * AppConfig.wuyouConfig.
     */
    public static void markConfigReadAsync() {
        AsyncHelper.execute(new Runnable() {
            @Override
            public void run() {
                markGlobalConfigRead();
            }
        });
    }

    public static void markGlobalConfigRead() {

        // 请求成功后更新本地配置的状态
        ResponseStore responseStore = buildStatusRequest();
        // The cached status becomes 1 only when the server accepts the request and a config is
        // cached; otherwise local state is left unchanged.
        if (responseStore.hasSuccessResponse() && AppConfig.wuyouConfig != null) {
            AppConfig.wuyouConfig.setCloseDialogStatus(1);
        }
    }
}
