/*
 * Bundles startup data (splash entries, app info, home tabs and home bottom-bar entries) into one
 * Parcelable that can be handed between components. Three fields use typed encoding keyed by a
 * creator. homeBottomBars instead uses the generic writeList/readList pair, which records each
 * element's class and so needs HomeBottomBarInfo's class loader on read. The constructor and
 * writeToParcel must keep the same four-step order.
 */
package com.brivivia.android.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivivia.android.common.entity.SplashInfo;
import com.brivivia.android.ui2.home.bean.HomeBottomBarInfo;
import com.brivivia.android.ui2.home.bean.HomeTabInfo;
import com.brivivia.sdk.common.entity.AppInfo;

import java.util.ArrayList;
import java.util.List;

public class SplashAppDataResp implements Parcelable {

    public List<SplashInfo> splashInfos;

    public AppInfo appInfo;

    public ArrayList<HomeTabInfo> homeTabs;

    public ArrayList<HomeBottomBarInfo> homeBottomBars;

    public SplashAppDataResp() {
    }

    public SplashAppDataResp(Parcel in) {
        // createTypedArrayList yields an ArrayList, which is stored in the wider List field.
        splashInfos = in.createTypedArrayList(SplashInfo.CREATOR);
        appInfo = in.readParcelable(AppInfo.class.getClassLoader());
        homeTabs = in.createTypedArrayList(HomeTabInfo.CREATOR);
        // readList fills an existing list instead of returning one, so an empty ArrayList has to
        // exist first.
        homeBottomBars = new ArrayList<>();
        in.readList(homeBottomBars, HomeBottomBarInfo.class.getClassLoader());
    }

    public static final Creator<SplashAppDataResp> CREATOR = new Creator<SplashAppDataResp>() {
        @Override
        public SplashAppDataResp createFromParcel(Parcel in) {
            return new SplashAppDataResp(in);
        }

        @Override
        public SplashAppDataResp[] newArray(int size) {
            return new SplashAppDataResp[size];
        }
    };

    public AppInfo getAppInfo() {
        return appInfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public ArrayList<HomeBottomBarInfo> getHomeBottomBars() {
        return homeBottomBars;
    }

    public ArrayList<HomeTabInfo> getHomeTabs() {
        return homeTabs;
    }

    public List<SplashInfo> getSplashInfos() {
        return splashInfos;
    }

    public void setAppInfo(AppInfo appInfo) {
        this.appInfo = appInfo;
    }

    public void setHomeBottomBars(ArrayList<HomeBottomBarInfo> homeBottomBars) {
        this.homeBottomBars = homeBottomBars;
    }

    public void setHomeTabs(ArrayList<HomeTabInfo> homeTabs) {
        this.homeTabs = homeTabs;
    }

    public void setSplashInfos(List<SplashInfo> splashInfos) {
        this.splashInfos = splashInfos;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeTypedList(splashInfos);
        parcel.writeParcelable(appInfo, i);
        parcel.writeTypedList(homeTabs);
        // Must stay last so it lines up with the readList call that ends the constructor.
        parcel.writeList(homeBottomBars);
    }

}
