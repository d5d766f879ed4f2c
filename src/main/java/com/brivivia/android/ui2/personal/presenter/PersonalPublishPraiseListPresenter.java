/*
 * Loads a user's paged list of comments or Q&A items through asynchronous PersonalCenterApi calls,
 * whose results arrive later as EventBus messages in onBusCall rather than as return values. The
 * constructor registers for three list-result actions and one praise action. Each list result is
 * filtered to this instance, converted into a PublishPraiseShowItemBean page and handed to the
 * view. Its total is re-posted as a PublishPraiseCountInfo on BUS_LOAD_PERSONAL_CENTER_LIST_COUNT
 * for count listeners. A failed page is reported to the view by its page index.
 */
package com.brivivia.android.ui2.personal.presenter;

import android.os.Parcel;
import android.os.Parcelable;

import app.api2.PersonalCenterApi;
import app.http.ApiResponse;
import app.net.model.PageResult;

import app.bus.EventBus;

import com.brivivia.android.ui2.personal.bean.PublishPraiseShowItemBean;
import com.brivivia.sdk.common.base.list.ListPresenter;
import com.google.gson.annotations.SerializedName;

import app.result.ApiResult;
import app.result.ResultParser;

public class PersonalPublishPraiseListPresenter
        extends ListPresenter<PersonalPublishPraiseListPresenter.PraiseListView, PublishPraiseShowItemBean> {
    /**
     * Passed unchanged into every load and carried back in each reply, so instances with the same
     * user and types but a different createTime do not take each other's pages.
     */
    public long createTime;
    public String userId;
    public int type;
    /**
     * Selects the request in doLoad: 0 loads comments, and 1 or 2 loads Q&A.
     */
    public int secondType;

    public PersonalPublishPraiseListPresenter(PraiseListView view, String userId, int type, int secondType, long createTime) {
        super(view);
        this.type = type;
        this.secondType = secondType;
        this.userId = userId;
        this.createTime = createTime;
        EventBus.register(this,
                "BUS_LOAD_PERSONAL_CENTER_COMMENT_LIST");
        EventBus.register(this,
                "BUS_LOAD_PERSONAL_CENTER_QUESTION_LIST");
        EventBus.register(this,
                "BUS_LOAD_PERSONAL_CENTER_ANSWER_LIST");
        EventBus.register(this,
                "PraiseDL_BUS_TARGET_PRAISE_COMMENT");

    }


    @Override
    public void doLoad(String action, int pageIndex, String pageCursor) {
        // For any other secondType no request is sent, so onBusCall receives nothing for this
        // page.
        if (secondType == 0) {
            // Page size is fixed at 10, and pageIndex and pageCursor come from ListPresenter as
            // given.
            PersonalCenterApi.loadCommentListAsync(userId, type, secondType, pageIndex, pageCursor, 10, createTime);
        } else if (secondType == 2 || secondType == 1) {
            PersonalCenterApi.loadQaListAsync(userId, type, secondType, pageIndex, pageCursor, 10, createTime);
        }
    }

    @Override
    public void onBusCall(String action, Object... args) {
        // The base class sees every action first, before the early returns below can end the call.
        super.onBusCall(action, args);

        if (action.equals(
                "BUS_LOAD_PERSONAL_CENTER_COMMENT_LIST")
                || action.equals(
                "BUS_LOAD_PERSONAL_CENTER_QUESTION_LIST")
                || action.equals(
                "BUS_LOAD_PERSONAL_CENTER_ANSWER_LIST")
        ) {
            // A null payload ends handling here, with no error shown and no count posted.
            ApiResult<PersonalCenterApi.ListRequest> ret = ResultParser.parse(args);
            PersonalCenterApi.ListRequest data = ret.getData();
            if (data != null) {
                // Results meant for another instance are dropped. The user id, type and secondType
                // must all match, and createTime must equal the request's.
                if (!data.getUserId().equals(userId)) return;
                if (createTime != data.getCreateTime()) return;

                if (data.getSecondType() != secondType || data.getType() != type) return;

                ApiResponse apiData = data.getData();
                // A missing response and an unsuccessful one take the same path, marking that page
                // as failed, and no count is posted for either.
                if (apiData == null) {
                    showRequestError(data.getPageIndex());
                    return;
                }

                if (!apiData.isSuccess()) {
                    this.showRequestError(data.getPageIndex());
                    return;
                }

                PageResult<PublishPraiseShowItemBean> pageResult = null;

                // If a converter returns null, this keeps its defaults (type 0, secondType 0, num
                // 0, userId empty) and is still posted.
                PublishPraiseCountInfo info = new PublishPraiseCountInfo();

                // The action picks the converter: comment results get the comment conversion,
                // question results the simple Q&A one and answer results the full Q&A one, each
                // with this instance's secondType.
                if (action.equals("BUS_LOAD_PERSONAL_CENTER_COMMENT_LIST")) {
                    pageResult = PersonalCenterApi.convertCommentToPraiseItems(data.getData(), secondType);
                } else if (action.equals("BUS_LOAD_PERSONAL_CENTER_QUESTION_LIST")) {
                    pageResult = PersonalCenterApi.convertQaToPraiseItemsSimple(data.getData(), secondType);
                } else if (action.equals("BUS_LOAD_PERSONAL_CENTER_ANSWER_LIST")) {
                    pageResult = PersonalCenterApi.convertQaToPraiseItems(data.getData(), secondType);
                }

                if (pageResult != null) {
                    info.setNum(pageResult.getTotalNum());
                    info.setType(type);
                    info.setSecondType(secondType);
                    info.setUserId(userId);
                }

                // PublishPraiseCountPresenter instances with the same userId receive this and show
                // the total for this type and secondType.
                EventBus.post("BUS_LOAD_PERSONAL_CENTER_LIST_COUNT", info);

                // The second argument is true only when getHasNext() returns 0.
                view.onLoadData(pageResult, pageResult.getHasNext() == 0);
            }
        } else if ("PraiseDL_BUS_TARGET_PRAISE_COMMENT".equals(action)) {
            // Praise replies are not filtered by user or type, so every registered instance shows
            // the message or the error.
            ApiResult<String> result = ResultParser.parse(args);
            if (result.isSuccess()) {
                String msg = result.getData();
                view.showMessage(msg);
            } else {
                view.showError();
            }
        }
    }

    /**
     * Shared by the null-response and unsuccessful-response cases.
     */
    public final void showRequestError(int pageIndex) {
        view.onLoadError(pageIndex);
    }

    /**
     * Adds two feedback hooks for the praise action: showMessage with the returned text, and
     * showError when it fails.
     */
    public interface PraiseListView extends ListPresenter.ListView<PublishPraiseShowItemBean> {

        void showMessage(String msg);

        void showError();
    }


    /**
     * Count message payload holding one list's total, tagged with the type, secondType and userId
     * it belongs to. The SerializedName keys match the field names.
     */
    public static class PublishPraiseCountInfo implements Parcelable {
        @SerializedName("type")
        private int type = 0;

        @SerializedName("secondType")
        private int secondType = 0;

        @SerializedName("num")
        private int num = 0;

        @SerializedName("userId")
        private String userId = "";

        public int getNum() {
            return num;
        }

        public int getSecondType() {
            return secondType;
        }

        public int getType() {
            return type;
        }

        public String getUserId() {
            return userId;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public void setSecondType(int secondType) {
            this.secondType = secondType;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public PublishPraiseCountInfo() {
        }


        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Fields are written in the order type, secondType, num, userId.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.type);
            dest.writeInt(this.secondType);
            dest.writeInt(this.num);
            dest.writeString(this.userId);
        }

        /**
         * Reads in the same order writeToParcel writes, so changing one without the other mixes up
         * the fields.
         */
        public PublishPraiseCountInfo(Parcel in) {
            this.type = in.readInt();
            this.secondType = in.readInt();
            this.num = in.readInt();
            this.userId = in.readString();
        }

        public static final Creator<PublishPraiseCountInfo> CREATOR = new Creator<PublishPraiseCountInfo>() {
            @Override
            public PublishPraiseCountInfo createFromParcel(Parcel source) {
                return new PublishPraiseCountInfo(source);
            }

            @Override
            public PublishPraiseCountInfo[] newArray(int size) {
                return new PublishPraiseCountInfo[size];
            }
        };
    }


}
