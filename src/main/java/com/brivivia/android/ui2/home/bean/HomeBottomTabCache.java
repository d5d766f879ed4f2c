/*
 * Holds the bottom-bar tab list so it can be parcelled as one object. writeToParcel writes it with
 * writeTypedList, and the Parcel constructor rebuilds it through HomeBottomBarInfo.CREATOR.
 */
package com.brivivia.android.ui2.home.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class HomeBottomTabCache implements Parcelable {

    /**
     * A concrete ArrayList, matching what createTypedArrayList returns. It is null until it is set
     * or read, and a null list comes back as null after parcelling.
     */
    private ArrayList<HomeBottomBarInfo> homeBottomBarInfos;

    public HomeBottomTabCache() {

    }


    public ArrayList<HomeBottomBarInfo> getHomeBottomBarInfos() {
        return homeBottomBarInfos;
    }

    public void setHomeBottomBarInfos(ArrayList<HomeBottomBarInfo> homeBottomBarInfos) {
        this.homeBottomBarInfos = homeBottomBarInfos;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
       dest.writeTypedList(this.homeBottomBarInfos);
    }

    public HomeBottomTabCache(Parcel in) {
        // Each element comes back as a new HomeBottomBarInfo instance, not the original objects.
        this.homeBottomBarInfos = in.createTypedArrayList(HomeBottomBarInfo.CREATOR);
    }

    public static final Parcelable.Creator<HomeBottomTabCache> CREATOR = new Parcelable.Creator<HomeBottomTabCache>() {
        @Override
        public HomeBottomTabCache createFromParcel(Parcel source) {
            return new HomeBottomTabCache(source);
        }

        @Override
        public HomeBottomTabCache[] newArray(int size) {
            return new HomeBottomTabCache[size];
        }
    };
}
