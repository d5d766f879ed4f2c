/*
 * Wraps a list of SplashInfo entries so the whole list can travel through a Parcel as one object.
 * writeToParcel and the Parcel constructor are the two halves of that round trip.
 */
package com.brivivia.android.ui2.home.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivivia.android.common.entity.SplashInfo;

import java.util.List;

public class HomeADSplashCache implements Parcelable {

    /**
     * Null until setSplashInfos is called or a Parcel is read. writeTypedList writes a null list
     * as a null marker, so it reads back as null rather than as an empty list.
     */
    private List<SplashInfo> mSplashInfos;

    public HomeADSplashCache() {
    }

    public List<SplashInfo> getSplashInfos() {
        return mSplashInfos;
    }

    public void setSplashInfos(List<SplashInfo> splashInfos) {
        mSplashInfos = splashInfos;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<HomeADSplashCache> CREATOR = new Creator<HomeADSplashCache>() {
        @Override
        public HomeADSplashCache createFromParcel(Parcel source) {
            return new HomeADSplashCache(source);
        }

        @Override
        public HomeADSplashCache[] newArray(int size) {
            return new HomeADSplashCache[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.mSplashInfos);
    }

    /**
     * Rebuilds each element through SplashInfo.CREATOR, so the element type must match what
     * writeTypedList wrote.
     */
    public HomeADSplashCache(Parcel in) {
        this.mSplashInfos = in.createTypedArrayList(SplashInfo.CREATOR);
    }
}
