/*
 * Describes one alternate account role. Gson fills it from the JSON keys given by SerializedName,
 * or callers set it directly through the two-argument constructor, and it is passed between
 * components as a Parcelable.
 */
package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class AccountRoleInfo implements Parcelable
{
    @SerializedName("altid")
    private String roleId;

    @SerializedName("altnickname")
    private String roleName;

    @SerializedName("alttotalmoney")
    private double totalPayMoney;

    @SerializedName("alttotal_realmoney")
    private double totalPayMoneyReal;

    @SerializedName("transfer_desc")
    private String transferDesc;

    /**
     * Sets only the id and name. Both money fields stay 0.0 and transferDesc stays null until data
     * comes from JSON or a Parcel.
     */
    public AccountRoleInfo(String roleId, String roleName){
        this.roleId = roleId;
        this.roleName = roleName;
    }

    public String getRoleId()
    {
        return roleId;
    }

    public String getRoleName()
    {
        return roleName;
    }

    public double getTotalPayMoneyReal() {
        return totalPayMoneyReal;
    }

    public String getTransferDesc() {
        return transferDesc;
    }

    public static final Creator<AccountRoleInfo> CREATOR = new Creator<AccountRoleInfo>() {
        @Override
        public AccountRoleInfo createFromParcel(Parcel in) {
            return new AccountRoleInfo(in);
        }

        @Override
        public AccountRoleInfo[] newArray(int size) {
            return new AccountRoleInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // Writes five values in a fixed order: two strings, two doubles, then one string. The
        // Parcel constructor must read them back in exactly this order, or later values would be
        // read from the wrong bytes.
        dest.writeString(roleId);
        dest.writeString(roleName);
        dest.writeDouble(totalPayMoney);
        dest.writeDouble(totalPayMoneyReal);
        dest.writeString(transferDesc);

    }

    public AccountRoleInfo(Parcel in) {

        roleId = in.readString();
        roleName = in.readString();
        totalPayMoney = in.readDouble();
        totalPayMoneyReal = in.readDouble();
        transferDesc = in.readString();

    }
}
