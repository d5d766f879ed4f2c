/*
 * Holds promotion items and top-notice marquee entries in two lists, behind a lazily created
 * shared instance, and can be sent between components as a Parcelable. Callers fill the lists
 * through the setters and read the first marquee entry through getTopNoticeMarqueeInfo.
 * writeToParcel and the Parcel constructor must keep the same field order.
 */
package com.brivivia.sdk.common.core;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.brivivia.sdk.common.entity.PromotionConfigItem;
import com.brivivia.sdk.common.entity.SdkTopNoticeMarqueeInfo;

import java.util.ArrayList;
import java.util.List;

public class SdkPromotionConfig implements Parcelable {

    private List<PromotionConfigItem> promotionConfigItemList;
    private List<SdkTopNoticeMarqueeInfo> sdkTopNoticeMarqueeInfoList;
    private static SdkPromotionConfig sSdkPromotionConfig;

    /**
     * Creates the shared instance on the first call. The class lock makes concurrent first calls
     * still yield a single object.
     */
    public static synchronized SdkPromotionConfig getInstance() {
        if (sSdkPromotionConfig == null) {
            sSdkPromotionConfig = new SdkPromotionConfig();
        }
        return sSdkPromotionConfig;
    }

    public SdkPromotionConfig() {
    }

    @Nullable
    public SdkTopNoticeMarqueeInfo getTopNoticeMarqueeInfo(){
        SdkTopNoticeMarqueeInfo topNoticeMarqueeInfo = null;
        if (sdkTopNoticeMarqueeInfoList !=null && sdkTopNoticeMarqueeInfoList.size() > 0){
            topNoticeMarqueeInfo = sdkTopNoticeMarqueeInfoList.get(0);
        }
        return topNoticeMarqueeInfo;
    }


    public static final Creator<SdkPromotionConfig> CREATOR = new Creator<SdkPromotionConfig>() {
        @Override
        public SdkPromotionConfig createFromParcel(Parcel in) {
            return new SdkPromotionConfig(in);
        }

        @Override
        public SdkPromotionConfig[] newArray(int size) {
            return new SdkPromotionConfig[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(promotionConfigItemList);
        dest.writeList(sdkTopNoticeMarqueeInfoList);
    }

    public SdkPromotionConfig(Parcel in) {
        promotionConfigItemList = in.createTypedArrayList(PromotionConfigItem.CREATOR);
        // writeList writes a null marquee list as -1, and reading that leaves this fresh ArrayList
        // empty, so the list comes back empty rather than null. A null item list, by contrast,
        // comes back null from createTypedArrayList.
        sdkTopNoticeMarqueeInfoList = new ArrayList<>();
        in.readList(sdkTopNoticeMarqueeInfoList, SdkTopNoticeMarqueeInfo.class.getClassLoader());

    }


    public List<PromotionConfigItem> getPromotionConfigItemList() {
        return promotionConfigItemList;
    }

    public void setPromotionConfigItemList(List<PromotionConfigItem> promotionConfigItemList) {
        this.promotionConfigItemList = promotionConfigItemList;
    }

    public void setSdkTopNoticeMarqueeInfoList(List<SdkTopNoticeMarqueeInfo> sdkTopNoticeMarqueeInfoList) {
        this.sdkTopNoticeMarqueeInfoList = sdkTopNoticeMarqueeInfoList;
    }
}
