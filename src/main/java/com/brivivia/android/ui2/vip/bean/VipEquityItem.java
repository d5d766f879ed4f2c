/*
 * One entry in the VIP benefits list. It holds a type code, a title, an icon, tips, a selected
 * flag, a jump target and the nested detail in VipEquityDetailInfo. Gson fills it from JSON, and
 * it is Parcelable, so the whole item, detail included, can be passed between components. The
 * selected flag is the only field with a setter, so it is the one value a list screen changes to
 * move the selection.
 */
package com.brivivia.android.ui2.vip.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivivia.sdk.common.entity.JumpInfo;
import com.google.gson.annotations.SerializedName;

/**
 * vip 权益列表item
 */
public class VipEquityItem implements Parcelable {

    /**
     * Codes 1 to 10 that getType() can be compared against.
     */
    public static final int TYPE_PLAYER_REBATE = 1;        // 玩家折扣
    public static final int TYPE_DAILY_REBATE = 2;         // 日常返利
    public static final int TYPE_BIG_SEASON_GIFT = 3;      // 大节礼遇
    public static final int TYPE_CLOUD_GAME_WELFARE = 4;   // 云游戏福利
    public static final int TYPE_TRADE_WELFARE = 5;        // 交易优惠
    public static final int TYPE_SIGN_IN_WELFARE = 6;      // 签到福利
    public static final int TYPE_VIP_BADGE = 7;            // vip专属勋章
    public static final int TYPE_GAME_ALL_STRATEGY = 8;    // 游戏全攻略
    public static final int TYPE_VIP_ACTIVITY = 9;         // vip活动
    public static final int TYPE_PENDING = 10;             // 待定

    // 类型
    @SerializedName("type")
    private int type;
    // 名字
    @SerializedName("title")
    private String name;
    // icon 图标
    @SerializedName("icon")
    private String icon;
    // tips 提示语
    @SerializedName("tips")
    private String tips;
    // 是否选中
    @SerializedName("isSelected")
    private boolean isSelected;
    // 跳转命令
    @SerializedName("actobj")
    private JumpInfo jumpInfo;
    // 更多具体信息
    @SerializedName("ext")
    private VipEquityDetailInfo vipEquityDetailInfo;

    public String getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public String getTips() {
        return tips;
    }

    public int getType() {
        return type;
    }

    public boolean isSelected() {
        return isSelected;
    }

    /**
     * Changes only this object, so the adapter showing it must be notified before the row redraws.
     */
    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public VipEquityDetailInfo getVipEquityDetailInfo() {
        return vipEquityDetailInfo;
    }

    public static final Creator<VipEquityItem> CREATOR = new Creator<VipEquityItem>() {
        @Override
        public VipEquityItem createFromParcel(Parcel in) {
            return new VipEquityItem(in);
        }

        @Override
        public VipEquityItem[] newArray(int size) {
            return new VipEquityItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeString(name);
        dest.writeString(icon);
        dest.writeString(tips);
        // The flag goes into the parcel as a single byte, 1 or 0. The constructor reads any
        // non-zero byte back as true.
        dest.writeByte((byte) (isSelected ? 1 : 0));
        dest.writeParcelable(jumpInfo, flags);
        // The nested detail is written through its own writeToParcel; null is allowed and reads
        // back as null.
        dest.writeParcelable(vipEquityDetailInfo, flags);
    }

    /**
     * Must read in exactly the order writeToParcel writes: int, three strings, one byte, then the
     * two parcelables. Each class loader lets its nested type be rebuilt.
     */
    public VipEquityItem(Parcel in) {
        type = in.readInt();
        name = in.readString();
        icon = in.readString();
        tips = in.readString();
        isSelected = in.readByte() != 0;
        jumpInfo = in.readParcelable(JumpInfo.class.getClassLoader());
        vipEquityDetailInfo = in.readParcelable(VipEquityDetailInfo.class.getClassLoader());
    }

    /**
     * Empty instance in which type is 0, which matches none of the codes above, and the selected
     * flag starts false.
     */
    public VipEquityItem() {

    }
}
