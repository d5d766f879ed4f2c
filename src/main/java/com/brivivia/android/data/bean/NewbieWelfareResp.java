/*
 * Holds the newbie-welfare response as two separate sections: a newbie zone with coupon,
 * experience-card, banner and rule data, and a gift-pack section with a gift list and a claim
 * state. The outer holder is not Parcelable and has no Gson annotations, so Gson matches its
 * fields by field name. Only the two nested sections implement Parcelable, so each one can be
 * passed between components on its own. Each nested Parcel constructor reads values in exactly the
 * order its writeToParcel writes them, and changing one side alone corrupts every value read after
 * that point.
 */
package com.brivivia.android.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivivia.android.common.entity.AppGiftInfo;
import com.brivivia.sdk.common.entity.CouponInfo;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 新人福利数据
 */
public class NewbieWelfareResp {

    /**
     * Public field that is also exposed through a getter and setter, and stays null until Gson or
     * a caller fills it.
     */
    public NewbieInfo newbieInfo;

    public NewbieAppGiftInfo appGiftInfo;

    public NewbieWelfareResp() {
    }

    public NewbieAppGiftInfo getAppGiftInfo() {
        return appGiftInfo;
    }

    public NewbieInfo getNewbieInfo() {
        return newbieInfo;
    }

    public void setAppGiftInfo(NewbieAppGiftInfo appGiftInfo) {
        this.appGiftInfo = appGiftInfo;
    }

    public void setNewbieInfo(NewbieInfo newbieInfo) {
        this.newbieInfo = newbieInfo;
    }

    /**
     * 礼包福利
     */
    public static class NewbieAppGiftInfo implements Parcelable {
        /**
         * Bound to JSON key "pay_card_status". It stays 0 when the key is absent or the
         * no-argument constructor is used.
         */
        @SerializedName("pay_card_status")
        private int appGiftGetState;

        @SerializedName("list")
        private List<AppGiftInfo> mAppGiftInfos;

        public NewbieAppGiftInfo() {
        }

        public NewbieAppGiftInfo(Parcel in) {
            // Reads the list first and the int second, mirroring writeToParcel. A null list
            // written by writeTypedList comes back as null from createTypedArrayList, not as an
            // empty list.
            mAppGiftInfos = in.createTypedArrayList(AppGiftInfo.CREATOR);
            appGiftGetState = in.readInt();
        }

        public static final Creator<NewbieAppGiftInfo> CREATOR = new Creator<NewbieAppGiftInfo>() {
            @Override
            public NewbieAppGiftInfo createFromParcel(Parcel in) {
                return new NewbieAppGiftInfo(in);
            }

            @Override
            public NewbieAppGiftInfo[] newArray(int size) {
                return new NewbieAppGiftInfo[size];
            }
        };

        public int getAppGiftGetState() {
            return appGiftGetState;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            // The list goes before the state int; the Parcel constructor must consume the values
            // in this same order.
            parcel.writeTypedList(mAppGiftInfos);
            parcel.writeInt(appGiftGetState);
        }

        public List<AppGiftInfo> getAppGiftInfos() {
            return mAppGiftInfos;
        }
    }

    /**
     * 新人专区数据
     */
    public static class NewbieInfo implements Parcelable {
        /**
         * Several fields use JSON keys that differ from the field names, for example
         * "receive_status" maps to couponGetState. Renaming a field is harmless, but changing a
         * key breaks parsing.
         */
        @SerializedName("experience_card_status")
        private int vipCardState;

        @SerializedName("price_desc")
        private String mNewbieCouponTips;

        @SerializedName("coupon_list")
        private List<CouponInfo> mCouponInfos;

        @SerializedName("receive_status")
        private int couponGetState;

        @SerializedName("card_banner")
        private String banner;

        @SerializedName("activity_rule")
        private String ruleIntro;

        public NewbieInfo() {
        }

        /**
         * Reads six values in the order int, string, list, int, string, string. This is the exact
         * sequence writeToParcel produces, not the order the fields are declared.
         */
        public NewbieInfo(Parcel in) {
            vipCardState = in.readInt();
            mNewbieCouponTips = in.readString();
            mCouponInfos = in.createTypedArrayList(CouponInfo.CREATOR);
            couponGetState = in.readInt();
            banner = in.readString();
            ruleIntro = in.readString();
        }

        public static final Creator<NewbieInfo> CREATOR = new Creator<NewbieInfo>() {
            @Override
            public NewbieInfo createFromParcel(Parcel in) {
                return new NewbieInfo(in);
            }

            @Override
            public NewbieInfo[] newArray(int size) {
                return new NewbieInfo[size];
            }
        };

        public String getBanner() {
            return banner;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            // Any field added here must be read at the same position in the Parcel constructor, or
            // the later reads shift.
            parcel.writeInt(vipCardState);
            parcel.writeString(mNewbieCouponTips);
            parcel.writeTypedList(mCouponInfos);
            parcel.writeInt(couponGetState);
            parcel.writeString(banner);
            parcel.writeString(ruleIntro);
        }

        public int getCouponGetState() {
            return couponGetState;
        }

        public List<CouponInfo> getCouponInfos() {
            return mCouponInfos;
        }

        public String getNewbieCouponTips() {
            return mNewbieCouponTips;
        }

        public String getRuleIntro() {
            return ruleIntro;
        }

        public int getVipCardState() {
            return vipCardState;
        }
    }
}
