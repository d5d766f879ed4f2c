/*
 * Fetches the rank class list and, for one class at a time, its app list, then posts each result
 * on the event bus under its own key. The class load posts either the list or an error message.
 * The app load always posts a success event carrying a HomeRankListInfo, whose app list is left
 * null when the request fails or returns nothing. The build methods run the request and return its
 * ResponseStore, and getData is read with the same code each build method used. HomeRankListInfo
 * is Parcelable, so the posted result can be written to and rebuilt from a Parcel.
 */
package com.brivivia.android.ui2.home.loader;

import android.os.Parcel;
import android.os.Parcelable;

import app.http.ResponseStore;

import com.brivivia.android.ui2.home.bean.HomeRankClassBean;
import com.brivivia.sdk.common.entity.AppInfo;

import app.bus.BusRequest;
import app.bus.EventBus;

import java.util.List;

import app.sdk.AsyncHelper;

import app.net.model.PageResult;

/**
 * Loads the rank classes and each class's app list, and reports results on the event bus. The
 * *Async variants run the blocking request on AsyncHelper.
 */
public class HomeGameRankDL {
    public static void loadRankClassesAsync() {
        AsyncHelper.execute(() -> loadRankClasses());
    }

    public static void loadRankAppsAsync(int classId, int classType) {
        AsyncHelper.execute(() -> loadRankApps(classId, classType));
    }

    public static void loadRankClasses() {
        ResponseStore response = buildRankClassRequest();
        if (response != null && response.hasSuccessResponse()) {
            PageResult<HomeRankClassBean> beans = response.getData(10242);
            if (beans != null) {
                EventBus.postSuccess("BUS_LOAD_HOME_GAME_RANK_CLASS", beans.getList());
            } else {
                EventBus.postError("BUS_LOAD_HOME_GAME_RANK_CLASS", response.getCurrentMessage());
            }
        } else {
            // A null response still posts an error, with an empty message, so a subscriber always
            // gets an event.
            EventBus.postError("BUS_LOAD_HOME_GAME_RANK_CLASS", response == null ? "" : response.getCurrentMessage());
        }
    }

    public static void loadRankApps(int classId, int classType) {
        ResponseStore response = buildRankAppRequest(classId, classType);
        // The info is built before the response is checked, so the class id and type reach the
        // subscriber even when the request fails.
        HomeRankListInfo info = new HomeRankListInfo();
        info.setClassId(classId);
        info.setClassType(classType);
        if (response != null && response.hasSuccessResponse()) {
            PageResult<AppInfo> beans = response.getData(10243);
            // A null or empty list leaves appInfoList null, so subscribers must check
            // getAppInfoList() for null rather than rely on the event type.
            if (beans != null && beans.getList() != null && beans.getList().size() > 0) {
                info.setAppInfoList(beans.getList());
            }
        }
        // A success event is posted in every case.
        EventBus.postSuccess("BUS_LOAD_HOME_GAME_RANK_APP_LIST", info);
    }

    public static ResponseStore buildRankClassRequest() {
        return new BusRequest(10242)
                .setResultClass(HomeRankClassBean.class)
                .build();
    }

    public static ResponseStore buildRankAppRequest(int classId, int classType) {
        // classId and classType are sent as the "id" and "type" params.
        return new BusRequest(10243)
                .setResultClass(AppInfo.class)
                .setPaginationWithLastId(10243, 1, 100, null)
                .addParam("id", classId)
                .addParam("type", classType)
                .build();
    }

    public static class HomeRankListInfo implements Parcelable {

        public static final Creator<HomeRankListInfo> CREATOR = new Creator<HomeRankListInfo>() {
            @Override
            public HomeRankListInfo createFromParcel(Parcel in) {
                return new HomeRankListInfo(in);
            }

            @Override
            public HomeRankListInfo[] newArray(int size) {
                return new HomeRankListInfo[size];
            }
        };
        private int classId;
        private int classType;
        private List<AppInfo> appInfoList;

        public HomeRankListInfo() {

        }

        /**
         * Fields are read in the same order writeToParcel writes them; reordering either side
         * breaks the round trip.
         */
        public HomeRankListInfo(Parcel in) {
            classId = in.readInt();
            classType = in.readInt();
            appInfoList = in.createTypedArrayList(AppInfo.CREATOR);
        }

        public List<AppInfo> getAppInfoList() {
            return appInfoList;
        }

        public void setAppInfoList(List<AppInfo> appInfoList) {
            this.appInfoList = appInfoList;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(classId);
            dest.writeInt(classType);
            // A null list is written as a length of -1, which createTypedArrayList turns back into
            // null.
            dest.writeTypedList(appInfoList);
        }

        public int getClassId() {
            return classId;
        }

        public void setClassId(int classId) {
            this.classId = classId;
        }

        public int getClassType() {
            return classType;
        }

        public void setClassType(int classType) {
            this.classType = classType;
        }
    }
}
