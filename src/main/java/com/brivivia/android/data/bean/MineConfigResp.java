/*
 * Gson fills this response and its two nested types from the JSON keys named in the annotations;
 * the code only reads the fields through getters and never sets them. A key missing from the JSON
 * leaves objects and lists null and numbers zero, so callers must allow for null userinfo, lists,
 * grade and setting.
 */
package com.brivivia.android.data.bean;

import com.brivivia.android.common.entity.EntranceInfo;
import com.brivivia.sdk.common.entity.JumpInfo;
import com.brivivia.sdk.common.user.UserInfo;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 我的页面配置（cmd 13101）：用户信息、功能与服务入口、会员等级卡、福利币说明、设置页链接和个人主页统计
 */
public class MineConfigResp {

    @SerializedName("userinfo")
    private UserInfo userInfo;

    // 新人倒计时剩余秒数，0 表示没有
    @SerializedName("countdown_time")
    private long countdownTime;

    // 福利币入口：1 显示
    @SerializedName("welfare_coin_state")
    private int welfareCoinState;

    // 福利币说明（H5 地址或说明文字）
    @SerializedName("welfare_coin_tip")
    private String welfareCoinTip;

    /**
     * Null when function_list is absent from the reply; service_list below behaves the same way.
     */
    @SerializedName("function_list")
    private List<EntranceInfo> functionModules;

    @SerializedName("service_list")
    private List<EntranceInfo> serviceModules;

    /**
     * A nested object read from the grade key; it is null when that key is absent.
     */
    @SerializedName("grade")
    private GradeInfo gradeInfo;

    /**
     * Read from the top-level banner_img key; GradeInfo has its own banner_img, which is a
     * separate value.
     */
    @SerializedName("banner_img")
    private String bannerImage;

    @SerializedName("setting")
    private Setting setting;

    /**
     * Counts for the personal page; zero when the key is missing.
     */
    @SerializedName("played_game_count")
    private int playedGameCount;

    @SerializedName("praise_count")
    private int praiseCount;

    /**
     * Null when the reply has no userinfo object.
     */
    public UserInfo getUserInfo() {
        return userInfo;
    }

    public long getCountdownTime() {
        return countdownTime;
    }

    public int getWelfareCoinState() {
        return welfareCoinState;
    }

    public String getWelfareCoinTip() {
        return welfareCoinTip;
    }

    public List<EntranceInfo> getFunctionModules() {
        return functionModules;
    }

    public List<EntranceInfo> getServiceModules() {
        return serviceModules;
    }

    public GradeInfo getGradeInfo() {
        return gradeInfo;
    }

    public String getBannerImage() {
        return bannerImage;
    }

    public Setting getSetting() {
        // Null when setting is absent, so check it before reading its links.
        return setting;
    }

    public int getPlayedGameCount() {
        return playedGameCount;
    }

    public int getPraiseCount() {
        return praiseCount;
    }

    /**
     * 会员等级卡
     */
    public static class GradeInfo {
        @SerializedName("banner_img")
        private String bannerImage;

        @SerializedName("card_bg")
        private String cardBackground;

        @SerializedName("level_icon")
        private String levelIcon;

        /**
         * Read from the actobj key; null when that key is absent.
         */
        @SerializedName("actobj")
        private JumpInfo jumpInfo;

        public String getBannerImage() {
            return bannerImage;
        }

        public String getCardBackground() {
            return cardBackground;
        }

        public String getLevelIcon() {
            return levelIcon;
        }

        public JumpInfo getJumpInfo() {
            return jumpInfo;
        }
    }

    /**
     * 设置页的链接
     */
    public static class Setting {
        /**
         * Each link is read from its own url key and is null when that key is absent.
         */
        @SerializedName("guide_url")
        private String guideUrl;

        @SerializedName("statement_url")
        private String statementUrl;

        @SerializedName("introduction_url")
        private String introductionUrl;

        @SerializedName("plat_rule_url")
        private String platRuleUrl;

        public String getGuideUrl() {
            return guideUrl;
        }

        public String getStatementUrl() {
            return statementUrl;
        }

        public String getIntroductionUrl() {
            return introductionUrl;
        }

        public String getPlatRuleUrl() {
            return platRuleUrl;
        }
    }
}
