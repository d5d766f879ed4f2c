/*
 * Wraps the top-tab list so it can be parcelled as one object. writeToParcel writes the list with
 * writeTypedList, and the Parcel constructor rebuilds it element by element through
 * HomeTabInfo.CREATOR.
 */
package com.brivivia.android.ui2.home.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class HomeTopTabCache implements Parcelable {

    /**
     * Null until it is set or read from a Parcel. A null list is written as a null marker and
     * comes back as null.
     */
    private ArrayList<HomeTabInfo> homeTabInfos;

    public HomeTopTabCache() {

    }


    public ArrayList<HomeTabInfo> getHomeTabInfos() {
        return homeTabInfos;
    }

    public void setHomeTabInfos(ArrayList<HomeTabInfo> homeTabInfos) {
        this.homeTabInfos = homeTabInfos;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
       dest.writeTypedList(this.homeTabInfos);
    }

    public HomeTopTabCache(Parcel in) {
        // Each HomeTabInfo is rebuilt through its Parcel constructor, so its field order must stay
        // in step with its writeToParcel.
        this.homeTabInfos = in.createTypedArrayList(HomeTabInfo.CREATOR);
    }

    public static final Parcelable.Creator<HomeTopTabCache> CREATOR = new Parcelable.Creator<HomeTopTabCache>() {
        @Override
        public HomeTopTabCache createFromParcel(Parcel source) {
            return new HomeTopTabCache(source);
        }

        @Override
        public HomeTopTabCache[] newArray(int size) {
            return new HomeTopTabCache[size];
        }
    };
}
