package com.brivivia.android.common.core;

import android.content.Intent;

import com.brivivia.framework.base.BaseApplication;
import com.brivivia.sdk.common.core.SDKActions;

/**
 *  广播定义
 */
public class Actions extends Intent {

    /**
     * This is evaluated once, when the class is first loaded, from what BaseApplication.getAppContext() yields
     * at that moment. Every action below inherits it, so package x.y gives x.y.SIGN_SUCCESS, and
     * broadcasts from other apps never share these strings.
     */
    private static final String COMMON_PREFIX = BaseApplication.getAppContext().getPackageName() + ".";
    /**
     * 下载状态改变
     */
    public static final String DOWNLOAD_STATE_CHANGED = COMMON_PREFIX + "ACTION_DOWNLOAD_STATE_CHANGED";
    /**
     * 安装状态改变
     */
    public static final String INSTALL_STATE_CHANGED = COMMON_PREFIX + "INSTALL_STATE_CHANGED";
    /**
     * 卸载APP
     */
    public static final String APP_REMOVE = COMMON_PREFIX + "APP_REMOVE";
    /**
     * 安装APP
     */
    public static final String APP_INSTALL = COMMON_PREFIX + "APP_INSTALL";
    /**
     * 覆盖安装APP
     */
    public static final String APP_REPLACE = COMMON_PREFIX + "APP_REPLACE";

    /**
     * 下载服务绑定广播
     */
    public static final String DOWNLOAD_SERVICE_BIND = COMMON_PREFIX + "DOWNLOAD_SERVICE_BIND";

    /**
     * 预约或取消预约广播
     */
    public static final String APP_ORDER_OR_CANCEL = COMMON_PREFIX + "APP_ORDER_OR_CANCEL";

    /** 获取用户信息广播 */
    public static final String GET_MINE_INFO = SDKActions.GET_MINE_INFO;

    /** 用户信息改变广播 */
    public static final String MINE_INFO_CHANGED = COMMON_PREFIX + "MINE_INFO_CHANGED";

    /**
     * 发送评论成功
     */
    public static final String SEND_COMMENT_SUCCESS = COMMON_PREFIX + "SEND_COMMENT_SUCCESS";

    /**
     * 删除评论成功
     */
    public static final String DELETE_COMMENT_SUCCESS = COMMON_PREFIX + "DELETE_COMMENT_SUCCESS";

    /**
     * 赞踩评论成功
     */
    public static final String PRAISE_COMMENT_SUCCESS = COMMON_PREFIX + "PRAISE_COMMENT_SUCCESS";

    /**
     * 搜索出售游戏成功
     */
    public static final String SEARCH_SALE_APP_SUCCESS = COMMON_PREFIX + "SEARCH_SALE_APP_SUCCESS";

    /**
     * 选择游戏角色完成
     */
    public static final String SELECT_GAME_ROLE_DONE = COMMON_PREFIX + "SELECT_GAME_ROLE_DONE";

    /**
     * 签到成功
     */
    public static final String SIGN_SUCCESS = COMMON_PREFIX + "SIGN_SUCCESS";

    /**
     * 搜索本游戏
     */
    public static final String MARKET_SEARCH_THIS_APP = COMMON_PREFIX + "MARKET_SEARCH_THIS_APP";

    /**
     * 购买角色成功
     */
    public static final String BUY_ROLE_SUCCESS = COMMON_PREFIX + "BUY_ROLE_SUCCESS";

    /**
     * 购买成功后，修改角色名
     */
    public static final String MODIFY_ROLE_NAME_SUCCESS_AFTER_BUY = COMMON_PREFIX + "MODIFY_ROLE_NAME_SUCCESS_AFTER_BUY";

    /**
     * 小号回收或赎回成功
     */
    public static final String RECYCLE_OR_REDEMPTION_ALT_SUCCESS = COMMON_PREFIX + "RECYCLE_OR_REDEMPTION_ALT_SUCCESS";

    /**
     * 申请权限成功
     */
    public static final String REQUEST_PERMISSION_SUCCESS = COMMON_PREFIX + "REQUEST_PERMISSION_SUCCESS";

    /**
     * 首页游戏中心显示分类
     */
    public static final String HOME_GAME_HUB_SHOW_CLASS = COMMON_PREFIX + "HOME_GAME_HUB_SHOW_CLASS";

    /**
     * 音频改变的广播
     */
    public static final String AUDIO_HAS_CHANGE = COMMON_PREFIX + "AUDIO_HAS_CHANGE";

    /**
     * 退出全屏播放的广播
     */
    public static final String QUIT_FULL_PLAY = COMMON_PREFIX + "QUIT_FULL_PLAY";

    /**
     * 暂停所有正在播放的广播
     */
    public static final String PAUSE_ALL_PLAYING = COMMON_PREFIX + "PAUSE_ALL_PLAYING";

    /**
     * 提交问答成功
     */
    public static final String SUBMIT_QA_SUCCESS = COMMON_PREFIX + "SUBMIT_QA_SUCCESS";

    /**
     * 领取优惠券成功
     */
    public static final String GET_COUPON_SUCCESS = COMMON_PREFIX + "GET_COUPON_SUCCESS";

    /**
     * 刷新应用全局配置
     */
    public static final String REFRESH_APP_GLOBAL_CONFIG = COMMON_PREFIX + "REFRESH_APP_GLOBAL_CONFIG";

    /**
     * 刷新已点赞的游戏视频
     */
    public static final String REFRESH_PRAISED_GAME_VIDEO = COMMON_PREFIX + "REFRESH_PRAISED_GAME_VIDEO";

    /** 购买密宝成功 */
    public static final String BUY_TREASURE_CODE_SUCCESS = COMMON_PREFIX + "BUY_TREASURE_CODE_SUCCESS";

    /** 删除物品交易成功 */
    public static final String DELETE_GOODS_TRADE_SUCCESS = COMMON_PREFIX + "DELETE_GOODS_TRADE_SUCCESS";

}
