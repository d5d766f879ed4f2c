/*
 * Fetches one page of either gift list on a background thread and posts the outcome on the event
 * bus under the caller's target. loadAppList and loadVipAppList only pick the command id and item
 * class. load does the rest: it builds a paged request of 10 items from page and cursor, and
 * registers Gift648VipResp with that item class as the response type, so each page also carries
 * the header fields. It then runs the request inside the background task and posts either the page
 * or the bare target.
 */
package com.brivivia.android.ui2.welfare.loader;

import com.brivivia.android.ui2.welfare.model.GiftVipAppEntity;
import com.brivivia.sdk.common.entity.AppInfo;
import com.google.gson.annotations.SerializedName;

import app.bus.EventBus;
import app.http.ApiExecutor;
import app.http.ResponseStore;
import app.net.model.PageResult;
import app.params.RequestBuilder;
import app.sdk.AsyncHelper;

/**
 * Loads the pages of the 648 gift list (games with their 648 gifts and coupons) and of the luxury
 * (VIP) gift list, each page posted on the bus under the list's target like any list page; the
 * page also carries the list's header (icon, background, rule).
 */
public class Gift648VipDL {

    /**
     * Command id that keys both the request and its parsed response in the store; loadAppList
     * pairs it with AppInfo items.
     */
    public static final int CMD_GIFT_648_LIST = 10505;
    /**
     * Command id that loadVipAppList pairs with GiftVipAppEntity items.
     */
    public static final int CMD_GIFT_VIP_LIST = 10506;

    public static void loadAppList(String target, int page, String cursor) {
        load(target, page, cursor, CMD_GIFT_648_LIST, AppInfo.class);
    }

    public static void loadVipAppList(String target, int page, String cursor) {
        load(target, page, cursor, CMD_GIFT_VIP_LIST, GiftVipAppEntity.class);
    }

    /**
     * A failed request posts the target alone, which the list takes as a failure.
     */
    public static void load(final String target, final int page, final String cursor, final int cmd, final Class<?> itemClass) {
        AsyncHelper.execute(new Runnable() {
            @Override
            public void run() {
                RequestBuilder.ParamsBuilder builder = RequestBuilder.newBuilder();
                // The page size is always 10, and the cursor goes along as the last id beside the
                // page number.
                builder.setPaginationWithLastId(cmd, page, 10, cursor);
                ApiExecutor.ExecutorBuilder executor = new ApiExecutor.ExecutorBuilder();
                // Registered under the same cmd, so getData(cmd) returns a Gift648VipResp whose
                // items are of itemClass.
                executor.addType(cmd, PageResult.parameterizedType(Gift648VipResp.class, itemClass));
                ResponseStore store = executor.setRequest(builder.build()).build().execute();
                // An unsuccessful store gives null here.
                Object result = store.isSuccess(cmd) ? store.getData(cmd) : null;
                // The instanceof check covers both null and an unexpected data type, so the
                // listener receives either a full page or the target alone.
                if (result instanceof PageResult) {
                    EventBus.post(target, result);
                } else {
                    EventBus.post(target);
                }
            }
        });
    }

    /**
     * A page of the list with the list's header.
     */
    public static class Gift648VipResp<M> extends PageResult<M> {

        /**
         * Header fields are read from the same response object as the page items.
         */
        @SerializedName("icon")
        private String iconUrl;

        @SerializedName("bgimg")
        private String bgUrl;

        @SerializedName("rule")
        private String rule;

        @SerializedName("giftvipid")
        private String giftVipId;

        public String getIconUrl() {
            return iconUrl;
        }

        public String getBgUrl() {
            return bgUrl;
        }

        public String getRule() {
            return rule;
        }

        public String getGiftVipId() {
            return giftVipId;
        }
    }
}
