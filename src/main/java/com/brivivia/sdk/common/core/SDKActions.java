/*
 * Holds the action strings the SDK uses for its broadcasts, all under one shared prefix. A sender
 * and a receiver meet only when both use the same constant, because intent actions are matched as
 * exact strings.
 */
package com.brivivia.sdk.common.core;

/**
 * Broadcast actions the SDK sends and listens for (account, gifts, rebates, float view).
 */
public class SDKActions {
    /**
     * Receivers match this value exactly, so changing any string here changes which receivers
     * fire. Each constant must stay distinct from the others.
     */
    public static final String USER_INFO_CHANGED = "com.brivivia.sdk.action.USER_INFO_CHANGED";
    public static final String LOGOUT_SUCCESS = "com.brivivia.sdk.action.LOGOUT_SUCCESS";
    public static final String LOGIN_SUCCESS = "com.brivivia.sdk.action.LOGIN_SUCCESS";
    public static final String GET_REBATE = "com.brivivia.sdk.action.GET_REBATE";
    public static final String APPLY_REBATE_SUCCESS = "com.brivivia.sdk.action.APPLY_REBATE_SUCCESS";
    public static final String GET_DETAIL_GIFTBAG_SUCCESS = "com.brivivia.sdk.action.GET_DETAIL_GIFTBAG_SUCCESS";
    /**
     * This action is separate from LOGOUT_SUCCESS. A receiver registered only for LOGOUT_SUCCESS
     * does not get this one, so a listener that needs both must register for both.
     */
    public static final String LOGOUT_SUCCESS_BY_ACCOUNT_BLOCK = "com.brivivia.sdk.action.LOGOUT_SUCCESS_BY_ACCOUNT_BLOCK";
    public static final String GET_MINE_INFO = "com.brivivia.sdk.action.GET_MINE_INFO";
    public static final String SHARE_COUPON_SUCCESS = "com.brivivia.sdk.action.SHARE_COUPON_SUCCESS";
    public static final String SHARE_COUPON_TASK_FEEDBACK_SUCCESS = "com.brivivia.sdk.action.SHARE_COUPON_TASK_FEEDBACK_SUCCESS";
    public static final String GET_GIFTBAG_SUCCESS = "com.brivivia.sdk.action.GET_GIFTBAG_SUCCESS";
    public static final String AFFAIRS_NOTIFY_STATE_CHANGE = "com.brivivia.sdk.action.AFFAIRS_NOTIFY_STATE_CHANGE";
    public static final String LOGIN_FAIL = "com.brivivia.sdk.action.LOGIN_FAIL";
    public static final String BIND_PHONE_SUCCESS = "com.brivivia.sdk.action.BIND_PHONE_SUCCESS";
    public static final String OPEN_GAME_ACTIVITY = "com.brivivia.sdk.action.OPEN_GAME_ACTIVITY";
    public static final String CHOOSE_SUBACCOUNT_SUCCESS = "com.brivivia.sdk.action.CHOOSE_SUBACCOUNT_SUCCESS";
    /**
     * Showing and hiding are two separate actions rather than one action with a flag. A receiver
     * that follows float view visibility therefore has to register for SHOW_FLOAT_VIEW and
     * HIDE_FLOAT_VIEW together.
     */
    public static final String SHOW_FLOAT_VIEW = "com.brivivia.sdk.action.SHOW_FLOAT_VIEW";
    public static final String HIDE_FLOAT_VIEW = "com.brivivia.sdk.action.HIDE_FLOAT_VIEW";
}
