/*
 * Describes the detail of one VIP benefit: explanation text, a jump target, a table made of header
 * and rows, and the data for claiming a welfare reward. Gson fills it through the @SerializedName
 * keys. It also travels as a Parcelable, and its write and read methods must keep the same field
 * order and types. Only the receive status and the table rows have setters, so those are the only
 * values a screen can change after loading.
 */
package com.brivivia.android.ui2.vip.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivivia.sdk.common.entity.JumpInfo;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import com.brivivia.android.common.entity.BannerInfo;

/**
 * vip 权益详情 bean
 */
public class VipEquityDetailInfo implements Parcelable {

    public static final int TYPE_WELFARE_UNRECEIVE = 1;  // 未领取
    public static final int TYPE_WELFARE_RECEIVED = 2;  // 已领取
    @SerializedName("desc")
    private String explanation;  //解释说明
    @SerializedName("actobj")
    private JumpInfo jumpInfo; //跳转信息
    @SerializedName("tabletitle")
    private List<VipTableTitleInfo> tableHeadList; // 表格头
    private List<VipTableSimpleInfo> tableList; // 表格
    // 以下为领取福利 所需的数据
    @SerializedName("type")
    private int type;   // type 类型
    @SerializedName("banner")
    private BannerInfo bannerInfo;
    @SerializedName("welfare_status")
    private int receiveStatus;    // 领取状态
    @SerializedName("welfare_desc")
    private String receiveCanGetTips;   // vip 顶部提示语
    @SerializedName("welfare_content")
    private String receiveContent;   // 详细内容
    @SerializedName("welfare_tips")
    private String receiveCloudTips;    // 云福利游戏可领提示

    /**
     * Empty instance for Gson or manual filling; the int fields start at 0, which matches neither
     * welfare status code.
     */
    public VipEquityDetailInfo() {
    }

    public VipEquityDetailInfo(Parcel in) {
        readFromParcel(in);
    }

    public String getExplanation() {
        return explanation;
    }

    public JumpInfo getJumpInfo() {
        return jumpInfo;
    }

    public String getReceiveCanGetTips() {
        return receiveCanGetTips;
    }

    public String getReceiveContent() {
        return receiveContent;
    }

    public int getReceiveStatus() {
        return receiveStatus;
    }

    public List<VipTableTitleInfo> getTableHeadList() {
        return tableHeadList;
    }

    public List<VipTableSimpleInfo> getTableList() {
        return tableList;
    }

    public int getType() {
        return type;
    }

    /**
     * Reads in the order writeToParcel writes: int, string, int, three strings, the jump
     * parcelable, then two typed lists. createTypedArrayList rebuilds each list with its element
     * type's CREATOR, and it returns null where writeTypedList wrote a null list.
     */
    public void readFromParcel(Parcel in) {
        type = in.readInt();
        explanation = in.readString();
        receiveStatus = in.readInt();
        receiveCanGetTips = in.readString();
        receiveContent = in.readString();
        receiveCloudTips = in.readString();
        jumpInfo = in.readParcelable(JumpInfo.class.getClassLoader());
        tableHeadList = in.createTypedArrayList(VipTableTitleInfo.CREATOR);
        tableList = in.createTypedArrayList(VipTableSimpleInfo.CREATOR);
    }

    /**
     * Lets Android rebuild instances from a parcel. newArray leaves every slot null.
     */
    public static final Creator<VipEquityDetailInfo> CREATOR = new Creator<VipEquityDetailInfo>() {
        @Override
        public VipEquityDetailInfo createFromParcel(Parcel in) {
            return new VipEquityDetailInfo(in);
        }

        @Override
        public VipEquityDetailInfo[] newArray(int size) {
            return new VipEquityDetailInfo[size];
        }
    };

    /**
     * Returns 0 because nothing here holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeString(explanation);
        dest.writeInt(receiveStatus);
        dest.writeString(receiveCanGetTips);
        dest.writeString(receiveContent);
        dest.writeString(receiveCloudTips);
        dest.writeParcelable(jumpInfo, flags);
        // writeTypedList writes each element through its own writeToParcel, so VipTableTitleInfo
        // and VipTableSimpleInfo must stay Parcelable with CREATORs that match.
        dest.writeTypedList(tableHeadList);
        dest.writeTypedList(tableList);
    }

    /**
     * Changes only this object, so any view showing the status must be rebound to reflect the new
     * value.
     */
    public void setReceiveStatus(int receiveStatus) {
        this.receiveStatus = receiveStatus;
    }

    /**
     * Stores the caller's list reference as it is, so later changes to that list show up here.
     */
    public void setTableList(List<VipTableSimpleInfo> tableList) {
        this.tableList = tableList;
    }
}
