/*
 * Carries the whole card page: membership status and expiry, savings and service texts, two lists
 * of card options, privilege rows, rules, the daily bonus, nickname and avatar, daily welfare
 * items and several tip strings. Gson fills it from JSON. The Parcel constructor and writeToParcel
 * move the same twenty fields in one fixed order. They hand nested lists to each item class's
 * CREATOR and writeToParcel, and the bonus to readParcelable and writeParcelable. The only getter
 * for either status field is getDisplayState, which merges the two status keys, and setState can
 * overwrite the base status locally.
 */
package com.brivivia.android.ui2.ralnorio.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Whole ralnorio page payload, parcelled as one object together with its nested lists and bonus.
 */
public class RalnoRioResp implements Parcelable {
    @SerializedName("ralnorio_status")
    private int state;

    @SerializedName("ralnorio_all_status")
    private int allstate;

    // allstate takes precedence when it is set
    public int getDisplayState() {
        // Example: allstate 3 with state 1 returns 3. An allstate of 0, whether the key was absent
        // or sent as 0, or any negative allstate, returns state, here 1.
        if(allstate > 0){
            return allstate;
        }else{
            return state;
        }
    }

    /**
     * Changes only state, so while allstate is positive getDisplayState keeps returning allstate
     * and the new value does not show.
     */
    public void setState(int state){
        this.state = state;
    }

    //到期时间
    @SerializedName("ralnorio_expire_time")
    private long expiretime;

    //到期时间String
    @SerializedName("ralnorio_expire_text")
    private String expiretimeStr;

    //预计节省多少钱
    @SerializedName("ralnorio_reduce_money")
    private String saveMoney;

    //人工服务
    @SerializedName("ralnorio_service")
    private String serviceContent;

    //卡信息
    @SerializedName("ralnorio_list")
    private List<RalnoRioItemInfo> saveMoneyCardInfos;

    @SerializedName("ralnorio_privilege_list")
    private List<RalnoRioPrivilegeInfo> ralnoRioPrivilegeInfos;

    //活动规则
    @SerializedName("ralnorio_rule")
    private String activitiesRule;

    @SerializedName("ralnorio_day_coin")
    private RalnoRioBonusInfo bonus;

    //币种
    @SerializedName("coin_name")
    private String coinName;

    //昵称
    @SerializedName("nickname")
    private String nickname;

    //头像
    @SerializedName("headurl")
    private String headurl;

    //其余会员
    @SerializedName("ralnorio2_list")
    private List<RalnoRioItemInfo> otherSaveMoneyCardInfoList;

    //文本提示
    @SerializedName("bind_tips")
    private String rebindPhoneText;

    @SerializedName("icon_url")
    private String levelIcon;

    /**
     * Parcelled with the RalnoRioWelfareItemInfo CREATOR, so that class must keep its own read
     * and write order in step.
     */
    @SerializedName("day_coin_list")
    private List<RalnoRioWelfareItemInfo> ralnoRioWelfareItemInfoList;

    @SerializedName("isrelation")
    private int isConnect;

    @SerializedName("tips")
    private String coinTips;
    @SerializedName("longtime_tips")
    private String longtimeTips;

    public RalnoRioResp(Parcel in) {
        state = in.readInt();
        allstate = in.readInt();
        expiretime = in.readLong();
        expiretimeStr = in.readString();
        saveMoney = in.readString();
        serviceContent = in.readString();
        // A null list written by writeTypedList comes back as null here, not as an empty list, so
        // callers of the list getters must handle both null and empty.
        saveMoneyCardInfos = in.createTypedArrayList(RalnoRioItemInfo.CREATOR);
        ralnoRioPrivilegeInfos = in.createTypedArrayList(RalnoRioPrivilegeInfo.CREATOR);
        activitiesRule = in.readString();
        // The class loader lets readParcelable find RalnoRioBonusInfo's CREATOR. A null bonus
        // written by writeParcelable reads back as null.
        bonus = in.readParcelable(RalnoRioBonusInfo.class.getClassLoader());
        coinName = in.readString();
        nickname = in.readString();
        headurl = in.readString();
        otherSaveMoneyCardInfoList = in.createTypedArrayList(RalnoRioItemInfo.CREATOR);
        rebindPhoneText = in.readString();
        levelIcon = in.readString();
        // Each welfare item takes two slots, a string then an int, inside this list's section of
        // the parcel.
        ralnoRioWelfareItemInfoList = in.createTypedArrayList(RalnoRioWelfareItemInfo.CREATOR);
        coinTips = in.readString();
        longtimeTips = in.readString();
        // isConnect is read last although it is declared before coinTips. The parcel order, not
        // the declaration order, is what this constructor and writeToParcel must agree on.
        isConnect = in.readInt();
    }

    public static final Creator<RalnoRioResp> CREATOR = new Creator<RalnoRioResp>() {
        @Override
        public RalnoRioResp createFromParcel(Parcel in) {
            return new RalnoRioResp(in);
        }

        @Override
        public RalnoRioResp[] newArray(int size) {
            return new RalnoRioResp[size];
        }
    };

    public List<RalnoRioWelfareItemInfo> getRalnoRioWelfareItemInfoList() {
        return ralnoRioWelfareItemInfoList;
    }


    public String getActivitiesRule() {
        return activitiesRule;
    }

    public RalnoRioResp() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public RalnoRioBonusInfo getBonus() {
        return bonus;
    }

    public String getCoinTips() {
        return coinTips;
    }

    public String getExpiretimeStr() {
        return expiretimeStr;
    }

    public int getIsConnect() {
        return isConnect;
    }

    public String getLevelIcon() {
        return levelIcon;
    }

    public String getLongtimeTips() {
        return longtimeTips;
    }

    public List<RalnoRioItemInfo> getOtherSaveMoneyCardInfoList() {
        return otherSaveMoneyCardInfoList;
    }

    public String getRebindPhoneText() {
        return rebindPhoneText;
    }

    public String getSaveMoney() {
        return saveMoney;
    }

    public List<RalnoRioItemInfo> getSaveMoneyCardInfos() {
        return saveMoneyCardInfos;
    }


    public String getServiceContent() {
        return serviceContent;
    }

    public List<RalnoRioPrivilegeInfo> getRalnoRioPrivilegeInfos() {
        return ralnoRioPrivilegeInfos;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(state);
        dest.writeInt(allstate);
        dest.writeLong(expiretime);
        dest.writeString(expiretimeStr);
        dest.writeString(saveMoney);
        dest.writeString(serviceContent);
        dest.writeTypedList(saveMoneyCardInfos);
        dest.writeTypedList(ralnoRioPrivilegeInfos);
        dest.writeString(activitiesRule);
        dest.writeParcelable(bonus, flags);
        dest.writeString(coinName);
        dest.writeString(nickname);
        dest.writeString(headurl);
        dest.writeTypedList(otherSaveMoneyCardInfoList);
        dest.writeString(rebindPhoneText);
        dest.writeString(levelIcon);
        dest.writeTypedList(ralnoRioWelfareItemInfoList);
        dest.writeString(coinTips);
        dest.writeString(longtimeTips);
        // Last value written. A new field has to be appended here and read at the same position in
        // the Parcel constructor.
        dest.writeInt(isConnect);
    }
}
