/*
 * Reads a JSON settings file from the app's assets and exposes the game main activity name it
 * contains. The first getInstance call builds the singleton, and its constructor calls
 * ensureConfigLoaded with the SDK app context. The parsed result is cached in the static cfgInfo,
 * so a good parse happens only once. If the asset is empty or malformed, cfgInfo stays null,
 * getGameMainActivity returns the empty string, and any later ensureConfigLoaded call reads the
 * asset again.
 */
package com.brivivia.sdk.common.helper;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import assets.AssetReader;

import log.Logger;

import app.core2.SdkState;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class CommonSettingCfgHelper {

    public static CommonSettingCfgHelper instance;
    /**
     * Static, so every instance shares it; null means the config is not loaded yet or the last
     * load failed.
     */
    public static CommonSettingCfgInfo cfgInfo;

    public static CommonSettingCfgHelper getInstance() {
        if (instance == null) {
            synchronized (CommonSettingCfgHelper.class) {
                instance = new CommonSettingCfgHelper();
            }
        }
        return instance;
    }

    public CommonSettingCfgHelper() {
        ensureConfigLoaded(SdkState.getAppContext());
    }

    /**
     * Returns null when the asset text is empty or Gson throws; the exception is only printed, so
     * callers see any failure as null. For example, {"game_main_activity":"X"} gives an info whose
     * getGameMainActivity returns "X".
     */
    public final CommonSettingCfgInfo loadConfig(Context context) {
        String configStr = AssetReader.read(context, "btgo_common_setting.cfg");
        if (!TextUtils.isEmpty(configStr)) {
            try {
                Logger.debug("CommonSettingCfgHelper", "btgosdk game --> 获取assets的btgo_common_setting配置文件，config= " + configStr);
                return new Gson().fromJson(configStr, CommonSettingCfgInfo.class);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        return null;
    }

    /**
     * Never returns null: an unloaded config and a blank value both give "".
     */
    public String getGameMainActivity() {
        if (cfgInfo != null && !TextUtils.isEmpty(cfgInfo.getGameMainActivity())) {
            return cfgInfo.getGameMainActivity();
        } else {
            return "";
        }
    }

    /**
     * Does nothing once cfgInfo is set, so a new instance's constructor does not read the asset
     * again.
     */
    public final void ensureConfigLoaded(Context context) {
        if (cfgInfo != null) {
            return;
        }
        cfgInfo = loadConfig(context);
    }

    /**
     * Carries the single game_main_activity value, and its parcel holds just that one string.
     */
    public static class CommonSettingCfgInfo implements Parcelable {

        @SerializedName("game_main_activity")
        private String gameMainActivity;


        public String getGameMainActivity() {
            return gameMainActivity;
        }

        public CommonSettingCfgInfo() {
        }


        @Override
        public int describeContents() {
            return 0;
        }


        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(gameMainActivity);
        }

        public static final Creator<CommonSettingCfgInfo> CREATOR = new Creator<CommonSettingCfgInfo>() {
            public CommonSettingCfgInfo createFromParcel(Parcel source) {
                return new CommonSettingCfgInfo(source);
            }

            public CommonSettingCfgInfo[] newArray(int size) {
                return new CommonSettingCfgInfo[size];
            }
        };

        public CommonSettingCfgInfo(Parcel in) {
            gameMainActivity = in.readString();
        }

    }




}
